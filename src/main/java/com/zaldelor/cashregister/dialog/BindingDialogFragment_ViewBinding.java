/*
 * Ties BindingDialogFragment's hideTxt field to the hide_txt TextView under a given root, and
 * clears it again on unbind.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class BindingDialogFragment_ViewBinding implements Unbinder {
  private BindingDialogFragment target;

  @UiThread
  public BindingDialogFragment_ViewBinding(BindingDialogFragment target, View source) {
    this.target = target;

    // ButterKnife's Utils.findRequiredViewAsType throws if the view is missing or is not a
    // TextView.
    target.hideTxt = Utils.findRequiredViewAsType(source, R.id.hide_txt, "field 'hideTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingDialogFragment target = this.target;
    // Target is nulled at the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideTxt = null;
  }
}
