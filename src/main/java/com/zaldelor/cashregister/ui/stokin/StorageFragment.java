/*
 * Drives the stock-in screen for one order: an order number from the arguments, the search box or
 * a reload is sent to StockinPesenter.searchStorage, and getDataSuccess rebuilds the header,
 * customer, item list and footer buttons from the returned StockinBean. Item actions (photo,
 * wash-label print, code binding, copy, delete, edit) and footer actions (receipt, all labels,
 * waybill, bagging, add, finish, price change, payment) go to the presenter, to child dialogs or
 * to other screens. Their results return through the StockinView callbacks, onActivityResult and
 * onFragmentResult, which often trigger another searchStorage. Shared state includes orderInfo,
 * mStockinBean, proList, isPayFinish, ishowMarkDialog, hiteType and the last touched item.
 * initView must create mAdapter before initListener runs, and most actions need a completed load
 * to have set orderInfo.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.StockinAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.MarkprintBean;
import com.zaldelor.cashregister.bean.MercCityBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StockinBean;
import com.zaldelor.cashregister.consts.GlobalConsts;
import com.zaldelor.cashregister.dialog.BindSignDialogFragment;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.dialog.InquiryDialogFragment;
import com.zaldelor.cashregister.dialog.IntoBagDialogFragment;
import com.zaldelor.cashregister.dialog.SelectNumDialogFragment;
import com.zaldelor.cashregister.dialog.TansNoDialogFragment;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.StockinPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.CameraActivity;
import com.zaldelor.cashregister.ui.CameraSunMiActivity;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.DensityUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.SystemUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.StockinView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库
 */
public class StorageFragment extends MvpFragment<StockinPesenter> implements StockinView {
    /**
     * Request code for AddClothingActivity, used both for adding and editing a garment; an OK
     * result reloads the order in onActivityResult.
     */
    public static final int ADD_CLTHING = 0x0010;
    @BindView(R.id.fragment_stockin_search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.fragment_stockin_recycler)
    RecyclerView recycler;
    @BindView(R.id.stockin_list_footer_add_btn)
    Button stockinListFooterAddBtn;

