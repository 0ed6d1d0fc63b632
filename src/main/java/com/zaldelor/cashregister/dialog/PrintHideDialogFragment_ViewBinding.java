/*
 * Looks up PrintHideDialogFragment's close button, title, hint text and know button by id into its
 * fields, and sends clicks on the two buttons to target.onViewClicked. Only the two clickable
 * views are remembered here, because unbind needs them to detach their listeners after nulling the
 * four target fields.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * Binds PrintHideDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class PrintHideDialogFragment_ViewBinding implements Unbinder {
  private PrintHideDialogFragment target;

  /**
   * Kept alongside target.closeBtn so that unbind can still detach the listener after that field
   * is nulled.
   */
  private View closeBtnView;

  private View knowBtnView;

  @UiThread
  public PrintHideDialogFragment_ViewBinding(final PrintHideDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // Debounced so that quick repeated taps give one onViewClicked; know_btn uses the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Display-only views are cast straight into the fields and get no listener.
    target.hite = Utils.findRequiredViewAsType(source, R.id.hite, "field 'hite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.know_btn, "field 'knowBtn' and method 'onViewClicked'");
    target.knowBtn = Utils.castView(view, R.id.know_btn, "field 'knowBtn'", StateButton.class);
    knowBtnView = view;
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
    PrintHideDialogFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.hite = null;
    target.knowBtn = null;

    // Detaching matters because each listener's anonymous class captured target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    knowBtnView.setOnClickListener(null);
    knowBtnView = null;
  }
}
