/*
 * Opens the daily or monthly business report from the home tile and checks each figure by view id
 * against the seeded trades, dated relative to today. shows turns a text view, a list or a pie
 * chart into one comparable string. expect polls until every id–text pair matches, because the
 * report's requests return in any order. pick and spin drive the date picker as a user would, so
 * its change listener fires.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.BalanceBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.statistics.StatisticDetailsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.StringJoiner;

/** The daily and monthly business report against the stand-in's seed (today: order XD000103 taken in,
 * XD000102 paid 90.00 by WeChat, a 500.00 cash top-up with 50.00 gift, member 刘洋 joined). */
public class StatisticsTest extends AppTest {

    /**
     * The pattern date_txt uses for a day; the monthly check builds its own year-and-month
     * pattern.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy年MM月dd日");

    /** Home's 统计 tile: a tap opens the daily report, a long press the monthly one. */
    private static View open(MainActivity main, boolean monthly) throws Exception {
        if (monthly) {
            tile(main, 10).performLongClick();
        } else {
            tile(main, 10).performClick();
        }
        waitFor(() -> find(main.getSupportFragmentManager(), StatisticDetailsFragment.class) != null);
        return find(main.getSupportFragmentManager(), StatisticDetailsFragment.class).getView();
    }

    /** A view's text; of a list, its rows' texts ("a b|c d"); of a pie, its slice count or the no-data text. */
    private static String shows(View root, int id) {
        View v = root.findViewById(id);
        if (v instanceof PieChart) {
            // The chart is drawn into a throwaway 100×100 canvas so the shadow canvas records its
            // arcs, one per slice. With no slices, the first drawn text is the chart's empty
            // message.
            Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
            v.draw(canvas);
            int slices = shadowOf(canvas).getArcPaintHistoryCount();
            return slices > 0 ? slices + " slices" : shadowOf(canvas).getDrawnTextEvent(0).text.toString();
        }
        if (!(v instanceof RecyclerView)) {
            return ((TextView) v).getText().toString();
        }
        // Rows exist as children only once the list is laid out. Only attached children are read,
        // so rows scrolled out of view would be missing.
        laidOut((RecyclerView) v);
        StringJoiner rows = new StringJoiner("|");
        for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ((RecyclerView) v).getChildAt(i);
            StringJoiner texts = new StringJoiner(" ");
            for (int j = 0; j < row.getChildCount(); j++) {
                // Every child of a row is cast to TextView, and empty texts are skipped. A row
                // with an empty middle cell yields "a c", not "a  c".
                CharSequence t = ((TextView) row.getChildAt(j)).getText();
                if (t.length() > 0) {
                    texts.add(t);
                }
            }
            rows.add(texts.toString());
        }
        return rows.toString();
    }

    /** Waits until each view id shows its text: the six reports answer in any order. */
    private static void expect(View root, Object... idText) throws Exception {
        // idText alternates id and expected text. On timeout, waitFor's AssertionError is caught
        // and each pair is asserted on its own, so the failure names the first field that differs
        // and gives both values.
        try {
            waitFor(() -> {
                for (int i = 0; i < idText.length; i += 2) {
                    if (!idText[i + 1].equals(shows(root, (Integer) idText[i]))) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            for (int i = 0; i < idText.length; i += 2) {
                assertEquals(idText[i + 1], shows(root, (Integer) idText[i]));
            }
        }
    }

    /** Opens the report's date picker, turns the wheels to year and month (0-based), and confirms. */
    private static void pick(View root, int year, int month) throws Exception {
        click(root.findViewById(R.id.date_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        spin(picker.findViewById(R.id.year), year);
        spin(picker.findViewById(R.id.month), month);
        picker.findViewById(R.id.picker_submit).performClick();
    }

    /** Turns a wheel as a user does: its listener hears the change. */
    private static void spin(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with the old and new values.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void dailyReportFromTheHomeTileStepsThroughTheDays() throws Exception {
        View daily = open(login(), false);
        LocalDate today = LocalDate.now();
        // Worked totals: the top-up total is 500.00 + 50.00 gift = 550.00, and the grand total is
        // 90.00 + 500.00 from the two payment rows = 590.00.
        expect(daily, R.id.date_txt, today.format(DAY), R.id.rechargeCnt, "1",
                R.id.totalAmt, "￥90.00", R.id.paidDebtAmt, "￥90.00", R.id.actualAmt, "￥90.00",
                R.id.chage_amount, "￥500.00", R.id.chage_giftAmt, "￥50.00", R.id.chage_totalAmt, "￥550.00",
                R.id.chart_recycler_view, "微信支付：90.00元", R.id.pie_chart, "1 slices",
                R.id.chart_recycler_view1, "现金：500.00元", R.id.pie_chart1, "1 slices",
                R.id.recycler_view, "微信支付 ￥90.00|现金 ￥500.00", R.id.left_totalAmt, "￥590.00");

        // yesterday: XD000140 paid in cash
        click(daily.findViewById(R.id.before_btn));
        expect(daily, R.id.date_txt, today.minusDays(1).format(DAY), R.id.rechargeCnt, "0",
                R.id.totalAmt, "￥60.00", R.id.chart_recycler_view, "现金：60.00元", R.id.pie_chart, "1 slices");

        // forward to today, and no further
        click(daily.findViewById(R.id.later_btn));
        // The second forward press is on today already and must not move the date past it.
        click(daily.findViewById(R.id.later_btn));
        expect(daily, R.id.date_txt, today.format(DAY), R.id.totalAmt, "￥90.00");
    }

    @Test
    public void aDayWithNoTradesShowsNoData() throws Exception {
        View daily = open(login(), false);
        LocalDate yearAgo = LocalDate.now().minusYears(1);
        // Waits for today's figures first, so the picked day's figures are read after that load
        // has finished.
        expect(daily, R.id.rechargeCnt, "1");
        // The month wheel is 0-based, so the month is passed as getMonthValue() - 1.
        pick(daily, yearAgo.getYear(), yearAgo.getMonthValue() - 1);
        expect(daily, R.id.date_txt, yearAgo.format(DAY),
                R.id.orderCnt, "0", R.id.userCnt, "0", R.id.rechargeCnt, "0", R.id.takeProCnt, "0",
                R.id.orderAmt, "￥0.00", R.id.totalAmt, "￥0.00", R.id.actualAmt, "￥0.00",
                R.id.chage_amount, "￥0.00", R.id.left_totalAmt, "￥0.00", R.id.recycler_view, "",
                R.id.chart_recycler_view, "", R.id.pie_chart, "无数据",
                R.id.chart_recycler_view1, "", R.id.pie_chart1, "无数据");
    }

    @Test
    public void aPaymentMadeTodayShowsInTodaysTotals() throws Exception {
        MainActivity main = login();
        View daily = open(main, false);
        expect(daily, R.id.totalAmt, "￥90.00");
        // substring(1) drops the currency sign. Worked case: if unpaid debt shows "￥100.00", the
        // check after paying 40.00 expects "￥60.00".
        BigDecimal unpaid = new BigDecimal(shows(daily, R.id.unpaidDebtAmt).substring(1));

        // XD000103 (40.00) paid in cash, as the cash tab sends it
        HashMap<String, String> pay = new HashMap<>();
        pay.put("orderId", "4003");
        pay.put("balance", "0");
        pay.put("accessToken", SaveParamets.getToken(RuntimeEnvironment.getApplication()));
        // toBlocking().first() waits for the reply on this thread. httpCode 200 is asserted, with
        // the server's message as the failure text.
        BalanceBean paid = BasePresenter.createApiStores().confirmPay(Constant.createParameter(pay)).toBlocking().first();
        assertEquals(paid.getMsg(), 200, paid.getHttpCode());

        click(daily.findViewById(R.id.refresh_btn));
        // Worked totals: 90.00 + 40.00 = 130.00 taken today; the cash row grows to 500.00 + 40.00
        // = 540.00; the grand total is 90.00 + 540.00 = 630.00.
        expect(daily, R.id.totalAmt, "￥130.00", R.id.actualAmt, "￥130.00",
                R.id.unpaidDebtAmt, "￥" + unpaid.subtract(new BigDecimal("40.00")),
                R.id.chart_recycler_view, "微信支付：90.00元|现金：40.00元", R.id.pie_chart, "2 slices",
                R.id.recycler_view, "微信支付 ￥90.00|现金 ￥540.00", R.id.left_totalAmt, "￥630.00");
        // each row's dot has its slice's colour
        RecyclerView rows = rows(daily, R.id.chart_recycler_view);
        // Row i's dot must carry VORDIPLOM_COLOR[i], the colour of slice i.
        for (int i = 0; i < 2; i++) {
            GradientDrawable dot = (GradientDrawable) rows.getChildAt(i).findViewById(R.id.state).getBackground();
            assertEquals(Constant.VORDIPLOM_COLOR[i], dot.getColor().getDefaultColor());
        }
    }

    @Test
    public void monthReportAggregatesTheMonth() throws Exception {
        MainActivity main = login();
        View monthly = open(main, true);
        // the month of XD000101's balance payment (48.50, four days ago); today's WeChat payment (90.00) and
        // yesterday's cash payment (60.00) too if they fall in that month
        LocalDate today = LocalDate.now(), paid = today.minusDays(4);
        // Month values are compared without the year, which is enough within a four-day span.
        // Worked case: on the 3rd, the payment day falls in the previous month, so both flags are
        // false. On the 10th, both are true.
        boolean todayIn = paid.getMonth() == today.getMonth(), yesterdayIn = paid.getMonth() == today.minusDays(1).getMonth();
        // Amounts are in cents. Worked case: with both flags true, cash is 15000, totalAmt is
        // "￥198.50" (15000 + 4850) and actualAmt is "￥150.00". With both false, they are "￥48.50"
        // and "￥0.00".
        int cash = (todayIn ? 9000 : 0) + (yesterdayIn ? 6000 : 0);
        pick(monthly, paid.getYear(), paid.getMonthValue() - 1);
        expect(monthly, R.id.date_txt, paid.format(DateTimeFormatter.ofPattern("yyyy年MM月")),
                R.id.chart_recycler_view, (todayIn ? "微信支付：90.00元|" : "") + (yesterdayIn ? "现金：60.00元|" : "")
                        + "余额支付：48.50元",
                R.id.balanceAmt, "(减去会员卡余额支付48.50元）",
                R.id.totalAmt, "￥" + BigDecimal.valueOf(cash + 4850, 2), R.id.actualAmt, "￥" + BigDecimal.valueOf(cash, 2));
    }
}
