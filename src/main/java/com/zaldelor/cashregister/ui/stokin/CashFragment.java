/*
 * Takes the cash amount a cashier tenders, shows the change due, and confirms either a member
 * recharge or an order payment with the server. The amount due comes from the creation arguments
 * or from PayAmountEvent posts. Keypad taps and both delete buttons pass the edited text through
 * showOddChange, which normalizes it and recomputes the change. The change field also serves as a
 * sufficiency flag: it stays empty while the tendered amount is below the amount due, and the
 * confirm button refuses to proceed while it is empty.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.KeyboardAdapter;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.PayAmountEvent;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.listener.OnItemClickListener;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class CashFragment extends BaseFragment {

    /**
     * Set only by a PAY_COUNT event and sent as the orderId of an order payment.
     */
    private String orderId;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.odd_change_txt)
    TextView oddChangeTxt;
    /**
     * Balance from the last PAY_COUNT event, sent as the balance parameter of an order payment
     * unless the payment uses UPay.
     */
    private int balance;
    /**
     * Amount due as a decimal string: either the recharge amount, or the order's shouldPrice,
     * which showOddChange divides by 100 when no user id is set.
     */
    private String shouldPice;
    @BindView(R.id.all_remove)
    StateButton allRemove;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private KeyboardAdapter mKeyboardAdapter;
    @BindView(R.id.gather_num)
    TextView gatherNum;
    @BindView(R.id.sure_gather)
    StateButton sureGather;
    @BindView(R.id.remove)
    StateImageView remove;
    /**
     * A non-empty user id selects recharge mode in both showOddChange and confirmPay.
     */
    private String userId;
    private String rechargeAmount;
    private String withActive = "";
    private PayInfoBean mPayInfo;

    public CashFragment() {
    }

    /**
     * param2 is the user id that switches the fragment into recharge mode; param3 and param4 are
     * the recharge amount and activity flag that the recharge request sends.
     */
    public static CashFragment newInstance(String param1, String param2, String rechargeAmount, String withActive) {
        CashFragment fragment = new CashFragment();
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
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1, "");
            userId = getArguments().getString(ARG_PARAM2, "");
            rechargeAmount = getArguments().getString("param3", "");
            withActive = getArguments().getString("param4");
            // Only a non-empty recharge amount becomes the amount due; otherwise shouldPice waits
            // for a PayAmountEvent.
            if (!CheckUtils.isEmpty(rechargeAmount)) shouldPice = rechargeAmount;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cash, container, false);
        // Binding must come before initView, which uses recyclerView; onDestroyView releases it
        // through unbinder.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(PayAmountEvent event) {
        switch (event.getMessage()) {
            case PAY_COUNT:
                // Replaces the whole payment context, then recomputes the change against the new
                // amount due using whatever the cashier has already typed.
                mPayInfo = (PayInfoBean) event.getData();
                balance = mPayInfo.getPayBalance();
                shouldPice = mPayInfo.getShouldPrice() + "";
                orderId = mPayInfo.getOrderId();
                showOddChange(getText(gatherNum));
                break;
            case recharge:
                // A recharge event carries the amount under param1 and the activity flag under
                // param2, mirroring the creation arguments.
                HashMap mHashMap = (HashMap) event.getData();
                rechargeAmount = (String) mHashMap.get("param1");
                withActive = (String) mHashMap.get("param2");
                shouldPice = rechargeAmount;
                showOddChange(getText(gatherNum));
                break;
        }
    }

    @Override
    protected void initView() {
        String[] keyBoardData = getResources().getStringArray(R.array.gather_keyboard);
        // Keypad labels come from a string array and are laid out three per row; each tap reports
        // its label to mOnItemClickListener.
        initGridRecyclerView(recyclerView, 3);
        mKeyboardAdapter = new KeyboardAdapter(activity, Arrays.asList(keyBoardData));
        recyclerView.setAdapter(mKeyboardAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mKeyboardAdapter.setOnClickListener(mOnItemClickListener);
    }

    /**
     * Appends the tapped key's label to the current text, so the typed amount grows one key at a
     * time before it is normalized.
     */
    OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onSureItemClick(Object item, int pos) {
            String message = (String) item;
            String s = gatherNum.getText().toString().trim();
            s += message;
            showOddChange(s);
        }
    };

    /**
     * Writes s to the amount field, trims it to a valid amount, then sets the change text or
     * clears it when the amount is empty or insufficient.
     */
    public void showOddChange(String s) {
        gatherNum.setText(s);
        if (!CheckUtils.isEmpty(s)) {
            if (s.contains(".")) {
                // Keeps at most two decimals: "12.345" has its point at index 2 and length 6, so
                // 6-1-2=3 > 2 and it becomes subSequence(0,5) = "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = (String) s.subSequence(0, s.indexOf(".") + 3);
                    gatherNum.setText(s);
                }
            }
            // A lone "." is turned into "0.".
            if (s.trim().substring(0).equals(".")) {
                s = "0" + s;
                gatherNum.setText(s);
            }
            // A leading zero may be followed only by a point: "05" is cut back to "0", while "0.5"
            // is kept.
            if (s.startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    s = (String) s.subSequence(0, 1);
                    gatherNum.setText(s);
                }
            }
           try{
               // Change equals tendered minus due. In order mode the due is first divided by 100:
               // tendering "50" against shouldPrice 3550 gives 50 - 35.50 = 14.50.
               String pice = DecimalUtil.subtract(s, !CheckUtils.isEmpty(userId) ? shouldPice : DecimalUtil.divide(shouldPice, "100"));
               Double flopice = Double.valueOf(pice);
               // A negative result leaves the change empty, which sure_gather reports as an
               // insufficient amount.
               if (flopice < 0) {
                   oddChangeTxt.setText("");
               } else {
                   Spannable span = new SpannableString(pice);
                   if (pice.indexOf(".") != -1) {
                       // From the decimal point to the end, the text is drawn at an absolute 60 px
                       // so the fraction stands apart from the whole part.
                       span.setSpan(new AbsoluteSizeSpan(60), pice.indexOf("."), pice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   }
                   oddChangeTxt.setText(span);
               }
           }catch( Exception e){

           }
        } else {
            oddChangeTxt.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.remove, R.id.all_remove, R.id.sure_gather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remove:
                String removeGatherNum = gatherNum.getText().toString().trim();
                if (!CheckUtils.isEmpty(removeGatherNum)) {
                    // Backspace: drops the last character and re-runs the normalization and change
                    // calculation on what is left.
                    showOddChange(removeGatherNum.substring(0, removeGatherNum.length() - 1));
                }
                break;
            case R.id.all_remove:
                String strgatherNum = gatherNum.getText().toString().trim();
                if (!CheckUtils.isEmpty(strgatherNum)) {
                    showOddChange("");
                }
                break;
            case R.id.sure_gather:
                String strGatherNum = getText(gatherNum);
                String stroddChangeTxt = getText(oddChangeTxt);
                // Refuses an empty amount first ("please enter the amount received"), then an
                // empty change field ("amount received is insufficient").
                if (CheckUtils.isEmpty(strGatherNum)) {
                    T.show("请输入收款金额");
                    return;
                }
                if (CheckUtils.isEmpty(stroddChangeTxt)) {
                    T.show("收款金额不足");
                    return;
                }
                confirmPay();
                break;
        }
    }

    public void confirmPay() {
        // Stays null when neither recharge mode nor pay info applies, and then no request is sent.
        Observable<BalanceBean> observable = null;
        HashMap mHashMap = new HashMap();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        if (!CheckUtils.isEmpty(userId)) {
            mHashMap.put("withActive", withActive);
            mHashMap.put("userId", userId);
            // Recharge mode sends the user id, activity flag and the recharge amount converted by
            // DecimalUtil.multiply.
            mHashMap.put("amount", DecimalUtil.multiply(rechargeAmount));
            observable = apiStores().confirmRecharge(Constant.createParameter(mHashMap));
        } else if (!CheckUtils.isNull(mPayInfo)) {
            mHashMap.put("orderId", orderId);
            if (mPayInfo.isUseUPay()) {
                // UPay payments send a card type in place of the balance.
                mHashMap.put("groupCardType", "41");
            } else {
                mHashMap.put("balance", String.valueOf(balance));
            }
            // The coupon relation id is added only when the pay info carries one.
            if (!CheckUtils.isEmpty(mPayInfo.getCpnRelId())) {
                mHashMap.put("cpnRelId", mPayInfo.getCpnRelId());
            }
            observable = apiStores().confirmPay(Constant.createParameter(mHashMap));
        }

        if (observable != null) {
            L.i("mHashMap=" + mHashMap.toString());
            showProgressDialog();
            addSubscription(observable, new ApiCallback<BalanceBean>() {
                @Override
                public void onSuccess(BalanceBean model) {
                    // A 200 code broadcasts PAY_SUCCEED for other screens to react to; any other
                    // code shows the server message. onFinish closes the progress dialog in every
                    // case.
                    if (model.getHttpCode() == 200) {
                        PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                    } else {
                        T.show(model.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
        }
    }
}
