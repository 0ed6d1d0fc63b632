/*
 * Shows a refund dialog for one order, filled from a QuiryDetailBean passed through newInstance
 * and read back in onCreate. onViewCreated fills the labels first and only then attaches the
 * amount watcher, so the "0" written into the amount field for a zero refundable balance does not
 * trigger the watcher. For paid orders the watcher keeps submit disabled while the typed amount
 * exceeds the refundable amount. Submitting requires both an amount and a reason, passes them to
 * the registered OnDialogSureClickListener as a map and closes the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.SpanUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.HashMap;
import java.util.List;

/**
 * describe：退洗
 */
public class BackWashDialogFragment extends BaseDialogFragment {

    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.paidPrice)
    TextView paidPrice;
    @BindView(R.id.select_clothing_hite)
    TextView selectClothingHite;
    @BindView(R.id.can_back_pice)
    TextView canBackPice;
    @BindView(R.id.backe_paid_cause)
    TextView backePaidCause;
    @BindView(R.id.backe_paidPrice)
    TextView backePaidPrice;
    @BindView(R.id.import_pice_hite)
    TextView importPiceHite;
    @BindView(R.id.cancel)
    StateButton cancel;
    @BindView(R.id.submit)
    Button submit;
    Unbinder unbinder;
    @BindView(R.id.backe_cause)
    EditText backeCause;
    @BindView(R.id.import_pice)
    EditText importPice;
    private OnDialogSureClickListener mOnDialogSureClickListener;
    /**
     * Set from the "param4" argument; when true, calculateClotingCount leaves the selected-item
     * count out of its label.
     */
    private boolean isOrderRefund;
    /**
     * Filled in fillData only for paid orders, which is also the only case in which the watcher
     * parses it.
     */
    private String refundablePrice; //可退金额
    private String strPaidPrice; //实付金额或订单价格
    private QuiryDetailBean mQuiryDetailBean;
    /**
     * Runs after each edit of the amount field. For a paid order the entered amount is compared
     * with refundablePrice. With 50 refundable, typing 60 shows canBackPice and disables submit,
     * while typing 40 hides it and enables submit. An entry that does not parse as a double hides
     * the warning and re-enables submit. Empty input and unpaid orders leave both views as they
     * were.
     */
    TextWatcher mTextWatcher = new MyTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String count = s.toString().trim();
            Constant.calculate(count, importPice);
            if (!count.isEmpty()) {
                if (mQuiryDetailBean.getPayStatus()) {
                    //已付款
                    try {
                        double douPice = Double.parseDouble(count); //退款金额
                        double douPaidPric = Double.parseDouble(refundablePrice); //可退金额
                        L.i("douPice=" + douPice + "douPaidPric=" + douPaidPric);
                        canBackPice.setVisibility(douPice > douPaidPric ? View.VISIBLE : View.GONE);
                        submit.setEnabled(!(douPice > douPaidPric));
                    } catch (Exception e) {
                        canBackPice.setVisibility(View.GONE);
                        submit.setEnabled(true);
                    }
                }
            }
        }
    };

    /**
     * The argument keys "param1" and "param4" must match the keys read in onCreate.
     */
    public static BackWashDialogFragment newInstance(QuiryDetailBean mQuiryDetailBean, boolean isOrderRefund) {
        BackWashDialogFragment fragment = new BackWashDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", mQuiryDetailBean);
        args.putBoolean("param4", isOrderRefund);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQuiryDetailBean = (QuiryDetailBean) getArguments().getSerializable("param1");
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
        View view = inflater.inflate(R.layout.dialog_back_wash_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);

        fillData();
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();
        importPice.addTextChangedListener(mTextWatcher);
    }

    private void fillData() {
        backePaidCause.setText(mustSpanText("*", "退款原因", R.color.black));
        title.setText("衣物退洗");
        this.orderNo.setText("订单号：" + mQuiryDetailBean.getOrderNo());
        namePhone.setText("客户：" + mQuiryDetailBean.getUserInfo().getName() + "  " + mQuiryDetailBean.getUserInfo().getPhone());
        List<QuiryDetailBean.ProductListBean> mproductList = mQuiryDetailBean.getProductList();
        calculateClotingCount(mproductList);
        // Paid orders show the paid amount and the refundable balance. Unpaid orders hide the
        // refundable line and relabel the amount hint as a new order total.
        if (mQuiryDetailBean.getPayStatus()) {
            strPaidPrice = CheckUtils.isEmptyNumber(mQuiryDetailBean.getPaidPrice());
            refundablePrice = CheckUtils.isEmptyNumber(mQuiryDetailBean.getRefundablePrice());
            this.paidPrice.setText("实付金额：" + strPaidPrice);
            this.statusText.setText(mustSpanText("支付状态：", "已付款", R.color.green));
            backePaidPrice.setText(mustSpanText("可退金额：", "￥" + refundablePrice, R.color.green));
            // With nothing refundable, the field is fixed at "0", greyed and disabled, so the only
            // amount that can be submitted is zero.
            if (mQuiryDetailBean.getRefundablePrice() == 0) {
                importPice.setText("0");
                importPice.setTextColor(getResource().getColor(R.color.light_gray));
                importPice.setEnabled(false);
            }
        } else {
            importPiceHite.setText("修改订单总额为：");
            strPaidPrice = CheckUtils.isEmptyNumber(mQuiryDetailBean.getPayablePrice());
            backePaidPrice.setVisibility(View.GONE);
            this.paidPrice.setText("订单总额：" + strPaidPrice);
            this.statusText.setText(mustSpanText("支付状态：", "未付款", R.color.card_red));
        }

    }

    /**
     * Counts products of type 1, and the checked ones among them. For example, three type-1 items
     * with two checked give "该订单共3件衣物,已选中2件衣物". The selected part is dropped when nothing is
     * checked or when isOrderRefund is true.
     */
    private void calculateClotingCount(List<QuiryDetailBean.ProductListBean> mproductList) {
        int clothingCount =0,selectClothingCount = 0;
        for (QuiryDetailBean.ProductListBean mproductList1:mproductList) {
            if (mproductList1.getType()==1){
                clothingCount++;
            }
            if (mproductList1.isCheck()&&mproductList1.getType()==1){
                selectClothingCount++;
            }
        }
        String strSelecthite="";
        if(selectClothingCount!=0&&!isOrderRefund){
            strSelecthite=",已选中"+selectClothingCount+"件衣物";
        }
        selectClothingHite.setText("该订单共"+clothingCount+"件衣物"+strSelecthite);

    }

    /*描述：部分颜色个性修改
     * */
    protected CharSequence mustSpanText(String hite, String colorHite, @ColorRes int id) {
        // Builds one label from hite followed by colorHite, calling setForegroundColor with
        // getColors(id) after colorHite is appended.
        CharSequence mCharSequence = new SpanUtils()
                .append(hite)
                .append(colorHite)
                .setForegroundColor(getColors(id))
                .create();
        return mCharSequence;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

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
                String importpice = getText(importPice);
                String strbackeCause = getText(backeCause);
                // The amount is checked before the reason, so only the first missing value is
                // reported.
                if (importpice.isEmpty()) {
                    T.show("请输入退款金额");
                } else if (strbackeCause.isEmpty()) {
                    T.show("请输入退款原因");
                } else {
                    if (mOnDialogSureClickListener != null) {
                        // param1 carries the amount and param2 the reason; param3 is always an
                        // empty string here. The dialog is dismissed even when no listener was
                        // registered.
                        HashMap mHashMap = new HashMap();
                        mHashMap.put("param1", importpice);
                        mHashMap.put("param2", strbackeCause);
                        mHashMap.put("param3", "");
                        mOnDialogSureClickListener.onSureItemClick(mHashMap);
                    }
                    dismiss();
                }
                break;
        }
    }
}
