/*
 * Connects BackWashDialogFragment's fields and click handling to a view tree. The constructor
 * looks up each id in source, casts the view to the field's type and stores it on the target.
 * Close, cancel and submit also get a debouncing listener that calls target.onViewClicked with the
 * clicked view, and those three views are kept here so unbind can detach them. unbind clears every
 * field and listener and can run only once.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;

/**
 * Binds BackWashDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class BackWashDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private BackWashDialogFragment target;

  private View closeBtnView;

  private View cancelView;

  private View submitView;

  @UiThread
  public BackWashDialogFragment_ViewBinding(final BackWashDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the exception thrown
    // when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    // castView checks the view against ImageView.class and throws IllegalStateException naming the
    // field if the type differs.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a fast double tap on close runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler only need the field, so findRequiredViewAsType does the lookup
    // and the cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.paidPrice = Utils.findRequiredViewAsType(source, R.id.paidPrice, "field 'paidPrice'", TextView.class);
    target.selectClothingHite = Utils.findRequiredViewAsType(source, R.id.select_clothing_hite, "field 'selectClothingHite'", TextView.class);
    target.canBackPice = Utils.findRequiredViewAsType(source, R.id.can_back_pice, "field 'canBackPice'", TextView.class);
    target.backePaidCause = Utils.findRequiredViewAsType(source, R.id.backe_paid_cause, "field 'backePaidCause'", TextView.class);
    target.backePaidPrice = Utils.findRequiredViewAsType(source, R.id.backe_paidPrice, "field 'backePaidPrice'", TextView.class);
    target.importPiceHite = Utils.findRequiredViewAsType(source, R.id.import_pice_hite, "field 'importPiceHite'", TextView.class);
    // cancel is typed as StateButton and submit as a plain Button; both route to the same
    // onViewClicked, which receives the clicked view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", StateButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditText fields get no listener from this binding; only their references are stored.
    target.backeCause = Utils.findRequiredViewAsType(source, R.id.backe_cause, "field 'backeCause'", EditText.class);
    target.importPice = Utils.findRequiredViewAsType(source, R.id.import_pice, "field 'importPice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the null check and the clearing below work on one
    // reference, so a second call throws IllegalStateException instead of touching fields that
    // were already nulled.
    BackWashDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.orderNo = null;
    target.namePhone = null;
    target.statusText = null;
    target.paidPrice = null;
    target.selectClothingHite = null;
    target.canBackPice = null;
    target.backePaidCause = null;
    target.backePaidPrice = null;
    target.importPiceHite = null;
    target.cancel = null;
    target.submit = null;
    target.backeCause = null;
    target.importPice = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners, which refer to the target fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
