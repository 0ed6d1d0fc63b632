/*
 * Shows the full detail of one order and runs the order and garment actions on it. After lazy
 * init, refreshData asks the presenter for the order detail and its payment records. Those arrive
 * in getDataSuccess and queryPayData, which fill the views and cache mQuiryDetailBean and
 * mQuerypayData. Tapping product rows toggles their selection, and isShowTakeClothingBtn then
 * shows or hides the bulk buttons and rebuilds orderProIds. Button clicks open dialogs or call the
 * presenter, and results come back through the OrdersDetailView callbacks and the AppEvent and
 * PayEvent subscribers. Refund dialogs depend on the detail and payment data having loaded first;
 * refund methods are fetched on demand, after which the dialog is reopened.
 */
package com.zaldelor.cashregister.ui.pickClothing;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.OperationStatusAdapter;
import com.zaldelor.cashregister.adapter.OrdersDetailAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.QueryPaBean;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.RefundMethodBean;
import com.zaldelor.cashregister.bean.RefundRecordBean;
import com.zaldelor.cashregister.bean.SendModeBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.dialog.BackWashDialogFragment;
import com.zaldelor.cashregister.dialog.BatchDialogFragment;
import com.zaldelor.cashregister.dialog.CrippledDialogFragment;
import com.zaldelor.cashregister.dialog.InquiryDialogFragment;
import com.zaldelor.cashregister.dialog.RefundPayDialogFragment;
import com.zaldelor.cashregister.dialog.RefundRecordDialogFragment;
import com.zaldelor.cashregister.dialog.SendModeDialogFragment;
import com.zaldelor.cashregister.dialog.TansNoDialogFragment;
import com.zaldelor.cashregister.eventbus.AppEvent;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.OrdersDetailPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.OrdersDetailView;
import com.zaldelor.cashregister.widget.DividerDecoration;
import com.zaldelor.cashregister.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of OrdersDetailPesenter: every server request goes through mvpPresenter,
 * and each result comes back as one of the OrdersDetailView overrides below.
 */
public class OrdersDetailFragment extends MvpFragment<OrdersDetailPesenter> implements OrdersDetailView {

