/*
 * Binds the views of an order-creation fragment's layout to fields on
 * CreateOrdersUserInfoRightFragment and attaches its event handlers. The constructor looks up each
 * id under the given root view, stores the view in the fragment's field and, for interactive
 * views, installs a listener. Every click listener forwards to the fragment's onViewClicked and
 * every check listener to onChekChanged. Views that receive a listener are also kept in this
 * binding's own fields so that unbind can detach the listeners later. unbind must be called at
 * most once, after the constructor.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * One instance serves one fragment and one inflated view tree, and it becomes unusable after
 * unbind.
 */
public class CreateOrdersUserInfoRightFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects a
     * second call.
     */
    private CreateOrdersUserInfoRightFragment target;

    /**
     * Each of these fields holds a view that received a listener, so unbind can remove that
     * listener. Views bound without a handler, such as the remark EditTexts, are not kept here.
     */
    private View view2131755619;
    private View view2131755624;
    private View view2131755625;
    private View view2131755640;
    private View view2131755620;
    private View view2131755621;
    private View view2131755630;
    private View view2131755637;
    private View view2131755638;
    private View view2131755636;
    private View view2131755622;
    private View view2131755500;
    private View view2131755629;
    private View view2131755635;
    private View view2131755642;
    private View view2131755643;

    /**
     * Must run on the UI thread because it touches views and sets listeners. source is the root of
     * the inflated layout. If an id is missing, findRequiredView fails, and the quoted description
     * names the field and method for that error.
     */
    @UiThread
    public CreateOrdersUserInfoRightFragment_ViewBinding(final CreateOrdersUserInfoRightFragment target,
                                                         View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
        view2131755619 = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap produces one onViewClicked call. The enabled flag is
        // shared by all such listeners, so a tap on another bound view in the same instant is
        // dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All click handlers in this class call the same method, so onViewClicked must
                // tell the views apart by p0, normally by its id. The anonymous class captures
                // target, which is why unbind later detaches it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_right_bt1, "field 'mRightBt1' and method 'onViewClicked'");
        target.mRightBt1 = Utils.castView(view, R.id.user_info_right_bt1, "field 'mRightBt1'", Button.class);
        view2131755624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_right_bt2, "field 'mRightBt2' and method 'onViewClicked'");
        target.mRightBt2 = Utils.castView(view, R.id.user_info_right_bt2, "field 'mRightBt2'", Button.class);
        view2131755625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only need a field, so findRequiredViewAsType does the lookup and the type
        // check in one call and nothing is stored in this class.
        target.mPickUpTime = Utils.findRequiredViewAsType(source, R.id.user_info_pick_up_time, "field 'mPickUpTime'", LinearLayout.class);
        target.mUserRemarkEt = Utils.findRequiredViewAsType(source, R.id.user_info_user_remark_et, "field 'mUserRemarkEt'", EditText.class);
        target.mAdminRemarkEt = Utils.findRequiredViewAsType(source, R.id.user_info_admin_remark_et, "field 'mAdminRemarkEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_bt3, "field 'mRightBt3' and method 'onViewClicked'");
        target.mRightBt3 = Utils.castView(view, R.id.user_info_right_bt3, "field 'mRightBt3'", Button.class);
        view2131755640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDeliveryTime = Utils.findRequiredViewAsType(source, R.id.user_info_delivery_time, "field 'mDeliveryTime'", LinearLayout.class);
        target.fragmentCreateOrdersUserInfoRightToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_user_info_right_toolbar, "field 'fragmentCreateOrdersUserInfoRightToolbar'", Toolbar.class);
        // The radio tabs use a checked-change listener instead of a click listener, so
        // onChekChanged runs when a tab is checked and also when it is unchecked. The handler must
        // read p1 to know the new state.
        view = Utils.findRequiredView(source, R.id.user_info_right_tab1, "field 'userInfoRightTab1' and method 'onChekChanged'");
        target.userInfoRightTab1 = Utils.castView(view, R.id.user_info_right_tab1, "field 'userInfoRightTab1'", RadioButton.class);
        view2131755620 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p0 is the button whose state changed and p1 is its new checked state, passed
                // through unchanged.
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_right_tab2, "field 'userInfoRightTab2' and method 'onChekChanged'");
        target.userInfoRightTab2 = Utils.castView(view, R.id.user_info_right_tab2, "field 'userInfoRightTab2'", RadioButton.class);
        view2131755621 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        target.pickupRegionalDesc = Utils.findRequiredViewAsType(source, R.id.pickup_regionalDesc, "field 'pickupRegionalDesc'", TextView.class);
        target.pickupDetail = Utils.findRequiredViewAsType(source, R.id.pickup_detail, "field 'pickupDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pickup_add_address_layout, "field 'pickupAddAddressLayout' and method 'onViewClicked'");
        target.pickupAddAddressLayout = Utils.castView(view, R.id.pickup_add_address_layout, "field 'pickupAddAddressLayout'", LinearLayout.class);
        view2131755630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // pickupAddressLayout is bound as a plain field with no click handler, unlike
        // sendAddressLayout further down.
        target.pickupAddressLayout = Utils.findRequiredViewAsType(source, R.id.pickup_address_layout, "field 'pickupAddressLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_tab5, "field 'userInfoRightTab5' and method 'onChekChanged'");
        target.userInfoRightTab5 = Utils.castView(view, R.id.user_info_right_tab5, "field 'userInfoRightTab5'", RadioButton.class);
        view2131755637 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_right_tab6, "field 'userInfoRightTab6' and method 'onChekChanged'");
        target.userInfoRightTab6 = Utils.castView(view, R.id.user_info_right_tab6, "field 'userInfoRightTab6'", RadioButton.class);
        view2131755638 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        target.sendRegionalDesc = Utils.findRequiredViewAsType(source, R.id.send_regionalDesc, "field 'sendRegionalDesc'", TextView.class);
        target.sendDetail = Utils.findRequiredViewAsType(source, R.id.send_detail, "field 'sendDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_tab4, "field 'userInfoRightTab4' and method 'onChekChanged'");
        target.userInfoRightTab4 = Utils.castView(view, R.id.user_info_right_tab4, "field 'userInfoRightTab4'", RadioButton.class);
        view2131755636 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
        // castView checks that the id refers to a StateImageView and fails with the quoted
        // description otherwise.
        target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", StateImageView.class);
        view2131755622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // count is the EditText placed between the subtract and add buttons. The binding attaches
        // no text listener to it, so any change to its value happens in the fragment's code.
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateImageView.class);
        view2131755500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.takeMag = Utils.findRequiredViewAsType(source, R.id.take_mag, "field 'takeMag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_add_address_layout, "field 'userInfoRightAddAddressLayout' and method 'onViewClicked'");
        target.userInfoRightAddAddressLayout = Utils.castView(view, R.id.user_info_right_add_address_layout, "field 'userInfoRightAddAddressLayout'", LinearLayout.class);
        view2131755629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_right_tab3, "field 'userInfoRightTab3' and method 'onChekChanged'");
        target.userInfoRightTab3 = Utils.castView(view, R.id.user_info_right_tab3, "field 'userInfoRightTab3'", RadioButton.class);
        view2131755635 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_add_address_layout, "field 'sendAddAddressLayout' and method 'onViewClicked'");
        target.sendAddAddressLayout = Utils.castView(view, R.id.send_add_address_layout, "field 'sendAddAddressLayout'", LinearLayout.class);
        view2131755642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both send address layouts share onViewClicked with the buttons, so that method must
        // separate them by id.
        view = Utils.findRequiredView(source, R.id.send_address_layout, "field 'sendAddressLayout' and method 'onViewClicked'");
        target.sendAddressLayout = Utils.castView(view, R.id.send_address_layout, "field 'sendAddressLayout'", LinearLayout.class);
        view2131755643 = view;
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
        CreateOrdersUserInfoRightFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a second call takes the exception path even
        // if the first call is still running.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the destroyed view tree.
        // After this point the fragment must not read these fields until a new binding is created.
        target.mSubmitBtn = null;
        target.mRightBt1 = null;
        target.mRightBt2 = null;
        target.mPickUpTime = null;
        target.mUserRemarkEt = null;
        target.mAdminRemarkEt = null;
        target.mRightBt3 = null;
        target.mDeliveryTime = null;
        target.fragmentCreateOrdersUserInfoRightToolbar = null;
        target.userInfoRightTab1 = null;
        target.userInfoRightTab2 = null;
        target.pickupRegionalDesc = null;
        target.pickupDetail = null;
        target.pickupAddAddressLayout = null;
        target.pickupAddressLayout = null;
        target.userInfoRightTab5 = null;
        target.userInfoRightTab6 = null;
        target.sendRegionalDesc = null;
        target.sendDetail = null;
        target.userInfoRightTab4 = null;
        target.subtractBtn = null;
        target.count = null;
        target.addBtn = null;
        target.takeMag = null;
        target.userInfoRightAddAddressLayout = null;
        target.textView2 = null;
        target.userInfoRightTab3 = null;
        target.sendMsg = null;
        target.sendAddAddressLayout = null;
        target.sendAddressLayout = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the fragment, and a view that outlives the fragment would otherwise
        // keep the fragment reachable. The order follows the constructor's binding order.
        view2131755619.setOnClickListener(null);
        view2131755619 = null;
        view2131755624.setOnClickListener(null);
        view2131755624 = null;
        view2131755625.setOnClickListener(null);
        view2131755625 = null;
        view2131755640.setOnClickListener(null);
        view2131755640 = null;
        ((CompoundButton) view2131755620).setOnCheckedChangeListener(null);
        view2131755620 = null;
        ((CompoundButton) view2131755621).setOnCheckedChangeListener(null);
        view2131755621 = null;
        view2131755630.setOnClickListener(null);
        view2131755630 = null;
        ((CompoundButton) view2131755637).setOnCheckedChangeListener(null);
        view2131755637 = null;
        ((CompoundButton) view2131755638).setOnCheckedChangeListener(null);
        view2131755638 = null;
        ((CompoundButton) view2131755636).setOnCheckedChangeListener(null);
        view2131755636 = null;
        view2131755622.setOnClickListener(null);
        view2131755622 = null;
        view2131755500.setOnClickListener(null);
        view2131755500 = null;
        view2131755629.setOnClickListener(null);
        view2131755629 = null;
        ((CompoundButton) view2131755635).setOnCheckedChangeListener(null);
        view2131755635 = null;
        view2131755642.setOnClickListener(null);
        view2131755642 = null;
        view2131755643.setOnClickListener(null);
        view2131755643 = null;
    }
}
