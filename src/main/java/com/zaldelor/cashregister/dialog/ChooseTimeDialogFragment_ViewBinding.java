/*
 * Wires ChooseTimeDialogFragment to its layout. The title and recycler become plain fields; the
 * two edit_name buttons become fields with click handlers; close_btn and close get handlers only.
 * Every handler forwards to target.onViewClicked, so that method must switch on the ids of four
 * different clickable views. unbind clears the fields and listeners exactly once.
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

/**
 * Binds ChooseTimeDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class ChooseTimeDialogFragment_ViewBinding implements Unbinder {
  private ChooseTimeDialogFragment target;

  /**
   * The four *View fields exist only so unbind can reach the views that got listeners. Two of
   * those views have no matching field on the target.
   */
  private View editNameCancelView;

  private View editNameSubmitView;

  private View closeBtnView;

  private View closeView;

  @UiThread
  public ChooseTimeDialogFragment_ViewBinding(final ChooseTimeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that need no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.choose_time_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'mNameCancel' and method 'onViewClicked'");
    target.mNameCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'mNameCancel'", Button.class);
    editNameCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'mNameSubmit' and method 'onViewClicked'");
    target.mNameSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'mNameSubmit'", Button.class);
    editNameSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the fragment has no field to null for it later.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second close control with the same handler. Both close_btn and close must exist in the
    // layout, or binding throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeDialogFragment target = this.target;
    // Calling unbind twice on one binding throws here rather than touching views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecycler = null;
    target.mNameCancel = null;
    target.mNameSubmit = null;

    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
