/*
 * Connects TradeDialodFragment to its inflated view. The constructor looks up each required id
 * under the source view, casts it and stores it in the fragment's field. It also gives the close,
 * refresh, back-home and look-use buttons a click listener that calls the fragment's
 * onViewClicked. unbind undoes all of this: it clears the fields, removes the listeners and drops
 * its own references. A second call to unbind throws.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

public class TradeDialodFragment_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind. After that it serves as the flag that the bindings are
   * already cleared.
   */
  private TradeDialodFragment target;

  /**
   * These four views get click listeners, so they are kept here; unbind can then detach the
   * listeners even after the fragment's fields have been cleared.
   */
  private View closeBtnView;
  private View checkRefreshBtnView;
  private View backHomeBtnView;
  private View lookUseBtnView;

  @UiThread
  public TradeDialodFragment_ViewBinding(final TradeDialodFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The text argument only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // DebouncingOnClickListener drops a click that comes before the re-enable from an earlier
    // click has run, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one call, and nothing extra is kept for
    // them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.errorStateImage = Utils.findRequiredViewAsType(source, R.id.error_state_image, "field 'errorStateImage'", ImageView.class);
    target.errortv = Utils.findRequiredViewAsType(source, R.id.error, "field 'errortv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_refresh_btn, "field 'checkRefreshBtn' and method 'onViewClicked'");
    target.checkRefreshBtn = Utils.castView(view, R.id.check_refresh_btn, "field 'checkRefreshBtn'", StateButton.class);
    checkRefreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.tradeImage = Utils.findRequiredViewAsType(source, R.id.trade_image, "field 'tradeImage'", ImageView.class);
    target.tradeState = Utils.findRequiredViewAsType(source, R.id.trade_state, "field 'tradeState'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'tradeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_home_btn, "field 'backHomeBtn' and method 'onViewClicked'");
    target.backHomeBtn = Utils.castView(view, R.id.back_home_btn, "field 'backHomeBtn'", StateButton.class);
    backHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_use_btn, "field 'lookUseBtn' and method 'onViewClicked'");
    target.lookUseBtn = Utils.castView(view, R.id.look_use_btn, "field 'lookUseBtn'", StateButton.class);
    lookUseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tradeLayout = Utils.findRequiredViewAsType(source, R.id.trade_layout, "field 'tradeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDialodFragment target = this.target;
    // Calling unbind twice raises IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes, so the flag is set even if a later step throws.
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.errorStateImage = null;
    target.errortv = null;
    target.checkRefreshBtn = null;
    target.errorLayout = null;
    target.tradeImage = null;
    target.tradeState = null;
    target.tradeType = null;
    target.backHomeBtn = null;
    target.lookUseBtn = null;
    target.tradeLayout = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    checkRefreshBtnView.setOnClickListener(null);
    checkRefreshBtnView = null;
    backHomeBtnView.setOnClickListener(null);
    backHomeBtnView = null;
    lookUseBtnView.setOnClickListener(null);
    lookUseBtnView = null;
  }
}
