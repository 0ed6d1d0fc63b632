/*
 * Looks up an order by a code that is typed, scanned or delivered by the card reader. It shows the
 * order's details and item list, sends shelf numbers for single items or for the whole order, and
 * prints a receipt. The input's editor action, the search button and card-reader events all go
 * through searchScanCode, which remembers the code and asks the presenter for the order;
 * requestSuccess then fills the screen and clears the input. When an item's shelf number is
 * confirmed in the list, onSureItemClick is called, and clothesShelfSuccess reloads the same order
 * using the remembered code. Card reading starts in initView and is cancelled in onDestroyView,
 * and useEventBus turns on event delivery to onMessageEvent.
 */
package com.zaldelor.cashregister.ui.racking;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.OrderClothingListAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.ProductListBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.listener.OnItemClickListener;
import com.zaldelor.cashregister.pesenter.RackingPresenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.KeyBoardUtil;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.RackingView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.PercentLinearLayout;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 上架界面
 */
public class RackingFragment extends MvpFragment<RackingPresenter> implements RackingView , OnItemClickListener{
    @BindView(R.id.order_input_text)
    ClearEditText mOrderInput;

    @BindView(R.id.order_search_btn)
    StateImageView orderSearchBtn;
    @BindView(R.id.order_rifd_btn)
    StateImageView orderRifdBtn;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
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
    @BindView(R.id.pct_left_layout)
    PercentLinearLayout pctLeftLayout;
    @BindView(R.id.tv_order_racking_no)
    TextView tvOrderRackingNo;
    @BindView(R.id.b_print_btn)
    StateButton b_print_btn;
    @BindView(R.id.pct_right_layout)
    LinearLayout pctRightLayout;
    @BindView(R.id.tv_order_racking_no_set_ll)
    LinearLayout tvOrderRackingNoSetLl;
    @BindView(R.id.racking_order_input_text)
    ClearEditText rackingOrderInputText;
    Unbinder unbinder;
    /**
     * Holds the filtered items and the scan code of the latest search, which requestSuccess
     * compares against each item's code.
     */
    private OrderClothingListAdapter orderClothingListAdapter;
    /**
     * The last order loaded, which is null until the first success. Order-level shelving and
     * receipt printing read its id.
     */
    private OrderInformationBean orderInformationBean;
    /**
     * The last code searched; clothesShelfSuccess reuses it to reload the order.
     */
    private String strScanCode;

    @Override
    protected RackingPresenter createPresenter() {
        return new RackingPresenter(this);
    }


