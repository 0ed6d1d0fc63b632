/*
 * Ties OrderManageFragment's fields to the order-query layout: the constructor assigns twelve
 * views and attaches six click listeners that all forward to the fragment's onViewClicked(View),
 * and unbind clears both. Because one handler serves every clickable view, the fragment must
 * branch on the view it receives.
 */
package com.zaldelor.cashregister.ui.orderQuiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

/**
 * Binds OrderManageFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class OrderManageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here means unbind already
   * ran.
   */
  private OrderManageFragment target;

  /**
   * There is one field per clickable view so unbind can detach its listener; startTimeView and
   * endTimeView are named after the ids start_time and end_time, not after the fields startBtn and
   * endBtn.
   */
  private View ordierLayoutView;

  private View payLayoutView;

  private View searchBtnView;

  private View startTimeView;

  private View endTimeView;

  private View txtTimeView;

  /**
   * Call on the main thread once source has the inflated layout; a missing id or a view of the
   * wrong class throws at that lookup, with the earlier fields already assigned.
   */
  @UiThread
  public OrderManageFragment_ViewBinding(final OrderManageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.orderTage = Utils.findRequiredViewAsType(source, R.id.order_tage, "field 'orderTage'", TextView.class);
    // Found once as a View and then cast for the field, so the field and the listener share the
    // same instance.
    view = Utils.findRequiredView(source, R.id.ordier_layout, "field 'ordierLayout' and method 'onViewClicked'");
    target.ordierLayout = Utils.castView(view, R.id.ordier_layout, "field 'ordierLayout'", RelativeLayout.class);
    ordierLayoutView = view;
    // The listener captures target, so this view keeps the fragment alive until unbind removes the
    // listener; the debouncing base drops clicks that arrive before the previous one has
    // re-enabled clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTage = Utils.findRequiredViewAsType(source, R.id.pay_tage, "field 'payTage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_layout, "field 'payLayout' and method 'onViewClicked'");
    target.payLayout = Utils.castView(view, R.id.pay_layout, "field 'payLayout'", RelativeLayout.class);
    payLayoutView = view;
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
    target.fragmentArriveShopSearch1Edit = Utils.findRequiredViewAsType(source, R.id.fragment_arrive_shop_search1_edit, "field 'fragmentArriveShopSearch1Edit'", EditText.class);
    // rfidBtn gets no listener here, so any click handling for it lies outside this binding.
    target.rfidBtn = Utils.findRequiredViewAsType(source, R.id.rfid_btn, "field 'rfidBtn'", StateImageView.class);
    // startBtn and endBtn are StateButtons looked up from start_time and end_time; txtTime, though
    // a plain TextView, is clickable too.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.start_time, "field 'startBtn'", StateButton.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endBtn' and method 'onViewClicked'");
    target.endBtn = Utils.castView(view, R.id.end_time, "field 'endBtn'", StateButton.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    txtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // twinklingLayout is bound last; if its id is missing, every other field has been set before
    // the throw.
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_layout, "field 'twinklingLayout'", TwinklingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before anything else so a second call throws IllegalStateException.
    OrderManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.orderTage = null;
    target.ordierLayout = null;
    target.payTage = null;
    target.payLayout = null;
    target.searchBtn = null;
    target.fragmentArriveShopSearch1Edit = null;
    target.rfidBtn = null;
    target.startBtn = null;
    target.endBtn = null;
    target.txtTime = null;
    target.twinklingLayout = null;

    // Detaching the listeners removes the view-to-fragment references they captured.
    ordierLayoutView.setOnClickListener(null);
    ordierLayoutView = null;
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
  }
}
