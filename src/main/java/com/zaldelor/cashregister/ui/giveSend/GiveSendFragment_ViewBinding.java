/*
 * Fills GiveSendFragment's three view fields from the inflated layout and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type stops binding.
 */
package com.zaldelor.cashregister.ui.giveSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.StateImageView;

public class GiveSendFragment_ViewBinding implements Unbinder {
  private GiveSendFragment target;

  @UiThread
  public GiveSendFragment_ViewBinding(GiveSendFragment target, View source) {
    this.target = target;

    target.orderInputText = Utils.findRequiredViewAsType(source, R.id.order_input_text, "field 'orderInputText'", ClearEditText.class);
    target.orderSearchBtn = Utils.findRequiredViewAsType(source, R.id.order_search_btn, "field 'orderSearchBtn'", StateImageView.class);
    target.orderRifdBtn = Utils.findRequiredViewAsType(source, R.id.order_rifd_btn, "field 'orderRifdBtn'", StateImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveSendFragment target = this.target;
    // A second unbind throws, because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes this binder unusable even if clearing the fields fails.
    this.target = null;

    target.orderInputText = null;
    target.orderSearchBtn = null;
    target.orderRifdBtn = null;
  }
}
