/*
 * Connects a VipTableFragment to its layout. The constructor finds two RecyclerViews and a
 * TwinklingRefreshLayout by ID in the given root view and stores them in the fragment's fields,
 * and unbind later sets those fields back to null.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldelor.cashregister.R;

public class VipTableFragment_ViewBinding implements Unbinder {
  private VipTableFragment target;

  @UiThread
  public VipTableFragment_ViewBinding(VipTableFragment target, View source) {
    this.target = target;

    target.levelRecyclerView = Utils.findRequiredViewAsType(source, R.id.level_recycler_view, "field 'levelRecyclerView'", RecyclerView.class);
    target.vipRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recycler_view, "field 'vipRecyclerView'", RecyclerView.class);
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_layout, "field 'twinklingLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTableFragment target = this.target;
    // Because target is set to null right after this check, a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelRecyclerView = null;
    target.vipRecyclerView = null;
    target.twinklingLayout = null;
  }
}
