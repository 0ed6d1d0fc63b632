/*
 * Shows and edits one customer's profile: name, sex, birthday, group, tags, coupons, balance,
 * points and membership card, on a page whose right-hand panel depends on the caller. onCreate
 * reads the arguments, initView asks the presenter for the user, and the presenter's
 * userInfoSucceed callback fills the views through fillUserData. Clicks open dialogs or start
 * other fragments, and those dialogs answer by posting UserInfoEvent messages. onEvent turns each
 * message into a presenter update, and the presenter's success or failure callbacks then correct
 * the views. Card reads arrive as MembershipCardEvent messages, which are acted on only while the
 * page is visible.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.ChooseTag;
import com.zaldelor.cashregister.bean.ClientGroupingBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.dialog.BindingDialogFragment;
import com.zaldelor.cashregister.dialog.ChooseTagDialogFragment;
import com.zaldelor.cashregister.dialog.ClientGroupingDialogFragment;
import com.zaldelor.cashregister.dialog.CouponsDialogFragment;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.dialog.EditNameDialogFragment;
import com.zaldelor.cashregister.dialog.EditSexDialogFragment;
import com.zaldelor.cashregister.dialog.VipCardDialogFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.UserInfoPesenter;
import com.zaldelor.cashregister.rfid.MembershipCardHelper;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingDetailsFragment;
import com.zaldelor.cashregister.ui.pickClothing.PickClothingUserInfoRightFragment;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;
import com.zaldelor.cashregister.ui.vipManager.VipDetailsTabFragment;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.ThreadUtils;
import com.zaldelor.cashregister.view.UserInfoView;
import com.zaldelor.cashregister.widget.ShapedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单——查询用户的详情页面
 */
public class UserInfoFragment extends MvpFragment<UserInfoPesenter> implements UserInfoView {


