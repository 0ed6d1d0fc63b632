/*
 * Shows a paged, pull-to-refresh order list that can be filtered by pay status, order status, a
 * creation-date range and typed search text, and routes each row's buttons to printing, payment,
 * storage, void, remark, waybill and bagging screens or dialogs. The filter handlers write their
 * choice into shared fields (payStatus, statusVal, searchValue and the start/end button text) and
 * then call twinklingLayout.startRefresh. The refresh listener asks PageWrapper for a page, and
 * the IPage callback reads those fields to build the presenter query. Results come back through
 * getDataSuccess into PageWrapper, which fills the list through the IAdapter callbacks. Setup
 * order matters: onCreate reads the arguments, then onCreateView binds views, builds data and
 * widgets in initView, and only then attaches listeners in initListener.
 */
package com.zaldelor.cashregister.ui.orderQuiry;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.gprinterio.GpDevice;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.OrderQuiryAdapter;
import com.zaldelor.cashregister.adapter.OrderTagAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.OrderQuiryTabeleBean;
import com.zaldelor.cashregister.bean.OrderQuriyStateBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.dialog.CrippledDialogFragment;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.dialog.IntoBagDialogFragment;
import com.zaldelor.cashregister.dialog.TansNoDialogFragment;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.listener.OnClickPopWindowListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.OrderQuiryPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DensityUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.OrderQuiryView;
import com.zaldelor.cashregister.widget.SpinnerPopWindow;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderManageFragment extends MvpFragment<OrderQuiryPesenter> implements OrderQuiryView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.order_tage)
    TextView orderTage;
    @BindView(R.id.ordier_layout)
    RelativeLayout ordierLayout;
    @BindView(R.id.pay_tage)
    TextView payTage;
    @BindView(R.id.pay_layout)
    RelativeLayout payLayout;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.fragment_arrive_shop_search1_edit)
    EditText fragmentArriveShopSearch1Edit;
    @BindView(R.id.rfid_btn)
    StateImageView rfidBtn;

    /**
     * Start dates for the creation-time choices: index 0 is all, 1 today, 2 seven days and 3
     * thirty days back. initData indexes it by position in R.array.orderTime, so that array may
     * hold at most four entries.
     */
    private String[] timeStartDay = new String[4];
    @BindView(R.id.start_time)
    StateButton startBtn;
    @BindView(R.id.end_time)
    StateButton endBtn;
    /**
     * Both keys are also reused for the remark dialog's bundle, where param1 carries a boolean and
     * param2 the existing remark.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Search text sent with every page query. It starts from the order number argument, is kept in
     * step with the edit box by mTextWatcher, and is reset to empty whenever a filter popup choice
     * is made.
     */
    public String searchValue = "";
    //订单状态ID
    public String statusVal = "";
    //支付状态
    public String payStatus = "";
    private OrderQuiryAdapter mOrderQuiryAdapter;
    private List<OrderQuiryTabeleBean.ListBean> mrderQuiryData;
    private List<OrderQuriyStateBean> mPayData;
    //订单状态
    private List<OrderQuriyStateBean> mAllData;
    //创建时间
    private List<OrderQuriyStateBean> mTimeData;
    /**
     * Pay-status popup; mOrderPopWindow is the order-status one and mTimePopWindow the
     * creation-time one.
     */
    private SpinnerPopWindow mSpinerPopWindow;
    private SpinnerPopWindow mOrderPopWindow;
    private SpinnerPopWindow mTimePopWindow;
    private OrderTagAdapter mOrderTimeAdapter;
    private OrderTagAdapter mOrderPayAdapter;
    private OrderTagAdapter mOrderAllAdapter;
    /**
     * Popup width in pixels: the screen width minus 90dp. For example, a 1280px screen at density
     * 1.5 gives 1280 - 135 = 1145.
     */
    private int popupWindowWith;
    //是否加载完成
    public boolean loadFinish;
    /**
     * Must match the yyyy/MM/dd format used in initData, so the button text can be parsed back
     * into a Date by the pickers.
     */
    private String timeType = "yyyy/MM/dd";

    @BindView(R.id.txt_time)
    TextView txtTime;

    private PageWrapper mPageWrapper;

    @BindView(R.id.twinkling_layout)
    TwinklingLayout twinklingLayout;
    //备注或作废的订单ID
    public String invalidId;
    //是否是备注还是作废
    private boolean ismRemark;
    private String isOrderEnter;
    /**
     * The row whose child button was tapped most recently. The waybill listener and loadAddRemark
     * act on it later, so they always apply to the last tapped row.
     */
    public OrderQuiryTabeleBean.ListBean mitem;
    public String mstrRemark;

    /**
     * Starts a search on Enter (key code 66) or on the keyboard's Done action (6). Because &&
     * binds tighter than ||, a null event still reaches the actionId test. Returning false leaves
     * the event unconsumed.
     */
    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 回车键或完成键触发搜索
            if (!CheckUtils.isNull(event) && event.getKeyCode() == 66 || actionId == 6) {
                searchValueOrder();
            }
            //记得返回false
            return false;

        }
    };
    /**
     * Copies every edit into searchValue, so a pull-to-refresh or load-more uses the current text
     * even when search was never pressed.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            searchValue = s.toString();
        }
    };
    /**
     * Handles buttons inside a row. The row at pos is stored in mitem before the switch, so the
     * dialog callbacks can use it afterwards.
     */
    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick( int id, int pos) {
            mitem = mOrderQuiryAdapter.getItem(pos);
            if (mitem != null) {
                switch (id) {
                    case R.id.receipt_btn:
                        try {
                            // MIUI 设备与 USB 小票打印机分别判断
                            if (CheckUtils.isPrintMIUIDevices()){
                                mvpPresenter.printReceipt(_mActivity,mitem.getId());
                            }else {
                                if (CheckUsbDeviceUtils.isReceipt()){
                                    mvpPresenter.printReceipt(_mActivity,mitem.getId());
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case R.id.gather_btn:
                        // Opens the payment screen with the order id as a string and a label for
                        // returning here.
                        start(GatheringFragment.newInstance(mitem.getId() + "", "返回订单管理"));
                        break;
                    case R.id.storage_btn:
                        start(StorageFragment.newInstance(mitem.getOrderNo()));
                        break;
                    // Voiding and remarking share CrippledDialogFragment and mDialogListener; the
                    // ismRemark flag set here tells the listener which presenter call to make.
                    case R.id.invalid_btn:
                        ismRemark = false;
                        invalidId = mitem.getId();
                        CrippledDialogFragment mInvalidDialog = new CrippledDialogFragment();
                        mInvalidDialog.setOnSureClickListener(mDialogListener);
                        mInvalidDialog.show(getChildFragmentManager(), CrippledDialogFragment.class.getName());
                        break;
                    case R.id.remark_btn:
                        ismRemark = true;
                        invalidId = mitem.getId();
                        CrippledDialogFragment mRemarkDialog = new CrippledDialogFragment();
                        // Unlike the void dialog, the remark dialog receives a bundle with true
                        // and the current remark, so it can show the existing text.
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean(ARG_PARAM1,true);
                        mBundle.putString(ARG_PARAM2,mitem.getRemark());
                        mRemarkDialog.setArguments(mBundle);
                        mRemarkDialog.setOnSureClickListener(mDialogListener);
                        mRemarkDialog.show(getChildFragmentManager(), CrippledDialogFragment.class.getName());
                        break;
                        case R.id.transNo_btn:
                            // Opens the waybill dialog pre-filled with the row's factory trans
                            // number; mOnDialogTansNoClickListener receives the result.
                            TansNoDialogFragment.createBuilder(getChildFragmentManager())
                                    .title(getString(R.string.waybill_number))
                                    .tansNo(mitem.getFactoryTransNo())
                                    .mOnDialogSureClickListener(mOnDialogTansNoClickListener)
                                    .show();
                        break;
                    case R.id.enter_potpocket_btn:
                        // Opens the bagging dialog for this order's id and number; its result is
                        // not handled in this class.
                        IntoBagDialogFragment mIntoBagDialog = IntoBagDialogFragment.newInstance(mitem.getId(), mitem.getOrderNo(), true);
                        mIntoBagDialog.show(getChildFragmentManager(), IntoBagDialogFragment.class.getName());
                        break;
                }

            }
        }
    };
    private OnDialogSureClickListener mOnDialogTansNoClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The dialog result is cast to String and paired with mitem; updateFactorySucceed then
            // only redraws the list.
            mvpPresenter.updateFactoryTransNo(mitem, (String) message);
        }
    };
    private OnDialogSureClickListener mDialogListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            if (ismRemark) {
                // The remark text is kept so that loadAddRemark can copy it into mitem and redraw
                // the row without reloading the list.
                mstrRemark = (String) message;
                mvpPresenter.addRemark(_mActivity, invalidId, (String) message);
            } else {
                mvpPresenter.orderInfoDestroy(_mActivity, invalidId, (String) message);
            }
        }
    };
    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // true requests a reload from the first page; onLoadMore passes false to append the
            // next page. Both run through the IPage callback built in initView.
            mPageWrapper.loadPage(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }
    };
    /**
     * setDataSource replaces the rows and ends the refresh animation, while loadMoreFinish appends
     * rows. In both, isNextLoad turns load-more on or off, so pulling up stops once PageWrapper
     * reports no further pages.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            mOrderQuiryAdapter.setDatas(data);
            twinklingLayout.finishRefreshing();
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            mOrderQuiryAdapter.addDatas(data);
            twinklingLayout.finishLoadmore();
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };
    /**
     * Restores the grey background of the pay filter once its popup closes. The time popup has no
     * such listener because its trigger is never highlighted.
     */
    private PopupWindow.OnDismissListener mpayOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            payLayout.setBackgroundColor(getResource().getColor(R.color.pay_gay));
        }
    };
    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            ordierLayout.setBackgroundColor(getResource().getColor(R.color.pay_gay));
        }
    };
    private Unbinder unbinder;
    /**
     * One handler serves all three popups. It finds the source by checking which popup is showing,
     * stores that choice in the matching filter field, clears searchValue and reloads.
     */
    private OnClickPopWindowListener mOnClickPopWindowListener = new OnClickPopWindowListener() {
        @Override
        public void onSureItemClick(Object message) {
            OrderQuriyStateBean mOrderBean = (OrderQuriyStateBean) message;
            if (mSpinerPopWindow.isShowing()) {
                searchValue = "";
                payLayout.setBackgroundColor(getResource().getColor(R.color.white));
                mSpinerPopWindow.dismiss();
                payTage.setText(mOrderBean.getPayStatus());
                payStatus = mOrderBean.getPayStatusId();
                twinklingLayout.startRefresh();
            }
            if (mOrderPopWindow.isShowing()) {
                searchValue = "";
                ordierLayout.setBackgroundColor(getResource().getColor(R.color.white));
                mOrderPopWindow.dismiss();
                orderTage.setText(mOrderBean.getPayStatus());
                statusVal = mOrderBean.getPayStatusId();
                twinklingLayout.startRefresh();
            }
            if (mTimePopWindow.isShowing()) {
                searchValue = "";
                mTimePopWindow.dismiss();
                txtTime.setText(mOrderBean.getPayStatus());
                // Copies the chosen range into the date buttons. The "all" entry carries empty
                // start and end strings, so the next query is sent with both dates empty.
                startBtn.setText(mOrderBean.getStardtime());
                endBtn.setText(mOrderBean.getEndtime());
                twinklingLayout.startRefresh();
            }
        }
    };

    /**
     * Opens the detail screen for the tapped row. The local mitem shadows the field, so a plain
     * row tap leaves the field unchanged.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            OrderQuiryTabeleBean.ListBean mitem = (OrderQuiryTabeleBean.ListBean) o;
            start(OrderQuiryDetailFragment.newInstance(mitem.getId() + "", "订单管理"),
                    2);
        }
    };
    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // Accepts the picked start only if it is not after the end shown on endBtn. For
            // example, with the end on the 10th of a month, picking the 12th shows the toast and
            // keeps the old start. When the end text does not parse to a date, any start is taken.
            Date endData = MyDateUtils.stringDate(getText(endBtn), timeType);
            if (endData != null) {
                if (date.getTime() <= endData.getTime()) {
                    startBtn.setText(MyDateUtils.getTime(date, timeType));
                    twinklingLayout.startRefresh();
                } else {
                    T.show("开始时间不能大于结束时间");
                }
            } else {
                startBtn.setText(MyDateUtils.getTime(date, timeType));
                twinklingLayout.startRefresh();
            }
        }
    };
    private TimePickerView.OnTimeSelectListener mEndSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // Mirror of the start check: the picked end must not be before the start shown. An
            // unparsable start lets any end through.
            if (date != null) {
                Date startData = MyDateUtils.stringDate(getText(startBtn), timeType);
                if (startData != null) {
                    if (date.getTime() >= startData.getTime()) {
                        endBtn.setText(MyDateUtils.getTime(date, timeType));
                        twinklingLayout.startRefresh();

                    } else {
                        T.show("结束时间不能小于开始时间");
                    }
                } else {
                    endBtn.setText(MyDateUtils.getTime(date, timeType));
                    twinklingLayout.startRefresh();
                }
            }
        }
    };

    /**
     * strorderNo becomes the initial search text in onCreate. isOrderEnter is only stored.
     */
    public static OrderManageFragment newInstance(String strorderNo, String isOrderEnter) {
        OrderManageFragment fragment = new OrderManageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, strorderNo);
        args.putString(ARG_PARAM2, isOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderManageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "" default keeps searchValue non-null when no order number was passed.
            searchValue = getArguments().getString(ARG_PARAM1,"");
            isOrderEnter = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected OrderQuiryPesenter createPresenter() {
        return new OrderQuiryPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_quiry, container, false);
        // Binding must come before initView, because initView and initData write to the bound
        // views.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-queries on every return to visibility until a page has loaded, or after a payment
        // event has cleared loadFinish.
        if (!loadFinish) {
            twinklingLayout.startRefresh();
        }
    }

    @Override
    protected void initView() {
        // mTextWatcher is attached only later in initListener, so this call and initData's setText
        // do not overwrite searchValue.
        fragmentArriveShopSearch1Edit.setText("");
        // Must run before the adapters below are built, since it creates the lists they are given.
        initData();
        loadFinish = false;
        popupWindowWith = DensityUtils.getScreenW(activity) - DensityUtils.dip2px(_mActivity, 90);
        mOrderTimeAdapter = new OrderTagAdapter(activity, mTimeData);
        mTimePopWindow = new SpinnerPopWindow(activity,"创建时间");
        mTimePopWindow.setAdapter(mOrderTimeAdapter, 3);

        mOrderPayAdapter = new OrderTagAdapter(activity, mPayData);
        mSpinerPopWindow = new SpinnerPopWindow(activity,"支付状态");
        mSpinerPopWindow.setAdapter(mOrderPayAdapter, 0);

        mOrderAllAdapter = new OrderTagAdapter(activity, mAllData);
        mOrderPopWindow = new SpinnerPopWindow(activity,"订单状态");
        mOrderPopWindow.setAdapter(mOrderAllAdapter, 0);

        initLinearRecyclerView(recyclerView);
        mOrderQuiryAdapter = new OrderQuiryAdapter(activity, mrderQuiryData);
        recyclerView.setAdapter(mOrderQuiryAdapter);

        // Reads the current filter fields on each call, so every page uses whatever the user last
        // chose. The startBtn check skips the query once ButterKnife has unbound and nulled the
        // views.
        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                if (!CheckUtils.isNull(startBtn)){
                    String stratday = startBtn.getText().toString();
                    String endTime = endBtn.getText().toString();
                    mvpPresenter.qrderQuiryData(_mActivity, geIndex, pageSize, stratday, endTime, payStatus, statusVal, searchValue);

                }
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, page);
    }

    private void initData() {

        // Every filter starts empty, meaning no pay or order-status restriction; an order number
        // passed in (after placing an order) is the first search.
        payStatus = "";
        statusVal = "";
        // Filters start empty, which means no pay or order-status restriction; an order number
        // passed in becomes the first search.
        mPayData = new ArrayList<>();
        mAllData = new ArrayList<>();
        mTimeData = new ArrayList<>();
        if (!CheckUtils.isEmpty(searchValue)) {
            fragmentArriveShopSearch1Edit.setText(searchValue);
        }
        mrderQuiryData = new ArrayList<>();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long currentTime = System.currentTimeMillis();
        Date Enddate = new Date(currentTime);
        //往前推三十天
        Calendar now = Calendar.getInstance();
        // Thirty days back uses Calendar, and seven days back uses plain milliseconds. 7 *
        // 86400000 = 604,800,000 fits in an int, so the product does not overflow.
        now.add(Calendar.DAY_OF_MONTH, -30);
        String startThirtiTime = simpleDateFormat.format(now.getTime());
        //往前推七天
        Date StarSeventdate = new Date(currentTime - 7 * 86400000);
        String endTime = simpleDateFormat.format(Enddate);
        String startSevenTime = simpleDateFormat.format(StarSeventdate);
        // 0 全部  1 今天  2 七天  3三十天
        timeStartDay[0] = "";
        timeStartDay[1] = endTime;
        timeStartDay[2] = startSevenTime;
        timeStartDay[3] = startThirtiTime;
        // The second value is the id sent as payStatus: "" for no restriction, "0" unpaid, "1"
        // paid.
        mPayData.add(new OrderQuriyStateBean("所有支付状态", ""));
        mPayData.add(new OrderQuriyStateBean("未支付", "0"));
        mPayData.add(new OrderQuriyStateBean("已支付", "1"));
        // The list opens on the thirty-day range ending today.
        startBtn.setText(startThirtiTime);
        endBtn.setText(endTime);
        String[] orderTime = resources.getStringArray(R.array.orderTime);
        String[] orderName = resources.getStringArray(R.array.orderName);
        String[] orderNameId = resources.getStringArray(R.array.orderNameId);
        // orderName and orderNameId are parallel arrays, so orderNameId must be at least as long
        // as orderName.
        for (int i = 0; i < orderName.length; i++) {
            mAllData.add(new OrderQuriyStateBean(orderName[i], orderNameId[i]));
        }
        for (int i = 0; i < orderTime.length; i++) {
            // Only the first time choice gets an empty end, so picking it clears both date bounds.
            // Every other choice ends today.
            if (i == 0){
                mTimeData.add(new OrderQuriyStateBean(orderTime[i], timeStartDay[i], ""));
            }else {
                mTimeData.add(new OrderQuriyStateBean(orderTime[i], timeStartDay[i], endTime));
            }
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        //支付状态点击事件
        mSpinerPopWindow.setItemListener(mOnClickPopWindowListener);
        //订单状态状态点击事件
        mOrderPopWindow.setItemListener(mOnClickPopWindowListener);
        //创建时间点击事件
        mTimePopWindow.setItemListener(mOnClickPopWindowListener);
        // Listeners are attached only after initView has created every popup and adapter
        // referenced here.
        mOrderQuiryAdapter.setOnItemClickListener(mOnItemClickListener);
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
        //订单状态
        mOrderPopWindow.setOnDismissListener(mOnDismissListener);
        //支付状态
        mSpinerPopWindow.setOnDismissListener(mpayOnDismissListener);
        mOrderQuiryAdapter.setOnItemChildClickListener(mOnItemChildClick);

        fragmentArriveShopSearch1Edit.addTextChangedListener(mTextWatcher);
        fragmentArriveShopSearch1Edit.setOnEditorActionListener(mOnEditorAction);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onEvent(PayEvent event) {
        // A completed payment only marks the list as stale; the reload happens on the next
        // onSupportVisible.
        switch (event.getMessage()) {
            case PAY_SUCCEED:
                //可见时重新刷新界面
                loadFinish = false;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView; the bound view fields are
        // unusable after this.
        unbinder.unbind();
    }

    @OnClick({R.id.pay_layout, R.id.search_btn, R.id.ordier_layout, R.id.start_time, R.id.end_time,R.id.txt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_layout:
                // The popup is sized to popupWindowWith and its trigger is highlighted while it
                // shows; mpayOnDismissListener restores the colour.
                mSpinerPopWindow.setWidth(popupWindowWith);
                mSpinerPopWindow.showAsDropDown(payTage);
                if (mSpinerPopWindow.isShowing()) {
                    payLayout.setBackgroundColor(getResource().getColor(R.color.line));
                }
                break;
            case R.id.ordier_layout:
                Log.d("z", "onViewClicked: ");
                mOrderPopWindow.setWidth(popupWindowWith);
                mOrderPopWindow.showAsDropDown(ordierLayout);
                if (mOrderPopWindow.isShowing()) {
                    ordierLayout.setBackgroundColor(getResource().getColor(R.color.line));
                }
                break;
            case R.id.search_btn:
                searchValueOrder();
                break;
            case R.id.txt_time:
                mTimePopWindow.setWidth(popupWindowWith);
                mTimePopWindow.showAsDropDown(txtTime);
                break;
            case R.id.start_time:
                // The picker opens at the date currently shown on the button; the selection is
                // checked by mOnTimeSelectListener.
                String birthday = startBtn.getText().toString();
                DialogTool.getSingleton().
                        showDatePicker(birthday, timeType, activity, mOnTimeSelectListener);
                break;
            case R.id.end_time:
                String endTime = endBtn.getText().toString();
                DialogTool.getSingleton().
                        showDatePicker(endTime, timeType, activity, mEndSelectListener);
                break;
        }
    }

    private void searchValueOrder() {
       // Takes the box's current text. Empty input returns without a refresh, but searchValue is
       // already empty, so the next refresh runs unfiltered.
       searchValue = getText(fragmentArriveShopSearch1Edit);
        if (searchValue.isEmpty()) {
            return;
        } else {
        hideSoftInput();
        twinklingLayout.startRefresh();
        }
    }

    @Override
    public void getDataSuccess(List<OrderQuiryTabeleBean.ListBean> model, int total) {
        // Marks the first load done, then lets PageWrapper choose between the replace and append
        // callbacks of mIAdapter.
        loadFinish = true;
        mPageWrapper.addDataSource(model, total);
    }
    @Override
    public void loadOrderInfoDestroy(String msg) {
        T.show(msg);
        // Reloads the list so the voided order shows its new state.
        twinklingLayout.startRefresh();
    }

    @Override
    public void loadAddRemark(String msg) {
        // Updates only the row stored in mitem, using the text saved when the remark dialog was
        // confirmed.
        mitem.setRemark(mstrRemark);
        mOrderQuiryAdapter.notifyDataSetChanged();
        T.show(msg);
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // The same MIUI check as the print button decides the printer: the MIUI print service from
        // MainActivity, or otherwise the PrinterReceipt singleton with a new GpDevice for each
        // receipt.
        if (CheckUtils.isPrintMIUIDevices()){
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(),mReceiptBean);
        }else {
            PrinterReceipt mPrinterReceipt = PrinterReceipt.getInstance();
            GpDevice mDevice = new GpDevice();
            mPrinterReceipt.printGp80(mReceiptBean,mDevice);
        }

    }

    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    @Override
    public void finishLoad() {
        // Stops both the refresh and load-more animations after a failed or finished request; the
        // null check covers a call arriving after the views were unbound.
        if (!CheckUtils.isNull(twinklingLayout)) {
            twinklingLayout.finishRefreshing();
            twinklingLayout.finishLoadmore();
        }
    }

    @Override
    public void updateFactorySucceed(OrderQuiryTabeleBean.ListBean mListItem) {
        // Only redraws the list; mListItem is not read here.
        mOrderQuiryAdapter.notifyDataSetChanged();
    }

}
