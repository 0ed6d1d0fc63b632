/*
 * Connects a UserInfoFragment to the views of an inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id under source, checks its widget class, and stores
 * it in a field of the fragment. For the tappable views it also installs a debounced click
 * listener that hands the tapped view to the fragment's onViewClicked. Those tappable views are
 * kept in this object's own fields, because unbind needs them to remove the listeners after it has
 * cleared the fragment's fields. Construction must come first, and unbind may run only once; a
 * second call throws.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ShapedImageView;

/**
 * Implementing Unbinder lets whoever holds this object release every binding through that
 * interface alone, without knowing this concrete class.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is non-null from construction until unbind, and unbind
   * uses null here as the marker for a repeated call.
   */
  private UserInfoFragment target;

  /**
   * This field and the ten like it below each keep one view that got a click listener, so unbind
   * can call setOnClickListener(null) on it; there is one per listener installed in the
   * constructor.
   */
  private View view2131755742;

  private View view2131756056;

  private View view2131755793;

  private View view2131756058;

  private View view2131756060;

  private View view2131756061;

  private View view2131756064;

  private View view2131756065;

  private View view2131756053;

  private View view2131756067;

  private View view2131755328;

  /**
   * Must run on the main thread, since it reads views and sets listeners. Every lookup is
   * required: if an id is absent from source, or the view is not of the named class, Butterknife's
   * Utils throws an exception whose text includes the quoted description. A layout change
   * therefore breaks binding here, at construction, rather than later as a null field.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    // The parameter is final because each anonymous listener below captures it, so every listener
    // keeps the fragment reachable until unbind removes that listener.
    this.target = target;

    // One local is reused for each clickable view: it is looked up untyped first so the same
    // object can be both cast into the fragment's field and kept here for listener removal.
    View view;
    // The description names both the field and the handler because this one view serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131755742 = view;
    // Butterknife's debouncing listener drops any click that arrives before a reset it posts to
    // the main thread after the first click. That state is shared across all such listeners, so
    // two quick taps on different views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked with the tapped view, so that method
        // can tell the sources apart only from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views go straight into typed fields with no listener and no copy kept here,
    // which is why unbind clears them only on the fragment.
    target.userInfoIcon = Utils.findRequiredViewAsType(source, R.id.user_info_icon, "field 'userInfoIcon'", ShapedImageView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
    target.userInfoWechatName = Utils.findRequiredViewAsType(source, R.id.user_info_wechat_name, "field 'userInfoWechatName'", TextView.class);
    target.wxId = Utils.findRequiredViewAsType(source, R.id.wxId, "field 'wxId'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.verifyAndriod = Utils.findRequiredViewAsType(source, R.id.verifyAndriod, "field 'verifyAndriod'", ImageView.class);
    target.verifyIos = Utils.findRequiredViewAsType(source, R.id.verifyIos, "field 'verifyIos'", ImageView.class);
    target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.verifyPhone, "field 'verifyPhone'", ImageView.class);
    target.userInfoSubscribe = Utils.findRequiredViewAsType(source, R.id.user_info_subscribe, "field 'userInfoSubscribe'", TextView.class);
    target.userInfoBalance = Utils.findRequiredViewAsType(source, R.id.user_info_balance, "field 'userInfoBalance'", TextView.class);
    target.userInfoCredits = Utils.findRequiredViewAsType(source, R.id.user_info_credits, "field 'userInfoCredits'", TextView.class);
    target.userInfoCoupons = Utils.findRequiredViewAsType(source, R.id.user_info_coupons, "field 'userInfoCoupons'", TextView.class);
    // Same pattern as the back layout: typed field on the fragment, view retained here, and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.user_info_coupons_layout, "field 'userInfoCouponsLayout' and method 'onViewClicked'");
    target.userInfoCouponsLayout = Utils.castView(view, R.id.user_info_coupons_layout, "field 'userInfoCouponsLayout'", LinearLayout.class);
    view2131755793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPhoneAccount = Utils.findRequiredViewAsType(source, R.id.user_info_phone_account, "field 'userInfoPhoneAccount'", TextView.class);
    target.userInfoPhoneIsBind = Utils.findRequiredViewAsType(source, R.id.user_info_phone_is_bind, "field 'userInfoPhoneIsBind'", ImageView.class);
    target.userInfoVipCardNo = Utils.findRequiredViewAsType(source, R.id.user_info_vip_card_no, "field 'userInfoVipCardNo'", TextView.class);
    target.userInfoVipCardIsBind = Utils.findRequiredViewAsType(source, R.id.user_info_vip_card_is_bind, "field 'userInfoVipCardIsBind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part3_vip_layout, "field 'userInfoPart3VipLayout' and method 'onViewClicked'");
    target.userInfoPart3VipLayout = Utils.castView(view, R.id.user_info_part3_vip_layout, "field 'userInfoPart3VipLayout'", LinearLayout.class);
    view2131756056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart4NameTv = Utils.findRequiredViewAsType(source, R.id.user_info_part4_name_tv, "field 'userInfoPart4NameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part4_name_layout, "field 'userInfoPart4NameLayout' and method 'onViewClicked'");
    target.userInfoPart4NameLayout = Utils.castView(view, R.id.user_info_part4_name_layout, "field 'userInfoPart4NameLayout'", LinearLayout.class);
    view2131756058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part4_sex_layout, "field 'userInfoPart4SexLayout' and method 'onViewClicked'");
    target.userInfoPart4SexLayout = Utils.castView(view, R.id.user_info_part4_sex_layout, "field 'userInfoPart4SexLayout'", LinearLayout.class);
    view2131756060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart4BirthTv = Utils.findRequiredViewAsType(source, R.id.user_info_part4_birth_tv, "field 'userInfoPart4BirthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part4_birth_layout, "field 'userInfoPart4BirthLayout' and method 'onViewClicked'");
    target.userInfoPart4BirthLayout = Utils.castView(view, R.id.user_info_part4_birth_layout, "field 'userInfoPart4BirthLayout'", LinearLayout.class);
    view2131756061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart5VipLevelsTv = Utils.findRequiredViewAsType(source, R.id.user_info_part5_vip_levels_tv, "field 'userInfoPart5VipLevelsTv'", TextView.class);
    target.userInfoPart5VipDiscount = Utils.findRequiredViewAsType(source, R.id.user_info_part5_vip_discount, "field 'userInfoPart5VipDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part5_vip_levels_layout, "field 'userInfoPart5VipLevelsLayout' and method 'onViewClicked'");
    target.userInfoPart5VipLevelsLayout = Utils.castView(view, R.id.user_info_part5_vip_levels_layout, "field 'userInfoPart5VipLevelsLayout'", LinearLayout.class);
    view2131756064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart5GroupTv = Utils.findRequiredViewAsType(source, R.id.user_info_part5_group_tv, "field 'userInfoPart5GroupTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part5_group_layout, "field 'userInfoPart5GroupLayout' and method 'onViewClicked'");
    target.userInfoPart5GroupLayout = Utils.castView(view, R.id.user_info_part5_group_layout, "field 'userInfoPart5GroupLayout'", LinearLayout.class);
    view2131756065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPart6Tag1 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag1, "field 'userInfoPart6Tag1'", TextView.class);
    target.userInfoPart6Tag2 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag2, "field 'userInfoPart6Tag2'", TextView.class);
    target.userInfoPart6Tag3 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag3, "field 'userInfoPart6Tag3'", TextView.class);
    target.userInfoPart4AgeTv = Utils.findRequiredViewAsType(source, R.id.user_info_part4_age_tv, "field 'userInfoPart4AgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_part6_tag_layout, "field 'userInfoPart6TagLayout' and method 'onViewClicked'");
    target.userInfoPart6TagLayout = Utils.castView(view, R.id.user_info_part6_tag_layout, "field 'userInfoPart6TagLayout'", LinearLayout.class);
    view2131756067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right container is typed FrameLayout, so the layout must declare that class or a
    // subclass for this id, or the cast check throws.
    target.userInfoRightContainer = Utils.findRequiredViewAsType(source, R.id.user_info_right_container, "field 'userInfoRightContainer'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_orders_btn, "field 'ordersBtn' and method 'onViewClicked'");
    target.ordersBtn = Utils.castView(view, R.id.btn_orders_btn, "field 'ordersBtn'", Button.class);
    view2131756053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnionName = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tvUnionName'", TextView.class);
    // This view is bound for its click only and has no fragment field, so its only trace is
    // view2131755328, and unbind has nothing to null on the fragment for it.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    view2131755328 = view;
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
    // Reading the fragment into a local and clearing this.target before anything else makes a
    // second unbind fail at once with IllegalStateException instead of working on fields already
    // released.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the fragment outlive its views without holding them; any
    // fragment code that reads these fields afterwards sees null.
    target.backLayout = null;
    target.userInfoIcon = null;
    target.userInfoName = null;
    target.userInfoWechatName = null;
    target.wxId = null;
    target.phone = null;
    target.verifyAndriod = null;
    target.verifyIos = null;
    target.verifyPhone = null;
    target.userInfoSubscribe = null;
    target.userInfoBalance = null;
    target.userInfoCredits = null;
    target.userInfoCoupons = null;
    target.userInfoCouponsLayout = null;
    target.userInfoPhoneAccount = null;
    target.userInfoPhoneIsBind = null;
    target.userInfoVipCardNo = null;
    target.userInfoVipCardIsBind = null;
    target.userInfoPart3VipLayout = null;
    target.userInfoPart4NameTv = null;
    target.userInfoPart4NameLayout = null;
    target.sex = null;
    target.userInfoPart4SexLayout = null;
    target.userInfoPart4BirthTv = null;
    target.userInfoPart4BirthLayout = null;
    target.userInfoPart5VipLevelsTv = null;
    target.userInfoPart5VipDiscount = null;
    target.userInfoPart5VipLevelsLayout = null;
    target.userInfoPart5GroupTv = null;
    target.userInfoPart5GroupLayout = null;
    target.userInfoPart6Tag1 = null;
    target.userInfoPart6Tag2 = null;
    target.userInfoPart6Tag3 = null;
    target.userInfoPart4AgeTv = null;
    target.userInfoPart6TagLayout = null;
    target.userInfoRightContainer = null;
    target.toolbarTitle = null;
    target.ordersBtn = null;
    target.tvUnionName = null;

    // Removing each listener drops the anonymous object that captures the fragment, so the views
    // no longer keep it reachable. Each field is then nulled so this binding lets go of the view
    // as well. These calls expect the constructor to have completed, since every field is
    // dereferenced without a check.
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131755793.setOnClickListener(null);
    view2131755793 = null;
    view2131756056.setOnClickListener(null);
    view2131756056 = null;
    view2131756058.setOnClickListener(null);
    view2131756058 = null;
    view2131756060.setOnClickListener(null);
    view2131756060 = null;
    view2131756061.setOnClickListener(null);
    view2131756061 = null;
    view2131756064.setOnClickListener(null);
    view2131756064 = null;
    view2131756065.setOnClickListener(null);
    view2131756065 = null;
    view2131756067.setOnClickListener(null);
    view2131756067 = null;
    view2131756053.setOnClickListener(null);
    view2131756053 = null;
    view2131755328.setOnClickListener(null);
    view2131755328 = null;
  }
}
