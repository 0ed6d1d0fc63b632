/*
 * Binds ParameterFragment's quit button, care-label and pack-label rows and their right-hand text
 * views. Clicks on the three clickable views go to the fragment's one onViewClicked, which must
 * branch on the clicked view's id, while the right-hand texts get fields but no listener. Unbind
 * clears the fields, then detaches the three listeners, and throws if called twice.
 */
package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds ParameterFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class ParameterFragment_ViewBinding implements Unbinder {
  private ParameterFragment target;

  /**
   * Held so unbind can remove the listener after the fragment's own fields are nulled.
   */
  private View quitView;

  private View careLabelView;

  private View packLabelView;

  @UiThread
  public ParameterFragment_ViewBinding(final ParameterFragment target, View source) {
    this.target = target;

    // Each clickable id is looked up once, cast for the field, stored for unbind and given a
    // debounced listener that forwards the tapped view.
    View view;
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.care_label, "field 'careLabel' and method 'onViewClicked'");
    target.careLabel = Utils.castView(view, R.id.care_label, "field 'careLabel'", TextView.class);
    careLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display only: bound as a field with no listener, so it has no saved view and nothing to
    // detach in unbind.
    target.careLabelRight = Utils.findRequiredViewAsType(source, R.id.care_label_right, "field 'careLabelRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pack_label, "field 'packLabel' and method 'onViewClicked'");
    target.packLabel = Utils.castView(view, R.id.pack_label, "field 'packLabel'", TextView.class);
    packLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.packLabelRight = Utils.findRequiredViewAsType(source, R.id.pack_label_right, "field 'packLabelRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quit = null;
    target.careLabel = null;
    target.careLabelRight = null;
    target.packLabel = null;
    target.packLabelRight = null;

    // Detaching drops the listeners, which capture the fragment, from views that may outlive it.
    quitView.setOnClickListener(null);
    quitView = null;
    careLabelView.setOnClickListener(null);
    careLabelView = null;
    packLabelView.setOnClickListener(null);
    packLabelView = null;
  }
}
