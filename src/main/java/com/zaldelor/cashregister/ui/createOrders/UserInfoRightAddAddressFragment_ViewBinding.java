/*
 * Connects the add-address form of UserInfoRightAddAddressFragment to its layout: the constructor
 * looks up each view by id, stores it in the fragment's fields and attaches click listeners, and
 * unbind reverses both. Every listener forwards to the fragment's single onViewClicked(View), so
 * the fragment must tell the eight clickable views apart from the view it receives. The binding
 * holds the fragment until unbind, which may be called only once, and the fragment's fields are
 * usable only between the constructor and that call.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;

/**
 * Binds UserInfoRightAddAddressFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class UserInfoRightAddAddressFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds null and throws.
   */
  private UserInfoRightAddAddressFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; sexLayoutView is the
   * only handle on sex_layout, which has no field on the fragment.
   */
  private View mapLayoutView;

  private View backLayoutView;

  private View rightAddAddressProvinceLayoutView;

  private View rightAddAddressDoorplateLayoutView;

  private View rightAddAddressDoorplateTvView;

  private View rightAddAddressSubmitBtnView;

  private View searchBtnView;

  private View sexLayoutView;

  /**
   * Must run on the main thread after the layout is inflated into source; lookups go in order, so
   * a missing or mistyped id throws partway with the earlier fields already set.
   */
  @UiThread
  public UserInfoRightAddAddressFragment_ViewBinding(final UserInfoRightAddAddressFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as plain Views and then cast to the field's type, so the same
    // reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.map_layout, "field 'mapLayout' and method 'onViewClicked'");
    target.mapLayout = Utils.castView(view, R.id.map_layout, "field 'mapLayout'", LinearLayout.class);
    mapLayoutView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind clears
    // it; the debouncing base drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display text or take input get a single typed lookup and no listener.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.right_add_address_name_et, "field 'mNameEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.right_add_address_phone_et, "field 'mPhoneEt'", ClearEditText.class);
    target.backMsg = Utils.findRequiredViewAsType(source, R.id.back_msg, "field 'backMsg'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_add_address_province_layout, "field 'rightAddAddressProvinceLayout' and method 'onViewClicked'");
    target.rightAddAddressProvinceLayout = Utils.castView(view, R.id.right_add_address_province_layout, "field 'rightAddAddressProvinceLayout'", LinearLayout.class);
    rightAddAddressProvinceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightAddAddressProvinceTv = Utils.findRequiredViewAsType(source, R.id.right_add_address_province_tv, "field 'rightAddAddressProvinceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_add_address_doorplate_layout, "field 'rightAddAddressDoorplateLayout' and method 'onViewClicked'");
    target.rightAddAddressDoorplateLayout = Utils.castView(view, R.id.right_add_address_doorplate_layout, "field 'rightAddAddressDoorplateLayout'", LinearLayout.class);
    rightAddAddressDoorplateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The doorplate text view gets its own listener separately from
    // right_add_address_doorplate_layout, so onViewClicked can receive either of the two views.
    view = Utils.findRequiredView(source, R.id.right_add_address_doorplate_tv, "field 'rightAddAddressDoorplateTv' and method 'onViewClicked'");
    target.rightAddAddressDoorplateTv = Utils.castView(view, R.id.right_add_address_doorplate_tv, "field 'rightAddAddressDoorplateTv'", TextView.class);
    rightAddAddressDoorplateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_add_address_submit_btn, "field 'rightAddAddressSubmitBtn' and method 'onViewClicked'");
    target.rightAddAddressSubmitBtn = Utils.castView(view, R.id.right_add_address_submit_btn, "field 'rightAddAddressSubmitBtn'", Button.class);
    rightAddAddressSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // sex_layout is bound for its click only; the mSex text is looked up separately from the sex
    // id.
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onViewClicked'");
    sexLayoutView = view;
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
    // Copy to a local and null the field before anything else, so the rest of the method works on
    // the copy and a repeated call fails fast with IllegalStateException.
    UserInfoRightAddAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding its view hierarchy; the fields
    // read as null after this.
    target.mapLayout = null;
    target.mNameEt = null;
    target.backLayout = null;
    target.mPhoneEt = null;
    target.backMsg = null;
    target.mSex = null;
    target.rightAddAddressProvinceLayout = null;
    target.rightAddAddressProvinceTv = null;
    target.rightAddAddressDoorplateLayout = null;
    target.rightAddAddressDoorplateTv = null;
    target.rightAddAddressSubmitBtn = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.mRecyclerView = null;

    // Removing each listener breaks the view-to-fragment link the anonymous listeners held; the
    // views themselves are then forgotten.
    mapLayoutView.setOnClickListener(null);
    mapLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rightAddAddressProvinceLayoutView.setOnClickListener(null);
    rightAddAddressProvinceLayoutView = null;
    rightAddAddressDoorplateLayoutView.setOnClickListener(null);
    rightAddAddressDoorplateLayoutView = null;
    rightAddAddressDoorplateTvView.setOnClickListener(null);
    rightAddAddressDoorplateTvView = null;
    rightAddAddressSubmitBtnView.setOnClickListener(null);
    rightAddAddressSubmitBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
  }
}
