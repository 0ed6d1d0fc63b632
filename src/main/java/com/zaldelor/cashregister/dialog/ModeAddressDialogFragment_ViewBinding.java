/*
 * Attaches ModeAddressDialogFragment to its layout. It looks up the recycler, the address
 * container and seven clickable views, copies most of them into the target's fields, and routes
 * every click to target.onViewClicked through debounced listeners. The three send_* text views
 * share that handler with the add, cancel, submit and close buttons, so the fragment must tell all
 * seven apart by view id. unbind may run only once, and it nulls the eight target fields and
 * detaches the seven listeners.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;

/**
 * Binds ModeAddressDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class ModeAddressDialogFragment_ViewBinding implements Unbinder {
  /**
   * Captured by every listener the constructor creates and cleared by unbind, which rejects a call
   * once it is null.
   */
  private ModeAddressDialogFragment target;

  /**
   * Each of these *View fields holds a clickable view only for unbind; close_btn is the one with
   * no target field.
   */
  private View addAddressBtnView;

  private View cancelView;

  private View submitView;

  private View sendShangView;

  private View sendZiquView;

  private View sendGuiziView;

  private View closeBtnView;

  @UiThread
  public ModeAddressDialogFragment_ViewBinding(final ModeAddressDialogFragment target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed or filled use findRequiredViewAsType and get no *View field
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView followed by castView gives one lookup for both the field and the listener.
    // A wrong widget type in the layout fails in castView, with the field name in its message.
    view = Utils.findRequiredView(source, R.id.add_address_btn, "field 'addAddressBtn' and method 'onViewClicked'");
    target.addAddressBtn = Utils.castView(view, R.id.add_address_btn, "field 'addAddressBtn'", StateButton.class);
    addAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", StateButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three send_* options are TextViews, not buttons, yet they share the same click path and
    // debounce as the buttons.
    view = Utils.findRequiredView(source, R.id.send_shang, "field 'sendShang' and method 'onViewClicked'");
    target.sendShang = Utils.castView(view, R.id.send_shang, "field 'sendShang'", TextView.class);
    sendShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_ziqu, "field 'sendZiqu' and method 'onViewClicked'");
    target.sendZiqu = Utils.castView(view, R.id.send_ziqu, "field 'sendZiqu'", TextView.class);
    sendZiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_guizi, "field 'sendGuizi' and method 'onViewClicked'");
    target.sendGuizi = Utils.castView(view, R.id.send_guizi, "field 'sendGuizi'", TextView.class);
    sendGuiziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // address_ll is only looked up; it gets no click handler.
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    // Has no target field, so the error description names only the method.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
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
    ModeAddressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call throws at the check above.
    this.target = null;

    target.recyclerView = null;
    target.addAddressBtn = null;
    target.cancel = null;
    target.submit = null;
    target.sendShang = null;
    target.sendZiqu = null;
    target.sendGuizi = null;
    target.address_ll = null;

    // Removing the listeners means views that outlive the fragment can no longer reach it through
    // the captured target.
    addAddressBtnView.setOnClickListener(null);
    addAddressBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    sendShangView.setOnClickListener(null);
    sendShangView = null;
    sendZiquView.setOnClickListener(null);
    sendZiquView = null;
    sendGuiziView.setOnClickListener(null);
    sendGuiziView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
