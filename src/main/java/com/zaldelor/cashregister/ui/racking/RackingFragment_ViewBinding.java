/*
 * Binds the views of a RackingFragment layout to the fragment's fields, sends clicks on four of
 * those views to its onViewClicked method, and undoes both in unbind. The constructor looks up
 * each view by resource id under source and casts it to the declared type. A missing or wrongly
 * typed view fails at bind time, with an error that quotes the field description. The four
 * clickable views are also kept here, so unbind can detach their listeners after the fragment's
 * fields are nulled. The constructor must run before unbind, and unbind works only once.
 */
package com.zaldelor.cashregister.ui.racking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.PercentLinearLayout;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

public class RackingFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, and a null value
   * makes a later unbind throw.
   */
  private RackingFragment target;

  /**
   * Held here rather than read back from the fragment, because unbind nulls the fragment's fields
   * before it removes listeners.
   */
  private View orderSearchBtnView;

  private View tvOrderRackingNoView;

  private View bPrintBtnView;

  /**
   * This view has no matching field on the fragment, so this reference is the only way to remove
   * its listener.
   */
  private View rackingOrderInputBtnView;

  /**
   * Must run on the UI thread, and source must be the root view that contains every id looked up
   * below.
   */
  @UiThread
  public RackingFragment_ViewBinding(final RackingFragment target, View source) {
    this.target = target;

    target.mOrderInput = Utils.findRequiredViewAsType(source, R.id.order_input_text, "field 'mOrderInput'", ClearEditText.class);
    View view;
    // The view is looked up and cast in two steps because the same instance is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.order_search_btn, "field 'orderSearchBtn' and method 'onViewClicked'");
    target.orderSearchBtn = Utils.castView(view, R.id.order_search_btn, "field 'orderSearchBtn'", StateImageView.class);
    orderSearchBtnView = view;
    // The debouncing listener ignores a click that arrives before its re-enable step has run, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.orderRifdBtn = Utils.findRequiredViewAsType(source, R.id.order_rifd_btn, "field 'orderRifdBtn'", StateImageView.class);
    target.tvOdd = Utils.findRequiredViewAsType(source, R.id.tv_odd, "field 'tvOdd'", TextView.class);
    target.tvClothingStatus = Utils.findRequiredViewAsType(source, R.id.tv_clothing_status, "field 'tvClothingStatus'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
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
    target.pctLeftLayout = Utils.findRequiredViewAsType(source, R.id.pct_left_layout, "field 'pctLeftLayout'", PercentLinearLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    target.pctRightLayout = Utils.findRequiredViewAsType(source, R.id.pct_right_layout, "field 'pctRightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_racking_no, "field 'tvOrderRackingNo' and method 'onViewClicked'");
    target.tvOrderRackingNo = Utils.castView(view, R.id.tv_order_racking_no, "field 'tvOrderRackingNo'", TextView.class);
    tvOrderRackingNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rackingOrderInputText = Utils.findRequiredViewAsType(source, R.id.racking_order_input_text, "field 'rackingOrderInputText'", ClearEditText.class);
    target.tvOrderRackingNoSetLl = Utils.findRequiredViewAsType(source, R.id.tv_order_racking_no_set_ll, "field 'tvOrderRackingNoSetLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.b_print_btn, "field 'b_print_btn' and method 'onViewClicked'");
    target.b_print_btn = Utils.castView(view, R.id.b_print_btn, "field 'b_print_btn'", StateButton.class);
    bPrintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; no fragment field is set for this view.
    view = Utils.findRequiredView(source, R.id.racking_order_input_bt, "method 'onViewClicked'");
    rackingOrderInputBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    RackingFragment target = this.target;
    // A second call finds target already null and fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fragment is marked unbound even though the view fields are nulled
    // afterwards.
    this.target = null;

    // After this point any fragment code that reads these fields gets null, so view access must
    // stop once unbind has run.
    target.mOrderInput = null;
    target.orderSearchBtn = null;
    target.orderRifdBtn = null;
    target.tvOdd = null;
    target.tvClothingStatus = null;
    target.linearLayout = null;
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
    target.pctLeftLayout = null;
    target.orderRecyclerView = null;
    target.pctRightLayout = null;
    target.tvOrderRackingNo = null;
    target.rackingOrderInputText = null;
    target.tvOrderRackingNoSetLl = null;
    target.b_print_btn = null;

    // Each anonymous listener captures target, so removing the listeners drops the views' last
    // reference to the fragment.
    orderSearchBtnView.setOnClickListener(null);
    orderSearchBtnView = null;
    tvOrderRackingNoView.setOnClickListener(null);
    tvOrderRackingNoView = null;
    bPrintBtnView.setOnClickListener(null);
    bPrintBtnView = null;
    rackingOrderInputBtnView.setOnClickListener(null);
    rackingOrderInputBtnView = null;
  }
}
