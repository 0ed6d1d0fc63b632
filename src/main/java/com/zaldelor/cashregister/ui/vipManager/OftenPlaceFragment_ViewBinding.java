/*
 * Binds OftenPlaceFragment's address list and its add-address row when the object is built; clicks
 * on the row are debounced and passed to the target's onViewClicked. unbind must be called once:
 * it clears both fields and removes the row's listener, and a second call throws.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds OftenPlaceFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class OftenPlaceFragment_ViewBinding implements Unbinder {
  private OftenPlaceFragment target;

  /**
   * Held only so unbind can remove the row's click listener.
   */
  private View addAddressLayoutView;

  @UiThread
  public OftenPlaceFragment_ViewBinding(final OftenPlaceFragment target, View source) {
    this.target = target;

    View view;
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'addressRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address_layout, "field 'addAddressLayout' and method 'onViewClicked'");
    // The row must be a LinearLayout in the layout, otherwise castView fails while binding.
    target.addAddressLayout = Utils.castView(view, R.id.add_address_layout, "field 'addAddressLayout'", LinearLayout.class);
    addAddressLayoutView = view;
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
    OftenPlaceFragment target = this.target;
    // A null target means unbind already ran, so the call is rejected before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecyclerView = null;
    target.addAddressLayout = null;

    addAddressLayoutView.setOnClickListener(null);
    addAddressLayoutView = null;
  }
}
