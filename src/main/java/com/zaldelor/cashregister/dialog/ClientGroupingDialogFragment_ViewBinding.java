/*
 * Connects ClientGroupingDialogFragment's annotated view fields to the views in its inflated
 * layout and sends clicks on the shut, cancel and confirm views to the fragment's onViewClicked.
 * Those three clickable views are kept in fields so unbind can remove their listeners and clear
 * every bound field. unbind works once per instance.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

public class ClientGroupingDialogFragment_ViewBinding implements Unbinder {
  private ClientGroupingDialogFragment target;

  private View view2131755587;

  private View view2131755592;

  private View view2131755593;

  @UiThread
  public ClientGroupingDialogFragment_ViewBinding(final ClientGroupingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id, so a layout missing any of these views fails at bind time, not later on a click.
    view = Utils.findRequiredView(source, R.id.shut_btn, "field 'shutBtn' and method 'onViewClicked'");
    target.shutBtn = Utils.castView(view, R.id.shut_btn, "field 'shutBtn'", StateImageView.class);
    view2131755587 = view;
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast in one step; these views take no click listener, so no field keeps them.
    target.mGroupingTwinklingLayout = Utils.findRequiredViewAsType(source, R.id.grouping_twinkling_layout, "field 'mGroupingTwinklingLayout'", TwinklingLayout.class);
    target.mGroupingListRecycler = Utils.findRequiredViewAsType(source, R.id.grouping_list_recycler, "field 'mGroupingListRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
    view2131755592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckedName = Utils.findRequiredViewAsType(source, R.id.tv_checked_name, "field 'tvCheckedName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientGroupingDialogFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above rejects any later call.
    this.target = null;

    target.shutBtn = null;
    target.mGroupingTwinklingLayout = null;
    target.mGroupingListRecycler = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.tvCheckedName = null;

    // Removing the listeners drops their references to the fragment, so the views no longer route
    // clicks to it.
    view2131755587.setOnClickListener(null);
    view2131755587 = null;
    view2131755592.setOnClickListener(null);
    view2131755592 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
  }
}
