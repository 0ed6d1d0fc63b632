/*
 * Looks up the serial-number page's views in an inflated layout, stores them in the fragment's
 * fields, and routes clicks on backBtn and sureBtn to the fragment's onViewClicked. The
 * constructor does all the binding at once, and unbind reverses it exactly once.
 */
package com.zaldelor.cashregister.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds SerialumberFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class SerialumberFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here marks the binding as already spent.
   */
  private SerialumberFragment target;

  /**
   * Kept so unbind can still detach the click listener after it has nulled the fragment's own
   * backBtn field.
   */
  private View backBtnView;

  private View sureBtnView;

  @UiThread
  public SerialumberFragment_ViewBinding(final SerialumberFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first because it both fills a field and gets a listener.
    // castView then checks that it is a TextView and throws with the quoted description if it is
    // not.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.splashTitle = Utils.findRequiredViewAsType(source, R.id.splash_title, "field 'splashTitle'", TextView.class);
    target.serialNum = Utils.findRequiredViewAsType(source, R.id.serial_num, "field 'serialNum'", EditText.class);
    target.actCode = Utils.findRequiredViewAsType(source, R.id.actCode, "field 'actCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    sureBtnView = view;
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
    SerialumberFragment target = this.target;
    // A second unbind reaches this check and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.splashTitle = null;
    target.serialNum = null;
    target.actCode = null;
    target.sureBtn = null;

    // Removing the listener drops the anonymous class that captured the fragment, so a view that
    // outlives the binding no longer keeps the fragment reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
