/*
 * Connects the views of the Wi-Fi details layout to a WifiStrongDialogFragment and routes clicks
 * on the close, finish and not-save views to its onViewClicked. The constructor finds each
 * required id in the source view, casts the view to the field's type and assigns it on the
 * fragment. The three clickable views are also kept here, each with a debouncing listener. unbind
 * may run once: it clears the fragment's fields and detaches those listeners.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

public class WifiStrongDialogFragment_ViewBinding implements Unbinder {
  private WifiStrongDialogFragment target;

  /**
   * Kept only so unbind can remove the listener from each clickable view.
   */
  private View closeBtnView;
  private View finishBtnView;
  private View notSaveBtnView;

  @UiThread
  public WifiStrongDialogFragment_ViewBinding(final WifiStrongDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a TextView, naming the field in
    // the message.
    target.txtSignalStrength = Utils.findRequiredViewAsType(source, R.id.txt_signal_strength, "field 'txtSignalStrength'", TextView.class);
    target.linkSpeed = Utils.findRequiredViewAsType(source, R.id.link_speed, "field 'linkSpeed'", TextView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", TextView.class);
    target.txtSecurityLevel = Utils.findRequiredViewAsType(source, R.id.txt_security_level, "field 'txtSecurityLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // Debounced, so a quick double tap produces one onViewClicked call, which picks its action by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field wifiName is bound to R.id.title, so a layout without that id fails here.
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.title, "field 'wifiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", StateButton.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_save_btn, "field 'notSaveBtn' and method 'onViewClicked'");
    target.notSaveBtn = Utils.castView(view, R.id.not_save_btn, "field 'notSaveBtn'", StateButton.class);
    notSaveBtnView = view;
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
    WifiStrongDialogFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it does not keep destroyed views; fragment code that
    // reads them afterwards sees null.
    target.txtSignalStrength = null;
    target.linkSpeed = null;
    target.frequency = null;
    target.txtSecurityLevel = null;
    target.closeBtn = null;
    target.wifiName = null;
    target.finishBtn = null;
    target.notSaveBtn = null;

    // Removes the listeners, whose anonymous classes hold the fragment, then drops the kept view
    // references.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    notSaveBtnView.setOnClickListener(null);
    notSaveBtnView = null;
  }
}
