/*
 * Looks up the clothing-details screen's views inside a given root view and assigns them to fields
 * of ClothingDetailsFragment. Five views (backLayout, isStockOut, isStockRework,
 * rightOrdersDetailExceptionBtn and orderNoLayout) send taps to the fragment's onViewClicked. Five
 * radio buttons send checked-state changes to its OnCheckedChanged. Every other view only fills a
 * field. unbind reverses all of this and must be called exactly once, after construction.
 */
package com.zaldelor.cashregister.ui.clothinQuery;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ShapedImageView;

public class ClothingDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null before anything else, so a null value means the
     * bindings are already cleared.
     */
    private ClothingDetailsFragment target;

    /**
     * The ten view fields that follow keep only the views given a listener. view2131558489,
     * view2131559183, view2131559185, view2131559186 and view2131559179 carry click listeners.
     * view2131559187 through view2131559191 carry checked-change listeners, and unbind needs that
     * split to remove the right kind of listener from each.
     */
    private View view2131558489;

    private View view2131559183;

    private View view2131559185;

    private View view2131559186;

    private View view2131559187;

    private View view2131559188;

    private View view2131559189;

    private View view2131559190;

    private View view2131559191;

    private View view2131559179;

    /**
     * Must run on the main thread, with source as the inflated root holding every id below.
     * Lookups run top to bottom, and the first id that is missing, or that has a view of the wrong
     * class, throws. The description strings appear only in that exception's message.
     */
    @UiThread
    public ClothingDetailsFragment_ViewBinding(final ClothingDetailsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        // backLayout is a TextView, not a Button, yet it gets the same click routing; castView
        // checks only that the view is a TextView.
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", TextView.class);
        view2131558489 = view;
        // The debouncing listener ignores further clicks on any such listener until the main
        // thread has run its posted re-enable step, so a quick double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This handler serves all five click sources, so it must branch on the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.isStockOut, "field 'isStockOut' and method 'onViewClicked'");
        // Lookup and cast are split so the same view can be assigned, given a listener, and stored
        // as a plain View for unbind.
        target.isStockOut = Utils.castView(view, R.id.isStockOut, "field 'isStockOut'", Button.class);
        view2131559183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.isStockRework, "field 'isStockRework' and method 'onViewClicked'");
        target.isStockRework = Utils.castView(view, R.id.isStockRework, "field 'isStockRework'", Button.class);
        view2131559185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_orders_detail_exception_btn, "field 'rightOrdersDetailExceptionBtn' and method 'onViewClicked'");
        target.rightOrdersDetailExceptionBtn = Utils.castView(view, R.id.right_orders_detail_exception_btn, "field 'rightOrdersDetailExceptionBtn'", Button.class);
        view2131559186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tabs use a checked-change listener rather than a click listener. It fires whenever a
        // tab's checked state actually changes, including calls to setChecked from code and a tab
        // being unchecked, not only on user taps.
        view = Utils.findRequiredView(source, R.id.order_detail_tab1, "field 'orderDetailTab1' and method 'OnCheckedChanged'");
        target.orderDetailTab1 = Utils.castView(view, R.id.order_detail_tab1, "field 'orderDetailTab1'", RadioButton.class);
        view2131559187 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p1 carries the new checked state, so the shared handler can tell a tab turning
                // on from one turning off; p0 identifies which of the five tabs changed.
                target.OnCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab2, "field 'orderDetailTab2' and method 'OnCheckedChanged'");
        target.orderDetailTab2 = Utils.castView(view, R.id.order_detail_tab2, "field 'orderDetailTab2'", RadioButton.class);
        view2131559188 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab3, "field 'orderDetailTab3' and method 'OnCheckedChanged'");
        target.orderDetailTab3 = Utils.castView(view, R.id.order_detail_tab3, "field 'orderDetailTab3'", RadioButton.class);
        view2131559189 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab4, "field 'orderDetailTab4' and method 'OnCheckedChanged'");
        target.orderDetailTab4 = Utils.castView(view, R.id.order_detail_tab4, "field 'orderDetailTab4'", RadioButton.class);
        view2131559190 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab5, "field 'orderDetailTab5' and method 'OnCheckedChanged'");
        target.orderDetailTab5 = Utils.castView(view, R.id.order_detail_tab5, "field 'orderDetailTab5'", RadioButton.class);
        view2131559191 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChanged(p0, p1);
            }
        });
        // orderDetailGroup is bound without a listener of its own; only the individual tabs report
        // changes to the fragment.
        target.orderDetailGroup = Utils.findRequiredViewAsType(source, R.id.order_detail_group, "field 'orderDetailGroup'", RadioGroup.class);
        // findRequiredView without a class keeps this field a plain View, so any view class under
        // the id is accepted. The same holds for clothingDetailsView, logisticsView and
        // pictureView.
        target.clothingUseInformationView = Utils.findRequiredView(source, R.id.clothing_use_information_view, "field 'clothingUseInformationView'");
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
        target.factoryName = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
        target.clothingDetailsView = Utils.findRequiredView(source, R.id.clothing_details_view, "field 'clothingDetailsView'");
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'totalTxt'", TextView.class);
        target.txtscanCode = Utils.findRequiredViewAsType(source, R.id.txt_scanCode, "field 'txtscanCode'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
        target.flawDesc = Utils.findRequiredViewAsType(source, R.id.flawDesc, "field 'flawDesc'", TextView.class);
        target.addServiceDesc = Utils.findRequiredViewAsType(source, R.id.addServiceDesc, "field 'addServiceDesc'", TextView.class);
        target.bindCode = Utils.findRequiredViewAsType(source, R.id.bind_code, "field 'bindCode'", TextView.class);
        target.scanCode = Utils.findRequiredViewAsType(source, R.id.scanCode, "field 'scanCode'", TextView.class);
        target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
        target.tranTypeText = Utils.findRequiredViewAsType(source, R.id.tranTypeText, "field 'tranTypeText'", TextView.class);
        target.tranNum = Utils.findRequiredViewAsType(source, R.id.tranNum, "field 'tranNum'", TextView.class);
        // ShapedImageView is the project's own widget; the layout must declare that class, or a
        // subclass, under this id, or the lookup throws.
        target.userInfoIcon = Utils.findRequiredViewAsType(source, R.id.user_info_icon, "field 'userInfoIcon'", ShapedImageView.class);
        target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
        target.userInfoWechatName = Utils.findRequiredViewAsType(source, R.id.user_info_wechat_name, "field 'userInfoWechatName'", TextView.class);
        // wxId, phone and the three verify fields are ImageViews, so their ids must point at image
        // views, not text views.
        target.wxId = Utils.findRequiredViewAsType(source, R.id.wxId, "field 'wxId'", ImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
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
        target.logisticsView = Utils.findRequiredView(source, R.id.logistics_view, "field 'logisticsView'");
        // Both RecyclerViews are only assigned here; their adapters and layout managers are left
        // to the fragment.
        target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_recycler_view, "field 'timeRecyclerView'", RecyclerView.class);
        target.pictureView = Utils.findRequiredView(source, R.id.picture_view, "field 'pictureView'");
        target.iamgeRecyclerView = Utils.findRequiredViewAsType(source, R.id.iamge_recycler_view, "field 'iamgeRecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // Each lookup is independent of the others, so this clickable view can sit among plain
        // field bindings. Its view is still stored in view2131559179 so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.orderNo_layout, "field 'orderNoLayout' and method 'onViewClicked'");
        target.orderNoLayout = Utils.castView(view, R.id.orderNo_layout, "field 'orderNoLayout'", LinearLayout.class);
        view2131559179 = view;
        // Same debounced routing as the other click sources; a tap here also ends in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end, views only fill fields and get no listeners, so none of them is
        // kept for unbind.
        target.clothingStatusText = Utils.findRequiredViewAsType(source, R.id.clothing_statusText, "field 'clothingStatusText'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.picCnt = Utils.findRequiredViewAsType(source, R.id.picCnt, "field 'picCnt'", TextView.class);
        target.orderDetailAccessory = Utils.findRequiredViewAsType(source, R.id.order_detail_accessory, "field 'orderDetailAccessory'", ImageView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.hasRefund = Utils.findRequiredViewAsType(source, R.id.hasRefund, "field 'hasRefund'", TextView.class);
        target.tvUnionName = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tvUnionName'", TextView.class);
        target.tv_tranTypeName = Utils.findRequiredViewAsType(source, R.id.tv_tranTypeName, "field 'tv_tranTypeName'", TextView.class);
        target.tv_storeShelfNo = Utils.findRequiredViewAsType(source, R.id.tv_storeShelfNo, "field 'tv_storeShelfNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClothingDetailsFragment target = this.target;
        // A second unbind finds target null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared up front so this binding object no longer holds the fragment once unbinding
        // starts.
        this.target = null;

        // Nulling every field drops the fragment's references into the old view tree, so that tree
        // can be collected after the fragment's view is destroyed.
        target.backLayout = null;
        target.isStockOut = null;
        target.isStockRework = null;
        target.rightOrdersDetailExceptionBtn = null;
        target.orderDetailTab1 = null;
        target.orderDetailTab2 = null;
        target.orderDetailTab3 = null;
        target.orderDetailTab4 = null;
        target.orderDetailTab5 = null;
        target.orderDetailGroup = null;
        target.clothingUseInformationView = null;
        target.orderNo = null;
        target.storeName = null;
        target.factoryName = null;
        target.clothingDetailsView = null;
        target.totalTxt = null;
        target.txtscanCode = null;
        target.productName = null;
        target.statusText = null;
        target.no = null;
        target.total = null;
        target.serviceName = null;
        target.flawDesc = null;
        target.addServiceDesc = null;
        target.bindCode = null;
        target.scanCode = null;
        target.subtotal = null;
        target.tranTypeText = null;
        target.tranNum = null;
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
        target.logisticsView = null;
        target.timeRecyclerView = null;
        target.pictureView = null;
        target.iamgeRecyclerView = null;
        target.scrollView = null;
        target.orderNoLayout = null;
        target.clothingStatusText = null;
        target.rightImage = null;
        target.picCnt = null;
        target.orderDetailAccessory = null;
        target.sex = null;
        target.hasRefund = null;
        target.tvUnionName = null;
        target.tv_tranTypeName = null;
        target.tv_storeShelfNo = null;

        // Each click listener captures target; removing it from its view stops the view from
        // keeping the fragment reachable, and the stored field is nulled as well.
        view2131558489.setOnClickListener(null);
        view2131558489 = null;
        view2131559183.setOnClickListener(null);
        view2131559183 = null;
        view2131559185.setOnClickListener(null);
        view2131559185 = null;
        view2131559186.setOnClickListener(null);
        view2131559186 = null;
        ((CompoundButton) view2131559187).setOnCheckedChangeListener(null);
        view2131559187 = null;
        ((CompoundButton) view2131559188).setOnCheckedChangeListener(null);
        view2131559188 = null;
        ((CompoundButton) view2131559189).setOnCheckedChangeListener(null);
        view2131559189 = null;
        ((CompoundButton) view2131559190).setOnCheckedChangeListener(null);
        view2131559190 = null;
        ((CompoundButton) view2131559191).setOnCheckedChangeListener(null);
        view2131559191 = null;
        // orderNoLayout's click listener is removed last, matching the order in which the view was
        // stored during binding.
        view2131559179.setOnClickListener(null);
        view2131559179 = null;
    }
}
