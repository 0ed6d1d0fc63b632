/*
 * Connects SetTingFragment to its inflated layout. The constructor looks up each required view
 * under source and stores the typed views in the fragment's fields. It attaches listeners that
 * forward clicks to onViewClicked and checked-state changes to OnCheckedChanged. Each view given a
 * listener is also kept in a field here so that unbind can later detach it. unbind reverses the
 * constructor, clearing the fragment's fields and those listeners, and may succeed only once per
 * binding.
 */
package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class SetTingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, and a null value is how a second unbind
   * is detected.
   */
  private SetTingFragment target;

  /**
   * Views kept only so unbind can remove the listener set on them: one field for each view given a
   * listener, eleven in all.
   */
  private View view2131755742;

  private View view2131755551;

  private View view2131755770;

  private View view2131755771;

  private View view2131755772;

  private View view2131755773;

  private View view2131755774;

  private View view2131755775;

  private View view2131755776;

  private View view2131755777;

  private View view2131755778;

  /**
   * Marked to run on the main thread; target is final because the anonymous listeners below
   * capture it and call back into it.
   */
  @UiThread
  public SetTingFragment_ViewBinding(final SetTingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description when the id is not found under
    // source, so a layout lacking any of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    // castView checks the view against the field's type and names the field in the error on a
    // mismatch.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131755742 = view;
    // Clicks arriving before the listener's posted re-enable has run are ignored, so taps in quick
    // succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar forwards to the same onViewClicked as back_layout; the handler tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.user_info_toolbar, "field 'userInfoToolbar' and method 'onViewClicked'");
    target.userInfoToolbar = Utils.castView(view, R.id.user_info_toolbar, "field 'userInfoToolbar'", Toolbar.class);
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_store, "field 'settingStore' and method 'OnCheckedChanged'");
    target.settingStore = Utils.castView(view, R.id.setting_store, "field 'settingStore'", RadioButton.class);
    view2131755770 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_wifi, "field 'settingWifi' and method 'OnCheckedChanged'");
    target.settingWifi = Utils.castView(view, R.id.setting_wifi, "field 'settingWifi'", RadioButton.class);
    view2131755771 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_link, "field 'settingLink' and method 'OnCheckedChanged'");
    target.settingLink = Utils.castView(view, R.id.setting_link, "field 'settingLink'", RadioButton.class);
    view2131755772 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_scan_acode, "field 'settingScanAcode' and method 'OnCheckedChanged'");
    target.settingScanAcode = Utils.castView(view, R.id.setting_scan_acode, "field 'settingScanAcode'", RadioButton.class);
    view2131755773 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stamp, "field 'settingStamp' and method 'OnCheckedChanged'");
    target.settingStamp = Utils.castView(view, R.id.setting_stamp, "field 'settingStamp'", RadioButton.class);
    view2131755774 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_camera, "field 'settingCamera' and method 'OnCheckedChanged'");
    target.settingCamera = Utils.castView(view, R.id.setting_camera, "field 'settingCamera'", RadioButton.class);
    view2131755775 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_local, "field 'settingLocal' and method 'OnCheckedChanged'");
    target.settingLocal = Utils.castView(view, R.id.setting_local, "field 'settingLocal'", RadioButton.class);
    view2131755776 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_upgrade, "field 'settingUpgrade' and method 'OnCheckedChanged'");
    target.settingUpgrade = Utils.castView(view, R.id.setting_upgrade, "field 'settingUpgrade'", RadioButton.class);
    view2131755777 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // These two views get no listener, so no field of this class keeps them.
    target.setLayout = Utils.findRequiredViewAsType(source, R.id.set_layout, "field 'setLayout'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // setting_parameter is bound for its listener only: the fragment has no field for it, but
    // view2131755778 keeps the reference so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.setting_parameter, "method 'OnCheckedChanged'");
    view2131755778 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes every later call
    // hit the exception instead of clearing twice.
    SetTingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the destroyed view tree be released while the fragment
    // object itself lives on.
    target.backLayout = null;
    target.userInfoToolbar = null;
    target.settingStore = null;
    target.settingWifi = null;
    target.settingLink = null;
    target.settingScanAcode = null;
    target.settingStamp = null;
    target.settingCamera = null;
    target.settingLocal = null;
    target.settingUpgrade = null;
    target.setLayout = null;
    target.radioGroup = null;

    // Removing each listener breaks the path from the view back to the fragment captured in the
    // anonymous classes; the view references are dropped after that.
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;
    ((CompoundButton) view2131755770).setOnCheckedChangeListener(null);
    view2131755770 = null;
    ((CompoundButton) view2131755771).setOnCheckedChangeListener(null);
    view2131755771 = null;
    ((CompoundButton) view2131755772).setOnCheckedChangeListener(null);
    view2131755772 = null;
    ((CompoundButton) view2131755773).setOnCheckedChangeListener(null);
    view2131755773 = null;
    ((CompoundButton) view2131755774).setOnCheckedChangeListener(null);
    view2131755774 = null;
    ((CompoundButton) view2131755775).setOnCheckedChangeListener(null);
    view2131755775 = null;
    ((CompoundButton) view2131755776).setOnCheckedChangeListener(null);
    view2131755776 = null;
    ((CompoundButton) view2131755777).setOnCheckedChangeListener(null);
    view2131755777 = null;
    ((CompoundButton) view2131755778).setOnCheckedChangeListener(null);
    view2131755778 = null;
  }
}
