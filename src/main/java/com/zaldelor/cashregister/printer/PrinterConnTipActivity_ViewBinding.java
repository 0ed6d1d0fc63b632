/*
 * Connects PrinterConnTipActivity to its layout. The constructor looks up each view by id, stores
 * the typed ones in the activity's fields, and routes every click to the activity's single
 * onViewClicked method, which tells the buttons apart by the View it receives. The untyped View
 * references kept here exist only so that unbind can later detach the listeners. Binding must run
 * after the content view is set, and unbind works once; a second call throws.
 */
package com.zaldelor.cashregister.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds PrinterConnTipActivity's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class PrinterConnTipActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PrinterConnTipActivity target;

  /**
   * Clickable views are held apart from the activity's fields so their listeners can be removed,
   * even for a view the activity keeps no field for.
   */
  private View exitPrinterTipView;

  private View tsc244PrintTestView;

  private View tsc247PrintTestView;

  private View bralarexPrintView;

  @UiThread
  public PrinterConnTipActivity_ViewBinding(PrinterConnTipActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterConnTipActivity_ViewBinding(final PrinterConnTipActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.exitPrinterTip, "field 'mExitPrinterTip' and method 'onViewClicked'");
    target.mExitPrinterTip = Utils.castView(view, R.id.exitPrinterTip, "field 'mExitPrinterTip'", Button.class);
    exitPrinterTipView = view;
    // Every listener forwards to the same onViewClicked; the debouncing wrapper drops a click that
    // arrives before the previous one was handled, so a quick double tap runs a print test once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipInfo = Utils.findRequiredViewAsType(source, R.id.tipInfo, "field 'mTipInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tsc244PrintTest, "field 'mTsc244PrintTest' and method 'onViewClicked'");
    target.mTsc244PrintTest = Utils.castView(view, R.id.tsc244PrintTest, "field 'mTsc244PrintTest'", Button.class);
    tsc244PrintTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsc247PrintTest, "field 'mTsc247PrintTest' and method 'onViewClicked'");
    target.mTsc247PrintTest = Utils.castView(view, R.id.tsc247PrintTest, "field 'mTsc247PrintTest'", Button.class);
    tsc247PrintTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bralarexPrint gets a click listener but no activity field, so unbind clears only its
    // listener.
    view = Utils.findRequiredView(source, R.id.bralarexPrint, "method 'onViewClicked'");
    bralarexPrintView = view;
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
    PrinterConnTipActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitPrinterTip = null;
    target.mTipInfo = null;
    target.mTsc244PrintTest = null;
    target.mTsc247PrintTest = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // on to it.
    exitPrinterTipView.setOnClickListener(null);
    exitPrinterTipView = null;
    tsc244PrintTestView.setOnClickListener(null);
    tsc244PrintTestView = null;
    tsc247PrintTestView.setOnClickListener(null);
    tsc247PrintTestView = null;
    bralarexPrintView.setOnClickListener(null);
    bralarexPrintView = null;
  }
}
