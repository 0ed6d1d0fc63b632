/*
 * Connects PickClothingUserInfoRightFragment to its inflated view. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment. It also gives
 * the show-all button a debounced click listener that calls onViewClicked. unbind reverses all of
 * this by clearing the fields and the listener, and it works only once per binding.
 */
package com.zaldelor.cashregister.ui.pickClothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.TwinklingLayout;

public class PickClothingUserInfoRightFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PickClothingUserInfoRightFragment target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View showAllbtnView;

  @UiThread
  public PickClothingUserInfoRightFragment_ViewBinding(final PickClothingUserInfoRightFragment target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.orders_list_recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingLayout.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_user_info_right_toolbar, "field 'mtoolbar'", Toolbar.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    View view;
    // A missing id fails here, and the message names both the field and the click method that need
    // the view.
    view = Utils.findRequiredView(source, R.id.showAllbtn, "field 'showAllbtn' and method 'onViewClicked'");
    target.showAllbtn = Utils.castView(view, R.id.showAllbtn, "field 'showAllbtn'", Button.class);
    showAllbtnView = view;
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
    PickClothingUserInfoRightFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.refreshLayout = null;
    target.mtoolbar = null;
    target.titleLayout = null;
    target.showAllbtn = null;

    showAllbtnView.setOnClickListener(null);
    showAllbtnView = null;
  }
}
