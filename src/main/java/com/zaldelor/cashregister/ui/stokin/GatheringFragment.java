/*
 * Drives a checkout screen in two modes: collecting payment for an order, and recharging a member
 * account. In order mode, onViewCreated asks the presenter for the order's PayInfoBean;
 * payInfoData stores it and requests the member balance, and useBalanceData then reveals the
 * enabled payment tabs and fills the price panel. Every balance, pay-card and coupon choice goes
 * through reckonShouldPrice or setUpayStyles, which write the balance to use and the remaining
 * price back into the shared PayInfoBean and restyle the screen through setShouldPriceStyle. In
 * recharge mode the chosen plan or scattered amount is shown and posted as a PayAmountEvent. Four
 * child fragments, one per payment tab, sit in the frame layout, and outcomes arrive as PayEvent
 * messages on the event bus.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.dialog.BalanceDialogFragment;
import com.zaldelor.cashregister.dialog.CouponsDialogFragment;
import com.zaldelor.cashregister.dialog.RechargeDialogFragment;
import com.zaldelor.cashregister.dialog.SelectNumDialogFragment;
import com.zaldelor.cashregister.eventbus.PayAmountEvent;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.GatheringPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersFragment;
import com.zaldelor.cashregister.ui.createOrders.UserInfoFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.orderQuiry.OrderQuiryDetailFragment;
import com.zaldelor.cashregister.ui.sendFactory.sendFactoryFragment;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.DensityUtils;
import com.zaldelor.cashregister.utils.StackManager;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.GatheringView;
import com.zaldelor.cashregister.widget.HideLinearLayout;
import com.zaldelor.cashregister.widget.StateButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements GatheringView, so the presenter reports back through payInfoData, useBalanceData,
 * loadCouponList, userCouponSucceed, loadReceipt, rechargeShowswitch and loadFail further down.
 */
public class GatheringFragment extends MvpFragment<GatheringPesenter> implements GatheringView {

    /**
     * Argument keys: ARG_PARAM1 holds the order id and ARG_PARAM2 the PayInfoBean in order mode,
     * but ARG_PARAM2 holds the member's UserBean in recharge mode; the same two keys are reused
     * for dialog bundles and for the recharge event map.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.storage_btn)
    StateButton storageBtn;
    @BindView(R.id.gather_succeed_txt)
    TextView gatherSucceedTxt;
    @BindView(R.id.print_btn)
    StateButton printBtn;
    @BindView(R.id.place_order_btn)
    StateButton placeOrderBtn;
    @BindView(R.id.pay_succeed_layout)
    RelativeLayout paySucceedLayout;
    @BindView(R.id.gathering_layout)
    RelativeLayout gatheringLayout;
    @BindView(R.id.sure_gathering_btn)
    TextView sureGatheringBtn;
    @BindView(R.id.sure_gather_txt)
    TextView sureGatherTxt;
    @BindView(R.id.ordier_list_btn)
    StateButton ordierListBtn;
    @BindView(R.id.ordier_details_btn)
    StateButton ordierDetailsBtn;
    @BindView(R.id.enter_factory_btn)
    StateButton enterFactoryBtn;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.cloth_layout)
    LinearLayout clothLayout;

    @BindView(R.id.should_pay_layout)
    LinearLayout shouldPayLayout;
    @BindView(R.id.should_Price)
    TextView shouldPrice;
    @BindView(R.id.easy_recharge)
    TextView easyRecharge;
    /**
     * Raw "param4" argument; a non-null value is what switches the fragment into recharge mode in
     * onCreate.
     */
    private Serializable mParameter;
    @BindView(R.id.no_activity)
    TextView noActivity;

    /**
     * Member balance copied from the BalanceBean in fillPayData; reckonShouldPrice caps the
     * balance deduction at this value.
     */
    private int totalBalance;

