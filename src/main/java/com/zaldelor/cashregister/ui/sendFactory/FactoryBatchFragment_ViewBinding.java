/*
 * Copies the recycler view and TwinklingLayout from the inflated view into FactoryBatchFragment's
 * fields, and nulls them again in unbind. The constructor must run after the layout is inflated,
 * and unbind must be called once per binding.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.TwinklingLayout;

/**
 * Binds FactoryBatchFragment's views.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class FactoryBatchFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is null once unbind has run.
   */
  private FactoryBatchFragment target;

  @UiThread
  public FactoryBatchFragment_ViewBinding(FactoryBatchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_layout, "field 'twinklingLayout'", TwinklingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryBatchFragment target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.twinklingLayout = null;
  }
}
