/*
 * Connects a StatisticDetailsFragment to the views of an already inflated layout using Butter
 * Knife. The constructor looks up each required id under the given root view, casts it to the
 * field's type and stores it on the fragment. It also wires four clickable views to the fragment's
 * single onViewClicked handler. unbind reverses this by clearing every view field on the fragment
 * and detaching those four listeners, and it may run only once per binding.
 */
package com.zaldelor.cashregister.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;

public class StatisticDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private StatisticDetailsFragment target;

  /**
   * Clickable views are cached here, apart from the fragment fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View beforeBtnView;
  private View dateLayoutView;
  private View laterBtnView;
  private View refreshBtnView;

  /**
   * Runs on the UI thread after the layout under source exists. A missing id, or a view of a
   * different type, makes Butter Knife throw IllegalStateException naming the field from the
   * description string. A layout change that drops or retypes one of these views therefore fails
   * here rather than later as a NullPointerException.
   */
  @UiThread
  public StatisticDetailsFragment_ViewBinding(final StatisticDetailsFragment target,
      View source) {
    this.target = target;

    // Reused temporary for each view that needs both a typed field and a listener.
    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // View for the listener and the cache field.
    view = Utils.findRequiredView(source, R.id.before_btn, "field 'beforeBtn' and method 'onViewClicked'");
    target.beforeBtn = Utils.castView(view, R.id.before_btn, "field 'beforeBtn'", TextView.class);
    beforeBtnView = view;
    // All four listeners call the same onViewClicked, which has to tell them apart by the view
    // passed in. DebouncingOnClickListener ignores a click that comes before the main thread has
    // run again after a previous debounced click, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get just the typed lookup and no listener, so unbind only has to null
    // them.
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'dateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_layout, "field 'dateLayout' and method 'onViewClicked'");
    target.dateLayout = Utils.castView(view, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    dateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.later_btn, "field 'laterBtn' and method 'onViewClicked'");
    target.laterBtn = Utils.castView(view, R.id.later_btn, "field 'laterBtn'", TextView.class);
    laterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentDataTxt = Utils.findRequiredViewAsType(source, R.id.current_data_txt, "field 'currentDataTxt'", TextView.class);
    // refresh_btn is cast to the app's StateButton, so the layout must declare that class, or a
    // subclass, for this id.
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onViewClicked'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", StateButton.class);
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.totalAmt = Utils.findRequiredViewAsType(source, R.id.totalAmt, "field 'totalAmt'", TextView.class);
    target.leftTotalAmt = Utils.findRequiredViewAsType(source, R.id.left_totalAmt, "field 'leftTotalAmt'", TextView.class);
    target.orderMsg = Utils.findRequiredViewAsType(source, R.id.order_msg, "field 'orderMsg'", TextView.class);
    target.userMsg = Utils.findRequiredViewAsType(source, R.id.user_msg, "field 'userMsg'", TextView.class);
    target.clothingMsg = Utils.findRequiredViewAsType(source, R.id.clothing_msg, "field 'clothingMsg'", TextView.class);
    target.takeMsg = Utils.findRequiredViewAsType(source, R.id.take_msg, "field 'takeMsg'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rechargeMsg = Utils.findRequiredViewAsType(source, R.id.recharge_msg, "field 'rechargeMsg'", TextView.class);
    // pie_chart1 and pie_chart are distinct ids, and each must hold a PieChart or castView throws.
    target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.pie_chart1, "field 'pieChart1'", PieChart.class);
    target.orderAmt = Utils.findRequiredViewAsType(source, R.id.orderAmt, "field 'orderAmt'", TextView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    target.refundAmt = Utils.findRequiredViewAsType(source, R.id.refundAmt, "field 'refundAmt'", TextView.class);
    target.unpaidDebtAmt = Utils.findRequiredViewAsType(source, R.id.unpaidDebtAmt, "field 'unpaidDebtAmt'", TextView.class);
    target.paymentAmt = Utils.findRequiredViewAsType(source, R.id.paymentAmt, "field 'paymentAmt'", TextView.class);
    target.paidDebtAmt = Utils.findRequiredViewAsType(source, R.id.paidDebtAmt, "field 'paidDebtAmt'", TextView.class);
    target.actualAmt = Utils.findRequiredViewAsType(source, R.id.actualAmt, "field 'actualAmt'", TextView.class);
    target.orderCnt = Utils.findRequiredViewAsType(source, R.id.orderCnt, "field 'orderCnt'", TextView.class);
    target.userCnt = Utils.findRequiredViewAsType(source, R.id.userCnt, "field 'userCnt'", TextView.class);
    target.takeProCnt = Utils.findRequiredViewAsType(source, R.id.takeProCnt, "field 'takeProCnt'", TextView.class);
    target.sendProCnt = Utils.findRequiredViewAsType(source, R.id.sendProCnt, "field 'sendProCnt'", TextView.class);
    target.rechargeCnt = Utils.findRequiredViewAsType(source, R.id.rechargeCnt, "field 'rechargeCnt'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.chageTotalAmt = Utils.findRequiredViewAsType(source, R.id.chage_totalAmt, "field 'chageTotalAmt'", TextView.class);
    target.chageGiftAmt = Utils.findRequiredViewAsType(source, R.id.chage_giftAmt, "field 'chageGiftAmt'", TextView.class);
    target.chageAmount = Utils.findRequiredViewAsType(source, R.id.chage_amount, "field 'chageAmount'", TextView.class);
    target.chageRefundAmt = Utils.findRequiredViewAsType(source, R.id.chage_refundAmt, "field 'chageRefundAmt'", TextView.class);
    target.chageActualAmt = Utils.findRequiredViewAsType(source, R.id.chage_actualAmt, "field 'chageActualAmt'", TextView.class);
    // Together with recycler_view these give three separate RecyclerView fields, each needing its
    // own id in the layout.
    target.chartRecyclerView = Utils.findRequiredViewAsType(source, R.id.chart_recycler_view, "field 'chartRecyclerView'", RecyclerView.class);
    target.chartRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.chart_recycler_view1, "field 'chartRecyclerView1'", RecyclerView.class);
    target.balanceAmt = Utils.findRequiredViewAsType(source, R.id.balanceAmt, "field 'balanceAmt'", TextView.class);
    target.refBalanceAmt = Utils.findRequiredViewAsType(source, R.id.refBalanceAmt, "field 'refBalanceAmt'", TextView.class);
  }

  /**
   * Releases the fragment's references to views so they can be collected with the view hierarchy.
   * A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared at once, so any repeat call, even after a failure
    // further down, stops at the check instead of running the clearing twice.
    StatisticDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is nulled here, so a field added to one list must also be
    // added to the other.
    target.beforeBtn = null;
    target.dateTxt = null;
    target.dateLayout = null;
    target.laterBtn = null;
    target.currentDataTxt = null;
    target.refreshBtn = null;
    target.recyclerView = null;
    target.totalAmt = null;
    target.leftTotalAmt = null;
    target.orderMsg = null;
    target.userMsg = null;
    target.clothingMsg = null;
    target.takeMsg = null;
    target.text = null;
    target.rechargeMsg = null;
    target.pieChart1 = null;
    target.orderAmt = null;
    target.couponAmt = null;
    target.refundAmt = null;
    target.unpaidDebtAmt = null;
    target.paymentAmt = null;
    target.paidDebtAmt = null;
    target.actualAmt = null;
    target.orderCnt = null;
    target.userCnt = null;
    target.takeProCnt = null;
    target.sendProCnt = null;
    target.rechargeCnt = null;
    target.pieChart = null;
    target.chageTotalAmt = null;
    target.chageGiftAmt = null;
    target.chageAmount = null;
    target.chageRefundAmt = null;
    target.chageActualAmt = null;
    target.chartRecyclerView = null;
    target.chartRecyclerView1 = null;
    target.balanceAmt = null;
    target.refBalanceAmt = null;

    // Listeners are detached through the cached views, not through the fragment fields nulled
    // above. Removing them drops the anonymous listeners that hold a reference to the fragment.
    beforeBtnView.setOnClickListener(null);
    beforeBtnView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    laterBtnView.setOnClickListener(null);
    laterBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
  }
}
