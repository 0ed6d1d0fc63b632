/*
 * Shows one order's full details and lets the clerk act on it: sign, complete, take back items for
 * rework, refund, collect payment, print receipts or wash labels, change the send mode, set the
 * factory waybill number, or cancel the order. onCreate reads the order ID and back label from the
 * arguments. onViewCreated calls refreshData, which sends three presenter requests whose results
 * come back through getDataSuccess, orderStatusData and queryPayData to fill the views. Button
 * taps go through onViewClicked either to presenter calls or to dialogs. Dialog confirmations
 * return through the OnDialogSureClickListener fields or through AppEvent/PayEvent subscriptions.
 * State shared between these steps (loaded details, pay records, refund methods, selected product
 * IDs, the refund-mode flag) lives in fields, so several actions only work after the matching data
 * has loaded.
 */
package com.zaldelor.cashregister.ui.orderQuiry;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.zaldelor.cashregister.adapter.OrdersStateAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AllMarkprintBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.OrderStateBean;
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
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.QuiryDetailPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingDetailsFragment;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.QuiryDetailView;
import com.zaldelor.cashregister.widget.DividerDecoration;
import com.zaldelor.cashregister.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：订单详情
 */
public class OrderQuiryDetailFragment extends MvpFragment<QuiryDetailPesenter> implements QuiryDetailView {

