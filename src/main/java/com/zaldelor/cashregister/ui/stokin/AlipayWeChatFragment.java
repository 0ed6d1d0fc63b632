/*
 * Takes a payment for the cash register in one of two ways: the cashier enters or scans the
 * customer's payment code into an edit field, or the screen shows a QR code for the customer to
 * scan and polls for its status. A non-empty user id argument selects a recharge for that user;
 * otherwise the order described by the PayInfoBean from a PayAmountEvent is paid. Two radio
 * buttons switch between the modes. The presenter's results return through the QuiltSweepView
 * callbacks below. While a QR code is outstanding and the screen is visible, a Handler polls its
 * status every 2 seconds, and success is announced by posting PAY_SUCCEED.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.dialog.QuiltSweepDialogFragment;
import com.zaldelor.cashregister.dialog.TradeDialodFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.eventbus.PayAmountEvent;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.QuiltSweepPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.KeyBoardUtil;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.QuiltSweepView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支付宝微信
 */
public class AlipayWeChatFragment extends MvpFragment<QuiltSweepPesenter> implements QuiltSweepView {
    /**
     * Argument keys. The keys param3 and param4 are written inline in newInstance and onCreate,
     * and showQuiltSweepDialog reuses param1, param2 and param4 as keys for the dialog's bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.by_sweep)
    RadioButton bySweep;
    @BindView(R.id.payment_code)
    EditText etInputCode;
    @BindView(R.id.main_sweep_layout)
    LinearLayout mainSweepLayout;
    @BindView(R.id.left_layout)
    ImageView leftLayout;
    @BindView(R.id.right_layout)
    ImageView rightLayout;
    @BindView(R.id.rb_main_sweep)
    RadioButton mainSweep;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Read from argument param1 as 0 or 1, it picks the boolean passed to each presenter call; any
     * other value makes the code-entry and scan handlers send nothing.
     */
    private int entertype;
    /**
     * A non-empty value selects the recharge path; an empty or null value selects the order path,
     * which also needs mPayInfo.
     */
    private String userId;
    private String rechargeAmount;
    private String withActive;
    private QuiltSweepDialogFragment mQuiltSweep;
    private String orderId;
    private PayInfoBean mPayInfo;
    /**
     * Created with the fragment, so its callbacks run on the thread that created the fragment; it
     * drives the status polling.
     */
    private Handler mHandler = new Handler();
    /**
     * The sequence returned with the QR code, sent on each status poll.
     */
    private String seq;
    /**
     * Set to true once QR code data has loaded. While true, checking the scan option reopens the
     * dialog instead of requesting a new code, and polling may run. A new recharge amount, a
     * failed trade or an unlock reply clears it.
     */
    private boolean loadfinish = false;
    private String balance = "";
    /**
     * Set from the order on PAY_COUNT; the QR dialog shows it when there is no rechargeAmount.
     */
    private String shouldPice = "";
    private String codeUrl;
    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The condition groups as (event present and key is Enter) or action is Done, so
            // either a hardware or scanner Enter or the soft keyboard's Done key submits the code.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {//检测软键盘的回车键
                String strPaymentCode = getText(etInputCode);
                // Empty input falls through to return false, leaving the action to the editor's
                // default handling.
                if (!strPaymentCode.isEmpty()) {
                    switch (entertype) {
                        case 0:
                            // With neither a user id nor order info, nothing is sent, but the
                            // field is still cleared and the keyboard hidden.
                            if (!CheckUtils.isEmpty(userId)) {
                                mvpPresenter.wxAirectMicroRecharge(strPaymentCode, userId, rechargeAmount, withActive, false, true);
                            } else if (mPayInfo != null) {
                                mvpPresenter.wxMicroPay(orderId, balance, strPaymentCode, false, mPayInfo.isUseUPay(), mPayInfo.getCpnRelId());
                            }
                            break;
                        case 1:
                            if (!CheckUtils.isEmpty(userId)) {
                                mvpPresenter.wxAirectMicroRecharge(strPaymentCode, userId, rechargeAmount, withActive, true, true);
                            } else if (mPayInfo != null) {
                                mvpPresenter.wxMicroPay(orderId, balance, strPaymentCode, true, mPayInfo.isUseUPay(), mPayInfo.getCpnRelId());
                            }
                            break;
                    }
                    // Returning true consumes the action after the field is cleared for the next
                    // code.
                    etInputCode.setText("");
                    KeyBoardUtil.hideInputmethod(etInputCode);
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Runs when the QR dialog is confirmed. It switches back to the code-entry option and, if an
     * order is known, asks to unlock it; both unlock replies clear loadfinish, so the next scan
     * selection requests a fresh QR code.
     */
    private OnDialogSureClickListener mOnDialogSureClick = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // Bindings are nulled after onDestroyView, so a late click does nothing.
            if (CheckUtils.isNull(mainSweep)) return;
            mainSweep.setChecked(true);
            if (!CheckUtils.isEmpty(orderId)) mvpPresenter.unlockOrder(orderId);
        }
    };

    /**
     * @param entertype      支付宝微信
     * @param isEnableAli    userid
     * @param rechargeAmount 充值
     * @param withActive     是否为首充
     * @return A new instance of fragment AlipayWeChatFragment.
     */
    public static AlipayWeChatFragment newInstance(int entertype, String isEnableAli, String rechargeAmount, String withActive) {
        // The second parameter is stored under param2 and read back into userId, which selects the
        // recharge path.
        AlipayWeChatFragment fragment = new AlipayWeChatFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, entertype);
        args.putString(ARG_PARAM2, isEnableAli);
        args.putString("param3", rechargeAmount);
        args.putString("param4", withActive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entertype = getArguments().getInt(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
            rechargeAmount = getArguments().getString("param3");
            withActive = getArguments().getString("param4");
        }
    }

    @Override
    protected QuiltSweepPesenter createPresenter() {
        return new QuiltSweepPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alipay_we_chat, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has bound the views, so etInputCode can take its listener.
        initView();
        initListener();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        etInputCode.setOnEditorActionListener(mOnEditorActionListener);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(PayAmountEvent event) {
        // For recharge, the map's param1 and param2 must be Strings or the casts throw. Clearing
        // loadfinish makes the next scan selection request a QR code for the new amount.
        switch (event.getMessage()) {
            case recharge:
                loadfinish = false;
                HashMap mHashMap = (HashMap) event.getData();
                rechargeAmount = (String) mHashMap.get("param1");
                withActive = (String) mHashMap.get("param2");
                break;
            case PAY_COUNT:
                mPayInfo = (PayInfoBean) event.getData();
                // The pay balance is kept as a string because the presenter calls take it in that
                // form.
                balance = String.valueOf(mPayInfo.getPayBalance());
                shouldPice = CheckUtils.isEmptyNumber(mPayInfo.getShouldPrice());
                orderId = mPayInfo.getOrderId();
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_main_sweep, R.id.by_sweep})
    public void OnCheckedChanged(CompoundButton view, boolean check) {
        // Only the newly checked button is handled; the unchecked partner's event is ignored.
        if (check) {
            switch (view.getId()) {
                case R.id.rb_main_sweep:
                    showSelectBackground(true);
                    break;
                case R.id.by_sweep:
                    showSelectBackground(false);
                    switch (entertype) {
                        case 0:
                            // Example: the first selection of scan with entertype 1 and a user id
                            // calls quiltRecharge(..., true). After loadQRCodeData sets
                            // loadfinish, selecting scan again only reopens the dialog with the
                            // cached codeUrl.
                            if (!loadfinish) {
                                if (!CheckUtils.isEmpty(userId)) {
                                    mvpPresenter.quiltRecharge(userId, rechargeAmount, withActive, false);
                                } else if (mPayInfo != null) {
                                    mvpPresenter.wxUnifiedOrder(orderId, balance, false, mPayInfo.isUseUPay(), mPayInfo.getCpnRelId());
                                }
                            } else {
                                showQuiltSweepDialog();
                            }
                            break;
                        case 1:
                            if (!loadfinish) {
                                if (!CheckUtils.isEmpty(userId)) {
                                    mvpPresenter.quiltRecharge(userId, rechargeAmount, withActive, true);
                                } else if (mPayInfo != null) {
                                    mvpPresenter.wxUnifiedOrder(orderId, balance, true, mPayInfo.isUseUPay(), mPayInfo.getCpnRelId());
                                }
                            } else {
                                showQuiltSweepDialog();
                            }
                            break;
                    }
                    break;
            }

        }
    }

    /**
     * 改变背景
     *
     * @param isAlipay true 支付宝
     */
    public void showSelectBackground(boolean isAlipay) {
        // The code-entry option shows the entry layout and the left marker; the other option hides
        // the layout but keeps its space for the right marker.
        if (isAlipay) {
            mainSweepLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            mainSweepLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.INVISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadQRCodeData(BalanceBean mBalance) {
        // Caches seq and codeUrl for reopening and polling, shows the dialog, then starts the poll
        // chain.
        loadfinish = true;
        seq = mBalance.getSeq();
        codeUrl = mBalance.getCodeUrl();
        showQuiltSweepDialog();
        postDelayedquery();
    }

    @Override
    public void scanPayMicroFail(String msg) {
        T.show(msg);
        // Returns the selection to code entry so a failed QR request can be retried by selecting
        // scan again.
        mainSweep.setChecked(true);
    }

    public void showQuiltSweepDialog() {
        // Nothing is shown until a QR code URL has loaded.
        if (!CheckUtils.isNull(codeUrl)) {
            mQuiltSweep = new QuiltSweepDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_PARAM1, codeUrl);
            // The dialog shows rechargeAmount when it is set, else the order's amount due.
            bundle.putString(ARG_PARAM2, CheckUtils.isEmpty(rechargeAmount) ? shouldPice : rechargeAmount);
            bundle.putInt("param4", entertype);
            mQuiltSweep.setOnSureClickListener(mOnDialogSureClick);
            mQuiltSweep.setArguments(bundle);
            mQuiltSweep.show(getChildFragmentManager(), QuiltSweepDialogFragment.class.getName());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Becoming visible restarts polling if a QR code is outstanding.
        isVisible = true;
        postDelayedquery();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hiding the screen also closes the keyboard and cancels any pending poll.
        KeyBoardUtil.hideInputmethod(etInputCode);
        isVisible = false;
        removeCallbacks();
    }

    public void postDelayedquery() {
        // Schedules a single poll 2000 ms ahead. Each status reply schedules the next, so polls
        // form a chain rather than a repeating timer.
        if (loadfinish && isVisible) mHandler.postDelayed(mRunnable, 2000);
    }

    public void removeCallbacks() {
        // A null token removes every pending callback and message on this handler, including
        // mRunnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mvpPresenter.queryStatusBySeq(seq);
        }
    };

    @Override
    public void loadFail(String msg) {
        com.zaldelor.cashregister.utils.T.show(msg);
    }

    @Override
    public void queryStatusData(BalanceBean mBalance) {
        // Status -1 closes the dialog, stops polling and clears loadfinish so that a new code is
        // requested. Status 0 clears any queued poll before queuing one, so at most one is
        // pending. Status 1 closes the dialog and posts success. Other values stop the chain.
        switch (mBalance.getStatus()) {
            case -1:
                mQuiltSweep.dismiss();
                removeCallbacks();
                loadfinish = false;
                T.show("交易失败");
                break;
            case 0:
                removeCallbacks();
                postDelayedquery();
                break;
            case 1:
                mQuiltSweep.dismiss();
                removeCallbacks();
                PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                break;
        }
    }

    @Override
    public void unlockOrderData() {
        // Whether the unlock succeeds or fails, the next scan selection requests a new QR code.
        loadfinish = false;
    }

    @Override
    public void unlockOrderFail() {
        loadfinish = false;
    }

    @Override
    public void loadPayData(String msg) {
        // Called when a code payment succeeds.
        KeyBoardUtil.hideInputmethod(etInputCode);
        dismissProgressDialog();
        PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
    }

    @Override
    public void userRechargeData(BalanceBean mBalanceBean, String tradeSeq) {
        // A failed or pending recharge shows the trade dialog with its trade sequence; status 1
        // posts success.
        switch (mBalanceBean.getStatus()) {
            case -1:
                showTradeDialog(tradeSeq, "交易失败");
                break;
            case 0:
                showTradeDialog(tradeSeq, "交易中");
                break;
            case 1:
                dismissProgressDialog();
                PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                break;
        }
    }

    @Override
    public void userinfoSucced(UserInfoBean.UserBean mUserInfoBean) {
        PayEvent.postHasData(PayEvent.Message.look_use, mUserInfoBean);
    }

    public void showTradeDialog(String tradeSeq, String error) {
        TradeDialodFragment mTradeDialog = TradeDialodFragment.newInstance(tradeSeq, error);
        // The dialog's buttons report through mOnDialogSureClickListener below.
        mTradeDialog.setOnSureClickListener(mOnDialogSureClickListener);
        mTradeDialog.show(getChildFragmentManager(), TradeDialodFragment.class.getName());
    }

    private OnDialogSureClickListener mOnDialogSureClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The message is the clicked button's view id. The look_use button requests user info
            // for userId, which userinfoSucced forwards as a look_use PayEvent; the back_home
            // button posts back_home.
            switch ((int) message) {
                case R.id.look_use_btn:
                    mvpPresenter.userinfoData(userId);
                    break;
                case R.id.back_home_btn:
                    MembershipCardEvent.postNoData(MembershipCardEvent.Message.back_home);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        hideLoading();
        // Cancelling the callbacks stops any queued poll from running after the views are
        // released.
        removeCallbacks();
    }
}
