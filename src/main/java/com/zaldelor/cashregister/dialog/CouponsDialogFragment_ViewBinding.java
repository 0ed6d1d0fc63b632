/*
 * Connects CouponsDialogFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the fragment's matching field and routes close-button clicks to
 * onViewClicked. unbind reverses all of it.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateImageView;

public class CouponsDialogFragment_ViewBinding implements Unbinder {
  private CouponsDialogFragment target;

  private View view2131755382;

  @UiThread
  public CouponsDialogFragment_ViewBinding(final CouponsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.couponsTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'couponsTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.coupons_recycler, "field 'mRecycler'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The close button is kept in view2131755382 so that unbind can detach its listener. The
    // debouncing listener drops repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsDialogFragment target = this.target;
    // A second unbind throws because target was already cleared, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsTitle = null;
    target.mRecycler = null;
    target.layout = null;
    target.closeBtn = null;
    target.noData = null;

    view2131755382.setOnClickListener(null);
    view2131755382 = null;
  }
}
