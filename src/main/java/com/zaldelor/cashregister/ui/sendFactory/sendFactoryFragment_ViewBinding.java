/*
 * Wires sendFactoryFragment's order fields, list, refresh layout and four buttons to the inflated
 * view. Every button click goes to the fragment's single onViewClicked, which must tell the
 * buttons apart by the clicked view's id. The four clickable views are kept in fields so unbind
 * can detach their listeners after clearing the fragment's fields. Construct once after inflation
 * and unbind exactly once; after that the fragment's view fields are null.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldelor.cashregister.R;

/**
 * Binds sendFactoryFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class sendFactoryFragment_ViewBinding implements Unbinder {
  private sendFactoryFragment target;

  /**
   * The clickable views are held here, not only in the fragment, because unbind nulls the
   * fragment's fields first and still needs the views to detach their listeners.
   */
  private View allSelectView;

  private View batchEntryView;

  private View lookFactoryView;

  private View moveBatchView;

  @UiThread
  public sendFactoryFragment_ViewBinding(final sendFactoryFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: it is looked up once as a plain View, cast for the fragment
    // field, saved for unbind and then given its listener.
    View view;
    target.clothingLayout = Utils.findRequiredViewAsType(source, R.id.clothing_layout, "field 'clothingLayout'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.clothingBarcode = Utils.findRequiredViewAsType(source, R.id.clothing_barcode, "field 'clothingBarcode'", TextView.class);
    target.enterTime = Utils.findRequiredViewAsType(source, R.id.enter_time, "field 'enterTime'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.serve = Utils.findRequiredViewAsType(source, R.id.serve, "field 'serve'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_layout, "field 'twinklingLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'onViewClicked'");
    target.allSelect = Utils.castView(view, R.id.all_select, "field 'allSelect'", Button.class);
    allSelectView = view;
    // ButterKnife's debouncing listener drops a click that follows another one before the main
    // thread has run again, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the same call is made for all four buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_entry, "field 'batchEntry' and method 'onViewClicked'");
    target.batchEntry = Utils.castView(view, R.id.batch_entry, "field 'batchEntry'", Button.class);
    batchEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_factory, "field 'lookFactory' and method 'onViewClicked'");
    target.lookFactory = Utils.castView(view, R.id.look_factory, "field 'lookFactory'", Button.class);
    lookFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortingText = Utils.findRequiredViewAsType(source, R.id.sortingText, "field 'sortingText'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
    target.selectCount = Utils.findRequiredViewAsType(source, R.id.select_count, "field 'selectCount'", TextView.class);
    // move_batch has no fragment field, so only its click listener is bound and its lookup message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.move_batch, "method 'onViewClicked'");
    moveBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    sendFactoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of touching the views
    // twice.
    this.target = null;

    target.clothingLayout = null;
    target.orderNumber = null;
    target.clothingBarcode = null;
    target.enterTime = null;
    target.color = null;
    target.serve = null;
    target.state = null;
    target.money = null;
    target.mRecyclerView = null;
    target.twinklingLayout = null;
    target.allSelect = null;
    target.batchEntry = null;
    target.lookFactory = null;
    target.sortingText = null;
    target.totalCount = null;
    target.selectCount = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer keep the fragment reachable.
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    batchEntryView.setOnClickListener(null);
    batchEntryView = null;
    lookFactoryView.setOnClickListener(null);
    lookFactoryView = null;
    moveBatchView.setOnClickListener(null);
    moveBatchView = null;
  }
}
