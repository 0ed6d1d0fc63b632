/*
 * Links FactoryTabFragment's annotated fields to views found by id in the inflated layout. It also
 * sends clicks on the batch-entry and search buttons to onViewClicked through a debouncing
 * listener. unbind reverses this by nulling every bound field and removing both click listeners,
 * and it may run only once per binding.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public class FactoryTabFragment_ViewBinding implements Unbinder {
  private FactoryTabFragment target;

  /**
   * Holds the batch-entry button so that unbind can detach its click listener.
   */
  private View view2131755646;

  /**
   * Holds the search button for the same reason.
   */
  private View view2131755652;

  @UiThread
  public FactoryTabFragment_ViewBinding(final FactoryTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.batch_entry_btn, "field 'batchEntryBtn' and method 'onViewClicked'");
    target.batchEntryBtn = Utils.castView(view, R.id.batch_entry_btn, "field 'batchEntryBtn'", Button.class);
    view2131755646 = view;
    // Forwards the click to onViewClicked, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.allBatch = Utils.findRequiredViewAsType(source, R.id.all_batch, "field 'allBatch'", RadioButton.class);
    target.receiveBatch = Utils.findRequiredViewAsType(source, R.id.receive_batch, "field 'receiveBatch'", RadioButton.class);
    target.midwayBatch = Utils.findRequiredViewAsType(source, R.id.midway_batch, "field 'midwayBatch'", RadioButton.class);
    target.workFactory = Utils.findRequiredViewAsType(source, R.id.work_factory, "field 'workFactory'", RadioButton.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    target.franmentLayout = Utils.findRequiredViewAsType(source, R.id.franment_layout, "field 'franmentLayout'", FrameLayout.class);
    target.mTextInput = Utils.findRequiredViewAsType(source, R.id.fragment_factory_search1_edit, "field 'mTextInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.data_search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.data_search_btn, "field 'searchBtn'", Button.class);
    view2131755652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryTabFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.batchEntryBtn = null;
    target.mTitle = null;
    target.allBatch = null;
    target.receiveBatch = null;
    target.midwayBatch = null;
    target.workFactory = null;
    target.segmentedGroup = null;
    target.franmentLayout = null;
    target.mTextInput = null;
    target.searchBtn = null;

    // Removing the listeners stops the buttons from holding the fragment through their click
    // handlers.
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
    view2131755652.setOnClickListener(null);
    view2131755652 = null;
  }
}
