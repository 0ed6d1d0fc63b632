/*
 * Fills QuiltSweepDialogFragment's fields with its close button, title, code image and two text
 * views. Only the close button gets a debounced listener, which calls target.onViewClicked. unbind
 * nulls all five fields and that one listener, and may run only once.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * Binds QuiltSweepDialogFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class QuiltSweepDialogFragment_ViewBinding implements Unbinder {
  private QuiltSweepDialogFragment target;

  /**
   * The only clickable view, so it is the only one unbind must detach.
   */
  private View closeBtnView;

  @UiThread
  public QuiltSweepDialogFragment_ViewBinding(final QuiltSweepDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // cdCode must be an ImageView in the layout; any other type makes binding throw.
    target.cdCode = Utils.findRequiredViewAsType(source, R.id.cdCode, "field 'cdCode'", ImageView.class);
    target.txtHite = Utils.findRequiredViewAsType(source, R.id.txt_hite, "field 'txtHite'", TextView.class);
    target.txtShouldpice = Utils.findRequiredViewAsType(source, R.id.txt_shouldpice, "field 'txtShouldpice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuiltSweepDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call throws at the check above.
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.cdCode = null;
    target.txtHite = null;
    target.txtShouldpice = null;

    // Dropping the listener ends the close button's reference to the fragment through the captured
    // target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