    /**
     * Pay card from the order's PayInfoBean; when it is null the single balance checkbox layout is
     * used, otherwise the two-option layout (balance or pay card).
     */
    private PayInfoBean.UPayCardBean uPayCard;
    /**
     * Enable flags for the four payment tabs, in the order Ali, Wx, Cash, Union that showPosition
     * maps onto tabs 0 to 3; they come from mPayInfo in order mode and from the payment config in
     * recharge mode.
     */
    private boolean isEnableCash;
    private boolean isEnableUnion;
    private boolean isEnableAli;
    private boolean isEnableWx;
    /**
     * Recharge plans passed in for recharge mode; the first one is preselected in
     * rechargeFillData.
     */
    private ArrayList<RechargeBean> mRechargeData;
    private UserInfoBean.UserBean mUserBean;
    /**
     * Last scattered recharge amount, received as a String with the recharge PayEvent and shown
     * again when the second recharge tab is reselected.
     */
    private String rechargeAmount1;
    /**
     * Amount of the selected recharge plan, formatted by CheckUtils.isEmptyNumber; starts empty so
     * the first recharge tab falls back to "0".
     */
    private String rechargeAmount = "";
    private String orderId = "";
    private String userId;
    /**
     * Index of the first enabled payment tab, set by showPosition and used to pick the child
     * fragment shown first.
     */
    private int firstPosition;
    private boolean isExistCpnRelId;
    private String bacetitle;
    private BalanceBean mBalanceBean;
    /**
     * True for recharge mode, decided once in onCreate; it selects the branch in onViewCreated,
     * rechargeFillData, useBalanceData and the PAY_SUCCEED handler.
     */
    private boolean isRechargeEnter;
    private String receivableAmount;
    private boolean isloadSucceed;
    /**
     * "0" for a scattered recharge amount and "1" for a plan amount, set in setRechargePiceStyles;
     * its value at initView time is passed to each child fragment.
     */
    private String withActive;
    /**
     * Shared checked-change listener, attached only to enabledCheckBox in initListener.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Recalculates only after the order's PayInfoBean exists and only for the balance
            // checkbox, so a programmatic setChecked on it in fillPayData or
            // setVipCardBalanceAndPreferentialPayEnabled also triggers a recalculation.
            if (!CheckUtils.isNull(mPayInfo) && enabledCheckBox == buttonView) {
                reckonShouldPrice();
            }
        }
    };

    /**
     * Order payment data shared by all price calculations; its payBalance, shouldPrice, useUPay,
     * coupon id and coupon amount are rewritten here and read back when payment is confirmed.
     */
    private PayInfoBean mPayInfo;
    /**
     * Child fragments indexed like the tab row: 0 and 1 are AlipayWeChatFragment types 0 and 1, 2
     * is CashFragment, 3 is UnionpayFragment.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    @BindView(R.id.user_info_toolbar)
    Toolbar userInfoToolbar;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.pay_type_one)
    LinearLayout vipCardBalanceLayout;
    @BindView(R.id.balance)
    TextView vipCardBalance;
    @BindView(R.id.enabled_checkBox)
    AppCompatCheckBox enabledCheckBox;
    @BindView(R.id.enabled_imageview)
    ImageView enabledImageview;
    @BindView(R.id.couponAmt_layout)
    LinearLayout couponAmtLayout;
    @BindView(R.id.couponAmt)
    TextView tvCouponAmt;
    @BindView(R.id.usable_balance)
    TextView usableBalance;
    @BindView(R.id.frame_layout)
    HideLinearLayout frameLayout;
    @BindView(R.id.orders_layout)
    LinearLayout ordersLayout;
    @BindView(R.id.balance_radio_layout)
    LinearLayout balanceRadioLayout;
    @BindView(R.id.balance_radio_button)
    AppCompatCheckBox balanceRadioButton;
    @BindView(R.id.usable_balance_msg)
    TextView tvBalancePay;
    @BindView(R.id.usable_balance_two)
    TextView tvUsableBalance;
    @BindView(R.id.preferential_radio_layout)
    LinearLayout preferentialRadioLayout;
    @BindView(R.id.preferential_radio_button)
    AppCompatCheckBox preferentialRadioButton;
    @BindView(R.id.preferential_msg)
    TextView preferentialMsg;
    @BindView(R.id.pay_type_two)
    LinearLayout payTypeTwo;
    @BindView(R.id.preferential_balance)
    TextView preferentialBalance;
    @BindView(R.id.preferential_payRatio)
    TextView preferentialPayRatio;
    @BindView(R.id.preferential_should_pice)
    TextView preferentialShouldPice;
    @BindView(R.id.balance_should_pice)
    TextView balanceShouldPice;
    @BindView(R.id.modifyPrice_layout)
    RelativeLayout modifyPriceLayout;
    @BindView(R.id.modifyPrice)
    TextView modifyPrice;
    @BindView(R.id.recharge_layout)
    LinearLayout rechargeLayout;
    @BindView(R.id.recharge_right_tab1)
    RadioButton rechargeRightTab1;
    @BindView(R.id.recharge_right_tab2)
    RadioButton rechargeRightTab2;
    @BindView(R.id.recharge_name)
    TextView rechargeName;
    @BindView(R.id.recharge_balance)
    TextView rechargeBalance;
    @BindView(R.id.recharge_dialog_layout)
    LinearLayout rechargeDialogLayout;
    @BindView(R.id.recharge_hite)
    TextView rechargeHite;
    @BindView(R.id.recharge_dialog_name)
    TextView rechargeDialogName;
    @BindView(R.id.recharge_dialog_more)
    TextView rechargeDialogMore;
    @BindView(R.id.order_detail_tab1)
    RelativeLayout orderDetailTab1;
    @BindView(R.id.order_detail_tab2)
    RelativeLayout orderDetailTab2;
    @BindView(R.id.order_detail_tab3)
    RelativeLayout orderDetailTab3;
    @BindView(R.id.order_detail_tab4)
    RelativeLayout orderDetailTab4;

    /**
     * Index of the last enabled tab, set by showPosition; setBackGround gives that tab the
     * right-edge background.
     */
    private int lastPosition;

    private Unbinder unbinder;
    /**
     * Tab views in fragment order; null until showPosition runs, so setBackGround may only be
     * called after it.
     */
    private RelativeLayout[] payTabArray;
    private boolean[] payShowArray = new boolean[4];

    public GatheringFragment() {

    }


