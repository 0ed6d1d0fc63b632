/*
 * Binds VipManagerFragment's group list, its three action buttons and its search text field when
 * the object is built. The buttons get debounced listeners that all call the target's
 * onViewClicked with the clicked view. The list and the edit field are only assigned. unbind must
 * be called exactly once: it nulls the five target fields and then detaches the three listeners.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds VipManagerFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class VipManagerFragment_ViewBinding implements Unbinder {
  private VipManagerFragment target;

  /**
   * This field and the next two are kept only so unbind can remove the listeners; the list and the
   * edit field have no such field because they get no listener.
   */
  private View buildGroupingView;

  private View buildVipView;

  private View searchButtonView;

  @UiThread
  public VipManagerFragment_ViewBinding(final VipManagerFragment target, View source) {
    this.target = target;

    View view;
    // Bound by lookup and cast in one step, because no listener is attached to the list.
    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_recycler_view, "field 'groupRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.build_grouping, "field 'buildGrouping' and method 'onViewClicked'");
    target.buildGrouping = Utils.castView(view, R.id.build_grouping, "field 'buildGrouping'", Button.class);
    buildGroupingView = view;
    // The build-group, build-member and search buttons all share onViewClicked, which must switch
    // on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.build_vip, "field 'buildVip' and method 'onViewClicked'");
    target.buildVip = Utils.castView(view, R.id.build_vip, "field 'buildVip'", Button.class);
    buildVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field is bound last and gets no listener; reading its text is left to the
    // fragment.
    target.fragmentArriveShopSearch1Edit = Utils.findRequiredViewAsType(source, R.id.fragment_arrive_shop_search1_edit, "field 'fragmentArriveShopSearch1Edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipManagerFragment target = this.target;
    // Rejecting a second call here keeps the null-check for the view fields below from being
    // needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecyclerView = null;
    target.buildGrouping = null;
    target.buildVip = null;
    target.searchButton = null;
    target.fragmentArriveShopSearch1Edit = null;

    // The target's fields are cleared first, so after this point these local fields are the last
    // references to the buttons.
    buildGroupingView.setOnClickListener(null);
    buildGroupingView = null;
    buildVipView.setOnClickListener(null);
    buildVipView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