    /**
     * Bundle keys for newInstance arguments; stockReworkBatch also reuses both keys to pass
     * arguments to BatchDialogFragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * ButterKnife fills every field marked with BindView inside onCreateView; they are only valid
     * between that bind and unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.marking_btn)
    Button markingBtn;
    /**
     * The top1 to top7 views are scroll anchors, one per section, that the tab RadioButtons scroll
     * to.
     */
    @BindView(R.id.top1)
    View top1;
    @BindView(R.id.top2)
    View top2;
    @BindView(R.id.top3)
    View top3;
    @BindView(R.id.top4)
    View top4;
    @BindView(R.id.top5)
    View top5;
    @BindView(R.id.top6)
    View top6;
    @BindView(R.id.top7)
    View top7;
    @BindView(R.id.takeModeText)
    TextView takeModeText;
    @BindView(R.id.takeName)
    TextView takeName;
    @BindView(R.id.takePhone)
    TextView takePhone;
    @BindView(R.id.takeAddress)
    TextView takeAddress;
    @BindView(R.id.takeWorkImg)
    ShapedImageView takeWorkImg;
    @BindView(R.id.takeWorkPhone)
    TextView takeWorkPhone;
    @BindView(R.id.takeWorkName)
    TextView takeWorkName;
    @BindView(R.id.sendName)
    TextView sendName;
    @BindView(R.id.sendPhone)
    TextView sendPhone;
    @BindView(R.id.sendAddress)
    TextView sendAddress;
    @BindView(R.id.sendWorkName)
    TextView sendWorkName;
    @BindView(R.id.sendWorkPhone)
    TextView sendWorkPhone;
    @BindView(R.id.sendWorkImg)
    ShapedImageView sendWorkImg;
    @BindView(R.id.userRemark)
    TextView userRemark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.sendModeText)
    TextView sendModeText;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.originText)
    TextView originText;
    @BindView(R.id.right_orders_detail_print_btn)
    Button rightOrdersDetailPrintBtn;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.factoryTransNo)
    TextView factoryTransNo;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.paidPrice)
    TextView paidPrice;
    @BindView(R.id.refundPrice)
    TextView refundPrice;
    @BindView(R.id.payStatusText)
    TextView payStatusText;
    @BindView(R.id.operation_status_recycler)
    RecyclerView operationStatusRecycler;
    @BindView(R.id.include_part3)
    View includePart3;
    @BindView(R.id.orders_detail_recycler)
    RecyclerView ordersDetailRecycler;
    @BindView(R.id.serviceEvaluate)
    TextView serviceEvaluate;
    @BindView(R.id.servicePoints_ratingBar)
    RatingBar servicePointsRatingBar;
    @BindView(R.id.servicePoints)
    TextView servicePoints;
    @BindView(R.id.workPoints_ratingBar)
    RatingBar workPointsRatingBar;
    @BindView(R.id.workPoints)
    TextView workPoints;
    @BindView(R.id.workEvaluate)
    TextView workEvaluate;
    @BindView(R.id.accomplish_btn)
    Button accomplishBtn;
    @BindView(R.id.sign_btn)
    Button signBtn;
    @BindView(R.id.orders_detail_pick_clothing)
    Button ordersDetailPickClothing;
    @BindView(R.id.order_detail_group)
    RadioGroup orderDetailGroup;
    @BindView(R.id.order_detail_tab1)
    RadioButton orderDetailTab1;
    @BindView(R.id.order_detail_tab2)
    RadioButton orderDetailTab2;
    @BindView(R.id.order_detail_tab3)
    RadioButton orderDetailTab3;
    @BindView(R.id.order_detail_tab4)
    RadioButton orderDetailTab4;
    @BindView(R.id.order_detail_tab5)
    RadioButton orderDetailTab5;
    @BindView(R.id.order_detail_tab6)
    RadioButton orderDetailTab6;
    @BindView(R.id.order_detail_tab7)
    RadioButton orderDetailTab7;
    @BindView(R.id.order_detail_tab8)
    RadioButton orderDetailTab8;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.send_date)
    TextView sendDate;
    @BindView(R.id.takeDate)
    TextView takeDate;
    @BindView(R.id.reashing_btn)
    Button reashingBtn;
    @BindView(R.id.orders_detail_back_to_wash)
    Button ordersDetailBackToWash;
    @BindView(R.id.refund_status)
    TextView refundStatus;
    @BindView(R.id.order_detail_create_orders_get_person_layout)
    LinearLayout orderDetailCreateOrdersGetPersonLayout;
    @BindView(R.id.order_detail_create_orders_get_address_layout)
    LinearLayout orderDetailCreateOrdersGetAddressLayout;
    @BindView(R.id.order_detail_create_orders_delivery_person_layout)
    LinearLayout orderDetailCreateOrdersDeliveryPersonLayout;
    @BindView(R.id.order_detail_create_orders_delivery_address_layout)
    LinearLayout orderDetailCreateOrdersDeliveryAddressLayout;
    @BindView(R.id.actualTakeTime)
    TextView actualTakeTime;
    @BindView(R.id.actualSendTime)
    TextView actualSendTime;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.payMethodText)
    TextView payMethodText;
    @BindView(R.id.transNo_btn)
    Button transNoBtn;
    @BindView(R.id.refund_btn)
    Button refundBtn;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.right_orders_detail_cancellation_btn)
    Button rightOrdersDetailCancellationBtn;
    @BindView(R.id.right_orders_detail_exception_btn)
    Button rightOrdersDetailExceptionBtn;
    @BindView(R.id.gathering_btn)
    Button gatheringBtn;
    /**
     * Order id taken from ARG_PARAM1 and sent with nearly every presenter request in this
     * fragment.
     */
    private String orderId;
    private String mParam2;

    private boolean isEnableSign;
    /**
     * Copied from the detail model in getDataSuccess; while false, taps on sendModeText do
     * nothing.
     */
    private boolean isEnableChangeSendMode;

    /**
     * Comma-joined ids of the selected products that allow refund, rebuilt on every selection
     * change and sent as the product list in a per-garment refund.
     */
    private String orderProIds;

    private OperationStatusAdapter mOperationAdapter;

    /**
     * Backing list handed to mAdapter in initView; the adapter's setDatas later replaces its
     * contents with the server's product list.
     */
    List<QuiryDetailBean.ProductListBean> items = new ArrayList<>();
    private OrdersDetailAdapter mAdapter;
    /**
     * Backing list for the operation history adapter.
     */
    List<QuiryDetailBean.StatusListBean> operations = new ArrayList<>();
    /**
     * Date pattern used for the created, actual take and actual send times.
     */
    private String timetype = "yyyy/MM/dd HH:mm:ss";
    /**
     * Collects the selected products when the pick-clothing button is pressed.
     */
    private ArrayList<QuiryDetailBean.ProductListBean> takeClogthData = new ArrayList<>();
    private InquiryDialogFragment mInquiryDialog;
    /**
     * Comma-joined ids of the products selected for return wash. The reashing click sets it, and
     * the returnWash and movebatch event handlers read it later.
     */
    private String moveproductIds;
    /**
     * Cached send mode options; null until the first fetch, so the first tap on sendModeText loads
     * them and later taps reuse them.
     */
    private ArrayList<SendModeBean> mSendModeBean;
    /**
     * Payment records from the last queryPayData; a paid order's refund dialog will not open while
     * this is null.
     */
    private ArrayList<QueryPaBean> mQuerypayData;
    /**
     * Refund methods, loaded only when a refund dialog is first needed for a paid order.
     */
    private ArrayList<RefundMethodBean> mRefundMethodBean;
    /**
     * Latest order detail. It stays null until the first getDataSuccess, and many actions check it
     * before doing anything.
     */
    private QuiryDetailBean mQuiryDetailBean;

    public OrdersDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the order id as param1; it is read back in onCreate.
     */
    public static OrdersDetailFragment newInstance(String param1, String param2) {
        OrdersDetailFragment fragment = new OrdersDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be missing, in which case orderId stays null and the requests go out
        // without an id.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected OrdersDetailPesenter createPresenter() {
        return new OrdersDetailPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding has to come before initView because initView uses the bound RecyclerViews;
        // initListener comes after because it needs mAdapter.
        View view = inflater.inflate(R.layout.fragment_right_orders_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    /**
     * Data is first fetched when the lazy-init hook fires, not in onCreateView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refreshData();
    }

    /**
     * Sends two independent requests; the detail lands in getDataSuccess and the payment list in
     * queryPayData, in whatever order they return.
     */
    private void refreshData() {
        mvpPresenter.qrderQuiryDetailsData(_mActivity, orderId);
        mvpPresenter.queryPayList(orderId);
    }

    /**
     * Both adapters wrap the field lists, so later setDatas calls on the adapters are what update
     * the screen.
     */
    @Override
    protected void initView() {
        mAdapter = new OrdersDetailAdapter(activity, items);
        ordersDetailRecycler.setLayoutManager(new LinearLayoutManager(activity));
        ordersDetailRecycler.addItemDecoration(new DividerDecoration(getActivity(), 1));
        ordersDetailRecycler.setAdapter(mAdapter);

        mOperationAdapter = new OperationStatusAdapter(activity, operations);
        operationStatusRecycler.setLayoutManager(new LinearLayoutManager(activity));
        operationStatusRecycler.setAdapter(mOperationAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The row click toggles selection, and the child click opens a single garment's detail.
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapter.setOnItemChildClickListener(mOnItemChildClick);
    }

    /**
     * Looks up the tapped row and asks for that garment's detail by its scan code;
     * clothingDetailsSuccess then posts the result as an event.
     */
    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            QuiryDetailBean.ProductListBean mItem = mAdapter.getItem(pos);
            if (mItem != null) {
                mvpPresenter.clothginQuirydetail(_mActivity, mItem.getScanCode());
            }
        }
    };

    /**
     * Toggles selection on a product row, but only when the item allows at least one of sign,
     * stock rework or refund; rows allowing none cannot be selected.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            QuiryDetailBean.ProductListBean mItem = (QuiryDetailBean.ProductListBean) o;
            if (mItem.isEnableSign() || mItem.isEnableStockRework() || mItem.isEnableRefund()) {
                mItem.setCheck(!mItem.isCheck());
                // Redraws every row, then recounts the selection so the bulk buttons match it.
                mAdapter.notifyDataSetChanged();
                isShowTakeClothingBtn(mAdapter.getDatas());
            }
        }
    };

    /**
     * Releases the ButterKnife bindings and shuts down the shared printer helper if it exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (!CheckUtils.isNull(PrinterHelper.getInstance())) {
            PrinterHelper.getInstance().onDestroy();
        }
    }

    @OnCheckedChanged({R.id.order_detail_tab1, R.id.order_detail_tab2, R.id.order_detail_tab3, R.id.order_detail_tab4
            , R.id.order_detail_tab5, R.id.order_detail_tab6, R.id.order_detail_tab7, R.id.order_detail_tab8})
    public void OnCheckedChanged(CompoundButton view, boolean b) {
        // Checking one tab also unchecks the previous one, which fires this callback with false;
        // only the newly checked tab should scroll.
        if (b) {
            switch (view.getId()) {
                case R.id.order_detail_tab1:
                    Constant.scrollToView(scrollView, top1);
                    break;
                case R.id.order_detail_tab2:
                    Constant.scrollToView(scrollView, top2);
                    break;
                case R.id.order_detail_tab3:
                    Constant.scrollToView(scrollView, top3);
                    break;
                case R.id.order_detail_tab4:
                    Constant.scrollToView(scrollView, top4);
                    break;
                case R.id.order_detail_tab5:
                    Constant.scrollToView(scrollView, top5);
                    break;
                case R.id.order_detail_tab6:
                    Constant.scrollToView(scrollView, top6);
                    break;
                case R.id.order_detail_tab7:
                    Constant.scrollToView(scrollView, top7);
                    break;
                // order_detail_tab8 falls through to here, so selecting it does not scroll.
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Handles the batch chosen for moved items. Nothing is sent unless both the batch id from the
     * event and moveproductIds are non-empty.
     */
    @Subscribe
    public void onEvent(AppEvent event) {
        switch (event.getMessage()) {
            case movebatch:
                String moveId = (String) event.getData();
                if (!CheckUtils.isEmpty(moveId)) {
                    if (!CheckUtils.isEmpty(moveproductIds)) {
                        mvpPresenter.BatchInReladd(_mActivity, moveId, moveproductIds);
                    }
                }
                break;
        }
    }

    /**
     * PAY_SUCCEED reloads detail and payments; sendMode applies the chosen option; returnWash
     * starts the stock rework request for the products stored by the reashing click.
     */
    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_SUCCEED:
                refreshData();
                break;
            case sendMode:
                SendModeBean mSendModeBeans = (SendModeBean) event.getData();
                // Sends both the option's value and its display text; updateSendMode later shows
                // the text returned by the presenter.
                mvpPresenter.updateSendMode(_mActivity, orderId, mSendModeBeans.getVal(), mSendModeBeans.getShowText());
                break;
            case returnWash:
                mvpPresenter.stockReworkBatch(moveproductIds);
                break;
            default:
                break;
        }

    }

    /**
     * Single dispatcher for every clickable view listed in the annotation.
     */
    @OnClick({R.id.back_layout, R.id.transNo, R.id.sendModeText, R.id.accomplish_btn, R.id.right_orders_detail_cancellation_btn,
            R.id.right_orders_detail_exception_btn, R.id.orders_detail_pick_clothing, R.id.orders_detail_back_to_wash,
            R.id.reashing_btn, R.id.transNo_btn, R.id.right_orders_detail_print_btn, R.id.gathering_btn, R.id.marking_btn,
            R.id.sign_btn, R.id.refund_btn, R.id.refund_record_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.marking_btn:
                // Label printing is skipped silently when no wash-label printer is detected or the
                // order id is empty.
                if (CheckUsbDeviceUtils.isWashprinter()) {
                    if (!CheckUtils.isEmpty(orderId)) {
                        mvpPresenter.allprintWash(_mActivity, orderId);
                    }
                }
                break;
            case R.id.sign_btn:
                mvpPresenter.orderInfoSign(_mActivity, orderId);
                break;
            // Joins the ids of all selected rows into a comma-separated string and requests
            // sign-off for them. For example, selected ids 12 and 15 give "12,15," and then
            // "12,15"; with nothing selected the string stays empty and no request is made.
            case R.id.orders_detail_pick_clothing:
                StringBuffer mStringBuffer = null;
                if (!CheckUtils.isEmpty(mAdapter.getDatas())) {
                    takeClogthData.clear();
                    mStringBuffer = new StringBuffer();
                    for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                        QuiryDetailBean.ProductListBean mitem = mAdapter.getItem(i);
                        if (mitem.isCheck()) {
                            takeClogthData.add(mAdapter.getItem(i));
                            mStringBuffer.append(mAdapter.getItem(i).getId() + ",");
                        }
                    }
                    String ids = mStringBuffer.toString();
                    if (!CheckUtils.isEmpty(ids)) {
                        // Drops the trailing comma left by the loop.
                        ids = mStringBuffer.toString().substring(0, ids.length() - 1);
                        mvpPresenter.productSign(_mActivity, ids);
                    }
                }
                break;
            // Per-garment refund: clears isOrederRefund so that refundMethodSucceed reopens the
            // dialog with the garment listener.
            case R.id.orders_detail_back_to_wash:
                if (!CheckUtils.isNull(mQuiryDetailBean)) {
                    isOrederRefund = false;
                }
                showBackWashDialog(mClothingRefundListener, false);
                break;
            // Builds moveproductIds from the selected rows and asks for confirmation. The rework
            // request itself is sent by the returnWash PayEvent handler, which reads
            // moveproductIds.
            case R.id.reashing_btn:
                if (!CheckUtils.isEmpty(mAdapter.getDatas())) {
                    StringBuffer mStringBuffer1 = new StringBuffer();
                    List<QuiryDetailBean.ProductListBean> poiIData = mAdapter.getDatas();
                    for (QuiryDetailBean.ProductListBean item : poiIData) {
                        if (item.isCheck()) {
                            mStringBuffer1.append(item.getId()).append(",");
                        }
                    }
                    if (mStringBuffer1.length() != 0) {
                        // deleteCharAt removes the trailing comma, for example "7,9," becomes
                        // "7,9".
                        moveproductIds = mStringBuffer1.deleteCharAt(mStringBuffer1.length() - 1).toString();
                        mInquiryDialog = InquiryDialogFragment.newInstance("是否确认返洗");
                        mInquiryDialog.show(getChildFragmentManager(), InquiryDialogFragment.class.getName());
                    }
                }
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.transNo_btn:
                // Opens the waybill dialog prefilled with the current factory number; confirming
                // calls mOnDialogTansNoClickListener.
                if (!CheckUtils.isNull(mQuiryDetailBean)) {
                    TansNoDialogFragment.createBuilder(getChildFragmentManager())
                            .title(getString(R.string.waybill_number))
                            .tansNo(mQuiryDetailBean.getFactoryTransNo())
                            .mOnDialogSureClickListener(mOnDialogTansNoClickListener)
                            .show();
                }
                break;
            case R.id.sendModeText:
                // The first tap fetches the options and SendModeData shows them; later taps show
                // the cached list.
                if (isEnableChangeSendMode) {
                    if (CheckUtils.isNull(mSendModeBean)) {
                        mvpPresenter.sendMode(_mActivity);
                    } else {
                        showSendModeDialog(mSendModeBean);
                    }
                }
                break;
            case R.id.accomplish_btn:
                mvpPresenter.orderInfoCompleteid(_mActivity, orderId);
                break;
            case R.id.right_orders_detail_cancellation_btn:
                // Opens the cancellation dialog; the text the user confirms there is sent to
                // orderInfoDestroy as the reason.
                CrippledDialogFragment mCrippledDialog = new CrippledDialogFragment();
                mCrippledDialog.setOnSureClickListener(mDialogListener);
                mCrippledDialog.show(getChildFragmentManager(), CrippledDialogFragment.class.getName());
                break;
            case R.id.right_orders_detail_print_btn:
                // Both branches request the same receipt data; loadReceipt checks the device type
                // again to choose the printing path.
                if (CheckUtils.isPrintMIUIDevices()) {
                    mvpPresenter.printReceipt(_mActivity, orderId);
                } else if (CheckUsbDeviceUtils.isReceipt()) {
                    mvpPresenter.printReceipt(_mActivity, orderId);
                }
                break;
            case R.id.gathering_btn:
                // The answer arrives in loadPayStatus, which decides whether to open the payment
                // page.
                mvpPresenter.queryPayStatus(orderId);
                break;
            case R.id.refund_btn:
                // Whole-order refund: sets isOrederRefund so that refundMethodSucceed reopens the
                // dialog with the order listener.
                if (!CheckUtils.isNull(mQuiryDetailBean)) {
                    isOrederRefund = true;
                }
                showBackWashDialog(mOrederRefundListener, isOrederRefund);
                break;
            case R.id.refund_record_layout:
                if (!CheckUtils.isNull(mQuiryDetailBean)) {
                    // Refund records are fetched only for refund status 1 or 2; any other status
                    // makes the tap do nothing.
                    switch (mQuiryDetailBean.getRefundStatus()) {
                        case 1:
                            mvpPresenter.tradeOrderRefund(_mActivity, orderId);
                            break;
                        case 2:
                            mvpPresenter.tradeOrderRefund(_mActivity, orderId);
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records which refund flow started last, so the dialog can be reopened with the matching
     * listener after refund methods arrive.
     */
    private boolean isOrederRefund;

    /**
     * Chooses the refund dialog. With no detail it does nothing. An unpaid order gets
     * BackWashDialogFragment at once. A paid order needs both payment records and refund methods:
     * missing payment records means nothing happens, and missing refund methods starts a fetch,
     * after which refundMethodSucceed calls this method again.
     */
    private void showBackWashDialog(OnDialogSureClickListener mClothingRefundListener, boolean isOrederRefund) {
        if (!CheckUtils.isNull(mQuiryDetailBean)) {
            if (mQuiryDetailBean.getPayStatus()) {
                if (!CheckUtils.isNull(mQuerypayData)) {
                    if (!CheckUtils.isNull(mRefundMethodBean)) {
                        RefundPayDialogFragment mBackWashDialog = RefundPayDialogFragment
                                .newInstance(mQuiryDetailBean, mQuerypayData, mRefundMethodBean, isOrederRefund);
                        mBackWashDialog.setOnSureClickListener(mClothingRefundListener);
                        mBackWashDialog.show(getChildFragmentManager(), BackWashDialogFragment.class.getName());
                    } else {
                        // Returns without a dialog; refundMethodSucceed reopens it once the list
                        // arrives.
                        mvpPresenter.refundMethodList();
                    }
                }
            } else {
                BackWashDialogFragment mBackWashDialog = BackWashDialogFragment
                        .newInstance(mQuiryDetailBean, isOrederRefund);
                mBackWashDialog.setOnSureClickListener(mClothingRefundListener);
                mBackWashDialog.show(getChildFragmentManager(), BackWashDialogFragment.class.getName());
            }
        }
    }


    /**
     * 列表操作获取内容【退款】
     */
    private OnDialogSureClickListener mClothingRefundListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The dialog returns a HashMap holding the keys "param1" to "param3". The product ids
            // come from orderProIds, meaning the selection made before the dialog opened.
            HashMap mHashMap = (HashMap) message;
            mvpPresenter.clothingRefund(
                    _mActivity,
                    orderId,
                    (String) mHashMap.get("param1"),
                    orderProIds,
                    (String) mHashMap.get("param2"),
                    (String) mHashMap.get("param3"));
        }
    };

    /**
     * 订单操作获取内容【退款】
     */
    private OnDialogSureClickListener mOrederRefundListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // Same map layout as the garment refund, but no product ids are sent, so the request
            // covers the whole order.
            HashMap mHashMap = (HashMap) message;
            mvpPresenter.orderRefund(
                    _mActivity,
                    orderId,
                    (String) mHashMap.get("param1"),
                    (String) mHashMap.get("param2"),
                    (String) mHashMap.get("param3"));
        }
    };


    /**
     * 订单作废
     */
    private OnDialogSureClickListener mDialogListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The message is the text the user confirmed in the cancellation dialog.
            mvpPresenter.orderInfoDestroy(_mActivity, orderId, (String) message);
        }
    };
    /**
     * 修改运单号
     */
    private OnDialogSureClickListener mOnDialogTansNoClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The message is the waybill number typed in the dialog; updateFactorySucceed applies
            // it to the screen.
            mvpPresenter.updateFactoryTransNo(orderId, (String) message);
        }
    };

    @Override
    public void getDataSuccess(QuiryDetailBean model) {
        // The bulk buttons depend on row selection, so they start hidden each time fresh detail
        // arrives.
        if (ordersDetailPickClothing.getVisibility() == View.VISIBLE) {
            ordersDetailPickClothing.setVisibility(View.GONE);
        }
        if (reashingBtn.getVisibility() == View.VISIBLE) {
            reashingBtn.setVisibility(View.GONE);
        }
        if (ordersDetailBackToWash.getVisibility() == View.VISIBLE) {
            ordersDetailBackToWash.setVisibility(View.GONE);
        }
        // Cached for the refund, waybill and refund-record flows.
        mQuiryDetailBean = model;

        isEnableSign = model.isEnableSign();
        //作废
        rightOrdersDetailCancellationBtn.setVisibility(model.isEnableDestroy() ? View.VISIBLE : View.GONE);
        //优惠券
        couponAmt.setText(CheckUtils.isEmptyNumber(model.getCouponAmt()));
        signBtn.setVisibility(model.isEnableSign() ? View.VISIBLE : View.GONE);
        isEnableChangeSendMode = model.isEnableChangeSendMode();
        if (isEnableChangeSendMode) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size first.
            Drawable rightDrawable = getResources().getDrawable(R.drawable.blue_down);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            sendModeText.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            // When the send mode cannot be changed, the text turns black and the drop-down arrow
            // is removed.
            sendModeText.setTextColor(resources.getColor(R.color.black));
            sendModeText.setCompoundDrawables(null, null, null, null);
        }
        //完成订单
        accomplishBtn.setVisibility(model.isEnableComplete() ? View.VISIBLE : View.GONE);
        //订单退款
        refundBtn.setVisibility(model.isEnableRefund() ? View.VISIBLE : View.INVISIBLE);
        //现场收款
        gatheringBtn.setVisibility(model.isEnablePay() ? View.VISIBLE : View.INVISIBLE);

        takeModeText.setText(CheckUtils.isEmptyString(model.getTakeModeText()));
        takeName.setText(CheckUtils.isEmptyString(model.getTakeName()));
        takePhone.setText(CheckUtils.isEmptyString(model.getTakePhone()));
        takeAddress.setText(CheckUtils.isEmptyString(model.getTakeAddress()));
        ImageUtils.loadImage(_mActivity, model.getTakeWorkImg(), takeWorkImg);
        takeWorkPhone.setText(CheckUtils.isEmptyString(model.getTakeWorkPhone()));
        takeWorkName.setText(CheckUtils.isEmptyString(model.getTakeWorkName()));
        sendName.setText(CheckUtils.isEmptyString(model.getSendName()));
        sendPhone.setText(CheckUtils.isEmptyString(model.getSendPhone()));
        sendAddress.setText(CheckUtils.isEmptyString(model.getSendAddress()));
        sendWorkName.setText(CheckUtils.isEmptyString(model.getSendWorkName()));
        sendWorkPhone.setText(CheckUtils.isEmptyString(model.getSendWorkPhone()));
        ImageUtils.loadImage(_mActivity, model.getSendWorkImg(), sendWorkImg);
        userRemark.setText(CheckUtils.isEmptyString(model.getUserRemark()));
        remark.setText(CheckUtils.isEmptyString(model.getRemark()));
        sendModeText.setText(CheckUtils.isEmptyString(model.getSendModeText()));
        originText.setText(CheckUtils.isEmptyString(model.getOriginText()));
        //打印
        rightOrdersDetailPrintBtn.setVisibility(model.isEnablePrint() ? View.VISIBLE : View.GONE);
        createTime.setText(CheckUtils.isEmptyString(MyDateUtils.formatDateCustom(model.getCreateTime(), timetype)));
        orderNo.setText(CheckUtils.isEmptyString(model.getOrderNo()));
        // Each waybill label gets its prefix only when a number exists; otherwise it is cleared.
        transNo.setText(CheckUtils.isEmpty(model.getTransNo()) ? "" : "运单号：" + model.getTransNo());
        factoryTransNo.setText(CheckUtils.isEmpty(model.getFactoryTransNo()) ? "" : "工厂运单号：" + model.getFactoryTransNo());
        // The button text switches between adding and modifying, depending on whether a factory
        // number already exists.
        transNoBtn.setText(CheckUtils.isEmpty(model.getFactoryTransNo()) ? getString(R.string.waybill_number) : getString(R.string.modified_number));
        //工厂单号
        transNoBtn.setVisibility(model.isEnableUpdateFactoryTransNo() ? View.VISIBLE : View.GONE);

        statusText.setText(CheckUtils.isEmptyString(model.getStatusText()));

        // Appending "" turns whatever isEmptyNumber returns into a String for setText.
        paymentPrice.setText(CheckUtils.isEmptyNumber(model.getPayablePrice()) + "");
        paidPrice.setText(CheckUtils.isEmptyNumber(model.getPaidPrice()) + "");
        refundPrice.setText(CheckUtils.isEmptyNumber(model.getRefundPrice()) + "");
        payStatusText.setText(CheckUtils.isEmptyString(model.getPayStatusText()));

        // An empty status list hides the history list; a non-empty one only replaces the adapter
        // data.
        if (CheckUtils.isEmpty(model.getStatusList())) {
            operationStatusRecycler.setVisibility(View.GONE);
        } else {
            mOperationAdapter.setDatas(model.getStatusList());
        }

        // The mark-all button appears only when every product allows printing. For example, 3 of 3
        // printable shows it, while 2 of 3 hides it.
        List<QuiryDetailBean.ProductListBean> mproductList = model.getProductList();
        if (!CheckUtils.isEmpty(mproductList)) {
            mAdapter.setDatas(mproductList);
            int markCount = 0;
            for (QuiryDetailBean.ProductListBean productListBean : mproductList) {
                if (productListBean.isEnablePrint()) {
                    markCount += 1;
                }
            }
            L.i("markCount=" + markCount);
            if (markCount == mproductList.size())
                markingBtn.setVisibility(View.VISIBLE);
            else if (markingBtn.getVisibility() == View.VISIBLE)
                markingBtn.setVisibility(View.GONE);
        } else {
            if (markingBtn.getVisibility() == View.VISIBLE)
                markingBtn.setVisibility(View.GONE);
            // With no products, the whole products section is hidden along with the mark button.
            includePart3.setVisibility(View.GONE);
        }
        // Payment status and payable price turn green when getPayStatus is true and warm red
        // otherwise.
        if (model.getPayStatus()) {
            payStatusText.setTextColor(resources.getColor(R.color.green));
            paymentPrice.setTextColor(resources.getColor(R.color.green));
        } else {
            payStatusText.setTextColor(resources.getColor(R.color.warm_red));
            paymentPrice.setTextColor(resources.getColor(R.color.warm_red));
        }
        // Status 1 and 2 each show their own label; other values leave the refund label as it was.
        switch (model.getRefundStatus()) {
            case 1://已退款
                refundStatus.setVisibility(View.VISIBLE);
                refundStatus.setText("已退款");
                break;
            case 2:// 部分退款
                refundStatus.setVisibility(View.VISIBLE);
                refundStatus.setText("部分退款");
                break;
        }
        //服务评价
        if (!CheckUtils.isEmpty(model.getEvaluateList())) {
            QuiryDetailBean.evaluateListBean mevaluateList = model.getEvaluateList().get(0);
            servicePointsRatingBar.setRating(mevaluateList.getServicePoints());
            workPointsRatingBar.setRating(mevaluateList.getWorkPoints());
            workPoints.setText(mevaluateList.getWorkPoints() + "");
            servicePoints.setText(mevaluateList.getServicePoints() + "");
            workEvaluate.setText(CheckUtils.isEmptyString(mevaluateList.getWorkEvaluate()));
            serviceEvaluate.setText(CheckUtils.isEmptyString(mevaluateList.getServiceEvaluate()));
        }
        ordersDetailPickClothing.setVisibility(View.GONE);
        reashingBtn.setVisibility(View.GONE);

        // Date, start time and end time are joined directly, with no separator added here.
        takeDate.setText(model.getTake_date() + model.getTake_time_start() + model.getTake_time_end());
        sendDate.setText(model.getSendDate() + model.getSend_time_start() + model.getSend_time_end());
        // Actual times use the same pattern as the created time.
        actualTakeTime.setText(MyDateUtils.formatDateCustom(model.getActualTakeTime(), timetype));
        actualSendTime.setText(MyDateUtils.formatDateCustom(model.getActualSendTime(), timetype));
    }

    /**
     * After cancellation only the detail is reloaded, not the payment list.
     */
    @Override
    public void loadOrderInfoDestroy(String msg) {
        mvpPresenter.qrderQuiryDetailsData(_mActivity, orderId);
    }


    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    @Override
    public void takesClothesSuccess(String msg) {
        T.show(msg);
        refreshData();
    }

    @Override
    public void loadCompleteSuccess(String msg) {
        // Hides the complete button at once; the refresh then sets it again from the new detail.
        T.show(msg);
        accomplishBtn.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    public void loadSignSuccess(String msg) {
        // Swaps sign for complete straight away, before the refresh applies the server's flags.
        signBtn.setVisibility(View.GONE);
        accomplishBtn.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // Uses the same MIUI check as the print click: the system print service on those devices,
        // otherwise a GpDevice over the 80mm printer routine.
        if (CheckUtils.isPrintMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else {
            PrinterReceipt mPrinterReceipt = new PrinterReceipt();
            GpDevice mDevice = new GpDevice();
            mPrinterReceipt.printGp80(mReceiptBean, mDevice);
        }
    }

    @Override
    public void allmarKprintSucceed(AllMarkprintBean mAllMarkprintBean) {
        // Prints labels for every garment returned for the order.
        PrinterHelper.getInstance().printAllWashings(mAllMarkprintBean);
    }

    @Override
    public void SendModeData(ArrayList<SendModeBean> mSendModeBean) {
        // Cached so that later taps on sendModeText skip the fetch.
        this.mSendModeBean = mSendModeBean;
        showSendModeDialog(mSendModeBean);
    }

    /**
     * Marks as checked the option whose display text equals the current label, so the dialog opens
     * with it preselected; all other options are unchecked.
     */
    private void showSendModeDialog(ArrayList<SendModeBean> mSendModeBean) {
        String strsendModeText = getText(sendModeText);
        for (SendModeBean sendModeBean : mSendModeBean) {
            if (strsendModeText.equals(sendModeBean.getShowText())) {
                sendModeBean.setCheck(true);
            } else {
                sendModeBean.setCheck(false);
            }
        }
        SendModeDialogFragment mSendModeDialog = SendModeDialogFragment.newInstance(mSendModeBean, "");
        mSendModeDialog.show(getChildFragmentManager(), SendModeDialogFragment.class.getName());
    }

    @Override
    public void updateSendMode(String msg, String updateMsg) {
        T.show(msg);
        sendModeText.setText(updateMsg);
    }

    @Override
    public void retreatSuccess() {
    }

    /**
     * Called after stock rework succeeds: reloads the detail and opens the batch dialog. The
     * movebatch AppEvent handler then sends moveproductIds together with the batch id carried by
     * that event.
     */
    @Override
    public void stockReworkBatch() {
        mvpPresenter.qrderQuiryDetailsData(_mActivity, orderId);
        BatchDialogFragment mMoveBatchDialog = new BatchDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_PARAM1, resources.getString(R.string.enter_number));
        mBundle.putString(ARG_PARAM2, "");
        mMoveBatchDialog.setArguments(mBundle);
        mMoveBatchDialog.show(getChildFragmentManager(), BatchDialogFragment.class.getName());
    }

    @Override
    public void clothingDetailsSuccess(ClothginQuiryBean mClothginQuiryBean) {
        // Passes the garment detail on through an event instead of showing it here.
        UserInfoEvent.postHasData(UserInfoEvent.Message.CLOTHINDEVICE, mClothginQuiryBean);
    }

    @Override
    public void refundRecordSuceed(ArrayList<RefundRecordBean.ListBean> mRefundRecordBean, ArrayList<RefundRecordBean.ListBean> mAuditRecordBean) {
        // The order number in mQuiryDetailBean is needed for the dialog title, so nothing happens
        // before detail has loaded. If both lists are empty, a toast is shown instead of the
        // dialog.
        if (!CheckUtils.isNull(mQuiryDetailBean)) {
            if (CheckUtils.isEmpty(mRefundRecordBean) && CheckUtils.isEmpty(mAuditRecordBean)) {
                T.show("无退款记录");
            } else {
                RefundRecordDialogFragment mRefundRecordDialog = RefundRecordDialogFragment.newInstance(mRefundRecordBean, mAuditRecordBean, mQuiryDetailBean.getOrderNo());
                mRefundRecordDialog.show(getChildFragmentManager(), RefundRecordDialogFragment.class.getName());
            }
        }
    }

    @Override
    public void refundSucceed(String hide) {
        // An empty message is ignored, with no dialog and no refresh. Otherwise the message is
        // shown in an InquiryDialogFragment and the data is reloaded.
        if (!CheckUtils.isEmpty(hide)) {
            InquiryDialogFragment mInquiryDialog = InquiryDialogFragment.newInstance(hide, true);
            mInquiryDialog.show(getChildFragmentManager(), InquiryDialogFragment.class.getName());
            refreshData();
        }
    }

    @Override
    public void updateFactorySucceed(String factoryNo) {
        factoryTransNo.setText(getString(R.string.Factory_tracking_number) + factoryNo);
        // Also updates the cached bean, so the next waybill dialog is prefilled with the new
        // number.
        mQuiryDetailBean.setFactoryTransNo(factoryNo);
        transNoBtn.setText(R.string.modified_number);
    }


    @Override
    public void queryPayData(List<QueryPaBean> mQuerypayData) {
        // The cast requires the presenter to pass an ArrayList; the cached list is later given to
        // RefundPayDialogFragment.
        this.mQuerypayData = (ArrayList<QueryPaBean>) mQuerypayData;
        if (!CheckUtils.isEmpty(mQuerypayData)) {
            StringBuffer mStringBuffer = new StringBuffer();
            // Joins the payment methods with "/" between entries, for example "A", "B" becomes
            // "A/B". The pay time shown is the first record's trade time.
            for (int i = 0; i < mQuerypayData.size(); i++) {
                if (i != mQuerypayData.size() - 1) {
                    mStringBuffer.append(mQuerypayData.get(i).getPayMethodText() + "/");
                } else {
                    mStringBuffer.append(mQuerypayData.get(i).getPayMethodText());
                }
            }
            payMethodText.setText(mStringBuffer.toString());
            payTime.setText(MyDateUtils.formatDataTime(mQuerypayData.get(0).getTradeTime()));
        }
    }

    @Override
    public void refundMethodSucceed(ArrayList<RefundMethodBean> mRefundMethodBean) {
        // Caches the methods and reopens the refund dialog for whichever flow, order or garment,
        // started the fetch.
        this.mRefundMethodBean = mRefundMethodBean;
        if (isOrederRefund) {
            showBackWashDialog(mOrederRefundListener, isOrederRefund);
        } else {
            showBackWashDialog(mClothingRefundListener, isOrederRefund);
        }
    }

    @Override
    public void loadPayStatus(PayInfoBean mPayInfoBean) {
        // When getPayStatus is true, posts a PAYPAGE event with the order id; when false, shows a
        // toast instead.
        if (mPayInfoBean.getPayStatus()) {
            UserInfoEvent.postHasData(UserInfoEvent.Message.PAYPAGE, orderId);
        } else {
            T.show("您已付过款");
        }
    }

    /**
     * Counts the selected rows and how many of them allow each action. A bulk button is shown only
     * when every selected row allows its action. For example, 3 selected, 3 signable and 2
     * refundable shows pick-clothing and hides back-to-wash. An empty list changes nothing, not
     * even orderProIds.
     */
    private void isShowTakeClothingBtn(List<QuiryDetailBean.ProductListBean> model) {
        if (!CheckUtils.isEmpty(model)) {
            int checkCount = 0;
            int enableSignCount = 0;
            int stockReworkCount = 0;
            int enableRefundCount = 0;
            // Reset on each call so that deselected products drop out of the next garment refund.
            orderProIds = "";
            StringBuffer mStringBuffer = new StringBuffer();
            for (QuiryDetailBean.ProductListBean productListBean : model) {
                if (productListBean.isCheck()) {
                    checkCount += 1;
                    if (productListBean.isEnableSign()) {
                        enableSignCount += 1;
                    }
                    if (productListBean.isEnableStockRework()) {
                        stockReworkCount += 1;
                    }
                    if (productListBean.isEnableRefund()) {
                        enableRefundCount += 1;
                        mStringBuffer.append(productListBean.getId()).append(",");
                    }
                }
            }
            if (mStringBuffer.length() != 0) {
                // Removes the trailing comma from the refundable ids.
                orderProIds = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();
            }

            // With nothing selected, all three bulk buttons are hidden.
            if (checkCount == 0) {
                ordersDetailPickClothing.setVisibility(View.GONE);
                reashingBtn.setVisibility(View.GONE);
                ordersDetailBackToWash.setVisibility(View.GONE);
            } else {
                ordersDetailPickClothing.setVisibility((checkCount == enableSignCount) ? View.VISIBLE : View.GONE);
                reashingBtn.setVisibility((checkCount == stockReworkCount) ? View.VISIBLE : View.GONE);
                ordersDetailBackToWash.setVisibility((checkCount == enableRefundCount) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