    private StockinAdapter mAdapter;
    private StockinBean mStockinBean;
    /**
     * Current order number: seeded from the "param1" argument, replaced by each search, and
     * overwritten with the server's order number on every load, so reloads after delete or copy
     * use it.
     */
    private String strOrderNo = "";
    /**
     * Empty list handed to the adapter when it is created; later loads replace the adapter's data
     * through setDatas.
     */
    private List<StockinBean.ProListBean> modeldata = new ArrayList<>();
    /*订单 */
    private StockinBean.OrderInfoBean orderInfo;
    /**
     * Order id from the last load; only the washing button reads it.
     */
    private String orderId;
    /*商品 */
    private List<StockinBean.ProListBean> proList;
    /**
     * Holds the paid price only while the order is marked as price-modified, otherwise empty;
     * passed to the price breakdown dialog.
     */
    public String modifyPrice = "";
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.priority)
    TextView priority;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.clothing_count)
    TextView clothingCount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.enter_potpocket_btn)
    Button enterPotpocketBtn;
    @BindView(R.id.print_receipt_btn)
    Button printReceiptBtn;
    @BindView(R.id.fragment_stockin_complete_btn)
    Button fragmentStockinCompleteBtn;
    @BindView(R.id.stockin_orders_list_footer_clothing_num)
    TextView stockinOrdersListFooterClothingNum;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.annexTotal)
    TextView annexTotal;
    @BindView(R.id.stockin_orders_list_footer_tips)
    TextView stockinOrdersListFooterTips;
    @BindView(R.id.stockin_list_footer_edit_amount)
    Button mListFooterEditAmountBtn;
    @BindView(R.id.stockin_list_footer_submit_btn)
    Button mListFooterSubmitBtn;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.chage_image)
    ImageView chageImage;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.stockin_list_footer_amount_more_btn)
    Button mListFooterAmountMoreBtn;
    @BindView(R.id.fragment_stockin_all_marking_btn)
    Button fragmentStockinAllMarkingBtn;
    @BindView(R.id.washing_btn)
    Button washingBtn;
    @BindView(R.id.fragment_stockin_search_btn)
    Button fragmentStockinSearchBtn;
    @BindView(R.id.transNo_btn)
    Button transNoBtn;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.factory_transNo)
    TextView factoryTransNo;
    @BindView(R.id.tv_bloc_name1)
    TextView tvBlocName;
    @BindView(R.id.pat_state)
    TextView patState;
    Unbinder unbinder;
    /**
     * The add and complete buttons, dimmed together to half alpha in initView and again after
     * payment returns.
     */
    private View[] mView;

    /**
     * Garment last tapped in the list, kept so the hint dialog's confirm can still open it for
     * editing.
     */
    public StockinBean.ProListBean ProListBean;

    /**
     * Stores the order number under "param1"; onCreate reads it back and initView loads that order
     * automatically when it is not empty.
     */
    public static StorageFragment newInstance(String orderNum) {
        StorageFragment fragment = new StorageFragment();
        Bundle args = new Bundle();
        args.putString("param1", orderNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to an empty string so strOrderNo is never null for the isEmpty checks.
            strOrderNo = getArguments().getString("param1", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stockin, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView must come first: it creates mAdapter, which initListener dereferences to attach
        // the item listeners.
        initView();
        initListener();

    }

    @Override
    protected void initListener() {
        super.initListener();
        mSearchEdit.setOnEditorActionListener(mOnEditorActionListener);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }


    @OnClick({R.id.price_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_layout:
                if (!CheckUtils.isNull(orderInfo)) {
                    // The arrow drawable doubles as the expanded flag: when it matches
                    // list_footer_down the breakdown dialog is opened and the arrow flips up,
                    // otherwise it flips back down; mOnCancelListener also resets it when the
                    // dialog is cancelled.
                    if (mListFooterAmountMoreBtn.getBackground().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.list_footer_down).getConstantState())) {
                        mListFooterAmountMoreBtn.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.list_footer_up));
                        //procuct，sendCarriage，takeCarriage
                        String orderPrice = "" + CheckUtils.isEmptyNumber(orderInfo.getOrderPrice());
                        String sendCarriage = CheckUtils.isEmptyNumber(orderInfo.getSendCarriage()) + "";
                        String takeCarriage = CheckUtils.isEmptyNumber(orderInfo.getTakeCarriage()) + "";
                        DialogTool.getSingleton().showDialog(_mActivity, orderPrice, sendCarriage, takeCarriage, modifyPrice,
                                mOnCancelListener);
                    } else {
                        mListFooterAmountMoreBtn.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.list_footer_down));
                    }
                }
                break;
        }
    }

    @Override
    protected StockinPesenter createPresenter() {
        return new StockinPesenter(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The search text always replaces strOrderNo, but only non-empty text hides the keyboard and
     * starts a load.
     */
    private void searchOrder() {
        strOrderNo = getText(mSearchEdit);
        if (!strOrderNo.isEmpty()) {
            hideSoftInput();
            //显示详细数据列表
            mvpPresenter.searchStorage(_mActivity, strOrderNo);
        }
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on a hardware Enter key event or on the keyboard's Done action; returning
            // false leaves the event to the default handling.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                searchOrder();
                // The box is cleared right after the search, so the searched number survives only
                // in strOrderNo.
                mSearchEdit.setText("");
            }
            return false;
        }
    };

    @Override
    protected void initView() {
        payFinishMsg = getResource().getString(R.string.finish_pay_no_play);
        // Reset on every initView so the marking hint can be shown once again before an add, copy
        // or edit on a finished order.
        ishowMarkDialog = true;
        // Auto-load for fragments created through newInstance with an order number.
        if (!CheckUtils.isEmpty(strOrderNo)) {
            //显示详细数据列表
            mvpPresenter.searchStorage(_mActivity, strOrderNo);
        }
        mSearchEdit.requestFocus();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        modeldata.clear();
        mAdapter = new StockinAdapter(_mActivity,modeldata);
        recycler.setAdapter(mAdapter);

        // Add and complete start disabled at half alpha; getDataSuccess enables add and decides
        // whether complete is shown.
        mView = new View[]{stockinListFooterAddBtn, fragmentStockinCompleteBtn};
        for (int i = 0; i < mView.length; i++) {
            mView[i].setEnabled(false);
            mView[i].setAlpha(0.5f);
        }
        /*隐藏 修改总金额和提交 按钮*/
        mListFooterEditAmountBtn.setVisibility(View.GONE);
        mListFooterSubmitBtn.setVisibility(View.GONE);
    }


    @OnClick({R.id.fragment_stockin_search_btn, R.id.print_receipt_btn, R.id.fragment_stockin_all_marking_btn, R.id.transNo_btn,
            R.id.enter_potpocket_btn, R.id.stockin_list_footer_add_btn, R.id.fragment_stockin_complete_btn,
            R.id.stockin_list_footer_edit_amount, R.id.stockin_list_footer_submit_btn, R.id.washing_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_stockin_search_btn:  //搜索
                searchOrder();
                break;
            case R.id.print_receipt_btn://打印回执单
                if (!CheckUtils.isNull(orderInfo)) {
                    // With the device check from isPrintMIUIDevices the receipt is requested
                    // directly; otherwise only when a USB receipt printer is found. The data
                    // arrives in loadReceipt.
                    if (CheckUtils.isPrintMIUIDevices()) {
                        mvpPresenter.printReceipt(_mActivity, orderInfo.getId());
                    } else {
                        if (CheckUsbDeviceUtils.isReceipt()) {
                            //打开usb打印
                            mvpPresenter.printReceipt(_mActivity, orderInfo.getId());
                        }
                    }
                }
                break;
            case R.id.fragment_stockin_all_marking_btn://一键打印
                if (!CheckUtils.isNull(orderInfo)) {
                    //usb打印所有
                    mvpPresenter.allprintWash(_mActivity, orderInfo.getId());
                }
                break;
            case R.id.transNo_btn://编辑运单号
                // Confirming the dialog goes through mOnDialogTansNoClickListener to
                // updateFactoryTransNo, whose success lands in updateFactorySucceed.
                TansNoDialogFragment.createBuilder(getChildFragmentManager())
                        .title(getString(R.string.waybill_number))
                        .tansNo(orderInfo.getFactoryTransNo())
                        .mOnDialogSureClickListener(mOnDialogTansNoClickListener)
                        .show();
                break;
            case R.id.enter_potpocket_btn: //入袋
                if (!CheckUtils.isNull(orderInfo)) {
                    IntoBagDialogFragment mIntoBagDialog = IntoBagDialogFragment.newInstance(orderInfo.getId(), orderInfo.getOrderNo(), true);
                    mIntoBagDialog.show(getChildFragmentManager(), IntoBagDialogFragment.class.getName());
                }
                break;
            case R.id.stockin_list_footer_add_btn://添加
                if (!CheckUtils.isNull(orderInfo)) {
                    // The hint dialog is chosen only while the hint is still pending, the order
                    // can no longer be finished and the list has items; otherwise the add screen
                    // opens at once with the list size as sort number, so 3 items give 3.
                    if (ishowMarkDialog && !mStockinBean.isEnableFinishStockIn() && !(proList.size() == 0)) {
                        hiteType = ADD_HITE_TYPE;   //添加衣服弹框类型的提示
                        showMarkingHiteDialog();
                    } else {
                        startActivityForResult(startAddClothingActivity(proList.size()), ADD_CLTHING);
                    }
                }
                break;
            case R.id.fragment_stockin_complete_btn://入库完成
                // Finishing is requested only when the adapter holds items; finishStorageSucceed
                // then updates the screen without a reload.
                if (!CheckUtils.isEmpty(mAdapter.getDatas())) {
                    mvpPresenter.finishStorage(_mActivity, orderInfo.getId());
                }
                break;
            case R.id.stockin_list_footer_edit_amount://修改当前金额
                // The dialog title shows the currently displayed amount; the confirmed value is
                // handled by mOnDialogSureClickListener.
                String unitPice = "订单金额:￥" + getText(paymentPrice);
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("修改总金额")
                        .setUnitTitle("元")
                        .setUnitPice(unitPice)
                        .setModificationVisibility(true)
                        .setListener(mOnDialogSureClickListener)
                        .show();
                break;
            case R.id.stockin_list_footer_submit_btn: //提交收款
                if (!CheckUtils.isNull(orderInfo)) {
                    // Opens the payment fragment for a result; an OK result with PAGE_REQUEST_CODE
                    // marks the order paid in onFragmentResult.
                    startForResult(GatheringFragment.newInstance(orderInfo.getId(), "返回入库"), GlobalConsts.PAGE_REQUEST_CODE);
                }
                break;
            case R.id.washing_btn://洗涤
                mvpPresenter.proceedWashing(orderId);
                break;
        }
    }

    /**
     * Builds the add or edit intent: "param1" order id, "param2" pricing mode as a string,
     * "param3" sort number; editing callers add the garment as "param4".
     */
    private Intent startAddClothingActivity(int sortNo) {
        Intent mIntent = new Intent(activity, AddClothingActivity.class);
        mIntent.putExtra("param1", orderInfo.getId());
        mIntent.putExtra("param2", "" + orderInfo.getPricingMode());
        mIntent.putExtra("param3", sortNo);
        return mIntent;
    }

    private OnDialogSureClickListener mOnDialogTansNoClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            mvpPresenter.updateFactoryTransNo(orderInfo.getId(), (String) message);
        }
    };

    /**
     * Each successful load rebuilds the whole screen from the server model and sets the paid
     * flag from it. The freight rules are requested separately and arrive in logisticsSuccess.
     */
    @Override
    public void getDataSuccess(StockinBean model) {
        /*根据快递类型，获取配置的运费*/
        if (TextUtils.isEmpty(model.getOrderInfo().getTakeExpressType())) {
            // An empty take express type falls back to "SELF" when requesting the freight tiers.
            mvpPresenter.stockInMercCity(_mActivity, "SELF");
        } else {
            mvpPresenter.stockInMercCity(_mActivity, model.getOrderInfo().getTakeExpressType());
        }
        SystemUtils.hideInputmethod(mSearchEdit);
        isPayFinish = model.isPaid();
        mStockinBean = model;
        orderInfo = model.getOrderInfo();
        orderId = orderInfo.getId();
        // The list is cleared before refilling so rows of the previous order don't stay behind.
        mAdapter.getDatas().clear();
        // Taking the server's order number keeps later reloads on this order even if the typed
        // search text differed.
        strOrderNo = orderInfo.getOrderNo();
      /*订单 数据填充*/
        orderNo.setText(CheckUtils.isEmptyString(orderInfo.getOrderNo()));
        transNo.setText(CheckUtils.isEmptyString(orderInfo.getTransNo()));// 运单号
        createTime.setText(MyDateUtils.formatDataTime(orderInfo.getCreateTime()));
        // Priority 1 shows the urgent label; every other value shows the normal one.
        priority.setText(orderInfo.getPriority() == 1 ? "加急" : "普通");

        if (!TextUtils.isEmpty(orderInfo.getUserInfo().getUnionName())) {
            // The union name is shown with the bloc icon on the left and 5 dp padding between icon
            // and text.
            tvBlocName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bloc, 0, 0, 0);
            tvBlocName.setCompoundDrawablePadding(DensityUtils.dip2px(getActivity(), 5));
            tvBlocName.setText(orderInfo.getUserInfo().getUnionName());
        }

        statusText.setText(orderInfo.getStatusText());//status
        Integer createCnt = orderInfo.getCreateCnt();
        // A missing create count shows as blank text rather than "null".
        if (!CheckUtils.isNull(createCnt)) {
            clothingCount.setText(createCnt + "");
        } else {
            clothingCount.setText("");
        }

        StockinBean.OrderInfoBean.UserInfoBean userInfo = orderInfo.getUserInfo();
        name.setText(CheckUtils.isEmptyString(userInfo.getName()));
        phone.setText(CheckUtils.isEmptyString(userInfo.getPhone()));
        cardNo.setText(CheckUtils.isEmptyString(userInfo.getRfidNo()));
        // The discount text is shown after the card name, separated by a slash.
        String discount = CheckUtils.isDiscount(userInfo.getCardDiscount(), userInfo.getDiscountType());
        //运单号
        factoryTransNo.setText(CheckUtils.isEmptyString(orderInfo.getFactoryTransNo()));
        //运单号
        transNoBtn.setText(CheckUtils.isEmpty(orderInfo.getFactoryTransNo()) ? getString(R.string.waybill_number) : getString(R.string.modified_number));
        transNoBtn.setVisibility(model.isEnableUpdateFactoryTransNo() ? View.VISIBLE : View.GONE);
        //卡
        cardName.setText(CheckUtils.isEmptyString(userInfo.getCardName()) + "/" + discount);
        //余额
        balance.setText(CheckUtils.isEmptyNumber(userInfo.getBalance()) + "");
      /*商品数据填充*/
        mAdapter.setProTotal(model.getProTotal());
        proList = model.getProList();                       //全部衣服数据
        stockinOrdersListFooterClothingNum.setText(model.getProTotal() + "");
        //修改过价格的时候 显示更改样式
        chageImage.setVisibility(orderInfo.getIsModifyPrice() ? View.VISIBLE : View.GONE);

        // modifyPrice is filled only for modified orders, so the breakdown dialog gets an empty
        // string otherwise.
        modifyPrice = orderInfo.getIsModifyPrice() ? CheckUtils.isEmptyNumber(orderInfo.getPaymentPrice()) : "";
        /*总金额显示*/
        paymentPrice.setText(CheckUtils.isEmptyNumber(orderInfo.getPaymentPrice()));
        annexTotal.setText(CheckUtils.isEmptyString(model.getAnnexTotal()));//显示附件总数量
        enterPotpocketBtn.setVisibility(model.isEnableBatchIn() ? View.VISIBLE : View.GONE);
        // An empty item list switches the recycler out for the no-data view.
        if (CheckUtils.isEmpty(proList)) {
            mAdapter.getDatas().clear();
            mAdapter.notifyDataSetChanged();
            noData.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            //全部洗唛
            setEnabledBtn(fragmentStockinAllMarkingBtn, !model.isEnableFinishStockIn());
            if (model.isEnableFinishStockIn()) {
                mAdapter.setShowMarkBtn(false);
            } else {
                mAdapter.setShowMarkBtn(true);
            }
            mAdapter.setDatas(proList);
            noData.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
      /*添加商品  存在可增加入库*/
        stockinListFooterAddBtn.setEnabled(true);
        stockinListFooterAddBtn.setAlpha(1f);
        printReceiptBtn.setVisibility(model.isEnablePrint() ? View.VISIBLE : View.GONE);
        // The complete button is visible and enabled only while the server allows finishing;
        // otherwise it is hidden.
        setEnabledBtn(fragmentStockinCompleteBtn, model.isEnableFinishStockIn());

        // 修改总金额
        setEnabledBtn(mListFooterEditAmountBtn, model.isEnableModifyPrice() && !model.isPaid());
        //完成支付
        setEnabledBtn(mListFooterSubmitBtn, model.isEnablePay() && !model.isPaid());

        setPayStateText(model.isPaid());
    }

    private void setPayStateText(boolean isPaid) {
        if (isPaid) {
            patState.setText("已付款");
            patState.setTextColor(resources.getColor(R.color.green));
        } else {
            patState.setText("未付款");
            patState.setTextColor(resources.getColor(R.color.red));
        }
    }

    /**
     * true makes the button visible, and for the complete button alone also enables it and
     * restores full alpha; other buttons keep their enabled state and alpha. false hides the
     * button with GONE.
     */
    public void setEnabledBtn(Button mButton, boolean enabled) {
        if (enabled) {
            if (mButton == fragmentStockinCompleteBtn) {
                mButton.setAlpha(1f);              //入库全部
                mButton.setEnabled(true);
            }
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteStockInSuccess(String message, StockinBean.ProListBean pos) {
        // The row is removed locally for immediate feedback, then the order is reloaded so counts
        // and totals come from the server.
        List<StockinBean.ProListBean> mData = mAdapter.getDatas();
        mData.remove(pos);
        mAdapter.notifyDataSetChanged();
        mvpPresenter.searchStorage(_mActivity, strOrderNo);
    }

    @Override
    public void logisticsSuccess(List<MercCityBean> model) {
        // One tier gives a single "free above X" line, and no tier no line. Otherwise only the
        // first two tiers are described; any further ones are ignored. The fee shown is take plus
        // send: take 5 and send 5 show as 10.
        if (model.size() == 1) {//只有一档运费
            MercCityBean mercCityBean = model.get(0);
            stockinOrdersListFooterTips.setText(resultMode(mercCityBean.getType()) +
                    "满" + CheckUtils.isEmptyNumber(mercCityBean.getFreeCarriageAmt()) + "元免取送费，" +
                    "未满收取送费" + CheckUtils.isEmptyNumber(mercCityBean.getTakeCarriage() + mercCityBean.getSendCarriage()) + "元");
        } else if (model.size() > 1) {
            // The second tier is described with the first tier's free amount as its lower bound.
            StringBuffer sbuffer = new StringBuffer();
            MercCityBean mercCityBean = model.get(0);
            int topFreeAmt = mercCityBean.getFreeCarriageAmt();
            sbuffer.append(resultMode(model.get(0).getType()));
            sbuffer.append("订单未满" + CheckUtils.isEmptyNumber(topFreeAmt) + "元收取送费" + CheckUtils.isEmptyNumber(mercCityBean.getTakeCarriage() + mercCityBean.getSendCarriage()) + "元，");
            MercCityBean mercCityBean1 = model.get(1);

            // Example: tiers with free amounts 50 and 100 and fees 10 and 6 read as under 50 pay
            // 10, then from 50 up to 100 pay 6.
            sbuffer.append("满" + CheckUtils.isEmptyNumber(topFreeAmt) + "元未满" +
                    CheckUtils.isEmptyNumber(mercCityBean1.getFreeCarriageAmt()) + "元收取送费" + CheckUtils.isEmptyNumber(mercCityBean1.getTakeCarriage() + mercCityBean1.getSendCarriage()) + "元");
            stockinOrdersListFooterTips.setText(sbuffer.toString());
        } else {
            stockinOrdersListFooterTips.setText("");
        }
    }

    private String resultMode(String type) {
        // Only the exact type "SF" gets the first prefix; any other type, including null, gets the
        // self-run prefix.
        return "SF".equals(type) ? "顺丰取送费：" : "自营取送费：";
    }


    /**
     * 新增衣服成功
     */
    @Override
    public void copySuccess(String message) {
        // Reloads so the copied garment and new totals appear.
        T.show(message);
        mvpPresenter.searchStorage(_mActivity, strOrderNo);
    }

    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    private String payFinishMsg;
    private boolean isPayFinish = false;//是否完成支付

    // 修改数据
    private OnDialogSureClickListener mOnDialogSureClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The entered amount is sent both converted by DecimalUtil.multiply and as typed, so
            // the presenter has both forms.
            String modifyPrice = (String) message;
            String intModifyPrice = DecimalUtil.multiply(modifyPrice);
            mvpPresenter.modifyPrice(_mActivity, orderInfo.getId(), intModifyPrice, modifyPrice);
        }
    };

    @Override
    public void modifySuccess(String mModifySuccess) {
        // Keeps modifyPrice and the modified flag in step with the new total so the breakdown
        // dialog and the changed-price mark match it.
        modifyPrice = mModifySuccess;
        paymentPrice.setText(mModifySuccess);
        orderInfo.setIsModifyPrice(1);
        chageImage.setVisibility(orderInfo.getIsModifyPrice() ? View.VISIBLE : View.GONE);
    }

    /*完成入库*/

    @Override
    public void finishStorageSucceed(String msg) {
        // Updates the screen locally rather than reloading; the flag on mStockinBean is cleared so
        // later add, copy and edit checks treat the order as finished.
        statusText.setText("已入库");
        /*入袋按钮  可见*/
        enterPotpocketBtn.setVisibility(View.VISIBLE);
        mStockinBean.setEnableFinishStockIn(false);
        printReceiptBtn.setVisibility(View.VISIBLE);
        washingBtn.setVisibility(View.VISIBLE);
        /*隐藏入库全部功能*/
        setEnabledBtn(fragmentStockinCompleteBtn, false);
        setEnabledBtn(fragmentStockinAllMarkingBtn, true);
        mAdapter.setShowMarkBtn(true);
        mAdapter.notifyDataSetChanged();
        /*修改当前金额，提交（小键盘）*/
        if (!mStockinBean.isPaid()) {
            setEnabledBtn(mListFooterEditAmountBtn, true);
            setEnabledBtn(mListFooterSubmitBtn, true);
        }
        T.show(msg);
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // Devices passing isPrintMIUIDevices print through the main activity's print service;
        // other devices print through a new GpDevice with printGp80.
        if (CheckUtils.isPrintMIUIDevices()) { //demi
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else { //gp80
            GpDevice mDevice = new GpDevice();
            PrinterReceipt.getInstance().printGp80(mReceiptBean, mDevice);
        }
    }

    private boolean ishowMarkDialog;

    @Override
    public void marKprintSucceed(MarkprintBean mMarkprintBean) {
        // Prints the single label requested from a row's mark button.
        PrinterHelper.getInstance().printWashing(mMarkprintBean); //usb
    }

    @Override
    public void allmarKprintSucceed(AllMarkprintBean mMarkprintBean) {
        // The labels are printed only when a wash-label printer is detected at the time the data
        // arrives.
        if (CheckUsbDeviceUtils.isWashprinter()) {
            PrinterHelper.getInstance().printAllWashings(mMarkprintBean);
        }
    }

    @Override
    public void loadPayStatus(PayInfoBean mPayInfoBean) {
        boolean payStatus = mPayInfoBean.getPayStatus();
        if (payStatus) {
        }
    }


    /*增加点击监听器*/
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
            /*以下点击只针对 主商品点击监听 */
            super.onItemClick(viewGroup, view, o, position);
            // Paid orders refuse edits with payFinishMsg, and attachment rows can't be edited; a
            // garment opens either the marking hint or the edit screen with its own number as sort
            // number.
            if (isPayFinish) {
                T.show(payFinishMsg);
            } else {
                ProListBean = (StockinBean.ProListBean) o;
                if (!ProListBean.isClothing()) {
                    T.show("附件不能修改");
                } else {
                    if (ishowMarkDialog && !mStockinBean.isEnableFinishStockIn()) {
                        hiteType = CHAGE_HITE_TYPE;
                        showMarkingHiteDialog();//衣服弹框类型的提示
                    } else {//处于在入库中状态时候，可点击进入修改和编辑
                        Intent mIntent = startAddClothingActivity(ProListBean.getNo());
                        mIntent.putExtra("param4", ProListBean);
                        startActivityForResult(mIntent, ADD_CLTHING);
                    }
                }
            }
        }
    };


    /**
     * Row last touched through a child button; the bind, delete and copy confirmations act on this
     * field when they run.
     */
    public StockinBean.ProListBean item;
    protected OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        //商品的图片，洗麦，复制
        @Override
        public void onChildItemClick(int id, int pos) {
            item = mAdapter.getItem(pos);
            if (item != null) {
                switch (id) {
                    case R.id.stockin_list_item_photo_bt://点击图片查看
                        mvpPresenter.productImagelist(item.getId());
                        break;
                    case R.id.stockin_list_item_marking_bt://洗唛打印
                        if (CheckUsbDeviceUtils.isWashprinter()) {
                            mvpPresenter.printWash(_mActivity, item.getId());
                        }
                        break;
                    case R.id.bing_code_btn://绑定code
                        BindSignDialogFragment mBingSignDialog = BindSignDialogFragment.newInstance("", "");
                        // The confirmed code is sent together with the row, and bindCodeSucceed
                        // refreshes that row.
                        mBingSignDialog.setOnSureClickListener(message -> {
                            mvpPresenter.bindCode(item, (String) message);
                        });
                        mBingSignDialog.show(getChildFragmentManager(), BindSignDialogFragment.class.getName());
                        break;
                    case R.id.stockin_list_item_copy_bt://衣服复制
                        if (isPayFinish) {
                            T.show(payFinishMsg);
                        } else {
                            if (ishowMarkDialog && !mStockinBean.isEnableFinishStockIn()) {
                                hiteType = COPE_HITE_TYPE;
                                showMarkingHiteDialog();//衣服弹框类型的提示
                            } else {
                                mvpPresenter.copystockIn(_mActivity, orderInfo.getId(), item, proList.size());
                            }
                        }
                        break;
                    case R.id.stockin_list_item_delete_bt://删除

                        if (isPayFinish) {
                            T.show(payFinishMsg);
                        } else {
                            // Counts garment rows so the last garment can't be deleted; with one
                            // garment and two attachments, the garment is refused while either
                            // attachment may be deleted.
                            int cloCnt = 0;
                            List<StockinBean.ProListBean> mData = mAdapter.getDatas();
                            for (StockinBean.ProListBean proListBean : mData) {
                                if (proListBean.isClothing()) {
                                    cloCnt++;
                                }
                            }
                            if (cloCnt == 1 && item.isClothing()) {
                                T.show(getString(R.string.eep_least_one_garment));
                            } else {
                                InquiryDialogFragment mInquiryDialog = InquiryDialogFragment.newInstance("");
                                mInquiryDialog.setOnSureClickListener(mOnDialogSureClick);
                                mInquiryDialog.show(getChildFragmentManager(), InquiryDialogFragment.class.getName());
                            }
                        }
                        break;
                }
            }
        }
    };

    private OnDialogSureClickListener mOnDialogSureClick = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // Sends the row id as a string plus the row itself, which deleteStockInSuccess removes
            // from the adapter.
            mvpPresenter.deleteStockIn(_mActivity, item.getId() + "", item);
        }
    };

    private DialogInterface.OnCancelListener mOnCancelListener =
            new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the breakdown dialog puts the arrow back to its collapsed state
                    // so the next tap opens it again.
                    mListFooterAmountMoreBtn.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.list_footer_down));
                }
            };

    @Override
    public void photoListSucceed(ArrayList<ProductRelImgBean> mProductRelImgData, String orderProId) {

        Intent intent;
        // The camera screen is chosen by the device check; request code 1045 brings back the new
        // picture count in onActivityResult.
        if (CheckUtils.isMIUIDevices()) {
            intent = new Intent(_mActivity, CameraSunMiActivity.class);
        } else {
            intent = new Intent(_mActivity, CameraActivity.class);
        }
        intent.putExtra("param1", orderProId);
        intent.putExtra("param2", mProductRelImgData);
        startActivityForResult(intent, 1045);
    }

    /**
     * Which action the marking hint dialog should replay on confirm; hiteType holds the current
     * one.
     */
    public final int COPE_HITE_TYPE = 1;
    public final int ADD_HITE_TYPE = 2;
    public final int CHAGE_HITE_TYPE = 3;
    private int hiteType;

    /**
     * The hint shows only when the complete button is hidden; if it is visible, nothing happens
     * and the requested action is not run. After showing, ishowMarkDialog is cleared so later
     * actions skip the hint.
     */
    public void showMarkingHiteDialog() {
        if (fragmentStockinCompleteBtn.getVisibility() == View.GONE) {//复制 修改 新增
            InquiryDialogFragment mInquiryDialog = InquiryDialogFragment.newInstance("本订单已操作完成入库，请修改后重新打印水洗标");
            mInquiryDialog.setOnSureClickListener(mwMarkingHiteClick);
            mInquiryDialog.show(getChildFragmentManager(), InquiryDialogFragment.class.getName());
            ishowMarkDialog = false;
        }
    }

    private OnDialogSureClickListener mwMarkingHiteClick = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // Replays the add, copy or edit that opened the hint, using the saved item,
            // ProListBean or list size.
            switch (hiteType) {
                case COPE_HITE_TYPE:
                    mvpPresenter.copystockIn(_mActivity, orderInfo.getId(), item, proList.size());
                    break;
                case ADD_HITE_TYPE:
                    startActivityForResult(startAddClothingActivity(proList.size()), ADD_CLTHING);
                    break;
                case CHAGE_HITE_TYPE:
                    Intent mIntent = startAddClothingActivity(ProListBean.getNo());
                    mIntent.putExtra("param4", ProListBean);
                    startActivityForResult(mIntent, ADD_CLTHING);
                    break;
            }
        }
    };

    /*绑定code*/
    @Override
    public void bindCodeSucceed(StockinBean.ProListBean item) {
        // Finds the row through equals on the list items; a row no longer in the list is skipped.
        int index = mAdapter.getDatas().indexOf(item);
        if (index != -1)
            mAdapter.notifyItemChanged(index);
    }

    @Override
    public void washingSucceed() {
        // Only the label changes; the button stays as it was.
        washingBtn.setText("洗涤中");
    }

    @Override
    public void updateFactorySucceed(String updateTransNo) {
        factoryTransNo.setText(updateTransNo);
        // Keeps orderInfo in step so the waybill dialog opens with the new number.
        orderInfo.setFactoryTransNo(updateTransNo);
        transNoBtn.setText(R.string.modified_number);  //修改运单号
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled: adds and edits reload by the loaded order number, photos
        // update counts locally.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_CLTHING:
                    if (!CheckUtils.isNull(orderInfo)) {
                        mvpPresenter.searchStorage(_mActivity, orderInfo.getOrderNo());
                    }
                    break;
                case 1045:
                    String orderProId = data.getStringExtra("param1");
                    int phntoCount = data.getIntExtra("param2", 0);
                    for (StockinBean.ProListBean proListBean : mAdapter.getDatas()) {
                        String orderProIds = String.valueOf(proListBean.getId());
                        // Ids are compared as strings, since the camera screen returns the row id
                        // as a string.
                        if (orderProIds.equals(orderProId)) {
                            // Every row whose id matches gets the returned picture count, which
                            // defaults to 0 when the extra is missing.
                            proListBean.setPicCnt(phntoCount);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GlobalConsts.PAGE_REQUEST_CODE:
                    // After payment the order is treated as paid locally: item edits are blocked,
                    // add and complete are shown but disabled at half alpha, and price change and
                    // payment are hidden.
                    isPayFinish = true;
                    setPayStateText(true);
                    for (int i = 0; i < mView.length; i++) {
                        mView[i].setVisibility(View.VISIBLE);
                        mView[i].setEnabled(false);
                        mView[i].setAlpha(0.5f);
                    }
                    /*隐藏 修改总金额和提交 按钮*/
                    mListFooterEditAmountBtn.setVisibility(View.GONE);
                    mListFooterSubmitBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the printer helper when the fragment is destroyed.
        if (!CheckUtils.isNull(PrinterHelper.getInstance()))
            PrinterHelper.getInstance().onDestroy();
    }


}