    /**
     * Packs two strings under the keys param1 and param2.
     */
    public static RackingFragment newInstance(String param1, String param2) {
        RackingFragment fragment = new RackingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_racking_layout, container, false);
        // Views are bound first. initAdapter runs after initView and before initListener.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initAdapter();
        initListener();
        return view;
    }

    @Override
    protected void initView() {
        // Paired with cancelReadCardNum in onDestroyView.
        UsbrfidreaderHelper.getInstance().readCardNum();
        mOrderInput.requestFocus();
    }

    protected void initAdapter() {
        // The base class sets up the recycler before the adapter is attached to it.
        super.initLinearRecyclerView(orderRecyclerView);
        List<ProductListBean> list = new ArrayList<ProductListBean>();
        orderClothingListAdapter = new OrderClothingListAdapter(getActivity(), list);
        orderRecyclerView.setAdapter(orderClothingListAdapter);
        // The fragment is the adapter's listener, so confirming a shelf number in a row reaches
        // onSureItemClick.
        orderClothingListAdapter.setClickListener(this);
    }

    @Override
    protected void initListener() {
        mOrderInput.setOnEditorActionListener(mOnEditorAction);
    }

    TextView.OnEditorActionListener mOnEditorAction = (v, actionId, event) -> {
        // Because && binds tighter, this reads as: an event is present and its key is Enter, or
        // the action is Done. Either a scanner ending with Enter or the keyboard's Done key starts
        // a search. Returning false leaves the event to default handling.
        if ((!CheckUtils.isNull(event)) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                (actionId == EditorInfo.IME_ACTION_DONE)) {

            searchScanCode();
        }
        return false;
    };

    private void searchScanCode() {
        strScanCode = getText(mOrderInput);
        // Empty input sends nothing and leaves the previous order on screen.
        if (!strScanCode.isEmpty()) {
            // The code is stored before the request so that requestSuccess can find the scanned
            // item.
            orderClothingListAdapter.setScanCode(strScanCode);
            mvpPresenter.onRequestOrderInformation(strScanCode);
        }
    }

    /**
     * 清楚扫描数据
     */
    private void cleanCode(boolean isFocus) {
        // The text is always cleared and the keyboard hidden; focus goes back to the input only
        // when isFocus is true.
        mOrderInput.setText("");
        if (isFocus) {
            mOrderInput.requestFocus();
        }
        KeyBoardUtil.hideInputmethod(mOrderInput);
    }


    @OnClick({R.id.order_search_btn,R.id.tv_order_racking_no, R.id.racking_order_input_bt,R.id.b_print_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_search_btn:
                searchScanCode();
                break;
            case R.id.tv_order_racking_no:
                // Tapping the shelf-number label swaps it for the order-level input row;
                // requestSuccess swaps them back.
                tvOrderRackingNo.setVisibility(View.GONE);
                tvOrderRackingNoSetLl.setVisibility(View.VISIBLE);
                break;
            case R.id.racking_order_input_bt:
                // Empty input is ignored. Otherwise the whole order is shelved under the number
                // typed, using the loaded order's id.
                if (!TextUtils.isEmpty(rackingOrderInputText.getText().toString())) {
                    mvpPresenter.clothesOrderShelf(orderInformationBean.getOrderId() + "", rackingOrderInputText.getText().toString());
                }
                break;
            case R.id.b_print_btn:
                // Printing needs a loaded order. It is requested at once on a MIUI print device,
                // otherwise only when CheckUsbDeviceUtils.isReceipt reports a receipt device; if
                // neither check passes, the tap does nothing.
                if (orderInformationBean!=null) {
                    if (CheckUtils.isPrintMIUIDevices()) {
                        mvpPresenter.printReceipt(_mActivity, orderInformationBean.getOrderId() + "");
                    } else {
                        if (CheckUsbDeviceUtils.isReceipt()) {
                            mvpPresenter.printReceipt(_mActivity, orderInformationBean.getOrderId() + "");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailure(String error) {
        T.show(error);
        // The input is cleared and refocused so the next code can be entered right away.
        cleanCode(true);
    }

    @Override
    public void requestSuccess(OrderInformationBean model) {
        orderInformationBean = model;
        // Each success puts back the shelf-number label, shows the print button and empties the
        // order-level shelf input.
        tvOrderRackingNo.setVisibility(View.VISIBLE);
        tvOrderRackingNoSetLl.setVisibility(View.GONE);
        b_print_btn.setVisibility(View.VISIBLE);
        rackingOrderInputText.setText("");
        tvOdd.setText(orderInformationBean.getOrderNo());
        tvClothingStatus.setText(orderInformationBean.getStatusText());
        tvMoney.setText(CheckUtils.isEmptyNumber(orderInformationBean.getPaymentPrice()));
        // This is an exact text match; any other status text gets the second color.
        if (orderInformationBean.getPayStatusText().equals("已支付")) {
            tvPayStatus.setTextColor(Color.parseColor("#00c800"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());
        } else {
            tvPayStatus.setTextColor(Color.parseColor("#fc5959"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());
        }

        // Example: proCnt 3 and annexCnt 2 give "3件衣服,2件附件"; when both are zero the text is empty.
        StringBuffer stringBuffer = new StringBuffer();
        if (orderInformationBean.getProCnt() != 0) {
            stringBuffer.append(orderInformationBean.getProCnt() + "件衣服");
        }
        if (orderInformationBean.getAnnexCnt() != 0) {
            stringBuffer.append("," + orderInformationBean.getAnnexCnt() + "件附件");
        }
        tvCount.setText(stringBuffer.toString());
        tvUserName.setText(orderInformationBean.getUserName());
        // Empty values are set explicitly to "" so the previous order's text is replaced.
        if (!TextUtils.isEmpty(orderInformationBean.getUserPhone())) {
            tvMobileNo.setText(orderInformationBean.getUserPhone());
        }else{
            tvMobileNo.setText("");
        }
        tvBalance.setText(CheckUtils.isEmptyNumber(orderInformationBean.getUserBalance()));
        tvUserGroup.setText(orderInformationBean.getUserGroup());
        if (!TextUtils.isEmpty(orderInformationBean.getUnionName())) {
            tvUnionName.setText(orderInformationBean.getUnionName());
        }else{
            tvUnionName.setText("");
        }
        tvTakeMode.setText(orderInformationBean.getTakeModeText());
        tvSendMode.setText(orderInformationBean.getSendModeText());
        // Stays true unless the scanned item is in the list without a shelf number.
        boolean isRequestFocus = true;
        if (orderInformationBean.getProductList() != null && orderInformationBean.getProductList().size() > 0) {
            List<ProductListBean> listBeans = new ArrayList<>();
            for (ProductListBean listBean : orderInformationBean.getProductList()) {
                // Items of type 2 are left out of both the list and the focus check.
                if (listBean.getType() != 2) {
                    listBeans.add(listBean);
                    // If the scanned item has no shelf number yet, cleanCode is told not to put
                    // focus back on the search input.
                    if (orderClothingListAdapter.getScanCode().equals(listBean.getScanCode())) {
                        if (TextUtils.isEmpty(listBean.getStoreShelfNo())) {
                            isRequestFocus = false;
                        }
                    }
                }
            }
            // When the product list is null or empty, the adapter keeps its previous rows.
            orderClothingListAdapter.setDatas(listBeans);
        }
        cleanCode(isRequestFocus);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe()
    public void onMessageEvent(MembershipCardEvent event) {
        // Only add is handled: the RFID data is put in the input and searched as if typed.
        switch (event.getMessage()) {
            case add:
                String rfidSecretCard = (String) event.getData();
                mOrderInput.setText(rfidSecretCard);
                searchScanCode();
                break;
            default:
                break;
        }
    }


    /**
     * 衣服上架
     *
     * @param id
     * @param shelfNo
     */
    @Override
    public void onSureItemClick(Object id, int shelfNo) {
        // The id is cast to String, and the int shelf number is sent as text, for example 12
        // becomes "12".
        mvpPresenter.clothesShelf((String) id, shelfNo + "");
    }

    /*
    * 上架成功
    * */
    @Override
    public void clothesShelfSuccess() {
        // The scan code is cleared before the reload, so the next requestSuccess matches only an
        // item whose own code is the empty string, and focus normally returns to the input.
        orderClothingListAdapter.setScanCode("");
        mvpPresenter.onRequestOrderInformation(strScanCode);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops the card reading started in initView.
        UsbrfidreaderHelper.getInstance().cancelReadCardNum();
    }

    /**
     * 打印小票
     * @param mReceiptBean
     */
    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // Uses the same device check as the print button. The MIUI path prints through
        // MainActivity's print service; otherwise a new PrinterReceipt prints the receipt on a new
        // GpDevice.
        if (CheckUtils.isPrintMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else {
            PrinterReceipt mPrinterReceipt = new PrinterReceipt();
            GpDevice mDevice = new GpDevice();
            mPrinterReceipt.printGp80(mReceiptBean,mDevice);
        }
    }


}