    /**
     * Handles a tap on a child view inside a product row. It looks up the row's item and asks the
     * presenter for that garment's details by scan code. The result arrives in
     * clothingDetailsSuccess, which opens ClothingDetailsFragment.
     */
    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            QuiryDetailBean.ProductListBean mItem = mAdapter.getItem(pos);
            // A position with no item is ignored, so a stale position sends no request.
            if (mItem != null) {
                mvpPresenter.clothginQuirydetail(_mActivity, mItem.getScanCode());
            }
        }
    };


    /**
     * Keys for the newInstance arguments. stockReworkBatch also reuses them to build the
     * BatchDialogFragment bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.cancellation_btn)
    Button cancellationBtn;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.orders_detail_recycler)
    RecyclerView ordersDetailRecycler;
    @BindView(R.id.orders_detail_pick_clothing)
    Button ordersDetailPickClothing;
    @BindView(R.id.reashing_btn)
    Button reashingBtn;
    @BindView(R.id.include_part3)
    LinearLayout includePart3;
    @BindView(R.id.sign_btn)
    Button signBtn;

    /**
     * Initial backing list handed to OrdersDetailAdapter in initView; later loads go through
     * mAdapter.setDatas.
     */
    List<QuiryDetailBean.ProductListBean> items = new ArrayList<>();
    /**
     * Order ID taken from ARG_PARAM1 and passed to nearly every presenter request; stays null when
     * the fragment has no arguments.
     */
    private String mOrderId;
    /**
     * Text for the back label, taken from ARG_PARAM2 and set in initView.
     */
    private String backtitle;
    private String mParam2;
    @BindView(R.id.state_recycler)
    RecyclerView stateRecycler;
    @BindView(R.id.verifyPhone)
    ImageView verifyPhone;
    @BindView(R.id.verifyAndriod)
    ImageView verifyAndriod;
    @BindView(R.id.verifyIos)
    ImageView verifyIos;
    @BindView(R.id.user_info_icon)
    ShapedImageView userInfoIcon;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.user_info_subscribe)
    TextView userInfoSubscribe;
    @BindView(R.id.wxId)
    ImageView wxId;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.user_info_phone_account)
    TextView userInfoPhoneAccount;
    @BindView(R.id.user_info_wechat_name)
    TextView userInfoWechatName;
    @BindView(R.id.user_info_credits)
    TextView userInfoCredits;
    @BindView(R.id.user_info_balance)
    TextView userInfoBalance;
    @BindView(R.id.user_info_vip_card_no)
    TextView userInfoVipCardNo;
    @BindView(R.id.user_info_part5_vip_levels_tv)
    TextView userInfoPart5VipLevelsTv;
    @BindView(R.id.user_info_part5_vip_discount)
    TextView userInfoPart5VipDiscount;
    @BindView(R.id.takeModeText)
    TextView takeModeText;
    @BindView(R.id.takeAddress)
    TextView takeAddress;
    @BindView(R.id.takeName)
    TextView takeName;
    @BindView(R.id.takePhone)
    TextView takePhone;
    @BindView(R.id.takeDate)
    TextView takeDate;
    @BindView(R.id.takeWorkImg)
    ShapedImageView takeWorkImg;
    @BindView(R.id.takeWorkPhone)
    TextView takeWorkPhone;
    @BindView(R.id.takeWorkName)
    TextView takeWorkName;
    @BindView(R.id.order_detail_create_orders_get_address_layout)
    LinearLayout orderDetailCreateOrdersGetAddressLayout;
    @BindView(R.id.order_detail_create_orders_get_person_layout)
    LinearLayout orderDetailCreateOrdersGetPersonLayout;
    @BindView(R.id.sendName)
    TextView sendName;
    @BindView(R.id.sendPhone)
    TextView sendPhone;
    @BindView(R.id.sendAddress)
    TextView sendAddress;
    @BindView(R.id.sendWorkImg)
    ShapedImageView sendWorkImg;
    @BindView(R.id.sendWorkPhone)
    TextView sendWorkPhone;
    @BindView(R.id.sendWorkName)
    TextView sendWorkName;
    @BindView(R.id.order_detail_create_orders_delivery_address_layout)
    LinearLayout orderDetailCreateOrdersDeliveryAddressLayout;
    @BindView(R.id.order_detail_create_orders_delivery_person_layout)
    LinearLayout orderDetailCreateOrdersDeliveryPersonLayout;
    @BindView(R.id.userRemark)
    TextView userRemark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.sendModeText)
    TextView sendModeText;
    @BindView(R.id.originText)
    TextView originText;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.factoryTransNo)
    TextView factoryTransNo;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.printers_btn)
    Button printersBtn;
    @BindView(R.id.order_detail_group)
    RadioGroup orderDetailGroup;
    @BindView(R.id.gathering_btn)
    Button gatheringBtn;
    @BindView(R.id.refund_btn)
    Button refundBtn;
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
    @BindView(R.id.order_quiry_one)
    View orderQuiryOne;
    @BindView(R.id.order_quiry_two)
    View orderQuiryTwo;
    @BindView(R.id.order_quiry_three)
    View orderQuiryThree;
    @BindView(R.id.order_quiry_four)
    View orderQuiryFour;
    @BindView(R.id.order_quiry_five)
    View orderQuiryFive;
    @BindView(R.id.order_quiry_six)
    View orderQuirySix;
    @BindView(R.id.order_quiry_seven)
    View orderQuirySeven;
    @BindView(R.id.workPoints_ratingBar)
    RatingBar workPointsRatingBar;
    @BindView(R.id.workPoints)
    TextView workPoints;
    @BindView(R.id.workEvaluate)
    TextView workEvaluate;
    @BindView(R.id.servicePoints_ratingBar)
    RatingBar servicePointsRatingBar;
    @BindView(R.id.servicePoints)
    TextView servicePoints;
    @BindView(R.id.serviceEvaluate)
    TextView serviceEvaluate;
    @BindView(R.id.send_date)
    TextView sendDate;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.payMethodText)
    TextView payMethodText;
    @BindView(R.id.payStatusText)
    TextView payStatusText;
    @BindView(R.id.paidPrice)
    TextView paidPrice;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.operation_status_recycler)
    RecyclerView operationStatusRecycler;
    @BindView(R.id.accomplish_btn)
    Button accomplishBtn;
    @BindView(R.id.tv_union_name)
    TextView tvUnionName;
    @BindView(R.id.refund_status)
    TextView refundStatus;
    @BindView(R.id.actualTakeTime)
    TextView actualTakeTime;
    @BindView(R.id.actualSendTime)
    TextView actualSendTime;
    @BindView(R.id.user_info_part6_tag1)
    TextView userInfoPart6Tag1;
    @BindView(R.id.user_info_part6_tag2)
    TextView userInfoPart6Tag2;
    @BindView(R.id.user_info_part6_tag3)
    TextView userInfoPart6Tag3;
    @BindView(R.id.transNo_btn)
    Button transNoBtn;
    @BindView(R.id.refundPrice)
    TextView refundPrice;
    @BindView(R.id.marking_btn)
    Button markingBtn;
    @BindView(R.id.orders_detail_back_to_wash)
    Button ordersDetailBackToWash;
    @BindView(R.id.sex)
    TextView sex;
    /**
     * Comma-joined IDs of the products checked when the rework button was tapped. The returnWash
     * PayEvent and the movebatch AppEvent read it later, so both act on the selection captured at
     * that moment.
     */
    private String moveproductIds;
    Unbinder unbinder;
    OrdersDetailAdapter mAdapter;
    OperationStatusAdapter mOperationAdapter;
    /**
     * Confirmation dialog shown before a batch rework; its result is handled through the
     * returnWash event.
     */
    private InquiryDialogFragment mInquiryDialog;
    /**
     * Cached send-mode options; null until the first SendModeData callback. The first tap on the
     * send-mode label fetches them, and later taps reuse this list.
     */
    private ArrayList<SendModeBean> mSendModeBean;
    /**
     * Last order detail from getDataSuccess; null until the first load. Refund, waybill and
     * refund-record handlers check it before use.
     */
    private QuiryDetailBean mQuiryDetailBean;

    private String mParam1;

    /**
     * Backing list for the operation-status recycler; replaced through mOperationAdapter.setDatas
     * on each detail load.
     */
    List<QuiryDetailBean.StatusListBean> operations = new ArrayList<>();

    /**
     * Pattern used with MyDateUtils.formatDateCustom for the creation and actual take/send times:
     * four-digit year, month and day separated by slashes, then 24-hour time with seconds.
     */
    private String timetype = "yyyy/MM/dd HH:mm:ss";
    /**
     * Progress steps shown in a five-column grid by mOrdersStateAdapter; refreshed in
     * orderStatusData.
     */
    private List<OrderStateBean> mOrderStateData = new ArrayList<>();
    /**
     * Refilled with the checked products each time the per-item sign button is pressed; cleared
     * first so earlier selections never carry over.
     */
    private ArrayList<QuiryDetailBean.ProductListBean> takeClogthData = new ArrayList<>();
    private OrdersStateAdapter mOrdersStateAdapter;
    /**
     * Copy of the detail's change-send-mode flag. The send-mode label's click handler checks it,
     * so the label only opens the dialog when the server allows it.
     */
    private boolean isEnableChangeSendMode;
    /**
     * Payment records from queryPayData. While this is null, showBackWashDialog returns without
     * showing a refund dialog for a paid order.
     */
    private ArrayList<QueryPaBean> mQuerypayData;
    /**
     * Comma-joined IDs of the checked products that allow refund. isShowTakeClothingBtn rebuilds
     * it on every row toggle, and the clothing refund request sends it.
     */
    private String orderProIds;
    /**
     * True for a whole-order refund, false for a per-item return. It is set when a button is
     * tapped and read again in refundMethodSucceed to pick the matching listener once the refund
     * methods arrive.
     */
    private boolean isOrederRefund;
    /**
     * Cached refund methods; null until refundMethodSucceed. After the first load,
     * showBackWashDialog opens the refund dialog immediately.
     */
    private ArrayList<RefundMethodBean> mRefundMethodBean;

    public OrderQuiryDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderQuiryDetailFragment.
     */
    public static OrderQuiryDetailFragment newInstance(String param1, String param2) {
        // param1 becomes mOrderId and param2 the back label text, as read in onCreate. Storing
        // them in the argument Bundle lets them survive when Android re-creates the fragment.
        OrderQuiryDetailFragment fragment = new OrderQuiryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the empty constructor has no arguments, which leaves mOrderId and
        // backtitle null.
        if (getArguments() != null) {
            mOrderId = getArguments().getString(ARG_PARAM1);
            backtitle = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    protected QuiryDetailPesenter createPresenter() {
        // The presenter reports back through the QuiryDetailView methods this class implements.
        return new QuiryDetailPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_quiry_detail, container, false);
        // Views must be bound before initView touches them; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // initView runs before initListener because initListener attaches listeners to mAdapter,
        // which initView creates.
        initView();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the view exists, so the callbacks that fill bound views have
        // targets.
        refreshData();
    }

    /**
     * @#{dececription}:刷新接口数据
     */
    private void refreshData() {
        // Detail data goes to getDataSuccess, progress steps to orderStatusData, and payment
        // records to queryPayData. Other handlers call this method again to redraw the whole page
        // after an action.
        mvpPresenter.qrderQuiryDetailsData(_mActivity, mOrderId);
        mvpPresenter.orderStatusprogress(mOrderId);
        mvpPresenter.queryPayList(mOrderId);

    }

    @Override
    protected void initView() {
        back.setText(backtitle);
        mOrdersStateAdapter = new OrdersStateAdapter(activity, mOrderStateData);
        // Five columns, so up to five progress steps sit in one row.
        stateRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        stateRecycler.setAdapter(mOrdersStateAdapter);
        // Nested scrolling is turned off on all three recyclers so they move with the outer
        // ScrollView, which the tab buttons scroll to section anchors.
        stateRecycler.setNestedScrollingEnabled(false);
        mAdapter = new OrdersDetailAdapter(activity, items);
        ordersDetailRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // Vertical dividers between product rows.
        ordersDetailRecycler.addItemDecoration(new DividerDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        ordersDetailRecycler.setAdapter(mAdapter);
        ordersDetailRecycler.setNestedScrollingEnabled(false);
        mOperationAdapter = new OperationStatusAdapter(activity, operations);
        operationStatusRecycler.setLayoutManager(new LinearLayoutManager(activity));
        operationStatusRecycler.setAdapter(mOperationAdapter);
        operationStatusRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // A row click toggles that product's selection, while a child-view click opens its garment
        // details.
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapter.setOnItemChildClickListener(mOnItemChildClick);

    }


    @OnCheckedChanged({R.id.order_detail_tab1, R.id.order_detail_tab2, R.id.order_detail_tab3,
            R.id.order_detail_tab4, R.id.order_detail_tab5, R.id.order_detail_tab6,
            R.id.order_detail_tab7, R.id.order_detail_tab8})
    public void OnCheckedChanged(CompoundButton view, boolean check) {
        // Only the tab being checked acts; the RadioGroup also reports the previously checked tab
        // with check false, which must not scroll.
        if (check) {
            switch (view.getId()) {
                case R.id.order_detail_tab1:
                    Constant.scrollToView(scrollView, orderQuiryOne);
                    break;
                case R.id.order_detail_tab2:
                    Constant.scrollToView(scrollView, orderQuiryTwo);
                    break;
                case R.id.order_detail_tab3:
                    Constant.scrollToView(scrollView, orderQuiryThree);
                    break;
                case R.id.order_detail_tab4:
                    Constant.scrollToView(scrollView, orderQuiryFour);
                    break;
                case R.id.order_detail_tab5:
                    Constant.scrollToView(scrollView, orderQuiryFive);
                    break;
                case R.id.order_detail_tab6:
                    Constant.scrollToView(scrollView, orderQuirySix);
                    break;
                // Tabs seven and eight share the seventh anchor view, so both scroll to the same
                // section.
                case R.id.order_detail_tab7:
                case R.id.order_detail_tab8:
                    Constant.scrollToView(scrollView, orderQuirySeven);
                    break;
            }

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The printer helper singleton is shut down when present, along with this view.
        if (!CheckUtils.isNull(PrinterHelper.getInstance()))
            PrinterHelper.getInstance().onDestroy();
    }

    @Override
    public void getDataSuccess(QuiryDetailBean model) {
        // Saved for the refund, waybill, refund-record and send-mode handlers. The three
        // selection-driven buttons are hidden first; they come back only when a row click runs
        // isShowTakeClothingBtn.
        mQuiryDetailBean = model;
        if (ordersDetailPickClothing.getVisibility() == View.VISIBLE) {
            ordersDetailPickClothing.setVisibility(View.GONE);
        }
        if (reashingBtn.getVisibility() == View.VISIBLE) {
            reashingBtn.setVisibility(View.GONE);
        }
        if (ordersDetailBackToWash.getVisibility() == View.VISIBLE) {
            ordersDetailBackToWash.setVisibility(View.GONE);
        }


        //是否超购订单
        cancellationBtn.setVisibility(model.isEnableDestroy() ? View.VISIBLE : View.GONE);
        // The response must carry user info; every user field below is read from it without a null
        // check.
        QuiryDetailBean.UserInfoBean useInfo = model.getUserInfo();
        userInfoName.setText(useInfo.getName());
        // The union name appears only when non-empty; INVISIBLE keeps its layout space when there
        // is none.
        if (!TextUtils.isEmpty(useInfo.getUnionName())) {
            tvUnionName.setVisibility(View.VISIBLE);
            tvUnionName.setText(useInfo.getUnionName());
        } else {
            tvUnionName.setText("");
            tvUnionName.setVisibility(View.INVISIBLE);
        }
        //已取消
        if (model.isCanceled()) {
            // Shows the cancelled stamp. orderStatusData may also set this image, and whichever
            // callback runs last decides what is shown.
            imageState.setImageResource(R.drawable.order_no_sign);
        }
        isEnableChangeSendMode = model.isEnableChangeSendMode();
        if (model.isEnableChangeSendMode()) {
            // setCompoundDrawables draws nothing unless bounds are set, so bounds come from the
            // drawable's minimum size. The down arrow marks the label as tappable; otherwise the
            // label turns black and loses the arrow.
            Drawable rightDrawable = getResources().getDrawable(R.drawable.blue_down);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            sendModeText.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            sendModeText.setTextColor(resources.getColor(R.color.black));
            sendModeText.setCompoundDrawables(null, null, null, null);

        }
        // Status 1 shows a fully-refunded label and status 2 a partial-refund label. Any other
        // status shows the label with empty text only when refundPrice is above zero; with no
        // refund amount its visibility is left as it was.
        switch (model.getRefundStatus()) {
            default:
                if (model.getRefundPrice() > 0) {
                    refundStatus.setVisibility(View.VISIBLE);
                    refundStatus.setText("");

                }
                break;
            case 1:
                refundStatus.setVisibility(View.VISIBLE);
                refundStatus.setText("已退款");
                break;
            case 2:
                refundStatus.setVisibility(View.VISIBLE);
                refundStatus.setText("部分退款");
                break;
        }

        sex.setText(useInfo.getSex());
        //允许签收 签收和完成按钮
        signBtn.setVisibility(model.isEnableSign() ? View.VISIBLE : View.GONE);
        accomplishBtn.setVisibility(model.isEnableComplete() ? View.VISIBLE : View.GONE);
        //允许退款
        refundBtn.setVisibility(model.isEnableRefund() ? View.VISIBLE : View.INVISIBLE);
        //是否允许收款
        gatheringBtn.setVisibility(model.isEnablePay() ? View.VISIBLE : View.INVISIBLE);
        //用户信息
        verifyPhone.setVisibility(useInfo.getVerifyPhone() == 1 ? View.VISIBLE : View.GONE);
        verifyAndriod.setVisibility(useInfo.getVerifyAndriod() == 1 ? View.VISIBLE : View.GONE);
        verifyIos.setVisibility(useInfo.getVerifyIos() == 1 ? View.VISIBLE : View.GONE);
        ImageUtils.loadImage(_mActivity, useInfo.getHeadimgPath(), userInfoIcon);
        userInfoPhoneAccount.setText(!CheckUtils.isEmpty(useInfo.getPhone()) ? useInfo.getPhone() : "");
        // The subscribe label shows only when the value is exactly -1.
        userInfoSubscribe.setVisibility(useInfo.getSubscribe() ==-1 ? View.VISIBLE : View.GONE);

        // A null WeChat flag hides the icon before any comparison; otherwise only the value 1
        // shows it.
        wxId.setVisibility(CheckUtils.isNull(useInfo.getWxId()) ? View.GONE : useInfo.getWxId() == 1 ? View.VISIBLE : View.GONE);
        // The phone icon follows the presence of a phone number, not a verification flag.
        phone.setVisibility(!CheckUtils.isEmpty(useInfo.getPhone()) ? View.VISIBLE : View.GONE);

        verifyPhone.setVisibility(useInfo.getVerifyPhone() == 1 ? View.VISIBLE : View.GONE);
        verifyAndriod.setVisibility(useInfo.getVerifyAndriod() == 1 ? View.VISIBLE : View.GONE);
        verifyIos.setVisibility(useInfo.getVerifyIos() == 1 ? View.VISIBLE : View.GONE);


        // The nickname gets a label prefix; with no nickname the field is blank instead of showing
        // the prefix alone.
        userInfoWechatName.setText(CheckUtils.isEmpty(useInfo.getWxNickname()) ? "" : "微信昵称：" + useInfo.getWxNickname());
        ImageUtils.loadImage(_mActivity, useInfo.getHeadimgPath(), userInfoIcon);
        // Appending an empty string turns the numeric points into text for setText.
        userInfoCredits.setText(useInfo.getPoint() + "");
        // The balance goes through CheckUtils.isEmptyNumber and then gets the currency unit
        // suffix.
        userInfoBalance.setText(CheckUtils.isEmptyNumber(useInfo.getBalance()) + "元");
        userInfoVipCardNo.setText(!CheckUtils.isEmpty(useInfo.getCardNo()) ? useInfo.getCardNo() : "");
        // The order's own card name wins; the user's card name is used only when the order has
        // none.
        String cardName = CheckUtils.isEmpty(model.getCardName()) ? CheckUtils.isEmptyString(useInfo.getCardName()) : CheckUtils.isEmptyString(model.getCardName());
        // Precedence: a non-empty discountDesc shows a fixed multi-discount label; otherwise a
        // non-null order discount is formatted by CheckUtils.isDiscount with 1 as its second
        // argument; only when both are missing does the user's card discount appear.
        String cardDiscount = !CheckUtils.isEmpty(model.getDiscountDesc()) ? "多折扣" : !CheckUtils.isNull(model.getDiscount()) ? CheckUtils.isDiscount(model.getDiscount(), 1) : useInfo.getCardDiscount();
        userInfoPart5VipDiscount.setText(cardDiscount);
        userInfoPart5VipLevelsTv.setText(cardName);
        couponAmt.setText(CheckUtils.isEmptyNumber(model.getCouponAmt()));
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
        // The creation time is formatted with timetype before display.
        createTime.setText(CheckUtils.isEmptyString(MyDateUtils.formatDateCustom(model.getCreateTime(), timetype)));
        orderNo.setText(CheckUtils.isEmptyString(model.getOrderNo()));

        // Waybill and factory waybill numbers get their label prefixes only when present, so
        // missing ones leave a blank line.
        transNo.setText(CheckUtils.isEmpty(model.getTransNo()) ? "" : "运单号：" + model.getTransNo());
        factoryTransNo.setText(CheckUtils.isEmpty(model.getFactoryTransNo()) ? "" : "工厂运单号：" + model.getFactoryTransNo());
        // With no factory waybill number the button offers to add one; once one exists it offers
        // to modify it. updateFactorySucceed flips the text the same way.
        transNoBtn.setText(CheckUtils.isEmpty(model.getFactoryTransNo()) ? getString(R.string.waybill_number) : getString(R.string.modified_number));
        //    设置运单号按钮
        transNoBtn.setVisibility(model.isEnableUpdateFactoryTransNo() ? View.VISIBLE : View.GONE);
        statusText.setText(CheckUtils.isEmptyString(model.getStatusText()));
        printersBtn.setVisibility(model.isEnablePrint() ? View.VISIBLE : View.GONE);
        // Amounts go through CheckUtils.isEmptyNumber; the paid and refunded amounts are also
        // concatenated to a String.
        paymentPrice.setText(CheckUtils.isEmptyNumber(model.getPayablePrice()));
        paidPrice.setText("" + CheckUtils.isEmptyNumber(model.getPaidPrice()));
        refundPrice.setText("" + CheckUtils.isEmptyNumber(model.getRefundPrice()));
        payStatusText.setText(CheckUtils.isEmptyString(model.getPayStatusText()));
        // An empty status list hides the operation recycler; otherwise the adapter gets the new
        // entries.
        if (CheckUtils.isEmpty(model.getStatusList())) {
            operationStatusRecycler.setVisibility(View.GONE);

        } else {
            mOperationAdapter.setDatas(model.getStatusList());
        }

        //洗衣列表
        List<QuiryDetailBean.ProductListBean> mproductList = model.getProductList();
        if (!CheckUtils.isEmpty(mproductList)) {
            mAdapter.setDatas(mproductList);
            int markCount = 0;
            for (QuiryDetailBean.ProductListBean productListBean : mproductList) {
                if (productListBean.isEnablePrint()) {
                    markCount = markCount + 1;
                }
            }
            //        全部可以打标
            if (markCount == mproductList.size()) {
                markingBtn.setVisibility(View.VISIBLE);
            } else {
                if (markingBtn.getVisibility() == View.VISIBLE) {
                    markingBtn.setVisibility(View.GONE);
                }
            }
        } else {
            if (markingBtn.getVisibility() == View.VISIBLE) {
                markingBtn.setVisibility(View.GONE);
            }
            includePart3.setVisibility(View.INVISIBLE);
        }
        // Unpaid orders colour the pay status and payable amount warm red; paid orders colour them
        // green.
        if (!model.getPayStatus()) {
            payStatusText.setTextColor(resources.getColor(R.color.warm_red));
            paymentPrice.setTextColor(resources.getColor(R.color.warm_red));
        } else {
            payStatusText.setTextColor(resources.getColor(R.color.green));
            paymentPrice.setTextColor(resources.getColor(R.color.green));
        }
        //        评价
        if (!CheckUtils.isEmpty(model.getEvaluateList())) {
            // Only the first evaluation in the list is displayed; with no evaluations the rating
            // views keep whatever they showed before.
            QuiryDetailBean.evaluateListBean mevaluateList = model.getEvaluateList().get(0);
            servicePointsRatingBar.setRating(mevaluateList.getServicePoints());
            workPointsRatingBar.setRating(mevaluateList.getWorkPoints());
            workPoints.setText("" + mevaluateList.getWorkPoints());
            servicePoints.setText("" + mevaluateList.getServicePoints());
            workEvaluate.setText(CheckUtils.isEmptyString(mevaluateList.getWorkEvaluate()));
            serviceEvaluate.setText(CheckUtils.isEmptyString(mevaluateList.getServiceEvaluate()));
        }
        //        逐件签收
        ordersDetailPickClothing.setVisibility(View.GONE);
        //        收衣按钮
        reashingBtn.setVisibility(View.GONE);
        // Date, start time and end time are joined with no separator added here, so any spacing
        // must come from the values themselves.
        takeDate.setText(model.getTake_date() + model.getTake_time_start() + model.getTake_time_end());
        sendDate.setText(CheckUtils.isEmptyString(model.getSendDate()) + model.getSend_time_start() + model.getSend_time_end());
        // Actual take and send times use the same timetype pattern as the creation time.
        actualTakeTime.setText(MyDateUtils.formatDateCustom(model.getActualTakeTime(), timetype));
        actualSendTime.setText(MyDateUtils.formatDateCustom(model.getActualSendTime(), timetype));
    }

    /**
     * @#{dececription}:是否显示收衣按钮
     */
    private void isShowTakeClothingBtn(List<QuiryDetailBean.ProductListBean> items) {
        // Counts the checked products and how many of them allow signing, stock rework and refund.
        // Each action button is shown only when every checked item allows that action; for
        // example, three checked with two signable hides per-item sign, and three reworkable shows
        // the rework button. An empty list returns early, leaving the buttons and orderProIds
        // unchanged.
        if (CheckUtils.isEmpty(items))
            return;
        int checkCount = 0;
        int enableSignCount = 0;
        int stockReworkCount = 0;
        int enableRefundCount = 0;
        // Reset on each call so the refund ID list always matches the current selection.
        orderProIds = "";
        StringBuffer mStringBuffer = new StringBuffer();
        for (QuiryDetailBean.ProductListBean productListBean : items) {
            if (productListBean.isCheck()) {
                checkCount = checkCount + 1;
                if (productListBean.isEnableSign()) {
                    enableSignCount = enableSignCount + 1;
                }
                if (productListBean.isEnableStockRework()) {
                    stockReworkCount = stockReworkCount + 1;
                }
                if (productListBean.isEnableRefund()) {
                    enableRefundCount = enableRefundCount + 1;
                    // Only checked items that allow refund join the refund ID list; items checked
                    // for signing or rework alone are left out.
                    mStringBuffer.append(productListBean.getId()).append(",");
                }
            }
        }
        // Drops the trailing comma: IDs 12 and 15 build "12,15," and end as "12,15". With no
        // refundable items orderProIds stays empty.
        if (mStringBuffer.length() != 0)
            orderProIds = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();

        // With nothing checked, all three selection buttons hide.
        if (checkCount == 0) {
            ordersDetailPickClothing.setVisibility(View.GONE);
            ordersDetailBackToWash.setVisibility(View.GONE);
            reashingBtn.setVisibility(View.GONE);
        } else {
            if (checkCount == enableSignCount) {
                ordersDetailPickClothing.setVisibility(View.VISIBLE);
            } else {
                ordersDetailPickClothing.setVisibility(View.GONE);
            }
            if (checkCount == stockReworkCount) {
                reashingBtn.setVisibility(View.VISIBLE);
            } else {
                reashingBtn.setVisibility(View.GONE);
            }
            if (checkCount == enableRefundCount) {
                ordersDetailBackToWash.setVisibility(View.VISIBLE);
            } else {
                ordersDetailBackToWash.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void queryPayData(List<QueryPaBean> mQuerypayData) {
        // The presenter must pass an ArrayList or this cast throws. An empty list is still stored,
        // and showBackWashDialog only tests for null, so an empty list does not block the refund
        // dialog.
        this.mQuerypayData = (ArrayList<QueryPaBean>) mQuerypayData;
        if (!CheckUtils.isEmpty(mQuerypayData)) {
            StringBuffer mStringBuffer = new StringBuffer();
            // Joins the method names with "/" between them, so methods A and B give "A/B" with no
            // trailing slash.
            for (int i = 0; i < mQuerypayData.size(); i++) {
                if (i != mQuerypayData.size() - 1) {
                    mStringBuffer.append(mQuerypayData.get(i).getPayMethodText() + "/");
                } else {
                    mStringBuffer.append(mQuerypayData.get(i).getPayMethodText());
                }

            }
            payMethodText.setText(mStringBuffer.toString());
            // Shows the trade time of the first payment record only.
            payTime.setText(MyDateUtils.formatDataTime(mQuerypayData.get(0).getTradeTime()));
        }
    }

    @Override
    public void allmarKprintSucceed(AllMarkprintBean mAllMarkprintBean) {
        // Sends the label data for every item on the order to the printer helper; it is requested
        // from the marking button.
        PrinterHelper.getInstance().printAllWashings(mAllMarkprintBean);
    }


    /**
     * Field initializers run at construction, so this listener already exists when initListener
     * attaches it. A row toggles only when its item allows at least one of sign, stock rework or
     * refund; other rows ignore the click.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {

        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            QuiryDetailBean.ProductListBean mItem = (QuiryDetailBean.ProductListBean) o;
            if (mItem.isEnableSign() || mItem.isEnableStockRework() || mItem.isEnableRefund()) {
                mItem.setCheck(!mItem.isCheck());
                // Redraws the check marks, then recomputes the action buttons and orderProIds from
                // the adapter's current data.
                mAdapter.notifyDataSetChanged();
                isShowTakeClothingBtn(mAdapter.getDatas());
            }
        }
    };

    @Override
    protected boolean useEventBus() {
        // Opts this fragment into the base class's EventBus handling, which the two @Subscribe
        // methods rely on.
        return true;
    }

    @Subscribe
    public void onEvent(AppEvent event) {
        // The movebatch event carries the target batch ID as a String. Both it and moveproductIds
        // must be non-empty before the products are added to the batch.
        switch (event.getMessage()) {
            case movebatch:
                //               移动批量
                String moveId = (String) event.getData();
                if (!CheckUtils.isEmpty(moveId) && !CheckUtils.isEmpty(moveproductIds)) {
                    mvpPresenter.BatchInReladd(_mActivity, moveId, moveproductIds);
                }

                break;
        }
    }

    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onEvent(PayEvent event) {
        // After payment succeeds, the collect button hides at once, and details and pay records
        // reload; progress steps are not reloaded. A sendMode event carries the chosen option,
        // whose value and text go to the server; the label changes only in updateSendMode.
        // returnWash sends the rework request for the IDs captured when the rework button was
        // tapped.
        switch (event.getMessage()) {
            //            付款成功
            case PAY_SUCCEED:
                gatheringBtn.setVisibility(View.GONE);
                mvpPresenter.qrderQuiryDetailsData(_mActivity, mOrderId);
                mvpPresenter.queryPayList(mOrderId);
                break;
            case sendMode:
                SendModeBean mSendModeBeans = (SendModeBean) event.getData();
                mvpPresenter.updateSendMode(_mActivity, mOrderId, mSendModeBeans.getVal
                        (), mSendModeBeans.getShowText());
                break;
            case returnWash:
//                        退洗回来
                mvpPresenter.stockReworkBatch(moveproductIds);
                break;

        }
    }

    @Override
    public void loadPayStatus(PayInfoBean mPayInfoBean) {
        // A true pay status opens the collection screen with request code 2; false shows a message
        // instead.
        if (mPayInfoBean.getPayStatus()) {
            start(GatheringFragment.newInstance(mOrderId, "返回订单详情"), 2);
        } else {
            T.show("您已付过款");
        }
    }

    @Override
    public void orderStatusData(List<OrderStateBean> mOrderStatusData) {
        // The signed stamp is shown when the fourth progress step (index 3) is checked, so any
        // non-empty list needs at least four entries. The adapter is updated either way.
        if (!CheckUtils.isEmpty(mOrderStatusData) && mOrderStatusData.get(3).isCheck()) {
            imageState.setImageResource(R.drawable.order_sign);
        }
        mOrdersStateAdapter.setDatas(mOrderStatusData);


    }

    @Override
    public void loadFail(String message) {
        // Any failed request just shows its message; no view state is rolled back.
        T.show(message);
    }

    @OnClick({R.id.printers_btn, R.id.back, R.id.orders_detail_pick_clothing,
            R.id.reashing_btn, R.id.gathering_btn, R.id.cancellation_btn,
            R.id.refund_btn, R.id.marking_btn, R.id.sign_btn, R.id.sendModeText, R.id.accomplish_btn,
            R.id.orders_detail_back_to_wash, R.id.transNo_btn, R.id.refund_record_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.marking_btn:
                // Marking needs a wash-label printer and a loaded order ID; the label data comes
                // back in allmarKprintSucceed.
                if (CheckUsbDeviceUtils.isWashprinter()) {
                    if (!CheckUtils.isEmpty(mOrderId))
                        mvpPresenter.allprintWash(_mActivity, mOrderId);
                }

                break;
            case R.id.back:
                finish();
                break;
            //            签收
            case R.id.sign_btn:
                // Signs the whole order; success lands in loadSignSuccess.
                mvpPresenter.orderInfoSign(_mActivity, mOrderId);
                break;
            //      逐件签收
            case R.id.orders_detail_pick_clothing:
                // Collects the checked products into takeClogthData and joins their IDs. With
                // nothing checked the string is empty and the handler returns without a request.
                if (!CheckUtils.isEmpty(mAdapter.getDatas())) {
                    takeClogthData.clear();
                    StringBuffer mStringBuffer = new StringBuffer();
                    for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                        QuiryDetailBean.ProductListBean mitem = mAdapter.getItem(i);
                        if (mitem.isCheck()) {
                            takeClogthData.add(mAdapter.getItem(i));
                            mStringBuffer.append(mAdapter.getItem(i).getId() + ",");
                        }
                    }
                    String ids = mStringBuffer.toString();
                    if (CheckUtils.isEmpty(ids))
                        return;
                    // Strips the trailing comma: IDs 4 and 9 build "4,9," and send "4,9".
                    ids = mStringBuffer.toString().substring(0, ids.length() - 1);
                    mvpPresenter.productSign(_mActivity, ids);
                }
                break;
            //            退洗
            case R.id.orders_detail_back_to_wash:
                // Marks this as a per-item return only when details are loaded; otherwise the flag
                // keeps its previous value.
                if (!CheckUtils.isNull(mQuiryDetailBean)) {
                    isOrederRefund = false;
                }
                showBackWashDialog(mClothingRefundListener, isOrederRefund);
                break;
            //            收衣
            case R.id.reashing_btn:
                // Joins the checked IDs into moveproductIds and asks for confirmation. The rework
                // request itself is sent from the returnWash event handler, which reads
                // moveproductIds. With nothing checked no dialog opens.
                if (!CheckUtils.isEmpty(mAdapter.getDatas())) {
                    StringBuffer mStringBuffer1 = new StringBuffer();
                    List<QuiryDetailBean.ProductListBean> poiIData = mAdapter.getDatas();
                    for (QuiryDetailBean.ProductListBean item : poiIData) {
                        if (item.isCheck()) {
                            mStringBuffer1.append(item.getId()).append(",");
                        }
                    }
                    if (mStringBuffer1.length() != 0) {

                        moveproductIds = mStringBuffer1.deleteCharAt(mStringBuffer1.length() - 1).toString();
                        mInquiryDialog = InquiryDialogFragment.newInstance("是否确认返洗");
                        mInquiryDialog.show(getChildFragmentManager(), InquiryDialogFragment.class.getName());

                    }
                }
                break;
            case R.id.transNo_btn:
                // Opens the waybill dialog prefilled with the current factory number; the entered
                // value goes to mOnDialogTansNoClickListener.
                if (!CheckUtils.isNull(mQuiryDetailBean)) {
                    TansNoDialogFragment.createBuilder(getChildFragmentManager())
                            .title(getString(R.string.waybill_number))
                            .tansNo(mQuiryDetailBean.getFactoryTransNo())
                            .mOnDialogSureClickListener(mOnDialogTansNoClickListener)
                            .show();
                }
                break;
            //            配送和自取
            case R.id.sendModeText:
                // Does nothing unless the order allows changing send mode. The first tap fetches
                // the options, which SendModeData shows; later taps reuse the cache.
                if (isEnableChangeSendMode) {
                    if (CheckUtils.isNull(mSendModeBean)) {
                        mvpPresenter.sendMode(_mActivity);
                    } else {
                        showSendModeDialog(mSendModeBean);
                    }

                }
                break;
            //        完成按钮
            case R.id.accomplish_btn:
                // Completes the order; success lands in loadCompleteSuccess.
                mvpPresenter.orderInfoCompleteid(_mActivity, mOrderId);
                break;
            //            收款
            case R.id.gathering_btn:
                // Checks pay status first, and loadPayStatus decides whether the collection screen
                // opens.
                mvpPresenter.queryPayStatus(mOrderId);
                break;
            //     整单退款
            case R.id.refund_btn:
                // Whole-order refund shares the dialog path with per-item returns; only the flag
                // and the listener differ.
                if (!CheckUtils.isNull(mQuiryDetailBean)) {
                    isOrederRefund = true;
                }
                showBackWashDialog(mOrederRefundListener, isOrederRefund);
                break;
            //            退款记录
            case R.id.refund_record_layout:
                // Refund records are fetched only when details are loaded and some amount has been
                // refunded.
                if (!CheckUtils.isNull(mQuiryDetailBean) && mQuiryDetailBean.getRefundPrice() > 0)
                    mvpPresenter.tradeOrderRefund(_mActivity, mOrderId);
                break;
            //                小票打印
            case R.id.printers_btn:
                // Both branches send the same receipt request; loadReceipt repeats the device
                // check to pick the matching print path.
                if(CheckUtils.isPrintMIUIDevices()){
                    mvpPresenter.printReceipt(_mActivity, mOrderId);
                }
                else if (CheckUsbDeviceUtils.isReceipt()) {
                        mvpPresenter.printReceipt(_mActivity, mOrderId);
                }
                break;
            //  超购
            case R.id.cancellation_btn:
                // The cancellation dialog's confirmed text goes to mDialogListener, which asks the
                // presenter to destroy the order.
                CrippledDialogFragment mCrippledDialog = new CrippledDialogFragment();
                mCrippledDialog.setOnSureClickListener(mDialogListener);
                mCrippledDialog.show(getChildFragmentManager(), CrippledDialogFragment.class.getName());
                break;
        }
    }

    //    订单退款和退衣服统一弹窗
    private void showBackWashDialog(OnDialogSureClickListener mClothingRefundListener, boolean isOrderRefund) {
        /*
         * 已付款判断退款方式
         * */
        if (mQuiryDetailBean.getPayStatus()) {
            // For a paid order, a refund needs the payment records and refund methods. With no
            // payment records it returns silently; with no refund methods it requests them, and
            // refundMethodSucceed calls this method again. An unpaid order gets the simpler dialog
            // built from the details alone. The parameter shadows the mClothingRefundListener
            // field, so the listener passed in is the one attached.
            if (CheckUtils.isNull(mQuerypayData))
                return;
            if (!CheckUtils.isNull(mRefundMethodBean)) {
                RefundPayDialogFragment mBackWashDialog = RefundPayDialogFragment.newInstance(mQuiryDetailBean, mQuerypayData, mRefundMethodBean, isOrderRefund);
                mBackWashDialog.setOnSureClickListener(mClothingRefundListener);
                // Both dialog types are shown under the BackWashDialogFragment class-name tag.
                mBackWashDialog.show(getChildFragmentManager(), BackWashDialogFragment.class.getName());

            } else {
                mvpPresenter.refundMethodList();
            }
        } else {
            BackWashDialogFragment mBackWashDialog = BackWashDialogFragment.newInstance(mQuiryDetailBean, isOrderRefund);
            mBackWashDialog.setOnSureClickListener(mClothingRefundListener);
            mBackWashDialog.show(getChildFragmentManager(), BackWashDialogFragment.class.getName());
        }

    }

    //        收衣退洗
    private OnDialogSureClickListener mClothingRefundListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The dialog returns a HashMap whose param1 to param3 entries are sent with
            // orderProIds, the refundable IDs from the current selection. A message that is not a
            // HashMap would fail this cast.
            HashMap mHashMap = (HashMap) message;
            mvpPresenter.clothingRefund(_mActivity, mOrderId, (String) mHashMap.get("param1"), orderProIds, (String) mHashMap.get("param2"), (String) mHashMap.get("param3"));
        }
    };
    //    订单退款
    private OnDialogSureClickListener mOrederRefundListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            HashMap mHashMap = (HashMap) message;
            // Same three dialog values as the per-item refund, but without product IDs, so the
            // request covers the whole order.
            mvpPresenter.orderRefund(_mActivity, mOrderId, (String) mHashMap.get("param1"), (String) mHashMap.get("param2"), (String) mHashMap.get("param3"));

        }
    };
    //    作废订单
    private OnDialogSureClickListener mDialogListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The cancellation dialog passes a String, sent with the order ID to destroy the
            // order.
            mvpPresenter.orderInfoDestroy(_mActivity, mOrderId, (String) message);
        }
    };

    @Override
    public void takesClothesSuccess(String msg) {
        // Reloads details, progress and pay records before showing the server message.
        refreshData();
        T.show(msg);
    }

    @Override
    public void loadSignSuccess(String msg) {
        T.show(msg);
        // Swaps sign for complete at once; the refresh then sets both buttons again from the
        // server flags.
        signBtn.setVisibility(View.GONE);
        accomplishBtn.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    public void loadCompleteSuccess(String msg) {
        T.show(msg);
        // Hides complete at once; the refresh redraws everything from the server.
        accomplishBtn.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // Devices matching CheckUtils.isPrintMIUIDevices print through MainActivity's print
        // service. All others get a new GpDevice per receipt, handed to the PrinterReceipt
        // singleton.
        if(CheckUtils.isPrintMIUIDevices()){
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        }else {
            GpDevice mDevice = new GpDevice();
            PrinterReceipt.getInstance().printGp80(mReceiptBean, mDevice);
        }
    }


    @Override
    public void SendModeData(ArrayList<SendModeBean> mSendModeBean) {
        // Caches the options so later taps skip the network and shows the dialog at once.
        this.mSendModeBean = mSendModeBean;
        showSendModeDialog(mSendModeBean);
    }

    /**
     * @#{dececription}:显示自取配送弹窗
     */
    private void showSendModeDialog(ArrayList<SendModeBean> mSendModeBean) {
        // Marks as checked only the option whose show text exactly equals the label's current
        // text. If none matches, every option ends unchecked. The cached beans are changed in
        // place, so the mark follows the label between openings.
        String strsendModeText = getText(sendModeText);
        for (SendModeBean sendModeBean : mSendModeBean) {
            if (strsendModeText.equals(sendModeBean.getShowText())) {
                sendModeBean.setCheck(true);
            } else {
                sendModeBean.setCheck(false);
            }
        }
        // The chosen option returns through the sendMode PayEvent handled in onEvent.
        SendModeDialogFragment mSendModeDialog = SendModeDialogFragment.newInstance(mSendModeBean, "");
        mSendModeDialog.show(getChildFragmentManager(), SendModeDialogFragment.class.getName());
    }

    @Override
    public void updateSendMode(String msg, String updateMsg) {
        T.show(msg);
        // The label now holds the new mode's text, which showSendModeDialog matches against next
        // time.
        sendModeText.setText(updateMsg);
    }

    @Override
    public void retreatSuccess() {
    }

    @Override
    public void stockReworkBatch() {
        //        刷新数据
        mvpPresenter.qrderQuiryDetailsData(_mActivity, mOrderId);
//      弹出批量返洗弹窗
        BatchDialogFragment mMoveBatchDialog = new BatchDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_PARAM1, resources.getString(R.string.enter_number));
        mBundle.putString(ARG_PARAM2, "");
        mMoveBatchDialog.setArguments(mBundle);
        mMoveBatchDialog.show(getChildFragmentManager(), BatchDialogFragment.class.getName());
    }

    @Override
    public void clothingDetailsSuccess(ClothginQuiryBean mClothginQuiryBean) {
        // Opens the garment detail screen with request code 2, the same code used for the
        // collection screen.
        start(ClothingDetailsFragment.newInstance(mClothginQuiryBean), 2);
    }

    @Override
    public void loadOrderInfoDestroy(String msg) {
        // After cancellation only the details reload; progress steps and pay records stay as they
        // were.
        mvpPresenter.qrderQuiryDetailsData(_mActivity, mOrderId);
    }

    @Override
    public void refundRecordSuceed(ArrayList<RefundRecordBean.ListBean> mRefundRecordBean, ArrayList<RefundRecordBean.ListBean> mAuditRecordBean) {
        // Needs the loaded details for the order number shown in the dialog. When both the refund
        // and audit lists are empty, only a message appears.
        if (CheckUtils.isNull(mQuiryDetailBean)) {
            return;
        }

            if (CheckUtils.isEmpty(mRefundRecordBean) && CheckUtils.isEmpty(mAuditRecordBean)) {
                T.show("无退款记录");
            } else {
                RefundRecordDialogFragment mRefundRecordDialog = RefundRecordDialogFragment.newInstance(mRefundRecordBean, mAuditRecordBean,mQuiryDetailBean.getOrderNo());
                mRefundRecordDialog.show(getChildFragmentManager(), RefundRecordDialogFragment.class.getName());
            }

    }

    @Override
    public void refundSucceed(String hide) {
        // An empty message does nothing, with no dialog and no reload. Otherwise it shows the
        // message and reloads details and pay records.
        if (!CheckUtils.isEmpty(hide)) {
            InquiryDialogFragment mInquiryDialog = InquiryDialogFragment.newInstance(hide, true);
            mInquiryDialog.show(getChildFragmentManager(), InquiryDialogFragment.class.getName());
            mvpPresenter.qrderQuiryDetailsData(_mActivity, mOrderId);
            mvpPresenter.queryPayList(mOrderId);
        }
    }

    private OnDialogSureClickListener mOnDialogTansNoClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The dialog passes the new number as a String; success lands in updateFactorySucceed.
            mvpPresenter.updateFactoryTransNo(mOrderId, (String) message);
        }
    };

    //        修改运单号成功
    @Override
    public void updateFactorySucceed(String factoryNo) {
        // Updates the label, the cached detail and the button text without reloading. When the
        // previous fragment is OrderManageFragment, its loadFinish flag is cleared.
        factoryTransNo.setText(getString(R.string.Factory_tracking_number) + factoryNo);
        mQuiryDetailBean.setFactoryTransNo(factoryNo);
        transNoBtn.setText(R.string.modified_number);
        if (getPreFragment() instanceof OrderManageFragment) {
            ((OrderManageFragment) getPreFragment()).loadFinish = false;
        }
    }

    /*
    * 退款方式list
    *
    * */
    @Override
    public void refundMethodSucceed(ArrayList<RefundMethodBean> mRefundMethodBean) {
        // Caches the methods, then reopens the refund dialog with the listener matching the flag
        // set when the button was tapped.
        this.mRefundMethodBean = mRefundMethodBean;
        if (isOrederRefund) {
            showBackWashDialog(mOrederRefundListener, isOrederRefund);
        } else {
            showBackWashDialog(mClothingRefundListener, isOrederRefund);
        }
    }
}
