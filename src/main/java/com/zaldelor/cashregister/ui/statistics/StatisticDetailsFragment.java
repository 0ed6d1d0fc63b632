/*
 * Shows a merchant's statistics for one period, either a day or a month depending on the dateType
 * argument, and lets the user step back, step forward, pick a date or refresh. The Calendar `now`
 * is the shared cursor: the buttons and the picker change it, and formatDateCustom turns it into
 * the query string `date`, updates both date labels and calls setRefreshData. setRefreshData sends
 * six presenter requests. The replies come back through the StatisticDetailsView callbacks, which
 * fill the amount and count texts, the payment list and two pie charts with their side lists.
 * initView must run before onSupportVisible, because it creates `now` and the adapters that the
 * callbacks use.
 */
package com.zaldelor.cashregister.ui.statistics;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.PieLeftAdapter;
import com.zaldelor.cashregister.adapter.StatisticDetailsAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.BusinessBean;
import com.zaldelor.cashregister.bean.ChageInfoBean;
import com.zaldelor.cashregister.bean.PieBean;
import com.zaldelor.cashregister.bean.RevenueCntBean;
import com.zaldelor.cashregister.bean.SummaryBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.dialog.DialogTool;
import com.zaldelor.cashregister.pesenter.StatisticDetailsPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.StatisticDetailsView;
import com.zaldelor.cashregister.widget.StateButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 商户统计详情界面
 */
public class StatisticDetailsFragment extends MvpFragment<StatisticDetailsPesenter> implements StatisticDetailsView {

    /**
     * Bundle keys used by newInstance and read back in onCreate: param1 becomes dateType and
     * param2 is kept in mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.current_data_txt)
    TextView currentDataTxt;
    @BindView(R.id.before_btn)
    TextView beforeBtn;
    @BindView(R.id.date_txt)
    TextView dateTxt;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.later_btn)
    TextView laterBtn;
    @BindView(R.id.refresh_btn)
    StateButton refreshBtn;
    @BindView(R.id.chart_recycler_view)
    RecyclerView chartRecyclerView;
    @BindView(R.id.chart_recycler_view1)
    RecyclerView chartRecyclerView1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.pie_chart1)
    PieChart pieChart1;
    Unbinder unbinder;
    @BindView(R.id.paymentAmt)
    TextView paymentAmt;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.totalAmt)
    TextView totalAmt;
    @BindView(R.id.orderAmt)
    TextView orderAmt;
    @BindView(R.id.unpaidDebtAmt)
    TextView unpaidDebtAmt;
    @BindView(R.id.paidDebtAmt)
    TextView paidDebtAmt;
    @BindView(R.id.refundAmt)
    TextView refundAmt;
    @BindView(R.id.actualAmt)
    TextView actualAmt;
    @BindView(R.id.recharge_msg)
    TextView rechargeMsg;
    @BindView(R.id.user_msg)
    TextView userMsg;
    @BindView(R.id.take_msg)
    TextView takeMsg;
    @BindView(R.id.order_msg)
    TextView orderMsg;
    @BindView(R.id.clothing_msg)
    TextView clothingMsg;
    @BindView(R.id.rechargeCnt)
    TextView rechargeCnt;
    @BindView(R.id.userCnt)
    TextView userCnt;
    @BindView(R.id.takeProCnt)
    TextView takeProCnt;
    @BindView(R.id.orderCnt)
    TextView orderCnt;
    @BindView(R.id.sendProCnt)
    TextView sendProCnt;
    @BindView(R.id.chage_totalAmt)
    TextView chageTotalAmt;
    @BindView(R.id.chage_giftAmt)
    TextView chageGiftAmt;
    @BindView(R.id.chage_actualAmt)
    TextView chageActualAmt;
    @BindView(R.id.chage_refundAmt)
    TextView chageRefundAmt;
    @BindView(R.id.chage_amount)
    TextView chageAmount;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.refBalanceAmt)
    TextView refBalanceAmt;
    @BindView(R.id.balanceAmt)
    TextView balanceAmt;

    /**
     * Copy of the second factory argument, read from the arguments in onCreate.
     */
    private String mParam2;
    /**
     * Period selector taken from param1. Every switch in this class acts only on "1" (day
     * stepping, "yyyy-MM-dd") or "2" (month stepping, "yyyy-MM"); any other value leaves date and
     * TimeType untouched.
     */
    private String dateType;
    private PieLeftAdapter mPieLeftAdapter;
    private PieLeftAdapter mPieLeftAdapter1;
    /**
     * Query key sent with every presenter request, rebuilt from `now` by formatDateCustom. The
     * later button also compares it with today's string to stop paging into the future.
     */
    private String date;
    private StatisticDetailsAdapter mStatisticDetails;
    /**
     * Initial backing list for the payment-method adapter; SummarySuccess replaces its contents
     * through the adapter.
     */
    List<SummaryBean.PayListBean> mData = new ArrayList<>();
    /**
     * Calendar for the period on screen. It is created in initView and moved by the before and
     * later buttons and by the time picker.
     */
    private Calendar now;
    /**
     * Placeholder texts from resources: notUnit is shown for missing counts, unit for missing
     * amounts.
     */
    private String notUnit;
    private String unit;

