/*
 * Connects BatchDialogFragment's text views, buttons, list and layouts to a view tree. Clicks on
 * cancel, submit and all_select go to target.onViewClicked through debouncing listeners. Those
 * three clicked views are kept in fields so unbind can remove their listeners after clearing the
 * target's fields, and unbind can run only once.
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
import com.zaldelor.cashregister.widget.TwinklingLayout;

/**
 * Binds BatchDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class BatchDialogFragment_ViewBinding implements Unbinder {
  private BatchDialogFragment target;

  private View cancelView;

  private View submitView;

  private View allSelectView;

  @UiThread
  public BatchDialogFragment_ViewBinding(final BatchDialogFragment target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.total_txt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'total_txt'", TextView.class);
    target.numTxt = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'numTxt'", TextView.class);
    target.selectTxt = Utils.findRequiredViewAsType(source, R.id.select_txt, "field 'selectTxt'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", StateButton.class);
    cancelView = view;
    // cancel and submit share onViewClicked, which receives the clicked view so it can branch on
    // its id.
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
    // The RecyclerView and the TwinklingLayout are cast to their exact classes, so a layout that
    // holds another type under these ids fails here while binding.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.addClothingLayout = Utils.findRequiredViewAsType(source, R.id.add_clothing_layout, "field 'addClothingLayout'", LinearLayout.class);
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_layout, "field 'twinklingLayout'", TwinklingLayout.class);
    // all_select is bound only for clicks: the fragment has no field for it, so the view is kept
    // only in allSelectView.
    view = Utils.findRequiredView(source, R.id.all_select, "method 'onViewClicked'");
    allSelectView = view;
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
    BatchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of clearing everything twice.
    this.target = null;

    target.txtTitle = null;
    target.total_txt = null;
    target.numTxt = null;
    target.selectTxt = null;
    target.count = null;
    target.cancel = null;
    target.submit = null;
    target.mRecycler = null;
    target.addClothingLayout = null;
    target.twinklingLayout = null;

    // allSelectView is not among the target fields cleared above, so its listener is removed only
    // here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
  }
}
