/*
 * Shows a paged, filterable list of clothing items. It can be filtered by a creation-date range, a
 * factory, a clothing status and a barcode, phone number or RFID search text. Every filter change
 * stores its value in a field and calls twinklingLayout.startRefresh(). The refresh listener then
 * asks mPageWrapper for a page, the IPage callback passes the current filters to the presenter,
 * and clothIngTable hands the result back to the wrapper, which was built around mIAdapter. The
 * factory and status popups are built on first tap from presenter results. RFID reading starts in
 * initView, stops in onDestroyView, and card reads arrive through onEvent.
 */
package com.zaldelor.cashregister.ui.clothinQuery;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ClothingFactortAdapter;
import com.zaldelor.cashregister.adapter.ClothingManageAdapter;
import com.zaldelor.cashregister.adapter.ClothingStateAdapter;
import com.zaldelor.cashregister.adapter.OrderTagAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.ClothingFactoryBean;
import com.zaldelor.cashregister.bean.ClothingStateBean;
import com.zaldelor.cashregister.bean.MarkprintBean;
import com.zaldelor.cashregister.bean.OrderQuriyStateBean;
import com.zaldelor.cashregister.dialog.BindSignDialogFragment;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.listener.OnClickPopWindowListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.ClothingManagePesenter;
import com.zaldelor.cashregister.printer.PrinterHelper;
import com.zaldelor.cashregister.ui.orderQuiry.OrderQuiryDetailFragment;
import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DensityUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.ClothingManageView;
import com.zaldelor.cashregister.widget.ClearEditText;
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

/**
 * The presenter reports back through the ClothingManageView callbacks implemented here: list
 * pages, details, labels, bindings, dropdown data and failures.
 */
