/*
 * Finds the Wi-Fi page's list, back button and next-step button in the inflated layout and assigns
 * them to the fragment. Both button clicks go to the fragment's single onViewClicked, which must
 * tell them apart by the view it receives. unbind undoes the work exactly once.
 */
package com.zaldelor.cashregister.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds SplashWifiFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class SplashWifiFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check there turns a repeated unbind into an IllegalStateException.
   */
  private SplashWifiFragment target;

  private View backBtnView;

  private View nextStepView;

  @UiThread
  public SplashWifiFragment_ViewBinding(final SplashWifiFragment target, View source) {
    this.target = target;

    View view;
    // recyclerView has no listener, so it is found and type-checked in one call and is not kept in
    // a separate field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread runs the
    // re-enable task posted by the previous debounced click. A fast double tap on nextStep
    // therefore reaches onViewClicked once.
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
    SplashWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backBtn = null;
    target.nextStep = null;

    // Listeners are cleared through the saved views because the fragment's matching fields were
    // just set to null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