    /**
     * 第一列
     */

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 第二列
     */
    @BindView(R.id.user_info_icon)
    ShapedImageView userInfoIcon;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.user_info_phone_is_bind)
    ImageView userInfoPhoneIsBind;
    @BindView(R.id.user_info_phone_account)
    TextView userInfoPhoneAccount;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.verifyPhone)
    ImageView verifyPhone;
    @BindView(R.id.verifyAndriod)
    ImageView verifyAndriod;
    @BindView(R.id.verifyIos)
    ImageView verifyIos;
    @BindView(R.id.user_info_wechat_name)
    TextView userInfoWechatName;
    @BindView(R.id.wxId)
    ImageView wxId;
    @BindView(R.id.user_info_subscribe)
    TextView userInfoSubscribe;
    /**
     * 第三列
     */

    @BindView(R.id.user_info_vip_card_is_bind)
    ImageView userInfoVipCardIsBind;
    @BindView(R.id.user_info_vip_card_no)
    TextView userInfoVipCardNo;


    /**
     * 第四列
     */
    @BindView(R.id.user_info_part4_name_tv)
    TextView userInfoPart4NameTv;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.user_info_part4_age_tv)
    TextView userInfoPart4AgeTv;
    @BindView(R.id.user_info_part4_birth_tv)
    TextView userInfoPart4BirthTv;

    /**
     * 第五列
     */

    @BindView(R.id.user_info_part5_group_tv)
    TextView userInfoPart5GroupTv;
    @BindView(R.id.user_info_part5_vip_levels_tv)
    TextView userInfoPart5VipLevelsTv;
    @BindView(R.id.user_info_part5_vip_discount)
    TextView userInfoPart5VipDiscount;
    /**
     * 第六列
     */

    @BindView(R.id.user_info_part6_tag1)
    TextView userInfoPart6Tag1;
    @BindView(R.id.user_info_part6_tag2)
    TextView userInfoPart6Tag2;
    @BindView(R.id.user_info_part6_tag3)
    TextView userInfoPart6Tag3;
    @BindView(R.id.user_info_right_container)
    FrameLayout userInfoRightContainer;
    @BindView(R.id.btn_orders_btn)
    Button ordersBtn;

    @BindView(R.id.user_info_coupons_layout)
    LinearLayout userInfoCouponsLayout;

    @BindView(R.id.user_info_coupons)
    TextView userInfoCoupons;
    @BindView(R.id.user_info_part4_sex_layout)
    LinearLayout userInfoPart4SexLayout;
    @BindView(R.id.user_info_part4_name_layout)
    LinearLayout userInfoPart4NameLayout;
    @BindView(R.id.user_info_part4_birth_layout)
    LinearLayout userInfoPart4BirthLayout;
    @BindView(R.id.user_info_part5_vip_levels_layout)
    LinearLayout userInfoPart5VipLevelsLayout;
    @BindView(R.id.user_info_part5_group_layout)
    LinearLayout userInfoPart5GroupLayout;
    @BindView(R.id.user_info_part3_vip_layout)
    LinearLayout userInfoPart3VipLayout;
    @BindView(R.id.user_info_part6_tag_layout)
    LinearLayout userInfoPart6TagLayout;
    @BindView(R.id.user_info_credits)
    TextView userInfoCredits;
    @BindView(R.id.user_info_balance)
    TextView userInfoBalance;
    @BindView(R.id.tv_union_name)
    TextView tvUnionName;


    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Comes from the "param1" argument and is matched in onViewCreated against "create_orders",
     * "pick_clothing" and "vip_details" to choose the right-hand panel.
     */
    private String classType = "";
    /**
     * Comes from the "param3" argument; the toolbar shows it only when the page was opened with a
     * UserBean, and PAYPAGE uses it to build the back label.
     */
    private String title;

    /**
     * Display pattern for the birthday text and the date picker; for example a stored "1990-05-02"
     * is shown as "1990年 05月 02日".
     */
    private String timeType = "yyyy年 MM月 dd日";
    /**
     * Kept so that card events and updateCardSucceed can dismiss the card dialog while it is still
     * on screen.
     */
    private VipCardDialogFragment mVipCardDialog;
    /**
     * Cached recharge options: null until the first query returns, after which the recharge button
     * starts GatheringFragment without asking again.
     */
    private List<RechargeBean> mRechargeList;
    /**
     * Group shown to the group dialog as the current choice; filled by fillUserData, replaced by
     * the dialog's confirm callback, or made the default group on first click.
     */
    private ClientGroupingBean clientGroupingBean;
    /**
     * Card passed to the card dialog; without it the card layout click does nothing.
     */
    private UserInfoBean.UserBean.CardBean mCardBean;
    private String rfidSecret;
    /**
     * Tag list from the last TAG event, read again by updateTagSucceed to redraw the three tag
     * slots.
     */
    private List<ChooseTag.ChooseTaglist> tags;
    /**
     * Cached coupons; while null or empty each coupon click asks the presenter again.
     */
    private ArrayList<Coupons> mCoupons;
    /**
     * Whether the card is bound; it picks the bound or unbound card icon and is passed to the card
     * dialog.
     */
    private boolean binding;
    /**
     * Same card object as mCardBean after fillUserData; the bind, unbind and loss callbacks write
     * the new card number into it.
     */
    private UserInfoBean.UserBean.CardBean cardItem;
    /**
     * All selectable tags, stored by loadAllTagData and read by loadUseTagData when it builds the
     * tag dialog.
     */
    private ArrayList<ChooseTag.ChooseTaglist> tagAllList;
    private TimePickerView pvCustomTime;
    /**
     * Id used by every presenter update; set in initView and refreshed by fillUserData, where an
     * empty id becomes "".
     */
    private String userId = "";
    /**
     * Card secret from the last NFC read; a BING event uses it once and then clears it.
     */
    private String nfcRfidSecret;
    /**
     * Set when the "param2" argument is a UserInfoBean; useIdParam is set otherwise.
     */
    private UserInfoBean userInfoData;
    private UserInfoBean.UserBean useIdParam;

    public UserInfoFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the page from a caller type and a UserInfoBean or UserBean; no title is given, so
     * title reads as "".
     */
    public static UserInfoFragment newInstance(String param1, Serializable userInfoData) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putSerializable("param2", userInfoData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument form, plus a title that is shown in the toolbar when a UserBean is
     * passed.
     */
    public static UserInfoFragment newInstance(String param1, Serializable useParam, String title) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putSerializable("param2", useParam);
        args.putString("param3", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classType = getArguments().getString("param1");
            Serializable mSerializable = getArguments().getSerializable("param2");
            title = getArguments().getString("param3", "");
            // Any "param2" that is not a UserInfoBean is cast to UserBean, so the page works from
            // exactly one of the two fields.
            if (mSerializable instanceof UserInfoBean) {
                userInfoData = (UserInfoBean) mSerializable;
            } else {
                useIdParam = (UserInfoBean.UserBean) mSerializable;
            }
        }

    }

    @Override
    protected UserInfoPesenter createPresenter() {
        return new UserInfoPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_user_info, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    protected void initView() {
        // Both branches read the id from whichever source onCreate filled and start the user
        // query; fillUserData runs later, from userInfoSucceed.
        if (!CheckUtils.isNull(userInfoData)) {
            mvpPresenter.userinfoData(userInfoData.getUser().getInfo().getId());
            userId = userInfoData.getUser().getInfo().getId();
        } else {
            toolbarTitle.setText(title);
            mvpPresenter.userinfoData(useIdParam.getInfo().getId());
            userId = useIdParam.getInfo().getId();
        }
    }

    /**
     * 填充需要显示的数据
     *
     * @param mitem
     */
    private void fillUserData(UserInfoBean.UserBean mitem) {
        // Writes every part of the profile into the views, skipping blocks whose data is absent,
        // and saves mCardBean, cardItem, binding and clientGroupingBean for the click handlers.
        UserInfoBean.UserBean.InfoBeanX useInfo = mitem.getInfo();
        // The union name uses INVISIBLE rather than GONE, so its space in the layout stays when
        // there is no union.
        if (mitem.getUnionInfo() != null) {
            UserInfoBean.UserBean.UnionInfoBean unionInfo = mitem.getUnionInfo();
            tvUnionName.setVisibility(View.VISIBLE);
            tvUnionName.setText(unionInfo.getName());
        }else {
            tvUnionName.setText("");
            tvUnionName.setVisibility(View.INVISIBLE);
        }

        mCardBean = mitem.getCard();
        /**
         * 第二列
         */

        userInfoName.setText(useInfo.getName());
        // Overwrites the id set in initView with the one from the server reply.
        userId = TextUtils.isEmpty(useInfo.getId()) ? "" : useInfo.getId();
        userInfoPhoneAccount.setText(!CheckUtils.isEmpty(useInfo.getPhone()) ? useInfo.getPhone() : "");
        userInfoSubscribe.setVisibility(useInfo.getSubscribe() ? View.VISIBLE : View.GONE);
        // Each badge shows only when CheckUtils.isEmptyNullNumber returns 1 for its field; the
        // phone-bound image falls back to a transparent color instead of hiding.
        wxId.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getWxId()) == 1 ? View.VISIBLE : View.GONE);
        phone.setVisibility(!CheckUtils.isEmpty(useInfo.getPhone()) ? View.VISIBLE : View.GONE);
        verifyPhone.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyPhone()) == 1 ? View.VISIBLE : View.GONE);
        userInfoPhoneIsBind.setImageResource(CheckUtils.isEmptyNullNumber(useInfo.getVerifyPhone()) == 1 ? R.drawable.user_info_phone_bind : R.color.transparent);
        verifyAndriod.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyAndriod()) == 1 ? View.VISIBLE : View.GONE);
        verifyIos.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyIos()) == 1 ? View.VISIBLE : View.GONE);
        userInfoWechatName.setText(CheckUtils.isEmpty(useInfo.getWxNickname()) ? "" : "微信昵称：" + useInfo.getWxNickname());
        ImageUtils.loadImage(_mActivity, useInfo.getHeadimgPath(), userInfoIcon);
        userInfoPart4NameTv.setText(!CheckUtils.isEmpty(useInfo.getName()) ? useInfo.getName() : "");
        // The count is always shown with the "张" suffix; an empty count gives "0张" and a count of
        // "3" gives "3张".
        String couponCnt = CheckUtils.isEmptyString(mitem.getCouponCnt());
        userInfoCoupons.setText(new StringBuilder().append(CheckUtils.isEmpty(couponCnt) ? "0" : couponCnt).append("张").toString());
        /**
         * 用户扩展信息
         */
        UserInfoBean.UserBean.ExtBean extItem = mitem.getExt();
        // Points, balance and birthday are set only when the extension block exists; with no
        // birthday the age and birthday views keep their text.
        if (!CheckUtils.isNull(extItem)) {
            userInfoCredits.setText(extItem.getPoint() + "");
            userInfoBalance.setText("￥" + CheckUtils.isEmptyNumber(extItem.getBalance()));
            try {
                if (!CheckUtils.isEmpty(extItem.getBirthday())) {
                    // The server date is parsed as "yyyy-MM-dd" and shown in timeType; a parse
                    // failure is printed and leaves both views unchanged.
                    Date dataBirthday = MyDateUtils.stringDate(extItem.getBirthday(), "yyyy-MM-dd");
                    String dataString = MyDateUtils.getTime(dataBirthday, timeType);
                    userInfoPart4BirthTv.setText(dataString);
                    userInfoPart4AgeTv.setText(MyDateUtils.getAge(dataBirthday) + "岁");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sex.setText(useInfo.getSex());

        /**
         * 第三列 会员卡信息
         */
        cardItem = mitem.getCard();
        // Level name and discount are read from the card's info block, which must be present
        // whenever a card is.
        if (!CheckUtils.isNull(cardItem)) {
            binding = cardItem.getIsBinding();
            userInfoVipCardNo.setText(CheckUtils.isEmpty(cardItem.getNo()) ? "" : cardItem.getNo());
            userInfoPart5VipLevelsTv.setText(CheckUtils.isEmpty(cardItem.getInfo().getName()) ? "" : cardItem.getInfo().getName());
            userInfoPart5VipDiscount.setText(cardItem.getInfo().getDiscount());
        }


        // Runs even without a card, so the icon follows whatever value binding holds.
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);

        /**
         * 第五列  分组信息
         */
        UserInfoBean.UserBean.GroupBean mUserGroupItem = mitem.getGroup();
        if (mUserGroupItem != null) {
            userInfoPart5GroupTv.setText(CheckUtils.isEmpty(mUserGroupItem.getName()) ? "" : mUserGroupItem.getName());

            clientGroupingBean = new ClientGroupingBean();
            clientGroupingBean.setId(mUserGroupItem.getId());
            // The name is read back from the view, so a null or empty group name is stored as "".
            clientGroupingBean.setName(userInfoPart5GroupTv.getText().toString());
        }

        /**
         * 第六列  标签信息
         */
        List<UserInfoBean.UserBean.TagListBean> mTagData = mitem.getTagList();
        if (!CheckUtils.isEmpty(mTagData)) {
            // At most three slots exist: for 5 tags only the first 3 are shown, and an entry
            // without a user tag leaves its slot as it was.
            int size = mTagData.size() > 3 ? 3 : mTagData.size();
            for (int i = 0; i < size; i++) {
                UserInfoBean.UserBean.TagListBean.UserTagBean mTagitem = mTagData.get(i).getUserTag();
                if (!CheckUtils.isNull(mTagitem)) {
                    switch (i) {
                        case 0:
                            userInfoPart6Tag1.setText(mTagitem.getName());
                            userInfoPart6Tag1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            userInfoPart6Tag2.setText(mTagitem.getName());
                            userInfoPart6Tag2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            userInfoPart6Tag3.setText(mTagitem.getName());
                            userInfoPart6Tag3.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so userId from initView is set; the create-orders panel takes
        // the phone, name and sex text as the views hold them at this point.
        switch (classType) {
            case "create_orders": //创建订单
                if (!CheckUtils.isEmpty(userId)) {
                    replaceLoadRootFragment(R.id.user_info_right_container, CreateOrdersUserInfoRightFragment.newInstance(getText(userInfoPhoneAccount), getText(userInfoName), userId, getText(sex)), false);
                }
                break;
            case "pick_clothing": //查询取衣
                ordersBtn.setVisibility(View.VISIBLE);
                if (!CheckUtils.isNull(userInfoData)) {
                    replaceLoadRootFragment(R.id.user_info_right_container, PickClothingUserInfoRightFragment.newInstance(false, userInfoData.getSearchValue(), userInfoData.getUser().getInfo().getId()), false);
                }
                break;
            case "vip_details": //会员详情
                ordersBtn.setVisibility(View.VISIBLE);
                if (!CheckUtils.isNull(useIdParam)) {
                    replaceLoadRootFragment(R.id.user_info_right_container, VipDetailsTabFragment.newInstance(classType, useIdParam), false);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and then tells the card reader helper to shut down
        // with the view.
        unbinder.unbind();
        MembershipCardHelper.getInstance().onDestroy();
    }


    /**
     * One handler for every clickable row; the shared bundle is used only by the name, sex and
     * card cases.
     */
    @OnClick({R.id.recharge_btn, R.id.back_layout, R.id.user_info_part4_birth_layout,
            R.id.user_info_coupons_layout, R.id.btn_orders_btn,
            R.id.user_info_part3_vip_layout, R.id.user_info_part4_name_layout, R.id.user_info_part4_sex_layout,
            R.id.user_info_part5_group_layout, R.id.user_info_part6_tag_layout})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.recharge_btn: //充值
                // The first click fetches the list and rechargeTableSucceed opens the payment
                // page; later clicks reuse the cached list, passing useIdParam or the
                // UserInfoBean's user.
                if (mRechargeList == null) {
                    mvpPresenter.queryRechargeList(_mActivity);
                } else {
                    start(GatheringFragment.newInstance((ArrayList<RechargeBean>) mRechargeList, CheckUtils.isNull(useIdParam)?userInfoData.getUser():useIdParam));
                }
                break;
            case R.id.back_layout: //返回
                UserInfoEvent.postNoData(UserInfoEvent.Message.CLOSE);
                finish();
                break;
            case R.id.user_info_coupons_layout: //点击优惠券
                // The coupon list is fetched on demand; receiveCouponsData stores it and opens the
                // dialog.
                if (CheckUtils.isEmpty(mCoupons)) {
                    mvpPresenter.couponInfoList(userId);
                } else {
                    showCouponsDialog();
                }

                break;
            case R.id.btn_orders_btn://点击重新创建订单的按钮
                // Replaces whatever panel is loaded with the create-orders panel and hides the
                // button that triggered it.
                ordersBtn.setVisibility(View.INVISIBLE);
                if (!CheckUtils.isEmpty(userId)) {
                    replaceLoadRootFragment(R.id.user_info_right_container, CreateOrdersUserInfoRightFragment.newInstance(getText(userInfoPhoneAccount), getText(userInfoName), userId, getText(sex)), false);
                }

                break;
            case R.id.user_info_part3_vip_layout://点击会员卡
                showVipCardDialog(bundle);
                break;
            case R.id.user_info_part4_name_layout: //点击编辑名字
                EditNameDialogFragment editName = new EditNameDialogFragment();
                bundle.putString("name", userInfoPart4NameTv.getText().toString());
                editName.setArguments(bundle);
                editName.show(getChildFragmentManager(), EditNameDialogFragment.class.getName());
                break;
            case R.id.user_info_part4_sex_layout: //点击性别
                EditSexDialogFragment editSex = new EditSexDialogFragment();
                bundle.putString("sex", getText(sex));
                editSex.setArguments(bundle);
                editSex.show(getChildFragmentManager(), EditSexDialogFragment.class.getName());

                break;
            case R.id.user_info_part4_birth_layout:
                String birthday = userInfoPart4BirthTv.getText().toString();
                // The current birthday text and timeType are passed to the picker;
                // mOnTimeSelectListener handles the chosen date.
                DialogTool.getSingleton().showDatePicker(birthday, timeType, activity, mOnTimeSelectListener);
                break;
            case R.id.user_info_part5_group_layout: //点击的是分组
                // clientGroupingBean is created in fillUserData when the user has a group, or by
                // the group dialog's callback; a user without one starts in the default group.
                if (clientGroupingBean == null) {
                    clientGroupingBean = new ClientGroupingBean();
                    clientGroupingBean.setId(-1);
                    clientGroupingBean.setName("默认分组");
                }
                // Marked selected so the group dialog can highlight it as the current choice.
                clientGroupingBean.setSelected(true);
                ClientGroupingDialogFragment mClientGroupingDialogFragment = ClientGroupingDialogFragment.newInstance(clientGroupingBean, userId);
                mClientGroupingDialogFragment.setOnDialogSureClickListener(onDialogSureClickListener);
                mClientGroupingDialogFragment.show(getChildFragmentManager(), ClientGroupingDialogFragment.class.getName());
                break;
            case R.id.user_info_part6_tag_layout: //点击标签
                // Starts a chain of two queries: loadAllTagData, then loadUseTagData, which opens
                // the tag dialog.
                mvpPresenter.userTagAlllist();
                break;
        }
    }

    /**
     * Opens the card dialog only when the user has a card, passing the binding state and the card;
     * the dialog is kept in mVipCardDialog.
     */
    private void showVipCardDialog(Bundle bundle) {
        if (!CheckUtils.isNull(mCardBean)) {
            mVipCardDialog = new VipCardDialogFragment();

            bundle.putBoolean("binding", binding);
            bundle.putSerializable("cardBean", mCardBean);
            mVipCardDialog.setArguments(bundle);
            mVipCardDialog.show(getChildFragmentManager(), VipCardDialogFragment.class.getName());
        }
    }

    /**
     * Passes the cached coupon list to the dialog as "param1".
     */
    private void showCouponsDialog() {
        CouponsDialogFragment coupons = new CouponsDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("param1", mCoupons);
        coupons.setArguments(mBundle);
        coupons.show(getChildFragmentManager(), CouponsDialogFragment.class.getName());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onMembershipCardEvent(MembershipCardEvent event) {
        // Every case acts only while this page is visible.
        switch (event.getMessage()) {
            case fali:
                if (isVisible) {
                    String error = (String) event.getData();
                    T.show(error);
                }
                break;
            case add:
                if (isVisible) {
                    if (!CheckUtils.isNull(mVipCardDialog) && !CheckUtils.isNull(mVipCardDialog.getDialog()) && mVipCardDialog.getDialog().isShowing()) {
                        mVipCardDialog.dismiss();
                    }
                    String rfidSecret = (String) event.getData();
                    mvpPresenter.updateCard(userId, rfidSecret);
                }
                break;
            case notFound:
                if (isVisible) {
                    // The hint is posted through ThreadUtils.runOnUiThread, so it reaches the
                    // screen even when the event is delivered off the main thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            T.show("必须先将卡放上去，再点绑卡");
                        }
                    });
                }
                break;
            case nfc_read:
                // This is stored only while the page is visible, and onSupportInvisible clears it.
                // A card read is therefore kept only for the page that is on screen.
                if (isVisible) {
                    nfcRfidSecret = (String) event.getData();
                }
                break;
        }
    }

    /**
     * isVisible gates every card event case, so card reads are only acted on while this page is
     * shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        // Clearing the secret here keeps a card read on this page from being used after the page
        // leaves the screen.
        nfcRfidSecret = null;
    }

    /**
     * Each message comes from a dialog or another page; most show the change right away and then
     * send it to the presenter, whose fail callbacks write the value they are given back to the
     * view.
     */
    @Subscribe
    public void onEvent(UserInfoEvent event) {
        switch (event.getMessage()) {
            case NAME: //编辑用户昵称
                String name = (String) event.getData();
                userInfoPart4NameTv.setText(name);
                userInfoName.setText(name);
                mvpPresenter.updateName(_mActivity, userId, name);
                break;
            case TAG:
                tags = (List<ChooseTag.ChooseTaglist>) event.getData();
                JSONArray mJSONArray = new JSONArray();
                // The loop stops before the last entry, so for 4 tags only the first 3 are sent as
                // id and name pairs; a JSON error skips just that tag.
                for (int i = 0; i < tags.size() - 1; i++) {
                    ChooseTag.ChooseTaglist mtagItem = tags.get(i);
                    JSONObject mJSONObject = new JSONObject();
                    try {
                        mJSONObject.put("id", mtagItem.getId());
                        mJSONObject.put("name", mtagItem.getName());
                        mJSONArray.put(mJSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mvpPresenter.updateTag(userId, mJSONArray.toString());
                break;
            case SEX: //编辑性别
                String strSex = (String) event.getData();
                String selectsex = "";
                // Maps the label to the code sent to the server: "未知" 0, "男" 1, "女" 2; any other
                // label sends "".
                switch (strSex) {
                    case "未知":
                        selectsex = "0";
                        break;
                    case "男":
                        selectsex = "1";
                        break;
                    case "女":
                        selectsex = "2";
                        break;
                }
                sex.setText(strSex);
                mvpPresenter.updateSex(_mActivity, userId, selectsex, strSex);
                break;
            case CODEBING: //输入条形码绑定
                // The dialog sends the card number as "param1" and the check code as "param2".
                Map mMap = (Map) event.getData();
                String rfidNo = (String) mMap.get("param1");
                String checkCode = (String) mMap.get("param2");
                mvpPresenter.codebinding(userId, rfidNo, checkCode);
                break;
            case BING: //绑卡
                // An earlier NFC read is used once and then cleared; without one the card helper
                // is asked to read the card, and the add case above sends the secret it delivers.
                if (!CheckUtils.isEmpty(nfcRfidSecret)) {
                    mvpPresenter.updateCard(userId, nfcRfidSecret);
                    nfcRfidSecret = null;
                } else {
                    MembershipCardHelper.getInstance().readUserId();
                }
                break;
            case UNBING: //解绑卡
                mvpPresenter.unbundling(userId);
                break;
            case USEINFO: //刷新用户信息
                mvpPresenter.userinfoData(userId);
                break;
            case LOSSCARD: //挂失卡
                mvpPresenter.cancel(userId);
                break;
            case PAYPAGE: //跳转收款页面
                String ordid = (String) event.getData();
                if (!CheckUtils.isEmpty(ordid)) {
                    // Opens payment for the order; the back label is "返回客户信息" with no title, and
                    // "返回" plus the title otherwise, so a title "X" gives "返回X".
                    start(GatheringFragment.newInstance(ordid, CheckUtils.isEmpty(title) ? "返回客户信息" : "返回" + title));
                }
                break;
            case CLOTHINDEVICE: //衣物详情
                ClothginQuiryBean mClothginQuiryBean = (ClothginQuiryBean) event.getData();
                if (!CheckUtils.isNull(mClothginQuiryBean)) {
                    start(ClothingDetailsFragment.newInstance(mClothginQuiryBean), 2);
                }
                break;
        }
    }


    /**
     * Shows the result message in a dialog and dismisses it after 500 ms, timed through
     * backLayout's message queue.
     */
    private void bingCardSucceedDialog(String hide) {
        BindingDialogFragment bingDialog = new BindingDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("param1", hide);
        bingDialog.setArguments(mBundle);

        bingDialog.show(getChildFragmentManager(), BindingDialogFragment.class.getName());
        backLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                bingDialog.dismiss();
            }
        }, 500);
    }

    /**
     * Presenter callback with the loaded user; it also runs after USEINFO and after a recharge.
     */
    @Override
    public void userInfoSucceed(UserInfoBean.UserBean mUserInfoBean) {
        fillUserData(mUserInfoBean);
    }

    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    /**
     * Shows the error and writes the sex text the presenter passes back into the view.
     */
    @Override
    public void updateSexFail(String error, String strsex) {
        T.show(error);
        sex.setText(strsex);
    }

    /**
     * The birthday given here is the old text captured before the picker's date was shown, so the
     * view returns to it.
     */
    @Override
    public void updateBirthdayFail(String error, String birthday) {
        T.show(error);
        userInfoPart4BirthTv.setText(birthday);
    }

    /**
     * Hides all three slots first and then shows slot n only when the list has more than n
     * entries, matching the TAG loop that leaves out the last entry; for 3 entries tags 1 and 2
     * show.
     */
    @Override
    public void updateTagSucceed() {
        userInfoPart6Tag1.setVisibility(View.GONE);
        userInfoPart6Tag2.setVisibility(View.GONE);
        userInfoPart6Tag3.setVisibility(View.GONE);
        if (tags.size() > 1) {
            userInfoPart6Tag1.setVisibility(View.VISIBLE);
            userInfoPart6Tag1.setText(tags.get(0).getName());
        }
        if (tags.size() > 2) {
            userInfoPart6Tag2.setVisibility(View.VISIBLE);
            userInfoPart6Tag2.setText(tags.get(1).getName());
        }
        if (tags.size() > 3) {
            userInfoPart6Tag3.setVisibility(View.VISIBLE);
            userInfoPart6Tag3.setText(tags.get(2).getName());
        }
    }

    @Override
    public void updateNameFail(String error, String name) {
        T.show(error);
        userInfoPart4NameTv.setText(name);
        userInfoName.setText(name);
    }

    /**
     * Stores the list for later clicks and opens the dialog right away.
     */
    @Override
    public void receiveCouponsData(List<Coupons> mCoupons) {
        this.mCoupons = (ArrayList<Coupons>) mCoupons;
        showCouponsDialog();
    }

    /**
     * Stores every selectable tag and then asks for this user's tags; the dialog opens only in
     * loadUseTagData, after both lists are known.
     */
    @Override
    public void loadAllTagData(List<ChooseTag.ChooseTaglist> mCoupons) {
        tagAllList = (ArrayList<ChooseTag.ChooseTaglist>) mCoupons;
        mvpPresenter.userTaglist(userId);
    }

    /**
     * Shows the tag dialog with all tags as "param1" and this user's tags as "param2".
     */
    @Override
    public void loadUseTagData(List<ChooseTag.ChooseTaglist> mCoupons) {
        ChooseTagDialogFragment tag = new ChooseTagDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("param1", tagAllList);
        mBundle.putSerializable("param2", (ArrayList<ChooseTag.ChooseTaglist>) mCoupons);
        tag.setArguments(mBundle);
        tag.show(getChildFragmentManager(), ChooseTagDialogFragment.class.getName());
    }

    /**
     * Reloads the user so the balance and points show the recharge.
     */
    @Override
    public void rechargeSucceed(String msg) { //充值成功
        T.show(msg);
        mvpPresenter.userinfoData(userId);
    }

    /**
     * Caches the list so later recharge clicks skip the query, then opens the payment page.
     */
    @Override
    public void rechargeTableSucceed(List<RechargeBean> mRechargeList) {
        this.mRechargeList = mRechargeList;
        start(GatheringFragment.newInstance((ArrayList<RechargeBean>) mRechargeList, CheckUtils.isNull(useIdParam)?userInfoData.getUser():useIdParam));
    }

    /**
     * Marks the card bound, shows its number, closes the card dialog if it is still showing, and
     * shows the result briefly.
     */
    @Override
    public void updateCardSucceed(String msg, String rfidNo) { //绑卡成功
        binding = true;
        cardItem.setRfidNo(rfidNo);
        userInfoVipCardNo.setText(CheckUtils.isEmptyString(rfidNo));
        Dialog mDialog = mVipCardDialog.getDialog();
        if (!CheckUtils.isNull(mDialog) && mVipCardDialog.getDialog().isShowing()) {
            mVipCardDialog.dismiss();
        }
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);
        bingCardSucceedDialog(msg);
    }

    /**
     * Clears the card number and switches to the unbound icon before showing the result.
     */
    @Override
    public void unbindCardSucceed(String msg) { //解绑卡成功
        binding = false;
        cardItem.setRfidNo("");
        userInfoVipCardNo.setText("");
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);
        bingCardSucceedDialog(msg);
    }

    /**
     * A lost card is shown as unbound with an empty card number, the same as after unbinding.
     */
    @Override
    public void lossSucceed(String msg) {
        binding = false;
        cardItem.setRfidNo("");
        userInfoVipCardNo.setText("");
        userInfoVipCardIsBind.setImageResource(binding ? R.drawable.bind_card : R.drawable.unbind_card);
        bingCardSucceedDialog(msg);
    }

    /**
     * 客户分组弹出窗点击确认返回的数据
     */
    OnDialogSureClickListener onDialogSureClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // Keeps the chosen group for the next group click; the label changes only when the
            // name is not empty.
            clientGroupingBean = (ClientGroupingBean) message;
            if (!CheckUtils.isEmpty(clientGroupingBean.getName())) {
                userInfoPart5GroupTv.setText(clientGroupingBean.getName());
            }
        }
    };
    /**
     * Handles the date chosen in the birthday picker.
     */
    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
            // The old birthday text is read before the view is overwritten so a failed update can
            // restore it; the date is sent in MyDateUtils.formatDate form and shown in timeType.
            mvpPresenter.updateBirthday(_mActivity, userId, MyDateUtils.formatDate(date), getText(userInfoPart4BirthTv));
            userInfoPart4BirthTv.setText(MyDateUtils.getTime(date, timeType));
            try {
                userInfoPart4AgeTv.setText(MyDateUtils.getAge(date) + "岁");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
}
