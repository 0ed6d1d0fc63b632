/*
 * Connects ClothingManageFragment to its view tree. The constructor finds the title, search box,
 * rfid and search buttons, pay_layout and ordier_layout with their tage labels, the list, the
 * refresh layout and the time controls by id, then stores them in the fragment's fields. Every
 * click goes to the fragment's single onViewClicked. Seven views take clicks and are kept here for
 * unbind; the rest are plain fields. There is no one-argument constructor, so the caller supplies
 * the fragment's inflated root as source.
 */
package com.zaldelor.cashregister.ui.clothinQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

/**
 * Binds ClothingManageFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class ClothingManageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run.
   */
  private ClothingManageFragment target;

  /**
   * Views kept only to remove their click listeners in unbind.
   */
  private View rfidBtnView;

  private View searchBtnView;

  private View payLayoutView;

  private View ordierLayoutView;

  private View txtTimeView;

  private View startTimeView;

  private View endTimeView;

  @UiThread
  public ClothingManageFragment_ViewBinding(final ClothingManageFragment target, View source) {
    // source must be the fragment's inflated view, because every lookup searches only inside it.
    this.target = target;

    View view;
    // title and the search box are fields only; no input on the search box is handled in this
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fragmentArriveShopSearch1Edit = Utils.findRequiredViewAsType(source, R.id.fragment_arrive_shop_search1_edit, "field 'fragmentArriveShopSearch1Edit'", ClearEditText.class);
    // Throws if the id is absent or the view is not a StateImageView; the string only feeds the
    // exception message.
    view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfidBtn' and method 'onViewClicked'");
    target.rfidBtn = Utils.castView(view, R.id.rfid_btn, "field 'rfidBtn'", StateImageView.class);
    rfidBtnView = view;
    // Debounced: a click arriving before the previous one is handled is dropped, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTage = Utils.findRequiredViewAsType(source, R.id.pay_tage, "field 'payTage'", TextView.class);
    // The whole pay_layout takes clicks, while its label payTage is a plain field.
    view = Utils.findRequiredView(source, R.id.pay_layout, "field 'payLayout' and method 'onViewClicked'");
    target.payLayout = Utils.castView(view, R.id.pay_layout, "field 'payLayout'", RelativeLayout.class);
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTage = Utils.findRequiredViewAsType(source, R.id.order_tage, "field 'orderTage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ordier_layout, "field 'ordierLayout' and method 'onViewClicked'");
    target.ordierLayout = Utils.castView(view, R.id.ordier_layout, "field 'ordierLayout'", RelativeLayout.class);
    ordierLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout are only stored here; no adapter or listener is set on them in
    // this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_layout, "field 'twinklingLayout'", TwinklingLayout.class);
    // txtTime, startTime and endTime also route to onViewClicked, which tells them apart from the
    // other views by id.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    txtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", StateButton.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", StateButton.class);
    endTimeView = view;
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
    ClothingManageFragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops referring to views of a destroyed view tree.
    target.title = null;
    target.fragmentArriveShopSearch1Edit = null;
    target.rfidBtn = null;
    target.searchBtn = null;
    target.payTage = null;
    target.payLayout = null;
    target.orderTage = null;
    target.ordierLayout = null;
    target.recyclerView = null;
    target.twinklingLayout = null;
    target.txtTime = null;
    target.startTime = null;
    target.endTime = null;

    // Each listener references the fragment, so removing them breaks the link from the views back
    // to it.
    rfidBtnView.setOnClickListener(null);
    rfidBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    ordierLayoutView.setOnClickListener(null);
    ordierLayoutView = null;
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
