/*
 * Shows one order's details and handles shipping it and printing its label, working through
 * PrintExpressPresenter callbacks. setmOrderNoParam stores an order number and calls initView,
 * which asks the presenter for the order; requestSuccess fills every view, and requestFailure
 * passes the error text to T.show. The loaded order gates all clicks: before the first success
 * they are ignored. A first print opens a confirmation dialog, assigns the shipment through
 * expressInfoAssignSend, then reloads and prints in expressInfoAssignSendSuccess. A reprint goes
 * straight to expressDetail. Address and send-mode changes arrive as ChooseCardEvent messages, go
 * through updateSendAddress, and reload the order on success.
 */
package com.zaldelor.cashregister.ui.giveSend;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zaldelor.cashregister.adapter.PrintOrderClothingListAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.ProductListBean;
import com.zaldelor.cashregister.dialog.ModeAddressDialogFragment;
import com.zaldelor.cashregister.dialog.PringExpressDialogFragment;
import com.zaldelor.cashregister.eventbus.ChooseCardEvent;
import com.zaldelor.cashregister.pesenter.PrintExpressPresenter;
import com.zaldelor.cashregister.ui.createOrders.UserInfoRightAddAddressFragment;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.PrintExpressView;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PrintExpressFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PrintExpressFragment extends MvpFragment<PrintExpressPresenter> implements PrintExpressView{

    @BindView(R.id.order_recycler_view)
    RecyclerView orderRecyclerView;
    @BindView(R.id.tv_odd)
    TextView tvOdd;
    @BindView(R.id.tv_clothing_status)
    TextView tvClothingStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mobile_no)
    TextView tvMobileNo;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_user_group)
    TextView tvUserGroup;
    @BindView(R.id.tv_union_name)
    TextView tvUnionName;
    @BindView(R.id.tv_take_mode)
    TextView tvTakeMode;
    @BindView(R.id.tv_send_mode)
    TextView tvSendMode;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.print_maindan_btn)
    StateButton printMaindanBtn;
    @BindView(R.id.print_status_tv)
    TextView printStatusTv;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.tv_take_mode_type)
    TextView takeModeType;
    @BindView(R.id.tv_send_mode_type)
    TextView sendModeType;
    private PrintOrderClothingListAdapter orderClothingListAdapter;
    /**
     * Last order loaded; null until the first requestSuccess, which onViewClicked checks before
     * doing anything.
     */
    private OrderInformationBean orderInformationBean;
    private Unbinder unbinder;
    /**
     * The parent's input field, refocused after each successful load so the next scan goes there.
     */
    private EditText inputEditView;
    /**
     * String form of the loaded order's id, used by the assign and address-update requests.
     */
    private String orderId;
    private String orderNo;
    private AddressList address;
    /**
     * One list reused across requests: addressDataSucceed replaces its contents, and
     * showAddressDialog passes it to the dialog.
     */
    private ArrayList<AddressList> mAddressData = new ArrayList<>();

    public PrintExpressFragment() {
        // Required empty public constructor
    }

    public void setInputEditView(EditText inputEditView) {
        this.inputEditView = inputEditView;
    }

    /**
     * Each call starts a fresh lookup, even for the number already shown.
     */
    public void setmOrderNoParam(String orderNo) {
        this.orderNo = orderNo;
        initView();
    }

    /**
     * Both parameters are ignored; the order number comes later through setmOrderNoParam.
     */
    public static PrintExpressFragment newInstance(String param1, String param2) {
        PrintExpressFragment fragment = new PrintExpressFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print_express, container, false);
        unbinder = ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    protected PrintExpressPresenter createPresenter() {
        return new PrintExpressPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    @Override
    protected void initView() {
        // Reloads by the current orderNo; it also refreshes the screen after a shipment assignment
        // or address update succeeds.
        mvpPresenter.onRequestOrderInformation(orderNo);
    }

    /**
     * The adapter starts with an empty list, and requestSuccess swaps in the order's products.
     */
    protected void initAdapter() {
        super.initLinearRecyclerView(orderRecyclerView);
        List<ProductListBean> list = new ArrayList<>();
        orderClothingListAdapter = new PrintOrderClothingListAdapter(getActivity(), list);
        orderRecyclerView.setAdapter(orderClothingListAdapter);
    }

    @Override
    public void requestSuccess(OrderInformationBean orderInformationBean) {
        this.orderInformationBean = orderInformationBean;
        if (inputEditView!=null){
            inputEditView.requestFocus();
        }
        orderId = orderInformationBean.getOrderId()+"";
        tvOdd.setText(orderInformationBean.getOrderNo());
        tvClothingStatus.setText(orderInformationBean.getStatusText());
        tvMoney.setText(CheckUtils.isEmptyNumber(orderInformationBean.getPaymentPrice()));
        // The pay status text is compared with one fixed label: an exact match is shown green, and
        // any other text red.
        if(orderInformationBean.getPayStatusText().equals("已支付")){
            tvPayStatus.setTextColor(Color.parseColor("#00c800"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());
        }else {
            tvPayStatus.setTextColor(Color.parseColor("#fc5959"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());
        }
        // Builds the item count from the two counts, skipping any that is zero. For example, 3 and
        // 2 give "3件衣服,2件附件", and 0 and 0 give an empty text.
        StringBuffer stringBuffer = new StringBuffer();
        if ( orderInformationBean.getProCnt()!= 0){
            stringBuffer.append(orderInformationBean.getProCnt()+"件衣服");
        }
        if ( orderInformationBean.getAnnexCnt()!= 0){
            stringBuffer.append(","+orderInformationBean.getAnnexCnt()+"件附件");
        }
        tvCount.setText(stringBuffer.toString());
        tvUserName.setText(orderInformationBean.getUserName());
        if (!TextUtils.isEmpty(orderInformationBean.getUserPhone()) ){
            tvMobileNo.setText(orderInformationBean.getUserPhone());
        }else {
            tvMobileNo.setText("");
        }
        tvBalance.setText(CheckUtils.isEmptyNumber(orderInformationBean.getUserBalance()));
        tvUserGroup.setText(orderInformationBean.getUserGroup());
        if (!TextUtils.isEmpty(orderInformationBean.getUnionName())){
            tvUnionName.setText(orderInformationBean.getUnionName());
        }else {
            tvUnionName.setText("");
        }
        tvTakeMode.setText(orderInformationBean.getTakeModeText());
        tvSendMode.setText(orderInformationBean.getSendModeText());
        takeModeType.setText( TextUtils.isEmpty(orderInformationBean.getTakeExpressTypeText())?"":orderInformationBean.getTakeExpressTypeText());
        sendModeType.setText( TextUtils.isEmpty(orderInformationBean.getSendExpressTypeText())?"":orderInformationBean.getSendExpressTypeText());
        // Only send mode 2 shows the recipient line of address, name and phone and makes the print
        // button visible. Every other mode clears the line and hides the button.
        if (2 == orderInformationBean.getSendMode()){
            tvSendAddress.setText(
                    CheckUtils.isEmptyString(orderInformationBean.getSendAddress()) +" "
                            +CheckUtils.isEmptyString(orderInformationBean.getSendName()) +" "
                            +CheckUtils.isEmptyString(orderInformationBean.getSendPhone()));
            printMaindanBtn.setVisibility(View.VISIBLE);
        }else {
            tvSendAddress.setText("");
            printMaindanBtn.setVisibility(View.GONE);
        }
        // An empty stored parcel count shows as 1.
        count.setText(TextUtils.isEmpty(orderInformationBean.getSendParcelCnt())?"1":orderInformationBean.getSendParcelCnt());
        // The stored weight is in grams and shown in kg, so "2500" shows as 2.5. The print path
        // multiplies by 1000 again, so 2.5 is sent as "2500".
        weight.setText(TextUtils.isEmpty(orderInformationBean.getSendWeight())?"0":new java.math.BigDecimal(orderInformationBean.getSendWeight()).movePointLeft(3).stripTrailingZeros().toPlainString());
        List<ProductListBean> listBeans = orderInformationBean.getProductList();
        if ( listBeans != null && listBeans.size() > 0){
            // Reverses the order's own list in place before handing it to the adapter; an empty or
            // null list leaves the previous rows showing.
            Collections.reverse(listBeans);
            orderClothingListAdapter.setDatas(listBeans);
        }
        // A stored express number means the label was already printed. The status line then shows
        // the send time, and the button gets the shorter of its two texts; without a number the
        // status line is hidden.
        if (!TextUtils.isEmpty(orderInformationBean.getSendExpressNo())){
            printStatusTv.setVisibility(View.VISIBLE);
            printStatusTv.setText(DateUtils.custFormatDate(orderInformationBean.getSendCreateTime()) +" 已操作过【打印面单】");
            printMaindanBtn.setText("打印面单");
        }else {
            printMaindanBtn.setText("确认发货并打印面单");
            printStatusTv.setVisibility(View.GONE);
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void requestFailure(String error) {
        T.show(error);
    }

    @OnClick({R.id.add_btn, R.id.subtract_btn, R.id.iv_send_address_edit, R.id.print_maindan_btn})
    public void onViewClicked(View view) {
        // All four buttons do nothing until an order has loaded.
        if (orderInformationBean != null){
            switch (view.getId()) {
                case R.id.add_btn:
                    // Parcel count changes are blocked once an express number exists. An empty
                    // field counts as 0 here, so it becomes 1.
                    if (TextUtils.isEmpty(orderInformationBean.getSendExpressNo())){
                        String countText = count.getText().toString();
                        int current = TextUtils.isEmpty(countText) ? 0 : Integer.valueOf(countText);
                        count.setText((current +1)+"");
                    }
                    break;
                case R.id.subtract_btn:
                    if (TextUtils.isEmpty(orderInformationBean.getSendExpressNo())){
                        String countText = count.getText().toString();
                        // An empty field counts as 1, and the result never goes below 1: "5"
                        // becomes 4, and "1" or empty stays 1.
                        int current = TextUtils.isEmpty(countText) ? 1 : Integer.valueOf(countText);
                        count.setText(Math.max(current -1, 1)+"");
                    }
                    break;
                case R.id.iv_send_address_edit:
                    if (TextUtils.isEmpty(orderInformationBean.getSendExpressNo())){
                        // Addresses can only be changed before shipping; the result comes back in
                        // addressDataSucceed.
                        mvpPresenter.getAddressRequest(orderInformationBean.getUserId());
                    }
                    break;
                case R.id.print_maindan_btn:
                    if (!TextUtils.isEmpty(orderInformationBean.getSendExpressNo())){
                        // A reprint uses the values stored with the order (weight in kg, as the label prints it), not the text fields.
                        mvpPresenter.expressDetail(Integer.valueOf(orderInformationBean.getSendParcelCnt()),new java.math.BigDecimal(orderInformationBean.getSendWeight()).movePointLeft(3).stripTrailingZeros().toPlainString(),orderInformationBean.getSendExpressNo(),"");
                    }else {
                        // Both values are read here, when print is clicked, so edits made while
                        // the dialog is open do not change what is sent.
                        String parcelCnt = count.getText().toString();
                        String strWeight = weight.getText().toString();
                        if (TextUtils.isEmpty(parcelCnt)){
                            T.show("请输入包裹数量");
                            return;
                        }
                        if (TextUtils.isEmpty(strWeight)){
                            T.show("请输入计费重量");
                            return;
                        }
                        // The dialog only shows the values for confirming; the assignment is sent
                        // from its sure button.
                        PringExpressDialogFragment mAddressDialog = new PringExpressDialogFragment();
                        Bundle bundle  = new Bundle();
                        bundle.putString("count",count.getText().toString());
                        bundle.putString("weight",weight.getText().toString());
                        bundle.putString("phoneName",orderInformationBean.getSendPhone() +" "+orderInformationBean.getSendName());
                        bundle.putString("address",orderInformationBean.getSendAddress());
                        mAddressDialog.setArguments(bundle);
                        mAddressDialog.show(getChildFragmentManager(), "sureAddress");
                        mAddressDialog.setSureOnClickListenter(v -> {
                            mAddressDialog.dismiss();
                            // Weight goes back to the stored scale, so 2.5 becomes "2500".
                            mvpPresenter.expressInfoAssignSend(orderId,parcelCnt,new java.math.BigDecimal(strWeight).movePointRight(3).intValue()+"");
                        });
                    }

                    break;
            }
        }
    }

    @Override
    public void expressInfoAssignSendSuccess(String expressNo) {
        initView();
        mvpPresenter.expressDetail(Integer.valueOf(count.getText().toString()),weight.getText().toString(),expressNo,"");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ChooseCardEvent event) {
        // aad_address switches to send mode 2 with the chosen address id, update_mode sends the
        // new mode with no address, and address_go opens the add-address screen for the order's
        // user. The data casts must match each message.
        switch (event.getMessage()){
            case aad_address:
                address = (AddressList) event.getData();
                mvpPresenter.updateSendAddress(orderId,2,address.getId());
                break;
            case update_mode:
                int sendMode = (Integer) event.getData();
                mvpPresenter.updateSendAddress(orderId,sendMode,"");
                break;
            case address_go:
                start(UserInfoRightAddAddressFragment.newInstance(orderInformationBean.getUserPhone(), orderInformationBean.getUserName(), orderInformationBean.getUserId(), "", false));
                break;
        }
    }

    @Override
    public void updateSendAddressSuccess() {
        initView();
    }

    public void showAddressDialog() {
        ModeAddressDialogFragment mAddressDialog = new ModeAddressDialogFragment();
        Bundle bundle  = new Bundle();
        bundle.putParcelableArrayList("address",mAddressData);
        // The current send mode goes in as text, for example 2 becomes "2".
        bundle.putString("mode",orderInformationBean.getSendMode()+"");
        mAddressDialog.setArguments(bundle);
        mAddressDialog.show(getChildFragmentManager(), "address");

    }

    @Override
    public void addressDataSucceed(ArrayList<AddressList> mAddressList) {
        // An empty result opens no dialog and leaves the previous list unchanged.
        if (!CheckUtils.isEmpty(mAddressList)){
            mAddressData.clear();
            mAddressData.addAll(mAddressList);
            showAddressDialog();
        }
    }
}
