/*
 * Connects BindSignDialogFragment's close and rfid image buttons, title, code input and two bottom
 * buttons to a view tree. Each of the four clickable views gets a debouncing listener that calls
 * target.onViewClicked with that view. Each of those views is also kept here so unbind can remove
 * its listener once the target's fields have been nulled.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * Binds BindSignDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class BindSignDialogFragment_ViewBinding implements Unbinder {
  private BindSignDialogFragment target;

  private View closeBtnView;

  private View rfidBtnView;

  private View editNameCancelView;

  private View editNameSubmitView;

  @UiThread
  public BindSignDialogFragment_ViewBinding(final BindSignDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    // Close and rfid are cast to StateImageView, so a layout that puts a plain ImageView under
    // these ids fails the cast while binding.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfidBtn' and method 'onViewClicked'");
    target.rfidBtn = Utils.castView(view, R.id.rfid_btn, "field 'rfidBtn'", StateImageView.class);
    rfidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ClearEditText input gets no listener from this binding; only its reference is stored.
    target.bingCodeEdit = Utils.findRequiredViewAsType(source, R.id.bing_code_edit, "field 'bingCodeEdit'", ClearEditText.class);
    // The bottom buttons use the ids edit_name_cancel and edit_name_submit, and onViewClicked
    // tells all four clickable views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'editNameCancel' and method 'onViewClicked'");
    target.editNameCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'editNameCancel'", Button.class);
    editNameCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'editNameSubmit' and method 'onViewClicked'");
    target.editNameSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'editNameSubmit'", Button.class);
    editNameSubmitView = view;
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
    // A second unbind finds target null and throws IllegalStateException.
    BindSignDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.rfidBtn = null;
    target.bingCodeEdit = null;
    target.editNameCancel = null;
    target.editNameSubmit = null;

    // Each listener is removed before its view reference is dropped, so the view stops referring
    // to the fragment through the anonymous listener.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    rfidBtnView.setOnClickListener(null);
    rfidBtnView = null;
    editNameCancelView.setOnClickListener(null);
    editNameCancelView = null;
    editNameSubmitView.setOnClickListener(null);
    editNameSubmitView = null;
  }
}
