/*
 * Binds VersionFragment's version texts, title layout and two clickable texts, versions and quit.
 * The debounced listeners of both clickable texts forward to the fragment's single onViewClicked,
 * so that method tells them apart by view id. Unbind nulls the seven fields, then detaches the two
 * listeners, and throws if the binding was already cleared.
 */
package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds VersionFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class VersionFragment_ViewBinding implements Unbinder {
  private VersionFragment target;

  /**
   * Kept so unbind can detach listeners after the fragment's fields are cleared.
   */
  private View versionsView;

  private View quitView;

  @UiThread
  public VersionFragment_ViewBinding(final VersionFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Unlike title, versions is both a field and a click target, so it is looked up as a View,
    // cast separately and saved for unbind.
    view = Utils.findRequiredView(source, R.id.versions, "field 'versions' and method 'onViewClicked'");
    target.versions = Utils.castView(view, R.id.versions, "field 'versions'", TextView.class);
    versionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    target.newFeature = Utils.findRequiredViewAsType(source, R.id.newFeature, "field 'newFeature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields; they have no saved view and nothing to detach later.
    target.verTitile = Utils.findRequiredViewAsType(source, R.id.ver_titile, "field 'verTitile'", TextView.class);
    target.verTitileLatout = Utils.findRequiredViewAsType(source, R.id.ver_titile_latout, "field 'verTitileLatout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.versions = null;
    target.fileSize = null;
    target.newFeature = null;
    target.quit = null;
    target.verTitile = null;
    target.verTitileLatout = null;

    // Both listeners capture the fragment; removing them keeps the views from holding it after
    // unbind.
    versionsView.setOnClickListener(null);
    versionsView = null;
    quitView.setOnClickListener(null);
    quitView = null;
  }
}