    /**
     * Order-mode factory with payment info already supplied; bacetitle ends up as the text of
     * storageBtn.
     */
    public static GatheringFragment newInstance(String param1, PayInfoBean mPayInfo, String bacetitle) {
        GatheringFragment fragment = new GatheringFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, mPayInfo);
        args.putString("param3", bacetitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order-mode factory with only the order id; the payment info is then fetched by the presenter
     * in onViewCreated.
     */
    public static GatheringFragment newInstance(String param1, String backtitle) {
        GatheringFragment fragment = new GatheringFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString("param3", backtitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Recharge-mode factory; putting the plan list under "param4" is what makes onCreate pick
     * recharge mode, even when the list is empty.
     */
    public static GatheringFragment newInstance(ArrayList<RechargeBean> mList, UserInfoBean.UserBean UserBean) {
        GatheringFragment fragment = new GatheringFragment();
        Bundle args = new Bundle();
        args.putSerializable("param4", mList);
        args.putSerializable(ARG_PARAM2, UserBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments neither mode is read, leaving isRechargeEnter false and orderId empty.
        if (getArguments() != null) {
            mParameter = getArguments().getSerializable("param4");
            // A present "param4" value means recharge mode: the plan list and the member are read
            // and the order fields stay unset.
            if (!CheckUtils.isNull(mParameter)) {
                mRechargeData = (ArrayList<RechargeBean>) mParameter;
                mUserBean = ((UserInfoBean.UserBean) getArguments().getSerializable(ARG_PARAM2));
                isRechargeEnter = true;
            } else {
                isRechargeEnter = false;
                orderId = getArguments().getString(ARG_PARAM1);
                Serializable mSerializable = getArguments().getSerializable(ARG_PARAM2);
                bacetitle = getArguments().getString("param3");
                // mPayInfo stays null when only an order id was passed; payInfoData fills it
                // later.
                if (!CheckUtils.isNull(mSerializable)) {
                    mPayInfo = (PayInfoBean) mSerializable;
                }
            }
        }

    }

    @Override
    protected GatheringPesenter createPresenter() {
        return new GatheringPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gathering, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // In order mode, starts the load that ends in payInfoData and then useBalanceData.
        if (!isRechargeEnter)
            mvpPresenter.gathering(orderId);
    }

    @Override
    protected void initListener() {
        // The two radio-style checkboxes are made unclickable so only their surrounding layouts
        // toggle them, through onViewClicked, where mutual exclusion and recalculation are
        // handled.
        enabledCheckBox.setOnCheckedChangeListener(mOnCheckedChange);
        balanceRadioButton.setClickable(false);
        preferentialRadioButton.setClickable(false);

    }

    /**
     * Recomputes the remaining price when the pay card option changes. With the card selected, the
     * card's ratio of the price is deducted, capped by the card balance, and the member balance is
     * not used; without it, only the coupon is deducted.
     */
    private void setUpayStyles() {
        if (preferentialRadioButton.isChecked()) {
            mPayInfo.setUseUPay(true);
            mPayInfo.setPayBalance(0);
            // A disabled coupon layout means the card may not be combined with a coupon, so the
            // ratio is taken on the full payable price and the coupon amount is left out.
            if (!couponAmtLayout.isEnabled()) {//不可以用优惠券

                // Integer division truncates. Example: payable 10000, ratio 30 gives 3000; with
                // card balance 2000, uPayPayPice is 1000, so the whole 2000 is used and 8000
                // remains; with card balance 5000 only 3000 is used and 7000 remains.
                int mRatioPice = mPayInfo.getPayablePrice() * uPayCard.getPayRatio() / 100;
                int uPayPayPice = mRatioPice - uPayCard.getBalance();

                int shouldPrice;
                int useBalance;
                // A positive difference means the card balance cannot cover its share, so the
                // whole card balance is deducted.
                if (uPayPayPice > 0) {
                    shouldPrice = mPayInfo.getPayablePrice() - uPayCard.getBalance();
                    mPayInfo.setShouldPrice(shouldPrice);
                    useBalance = uPayCard.getBalance();
                } else {
                    useBalance = mRatioPice;
                    // The remaining price is floored at 0 in this branch.
                    if (mPayInfo.getPayablePrice() - mRatioPice > 0) {
                        shouldPrice = mPayInfo.getPayablePrice() - mRatioPice;
                    } else {
                        shouldPrice = 0;
                    }
                }
                preferentialShouldPice.setText("抵扣" + CheckUtils.isEmptyNumber(Integer.valueOf(useBalance)) + "元");
                mPayInfo.setShouldPrice(shouldPrice);
                setShouldPriceStyle(shouldPrice);
            } else {//可以使用优惠券
                // Coupon allowed: the coupon is taken off first and the card ratio applies to the
                // rest. Example: payable 10000, coupon 2000, ratio 50 gives remainPrice 8000 and
                // mRatioPice 4000; with card balance 6000, 4000 is used and 4000 remains.
                int couponAmt = mPayInfo.getCouponAmt();
                int remainPrice = mPayInfo.getPayablePrice() - couponAmt;

                int mRatioPice = remainPrice * uPayCard.getPayRatio() / 100;

                int uPayPayPice = mRatioPice - uPayCard.getBalance();

                int shouldPrice;
                int useBalance;
                if (uPayPayPice > 0) {
                    shouldPrice = remainPrice - uPayCard.getBalance();

                    mPayInfo.setShouldPrice(shouldPrice);
                    useBalance = uPayCard.getBalance();
                } else {
                    useBalance = mRatioPice;
                    if (remainPrice - mRatioPice > 0) {
                        shouldPrice = remainPrice - mRatioPice;
                    } else {
                        shouldPrice = 0;
                    }
                }
                preferentialShouldPice.setText("抵扣" + CheckUtils.isEmptyNumber(Integer.valueOf(useBalance)) + "元");
                mPayInfo.setShouldPrice(shouldPrice);
                setShouldPriceStyle(shouldPrice);
            }

        } else {
            // Card deselected: neither balance nor card is deducted, so the remaining price is
            // payable minus coupon, which can be negative when the coupon exceeds the price.
            mPayInfo.setPayBalance(0);
            mPayInfo.setUseUPay(false);
            int shouldPrice = mPayInfo.getPayablePrice() - mPayInfo.getCouponAmt();
            mPayInfo.setShouldPrice(shouldPrice);
            preferentialShouldPice.setText("");
            setShouldPriceStyle(shouldPrice);
        }
    }

    /**
     * Takes the order and member ids from the loaded payment info and requests the balance, which
     * arrives in useBalanceData.
     */
    private void initData() {
        orderId = mPayInfo.getOrderId();
        userId = mPayInfo.getUserId();
        mvpPresenter.userExtbalance(userId, true);
    }

    @Override
    protected void initView() {
        isloadSucceed = false;
        storageBtn.setText(bacetitle);
        // Runs before the child fragments are built because in recharge mode it sets userId,
        // rechargeAmount and withActive, which are passed into their factories below.
        rechargeFillData();
        SupportFragment firstFragment = findChildFragment(AlipayWeChatFragment.class);

        // No AlipayWeChatFragment among the children means a first creation: all four fragments
        // are built with the values current now and loaded into frame_layout with index 0 shown;
        // otherwise the fragment manager already holds them and they are looked up again instead
        // of added twice.
        if (firstFragment == null) {
            mFragments[0] = AlipayWeChatFragment.newInstance(0,
                    isRechargeEnter ? userId : "",
                    isRechargeEnter ? rechargeAmount : "",
                    withActive);
            mFragments[1] = AlipayWeChatFragment.newInstance(1,
                    isRechargeEnter ? userId : "",
                    isRechargeEnter ? rechargeAmount : "",
                    withActive);
            mFragments[2] = CashFragment.newInstance(orderId, userId, rechargeAmount, withActive);
            mFragments[3] = UnionpayFragment.newInstance(orderId, userId, rechargeAmount, withActive);
            //1.创建
            loadMultipleRootFragment(R.id.frame_layout, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        } else {
            // WeChat/Alipay type 0 was added before type 1.
            List<AlipayWeChatFragment> online = StackManager.getInstance().getFragments(getChildFragmentManager(), AlipayWeChatFragment.class);
            // Relies on exactly two AlipayWeChatFragment instances being present in the child
            // fragment manager.
            mFragments[0] = online.get(0);
            mFragments[1] = online.get(1);
            mFragments[2] = findChildFragment(CashFragment.class);
            mFragments[3] = findChildFragment(UnionpayFragment.class);
        }


    }


    /**
     * Recharge mode only: swaps the order panel for the recharge panel, requests the payment
     * config (answered by rechargeShowswitch) and the member balance (answered by useBalanceData).
     */
    private void rechargeFillData() {
        if (isRechargeEnter) {
            rechargeLayout.setVisibility(View.VISIBLE);
            ordersLayout.setVisibility(View.GONE);
            mvpPresenter.getPaymentConfig();
            if (!CheckUtils.isNull(mUserBean)) {
                UserInfoBean.UserBean.InfoBeanX minfo = mUserBean.getInfo();

                userId = minfo.getId();
                rechargeName.setText(minfo.getPhone() + " " + minfo.getName());
                mvpPresenter.userExtbalance(minfo.getId(), true);

                // Clears every plan's check flag and marks the first plan, so the recharge dialog
                // opens with it selected.
                if (!CheckUtils.isEmpty(mRechargeData)) {

                    for (RechargeBean rechargeBean : mRechargeData) {
                        rechargeBean.setCheck(false);
                    }

                    RechargeBean item = mRechargeData.get(0);
                    item.setCheck(true);
                    rechargeDialogLayout.setVisibility(View.VISIBLE);
                    noActivity.setVisibility(View.GONE);
                    fillRechargeData(item);
                } else {
                    // With no plans the displayed amount is "0", formatted by
                    // setRechargePiceStyles.
                    setRechargePiceStyles("0", false);
                    // 显示没有更多文案
                    noActivity.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Switches between plan recharge (tab1) and scattered-amount recharge (tab2); only the newly
     * checked button acts.
     */
    @OnCheckedChanged({R.id.recharge_right_tab1, R.id.recharge_right_tab2})
    public void onChekChanged(CompoundButton view, boolean check) {
        if (check) {
            switch (view.getId()) {
                case R.id.recharge_right_tab1:
                    rechargeHite.setText("活动方案充值");
                    easyRecharge.setVisibility(View.GONE);
                    if (!CheckUtils.isEmpty(mRechargeData)) {
                        rechargeDialogLayout.setVisibility(View.VISIBLE);
                        noActivity.setVisibility(View.GONE);
                    } else {
                        rechargeDialogLayout.setVisibility(View.GONE);
                        noActivity.setVisibility(View.VISIBLE);

                    }
                    // Restores the plan amount when returning to tab1, or "0" if none was chosen.
                    if (!CheckUtils.isEmpty(rechargeAmount)) {
                        setRechargePiceStyles(rechargeAmount, false);
                    } else {
                        setRechargePiceStyles("0", false);
                    }
                    break;
                case R.id.recharge_right_tab2:
                    // 设置充值零散金额
                    showBalanceDialog();
                    rechargeHite.setText("");
                    rechargeDialogLayout.setVisibility(View.GONE);
                    noActivity.setVisibility(View.GONE);
                    // Shows the last scattered amount if one was entered; otherwise "0" with the
                    // scattered flag, so withActive becomes "0".
                    if (!CheckUtils.isEmpty(rechargeAmount1)) {
                        setRechargePiceStyles(rechargeAmount1, true);
                        easyRecharge.setText("零散金额：" + rechargeAmount1 + "元");
                        easyRecharge.setVisibility(View.VISIBLE);
                    } else {
                        noActivity.setVisibility(View.INVISIBLE);
                        setRechargePiceStyles("0", true);
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Opens the plan picker with the full plan list; the choice comes back through mOnDialogSure.
     */
    public void showRechargeDialog() {
        RechargeDialogFragment rechargeDialog = new RechargeDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARG_PARAM1, mRechargeData);
        rechargeDialog.setArguments(mBundle);
        rechargeDialog.setOnSureClickListener(mOnDialogSure);
        rechargeDialog.show(getChildFragmentManager(), RechargeDialogFragment.class.getName());
    }

    /**
     * Applies the plan picked in RechargeDialogFragment.
     */
    private OnDialogSureClickListener mOnDialogSure = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            RechargeBean mRechargeBean = (RechargeBean) message;
            // fillRechargeData overwrites rechargeAmount with the formatted plan amount, so the
            // following call uses that value rather than getCount().
            rechargeAmount = mRechargeBean.getCount();
            fillRechargeData(mRechargeBean);
            setRechargePiceStyles(rechargeAmount, false);
        }
    };

    /**
     * Shows a recharge amount as the big price and posts it, together with the scattered/plan
     * flag, as a recharge PayAmountEvent.
     */
    private void setRechargePiceStyles(String amount, boolean isScattered) {
        //统一格式化为带小数的金额
        if (CheckUtils.isEmpty(amount) || amount.indexOf(".") == -1) {
            amount = DecimalUtil.multiply(amount, "1");
        }
        // Nothing is shown or posted unless the normalized amount contains a decimal point.
        if (amount.indexOf(".") != -1) {
            String strAmount = "￥" + amount;
            Spannable span = new SpannableString(strAmount);
            // Sizes the characters from after the "￥" up to the decimal point: 80 on MIUI devices,
            // 120 elsewhere. Example: "￥50.00" spans indices 1 to 3, the "50".
            span.setSpan(new AbsoluteSizeSpan(
                            CheckUtils.isMIUIDevices() ? 80 : 120),
                    1, strAmount.indexOf("."),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shouldPrice.setText(span);
            // Set here so every posted amount carries a flag matching how it was chosen.
            withActive = isScattered ? "0" : "1";
            Map map = new HashMap();
            map.put(ARG_PARAM1, amount);
            map.put(ARG_PARAM2, withActive);
            PayAmountEvent.postHasData(PayAmountEvent.Message.recharge, map);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Event-bus handler, active because useEventBus returns true.
     */
    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_SUCCEED:
                //支付成功
                setFragmentResult(-1, null);
                // Order mode reveals the follow-up buttons (print, new order, order list, details,
                // factory); recharge mode asks listeners to refresh member info and closes this
                // screen.
                if (!isRechargeEnter)
                    buttonLayout.setVisibility(View.VISIBLE);
                else {
                    UserInfoEvent.postNoData(UserInfoEvent.Message.USEINFO);
                    finish();
                }
                dismissProgressDialog();
                break;
            case coupon:
                //使用优惠券
                setCouponsStyle(mPayInfo.getCpnRelId(), mPayInfo.getCouponAmt());
                // The coupon has changed, so the balance and card options are re-enabled or
                // blocked for the new coupon before the price is recomputed with whichever option
                // is selected.
                setVipCardBalanceAndPreferentialPayEnabled();
                if (preferentialRadioButton.isChecked()) {
                    setUpayStyles();
                } else {
                    reckonShouldPrice();
                }
                break;
            case recharge:
                rechargeDialogLayout.setVisibility(View.GONE);
                noActivity.setVisibility(View.GONE);
                easyRecharge.setVisibility(View.VISIBLE);

                // The event data is read as the scattered amount String and shown with the
                // scattered flag.
                rechargeAmount1 = (String) event.getData();
                easyRecharge.setText("零散金额：" + rechargeAmount1 + "元");
                setRechargePiceStyles(rechargeAmount1, true);
                break;
            case look_use:
                final UserInfoBean.UserBean mUserInfoBean = (UserInfoBean.UserBean) event.getData();
                if (mUserInfoBean != null) {
                    // A profile already in the stack is the one shown (SINGLETASK): it reloads.
                    UserInfoEvent.postNoData(UserInfoEvent.Message.USEINFO);
                    // popTo with true also removes this fragment; the runnable starts the member
                    // profile after the pop.
                    popTo(GatheringFragment.class, true, new Runnable() {

                        @Override
                        public void run() {
                            start(UserInfoFragment.newInstance("", mUserInfoBean), SINGLETASK);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Recomputes the remaining price for the member balance options. With a balance option
     * checked, the balance covers as much as possible of the price left after the coupon;
     * otherwise nothing is deducted.
     */
    private void reckonShouldPrice() {
        if (enabledCheckBox.isChecked() || balanceRadioButton.isChecked()) {

            int remainPrice = mPayInfo.getPayablePrice() - mPayInfo.getCouponAmt();
            int useBalance;
            // Uses the smaller of balance and price left after the coupon. Example: payable 5000,
            // coupon 1000 leaves 4000; balance 3000 gives useBalance 3000 and shouldPayPrice 1000;
            // balance 6000 gives useBalance 4000 and shouldPayPrice 0.
            if (totalBalance - remainPrice < 0) {
                useBalance = totalBalance;
            } else {
                useBalance = remainPrice;
            }
            mPayInfo.setPayBalance(useBalance);
            int shouldPayPrice = mPayInfo.getPayablePrice() - useBalance - mPayInfo.getCouponAmt();
            mPayInfo.setShouldPrice(shouldPayPrice);
            setShouldPriceStyle(mPayInfo.getShouldPrice());

            // The deduction label depends on the visible layout: vipCardBalance for the
            // balance-only layout, balanceShouldPice for the two-option layout.
            if (vipCardBalanceLayout.getVisibility() == View.VISIBLE) {
                vipCardBalance.setText((useBalance > 0) ? "-" + CheckUtils.isEmptyNumber(Integer.valueOf(useBalance)) : "");
            } else {
                balanceShouldPice.setText(useBalance > 0 ? "抵扣" + CheckUtils.isEmptyNumber(Integer.valueOf(useBalance)) + "元" : "");
            }
        } else {
            preferentialShouldPice.setText("");
            balanceShouldPice.setText("");
            vipCardBalance.setText("");
            // The stored shouldPrice may be negative when the coupon exceeds the price, but the
            // displayed value is floored at 0.
            int shouldPrice = 0;
            mPayInfo.setPayBalance(0);
            int remainPrice = mPayInfo.getPayablePrice() - mPayInfo.getCouponAmt();
            mPayInfo.setShouldPrice(remainPrice);
            shouldPrice = remainPrice >= 0 ? remainPrice : shouldPrice;
            setShouldPriceStyle(shouldPrice);
        }
    }

    /**
     * A price above 0 shows the red style with payment methods; 0 or less shows the blue confirm
     * style, because the balance, card or coupon covers everything.
     */
    private void setShouldPriceStyle(int price) {
        if (price > 0) {
            gatheringLayout.setBackgroundResource(R.drawable.shape_button_red_select);
            setPayVisibility(false);
        } else {
            gatheringLayout.setBackgroundResource(R.drawable.blue_bt_selector);
            setPayVisibility(true);
        }
        String paidPrice = "￥" + CheckUtils.isEmptyNumber(price);
        // Only a positive price with a decimal point updates the big price text and posts
        // PAY_COUNT with mPayInfo; at 0 or below the text keeps its previous value.
        if (price > 0) {
            int index = paidPrice.indexOf(".");
            if (index != -1) {
                Spannable span = new SpannableString(paidPrice);
                span.setSpan(new AbsoluteSizeSpan(
                                CheckUtils.isMIUIDevices() ? 80 : 120),
                        1, index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shouldPrice.setText(span);
                PayAmountEvent.postHasData(PayAmountEvent.Message.PAY_COUNT, mPayInfo);
            }
        }
    }

    /**
     * True means nothing is left to pay: the payment sections are hidden and the confirm button
     * and its texts are shown.
     */
    private void setPayVisibility(boolean isNotnough) {
        shouldPayLayout.setVisibility(isNotnough ? View.GONE : View.VISIBLE);
        payLayout.setVisibility(isNotnough ? View.GONE : View.VISIBLE);
        sureGatheringBtn.setVisibility(isNotnough ? View.VISIBLE : View.GONE);
        sureGatherTxt.setVisibility(isNotnough ? View.VISIBLE : View.GONE);
        paySucceedLayout.setVisibility(isNotnough ? View.VISIBLE : View.GONE);
    }


    /**
     * Central click handler for all bound buttons and layouts.
     */
    @OnClick({R.id.print_btn,
            R.id.back_layout, R.id.order_detail_tab1, R.id.order_detail_tab2,
            R.id.order_detail_tab3, R.id.order_detail_tab4,
            R.id.easy_recharge, R.id.recharge_dialog_layout, R.id.couponAmt_layout,
            R.id.place_order_btn, R.id.balance_radio_layout, R.id.preferential_radio_layout
            , R.id.gathering_layout, R.id.storage_btn, R.id.ordier_list_btn
            , R.id.ordier_details_btn, R.id.enter_factory_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print_btn:
                // On MIUI print devices the receipt is always requested; elsewhere only when
                // CheckUsbDeviceUtils.isReceipt() returns true. The receipt arrives in
                // loadReceipt.
                if (CheckUtils.isPrintMIUIDevices()) {
                    mvpPresenter.printReceipt(_mActivity, orderId);
                } else {
                    if (CheckUsbDeviceUtils.isReceipt()) {
                        mvpPresenter.printReceipt(_mActivity, orderId);
                    }
                }
                break;
            case R.id.place_order_btn:
                // popTo with true removes this fragment before starting the order creation screen.
                popTo(GatheringFragment.class, true, new Runnable() {
                    @Override
                    public void run() {
                        start(CreateOrdersFragment.newInstance("create_orders", "下单", "手机号/会员卡号"), SINGLETASK);
                    }
                });
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.order_detail_tab1:
                setBackGround(0);
                showHideFragment(mFragments[0]);
                break;
            case R.id.order_detail_tab2:
                setBackGround(1);
                showHideFragment(mFragments[1]);
                break;
            case R.id.order_detail_tab3:
                setBackGround(2);
                showHideFragment(mFragments[2]);
                break;
            case R.id.order_detail_tab4:
                setBackGround(3);
                showHideFragment(mFragments[3]);
                break;
            case R.id.easy_recharge:
                showBalanceDialog();
                break;
            case R.id.recharge_dialog_layout:
                showRechargeDialog();
                break;
            case R.id.couponAmt_layout:
                //绑定优惠券
                if (!CheckUtils.isNull(mPayInfo)) {
                    mvpPresenter.couponList(mPayInfo.getOrderId());
                }
                break;
            case R.id.balance_radio_layout:
                // Balance and pay card are mutually exclusive: checking the balance clears the
                // card choice and its deduction label.
                if (!balanceRadioButton.isChecked() && !CheckUtils.isNull(mPayInfo)) {
                    balanceRadioButton.setChecked(true);
                    if (preferentialRadioButton.isChecked()) {
                        mPayInfo.setUseUPay(false);
                        preferentialRadioButton.setChecked(false);
                        preferentialShouldPice.setText("");
                    }
                } else if (balanceRadioButton.isChecked() && !CheckUtils.isNull(mPayInfo)) {
                    balanceRadioButton.setChecked(false);
                }
                reckonShouldPrice();
                break;
            case R.id.preferential_radio_layout:
                if (!preferentialRadioButton.isChecked() && !CheckUtils.isNull(mPayInfo)) {
                    preferentialRadioButton.setChecked(true);
                    // A card that does not allow coupons disables the coupon layout; setUpayStyles
                    // then computes without the coupon.
                    if (!uPayCard.getUseCoupon()) {
                        tvCouponAmt.setTextColor(getResources().getColor(R.color.txt_gray));
                        couponAmtLayout.setEnabled(false);
                        tvCouponAmt.setText("不能与优付卡同时使用");
                    }
                    balanceRadioButton.setChecked(false);
                    balanceShouldPice.setText("");
                } else if (preferentialRadioButton.isChecked() && !CheckUtils.isNull(mPayInfo)) {
                    // Deselecting the card re-enables the coupon layout if the card had disabled
                    // it and restores its label.
                    preferentialRadioButton.setChecked(false);
                    if (!couponAmtLayout.isEnabled()) {
                        couponAmtLayout.setEnabled(true);
                        setCouponsStyle(mPayInfo.getCpnRelId(), mPayInfo.getCouponAmt());
                    }
                }
                setUpayStyles();
                break;
            case R.id.gathering_layout://确认收款按钮
                // Confirmation only acts when shouldPrice is exactly 0; card payments send the
                // payBalance and card flag, balance payments only the order and coupon ids.
                if (mPayInfo != null && mPayInfo.getShouldPrice() == 0) {
                    if (mPayInfo.isUseUPay()) {//优付卡支付
                        mvpPresenter.confirmPay(mPayInfo.getOrderId(),mPayInfo.getPayBalance(),mPayInfo.isUseUPay(),mPayInfo.getCpnRelId());
                    } else {//余额支付
                        mvpPresenter.balancePay(mPayInfo.getOrderId(), mPayInfo.getCpnRelId());
                    }
                }
                break;
            case R.id.storage_btn:
                finish();
                break;
            case R.id.ordier_list_btn:
                popTo(GatheringFragment.class, true, new Runnable() {
                    @Override
                    public void run() {
                        start(OrderManageFragment.newInstance("", ""), SINGLETASK);
                    }
                });
                break;
            case R.id.ordier_details_btn:
                popTo(GatheringFragment.class, true, new Runnable() {
                    @Override
                    public void run() {
                        start(OrderQuiryDetailFragment.newInstance(orderId, ""), SINGLETASK);
                    }
                });
                break;
            case R.id.enter_factory_btn:
                popTo(GatheringFragment.class, true, new Runnable() {
                    @Override
                    public void run() {
                        start(sendFactoryFragment.newInstance("", ""));
                    }
                });
                break;
        }
    }

    /**
     * Styles the tab row for the selected tab. The selected tab is white if it is the last enabled
     * tab, otherwise uses the checked drawable; other tabs use the right-edge drawable if last,
     * else the plain one. Example: tabs 0 and 2 enabled, selecting 0 gives tab 0 checked and tab 2
     * right-edge.
     */
    public void setBackGround(int pos) {
        if (pos == lastPosition) {
            payTabArray[pos].setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            payTabArray[pos].setBackgroundResource(R.drawable.gathering_tab_checked);
        }
        for (int i = 0; i < payTabArray.length; i++) {
            if (pos != i) {
                //判断是左和右
                if (i == lastPosition) {
                    payTabArray[i].setBackgroundResource(R.drawable.gathering_right_tab);
                } else {
                    payTabArray[i].setBackgroundResource(R.drawable.gathering_tab);
                }
            }
        }

    }


    /**
     * Balance callback: recharge mode only shows the balance; order mode also needs mPayInfo,
     * whose flags decide the tabs before fillPayData builds the price panel.
     */
    @Override
    public void useBalanceData(BalanceBean mBalanceBean, boolean isfirstload) {
        if (isRechargeEnter) {
            rechargeBalance.setText("￥" + CheckUtils.isEmptyNumber(Integer.valueOf(mBalanceBean.getBalance())));
        } else {
            this.mBalanceBean = mBalanceBean;
            isEnableAli = mPayInfo.isIsEnableAli();
            isEnableWx = mPayInfo.isIsEnableWx();
            isEnableCash = mPayInfo.isIsEnableCash();
            // In order mode the fourth tab follows isEnableOther, whereas rechargeShowswitch uses
            // isIsEnableUnion.
            isEnableUnion = mPayInfo.isEnableOther();
            showPosition();
            showHideFragment(mFragments[firstPosition]);
            fillPayData(mBalanceBean);
        }

    }

    /**
     * Renders a plan as "充X元", adding "送Y元" when it has a gift amount, and lists its other gifts
     * in brackets underneath.
     */
    private void fillRechargeData(RechargeBean item) {
        StringBuffer mSendStringBuffer = new StringBuffer();
        mSendStringBuffer.append("充" + CheckUtils.isEmptyNumber(Integer.valueOf(item.getAmount())) + "元");
        if (item.isIsSendAmt()) {
            mSendStringBuffer.append("  送" + CheckUtils.isEmptyNumber(Integer.valueOf(item.getGiftAmount())) + "元");
        }
        rechargeDialogName.setText(mSendStringBuffer.toString());
        // Also shows and posts the plan amount, with the plan flag, through setRechargePiceStyles.
        rechargeAmount = CheckUtils.isEmptyNumber(item.getAmount());
        setRechargePiceStyles(rechargeAmount, false);
        StringBuffer mStringBuffer = new StringBuffer();
        if (item.isIsSendPoint()) {
            mStringBuffer.append("送" + item.getGiftPoint() + "积分,");
        }
        if (item.isIsSendCoupon()) {
            mStringBuffer.append("送" + item.getCouponCnt() + "优惠券,");
        }
        if (item.isIsSendCard()) {
            mStringBuffer.append("可获得" + item.getCardName() + "一张,");
        }
        String sendMsg = mStringBuffer.toString();
        // Each gift piece ends with a comma, so a trailing comma means at least one gift; it is
        // cut off before bracketing, e.g. "(送10积分,送2优惠券)".
        if (sendMsg.endsWith(",")) {
            rechargeDialogMore.setText("(" + sendMsg.substring(0, sendMsg.length() - 1) + ")");
        } else {
            rechargeDialogMore.setText("");
        }
    }


    /**
     * A missing coupon id or a zero amount shows the gray "无可用" label; otherwise the red "-amount"
     * label, sized 24 on MIUI devices and 36 elsewhere.
     */
    private void setCouponsStyle(String couponId, int couponAmt) {
        if (TextUtils.isEmpty(couponId) || couponAmt == 0) {
            tvCouponAmt.setTextColor(getResources().getColor(R.color.txt_gray));
            tvCouponAmt.setText("无可用");
        } else {
            tvCouponAmt.setTextSize(CheckUtils.isMIUIDevices() ? 24 : 36);
            tvCouponAmt.setText("-" + CheckUtils.isEmptyNumber(Integer.valueOf(couponAmt)));
            tvCouponAmt.setTextColor(getResources().getColor(R.color.warm_red));
        }
    }

    /**
     * Re-evaluates which deduction options may be picked after the coupon changes. Enabled marks
     * lasting availability set in fillPayData; clickable is toggled here for coupon rules.
     */
    private void setVipCardBalanceAndPreferentialPayEnabled() {
        if (vipCardBalanceLayout.getVisibility() == View.VISIBLE) {//通用型
            // A disabled balance layout (no balance) is left untouched.
            if (vipCardBalanceLayout.isEnabled()) {
                // A coupon covering the whole price leaves nothing for the balance, so the
                // checkbox is hidden and unchecked; unchecking fires mOnCheckedChange, which
                // recalculates.
                if (mPayInfo.getCouponAmt() >= mPayInfo.getPayablePrice()) {
                    enabledImageview.setVisibility(View.VISIBLE);
                    enabledCheckBox.setVisibility(View.GONE);
                    enabledCheckBox.setChecked(false);
                } else {
                    // cpnUseBalance 1 allows balance with a coupon and 0 forbids it; other values
                    // leave the checkbox as it is.
                    if (mPayInfo.getCpnUseBalance() == 1) {
                        enabledImageview.setVisibility(View.GONE);
                        enabledCheckBox.setVisibility(View.VISIBLE);
                    } else if (mPayInfo.getCpnUseBalance() == 0) {
                        enabledImageview.setVisibility(View.VISIBLE);
                        enabledCheckBox.setVisibility(View.GONE);
                        enabledCheckBox.setChecked(false);
                    }
                }
            }

        } else if (payTypeTwo.getVisibility() == View.VISIBLE) {//优付卡
            // Coupon covers the whole price: both options are grayed, made unclickable and
            // unchecked, but only those still enabled.
            if (mPayInfo.getCouponAmt() >= mPayInfo.getPayablePrice()) {
                //优惠券金额不小于应收，余额和优惠支付不可选
                if (balanceRadioLayout.isEnabled()) {
                    tvBalancePay.setTextColor(getResources().getColor(R.color.txt_gray));
                    tvUsableBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                    balanceRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                    balanceShouldPice.setText("");
                    balanceRadioLayout.setClickable(false);
                    balanceRadioButton.setChecked(false);
                }

                if (preferentialRadioLayout.isEnabled()) {
                    preferentialMsg.setTextColor(getResources().getColor(R.color.txt_gray));
                    preferentialBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                    preferentialPayRatio.setTextColor(getResources().getColor(R.color.txt_gray));
                    preferentialRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                    preferentialShouldPice.setText("");
                    preferentialRadioLayout.setClickable(false);
                    preferentialRadioButton.setChecked(false);
                }
            } else {
                // Balance allowed with the coupon: any option blocked earlier but still enabled
                // becomes clickable and black again.
                if (mPayInfo.getCpnUseBalance() == 1) {
                    if (balanceRadioLayout.isEnabled() && !balanceRadioLayout.isClickable()) {
                        balanceRadioButton.setButtonDrawable(R.drawable.pay_checkbox_style);
                        tvBalancePay.setTextColor(getResources().getColor(R.color.black));
                        tvUsableBalance.setTextColor(getResources().getColor(R.color.black));
                        balanceRadioLayout.setClickable(true);
                    }

                    if (preferentialRadioLayout.isEnabled() && !preferentialRadioLayout.isClickable()) {

                        preferentialMsg.setTextColor(getResources().getColor(R.color.black));
                        preferentialBalance.setTextColor(getResources().getColor(R.color.black));
                        preferentialPayRatio.setTextColor(getResources().getColor(R.color.black));
                        preferentialRadioButton.setButtonDrawable(R.drawable.pay_checkbox_style);
                        preferentialRadioLayout.setClickable(true);
                    }

                } else if (mPayInfo.getCpnUseBalance() == 0) {
                    // Balance not allowed with the coupon: the balance option is blocked and
                    // unchecked, while the card option is unblocked.
                    if (balanceRadioLayout.isEnabled() && balanceRadioLayout.isClickable()) {
                        balanceShouldPice.setText("");
                        tvBalancePay.setTextColor(getResources().getColor(R.color.txt_gray));
                        tvUsableBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                        balanceRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                        balanceRadioLayout.setClickable(false);
                        balanceRadioButton.setChecked(false);
                    }


                    if (preferentialRadioLayout.isEnabled() && !preferentialRadioLayout.isClickable()) {
                        preferentialMsg.setTextColor(getResources().getColor(R.color.black));
                        preferentialBalance.setTextColor(getResources().getColor(R.color.black));
                        preferentialPayRatio.setTextColor(getResources().getColor(R.color.black));
                        preferentialRadioButton.setButtonDrawable(R.drawable.pay_checkbox_style);
                        preferentialRadioLayout.setClickable(true);
                    }
                }

            }

        }

    }

    /**
     * Fills the order price panel from mPayInfo and the balance, picks the balance-only or the
     * balance-or-card layout, sets the initial selection, and computes the first remaining price.
     */
    private void fillPayData(BalanceBean balancedata) {
        Integer intModifyPrice = mPayInfo.getModifyPrice();
        isExistCpnRelId = CheckUtils.isEmpty(mPayInfo.getCpnRelId());
        carriage.setText("¥ " + CheckUtils.isEmptyNumber(Integer.valueOf(mPayInfo.getCarriage())));
        orderPrice.setText("¥ " + CheckUtils.isEmptyNumber(Integer.valueOf(mPayInfo.getOrderPrice())));
        paymentPrice.setText("¥ " + CheckUtils.isEmptyNumber(Integer.valueOf(mPayInfo.getPayablePrice())));
        setModifyPrice(intModifyPrice);
        totalBalance = balancedata.getBalance();  //余额
        uPayCard = mPayInfo.getUPayCard();
        setCouponsStyle(mPayInfo.getCpnRelId(), mPayInfo.getCouponAmt());
        if (!CheckUtils.isNull(uPayCard)) {//优惠类
            vipCardBalanceLayout.setVisibility(View.GONE);
            payTypeTwo.setVisibility(View.VISIBLE);
            // No balance disables the balance option permanently; a positive balance preselects it
            // so the first calculation deducts it.
            if (totalBalance <= 0) {
                tvBalancePay.setTextColor(getColors(R.color.txt_gray));
                tvUsableBalance.setTextColor(getColors(R.color.txt_gray));
                balanceRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                balanceRadioLayout.setEnabled(false);
            } else {
                balanceRadioButton.setChecked(true);
            }
            tvUsableBalance.setText("可用余额 " + CheckUtils.isEmptyNumber(Integer.valueOf(totalBalance)) + "元");

            // The card option is disabled when the card has no balance, a zero ratio or is not
            // enabled.
            if (uPayCard.getBalance() <= 0 || uPayCard.getPayRatio() == 0 || !uPayCard.getIsEnable()) {
                preferentialMsg.setTextColor(getResources().getColor(R.color.txt_gray));
                preferentialBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                preferentialPayRatio.setTextColor(getResources().getColor(R.color.txt_gray));
                preferentialRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                preferentialRadioLayout.setEnabled(false);
            }
            setVipCardBalanceAndPreferentialPayEnabled();

            preferentialBalance.setText("余额 " + CheckUtils.isEmptyNumber(Integer.valueOf(uPayCard.getBalance())) + "元");
            preferentialPayRatio.setText("支付比例 " + uPayCard.getPayRatio() + "%");
            reckonShouldPrice();
        } else {//通用型
            if (totalBalance <= 0) {
                enabledImageview.setVisibility(View.VISIBLE);
                enabledCheckBox.setVisibility(View.GONE);
                vipCardBalanceLayout.setEnabled(false);
            } else {
                // Checking the box fires mOnCheckedChange, since mPayInfo is set, so the price is
                // computed there as well as by the call below.
                enabledCheckBox.setChecked(true);
            }
            setVipCardBalanceAndPreferentialPayEnabled();

            // The balance-only layout sets clothLayout to 330dp high.
            ViewGroup.LayoutParams mParams = clothLayout.getLayoutParams();
            mParams.height = DensityUtils.dip2px(_mActivity, 330);
            clothLayout.setLayoutParams(mParams);

            usableBalance.setText("可用余额 " + CheckUtils.isEmptyNumber(Integer.valueOf(totalBalance)) + "元");
            reckonShouldPrice();
        }
    }

    /**
     * 显示修改价格View
     *
     * @param intModifyPrice
     */
    private void setModifyPrice(Integer intModifyPrice) {
        // A null modified price hides its row; any value shows it.
        if (CheckUtils.isNull(intModifyPrice)) {
            modifyPriceLayout.setVisibility(View.GONE);
        } else {
            modifyPriceLayout.setVisibility(View.VISIBLE);
            modifyPrice.setText("¥ " + CheckUtils.isEmptyNumber(mPayInfo.getModifyPrice()));
        }
    }

    /**
     * 判断那个位置显示
     */
    private void showPosition() {
        // Maps the four enable flags onto the tab views and finds the first and last enabled tab,
        // then styles the row for the first.
        payShowArray = new boolean[]{isEnableAli, isEnableWx, isEnableCash, isEnableUnion};
        payTabArray = new RelativeLayout[]{orderDetailTab1, orderDetailTab2, orderDetailTab3, orderDetailTab4};
        boolean isSTop = false;
        lastPosition = 0;
        // Enabled tabs are made visible; others keep their current visibility. Example: flags
        // {false, true, true, false} give firstPosition 1 and lastPosition 2. With no enabled tab,
        // lastPosition is 0 and firstPosition keeps its previous value.
        for (int i = 0; i < payShowArray.length; i++) {
            if (payShowArray[i]) {
                payTabArray[i].setVisibility(View.VISIBLE);
                lastPosition = i;
            }
            if (!isSTop && payShowArray[i]) {
                isSTop = true;
                firstPosition = i;
            }
        }
        setBackGround(firstPosition);
    }


    @Override
    public void loadFail(String msg) {
        T.show(msg);
    }

    /**
     * Opens the coupon picker with the coupons returned by the presenter.
     */
    @Override
    public void loadCouponList(List<Coupons> mCouponData) {
        showCoupionDialog(mCouponData);
    }

    /**
     * isPayEnter plus the coupon list and the current PayInfoBean are passed to the picker.
     */
    private void showCoupionDialog(List mCouponData) {
        CouponsDialogFragment coupons = new CouponsDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isPayEnter", true);
        mBundle.putSerializable(ARG_PARAM1, (ArrayList) mCouponData);
        mBundle.putSerializable(ARG_PARAM2, mPayInfo);
        coupons.setArguments(mBundle);
        coupons.show(getChildFragmentManager(), CouponsDialogFragment.class.getName());
    }


    /**
     * Opens the scattered-amount dialog with an empty bundle, tagged with
     * SelectNumDialogFragment's class name.
     */
    private void showBalanceDialog() {
        BalanceDialogFragment balanceDialog = new BalanceDialogFragment();
        Bundle bundle = new Bundle();
        balanceDialog.setArguments(bundle);
        balanceDialog.show(getChildFragmentManager(), SelectNumDialogFragment.class.getName());
    }

    /**
     * Stores the applied coupon in mPayInfo and recalculates with whichever option is selected.
     */
    @Override
    public void userCouponSucceed(Coupons mCoupons) {
        mPayInfo.setCpnRelId(mCoupons.getId());
        mPayInfo.setCouponAmt(mCoupons.getAmount());
        if (preferentialRadioButton.isChecked()) {
            setUpayStyles();
        } else {
            reckonShouldPrice();
        }
    }

    /**
     * Payment info callback for order mode: the payment frame is shown and initData requests the
     * balance, which continues in useBalanceData.
     */
    @Override
    public void payInfoData(PayInfoBean mPayInfoBean) {
        isloadSucceed = true;
        frameLayout.setVisibility(View.VISIBLE);
        mPayInfo = mPayInfoBean;
        initData();
    }


    /**
     * MIUI print devices print through the main activity's print service; other devices send the
     * receipt through printGp80 with a new GpDevice.
     */
    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        if (CheckUtils.isPrintMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else {
            PrinterReceipt mPrinterReceipt = new PrinterReceipt();
            GpDevice mDevice = new GpDevice();
            mPrinterReceipt.printGp80(mReceiptBean, mDevice);
        }
    }

    /**
     * Payment config callback for recharge mode: shares the pay sign list when present, hides the
     * scattered-amount tab when otherRecharge is 0, and sets up the payment tabs like
     * useBalanceData does.
     */
    @Override
    public void rechargeShowswitch(PayInfoBean mRechargeSwitch) {
        if (!CheckUtils.isEmpty(mRechargeSwitch.getPaySignList())) {
            PayAmountEvent.postHasData(PayAmountEvent.Message.otherRecharge, mRechargeSwitch);
        }
        // Any otherRecharge value other than 0 shows the scattered-amount tab.
        if (mRechargeSwitch.getOtherRecharge() == 0) {
            rechargeRightTab2.setVisibility(View.GONE);
        } else {
            rechargeRightTab2.setVisibility(View.VISIBLE);
        }
        mRechargeSwitch.getPaySignList();
        isEnableAli = mRechargeSwitch.isIsEnableAli();
        isEnableUnion = mRechargeSwitch.isIsEnableUnion();
        isEnableWx = mRechargeSwitch.isIsEnableWx();
        isEnableCash = mRechargeSwitch.isIsEnableCash();
        frameLayout.setVisibility(View.VISIBLE);
        showPosition();
        showHideFragment(mFragments[firstPosition]);
    }
}
