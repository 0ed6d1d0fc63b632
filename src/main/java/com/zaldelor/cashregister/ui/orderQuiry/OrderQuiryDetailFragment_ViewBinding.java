/*
 * Connects an OrderQuiryDetailFragment to its inflated layout. The constructor finds each view by
 * resource ID under `source`, checks it against the fragment field's type and stores it in that
 * field. Every clickable view is wired to `target.onViewClicked` and every tab radio button to
 * `target.OnCheckedChanged`, so those two methods tell callers apart only by the View they
 * receive. Each view given a listener is also kept in a private field here, so `unbind` can still
 * detach the listener after it has nulled the fragment's fields. The constructor must finish
 * before the fragment reads any bound field, and `unbind` may run only once per binding.
 */
package com.zaldelor.cashregister.ui.orderQuiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
 * Implementing Unbinder gives the holder of this object a single `unbind()` that undoes what the
 * constructor set up: the fragment's view fields and the listeners on those views.
 */
public class OrderQuiryDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. `unbind` sets it to null, and that null is the only marker that a
   * binding has already been cleared.
   */
  private OrderQuiryDetailFragment target;

  /**
   * Each `*View` field points at the same object as the matching fragment field. It is kept
   * separately because `unbind` nulls the fragment's fields first and still needs a reference to
   * remove the listener afterwards.
   */
  private View refundBtnView;

  private View backView;

  /**
   * The eight tab fields are typed as plain View and are cast back to CompoundButton in `unbind`,
   * because only CompoundButton declares `setOnCheckedChangeListener`.
   */
  private View orderDetailTab1View;

  private View orderDetailTab2View;

  private View orderDetailTab3View;

  private View orderDetailTab4View;

  private View orderDetailTab5View;

  private View orderDetailTab6View;

  private View orderDetailTab7View;

  private View orderDetailTab8View;

  private View pickClothingBtnView;

  private View backToWashBtnView;

  /**
   * The send-mode entry is a TextView, not a Button, yet it gets the same click wiring. Setting a
   * click listener also makes a View clickable, so it responds to taps even if the layout does not
   * mark it clickable.
   */
  private View sendModeTextView;

  private View transNoBtnView;

  private View signBtnView;

  private View accomplishBtnView;

  private View printersBtnView;

  private View markingBtnView;

  private View reashingBtnView;

  private View cancellationBtnView;

  private View gatheringBtnView;

  /**
   * This view has no field on the fragment at all, so this is the only reference through which its
   * listener can later be removed.
   */
  private View refundRecordLayoutView;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException if the ID is absent from
   * `source` or the view has the wrong class. A throw leaves the fields and listeners set up
   * before it in place, with no binding object returned through which they could be undone.
   */
  @UiThread
  public OrderQuiryDetailFragment_ViewBinding(final OrderQuiryDetailFragment target, View source) {
    // Kept only for `unbind`. The listener classes below capture the `target` parameter itself, so
    // they keep calling into the fragment after this field is cleared, unless they are detached.
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a listener.
    // Each such view is read from it three times before it is overwritten.
    View view;
    // Two-step lookup: find the raw View, then cast it. The raw View is still needed for the
    // listener field. The quoted description is used only in the exception message, which names
    // the field and method that wanted the view.
    view = Utils.findRequiredView(source, R.id.refund_btn, "field 'refundBtn' and method 'onViewClicked'");
    // If the layout's `refund_btn` is anything other than a Button (a TextView, for example), this
    // throws IllegalStateException naming `refundBtn` instead of a bare ClassCastException.
    target.refundBtn = Utils.castView(view, R.id.refund_btn, "field 'refundBtn'", Button.class);
    refundBtnView = view;
    // The debounced listener runs `doClick` only while a flag shared by all such listeners is set.
    // It clears the flag and posts its reset to the main thread, so a second tap on any debounced
    // view (say refund, then back) landing before that reset is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this binding ends in the same method with the tapped view, so
        // `onViewClicked` has to branch on that view, typically on its ID.
        target.onViewClicked(p0);
      }
    });
    // Needs no listener, so lookup and cast are combined in one call and no `*View` field is kept.
    // There is nothing to detach later.
    target.includePart3 = Utils.findRequiredViewAsType(source, R.id.include_part3, "field 'includePart3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tabs use a plain checked-change listener with no debouncing. It fires on every change of
    // checked state, both checking and unchecking, and also when code calls `setChecked`; `p1`
    // carries the new state.
    view = Utils.findRequiredView(source, R.id.order_detail_tab1, "field 'orderDetailTab1' and method 'OnCheckedChanged'");
    target.orderDetailTab1 = Utils.castView(view, R.id.order_detail_tab1, "field 'orderDetailTab1'", RadioButton.class);
    orderDetailTab1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The fragment receives the tab's CompoundButton and its new state. A single switch from
        // tab 1 to tab 2 inside one group can produce two calls: one with false, one with true.
        target.OnCheckedChanged(p0, p1);
      }
    });
    // Tabs 2 to 8 repeat the tab 1 pattern with the same handler, so `OnCheckedChanged`
    // distinguishes them only through the `p0` it is given.
    view = Utils.findRequiredView(source, R.id.order_detail_tab2, "field 'orderDetailTab2' and method 'OnCheckedChanged'");
    target.orderDetailTab2 = Utils.castView(view, R.id.order_detail_tab2, "field 'orderDetailTab2'", RadioButton.class);
    orderDetailTab2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab3, "field 'orderDetailTab3' and method 'OnCheckedChanged'");
    target.orderDetailTab3 = Utils.castView(view, R.id.order_detail_tab3, "field 'orderDetailTab3'", RadioButton.class);
    orderDetailTab3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab4, "field 'orderDetailTab4' and method 'OnCheckedChanged'");
    target.orderDetailTab4 = Utils.castView(view, R.id.order_detail_tab4, "field 'orderDetailTab4'", RadioButton.class);
    orderDetailTab4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab5, "field 'orderDetailTab5' and method 'OnCheckedChanged'");
    target.orderDetailTab5 = Utils.castView(view, R.id.order_detail_tab5, "field 'orderDetailTab5'", RadioButton.class);
    orderDetailTab5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab6, "field 'orderDetailTab6' and method 'OnCheckedChanged'");
    target.orderDetailTab6 = Utils.castView(view, R.id.order_detail_tab6, "field 'orderDetailTab6'", RadioButton.class);
    orderDetailTab6View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tab7, "field 'orderDetailTab7' and method 'OnCheckedChanged'");
    target.orderDetailTab7 = Utils.castView(view, R.id.order_detail_tab7, "field 'orderDetailTab7'", RadioButton.class);
    orderDetailTab7View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // Last of the eight tabs. Adding a ninth means a new View field, this block, and a matching
    // detach in `unbind`, or its listener will outlive the binding.
    view = Utils.findRequiredView(source, R.id.order_detail_tab8, "field 'orderDetailTab8' and method 'OnCheckedChanged'");
    target.orderDetailTab8 = Utils.castView(view, R.id.order_detail_tab8, "field 'orderDetailTab8'", RadioButton.class);
    orderDetailTab8View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // The group is only stored. No listener is set on the RadioGroup here, so tab changes reach
    // the fragment solely through the per-button listeners above.
    target.orderDetailGroup = Utils.findRequiredViewAsType(source, R.id.order_detail_group, "field 'orderDetailGroup'", RadioGroup.class);
    // Only the reference is assigned. This binding sets no adapter or layout manager on this
    // RecyclerView or on the other two bound below.
    target.stateRecycler = Utils.findRequiredViewAsType(source, R.id.state_recycler, "field 'stateRecycler'", RecyclerView.class);
    // Looked up without a type, so any view class at this ID is accepted and no cast check runs.
    // Only a missing ID throws.
    target.orderQuiryOne = Utils.findRequiredView(source, R.id.order_quiry_one, "field 'orderQuiryOne'");
    target.originText = Utils.findRequiredViewAsType(source, R.id.originText, "field 'originText'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    // Plain display fields from here on: found, cast to TextView, stored, and given no listener. A
    // wrong class still throws, naming the field.
    target.factoryTransNo = Utils.findRequiredViewAsType(source, R.id.factoryTransNo, "field 'factoryTransNo'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.orderQuiryTwo = Utils.findRequiredView(source, R.id.order_quiry_two, "field 'orderQuiryTwo'");
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
    target.payStatusText = Utils.findRequiredViewAsType(source, R.id.payStatusText, "field 'payStatusText'", TextView.class);
    target.paidPrice = Utils.findRequiredViewAsType(source, R.id.paidPrice, "field 'paidPrice'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refundPrice, "field 'refundPrice'", TextView.class);
    target.refundStatus = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refundStatus'", TextView.class);
    // The cast is checked against the custom ShapedImageView class, so a plain ImageView at this
    // ID fails binding rather than failing later in fragment code.
    target.userInfoIcon = Utils.findRequiredViewAsType(source, R.id.user_info_icon, "field 'userInfoIcon'", ShapedImageView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
    target.userInfoWechatName = Utils.findRequiredViewAsType(source, R.id.user_info_wechat_name, "field 'userInfoWechatName'", TextView.class);
    target.wxId = Utils.findRequiredViewAsType(source, R.id.wxId, "field 'wxId'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    // The three verify icons are ImageViews bound for display only. The binding neither sets their
    // images nor their visibility.
    target.verifyAndriod = Utils.findRequiredViewAsType(source, R.id.verifyAndriod, "field 'verifyAndriod'", ImageView.class);
    target.verifyIos = Utils.findRequiredViewAsType(source, R.id.verifyIos, "field 'verifyIos'", ImageView.class);
    target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.verifyPhone, "field 'verifyPhone'", ImageView.class);
    target.userInfoSubscribe = Utils.findRequiredViewAsType(source, R.id.user_info_subscribe, "field 'userInfoSubscribe'", TextView.class);
    target.userInfoPhoneAccount = Utils.findRequiredViewAsType(source, R.id.user_info_phone_account, "field 'userInfoPhoneAccount'", TextView.class);
    target.userInfoVipCardNo = Utils.findRequiredViewAsType(source, R.id.user_info_vip_card_no, "field 'userInfoVipCardNo'", TextView.class);
    target.userInfoPart5VipLevelsTv = Utils.findRequiredViewAsType(source, R.id.user_info_part5_vip_levels_tv, "field 'userInfoPart5VipLevelsTv'", TextView.class);
    target.userInfoPart5VipDiscount = Utils.findRequiredViewAsType(source, R.id.user_info_part5_vip_discount, "field 'userInfoPart5VipDiscount'", TextView.class);
    target.userInfoBalance = Utils.findRequiredViewAsType(source, R.id.user_info_balance, "field 'userInfoBalance'", TextView.class);
    target.userInfoCredits = Utils.findRequiredViewAsType(source, R.id.user_info_credits, "field 'userInfoCredits'", TextView.class);
    target.userInfoPart6Tag1 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag1, "field 'userInfoPart6Tag1'", TextView.class);
    target.userInfoPart6Tag2 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag2, "field 'userInfoPart6Tag2'", TextView.class);
    target.userInfoPart6Tag3 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag3, "field 'userInfoPart6Tag3'", TextView.class);
    // Clicks go through the same debounced path as the refund button, so a quick tap here right
    // after another debounced tap in the same pass is ignored.
    view = Utils.findRequiredView(source, R.id.orders_detail_pick_clothing, "field 'ordersDetailPickClothing' and method 'onViewClicked'");
    target.ordersDetailPickClothing = Utils.castView(view, R.id.orders_detail_pick_clothing, "field 'ordersDetailPickClothing'", Button.class);
    pickClothingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares `onViewClicked` with every other button, so that method's branch on the view is what
    // separates this action from the pick-clothing one above.
    view = Utils.findRequiredView(source, R.id.orders_detail_back_to_wash, "field 'ordersDetailBackToWash' and method 'onViewClicked'");
    target.ordersDetailBackToWash = Utils.castView(view, R.id.orders_detail_back_to_wash, "field 'ordersDetailBackToWash'", Button.class);
    backToWashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second RecyclerView, bound without an adapter, like `stateRecycler`.
    target.ordersDetailRecycler = Utils.findRequiredViewAsType(source, R.id.orders_detail_recycler, "field 'ordersDetailRecycler'", RecyclerView.class);
    target.orderQuiryThree = Utils.findRequiredView(source, R.id.order_quiry_three, "field 'orderQuiryThree'");
    target.orderQuiryFour = Utils.findRequiredView(source, R.id.order_quiry_four, "field 'orderQuiryFour'");
    // The take-side fields below mirror the send-side ones later on. Each is a required TextView,
    // LinearLayout or ShapedImageView with no listener.
    target.takeModeText = Utils.findRequiredViewAsType(source, R.id.takeModeText, "field 'takeModeText'", TextView.class);
    target.takeDate = Utils.findRequiredViewAsType(source, R.id.takeDate, "field 'takeDate'", TextView.class);
    target.actualTakeTime = Utils.findRequiredViewAsType(source, R.id.actualTakeTime, "field 'actualTakeTime'", TextView.class);
    target.takeName = Utils.findRequiredViewAsType(source, R.id.takeName, "field 'takeName'", TextView.class);
    target.takePhone = Utils.findRequiredViewAsType(source, R.id.takePhone, "field 'takePhone'", TextView.class);
    target.orderDetailCreateOrdersGetPersonLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_create_orders_get_person_layout, "field 'orderDetailCreateOrdersGetPersonLayout'", LinearLayout.class);
    target.takeAddress = Utils.findRequiredViewAsType(source, R.id.takeAddress, "field 'takeAddress'", TextView.class);
    target.orderDetailCreateOrdersGetAddressLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_create_orders_get_address_layout, "field 'orderDetailCreateOrdersGetAddressLayout'", LinearLayout.class);
    target.takeWorkImg = Utils.findRequiredViewAsType(source, R.id.takeWorkImg, "field 'takeWorkImg'", ShapedImageView.class);
    target.takeWorkName = Utils.findRequiredViewAsType(source, R.id.takeWorkName, "field 'takeWorkName'", TextView.class);
    target.takeWorkPhone = Utils.findRequiredViewAsType(source, R.id.takeWorkPhone, "field 'takeWorkPhone'", TextView.class);
    // The one TextView in this binding that receives a click listener. Its description string
    // names both the field and the method, which is why it goes through the two-step lookup.
    view = Utils.findRequiredView(source, R.id.sendModeText, "field 'sendModeText' and method 'onViewClicked'");
    target.sendModeText = Utils.castView(view, R.id.sendModeText, "field 'sendModeText'", TextView.class);
    sendModeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendDate = Utils.findRequiredViewAsType(source, R.id.send_date, "field 'sendDate'", TextView.class);
    target.actualSendTime = Utils.findRequiredViewAsType(source, R.id.actualSendTime, "field 'actualSendTime'", TextView.class);
    target.sendName = Utils.findRequiredViewAsType(source, R.id.sendName, "field 'sendName'", TextView.class);
    target.sendPhone = Utils.findRequiredViewAsType(source, R.id.sendPhone, "field 'sendPhone'", TextView.class);
    target.orderDetailCreateOrdersDeliveryPersonLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_create_orders_delivery_person_layout, "field 'orderDetailCreateOrdersDeliveryPersonLayout'", LinearLayout.class);
    target.sendAddress = Utils.findRequiredViewAsType(source, R.id.sendAddress, "field 'sendAddress'", TextView.class);
    target.orderDetailCreateOrdersDeliveryAddressLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_create_orders_delivery_address_layout, "field 'orderDetailCreateOrdersDeliveryAddressLayout'", LinearLayout.class);
    target.sendWorkImg = Utils.findRequiredViewAsType(source, R.id.sendWorkImg, "field 'sendWorkImg'", ShapedImageView.class);
    target.sendWorkName = Utils.findRequiredViewAsType(source, R.id.sendWorkName, "field 'sendWorkName'", TextView.class);
    target.sendWorkPhone = Utils.findRequiredViewAsType(source, R.id.sendWorkPhone, "field 'sendWorkPhone'", TextView.class);
    // Another untyped section view, accepted whatever its class.
    target.orderQuiryFive = Utils.findRequiredView(source, R.id.order_quiry_five, "field 'orderQuiryFive'");
    // `transNo_btn` is a different ID from `transNo` bound earlier. One is a display TextView, the
    // other a debounced Button.
    view = Utils.findRequiredView(source, R.id.transNo_btn, "field 'transNoBtn' and method 'onViewClicked'");
    target.transNoBtn = Utils.castView(view, R.id.transNo_btn, "field 'transNoBtn'", Button.class);
    transNoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other RecyclerViews; no adapter is set here.
    target.operationStatusRecycler = Utils.findRequiredViewAsType(source, R.id.operation_status_recycler, "field 'operationStatusRecycler'", RecyclerView.class);
    target.orderQuirySix = Utils.findRequiredView(source, R.id.order_quiry_six, "field 'orderQuirySix'");
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.orderQuirySeven = Utils.findRequiredView(source, R.id.order_quiry_seven, "field 'orderQuirySeven'");
    // Rating bars get no change listener here, so user changes to them are not reported through
    // this binding.
    target.servicePointsRatingBar = Utils.findRequiredViewAsType(source, R.id.servicePoints_ratingBar, "field 'servicePointsRatingBar'", RatingBar.class);
    target.servicePoints = Utils.findRequiredViewAsType(source, R.id.servicePoints, "field 'servicePoints'", TextView.class);
    target.serviceEvaluate = Utils.findRequiredViewAsType(source, R.id.serviceEvaluate, "field 'serviceEvaluate'", TextView.class);
    target.workPointsRatingBar = Utils.findRequiredViewAsType(source, R.id.workPoints_ratingBar, "field 'workPointsRatingBar'", RatingBar.class);
    target.workPoints = Utils.findRequiredViewAsType(source, R.id.workPoints, "field 'workPoints'", TextView.class);
    target.workEvaluate = Utils.findRequiredViewAsType(source, R.id.workEvaluate, "field 'workEvaluate'", TextView.class);
    // The ScrollView is only stored. Scrolling it, for example in reply to a tab change, is left
    // to fragment code.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.payMethodText = Utils.findRequiredViewAsType(source, R.id.payMethodText, "field 'payMethodText'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    // From here to the gathering button, each action button follows the same find, cast, keep and
    // listen sequence. Each also needs a matching detach in `unbind`.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", Button.class);
    signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accomplish_btn, "field 'accomplishBtn' and method 'onViewClicked'");
    target.accomplishBtn = Utils.castView(view, R.id.accomplish_btn, "field 'accomplishBtn'", Button.class);
    accomplishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only field placed between action buttons. It has no listener and therefore no
    // `*View` field.
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // Printers, marking, washing, cancellation and gathering buttons all route to `onViewClicked`
    // with the same debounce.
    view = Utils.findRequiredView(source, R.id.printers_btn, "field 'printersBtn' and method 'onViewClicked'");
    target.printersBtn = Utils.castView(view, R.id.printers_btn, "field 'printersBtn'", Button.class);
    printersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.marking_btn, "field 'markingBtn' and method 'onViewClicked'");
    target.markingBtn = Utils.castView(view, R.id.marking_btn, "field 'markingBtn'", Button.class);
    markingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reashing_btn, "field 'reashingBtn' and method 'onViewClicked'");
    target.reashingBtn = Utils.castView(view, R.id.reashing_btn, "field 'reashingBtn'", Button.class);
    reashingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_btn, "field 'cancellationBtn' and method 'onViewClicked'");
    target.cancellationBtn = Utils.castView(view, R.id.cancellation_btn, "field 'cancellationBtn'", Button.class);
    cancellationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", Button.class);
    gatheringBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last plain field. It is nulled in `unbind` like the rest.
    target.tvUnionName = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tvUnionName'", TextView.class);
    // The description names only the method, because no fragment field receives this view. The
    // lookup still throws if `refund_record_layout` is absent, and no type check is made.
    view = Utils.findRequiredView(source, R.id.refund_record_layout, "method 'onViewClicked'");
    refundRecordLayoutView = view;
    // The view class is never checked, so any View at this ID can carry the click listener.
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
    OrderQuiryDetailFragment target = this.target;
    // A second `unbind` on the same binding, after `target` was cleared below, throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call hits the check above.
    this.target = null;

    // Nulling the fragment's view fields drops its hold on the view hierarchy. Fragment code that
    // reads any of them after this point gets null until a new binding is made.
    target.refundBtn = null;
    target.includePart3 = null;
    target.back = null;
    target.orderDetailTab1 = null;
    target.orderDetailTab2 = null;
    target.orderDetailTab3 = null;
    target.orderDetailTab4 = null;
    target.orderDetailTab5 = null;
    target.orderDetailTab6 = null;
    target.orderDetailTab7 = null;
    target.orderDetailTab8 = null;
    target.orderDetailGroup = null;
    target.stateRecycler = null;
    target.orderQuiryOne = null;
    target.originText = null;
    target.createTime = null;
    target.orderNo = null;
    target.transNo = null;
    target.factoryTransNo = null;
    target.statusText = null;
    target.orderQuiryTwo = null;
    target.paymentPrice = null;
    target.payStatusText = null;
    target.paidPrice = null;
    target.refundPrice = null;
    target.refundStatus = null;
    target.userInfoIcon = null;
    target.userInfoName = null;
    target.userInfoWechatName = null;
    target.wxId = null;
    target.phone = null;
    target.verifyAndriod = null;
    target.verifyIos = null;
    target.verifyPhone = null;
    target.userInfoSubscribe = null;
    target.userInfoPhoneAccount = null;
    target.userInfoVipCardNo = null;
    target.userInfoPart5VipLevelsTv = null;
    target.userInfoPart5VipDiscount = null;
    target.userInfoBalance = null;
    target.userInfoCredits = null;
    target.userInfoPart6Tag1 = null;
    target.userInfoPart6Tag2 = null;
    target.userInfoPart6Tag3 = null;
    target.ordersDetailPickClothing = null;
    target.ordersDetailBackToWash = null;
    target.ordersDetailRecycler = null;
    target.orderQuiryThree = null;
    target.orderQuiryFour = null;
    target.takeModeText = null;
    target.takeDate = null;
    target.actualTakeTime = null;
    target.takeName = null;
    target.takePhone = null;
    target.orderDetailCreateOrdersGetPersonLayout = null;
    target.takeAddress = null;
    target.orderDetailCreateOrdersGetAddressLayout = null;
    target.takeWorkImg = null;
    target.takeWorkName = null;
    target.takeWorkPhone = null;
    target.sendModeText = null;
    target.sendDate = null;
    target.actualSendTime = null;
    target.sendName = null;
    target.sendPhone = null;
    target.orderDetailCreateOrdersDeliveryPersonLayout = null;
    target.sendAddress = null;
    target.orderDetailCreateOrdersDeliveryAddressLayout = null;
    target.sendWorkImg = null;
    target.sendWorkName = null;
    target.sendWorkPhone = null;
    target.orderQuiryFive = null;
    target.transNoBtn = null;
    target.operationStatusRecycler = null;
    target.orderQuirySix = null;
    target.userRemark = null;
    target.remark = null;
    target.orderQuirySeven = null;
    target.servicePointsRatingBar = null;
    target.servicePoints = null;
    target.serviceEvaluate = null;
    target.workPointsRatingBar = null;
    target.workPoints = null;
    target.workEvaluate = null;
    target.scrollView = null;
    target.imageState = null;
    target.payMethodText = null;
    target.payTime = null;
    target.couponAmt = null;
    target.signBtn = null;
    target.accomplishBtn = null;
    target.sex = null;
    target.printersBtn = null;
    target.markingBtn = null;
    target.reashingBtn = null;
    target.cancellationBtn = null;
    target.gatheringBtn = null;
    // The last fragment field to be cleared. Listener removal below relies only on this binding's
    // own `*View` fields, because every fragment field is now null.
    target.tvUnionName = null;

    // The listeners capture the fragment, so removing them stops a view that is still alive from
    // calling into it. Each reference is then nulled so this binding no longer holds the view
    // either.
    refundBtnView.setOnClickListener(null);
    refundBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    ((CompoundButton) orderDetailTab1View).setOnCheckedChangeListener(null);
    orderDetailTab1View = null;
    ((CompoundButton) orderDetailTab2View).setOnCheckedChangeListener(null);
    orderDetailTab2View = null;
    ((CompoundButton) orderDetailTab3View).setOnCheckedChangeListener(null);
    orderDetailTab3View = null;
    ((CompoundButton) orderDetailTab4View).setOnCheckedChangeListener(null);
    orderDetailTab4View = null;
    ((CompoundButton) orderDetailTab5View).setOnCheckedChangeListener(null);
    orderDetailTab5View = null;
    ((CompoundButton) orderDetailTab6View).setOnCheckedChangeListener(null);
    orderDetailTab6View = null;
    ((CompoundButton) orderDetailTab7View).setOnCheckedChangeListener(null);
    orderDetailTab7View = null;
    ((CompoundButton) orderDetailTab8View).setOnCheckedChangeListener(null);
    orderDetailTab8View = null;
    // Click detaches resume after the eight tabs, one per debounced view, in the order the
    // constructor wired them.
    pickClothingBtnView.setOnClickListener(null);
    pickClothingBtnView = null;
    backToWashBtnView.setOnClickListener(null);
    backToWashBtnView = null;
    // Removing the listener does not reset the clickable flag that `setOnClickListener` turned on.
    // Only the callback is removed.
    sendModeTextView.setOnClickListener(null);
    sendModeTextView = null;
    transNoBtnView.setOnClickListener(null);
    transNoBtnView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
    accomplishBtnView.setOnClickListener(null);
    accomplishBtnView = null;
    printersBtnView.setOnClickListener(null);
    printersBtnView = null;
    markingBtnView.setOnClickListener(null);
    markingBtnView = null;
    reashingBtnView.setOnClickListener(null);
    reashingBtnView = null;
    cancellationBtnView.setOnClickListener(null);
    cancellationBtnView = null;
    gatheringBtnView.setOnClickListener(null);
    gatheringBtnView = null;
    // Last detach. Since the fragment never had a field for this view, clearing it here releases
    // this binding's only hold on it.
    refundRecordLayoutView.setOnClickListener(null);
    refundRecordLayoutView = null;
  }
}
