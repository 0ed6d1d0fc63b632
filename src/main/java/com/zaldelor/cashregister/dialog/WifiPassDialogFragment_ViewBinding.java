/*
 * Stores the title, one edit text and three buttons from the inflated layout into
 * WifiPassDialogFragment's fields. Clicks on edit_name_cancel, edit_name_submit and close_btn all
 * go to onViewClicked. unbind nulls the fragment's fields first, then detaches the three listeners
 * and drops the views kept here. It may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * Binds WifiPassDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class WifiPassDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, marking the bindings as released.
   */
  private WifiPassDialogFragment target;

  /**
   * Held so unbind can remove each listener without going through the fragment's fields, which it
   * has already nulled.
   */
  private View editNameCancelView;

  private View editNameSubmitView;

  private View closeBtnView;

  @UiThread
  public WifiPassDialogFragment_ViewBinding(final WifiPassDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'mNameEt'", EditText.class);
    // The field names don't follow the ids: edit_name_cancel lands in meCancel and
    // edit_name_submit in mSubmit.
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'meCancel' and method 'onViewClicked'");
    target.meCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'meCancel'", Button.class);
    editNameCancelView = view;
    // Debounced, so a second tap before the first click is handed on is ignored rather than
    // calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'mSubmit'", Button.class);
    editNameSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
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
    WifiPassDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mNameEt = null;
    target.meCancel = null;
    target.mSubmit = null;
    target.closeBtn = null;

    // Each listener captures the fragment, so removing them stops the views from keeping it
    // reachable.
    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
