/*
 * Finds each view of the recharge dialog in the inflated layout, stores it in the fragment's
 * fields, and sends the three buttons' clicks to onViewClicked and both tabs' check changes to
 * OnCheckedChanged. unbind reverses this: it nulls the fragment's fields, then detaches each
 * listener and drops the views kept here. The constructor runs on the UI thread after the layout
 * exists. unbind may run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Binds RechargeDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class RechargeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private RechargeDialogFragment target;

  /**
   * This and the next four fields keep the views that got a listener, so unbind can still remove
   * those listeners after the fragment's own fields are nulled.
   */
  private View closeBtnView;

  private View tabOneView;

  private View tabTwoView;

  private View submitView;

  private View cancelView;

  @UiThread
  public RechargeDialogFragment_ViewBinding(final RechargeDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view found under
    // close_btn is not a StateImageView.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been handed on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'OnCheckedChanged'");
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", RadioButton.class);
    tabOneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'OnCheckedChanged'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", RadioButton.class);
    tabTwoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    target.rechargeEdit = Utils.findRequiredViewAsType(source, R.id.recharge_edit, "field 'rechargeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", StateButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fragment's fields can still be cleared after this.target is
    // set to null.
    RechargeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.tabOne = null;
    target.tabTwo = null;
    target.segmentedGroup = null;
    target.rechargeEdit = null;
    target.submit = null;
    target.cancel = null;
    target.phoneName = null;
    target.recyclerView = null;

    // The anonymous listeners capture the fragment, so detaching them keeps the views from holding
    // on to it after unbind.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    ((CompoundButton) tabOneView).setOnCheckedChangeListener(null);
    tabOneView = null;
    ((CompoundButton) tabTwoView).setOnCheckedChangeListener(null);
    tabTwoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