    /**
     * 选中时间样式 默认天
     */
    private String TimeType = "MM月dd日";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment StatisticDetailsFragment.
     */
    public static StatisticDetailsFragment newInstance(String param1, String param2) {
        // The values travel as fragment arguments, so onCreate can read them again after the
        // system recreates the fragment.
        StatisticDetailsFragment fragment = new StatisticDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dateType stays null until something sets it.
        if (getArguments() != null) {
            dateType = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected StatisticDetailsPesenter createPresenter() {
        return new StatisticDetailsPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic_details, container, false);
        // The Unbinder is kept so onDestroyView can release the view references bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound only after onCreateView returns, so the setup that touches them runs
        // here.
        initView();
    }

    @Override
    protected void initView() {
        // Loaded once so the failure branches of the callbacks do not query resources on each
        // reply.
        notUnit = getResource().getString(R.string.not_unit);
        unit = getResource().getString(R.string.unit);
        initLinearRecyclerView(chartRecyclerView);
        initLinearRecyclerView(chartRecyclerView1);
        initLinearRecyclerView(recyclerView);
        // mPieBean and mPieBean1 are declared further down, but field initializers run at
        // construction, so both lists already exist when the adapters get them.
        mPieLeftAdapter = new PieLeftAdapter(_mActivity, mPieBean);
        chartRecyclerView.setAdapter(mPieLeftAdapter);
        mPieLeftAdapter1 = new PieLeftAdapter(_mActivity, mPieBean1);
        // Marks the second list adapter for the lower pie chart; that chart is fed by
        // chagePieSucceed.
        mPieLeftAdapter1.setboottomPie(true);
        chartRecyclerView1.setAdapter(mPieLeftAdapter1);
        mStatisticDetails = new StatisticDetailsAdapter(_mActivity, mData);
        recyclerView.setAdapter(mStatisticDetails);
        // The cursor starts at the current time, so the first load shows today or the current
        // month.
        now = Calendar.getInstance();
        // The day texts on the step buttons are assumed to come from the layout; only month mode
        // relabels them.
        switch (dateType) {
            case "1":
                break;
            case "2":
                beforeBtn.setText("上个月");
                laterBtn.setText("下个月");
                break;
        }
        setPie(pieChart);
        setPie(pieChart1);
    }

    /**
     * Applies the shared look to both charts. Slices show as percentages with a white hole of
     * radius 40, the transparent ring is drawn fully transparent, and the description, centre
     * text, tap highlighting and legend are all turned off. A 20dp info paint sizes the "无数据" text
     * shown when a chart has no data.
     */
    private void setPie(PieChart mChart) {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(0);
        mChart.setHoleRadius(40f);
        mChart.setTransparentCircleRadius(61f);
        Paint mInfoPaint = mChart.getPaint(PieChart.PAINT_INFO);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(20f));
        mChart.setNoDataText("无数据");
        mChart.setNoDataTextColor(getResource().getColor(R.color.black_54));
        mChart.setDrawCenterText(false);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(false);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds one slice per PieBean from its payAmount, with an empty label. isColor picks between
     * the two colour palettes in Constant, so the top and bottom charts differ. An empty or
     * missing list clears the chart instead, which then shows its no-data text.
     */
    private void setData(List<PieBean> mPieBean, PieChart mChart, boolean isColor) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (!CheckUtils.isEmpty(mPieBean)) {
            for (PieBean pieBean : mPieBean) {
                entries.add(new PieEntry(pieBean.getPayAmount(), ""));
            }
            // Values are hidden with setDrawValues(false), so neither the label string nor the
            // percent formatter shows on the slices.
            PieDataSet dataSet = new PieDataSet(entries, "Election Results");
            dataSet.setSliceSpace(0f);
            dataSet.setSelectionShift(5f);
            ArrayList<Integer> colors = new ArrayList<>();
            if (isColor) {
                for (int i = 0; i < Constant.VORDIPLOM_COLOR.length; i++) {
                    colors.add(Constant.VORDIPLOM_COLOR[i]);
                }
            } else {
                for (int i = 0; i < Constant.VORDIPLOM_COLOR1.length; i++) {
                    colors.add(Constant.VORDIPLOM_COLOR1[i]);
                }
            }
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false);
            mChart.setData(data);
        } else {
            mChart.clear();
            mChart.notifyDataSetChanged();
        }
        // Drops any leftover highlight from the earlier data set before the chart is redrawn.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        formatDateCustom();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields to null here, so view updates must not run after
        // this point.
        unbinder.unbind();
    }


    @OnClick({R.id.before_btn, R.id.date_layout, R.id.later_btn, R.id.refresh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.before_btn:// 上一天
                // Steps `now` back by one day or one month, then reloads through formatDateCustom.
                // Going back has no lower limit.
                switch (dateType) {
                    case "1":
                        now = MyDateUtils.getBeforeDay(now);
                        formatDateCustom();
                        break;
                    case "2":
                        now = MyDateUtils.getBeforeMouth(now);
                        formatDateCustom();
                        break;
                }
                break;
            case R.id.later_btn:// 下一天
                // Moves forward only while today's string sorts after `date`. Both strings are
                // zero-padded "yyyy-MM-dd" or "yyyy-MM", so comparing them as text also compares
                // them in time order. When `date` equals today, compareTo returns 0 and the press
                // does nothing, so the view never moves past the current day or month.
                switch (dateType) {
                    case "1":
                        String currenData = MyDateUtils.getDateTime("yyyy-MM-dd");
                        if (0 < currenData.compareTo(date)) {
                            now = MyDateUtils.getAfterDay(now);
                            formatDateCustom();
                        }
                        break;
                    case "2":
                        String currenData1 = MyDateUtils.getDateTime("yyyy-MM");
                        if (0 < currenData1.compareTo(date)) {
                            now = MyDateUtils.getAfterMonth(now);
                            formatDateCustom();
                        }
                        break;
                }
                break;
            case R.id.date_layout:
                // Opens the picker with the date currently shown and the display pattern set by
                // the last formatDateCustom call. The boolean is true for day mode and false for
                // month mode; the chosen date comes back through mOnTimeSelectListener.
                String birthday = getText(dateTxt);
                switch (dateType) {
                    case "1":
                        DialogTool.getSingleton().showAnalyzeDatePicker(birthday, TimeType, true, activity, mOnTimeSelectListener);
                        break;
                    case "2":
                        DialogTool.getSingleton().showAnalyzeDatePicker(birthday, TimeType, false, activity, mOnTimeSelectListener);
                        break;
                }
                break;
            case R.id.refresh_btn:// 刷新
                // Requests the same period again without moving `now`.
                setRefreshData();
                break;
        }
    }


    /**
     * The single path for every period change. It sets the picker and label pattern (TimeType) and
     * the query key `date` for the mode, updates both date labels from `now`, and then triggers
     * all six requests. Keeping these steps together means the labels and the data always describe
     * the same period.
     */
    private void formatDateCustom() {
        switch (dateType) {
            case "1":
                TimeType = "yyyy年MM月dd日";
                date = MyDateUtils.formatDateCustom(now.getTime(), "yyyy-MM-dd");
                break;
            case "2":
                TimeType = "yyyy年MM月";
                date = MyDateUtils.formatDateCustom(now.getTime(), "yyyy-MM");
                break;
        }
        // The top label is formatted by MyDateUtils.formatDataTime, independently of the mode,
        // while dateTxt follows TimeType.
        currentDataTxt.setText(MyDateUtils.formatDataTime(now.getTime()));
        String datetxt = MyDateUtils.formatDateCustom(now.getTime(), TimeType);
        dateTxt.setText(datetxt);
        setRefreshData();
    }

    /**
     * Fires all six requests with the same mode and key. Each reply arrives on its own callback,
     * in whatever order the presenter delivers them.
     */
    public void setRefreshData() {
        mvpPresenter.queryReport(dateType, date);
        mvpPresenter.statisticAnalysis(dateType, date);
        mvpPresenter.revenueCnt(dateType, date);
        mvpPresenter.revenueRecharge(dateType, date);
        mvpPresenter.reportTradeOrder(dateType, date);
        mvpPresenter.reportTradeRecharge(dateType, date);
    }

    private List<PieBean> mPieBean = new ArrayList<>();
    private List<PieBean> mPieBean1 = new ArrayList<>();

    @Override
    public void loadFail(String model) {
        // Failures are only shown as a toast; views filled from an earlier period keep their old
        // values.
        T.show(model);
    }

    @Override
    public void businessSuccess(BusinessBean mBusinessBean) {
        // A null bean resets every amount to the unit placeholder. In that case the balance note
        // shows a zero amount, so no stale figures remain from an earlier period.
        if (!CheckUtils.isNull(mBusinessBean)) {
            paymentAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getPaymentAmt()));
            couponAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getCouponAmt()));
            totalAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getTotalAmt()));
            orderAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getOrderAmt()));
            refBalanceAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getRefBalanceAmt()));
            unpaidDebtAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getUnpaidDebtAmt()));
            paidDebtAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getPaidDebtAmt()));
            refundAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getRefundAmt()));
            actualAmt.setText("￥" + CheckUtils.isEmptyNumber(mBusinessBean.getActualAmt()));
            // This text differs from the amounts: no currency sign, wrapped in a sentence about
            // card-balance payments.
            balanceAmt.setText("(减去会员卡余额支付" + CheckUtils.isEmptyNumber(mBusinessBean.getBalanceAmt()) + "元）");
        } else {
            paymentAmt.setText(unit);
            couponAmt.setText(unit);
            totalAmt.setText(unit);
            orderAmt.setText(unit);
            refBalanceAmt.setText(unit);
            unpaidDebtAmt.setText(unit);
            paidDebtAmt.setText(unit);
            refundAmt.setText(unit);
            actualAmt.setText(unit);
            balanceAmt.setText("(减去会员卡余额支付0.00元)");
        }
    }

    @Override
    public void RevenueSucceed(RevenueCntBean mRevenueBean) {
        // The outer bean is read without a check; only its inner data is tested, and a null inner
        // value sets every count to the notUnit placeholder.
        RevenueCntBean.DataBean mRevenueCntBean = mRevenueBean.getData();
        if (!CheckUtils.isNull(mRevenueCntBean)) {
            // Appending "" turns each numeric count into a string, so setText is not given an int
            // that Android would treat as a resource id.
            rechargeCnt.setText(mRevenueCntBean.getRechargeCnt() + "");
            userCnt.setText(mRevenueCntBean.getUserCnt() + "");
            takeProCnt.setText(mRevenueCntBean.getTakeProCnt() + "");
            orderCnt.setText(mRevenueCntBean.getOrderCnt() + "");
            sendProCnt.setText(mRevenueCntBean.getSendProCnt() + "");
        } else {
            rechargeCnt.setText(notUnit);
            userCnt.setText(notUnit);
            takeProCnt.setText(notUnit);
            orderCnt.setText(notUnit);
            sendProCnt.setText(notUnit);
        }
    }


    @Override
    public void SummarySuccess(SummaryBean mSummaryBean) {
        // Refund and fee get extra rows only when non-zero. They are appended after the server's
        // payment methods, fee first. For example, two methods with a non-zero fee and refund give
        // four rows: the methods, then 手续费, then 退款.
        SummaryBean.PayListBean mServiceChargeBean = null, mRefundBean = null;
        if (mSummaryBean.getRefundAmt() != 0) {
            mRefundBean = new SummaryBean.PayListBean();
            mRefundBean.setPayMethodText("退款");
            mRefundBean.setAmount(mSummaryBean.getRefundAmt());
        }
        if (mSummaryBean.getFee() != 0) {
            mServiceChargeBean = new SummaryBean.PayListBean();
            mServiceChargeBean.setPayMethodText("手续费");
            mServiceChargeBean.setAmount(mSummaryBean.getFee());
        }
        // The extra rows are added straight into the list held by mSummaryBean, then handed to the
        // adapter.
        List<SummaryBean.PayListBean> mPayList = mSummaryBean.getPayList();
        mStatisticDetails.getDatas().clear();
        if (mServiceChargeBean != null) {
            mPayList.add(mPayList.size(), mServiceChargeBean);
        }
        if (mRefundBean != null) {
            mPayList.add(mPayList.size(), mRefundBean);
        }
        mStatisticDetails.setDatas(mPayList);
        // leftTotalAmt is bound by ButterKnife like the other fields, even though it is declared
        // below this method.
        leftTotalAmt.setText("￥" + CheckUtils.isEmptyNumber(mSummaryBean.getTotalAmt()));
    }

    @Override
    public void orderPieSucceed(List<PieBean> mPieBean) {
        // The side list and the upper chart are both fed from the same reply, so the list rows and
        // the slices describe the same data.
        mPieLeftAdapter.setDatas(mPieBean);
        setData(mPieBean, pieChart, true);
    }

    @Override
    public void chagePieSucceed(List<PieBean> mPieBean) {
        // Same as orderPieSucceed but for the lower list and chart; false selects the second
        // colour palette.
        mPieLeftAdapter1.setDatas(mPieBean);
        setData(mPieBean, pieChart1, false);
    }

    @BindView(R.id.left_totalAmt)
    TextView leftTotalAmt;

    @Override
    public void ChageInfoBeanSucceed(ChageInfoBean mRevenueRecharge) {
        // As in RevenueSucceed, only the inner data is null-checked; a null inner value resets the
        // five amounts to the unit placeholder.
        ChageInfoBean.DataBean mRevenueCntBean = mRevenueRecharge.getData();
        if (!CheckUtils.isNull(mRevenueCntBean)) {
            chageTotalAmt.setText("￥" + CheckUtils.isEmptyNumber(mRevenueCntBean.getTotalAmt()));
            chageGiftAmt.setText("￥" + CheckUtils.isEmptyNumber(mRevenueCntBean.getGiftAmt()));
            chageActualAmt.setText("￥" + CheckUtils.isEmptyNumber(mRevenueCntBean.getActualAmt()));
            chageRefundAmt.setText("￥" + CheckUtils.isEmptyNumber(mRevenueCntBean.getRefundAmt()));
            chageAmount.setText("￥" + CheckUtils.isEmptyNumber(mRevenueCntBean.getAmount()));
        } else {
            chageTotalAmt.setText(unit);
            chageGiftAmt.setText(unit);
            chageActualAmt.setText(unit);
            chageRefundAmt.setText(unit);
            chageAmount.setText(unit);
        }
    }

    /**
     * 时间选择
     */
    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The picked date replaces `now`, then formatDateCustom reloads. In month mode only
            // the year and month of the pick matter, because `date` is built with "yyyy-MM".
            now.setTime(date);
            formatDateCustom();
        }
    };

}
