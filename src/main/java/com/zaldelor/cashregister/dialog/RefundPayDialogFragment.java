/*
 * A refund dialog for a paid order. It shows the order number, the customer, the paid and
 * refundable amounts and up to two payment lines. As the user types a refund amount, it splits
 * that amount into a balance part (payMethod 3), a card part (payMethod 11, scaled by the payRatio
 * from its extra JSON) and a remainder, and for the remainder the user must pick one of the refund
 * methods in the radio group. fillData sets the split state (isBalance, refundBalance, isUpay,
 * refundUpay, payRatio) before initListener attaches the watcher that reads it. Submit checks the
 * input and hands a map to the sure-listener: amount under "param1", reason under "param2", chosen
 * method value under "param3".
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.QueryPaBean;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.bean.RefundMethodBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.DensityUtils;
import com.zaldelor.cashregister.utils.SpanUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundPayDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.paidPrice)
    TextView paidPrice;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.backe_paidPrice)
    TextView backePaidPrice;
    @BindView(R.id.backe_paid_cause)
    TextView backePaidCause;
    @BindView(R.id.import_pice_hite)
    TextView importPiceHite;
    @BindView(R.id.import_pice)
    EditText importPice;
    @BindView(R.id.refundthor_text)
    TextView refundthorText;
    @BindView(R.id.select_clothing_hite)
    TextView selectClothingHite;
    @BindView(R.id.payMethodText)
    TextView payMethodText;
    @BindView(R.id.refundBalance_text)
    TextView refundBalanceText;
    @BindView(R.id.payMethodText1)
    TextView payMethodText1;
    @BindView(R.id.refundupay_text)
    TextView refundupayText;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.backe_cause)
    EditText backeCause;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.cancel)
    StateButton cancel;
    @BindView(R.id.can_back_pice)
    TextView canBackPice;

    Unbinder unbinder;
    private View view;

    private OnDialogSureClickListener mOnDialogSureClickListener;
    private ArrayList<QueryPaBean> mQuerypayData;
    private QuiryDetailBean mQuiryDetailBean;
    private ArrayList<RefundMethodBean> mRefundMethodBean;
    private String strPaidPrice;
    /**
     * The refundable amount as a string. It is set only when the order is paid, which is also the
     * only case in which the watcher parses it.
     */
    private String refundablePrice;

    /**
     * The four values are stored under "param1" to "param4", and onCreate reads them back under
     * the same keys. isOrderRefund defaults to false when it is missing.
     */
    public static RefundPayDialogFragment newInstance(QuiryDetailBean quiryDetailBean, ArrayList<QueryPaBean> querypayData,
                                                      ArrayList<RefundMethodBean> RefundMethodBean, boolean isOrderRefund) {
        RefundPayDialogFragment fragment = new RefundPayDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", quiryDetailBean);
        args.putSerializable("param2", querypayData);
        args.putSerializable("param3", RefundMethodBean);
        args.putBoolean("param4", isOrderRefund);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isOrderRefund;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQuiryDetailBean = (QuiryDetailBean) getArguments().getSerializable("param1");
            mQuerypayData = (ArrayList<QueryPaBean>) getArguments().getSerializable("param2");
            mRefundMethodBean = (ArrayList<RefundMethodBean>) getArguments().getSerializable("param3");
            isOrderRefund = getArguments().getBoolean("param4", false);
        }
    }

    @Override
    public void setOnSureClickListener(OnDialogSureClickListener mOnDialogSureClickListener) {
        this.mOnDialogSureClickListener = mOnDialogSureClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_refund_pay_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touching outside the dialog does not dismiss it, so only close, cancel or a valid submit
        // closes it.
        getDialog().setCanceledOnTouchOutside(false);
        // fillData comes first. It builds the radio buttons, reads the payment split and may
        // preset the amount to "0", and it does this before the watcher is attached, so that
        // preset does not trigger a split.
        fillData();
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();
        importPice.addTextChangedListener(mTextWatcher);
    }

    /**
     * Recomputes the split on every change to the amount. The balance part is capped at
     * refundBalance. The card part is computed on the smaller of the input and the refundable
     * amount. Whatever is left of that smaller value is shown as the remainder, and the radio
     * group appears only when the remainder is positive.
     */
    TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String count = s.toString().trim();
            Constant.calculate(count, importPice);
            // If the text is empty or the order is unpaid, the else branch clears all split texts
            // and hides the radio group.
            if (!count.isEmpty() && mQuiryDetailBean.getPayStatus()) {
                try {
                    double douPice = Double.parseDouble(count);
                    double douPaidPric = Double.parseDouble(refundablePrice);
                    double refundPice = 0;
                    //余额
                    if (isBalance) {
                        // A refundBalance of zero skips the balance part entirely and leaves the
                        // balance line untouched. Example: with a balance of 30, an input of 50
                        // yields a balance part of 30, and an input of 20 yields 20.
                        if (refundBalance != 0) {
                            if (douPice > refundBalance) {
                                refundPice = refundBalance;
                                refundBalanceText.setText(mustSpanText(DecimalUtil.multiplCurrent("" + refundBalance), "  退至余额", R.color.txt_gray));
                            } else {
                                refundPice = douPice;
                                refundBalanceText.setText(mustSpanText(DecimalUtil.multiplCurrent("" + douPice), "  退至余额", R.color.txt_gray));
                            }
                        }
                    }
                    //优付卡
                    if (isUpay) {
                        // The card part is added only when both a refundable card amount and a
                        // non-zero payRatio exist. payRatio stays 0 when the extra JSON was
                        // missing or failed to parse.
                        if (refundUpay != 0 && payRatio != 0) {
                            if (douPice <= douPaidPric) {
                                refundPice += calculateUpayPice(douPice);
                            } else {
                                refundPice += calculateUpayPice(douPaidPric);
                            }
                        }
                    }

                    //实付
                    if (douPice <= douPaidPric) {
                        if (douPice > refundPice) {
                            radiogroup.setVisibility(View.VISIBLE);
                            refundthorText.setText(mustSpanText("" + DecimalUtil.subtract(String.valueOf(douPice), String.valueOf(refundPice)), "元退至", R.color.txt_gray));
                        } else {
                            refundthorText.setText("");
                            radiogroup.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (douPaidPric > refundPice) {
                            radiogroup.setVisibility(View.VISIBLE);
                            refundthorText.setText(mustSpanText("" + DecimalUtil.subtract(String.valueOf(douPaidPric), String.valueOf(refundPice)), "元退至", R.color.txt_gray));
                        } else {
                            radiogroup.setVisibility(View.INVISIBLE);
                            refundthorText.setText("");
                        }
                    }
                    // An input above the refundable amount shows the can-back notice and disables
                    // submit. Any input at or below it hides the notice and enables submit again.
                    canBackPice.setVisibility(douPice > douPaidPric ? View.VISIBLE : View.GONE);
                    submit.setEnabled(!(douPice > douPaidPric));
                } catch (Exception e) {
                    canBackPice.setVisibility(View.GONE);
                    submit.setEnabled(true);
                }
            } else {
                radiogroup.setVisibility(View.INVISIBLE);
                refundthorText.setText("");
                refundBalanceText.setText("");
                refundupayText.setText("");
            }
        }
    };

    /**
     * Each refund method gets a RadioButton whose id is its list index. This lets submit map
     * getCheckedRadioButtonId straight back to mRefundMethodBean, and -1 means nothing is
     * selected.
     */
    private void initRaidoGroup() {
        if (!CheckUtils.isEmpty(mRefundMethodBean)) {
            for (int i = 0; i < mRefundMethodBean.size(); i++) {
                RadioButton rb = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.order_radiogroup_item, null);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                rb.setId(i);
                rb.setText(mRefundMethodBean.get(i).getText());
                lp.setMargins(DensityUtils.dip2px(activity, 15), 0, 0, 0);
                radiogroup.addView(rb, lp);
            }
        }
    }

    /**
     * Computes the card part with DecimalUtil.multiply from the given amount and payRatio, caps it
     * at refundUpay, and shows the resulting figure together with the ratio percentage. It returns
     * the capped part so the watcher can add it to refundPice.
     */
    public double calculateUpayPice(double douPice) {
        String strRefundAmount = DecimalUtil.multiply(String.valueOf(douPice), CheckUtils.isEmptyNumber(Integer.valueOf(payRatio)));
        double refundAmount = Double.parseDouble(strRefundAmount);
        double refundPice;
        if (refundUpay >= refundAmount) {
            refundPice = refundAmount;
            refundupayText.setText(mustSpanText(strRefundAmount, "  (支付比例" + payRatio + "%)退至优付卡", R.color.txt_gray));
        } else {
            refundPice = refundUpay;
            refundupayText.setText(mustSpanText(DecimalUtil.multiplCurrent("" + refundUpay), "  (支付比例" + payRatio + "%)退至优付卡", R.color.txt_gray));
        }
        return refundPice;
    }

    private void fillData() {
        initRaidoGroup();
        title.setText("衣物退洗");
        orderNo.setText("订单号：" + mQuiryDetailBean.getOrderNo());
        namePhone.setText("客户：" + mQuiryDetailBean.getUserInfo().getName() + "  " + mQuiryDetailBean.getUserInfo().getPhone());
        List<QuiryDetailBean.ProductListBean> mproductList = mQuiryDetailBean.getProductList();
        calculateClotingCount(mproductList);
        // The paid and refundable prices are filled in only for paid orders. When the refundable
        // price is 0, the amount is fixed at "0", greyed out and disabled.
        if (mQuiryDetailBean.getPayStatus()) {//是否已经付款
            strPaidPrice = CheckUtils.isEmptyNumber(mQuiryDetailBean.getPaidPrice());
            refundablePrice = CheckUtils.isEmptyNumber(mQuiryDetailBean.getRefundablePrice());
            paidPrice.setText("实付金额：" + strPaidPrice);
            statusText.setText(mustSpanText("支付状态：", "已付款", R.color.green));
            backePaidPrice.setText(mustSpanText("可退金额：", "￥" + refundablePrice, R.color.green));
            if (mQuiryDetailBean.getRefundablePrice() == 0) {
                importPice.setText("0");
                importPice.setTextColor(getResource().getColor(R.color.light_gray));
                importPice.setEnabled(false);
            }
        }

        // The first payment is always shown when the list is non-empty, and the second only when
        // there are at least two. Any further payments are not displayed but still take part in
        // the method scan below.
        if (!CheckUtils.isEmpty(mQuerypayData)) {
            QueryPaBean item = mQuerypayData.get(0);
            if (mQuerypayData.size() > 1) {
                QueryPaBean item1 = mQuerypayData.get(1);
                payMethodText1.setText(item1.getPayMethodText() + ":" + CheckUtils.isEmptyNumber(Integer.valueOf(item1.getAmount())));
            }
            payMethodText.setText(item.getPayMethodText() + ":" + CheckUtils.isEmptyNumber(Integer.valueOf(item.getAmount())));

            // Scans every payment to set the balance and card flags and amounts. If several
            // payments share a method, the last one wins.
            for (QueryPaBean queryPaBean : mQuerypayData) {
                if (queryPaBean.getPayMethod() == 3) {
                    refundBalance = queryPaBean.getRefundableAmount();
                    isBalance = true;
                }
                if (queryPaBean.getPayMethod() == 11) {
                    refundUpay = queryPaBean.getRefundableAmount();
                    isUpay = true;
                    if (!CheckUtils.isEmpty(queryPaBean.getExtraJson())) {
                        try {
                            JSONObject jsonObject = new JSONObject(queryPaBean.getExtraJson());
                            payRatio = jsonObject.getInt("payRatio");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Written by fillData and read by the amount watcher and calculateUpayPice. They keep their
     * defaults (false and 0) when no matching payment exists.
     */
    boolean isBalance, isUpay;
    private double refundBalance, refundUpay;
    private int payRatio;

    /**
     * Counts only products of type 1. The selected count is added only for a partial refund that
     * has at least one checked item. Example: 5 type-1 items with 2 checked gives a total of 5
     * plus a note about the 2 selected.
     */
    private void calculateClotingCount(List<QuiryDetailBean.ProductListBean> mproductList) {
        int clothingCount = 0;
        int selectClothingCount = 0;
        for (QuiryDetailBean.ProductListBean productListBean : mproductList) {
            if (productListBean.getType() == 1) {
                clothingCount++;
            }
            if (productListBean.isCheck() && productListBean.getType() == 1) {
                selectClothingCount++;
            }
        }
        String strSelecthite = "";
        if (selectClothingCount != 0 && !isOrderRefund) {
            strSelecthite = ",已选中" + selectClothingCount + "件衣物";
        }
        selectClothingHite.setText("该订单共" + clothingCount + "件衣物" + strSelecthite);
    }

    /**
     * Builds text whose first part is plain and whose second part is coloured with the given
     * colour resource.
     */
    protected CharSequence mustSpanText(String hite, String colorHite, @ColorRes int id) {
        CharSequence mCharSequence = new SpanUtils()
                .append(hite)
                .append(colorHite).setForegroundColor(getColors(id))
                .create();
        return mCharSequence;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private List<Integer> ids = new ArrayList<>();

    @OnClick({R.id.close_btn, R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // The checks run in order: first the amount, then the reason, then a method. A
                // method is required only when the radio group is visible, nothing is checked and
                // refund methods exist.
                String importpice = getText(importPice);
                String strbackeCause = getText(backeCause);
                if (importpice.isEmpty()) {
                    T.show("请输入退款金额");
                } else if (strbackeCause.isEmpty()) {
                    T.show("请输入退款原因");
                } else if (radiogroup.getVisibility() == View.VISIBLE && radiogroup.getCheckedRadioButtonId() < 0 && mRefundMethodBean.size() != 0) {
                    T.show("请选择退款方式");
                } else {
                    if (mOnDialogSureClickListener != null) {
                        Map<String, Object> mHashMap = new HashMap<>();
                        mHashMap.put("param1", importpice);
                        mHashMap.put("param2", strbackeCause);
                        // The checked id is used directly as an index into mRefundMethodBean,
                        // which relies on initRaidoGroup's id scheme. "param3" is empty when the
                        // group is hidden or there are no methods.
                        if (radiogroup.getVisibility() == View.VISIBLE && mRefundMethodBean.size() != 0) {
                            String backMethod = mRefundMethodBean.get(radiogroup.getCheckedRadioButtonId()).getVal();
                            mHashMap.put("param3", backMethod);
                        } else {
                            mHashMap.put("param3", "");
                        }
                        mOnDialogSureClickListener.onSureItemClick(mHashMap);
                    }
                    // The dialog closes after valid input even if no listener is registered.
                    dismiss();
                }
                break;
        }
    }
}