public class ClothingManageFragment extends MvpFragment<ClothingManagePesenter> implements ClothingManageView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fragment_arrive_shop_search1_edit)
    ClearEditText fragmentArriveShopSearch1Edit;
    @BindView(R.id.rfid_btn)
    StateImageView rfidBtn;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.pay_tage)
    TextView payTage;
    @BindView(R.id.pay_layout)
    RelativeLayout payLayout;
    @BindView(R.id.order_tage)
    TextView orderTage;
    @BindView(R.id.ordier_layout)
    RelativeLayout ordierLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.twinkling_layout)
    TwinklingLayout twinklingLayout;
    Unbinder unbinder;
    /**
     * Used both to parse and to format the start and end date buttons. It matches the pattern used
     * in initTimeData, so dates written there can be parsed back by the pickers.
     */
    private String timeType = "yyyy/MM/dd";
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.start_time)
    StateButton startTime;
    @BindView(R.id.end_time)
    StateButton endTime;

    /**
     * These three values, with the two date texts, are sent with every page request. The "all"
     * entries inserted at the head of the factory and status lists set the first two back to an
     * empty string.
     */
    public String factoryId = "";
    public String proStatusVal = "";
    public String searchValue = "";
    private ClothingStateAdapter mClothingStateAdapter;
    private List<OrderQuriyStateBean> mTimeData;
    private OrderTagAdapter mClothingTimeAdapter;

    private ClothingManageAdapter mClothingManageAdapter;
    private SpinnerPopWindow mstatePopWindow;
    private SpinnerPopWindow mfactoryPopWindow;
    private ClothingFactortAdapter mClothingFactortAdapter;
    private SpinnerPopWindow mTimePopWindow;
    private PageWrapper mPageWrapper;
    /**
     * Set to false in initView and read in onSupportVisible; while it is false, every time the
     * fragment becomes visible a refresh is started.
     */
    private boolean loadFinish;
    private List<ClothIngManageBean.ListBean> mClothIngManageData;
    /**
     * Start dates for the four time presets, in the order of the orderTime labels: empty, today,
     * seven days back, thirty days back.
     */
    private String[] timeStartDay;
    /**
     * While false, RFID reads from the event bus are ignored here, so a card read while the bind
     * dialog is open does not also start a list search. It is set back to true when the bind is
     * confirmed, when it succeeds, and on a card read once the dialog is gone.
     */
    private boolean isSearch = true;
    /**
     * Shared width for all three popups: screen width minus 90 dp converted to pixels. For
     * example, a 1080 px screen at density 2 gives 1080 - 180 = 900 px.
     */
    private int popupWindowWith;


    /**
     * Both strings are placed in the argument bundle under the keys "param1" and "param2".
     */
    public static ClothingManageFragment newInstance(String param1, String param2) {
        ClothingManageFragment fragment = new ClothingManageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ClothingManagePesenter createPresenter() {
        return new ClothingManagePesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_quiry, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        // initView must run first, because initListener attaches listeners to
        // mClothingManageAdapter and mTimePopWindow, which are only created there.
        initView();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // No explicit first load happens elsewhere: the pull-to-refresh started here triggers the
        // first page request through mRefreshListenerAdapter.
        if (!loadFinish) {
            twinklingLayout.startRefresh();
        }
    }

    @Override
    protected void initView() {
        /**
         * 先开启读卡模式
         */
        UsbrfidreaderHelper.getInstance().readCardNum();
        rfidBtn.setVisibility(View.VISIBLE);
        // Digits only, because the box takes a clothing barcode or a phone number; RFID reads are
        // also written into it.
        fragmentArriveShopSearch1Edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        factoryId = "";
        proStatusVal = "";
        searchValue = "";
        loadFinish = false;
        fragmentArriveShopSearch1Edit.setHint("衣物条码/手机号");
        title.setText("衣物管理");
        payTage.setText("所有工厂");
        orderTage.setText("所有衣物状态");
        fragmentArriveShopSearch1Edit.requestFocus();
        popupWindowWith = DensityUtils.getScreenW(activity) - DensityUtils.dip2px(_mActivity, 90);
        /**
         * 初始化创建时间下拉列表的数据
         */
        initTimeData();
        /**
         * 初始化通用刷新列表的内容
         */
        initLinearRecyclerView(recyclerView);

        // The adapter starts empty. Rows are later replaced or appended through mIAdapter when
        // pages arrive.
        mClothIngManageData = new ArrayList<>();
        mClothingManageAdapter = new ClothingManageAdapter(_mActivity, mClothIngManageData);
        recyclerView.setAdapter(mClothingManageAdapter);
        //分页获取数据的回调。
        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                // The load is skipped if the date button is not bound. The date texts are read at
                // call time, so any picker or preset change applies to the next page request.
                if (!CheckUtils.isNull(startTime)) {
                    String stratday = startTime.getText().toString();
                    String endTimes = endTime.getText().toString();
                    mvpPresenter.clothingProList(geIndex, pageSize, stratday, endTimes,
                            factoryId, proStatusVal, searchValue);
                }

            }
        };
        // Refresh and load-more both go through this wrapper: it gets pages from `page` and hands
        // rows to mIAdapter.
        mPageWrapper = new PageWrapper(mIAdapter, page);

    }

    @Override
    protected void initListener() {
        super.initListener();
        /**
         * 下拉刷新监听
         */
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
        /**
         *  RecyclerView 的 Item 点击监听事件
         */
        mClothingManageAdapter.setOnItemClickListener(mOnItemClickListener);
        /**
         * 搜索框监听
         */
        fragmentArriveShopSearch1Edit.addTextChangedListener(mTextWatcher);
        // 回车键的监听
        fragmentArriveShopSearch1Edit.setOnEditorActionListener(mOnEditorAction);

        /**
         * RecyclerView子控件点击回调事件
         */
        mClothingManageAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        /**
         * 弹出框的监听
         */
        mTimePopWindow.setItemListener(mOnClickPopWindowListener);

    }


    @Override
    public void finishload() {
        // Both indicators are stopped, because this callback does not know whether a refresh or a
        // load-more is in progress.
        twinklingLayout.finishRefreshing();
        twinklingLayout.finishLoadmore();
    }

    @Override
    public void clothingDetailsSuccess(ClothginQuiryBean mClothginQuiryBean) {
        // The detail screen is opened with request code 2.
        start(ClothingDetailsFragment.newInstance(mClothginQuiryBean), 2);
    }

    @Override
    public void marKprintSucceed(MarkprintBean mMarkprintBean) {
        /**
         * 判断是否存在存在此打印机
         */
        if (CheckUsbDeviceUtils.isWashprinter()) {
            PrinterHelper.getInstance().printWashing(mMarkprintBean);
        }
    }

    @Override
    public void bindMarkSucceed(ClothIngManageBean.ListBean item) {
        // The row is found by indexOf in the adapter's current data. If the list was reloaded and
        // the item is no longer there, nothing is redrawn, but RFID searching is still turned back
        // on.
        int index = mClothingManageAdapter.getDatas().indexOf(item);
        if (index != -1) {
            mClothingManageAdapter.notifyItemChanged(index);
        }
        isSearch = true;
    }

    /**
     * 初始化创建时间下拉列表的数据
     */
    private void initTimeData() {
        mTimeData = new ArrayList<>();
        timeStartDay = new String[4];
        // Same pattern as timeType, so these strings parse back correctly in the date pickers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long currentTime = System.currentTimeMillis();
        Date Enddate = new Date(currentTime);
        Calendar now = Calendar.getInstance();
        // Calendar arithmetic subtracts thirty days from the current date; the result becomes the
        // default start date.
        now.add(Calendar.DAY_OF_MONTH, -30);
        String startThirtiTime = simpleDateFormat.format(now.getTime());

        // 1000 * 60 * 60 * 24 * 7 = 604,800,000, which fits in an int before being subtracted from
        // the long current time.
        Date StarSeventdate = new Date(currentTime - 1000 * 60 * 60 * 24 * 7);
        String endTimes = simpleDateFormat.format(Enddate);
        String startSevenTime = simpleDateFormat.format(StarSeventdate);
        timeStartDay[0] = "";
        timeStartDay[1] = endTimes;
        timeStartDay[2] = startSevenTime;
        timeStartDay[3] = startThirtiTime;
        // The default range is the last thirty days through today, which matches preset index 3.
        startTime.setText(startThirtiTime);
        endTime.setText(endTimes);
        // Labels are paired with timeStartDay by index, so the orderTime array needs at least four
        // entries.
        String[] orderTime = resources.getStringArray(R.array.orderTime);
        for (int i = 0; i < timeStartDay.length; i++) {
            if (i == 0) {
                mTimeData.add(new OrderQuriyStateBean(orderTime[i], timeStartDay[i], ""));
            } else {
                mTimeData.add(new OrderQuriyStateBean(orderTime[i], timeStartDay[i], endTimes));
            }

        }
        mClothingTimeAdapter = new OrderTagAdapter(activity, mTimeData);
        mTimePopWindow = new SpinnerPopWindow(activity, "创建时间");
        mTimePopWindow.setAdapter(mClothingTimeAdapter, 3);
    }

    /**
     * 列表子控件点击事件
     */
    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            // The position is resolved through the adapter; if no item comes back, the click is
            // ignored.
            final ClothIngManageBean.ListBean mitem = (ClothIngManageBean.ListBean) mClothingManageAdapter.getItem(pos);
            if (!CheckUtils.isNull(mitem)) {
                switch (id) {
                    /**
                     *  查看订单详情
                     */

                    case R.id.orderNo_layout:
                        // The order detail opens only when the item has a non-empty order id; it
                        // gets "衣物管理" as its second argument.
                        if (!CheckUtils.isEmpty(mitem.getOrderId()))
                            start(OrderQuiryDetailFragment.newInstance(mitem.getOrderId(), "衣物管理"), 2);
                        break;
                    case R.id.marking_btn:
                        /**
                         *  打印水洗标
                         */
                        mvpPresenter.printWash(_mActivity, "" + mitem.getId());
                        break;
                    case R.id.bind_mark_btn:
                        /**
                         * RFID绑定 通知消息。
                         * 弹出绑定框的时候不走模拟点击事件。
                         * 绑定成功。
                         */
                        BindSignDialogFragment mBingSignDialog = BindSignDialogFragment.newInstance("", "");
                        // When the dialog is confirmed, its message is cast to a String and used
                        // as the code to bind; bindMarkSucceed later refreshes the row.
                        mBingSignDialog.setOnSureClickListener(message -> {

                            mvpPresenter.bindCode(mitem, (String) message);
                            isSearch = true;

                        });
                        // Set before the dialog is shown, so a card read that happens while it is
                        // open does not also run a list search. The dialog tag used here is what
                        // onEvent looks up.
                        isSearch = false;
                        mBingSignDialog.show(getChildFragmentManager(), BindSignDialogFragment.class.getName());
                        break;
                }
            }
        }
    };
    /**
     * 搜索框添加事件监听
     */
    TextView.OnEditorActionListener mOnEditorAction = (v, actionId, event) -> {
        // The key event can be null for soft-keyboard actions, so it is checked before reading the
        // key code. Either the hardware Enter key or the IME Done action runs the search.
        // Returning false leaves the event unconsumed.
        if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo
                .IME_ACTION_DONE) {
            searchValueClothing();
        }
        return false;
    };

    /**
     * 搜索框的内容发生改变
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Keeps searchValue equal to the box text on every edit. A popup selection clears
            // searchValue but leaves the text in the box until it is edited or a search is run.
            searchValue = s.toString();
        }
    };

    /**
     * (通用刷新Recyclerview item事件，)
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            ClothIngManageBean.ListBean mitem = (ClothIngManageBean.ListBean) o;
            /**
             * 获取衣物详细情况;
             */
            mvpPresenter.clothginQuirydetail(_mActivity, mitem.getScanCode());

        }
    };
    /**
     * 通用下拉刷新和上滑加载的回调函数
     */
    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // true asks the wrapper to reload from the first page; onLoadMore passes false to
            // fetch the next page.
            mPageWrapper.loadPage(true);

        }

        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }
    };

    /**
     * 普通刷新样式
     */
    IAdapter mIAdapter = new IAdapter<ClothIngManageBean.ListBean>() {
        @Override
        public void setDataSource(List<ClothIngManageBean.ListBean> data, boolean isNextLoad) {
            // A first-page result replaces every row. isNextLoad turns load-more on or off, so the
            // last page disables further loading.
            mClothingManageAdapter.setDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List<ClothIngManageBean.ListBean> data, boolean isNextLoad) {
            mClothingManageAdapter.addDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };
    /**
     * 开始时间选择回调
     */
    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The end date is parsed from the button text. If it cannot be parsed, as after the
            // empty preset, any start date is accepted. A start equal to the end is allowed, and
            // each accepted change reloads the list.
            Date endData = MyDateUtils.stringDate(getText(endTime), timeType);
            if (CheckUtils.isNull(endData) || date.getTime() <= endData.getTime()) {
                startTime.setText(MyDateUtils.getTime(date, timeType));
                twinklingLayout.startRefresh();
            } else {
                T.show("开始时间不能大于结束时间");
            }
        }
    };


    private TimePickerView.OnTimeSelectListener mEndSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            Date startData = MyDateUtils.stringDate(getText(startTime), timeType);
            // Mirrors the start check: the end may equal the start, and a blank or unparsable
            // start accepts any end.
            if (CheckUtils.isNull(startData) || date.getTime() >= startData.getTime()) {
                endTime.setText(MyDateUtils.getTime(date, timeType));
                twinklingLayout.startRefresh();
            } else {
                T.show("结束时间不能小于开始时间");
            }

        }
    };

    @Subscribe
    public void onEvent(MembershipCardEvent event) {

        // Only `add` messages are handled; every other message type is ignored here.
        switch (event.getMessage()) {
            case add:
                // If searching is off but the bind dialog is no longer attached, for example
                // because it was dismissed without confirming, searching is turned back on, so
                // this card read runs a search.
                if (!isSearch && getChildFragmentManager()
                        .findFragmentByTag(BindSignDialogFragment.class.getName()) == null) {
                    isSearch = true;
                }
                if (isSearch) {
                    String rfidSecretCard = (String) event.getData();
                    fragmentArriveShopSearch1Edit.setText(rfidSecretCard);
                    // The cursor is moved to the end of the card number before the search reads
                    // the box text.
                    fragmentArriveShopSearch1Edit.setSelection(rfidSecretCard.length());
                    searchValueClothing();
                }

                break;
            default:
                break;
        }

    }


    /**
     * 工厂下拉列表回调
     */
    private PopupWindow.OnDismissListener mFactoryListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Restores the grey header background whenever the factory popup closes, whether after
            // a selection or after an outside tap.
            payLayout.setBackgroundColor(getResource().getColor(R.color.pay_gay));
        }
    };


    /**
     * 衣物状态下拉列表回调
     */
    private PopupWindow.OnDismissListener mstateListener = new PopupWindow.OnDismissListener() {
        @Override

        public void onDismiss() {
            ordierLayout.setBackgroundColor(getResource().getColor(R.color.pay_gay));
        }
    };


    @OnClick({R.id.pay_layout, R.id.search_btn, R.id.rfid_btn, R.id.txt_time
            , R.id.start_time, R.id.end_time, R.id.ordier_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_layout:
                // The first tap has the presenter fetch factories, and factorySucceed builds and
                // shows the popup; later taps reuse that popup.
                if (CheckUtils.isNull(mClothingFactortAdapter)) {
                    mvpPresenter.factorymerc();
                } else {
                    showfactoryPopWindow();
                }

                break;
            case R.id.search_btn:
                searchValueClothing();
                break;
            case R.id.rfid_btn:
                //开启rfid读卡功能。
                UsbrfidreaderHelper.getInstance().readCardNum();

                break;
            case R.id.txt_time:
                mTimePopWindow.setWidth(popupWindowWith);
                mTimePopWindow.showAsDropDown(txtTime);
                break;
            case R.id.start_time:
                String birthday = startTime.getText().toString();
                // The picker opens on the date currently shown, parsed with timeType, and reports
                // back to mOnTimeSelectListener.
                DialogTool.getSingleton().showDatePicker(birthday, timeType, activity, mOnTimeSelectListener);
                break;
            case R.id.end_time:
                String endTimes = endTime.getText().toString();
                DialogTool.getSingleton().showDatePicker(endTimes, timeType, activity, mEndSelectListener);
                break;
            case R.id.ordier_layout:
                if (CheckUtils.isNull(mClothingStateAdapter)) {
                    mvpPresenter.orderProductRel();

                } else {
                    showStatePopWindow();
                }

                break;
        }
    }

    /**
     * clothing (搜索按钮点击，搜索框键盘确定按钮点击，rfid读卡事件）
     */
    private void searchValueClothing() {
        // The box text is read at call time, the keyboard is hidden, and a refresh loads page one
        // with the new search value.
        searchValue = getText(fragmentArriveShopSearch1Edit);
        hideSoftInput();
        twinklingLayout.startRefresh();
    }

    /**
     * 下拉框列表监听
     */
    private OnClickPopWindowListener mOnClickPopWindowListener = new OnClickPopWindowListener() {


        @Override
        public void onSureItemClick(Object message) {
            // One listener serves all three popups; whichever popup is showing decides how
            // `message` is cast. mTimePopWindow has no null check because initTimeData always
            // creates it before listeners are attached.
            if (!CheckUtils.isNull(mstatePopWindow) && mstatePopWindow.isShowing()) { // 点击到衣物状态
                ClothingStateBean mClothingState = (ClothingStateBean) message;
                ordierLayout.setBackgroundColor(getResource().getColor(R.color.white));
                // Choosing a filter clears the search-text filter, so the request uses the
                // dropdown filters and dates only.
                searchValue = "";
                mstatePopWindow.dismiss();
                orderTage.setText(mClothingState.getText());
                proStatusVal = mClothingState.getVal();
                twinklingLayout.startRefresh();
            } else if (!CheckUtils.isNull(mfactoryPopWindow) && mfactoryPopWindow.isShowing()) {
                // 点击到工厂
                ClothingFactoryBean mClothingFactory = (ClothingFactoryBean) message;
                payLayout.setBackgroundColor(getResource().getColor(R.color.white));
                searchValue = "";
                mfactoryPopWindow.dismiss();
                payTage.setText(mClothingFactory.getName());
                factoryId = mClothingFactory.getId();
                twinklingLayout.startRefresh();

            } else if (mTimePopWindow.isShowing()) { // 点击到创建时间
                OrderQuriyStateBean mOrderBean = (OrderQuriyStateBean) message;
                mTimePopWindow.dismiss();
                searchValue = "";
                // The preset sets both date buttons at once; the empty preset blanks them, so no
                // date range is sent.
                txtTime.setText(mOrderBean.getPayStatus());
                startTime.setText(mOrderBean.getStardtime());
                endTime.setText(mOrderBean.getEndtime());
                twinklingLayout.startRefresh();
            }


        }


    };

    /**
     * 工厂下拉列表
     */
    @Override
    public void factorySucceed(List<ClothingFactoryBean> mData) {
        // The list from the presenter is changed in place: an "all factories" entry with an empty
        // id goes first, so choosing it clears factoryId.
        ClothingFactoryBean mClothingFactoryBean = new ClothingFactoryBean("所有工厂", "");
        mData.add(0, mClothingFactoryBean);
        mClothingFactortAdapter = new ClothingFactortAdapter(activity, mData);

        mfactoryPopWindow = new SpinnerPopWindow(activity, "工厂");
        mfactoryPopWindow.setAdapter(mClothingFactortAdapter, 0);
        mfactoryPopWindow.setOnDismissListener(mFactoryListener);
        mfactoryPopWindow.setItemListener(mOnClickPopWindowListener);
        showfactoryPopWindow();
    }

    //工厂弹出框弹出
    private void showfactoryPopWindow() {
        mfactoryPopWindow.setWidth(popupWindowWith);
        mfactoryPopWindow.showAsDropDown(payTage);
        // The header is highlighted only if the popup actually opened; mFactoryListener restores
        // the colour when it closes.
        if (mfactoryPopWindow.isShowing()) {
            payLayout.setBackgroundColor(getResource().getColor(R.color.line));
        }
    }

    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    /**
     * 衣物状态下拉列表
     */
    @Override
    public void clothingState(List<ClothingStateBean> mClothingState) {
        // An "all statuses" entry with an empty value goes first, so choosing it clears
        // proStatusVal.
        ClothingStateBean mClothingStateBean = new ClothingStateBean("所有衣物状态", "", "");
        mClothingState.add(0, mClothingStateBean);

        mClothingStateAdapter = new ClothingStateAdapter(activity, mClothingState);
        mstatePopWindow = new SpinnerPopWindow(activity, "衣物状态");
        mstatePopWindow.setAdapter(mClothingStateAdapter, 0);
        mstatePopWindow.setItemListener(mOnClickPopWindowListener);
        mstatePopWindow.setOnDismissListener(mstateListener);
        showStatePopWindow();
    }

    @Override
    public void clothIngTable(ClothIngManageBean mclothIngData) {

        // Each response's rows and its page count go to the wrapper, which hands them to mIAdapter
        // as a replacement or an append.
        mPageWrapper.addDataSource(mclothIngData.getList(), mclothIngData.getPages());
    }


    //衣物状态弹框弹出
    private void showStatePopWindow() {
        mstatePopWindow.setWidth(popupWindowWith);
        mstatePopWindow.showAsDropDown(ordierLayout);
        if (mstatePopWindow.isShowing()) {
            ordierLayout.setBackgroundColor(getResource().getColor(R.color.line));
        }
    }

    @Override
    protected boolean useEventBus() {//是否添加，EventBus
        // Returning true turns on event-bus delivery for this fragment, which is how onEvent
        // receives RFID card reads.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the views are unbound, the card reading started in initView is cancelled and the
        // printer helper is released if an instance exists.
        unbinder.unbind();
        //关闭读卡功能
        UsbrfidreaderHelper.getInstance().cancelReadCardNum();
        //下面这里告诉页面，不需要连接打印机了。
        if (!CheckUtils.isNull(PrinterHelper.getInstance())) {
            PrinterHelper.getInstance().onDestroy();
        }


    }


}
