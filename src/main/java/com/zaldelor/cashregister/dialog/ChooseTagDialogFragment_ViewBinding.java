/*
 * Connects a ChooseTagDialogFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the target's fields and attaches debounced click listeners that all forward to
 * target.onViewClicked. unbind undoes this once by clearing the fields and listeners. Between
 * those two calls the instance keeps the target and the three clickable views, and a second unbind
 * throws.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * Binds ChooseTagDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class ChooseTagDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that detects a
   * repeated unbind.
   */
  private ChooseTagDialogFragment target;

  /**
   * Kept only so that unbind can remove its listener; target.closeBtn is nulled separately.
   */
  private View closeBtnView;

  private View chooseTagCancelView;

  private View chooseTagSubmitView;

  @UiThread
  public ChooseTagDialogFragment_ViewBinding(final ChooseTagDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when close_btn is missing;
    // castView then checks that the view is a StateImageView.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's handling has
    // finished, so a double tap does not run onViewClicked twice. The single handler tells the
    // buttons apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTagRecycler = Utils.findRequiredViewAsType(source, R.id.choose_tag_recycler, "field 'mTagRecycler'", RecyclerView.class);
    target.mAllTagRecycler = Utils.findRequiredViewAsType(source, R.id.choose_all_tag_recycler, "field 'mAllTagRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_tag_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.choose_tag_cancel, "field 'mCancel'", Button.class);
    chooseTagCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_tag_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.choose_tag_submit, "field 'mSubmit'", Button.class);
    chooseTagSubmitView = view;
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
    ChooseTagDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call hits the null check above.
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.mTagRecycler = null;
    target.mAllTagRecycler = null;
    target.mCancel = null;
    target.mSubmit = null;

    // Each anonymous listener holds the fragment through the captured target, so removing the
    // listeners breaks the link from the views back to the fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    chooseTagCancelView.setOnClickListener(null);
    chooseTagCancelView = null;
    chooseTagSubmitView.setOnClickListener(null);
    chooseTagSubmitView = null;
  }
}
