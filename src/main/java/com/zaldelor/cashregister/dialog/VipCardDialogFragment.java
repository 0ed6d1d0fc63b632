/*
 * Shows a membership card in a dialog, in either a bound or an unbound state. It can also switch
 * to panels for binding the card by a code, unbinding it, or reporting it lost. The arguments give
 * a binding flag and a serialized card. init uses them to pick which buttons, texts and colours
 * show, and fills both sets of card fields. onViewClicked switches between the card panel, the
 * code-entry panel and the confirmation panel. It does not do the card actions itself: it posts
 * UserInfoEvent messages for code binding, binding, unbinding and loss. Unbinding and the loss
 * report share one confirmation panel, and the confirm button's text tells them apart.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.SystemUIUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class VipCardDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn1)
    StateImageView closeBtn1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.bing_txt)
    TextView bingTxt;
    @BindView(R.id.use_card_name)
    TextView useCardName;
    @BindView(R.id.use_card_no)
    TextView useCardNo;
    @BindView(R.id.use_card_discount)
    TextView useCardDiscount;
    @BindView(R.id.use_card_lever)
    TextView useCardLever;
    @BindView(R.id.no_bing_txt)
    TextView noBingTxt;

    @BindView(R.id.cardno_bing_btn)
    StateButton cardnoBingBtn;
    @BindView(R.id.binding_btn)
    StateButton bindingBtn;
    @BindView(R.id.loss_btn)
    StateButton lossBtn;
    @BindView(R.id.bing_layout)
    RelativeLayout bingLayout;
    @BindView(R.id.card_layout)
    RelativeLayout cardLayout;

    @BindView(R.id.cancel_code_btn)
    StateButton cancelCodeBtn;
    @BindView(R.id.sure_code_btn)
    StateButton sureCodeBtn;
    @BindView(R.id.include_code_layout)
    LinearLayout includeCodeLayout;
    @BindView(R.id.rfidNo)
    EditText rfidNo;
    @BindView(R.id.checkCode)
    EditText checkCode;

    @BindView(R.id.show_card_layout)
    RelativeLayout showCardLayout;
    @BindView(R.id.title_unbind_btn)
    StateButton titleUnbindBtn;
    @BindView(R.id.include_card_layout)
    LinearLayout includeCardLayout;

    @BindView(R.id.use_card_name1)
    TextView useCardName1;
    @BindView(R.id.use_card_no1)
    TextView useCardNo1;
    @BindView(R.id.use_card_discount1)
    TextView useCardDiscount1;
    @BindView(R.id.use_card_lever1)
    TextView useCardLever1;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView90)
    TextView textView90;
    @BindView(R.id.hide_txt)
    TextView hideTxt;

    @BindView(R.id.back_btn)
    StateButton backBtn;
    @BindView(R.id.sure_unbind_btn)
    StateButton sureUnbindBtn;
    @BindView(R.id.include_hide_layout)
    LinearLayout includeHideLayout;
    Unbinder unbinder;
    /**
     * isBingding comes from the "binding" argument, and false is read when the key is absent.
     * mCardBean comes from "cardBean". init dereferences mCardBean without a check, so the card
     * argument is required.
     */
    private boolean isBingding;
    private  UserInfoBean.UserBean.CardBean mCardBean;
    public VipCardDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isBingding = getArguments().getBoolean("binding");
            mCardBean = (UserInfoBean.UserBean.CardBean) getArguments().getSerializable("cardBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_vip_card_fragment, container, false);
        // init runs right after binding, so the bound views are ready. It is still before
        // onViewCreated, where the dialog window is set to full screen.
        unbinder = ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog, so the full-screen
        // window change is only made when a dialog exists.
        if (getDialog() != null)
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
    }

    private void init() {
        title1.setText("会员卡");
        // The code-entry panel always starts hidden; only the cardno_bing_btn click reveals it.
        includeCodeLayout.setVisibility(View.GONE);
        // Bound: the card shows as a physical card in green with the loss and unbind buttons.
        // Unbound: it shows in warm red with the card panel visible and no loss button.
        // cardno_bing_btn and bindingBtn are only hidden on the bound side.
        if (isBingding){
            bingTxt.setText("已绑定");
            cardnoBingBtn.setVisibility(View.GONE);
            titleUnbindBtn.setVisibility(View.VISIBLE);
            bindingBtn.setVisibility(View.GONE);
            lossBtn.setVisibility(View.VISIBLE);
            noBingTxt.setVisibility(View.GONE);
            bingLayout.setVisibility(View.VISIBLE);
            cardLayout.setBackgroundResource(R.drawable.dialog_card_entity);
            bingTxt.setTextColor(resources.getColor(R.color.green));
        }else {
            titleUnbindBtn.setVisibility(View.GONE);
            includeCardLayout.setVisibility(View.VISIBLE);
            lossBtn.setVisibility(View.GONE);
            noBingTxt.setVisibility(View.VISIBLE);
            bingLayout.setVisibility(View.INVISIBLE);
            bingTxt.setText("未绑定");
            bingTxt.setTextColor(resources.getColor(R.color.warm_red));
            useCardName.setText(mCardBean.getNo());
        }

        // The plain and "1" views are two copies of the card data, one on the card panel and one
        // on the confirmation panel. Both are filled so that either panel is ready when it is
        // shown.
        useCardName.setText(mCardBean.getInfo().getName());
        useCardName1.setText(mCardBean.getInfo().getName());
        useCardNo.setText(mCardBean.getNo());

        useCardNo1.setText(mCardBean.getNo());
        // The discount character is removed so only the number is shown: "8.5折" becomes "8.5".
        useCardDiscount.setText(mCardBean.getInfo().getDiscount().replace("折", ""));
        useCardLever.setText("卡等级:" + mCardBean.getInfo().getLevel());

        useCardNo.setText(mCardBean.getNo());
        useCardDiscount1.setText(mCardBean.getInfo().getDiscount().replace("折", ""));
        useCardLever1.setText("卡等级:" + mCardBean.getInfo().getLevel());
        useCardNo1.setText(mCardBean.getNo());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }
    @Subscribe
    public void onEvent(UserInfoEvent event){

    }
    @OnClick({R.id.back_btn, R.id.cancel_code_btn, R.id.sure_code_btn, R.id.close_btn1,
            R.id.cardno_bing_btn, R.id.binding_btn, R.id.loss_btn, R.id.sure_unbind_btn,
            R.id.title_unbind_btn})
    public void onViewClicked(View view) {
        // Panel changes are made by swapping visibility, not by opening new dialogs. back_btn
        // returns from the confirmation panel to the card panel, and cancel_code_btn closes the
        // whole dialog.
        switch (view.getId()) {
            case R.id.back_btn:
                includeHideLayout.setVisibility(View.GONE);
                includeCardLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel_code_btn:
                dismiss();
                break;
            case R.id.sure_code_btn:
                String strfidNo = getText(rfidNo);
                String strCheckCode = getText(checkCode);
                // An empty card number makes the tap do nothing. With a card number, a code
                // shorter than 3 characters shows a toast and stops: "12" is rejected and "123" is
                // posted. The event map uses the keys param1 for the card number and param2 for
                // the code.
                if (!CheckUtils.isEmpty(strfidNo)){
                    if (CheckUtils.isEmpty(strCheckCode) || strCheckCode.length() < 3){
                        T.show("请输入验证码");
                        return;
                    }
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("param1", strfidNo);
                    mMap.put("param2", strCheckCode);
                    // The dialog stays open after posting, so whoever handles the event decides
                    // what happens next.
                    UserInfoEvent.postHasData(UserInfoEvent.Message.CODEBING, mMap);
                }
                break;
            case R.id.close_btn1:
                dismiss();
                break;
            case R.id.cardno_bing_btn:
                // Switching to code binding replaces the card panel with the code-entry panel and
                // renames the title.
                includeCardLayout.setVisibility(View.GONE);
                includeCodeLayout.setVisibility(View.VISIBLE);
                title1.setText("卡号验证码绑卡");
                break;
            case R.id.binding_btn:
                // Binding posts a message with no data and leaves the dialog open.
                UserInfoEvent.postNoData(UserInfoEvent.Message.BING);
                break;
            case R.id.loss_btn:
                title1.setText("挂失作废会员卡");
                includeHideLayout.setVisibility(View.VISIBLE);
                includeCardLayout.setVisibility(View.GONE);
                // The confirm button's text is what sure_unbind_btn reads later to choose the loss
                // action. It must match the case label below exactly.
                sureUnbindBtn.setText("确认作废");
                title1.setText("挂失作废会员卡");
                hideTxt.setText("挂失作废后此卡件无法使用");
                break;
            case R.id.sure_unbind_btn:
                // The action is chosen by comparing the trimmed button text with the two labels
                // set by loss_btn and title_unbind_btn. Any other text posts nothing and keeps the
                // dialog open. Changing a label in one place means changing it in the other.
                String temgString = sureUnbindBtn.getText().toString().trim();
                switch (temgString){
                    case "确定解绑":
                        UserInfoEvent.postNoData(UserInfoEvent.Message.UNBING);
                        dismiss();
                        break;
                    case "确认作废":
                        UserInfoEvent.postNoData(UserInfoEvent.Message.LOSSCARD);
                        dismiss();
                        break;
                }
                break;
            case R.id.title_unbind_btn:
                // This sets up the shared confirmation panel for unbinding. The "确定解绑" text on the
                // button selects the unbind event when the user confirms.
                hideTxt.setText("解绑后该客户将无法使用此卡");
                includeHideLayout.setVisibility(View.VISIBLE);
                includeCardLayout.setVisibility(View.GONE);
                sureUnbindBtn.setText("确定解绑");
                break;
            default:
                break;
        }
    }

}
