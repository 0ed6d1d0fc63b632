/*
 * Binds WifiListFragment's views from its layout, filling nine fields; line stays a plain View and
 * the rest are cast to their declared types. Only link_wif_layout and switch_layout get listeners,
 * which forward debounced clicks to onViewClicked. Their references are kept here so unbind can
 * remove those listeners, after it nulls target and clears all nine fields.
 */
package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.SwitchButton;

public class WifiListFragment_ViewBinding implements Unbinder {
  private WifiListFragment target;

  /**
   * Views carrying a click listener, kept so unbind can detach it: this one for link_wif_layout,
   * the next for switch_layout.
   */
  private View view2131755329;

  private View view2131755825;

  @UiThread
  public WifiListFragment_ViewBinding(final WifiListFragment target, View source) {
    this.target = target;

    View view;
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.wifiRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_recycler_view, "field 'wifiRecyclerView'", LinearLayout.class);
    // No cast is made here, because line is used as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Both clickable layouts call the same onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.link_wif_layout, "field 'linkWifLayout' and method 'onViewClicked'");
    target.linkWifLayout = Utils.castView(view, R.id.link_wif_layout, "field 'linkWifLayout'", RelativeLayout.class);
    view2131755329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadWifeTxt = Utils.findRequiredViewAsType(source, R.id.load_wife_txt, "field 'loadWifeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout' and method 'onViewClicked'");
    target.switchLayout = Utils.castView(view, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    view2131755825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtWifiName = Utils.findRequiredViewAsType(source, R.id.txt_wifi_name, "field 'txtWifiName'", TextView.class);
    target.imgWifiLevelIco = Utils.findRequiredViewAsType(source, R.id.img_wifi_level_ico, "field 'imgWifiLevelIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBtn = null;
    target.recyclerView = null;
    target.wifiRecyclerView = null;
    target.line = null;
    target.linkWifLayout = null;
    target.loadWifeTxt = null;
    target.switchLayout = null;
    target.txtWifiName = null;
    target.imgWifiLevelIco = null;

    // Detaching the listeners last drops their hold on the fragment captured in the anonymous
    // classes.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131755825.setOnClickListener(null);
    view2131755825 = null;
  }
}
