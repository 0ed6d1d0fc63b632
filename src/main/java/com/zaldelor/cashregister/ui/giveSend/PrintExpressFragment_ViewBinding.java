/*
 * Wires PrintExpressFragment's view fields and click handling to its layout. The constructor fills
 * twenty-one fields by id and routes four clickable views to the fragment's one
 * onViewClicked(View), and unbind nulls the fields and detaches the listeners in one pass. The
 * fragment's fields are valid only between construction and unbind, and unbind may run once.
 */
package com.zaldelor.cashregister.ui.giveSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;

/**
 * Binds PrintExpressFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class PrintExpressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check there uses it to reject a second call.
   */
  private PrintExpressFragment target;

  /**
   * These views keep their listeners reachable for unbind; add_btn, subtract_btn and
   * iv_send_address_edit exist only here, since the fragment has no fields for them.
   */
  private View printMaindanBtnView;

  private View addBtnView;

  private View subtractBtnView;

  private View ivSendAddressEditView;

  /**
   * Main thread only, with source already holding the inflated layout; each lookup throws at the
   * first id that is missing or of the wrong class, leaving the earlier fields assigned.
   */
  @UiThread
  public PrintExpressFragment_ViewBinding(final PrintExpressFragment target, View source) {
    this.target = target;

    View view;
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    target.tvOdd = Utils.findRequiredViewAsType(source, R.id.tv_odd, "field 'tvOdd'", TextView.class);
    target.tvClothingStatus = Utils.findRequiredViewAsType(source, R.id.tv_clothing_status, "field 'tvClothingStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvUserGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_group, "field 'tvUserGroup'", TextView.class);
    target.tvUnionName = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tvUnionName'", TextView.class);
    target.tvTakeMode = Utils.findRequiredViewAsType(source, R.id.tv_take_mode, "field 'tvTakeMode'", TextView.class);
    target.tvSendMode = Utils.findRequiredViewAsType(source, R.id.tv_send_mode, "field 'tvSendMode'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    // count and weight are editable EditText fields, while the views above are TextViews.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    // printMaindanBtn is both a field and a click source, so it is found as a View once and then
    // cast to StateButton.
    view = Utils.findRequiredView(source, R.id.print_maindan_btn, "field 'printMaindanBtn' and method 'onViewClicked'");
    target.printMaindanBtn = Utils.castView(view, R.id.print_maindan_btn, "field 'printMaindanBtn'", StateButton.class);
    printMaindanBtnView = view;
    // The anonymous listener holds target, keeping the fragment reachable through the view until
    // unbind removes it; the debouncing base ignores a repeat click that arrives before clicks are
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.printStatusTv = Utils.findRequiredViewAsType(source, R.id.print_status_tv, "field 'printStatusTv'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    // The field names takeModeType and sendModeType differ from their ids tv_take_mode_type and
    // tv_send_mode_type; search by id when tracing them in the layout.
    target.takeModeType = Utils.findRequiredViewAsType(source, R.id.tv_take_mode_type, "field 'takeModeType'", TextView.class);
    target.sendModeType = Utils.findRequiredViewAsType(source, R.id.tv_send_mode_type, "field 'sendModeType'", TextView.class);
    // add_btn, subtract_btn and iv_send_address_edit are click-only, and the same onViewClicked
    // receives them, so it must tell them apart from the view passed in.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtract_btn, "method 'onViewClicked'");
    subtractBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_address_edit, "method 'onViewClicked'");
    ivSendAddressEditView = view;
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
    // Reads and clears target first, so the method works on the local copy and a repeat call
    // throws IllegalStateException.
    PrintExpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecyclerView = null;
    target.tvOdd = null;
    target.tvClothingStatus = null;
    target.tvMoney = null;
    target.tvPayStatus = null;
    target.tvCount = null;
    target.tvUserName = null;
    target.tvMobileNo = null;
    target.tvBalance = null;
    target.tvUserGroup = null;
    target.tvUnionName = null;
    target.tvTakeMode = null;
    target.tvSendMode = null;
    target.tvSendAddress = null;
    target.count = null;
    target.weight = null;
    target.printMaindanBtn = null;
    target.printStatusTv = null;
    target.productName = null;
    target.takeModeType = null;
    target.sendModeType = null;

    // Listeners are unset only after the fields are nulled; clearing them drops the anonymous
    // listeners' reference to the fragment.
    printMaindanBtnView.setOnClickListener(null);
    printMaindanBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    subtractBtnView.setOnClickListener(null);
    subtractBtnView = null;
    ivSendAddressEditView.setOnClickListener(null);
    ivSendAddressEditView = null;
  }
}
