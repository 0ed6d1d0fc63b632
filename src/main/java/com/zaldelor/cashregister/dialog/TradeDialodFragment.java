/*
 * Shows the result of a trade in a dialog, and can re-check it. It starts by showing the error
 * text it was given. The refresh button asks the server for the trade's status by its sequence
 * number. When the server answers with status 1, fillData hides the error panel and shows the
 * trade panel with the payment method and amount. The two other action buttons close the dialog
 * and pass their own view id to the listener kept by the base class. Arguments are read in
 * onCreate, views are bound in onCreateView, filled in onViewCreated and released in
 * onDestroyView.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.HashMap;

public class TradeDialodFragment extends BaseDialogFragment{
    /**
     * Bundle keys for the arguments: newInstance and onCreate must use the same two keys. param1
     * carries the trade sequence number and param2 carries the error text.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.error_state_image)
    ImageView errorStateImage;
    @BindView(R.id.error)
    TextView errortv;
    @BindView(R.id.check_refresh_btn)
    StateButton checkRefreshBtn;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    @BindView(R.id.trade_image)
    ImageView tradeImage;
    @BindView(R.id.trade_state)
    TextView tradeState;
    @BindView(R.id.trade_type)
    TextView tradeType;
    @BindView(R.id.back_home_btn)
    StateButton backHomeBtn;
    @BindView(R.id.look_use_btn)
    StateButton lookUseBtn;
    @BindView(R.id.trade_layout)
    LinearLayout tradeLayout;
    Unbinder unbinder;

    /**
     * error is shown by init. tradeSeq is sent as "seq" each time the user taps refresh.
     */
    private String error;
    private String tradeSeq;

    private String mParam1;
    private String mParam2;
    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Trade sequence number.
     * @param param2 Error text.
     * @return A new instance of fragment TradeDialodFragment.
     */
    public static TradeDialodFragment newInstance(String param1, String param2) {
        // The values go in through setArguments and not through constructor fields, so they are
        // still there when the system re-creates the fragment and onCreate reads them again.
        TradeDialodFragment fragment = new TradeDialodFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public TradeDialodFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both tradeSeq and error stay null.
        if (getArguments() != null) {
            tradeSeq = getArguments().getString(ARG_PARAM1);
            error = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trade_dialod, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views. Binding must
        // happen here, before onViewCreated calls init and init touches any view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    private void init() {
        // The title is cleared on purpose; the error panel carries the message.
        title.setText("");
        errortv.setText(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound view field and detaches the click listeners, so the fragment no
        // longer holds the destroyed view tree.
        unbinder.unbind();

    }

    @OnClick({R.id.close_btn, R.id.check_refresh_btn, R.id.back_home_btn, R.id.look_use_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            // Refresh keeps the dialog open. Any change to the view comes later, from the
            // asynchronous callback in queryStatusBySeq.
            case R.id.check_refresh_btn:
                queryStatusBySeq(tradeSeq);
                break;
            case R.id.back_home_btn:
                // The dialog closes only when a listener is set; with no listener the tap does
                // nothing. It is dismissed before the callback runs. The callback gets the button
                // id, which is how one listener tells "back home" apart from "look use".
                if (mOnDialogSureClickListener != null){
                    dismiss();
                    mOnDialogSureClickListener.onSureItemClick(R.id.back_home_btn);
                }
                break;
            case R.id.look_use_btn:
                if (mOnDialogSureClickListener != null){
                    dismiss();
                    mOnDialogSureClickListener.onSureItemClick(R.id.look_use_btn);
                }
                break;
        }
    }

    public void queryStatusBySeq(String seq){
        // The request carries two entries: the trade sequence and the saved access token.
        // Constant.createParameter packs them before apiStores sends them.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("seq", seq);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores().queryStatusBySeq(Constant.createParameter(mHashMap)),
                new ApiCallback<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean model) {
                        // The view changes only for HTTP code 200 with data status 1. Any other
                        // status leaves the error panel as it is. For example, a reply with status
                        // 0 changes nothing.
                        if (model.getHttpCode() == 200){
                            BalanceBean mData = model.getData();
                            switch (model.getData().getStatus()){
                                case 1:
                                    fillData(mData);
                                    break;
                                    default:
                                        break;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void fillData(BalanceBean mData) {
        // Pay-method code 1 and code 4 each map to a fixed label. Any other code leaves the label
        // empty, so the text starts with the comma. Code 4 gives "<label>,<formatted amount>元".
        String payMethod = "";
        switch (mData.getPayMethod()){
            case 1:
                payMethod = "微信支付";
                break;
            case 4:
                payMethod = "支付宝支付";
                break;
        }
        tradeType.setText(payMethod + ","+ CheckUtils.isEmptyNumber(mData.getAmount()) +"元");
        // The success picture is set, then the two panels swap: the error panel is removed from
        // layout and the trade panel is shown.
        tradeImage.setImageResource(R.drawable.use_bing);
        errorLayout.setVisibility(View.GONE);
        tradeLayout.setVisibility(View.VISIBLE);
    }

}
