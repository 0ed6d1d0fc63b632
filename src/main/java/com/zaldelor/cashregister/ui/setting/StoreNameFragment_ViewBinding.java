/*
 * Looks up six required views under source and assigns them, typed, to StoreNameFragment's fields:
 * five TextViews and one LinearLayout. With no listeners attached, unbind only has to null those
 * fields, after first nulling target.
 */
package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class StoreNameFragment_ViewBinding implements Unbinder {
  private StoreNameFragment target;

  @UiThread
  public StoreNameFragment_ViewBinding(StoreNameFragment target, View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.userInfoCouponsLayout = Utils.findRequiredViewAsType(source, R.id.user_info_coupons_layout, "field 'userInfoCouponsLayout'", LinearLayout.class);
    target.addrDesc = Utils.findRequiredViewAsType(source, R.id.addrDesc, "field 'addrDesc'", TextView.class);
    target.mercInfo = Utils.findRequiredViewAsType(source, R.id.mercInfo, "field 'mercInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreNameFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.code = null;
    target.createTime = null;
    target.userInfoCouponsLayout = null;
    target.addrDesc = null;
    target.mercInfo = null;
  }
}
