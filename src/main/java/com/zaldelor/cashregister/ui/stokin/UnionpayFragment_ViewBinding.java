/*
 * Binds UnionpayFragment's four views from its layout and routes debounced clicks on the
 * sure_gather button to the fragment's no-argument onViewClicked. unbind clears those fields and
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.TagFlowLayout;

public class UnionpayFragment_ViewBinding implements Unbinder {
  private UnionpayFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's sureGather field has been cleared.
   */
  private View sureGatherView;

  @UiThread
  public UnionpayFragment_ViewBinding(final UnionpayFragment target, View source) {
    this.target = target;

    View view;
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_gather, "field 'sureGather' and method 'onViewClicked'");
    target.sureGather = Utils.castView(view, R.id.sure_gather, "field 'sureGather'", StateButton.class);
    sureGatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is dropped, because the fragment's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_Price, "field 'shouldPrice'", TextView.class);
    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionpayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;
    target.sureGather = null;
    target.shouldPrice = null;
    target.idTagflowlayout = null;

    sureGatherView.setOnClickListener(null);
    sureGatherView = null;
  }
}
