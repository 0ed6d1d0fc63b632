/*
 * Finds the refund dialog's views in the inflated layout and stores them in the fragment's fields:
 * fifteen text views, two edit texts, a radio group and three buttons. Only close, submit and
 * cancel get listeners, and all three send their clicks to onViewClicked. Every other view is
 * bound only for the fragment to read or fill. unbind may run once: it nulls the fragment's
 * fields, detaches those three listeners and drops the views kept here, after which a repeated
 * call throws IllegalStateException.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * Binds RefundPayDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class RefundPayDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RefundPayDialogFragment target;

  /**
   * The three clickable views are held here so unbind can remove their listeners without going
   * through the fragment's fields.
   */
  private View closeBtnView;

  private View submitView;

  private View cancelView;

  @UiThread
  public RefundPayDialogFragment_ViewBinding(final RefundPayDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if close_btn is missing, and castView throws if it is not a
    // StateImageView; the description text names the field in either message.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // Clicks pass through a debouncing listener, so a second tap arriving before the first has
    // been dispatched is dropped instead of calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here through backeCause are only stored; they have no listener, so unbind
    // only nulls them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.paidPrice = Utils.findRequiredViewAsType(source, R.id.paidPrice, "field 'paidPrice'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.backePaidPrice = Utils.findRequiredViewAsType(source, R.id.backe_paidPrice, "field 'backePaidPrice'", TextView.class);
    target.backePaidCause = Utils.findRequiredViewAsType(source, R.id.backe_paid_cause, "field 'backePaidCause'", TextView.class);
    target.importPiceHite = Utils.findRequiredViewAsType(source, R.id.import_pice_hite, "field 'importPiceHite'", TextView.class);
    target.importPice = Utils.findRequiredViewAsType(source, R.id.import_pice, "field 'importPice'", EditText.class);
    target.refundthorText = Utils.findRequiredViewAsType(source, R.id.refundthor_text, "field 'refundthorText'", TextView.class);
    target.selectClothingHite = Utils.findRequiredViewAsType(source, R.id.select_clothing_hite, "field 'selectClothingHite'", TextView.class);
    target.payMethodText = Utils.findRequiredViewAsType(source, R.id.payMethodText, "field 'payMethodText'", TextView.class);
    target.refundBalanceText = Utils.findRequiredViewAsType(source, R.id.refundBalance_text, "field 'refundBalanceText'", TextView.class);
    target.payMethodText1 = Utils.findRequiredViewAsType(source, R.id.payMethodText1, "field 'payMethodText1'", TextView.class);
    target.refundupayText = Utils.findRequiredViewAsType(source, R.id.refundupay_text, "field 'refundupayText'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.backeCause = Utils.findRequiredViewAsType(source, R.id.backe_cause, "field 'backeCause'", EditText.class);
    // Submit and cancel reuse the same view variable; each value is copied into its own field
    // before the next lookup overwrites it.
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
    // canBackPice is looked up last, after the buttons; the first missing id stops binding with an
    // exception and leaves every later field unset.
    target.canBackPice = Utils.findRequiredViewAsType(source, R.id.can_back_pice, "field 'canBackPice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fragment's fields can be cleared after target itself is nulled.
    RefundPayDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.orderNo = null;
    target.paidPrice = null;
    target.namePhone = null;
    target.statusText = null;
    target.backePaidPrice = null;
    target.backePaidCause = null;
    target.importPiceHite = null;
    target.importPice = null;
    target.refundthorText = null;
    target.selectClothingHite = null;
    target.payMethodText = null;
    target.refundBalanceText = null;
    target.payMethodText1 = null;
    target.refundupayText = null;
    target.radiogroup = null;
    target.backeCause = null;
    target.submit = null;
    target.cancel = null;
    target.canBackPice = null;

    // Detaching the listeners matters because each one captures the fragment; left in place, they
    // would keep it reachable from its views.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
