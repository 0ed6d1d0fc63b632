/*
 * Binds the views of an order-detail layout into the fields of an OrdersDetailFragment and
 * connects their events to it, following ButterKnife's Unbinder contract. The constructor finds
 * each required view in the given source view by resource id and casts it when the fragment's
 * field is typed. It stores the view on the fragment and, for interactive views, attaches a
 * listener that forwards to the fragment's onViewClicked or OnCheckedChanged. Each view that gets
 * a listener is also kept in a private field here, so unbind can detach that listener after the
 * fragment's own fields are cleared. Calls must come in this order: one construction, then at most
 * one unbind; a second unbind throws.
 */
package com.zaldelor.cashregister.ui.pickClothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ShapedImageView;

/**
 * Holds the fragment being filled plus one private reference for each view that received a
 * listener: eighteen click targets and eight radio tabs, twenty-six in all. These references are
 * separate from the fragment's fields because unbind nulls the fragment's fields first and still
 * needs the views to remove their listeners.
 */
public class OrdersDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first action of unbind; a null value here is what
   * marks the binding as already released.
   */
  private OrdersDetailFragment target;

  /**
   * This field and the click-target fields after it each hold the same object as the fragment's
   * field of the matching name, kept only so unbind can remove that view's click listener.
   */
  private View backLayout;

  private View rightOrdersDetailCancellationBtn;

  private View rightOrdersDetailPrintBtn;

  private View rightOrdersDetailExceptionBtn;

  /**
   * The eight tab fields below keep the radio buttons whose checked-change listeners unbind must
   * clear; they are typed View and are cast back to CompoundButton there.
   */
  private View orderDetailTab1;

  private View orderDetailTab2;

  private View orderDetailTab3;

  private View orderDetailTab4;

  private View orderDetailTab5;

  private View orderDetailTab6;

  private View orderDetailTab7;

  private View orderDetailTab8;

  private View gatheringBtn;

  private View ordersDetailPickClothing;

  private View ordersDetailBackToWash;

  private View orderDetailCreateOrdersGetPersonLayout;

  private View orderDetailCreateOrdersGetAddressLayout;

  private View sendModeText;

  private View orderDetailCreateOrdersDeliveryAddressLayout;

  private View refundBtn;

  private View signBtn;

  private View accomplishBtn;

  private View markingBtn;

  private View reashingBtn;

  private View transNoBtn;

  /**
   * Has no counterpart field on the fragment: this layout is bound only for its click, so this is
   * the only reference to it that the binding holds.
   */
  private View refundRecordLayout;

  /**
   * Must run on the main thread, as annotated, because it reads views and sets listeners on them.
   * Each lookup throws IllegalStateException if the id is absent from source, and the quoted
   * description names the field or method in that message. A missing or mistyped view therefore
   * fails here at construction rather than showing up later as a null field in the fragment.
   */
  @UiThread
  public OrdersDetailFragment_ViewBinding(final OrdersDetailFragment target, View source) {
    // Only unbind reads this field; the listeners below capture the final constructor parameter
    // instead, so they keep reaching the fragment until unbind detaches them explicitly.
    this.target = target;

    // Reused scratch variable: each block finds a view into it, casts and stores it on the
    // fragment, records it in the matching private field, then attaches a listener to that same
    // object.
    View view;
    // Bound as a plain View with no cast and no listener; top1 through top7 below follow the same
    // pattern.
    target.includePart3 = Utils.findRequiredView(source, R.id.include_part3, "field 'includePart3'");
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws with the given description if
    // the layout element has another type, instead of letting a ClassCastException surface
    // somewhere else.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    // Records the same view object in this binding so unbind can still reach it after
    // target.backLayout has been set to null.
    backLayout = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // handled click, so a fast double tap reaches the fragment once; doClick is the hook it calls
    // in place of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view through is what lets the one shared handler tell the eighteen
        // click targets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_orders_detail_cancellation_btn, "field 'rightOrdersDetailCancellationBtn' and method 'onViewClicked'");
    target.rightOrdersDetailCancellationBtn = Utils.castView(view, R.id.right_orders_detail_cancellation_btn, "field 'rightOrdersDetailCancellationBtn'", Button.class);
    rightOrdersDetailCancellationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_orders_detail_print_btn, "field 'rightOrdersDetailPrintBtn' and method 'onViewClicked'");
    target.rightOrdersDetailPrintBtn = Utils.castView(view, R.id.right_orders_detail_print_btn, "field 'rightOrdersDetailPrintBtn'", Button.class);
    rightOrdersDetailPrintBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_orders_detail_exception_btn, "field 'rightOrdersDetailExceptionBtn' and method 'onViewClicked'");
    target.rightOrdersDetailExceptionBtn = Utils.castView(view, R.id.right_orders_detail_exception_btn, "field 'rightOrdersDetailExceptionBtn'", Button.class);
    rightOrdersDetailExceptionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the eight tabs reports to the same fragment method, OnCheckedChanged, through a
    // checked-change listener rather than a click listener, so the fragment hears about
    // deselection as well as selection.
    view = Utils.findRequiredView(source, R.id.order_detail_tab1, "field 'orderDetailTab1' and method 'OnCheckedChanged'");
    // Checked against RadioButton here, while the listener call below goes through CompoundButton,
    // the superclass that declares setOnCheckedChangeListener.
    target.orderDetailTab1 = Utils.castView(view, R.id.order_detail_tab1, "field 'orderDetailTab1'", RadioButton.class);
    orderDetailTab1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // If these tabs sit in the same RadioGroup, checking one unchecks the one checked before,
        // and each fires its own listener. Switching from tab1 to tab3 then calls OnCheckedChanged
        // twice, once with (tab1, false) and once with (tab3, true), so the fragment must test the
        // boolean before acting.
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab2, "field 'orderDetailTab2' and method 'OnCheckedChanged'");
    target.orderDetailTab2 = Utils.castView(view, R.id.order_detail_tab2, "field 'orderDetailTab2'", RadioButton.class);
    orderDetailTab2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab3, "field 'orderDetailTab3' and method 'OnCheckedChanged'");
    target.orderDetailTab3 = Utils.castView(view, R.id.order_detail_tab3, "field 'orderDetailTab3'", RadioButton.class);
    orderDetailTab3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab4, "field 'orderDetailTab4' and method 'OnCheckedChanged'");
    target.orderDetailTab4 = Utils.castView(view, R.id.order_detail_tab4, "field 'orderDetailTab4'", RadioButton.class);
    orderDetailTab4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab5, "field 'orderDetailTab5' and method 'OnCheckedChanged'");
    target.orderDetailTab5 = Utils.castView(view, R.id.order_detail_tab5, "field 'orderDetailTab5'", RadioButton.class);
    orderDetailTab5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab6, "field 'orderDetailTab6' and method 'OnCheckedChanged'");
    target.orderDetailTab6 = Utils.castView(view, R.id.order_detail_tab6, "field 'orderDetailTab6'", RadioButton.class);
    orderDetailTab6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab7, "field 'orderDetailTab7' and method 'OnCheckedChanged'");
    target.orderDetailTab7 = Utils.castView(view, R.id.order_detail_tab7, "field 'orderDetailTab7'", RadioButton.class);
    orderDetailTab7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab8, "field 'orderDetailTab8' and method 'OnCheckedChanged'");
    target.orderDetailTab8 = Utils.castView(view, R.id.order_detail_tab8, "field 'orderDetailTab8'", RadioButton.class);
    orderDetailTab8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // Looked up and cast in one call because it gets no listener; tab changes reach the fragment
    // only through the individual tab listeners above, not through the group.
    target.orderDetailGroup = Utils.findRequiredViewAsType(source, R.id.order_detail_group, "field 'orderDetailGroup'", RadioGroup.class);
    target.top1 = Utils.findRequiredView(source, R.id.top1, "field 'top1'");
    target.originText = Utils.findRequiredViewAsType(source, R.id.originText, "field 'originText'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
    target.payStatusText = Utils.findRequiredViewAsType(source, R.id.payStatusText, "field 'payStatusText'", TextView.class);
    // Like every click target in this constructor, this button forwards to the one onViewClicked
    // method. A new clickable view needs the same find, cast, record and listen sequence here and
    // a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", Button.class);
    gatheringBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The paid, refund and refund-status text views are display-only: found and cast, with no
    // listener and no private field.
    target.paidPrice = Utils.findRequiredViewAsType(source, R.id.paidPrice, "field 'paidPrice'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refundPrice, "field 'refundPrice'", TextView.class);
    target.refundStatus = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refundStatus'", TextView.class);
    target.top2 = Utils.findRequiredView(source, R.id.top2, "field 'top2'");
    target.top3 = Utils.findRequiredView(source, R.id.top3, "field 'top3'");
    view = Utils.findRequiredView(source, R.id.orders_detail_pick_clothing, "field 'ordersDetailPickClothing' and method 'onViewClicked'");
    target.ordersDetailPickClothing = Utils.castView(view, R.id.orders_detail_pick_clothing, "field 'ordersDetailPickClothing'", Button.class);
    ordersDetailPickClothing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_detail_back_to_wash, "field 'ordersDetailBackToWash' and method 'onViewClicked'");
    target.ordersDetailBackToWash = Utils.castView(view, R.id.orders_detail_back_to_wash, "field 'ordersDetailBackToWash'", Button.class);
    ordersDetailBackToWash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound here; its adapter and layout manager are set up
    // elsewhere.
    target.ordersDetailRecycler = Utils.findRequiredViewAsType(source, R.id.orders_detail_recycler, "field 'ordersDetailRecycler'", RecyclerView.class);
    target.top4 = Utils.findRequiredView(source, R.id.top4, "field 'top4'");
    target.takeModeText = Utils.findRequiredViewAsType(source, R.id.takeModeText, "field 'takeModeText'", TextView.class);
    target.takeDate = Utils.findRequiredViewAsType(source, R.id.takeDate, "field 'takeDate'", TextView.class);
    target.actualSendTime = Utils.findRequiredViewAsType(source, R.id.actualSendTime, "field 'actualSendTime'", TextView.class);
    target.takePhone = Utils.findRequiredViewAsType(source, R.id.takePhone, "field 'takePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_create_orders_get_person_layout, "field 'orderDetailCreateOrdersGetPersonLayout' and method 'onViewClicked'");
    target.orderDetailCreateOrdersGetPersonLayout = Utils.castView(view, R.id.order_detail_create_orders_get_person_layout, "field 'orderDetailCreateOrdersGetPersonLayout'", LinearLayout.class);
    orderDetailCreateOrdersGetPersonLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeAddress = Utils.findRequiredViewAsType(source, R.id.takeAddress, "field 'takeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_create_orders_get_address_layout, "field 'orderDetailCreateOrdersGetAddressLayout' and method 'onViewClicked'");
    target.orderDetailCreateOrdersGetAddressLayout = Utils.castView(view, R.id.order_detail_create_orders_get_address_layout, "field 'orderDetailCreateOrdersGetAddressLayout'", LinearLayout.class);
    orderDetailCreateOrdersGetAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ShapedImageView comes from the app's widget package; the cast fails at construction if the
    // element with this id has a different class.
    target.takeWorkImg = Utils.findRequiredViewAsType(source, R.id.takeWorkImg, "field 'takeWorkImg'", ShapedImageView.class);
    target.takeWorkName = Utils.findRequiredViewAsType(source, R.id.takeWorkName, "field 'takeWorkName'", TextView.class);
    target.takeWorkPhone = Utils.findRequiredViewAsType(source, R.id.takeWorkPhone, "field 'takeWorkPhone'", TextView.class);
    // A TextView bound as a click target. castView accepts it because the fragment's field is
    // typed TextView, and any view can take an OnClickListener.
    view = Utils.findRequiredView(source, R.id.sendModeText, "field 'sendModeText' and method 'onViewClicked'");
    target.sendModeText = Utils.castView(view, R.id.sendModeText, "field 'sendModeText'", TextView.class);
    sendModeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendDate = Utils.findRequiredViewAsType(source, R.id.send_date, "field 'sendDate'", TextView.class);
    target.actualTakeTime = Utils.findRequiredViewAsType(source, R.id.actualTakeTime, "field 'actualTakeTime'", TextView.class);
    target.takeName = Utils.findRequiredViewAsType(source, R.id.takeName, "field 'takeName'", TextView.class);
    target.sendName = Utils.findRequiredViewAsType(source, R.id.sendName, "field 'sendName'", TextView.class);
    target.sendPhone = Utils.findRequiredViewAsType(source, R.id.sendPhone, "field 'sendPhone'", TextView.class);
    // The delivery-person layout is found and cast but gets no listener, unlike the take-person,
    // take-address and delivery-address layouts around it, so it has no private field and nothing
    // to detach in unbind.
    target.orderDetailCreateOrdersDeliveryPersonLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_create_orders_delivery_person_layout, "field 'orderDetailCreateOrdersDeliveryPersonLayout'", LinearLayout.class);
    target.sendAddress = Utils.findRequiredViewAsType(source, R.id.sendAddress, "field 'sendAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_create_orders_delivery_address_layout, "field 'orderDetailCreateOrdersDeliveryAddressLayout' and method 'onViewClicked'");
    target.orderDetailCreateOrdersDeliveryAddressLayout = Utils.castView(view, R.id.order_detail_create_orders_delivery_address_layout, "field 'orderDetailCreateOrdersDeliveryAddressLayout'", LinearLayout.class);
    orderDetailCreateOrdersDeliveryAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendWorkImg = Utils.findRequiredViewAsType(source, R.id.sendWorkImg, "field 'sendWorkImg'", ShapedImageView.class);
    target.sendWorkName = Utils.findRequiredViewAsType(source, R.id.sendWorkName, "field 'sendWorkName'", TextView.class);
    target.sendWorkPhone = Utils.findRequiredViewAsType(source, R.id.sendWorkPhone, "field 'sendWorkPhone'", TextView.class);
    // Another plain View section holder, bound without a cast like top1.
    target.top5 = Utils.findRequiredView(source, R.id.top5, "field 'top5'");
    target.factoryTransNo = Utils.findRequiredViewAsType(source, R.id.factoryTransNo, "field 'factoryTransNo'", TextView.class);
    // A second RecyclerView, separate from ordersDetailRecycler; as with that one, only the view
    // reference is bound.
    target.operationStatusRecycler = Utils.findRequiredViewAsType(source, R.id.operation_status_recycler, "field 'operationStatusRecycler'", RecyclerView.class);
    target.top6 = Utils.findRequiredView(source, R.id.top6, "field 'top6'");
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.top7 = Utils.findRequiredView(source, R.id.top7, "field 'top7'");
    // The two RatingBar fields are plain references; rating values and any rating listener are
    // left to the fragment.
    target.servicePointsRatingBar = Utils.findRequiredViewAsType(source, R.id.servicePoints_ratingBar, "field 'servicePointsRatingBar'", RatingBar.class);
    target.servicePoints = Utils.findRequiredViewAsType(source, R.id.servicePoints, "field 'servicePoints'", TextView.class);
    target.serviceEvaluate = Utils.findRequiredViewAsType(source, R.id.serviceEvaluate, "field 'serviceEvaluate'", TextView.class);
    target.workPointsRatingBar = Utils.findRequiredViewAsType(source, R.id.workPoints_ratingBar, "field 'workPointsRatingBar'", RatingBar.class);
    target.workPoints = Utils.findRequiredViewAsType(source, R.id.workPoints, "field 'workPoints'", TextView.class);
    target.workEvaluate = Utils.findRequiredViewAsType(source, R.id.workEvaluate, "field 'workEvaluate'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.payMethodText = Utils.findRequiredViewAsType(source, R.id.payMethodText, "field 'payMethodText'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    // From here to the end of the constructor come the action controls, each wired to
    // onViewClicked in the same debounced way.
    view = Utils.findRequiredView(source, R.id.refund_btn, "field 'refundBtn' and method 'onViewClicked'");
    target.refundBtn = Utils.castView(view, R.id.refund_btn, "field 'refundBtn'", Button.class);
    refundBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", Button.class);
    signBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accomplish_btn, "field 'accomplishBtn' and method 'onViewClicked'");
    target.accomplishBtn = Utils.castView(view, R.id.accomplish_btn, "field 'accomplishBtn'", Button.class);
    accomplishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.marking_btn, "field 'markingBtn' and method 'onViewClicked'");
    target.markingBtn = Utils.castView(view, R.id.marking_btn, "field 'markingBtn'", Button.class);
    markingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reashing_btn, "field 'reashingBtn' and method 'onViewClicked'");
    target.reashingBtn = Utils.castView(view, R.id.reashing_btn, "field 'reashingBtn'", Button.class);
    reashingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id constant uses mixed case, transNo_btn, and must match the layout exactly or this
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.transNo_btn, "field 'transNoBtn' and method 'onViewClicked'");
    target.transNoBtn = Utils.castView(view, R.id.transNo_btn, "field 'transNoBtn'", Button.class);
    transNoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses findRequiredView without castView because the fragment has no field for this layout;
    // the description names only the method, and the view stays typed as View.
    view = Utils.findRequiredView(source, R.id.refund_record_layout, "method 'onViewClicked'");
    refundRecordLayout = view;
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
    // Copied to a local first so the field can be nulled at once while the rest of the method
    // still has the fragment to clear.
    OrdersDetailFragment target = this.target;
    // Guards against a repeat call: the first call sets the field to null, so a second unbind
    // finds null here and throws IllegalStateException with this message instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every fragment field the constructor assigned back to null, including views that never
    // had listeners; fragment code that reads these fields afterwards gets null.
    target.includePart3 = null;
    target.backLayout = null;
    target.rightOrdersDetailCancellationBtn = null;
    target.rightOrdersDetailPrintBtn = null;
    target.rightOrdersDetailExceptionBtn = null;
    target.orderDetailTab1 = null;
    target.orderDetailTab2 = null;
    target.orderDetailTab3 = null;
    target.orderDetailTab4 = null;
    target.orderDetailTab5 = null;
    target.orderDetailTab6 = null;
    target.orderDetailTab7 = null;
    target.orderDetailTab8 = null;
    target.orderDetailGroup = null;
    target.top1 = null;
    target.originText = null;
    target.createTime = null;
    target.orderNo = null;
    target.transNo = null;
    target.statusText = null;
    target.paymentPrice = null;
    target.payStatusText = null;
    target.gatheringBtn = null;
    target.paidPrice = null;
    target.refundPrice = null;
    target.refundStatus = null;
    target.top2 = null;
    target.top3 = null;
    target.ordersDetailPickClothing = null;
    target.ordersDetailBackToWash = null;
    target.ordersDetailRecycler = null;
    target.top4 = null;
    target.takeModeText = null;
    target.takeDate = null;
    target.actualSendTime = null;
    target.takePhone = null;
    target.orderDetailCreateOrdersGetPersonLayout = null;
    target.takeAddress = null;
    target.orderDetailCreateOrdersGetAddressLayout = null;
    target.takeWorkImg = null;
    target.takeWorkName = null;
    target.takeWorkPhone = null;
    target.sendModeText = null;
    target.sendDate = null;
    target.actualTakeTime = null;
    target.takeName = null;
    target.sendName = null;
    target.sendPhone = null;
    target.orderDetailCreateOrdersDeliveryPersonLayout = null;
    target.sendAddress = null;
    target.orderDetailCreateOrdersDeliveryAddressLayout = null;
    target.sendWorkImg = null;
    target.sendWorkName = null;
    target.sendWorkPhone = null;
    target.top5 = null;
    target.factoryTransNo = null;
    target.operationStatusRecycler = null;
    target.top6 = null;
    target.userRemark = null;
    target.remark = null;
    target.top7 = null;
    target.servicePointsRatingBar = null;
    target.servicePoints = null;
    target.serviceEvaluate = null;
    target.workPointsRatingBar = null;
    target.workPoints = null;
    target.workEvaluate = null;
    target.scrollView = null;
    target.payMethodText = null;
    target.payTime = null;
    target.couponAmt = null;
    target.refundBtn = null;
    target.signBtn = null;
    target.accomplishBtn = null;
    target.markingBtn = null;
    target.reashingBtn = null;
    target.transNoBtn = null;

    // Listener removal uses this binding's private references, because the fragment's fields are
    // already null here; clearing the listener stops the view from calling into the captured
    // fragment.
    backLayout.setOnClickListener(null);
    backLayout = null;
    rightOrdersDetailCancellationBtn.setOnClickListener(null);
    rightOrdersDetailCancellationBtn = null;
    rightOrdersDetailPrintBtn.setOnClickListener(null);
    rightOrdersDetailPrintBtn = null;
    rightOrdersDetailExceptionBtn.setOnClickListener(null);
    rightOrdersDetailExceptionBtn = null;
    ((CompoundButton) orderDetailTab1).setOnCheckedChangeListener(null);
    // The tabs are stored as View, so each is cast back to CompoundButton to clear its
    // checked-change listener, which is separate from the click listener slot cleared for the
    // other views.
    orderDetailTab1 = null;
    ((CompoundButton) orderDetailTab2).setOnCheckedChangeListener(null);
    orderDetailTab2 = null;
    ((CompoundButton) orderDetailTab3).setOnCheckedChangeListener(null);
    orderDetailTab3 = null;
    ((CompoundButton) orderDetailTab4).setOnCheckedChangeListener(null);
    orderDetailTab4 = null;
    ((CompoundButton) orderDetailTab5).setOnCheckedChangeListener(null);
    orderDetailTab5 = null;
    ((CompoundButton) orderDetailTab6).setOnCheckedChangeListener(null);
    orderDetailTab6 = null;
    ((CompoundButton) orderDetailTab7).setOnCheckedChangeListener(null);
    orderDetailTab7 = null;
    ((CompoundButton) orderDetailTab8).setOnCheckedChangeListener(null);
    orderDetailTab8 = null;
    // Each pair clears the listener, then drops this binding's reference. The pairs are
    // independent, so their order does not matter, but any pair left out keeps forwarding events
    // to the fragment.
    gatheringBtn.setOnClickListener(null);
    gatheringBtn = null;
    ordersDetailPickClothing.setOnClickListener(null);
    ordersDetailPickClothing = null;
    ordersDetailBackToWash.setOnClickListener(null);
    ordersDetailBackToWash = null;
    orderDetailCreateOrdersGetPersonLayout.setOnClickListener(null);
    orderDetailCreateOrdersGetPersonLayout = null;
    orderDetailCreateOrdersGetAddressLayout.setOnClickListener(null);
    orderDetailCreateOrdersGetAddressLayout = null;
    sendModeText.setOnClickListener(null);
    sendModeText = null;
    orderDetailCreateOrdersDeliveryAddressLayout.setOnClickListener(null);
    orderDetailCreateOrdersDeliveryAddressLayout = null;
    refundBtn.setOnClickListener(null);
    refundBtn = null;
    signBtn.setOnClickListener(null);
    signBtn = null;
    accomplishBtn.setOnClickListener(null);
    accomplishBtn = null;
    markingBtn.setOnClickListener(null);
    markingBtn = null;
    reashingBtn.setOnClickListener(null);
    reashingBtn = null;
    transNoBtn.setOnClickListener(null);
    transNoBtn = null;
    // Removed the same way although the fragment never held a field for this layout; this
    // reference was the binding's only link to it.
    refundRecordLayout.setOnClickListener(null);
    refundRecordLayout = null;
  }
}
