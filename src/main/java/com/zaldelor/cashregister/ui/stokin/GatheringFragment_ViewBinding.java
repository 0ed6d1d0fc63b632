/*
 * Connects a payment and recharge fragment to the widgets of its already inflated layout, and
 * later disconnects them. The constructor looks up each widget by resource id in the source view
 * and stores it in a matching field on the fragment. It also attaches listeners that send every
 * click to the fragment's onViewClicked(View) and both tab check changes to
 * onChekChanged(CompoundButton, boolean). The 19 widgets that get a listener are also kept in
 * private fields here, so that unbind() can detach those listeners and clear every field it set on
 * the fragment. unbind() must run only once per binding.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.HideLinearLayout;
import com.zaldelor.cashregister.widget.StateButton;

/**
 * Keeps only what unbind() needs: the fragment whose fields were filled and the views whose
 * listeners must be detached; views bound without a listener are written to the fragment and not
 * kept here.
 */
public class GatheringFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() clears it; a null value marks the binding as
     * released, and a second unbind() throws because of it.
     */
    private GatheringFragment target;

    /**
     * Each field below holds the same view the fragment holds, kept here because unbind() nulls
     * the fragment's fields before it removes listeners and still needs these references; 17 carry
     * click listeners and the two tab fields carry check listeners.
     */
    private View backLayoutView;
    private View rechargeRightTab1View;
    private View rechargeRightTab2View;
    private View easyRechargeView;
    private View rechargeDialogLayoutView;
    private View gatheringLayoutView;
    private View printBtnView;
    private View storageBtnView;
    private View ordierListBtnView;
    private View ordierDetailsBtnView;
    private View placeOrderBtnView;
    private View enterFactoryBtnView;
    private View orderDetailTab1View;
    private View orderDetailTab2View;
    private View orderDetailTab3View;
    private View orderDetailTab4View;
    private View couponAmtLayoutView;
    private View balanceRadioLayoutView;
    private View preferentialRadioLayoutView;

    /**
     * Must run on the main thread, because it attaches listeners to live views; source is the root
     * to search, so every id below must exist under it or construction stops at the first missing
     * one.
     */
    @UiThread
    public GatheringFragment_ViewBinding(final GatheringFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes the description string if
        // the id is absent, so renaming a layout id without updating this lookup fails at bind
        // time, not later with a null.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        // castView checks the found view against the expected class and throws with the field
        // description if it does not match, so changing the widget type in the layout requires
        // changing this class too.
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        backLayoutView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been reset on the main thread, so a fast double tap calls onViewClicked once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener in this class forwards to this same method with the clicked
                // view, so the fragment must tell the sources apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        // A required lookup with no listener; findRequiredViewAsType combines the presence check
        // and the type check in one call.
        target.userInfoToolbar = Utils.findRequiredViewAsType(source, R.id.user_info_toolbar, "field 'userInfoToolbar'", Toolbar.class);
        target.rechargeName = Utils.findRequiredViewAsType(source, R.id.recharge_name, "field 'rechargeName'", TextView.class);
        target.rechargeBalance = Utils.findRequiredViewAsType(source, R.id.recharge_balance, "field 'rechargeBalance'", TextView.class);
        // This lookup is followed by a check-change listener rather than a click listener, and the
        // cast to CompoundButton relies on the RadioButton type that castView checks on the next
        // line.
        view = Utils.findRequiredView(source, R.id.recharge_right_tab1, "field 'rechargeRightTab1' and method 'onChekChanged'");
        target.rechargeRightTab1 = Utils.castView(view, R.id.recharge_right_tab1, "field 'rechargeRightTab1'", RadioButton.class);
        rechargeRightTab1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Called on every change of checked state, not only on selection, so the fragment
                // receives p1 as false when this tab is unchecked and as true when it is checked.
                target.onChekChanged(p0, p1);
            }
        });
        // Shares the handler with the first tab; onChekChanged gets the button itself as p0, which
        // is how it knows which tab changed.
        view = Utils.findRequiredView(source, R.id.recharge_right_tab2, "field 'rechargeRightTab2' and method 'onChekChanged'");
        target.rechargeRightTab2 = Utils.castView(view, R.id.recharge_right_tab2, "field 'rechargeRightTab2'", RadioButton.class);
        rechargeRightTab2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        // Used as it stands; the field name matches the id string here and is not explained
        // further.
        target.rechargeHite = Utils.findRequiredViewAsType(source, R.id.recharge_hite, "field 'rechargeHite'", TextView.class);
        target.noActivity = Utils.findRequiredViewAsType(source, R.id.no_activity, "field 'noActivity'", TextView.class);
        // A TextView used as a clickable control; its clicks reach the same onViewClicked as the
        // layout and button clicks.
        view = Utils.findRequiredView(source, R.id.easy_recharge, "field 'easyRecharge' and method 'onViewClicked'");
        target.easyRecharge = Utils.castView(view, R.id.easy_recharge, "field 'easyRecharge'", TextView.class);
        easyRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rechargeDialogName = Utils.findRequiredViewAsType(source, R.id.recharge_dialog_name, "field 'rechargeDialogName'", TextView.class);
        // The whole layout container is made clickable, so a tap anywhere inside it that a child
        // does not consume is reported with this layout as the view.
        view = Utils.findRequiredView(source, R.id.recharge_dialog_layout, "field 'rechargeDialogLayout' and method 'onViewClicked'");
        target.rechargeDialogLayout = Utils.castView(view, R.id.recharge_dialog_layout, "field 'rechargeDialogLayout'", LinearLayout.class);
        rechargeDialogLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to shouldPayLayout the widgets are only looked up and typed, and the fragment
        // is expected to fill or show them itself.
        target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", LinearLayout.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        target.modifyPrice = Utils.findRequiredViewAsType(source, R.id.modifyPrice, "field 'modifyPrice'", TextView.class);
        target.modifyPriceLayout = Utils.findRequiredViewAsType(source, R.id.modifyPrice_layout, "field 'modifyPriceLayout'", RelativeLayout.class);
        target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
        // The field name differs from the id here: couponAmt in the layout becomes tvCouponAmt on
        // the fragment, so searches by either name find only one side.
        target.tvCouponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'tvCouponAmt'", TextView.class);
        target.usableBalance = Utils.findRequiredViewAsType(source, R.id.usable_balance, "field 'usableBalance'", TextView.class);
        // Also renamed: the layout id is balance but the fragment field is vipCardBalance, so keep
        // both in step when editing.
        target.vipCardBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'vipCardBalance'", TextView.class);
        target.enabledImageview = Utils.findRequiredViewAsType(source, R.id.enabled_imageview, "field 'enabledImageview'", ImageView.class);
        target.enabledCheckBox = Utils.findRequiredViewAsType(source, R.id.enabled_checkBox, "field 'enabledCheckBox'", AppCompatCheckBox.class);
        target.ordersLayout = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'ordersLayout'", LinearLayout.class);
        target.sureGatheringBtn = Utils.findRequiredViewAsType(source, R.id.sure_gathering_btn, "field 'sureGatheringBtn'", TextView.class);
        target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_Price, "field 'shouldPrice'", TextView.class);
        target.shouldPayLayout = Utils.findRequiredViewAsType(source, R.id.should_pay_layout, "field 'shouldPayLayout'", LinearLayout.class);
        // The gathering container gets a click listener although it is a RelativeLayout holding
        // other views, so its clicks compete with those of children that are clickable themselves.
        view = Utils.findRequiredView(source, R.id.gathering_layout, "field 'gatheringLayout' and method 'onViewClicked'");
        target.gatheringLayout = Utils.castView(view, R.id.gathering_layout, "field 'gatheringLayout'", RelativeLayout.class);
        gatheringLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sureGatherTxt = Utils.findRequiredViewAsType(source, R.id.sure_gather_txt, "field 'sureGatherTxt'", TextView.class);
        target.gatherSucceedTxt = Utils.findRequiredViewAsType(source, R.id.gather_succeed_txt, "field 'gatherSucceedTxt'", TextView.class);
        // The six StateButton bindings that follow all route to onViewClicked; each keeps its view
        // here so its listener can be removed on unbind.
        view = Utils.findRequiredView(source, R.id.print_btn, "field 'printBtn' and method 'onViewClicked'");
        target.printBtn = Utils.castView(view, R.id.print_btn, "field 'printBtn'", StateButton.class);
        printBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.storage_btn, "field 'storageBtn' and method 'onViewClicked'");
        target.storageBtn = Utils.castView(view, R.id.storage_btn, "field 'storageBtn'", StateButton.class);
        storageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ordier_list_btn, "field 'ordierListBtn' and method 'onViewClicked'");
        target.ordierListBtn = Utils.castView(view, R.id.ordier_list_btn, "field 'ordierListBtn'", StateButton.class);
        ordierListBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ordier_details_btn, "field 'ordierDetailsBtn' and method 'onViewClicked'");
        target.ordierDetailsBtn = Utils.castView(view, R.id.ordier_details_btn, "field 'ordierDetailsBtn'", StateButton.class);
        ordierDetailsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the other action buttons; the id spelling is used exactly as the layout
        // declares it.
        view = Utils.findRequiredView(source, R.id.place_order_btn, "field 'placeOrderBtn' and method 'onViewClicked'");
        target.placeOrderBtn = Utils.castView(view, R.id.place_order_btn, "field 'placeOrderBtn'", StateButton.class);
        placeOrderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_factory_btn, "field 'enterFactoryBtn' and method 'onViewClicked'");
        target.enterFactoryBtn = Utils.castView(view, R.id.enter_factory_btn, "field 'enterFactoryBtn'", StateButton.class);
        enterFactoryBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A container bound for the fragment's own use, with no listener, so it is not kept in
        // this class.
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
        // The four order detail tabs are RelativeLayouts made clickable, each bound in turn with
        // its own debounced listener to onViewClicked.
        view = Utils.findRequiredView(source, R.id.order_detail_tab1, "field 'orderDetailTab1' and method 'onViewClicked'");
        target.orderDetailTab1 = Utils.castView(view, R.id.order_detail_tab1, "field 'orderDetailTab1'", RelativeLayout.class);
        orderDetailTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab2, "field 'orderDetailTab2' and method 'onViewClicked'");
        target.orderDetailTab2 = Utils.castView(view, R.id.order_detail_tab2, "field 'orderDetailTab2'", RelativeLayout.class);
        orderDetailTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab3, "field 'orderDetailTab3' and method 'onViewClicked'");
        target.orderDetailTab3 = Utils.castView(view, R.id.order_detail_tab3, "field 'orderDetailTab3'", RelativeLayout.class);
        orderDetailTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab4, "field 'orderDetailTab4' and method 'onViewClicked'");
        target.orderDetailTab4 = Utils.castView(view, R.id.order_detail_tab4, "field 'orderDetailTab4'", RelativeLayout.class);
        orderDetailTab4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Payment containers the fragment can show or hide; none of them gets a listener, so
        // unbind() only nulls the fragment's field for them.
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
        target.payTypeTwo = Utils.findRequiredViewAsType(source, R.id.pay_type_two, "field 'payTypeTwo'", LinearLayout.class);
        target.paySucceedLayout = Utils.findRequiredViewAsType(source, R.id.pay_succeed_layout, "field 'paySucceedLayout'", RelativeLayout.class);
        // Typed as the app's own HideLinearLayout, so castView fails at bind time if the layout
        // declares a different class for this id.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", HideLinearLayout.class);
        // Another renamed pair: usable_balance_msg binds to tvBalancePay and usable_balance_two to
        // tvUsableBalance on the next line.
        target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.usable_balance_msg, "field 'tvBalancePay'", TextView.class);
        target.tvUsableBalance = Utils.findRequiredViewAsType(source, R.id.usable_balance_two, "field 'tvUsableBalance'", TextView.class);
        target.preferentialBalance = Utils.findRequiredViewAsType(source, R.id.preferential_balance, "field 'preferentialBalance'", TextView.class);
        target.preferentialPayRatio = Utils.findRequiredViewAsType(source, R.id.preferential_payRatio, "field 'preferentialPayRatio'", TextView.class);
        target.clothLayout = Utils.findRequiredViewAsType(source, R.id.cloth_layout, "field 'clothLayout'", LinearLayout.class);
        target.rechargeDialogMore = Utils.findRequiredViewAsType(source, R.id.recharge_dialog_more, "field 'rechargeDialogMore'", TextView.class);
        // The coupon row is clickable as a whole, while its amount text is bound earlier as
        // tvCouponAmt without a listener.
        view = Utils.findRequiredView(source, R.id.couponAmt_layout, "field 'couponAmtLayout' and method 'onViewClicked'");
        target.couponAmtLayout = Utils.castView(view, R.id.couponAmt_layout, "field 'couponAmtLayout'", LinearLayout.class);
        couponAmtLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id pay_type_one becomes vipCardBalanceLayout, while pay_type_two keeps the name
        // payTypeTwo earlier.
        target.vipCardBalanceLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_one, "field 'vipCardBalanceLayout'", LinearLayout.class);
        // The check box is bound without a listener, and its surrounding layout below takes the
        // click; the fragment sees the layout as the clicked view, not the box.
        target.balanceRadioButton = Utils.findRequiredViewAsType(source, R.id.balance_radio_button, "field 'balanceRadioButton'", AppCompatCheckBox.class);
        target.balanceShouldPice = Utils.findRequiredViewAsType(source, R.id.balance_should_pice, "field 'balanceShouldPice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.balance_radio_layout, "field 'balanceRadioLayout' and method 'onViewClicked'");
        target.balanceRadioLayout = Utils.castView(view, R.id.balance_radio_layout, "field 'balanceRadioLayout'", LinearLayout.class);
        balanceRadioLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.preferentialMsg = Utils.findRequiredViewAsType(source, R.id.preferential_msg, "field 'preferentialMsg'", TextView.class);
        // As with the balance option, the preferential check box has no listener of its own, so
        // the fragment changes it in response to layout clicks.
        target.preferentialRadioButton = Utils.findRequiredViewAsType(source, R.id.preferential_radio_button, "field 'preferentialRadioButton'", AppCompatCheckBox.class);
        target.preferentialShouldPice = Utils.findRequiredViewAsType(source, R.id.preferential_should_pice, "field 'preferentialShouldPice'", TextView.class);
        // The last binding; since lookups run in order, a failure at any earlier id leaves this
        // and the listeners after it unset.
        view = Utils.findRequiredView(source, R.id.preferential_radio_layout, "field 'preferentialRadioLayout' and method 'onViewClicked'");
        target.preferentialRadioLayout = Utils.castView(view, R.id.preferential_radio_layout, "field 'preferentialRadioLayout'", LinearLayout.class);
        preferentialRadioLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through, because it is the only place that detaches
     * the listeners and clears the fragment's fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can be cleared through it after this.target is set to
        // null.
        GatheringFragment target = this.target;
        // Guards against a second release: after the first call target is null, so calling again
        // throws rather than clearing fields that may belong to a newer binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even if a later line throws, the binding already
        // counts as released.
        this.target = null;

        // Nulling each field lets the fragment outlive its view hierarchy without holding these
        // widgets; code that reads them after unbind will see null.
        target.backLayout = null;
        target.userInfoToolbar = null;
        target.rechargeName = null;
        target.rechargeBalance = null;
        target.rechargeRightTab1 = null;
        target.rechargeRightTab2 = null;
        target.rechargeHite = null;
        target.noActivity = null;
        target.easyRecharge = null;
        target.rechargeDialogName = null;
        target.rechargeDialogLayout = null;
        target.rechargeLayout = null;
        target.orderPrice = null;
        target.carriage = null;
        target.textView6 = null;
        target.modifyPrice = null;
        target.modifyPriceLayout = null;
        target.paymentPrice = null;
        target.tvCouponAmt = null;
        target.usableBalance = null;
        target.vipCardBalance = null;
        target.enabledImageview = null;
        target.enabledCheckBox = null;
        target.ordersLayout = null;
        target.sureGatheringBtn = null;
        target.shouldPrice = null;
        target.shouldPayLayout = null;
        target.gatheringLayout = null;
        target.sureGatherTxt = null;
        target.gatherSucceedTxt = null;
        target.printBtn = null;
        target.storageBtn = null;
        target.ordierListBtn = null;
        target.ordierDetailsBtn = null;
        target.placeOrderBtn = null;
        target.enterFactoryBtn = null;
        target.buttonLayout = null;
        target.orderDetailTab1 = null;
        target.orderDetailTab2 = null;
        target.orderDetailTab3 = null;
        target.orderDetailTab4 = null;
        target.payLayout = null;
        target.payTypeTwo = null;
        target.paySucceedLayout = null;
        target.frameLayout = null;
        target.tvBalancePay = null;
        target.tvUsableBalance = null;
        target.preferentialBalance = null;
        target.preferentialPayRatio = null;
        target.clothLayout = null;
        target.rechargeDialogMore = null;
        target.couponAmtLayout = null;
        target.vipCardBalanceLayout = null;
        target.balanceRadioButton = null;
        target.balanceShouldPice = null;
        target.balanceRadioLayout = null;
        target.preferentialMsg = null;
        target.preferentialRadioButton = null;
        target.preferentialShouldPice = null;
        target.preferentialRadioLayout = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the fragment, so the view no longer keeps the fragment reachable.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        ((CompoundButton) rechargeRightTab1View).setOnCheckedChangeListener(null);
        // The check listener was removed through the same CompoundButton cast used to set it; a
        // plain setOnClickListener(null) would not detach it.
        rechargeRightTab1View = null;
        ((CompoundButton) rechargeRightTab2View).setOnCheckedChangeListener(null);
        rechargeRightTab2View = null;
        // Each view is detached and then its reference here cleared, in the same order the
        // constructor attached them.
        easyRechargeView.setOnClickListener(null);
        easyRechargeView = null;
        rechargeDialogLayoutView.setOnClickListener(null);
        rechargeDialogLayoutView = null;
        gatheringLayoutView.setOnClickListener(null);
        gatheringLayoutView = null;
        printBtnView.setOnClickListener(null);
        printBtnView = null;
        storageBtnView.setOnClickListener(null);
        storageBtnView = null;
        ordierListBtnView.setOnClickListener(null);
        ordierListBtnView = null;
        ordierDetailsBtnView.setOnClickListener(null);
        ordierDetailsBtnView = null;
        placeOrderBtnView.setOnClickListener(null);
        placeOrderBtnView = null;
        enterFactoryBtnView.setOnClickListener(null);
        enterFactoryBtnView = null;
        // The four tab layouts are released one by one, mirroring their one-by-one binding in the
        // constructor.
        orderDetailTab1View.setOnClickListener(null);
        orderDetailTab1View = null;
        orderDetailTab2View.setOnClickListener(null);
        orderDetailTab2View = null;
        orderDetailTab3View.setOnClickListener(null);
        orderDetailTab3View = null;
        orderDetailTab4View.setOnClickListener(null);
        orderDetailTab4View = null;
        // Any view added to the constructor with a listener needs a matching pair here, or its
        // listener stays attached after unbind.
        couponAmtLayoutView.setOnClickListener(null);
        couponAmtLayoutView = null;
        balanceRadioLayoutView.setOnClickListener(null);
        balanceRadioLayoutView = null;
        // After this, every listener set in the constructor has been removed and every kept
        // reference cleared.
        preferentialRadioLayoutView.setOnClickListener(null);
        preferentialRadioLayoutView = null;
    }
}
