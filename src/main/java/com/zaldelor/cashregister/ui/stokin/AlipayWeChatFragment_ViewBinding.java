/*
 * Connects AlipayWeChatFragment's annotated fields to views in its inflated layout and sends both
 * radio buttons' check changes to the fragment's OnCheckedChanged method. The fragment creates it
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView, which nulls the
 * fields and removes the listeners.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class AlipayWeChatFragment_ViewBinding implements Unbinder {
  private AlipayWeChatFragment target;

  /**
   * The two radio buttons are kept so unbind can detach their listeners.
   */
  private View bySweepView;

  private View mainSweepView;

  @UiThread
  public AlipayWeChatFragment_ViewBinding(final AlipayWeChatFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws, naming the field and method from this
    // description.
    view = Utils.findRequiredView(source, R.id.by_sweep, "field 'bySweep' and method 'OnCheckedChanged'");
    target.bySweep = Utils.castView(view, R.id.by_sweep, "field 'bySweep'", RadioButton.class);
    bySweepView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.payment_code, "field 'etInputCode'", EditText.class);
    target.mainSweepLayout = Utils.findRequiredViewAsType(source, R.id.main_sweep_layout, "field 'mainSweepLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_main_sweep, "field 'mainSweep' and method 'OnCheckedChanged'");
    target.mainSweep = Utils.castView(view, R.id.rb_main_sweep, "field 'mainSweep'", RadioButton.class);
    mainSweepView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayWeChatFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bySweep = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.radioGroup = null;
    target.etInputCode = null;
    target.mainSweepLayout = null;
    target.mainSweep = null;
    target.layout = null;

    ((CompoundButton) bySweepView).setOnCheckedChangeListener(null);
    bySweepView = null;
    ((CompoundButton) mainSweepView).setOnCheckedChangeListener(null);
    mainSweepView = null;
  }
}
