/*
 * Shows an amount to collect and submits one of two payment requests. Factory arguments supply an
 * order id, user id, recharge amount and activity flag. onCreate copies them in, and a non-empty
 * recharge amount replaces the default "0" display. PayAmountEvent messages later update the
 * payment info, the shown amount and the tag list of pay signs. When the confirm button is
 * pressed, unionPay builds a parameter map and calls otherRecharge if a user id is present, or
 * otherPay for the order otherwise; an HTTP code of 200 posts PAY_SUCCEED.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.PayTagAdapter;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.PayAmountEvent;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.KeyBoardUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.TagFlowLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class UnionpayFragment extends BaseFragment {
    /**
     * Bundle keys; "param3" and "param4" are written as literals in both newInstance and onCreate,
     * so those spellings must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.sure_gather)
    StateButton sureGather;
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    private String orderId;
    private String userId;
    /**
     * Reset to empty on every unionPay call, then filled from the selected pay tag if there is
     * one.
     */
    public String paySign;
    @BindView(R.id.should_Price)
    TextView shouldPrice;

    //自助加值Fragment接收的金额，通讯用这个参数
    private String shouldPice = "0";
    //接收自助加值金额
    private String rechargeAmount;
    /**
     * Created once, from the first PayInfoBean whose isEnableOther is true; later infos do not
     * replace the tag list.
     */
    private PayTagAdapter mPayTagAdapter;
    /**
     * Text form of the last PAY_COUNT payBalance, sent as "balance" on order payments that do not
     * use UPay.
     */
    private String balance;
    /**
     * Set only by PAY_COUNT events. The order-payment branch of unionPay reads it directly, so
     * onViewClicked stops early when there is no user id and this is still null.
     */
    private PayInfoBean mPayInfo;
    //判断是否参加活动
    private String withActive;

    /**
     * Fragments are re-created through a no-argument constructor, so all inputs travel in the
     * arguments Bundle built by newInstance.
     */
    public UnionpayFragment() {
    }

    public static UnionpayFragment newInstance(String param1, String param2, String rechargeAmount, String withActive) {
        UnionpayFragment fragment = new UnionpayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString("param3", rechargeAmount);
        args.putString("param4", withActive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null, and the shown amount stays "0".
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
            rechargeAmount = getArguments().getString("param3");
            withActive = getArguments().getString("param4");
            if (!CheckUtils.isEmpty(rechargeAmount)) {
                shouldPice = rechargeAmount;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unionpay, container, false);
        // Binding must happen before initView, because showGathering writes into shouldPrice.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    protected void initView() {
        showGathering();
    }

    /**
     * Applies a size span from the decimal point to the end of the string. For example, "12.50"
     * gets the span over ".50", while "12" is set as plain text. The size is 45 on MIUI devices
     * and 60 otherwise.
     */
    public void showGathering() {
        if(shouldPice.indexOf(".") != -1){
            Spannable span = new SpannableString(shouldPice);
            span.setSpan(new AbsoluteSizeSpan(CheckUtils.isMIUIDevices() ? 45 : 60), shouldPice.indexOf("."), shouldPice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shouldPrice.setText(span);
        } else {
            shouldPrice.setText(shouldPice);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(PayAmountEvent event) {
        // PAY_COUNT replaces the payment info, balance and shown amount. otherRecharge only fills
        // the tag list. recharge carries a HashMap whose "param1" is the amount and "param2" is
        // the activity flag.
        switch (event.getMessage()) {
            case PAY_COUNT:
                mPayInfo = (PayInfoBean) event.getData();
                fillpaySignData(mPayInfo);
                balance = mPayInfo.getPayBalance() + "";
                shouldPice = CheckUtils.isEmptyNumber(mPayInfo.getShouldPrice());
                showGathering();
                break;
            case otherRecharge:
                PayInfoBean mPayInfos = (PayInfoBean) event.getData();
                fillpaySignData(mPayInfos);
                break;
            case recharge:
                HashMap mHashMap = (HashMap) event.getData();
                rechargeAmount = (String) mHashMap.get("param1");
                withActive = (String) mHashMap.get("param2");
                shouldPice = rechargeAmount;
                showGathering();
                break;
        }
    }

    /**
     * With a user id the click always proceeds. Without one, it proceeds only after a PAY_COUNT
     * event has set mPayInfo, which order payment relies on.
     */
    @OnClick(R.id.sure_gather)
    public void onViewClicked() {
        if (CheckUtils.isEmpty(userId)) {
            if (mPayInfo == null) {
                return;
            }
        }
        KeyBoardUtil.hideInputmethod(remark);
        unionPay();
    }


    public void fillpaySignData(PayInfoBean mPayInfo) {

        // A null or disabled info leaves any existing tag list untouched.
        if (mPayInfo != null && mPayInfo.isEnableOther()) {
            if (mPayTagAdapter == null) {
                mPayTagAdapter = new PayTagAdapter(activity, mPayInfo.getPaySignList());
                idTagflowlayout.setAdapter(mPayTagAdapter);
            }
        }
    }

    /**
     * 银联支付
     */
    public void unionPay() {
        showProgressDialog();
        HashMap mHashMap = new HashMap();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        paySign = "";
        // Walks the selected positions and keeps the last one. With single selection that is the
        // chosen tag; with nothing selected, pos stays -1 and no paySign is sent.
        if (mPayTagAdapter != null && mPayTagAdapter.getCount() != 0) {
            int pos = -1;
            for (Integer integer : idTagflowlayout.getSelectedList()) {
                //只能单选
                pos = integer;
            }
            if (pos != -1) {
                PayInfoBean.PaySignListBean mItem = mPayTagAdapter.getItem(pos);
                //获取投币接口的paySign的参数
                paySign = mItem.getVal();
            }
        }
        Observable<BalanceBean> observable = null;
        if (!CheckUtils.isEmpty(userId)) {
            mHashMap.put("withActive", withActive);
            mHashMap.put("userId", userId);
            if (!CheckUtils.isEmpty(paySign)) {
                mHashMap.put("paySign", paySign);
            }
            mHashMap.put("remark", getText(remark));
            // The recharge path sends rechargeAmount rather than the shown string, so the amount
            // comes from the arguments or the latest recharge event.
            mHashMap.put("amount", DecimalUtil.multiply(rechargeAmount));
            observable = apiStores().otherRecharge(Constant.createParameter(mHashMap));
        } else {
            mHashMap.put("orderId", orderId);
            mHashMap.put("remark", getText(remark));
            //优惠券的相对id，没有相对id不传入
            if (!CheckUtils.isEmpty(mPayInfo.getCpnRelId())) {
                mHashMap.put("cpnRelId",mPayInfo.getCpnRelId());
            }
            //获取投币接口的paySign的参数
            if (!CheckUtils.isEmpty(paySign)) {
                mHashMap.put("paySign", paySign);
            }
            // A UPay order sends groupCardType instead of balance; the request never carries both.
            if (mPayInfo.isUseUPay()){
                mHashMap.put("groupCardType", "41");
            }else{
                mHashMap.put("balance", balance);
            }
            observable = apiStores().otherPay(Constant.createParameter(mHashMap));
        }
        // 日志中不输出accessToken
        HashMap logMap = new HashMap(mHashMap);
        logMap.remove("accessToken");
        L.i("mHashMap=" + logMap.toString());
        addSubscription(observable, new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                // A code other than 200 shows the server message and posts no event. In both cases
                // onFinish hides the progress dialog opened at the start of unionPay.
                if (model.getHttpCode() == 200) {
                    PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                } else {
                    T.show( model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

}
