/*
 * Connects the views of an inflated VIP card dialog layout to fields of a VipCardDialogFragment
 * and routes clicks on its buttons to that fragment's onViewClicked. The constructor looks up each
 * required view by resource id in the source view, casts it to the field's declared type and
 * assigns it on the target. For the nine clickable views it also keeps its own reference and
 * attaches a debouncing click listener. unbind is the matching teardown: it may run once, and it
 * clears every target field and detaches each listener it added, so the fragment and views stop
 * referencing each other.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

public class VipCardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private VipCardDialogFragment target;

  /**
   * Views that received a click listener, kept only so unbind can detach that listener; views
   * without a listener need no such reference here.
   */
  private View backBtnView;
  private View closeBtn1View;
  private View bindingBtnView;
  private View titleUnbindBtnView;
  private View lossBtnView;
  private View sureUnbindBtnView;
  private View cardnoBingBtnView;
  private View cancelCodeBtnView;
  private View sureCodeBtnView;

  /**
   * Must run on the UI thread, with source being the root of the inflated dialog layout. A
   * required id missing from source, or a view of the wrong type, makes the lookup throw, so a
   * layout change that drops or retypes one of these ids fails here rather than later as a null
   * field. The description strings only feed those failure messages.
   */
  @UiThread
  public VipCardDialogFragment_ViewBinding(final VipCardDialogFragment target, View source) {
    this.target = target;

    View view;
    // One View reference serves the field, the kept reference and the listener, so each clickable
    // view is looked up and cast once.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", StateButton.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap yields one onViewClicked call. The clicked view is
    // passed on so onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and stored only on the target.
    target.includeHideLayout = Utils.findRequiredViewAsType(source, R.id.include_hide_layout, "field 'includeHideLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn1, "field 'closeBtn1' and method 'onViewClicked'");
    target.closeBtn1 = Utils.castView(view, R.id.close_btn1, "field 'closeBtn1'", StateImageView.class);
    closeBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_btn, "field 'bindingBtn' and method 'onViewClicked'");
    target.bindingBtn = Utils.castView(view, R.id.binding_btn, "field 'bindingBtn'", StateButton.class);
    bindingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_unbind_btn, "field 'titleUnbindBtn' and method 'onViewClicked'");
    target.titleUnbindBtn = Utils.castView(view, R.id.title_unbind_btn, "field 'titleUnbindBtn'", StateButton.class);
    titleUnbindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_btn, "field 'lossBtn' and method 'onViewClicked'");
    target.lossBtn = Utils.castView(view, R.id.loss_btn, "field 'lossBtn'", StateButton.class);
    lossBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showCardLayout = Utils.findRequiredViewAsType(source, R.id.show_card_layout, "field 'showCardLayout'", RelativeLayout.class);
    target.useCardName = Utils.findRequiredViewAsType(source, R.id.use_card_name, "field 'useCardName'", TextView.class);
    target.useCardLever = Utils.findRequiredViewAsType(source, R.id.use_card_lever, "field 'useCardLever'", TextView.class);
    target.useCardNo = Utils.findRequiredViewAsType(source, R.id.use_card_no, "field 'useCardNo'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.bingTxt = Utils.findRequiredViewAsType(source, R.id.bing_txt, "field 'bingTxt'", TextView.class);
    target.noBingTxt = Utils.findRequiredViewAsType(source, R.id.no_bing_txt, "field 'noBingTxt'", TextView.class);
    target.useCardName1 = Utils.findRequiredViewAsType(source, R.id.use_card_name1, "field 'useCardName1'", TextView.class);
    target.useCardLever1 = Utils.findRequiredViewAsType(source, R.id.use_card_lever1, "field 'useCardLever1'", TextView.class);
    target.useCardNo1 = Utils.findRequiredViewAsType(source, R.id.use_card_no1, "field 'useCardNo1'", TextView.class);
    target.useCardDiscount1 = Utils.findRequiredViewAsType(source, R.id.use_card_discount1, "field 'useCardDiscount1'", TextView.class);
    target.textView90 = Utils.findRequiredViewAsType(source, R.id.textView90, "field 'textView90'", TextView.class);
    target.bingLayout = Utils.findRequiredViewAsType(source, R.id.bing_layout, "field 'bingLayout'", RelativeLayout.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", RelativeLayout.class);
    target.includeCardLayout = Utils.findRequiredViewAsType(source, R.id.include_card_layout, "field 'includeCardLayout'", LinearLayout.class);
    target.hideTxt = Utils.findRequiredViewAsType(source, R.id.hide_txt, "field 'hideTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_unbind_btn, "field 'sureUnbindBtn' and method 'onViewClicked'");
    target.sureUnbindBtn = Utils.castView(view, R.id.sure_unbind_btn, "field 'sureUnbindBtn'", StateButton.class);
    sureUnbindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardno_bing_btn, "field 'cardnoBingBtn' and method 'onViewClicked'");
    target.cardnoBingBtn = Utils.castView(view, R.id.cardno_bing_btn, "field 'cardnoBingBtn'", StateButton.class);
    cardnoBingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useCardDiscount = Utils.findRequiredViewAsType(source, R.id.use_card_discount, "field 'useCardDiscount'", TextView.class);
    // rfidNo and checkCode are bound as EditText, so a layout that turns either into another view
    // type fails the cast at binding time.
    target.rfidNo = Utils.findRequiredViewAsType(source, R.id.rfidNo, "field 'rfidNo'", EditText.class);
    target.checkCode = Utils.findRequiredViewAsType(source, R.id.checkCode, "field 'checkCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_code_btn, "field 'cancelCodeBtn' and method 'onViewClicked'");
    target.cancelCodeBtn = Utils.castView(view, R.id.cancel_code_btn, "field 'cancelCodeBtn'", StateButton.class);
    cancelCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_code_btn, "field 'sureCodeBtn' and method 'onViewClicked'");
    target.sureCodeBtn = Utils.castView(view, R.id.sure_code_btn, "field 'sureCodeBtn'", StateButton.class);
    sureCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // After this last lookup every field cleared in unbind holds a non-null view.
    target.includeCodeLayout = Utils.findRequiredViewAsType(source, R.id.include_code_layout, "field 'includeCodeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardDialogFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so even if a later step
    // throws, another call reports the bindings as already cleared.
    this.target = null;

    // Clearing the fields keeps the fragment from holding destroyed views; fragment code that
    // reads these fields after unbind sees null.
    target.backBtn = null;
    target.includeHideLayout = null;
    target.closeBtn1 = null;
    target.title1 = null;
    target.bindingBtn = null;
    target.titleUnbindBtn = null;
    target.lossBtn = null;
    target.showCardLayout = null;
    target.useCardName = null;
    target.useCardLever = null;
    target.useCardNo = null;
    target.textView9 = null;
    target.bingTxt = null;
    target.noBingTxt = null;
    target.useCardName1 = null;
    target.useCardLever1 = null;
    target.useCardNo1 = null;
    target.useCardDiscount1 = null;
    target.textView90 = null;
    target.bingLayout = null;
    target.cardLayout = null;
    target.includeCardLayout = null;
    target.hideTxt = null;
    target.sureUnbindBtn = null;
    target.cardnoBingBtn = null;
    target.useCardDiscount = null;
    target.rfidNo = null;
    target.checkCode = null;
    target.cancelCodeBtn = null;
    target.sureCodeBtn = null;
    target.includeCodeLayout = null;

    // Each listener's anonymous class captured the target, so removing it from the view breaks the
    // view-to-fragment link before the kept reference is dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    closeBtn1View.setOnClickListener(null);
    closeBtn1View = null;
    bindingBtnView.setOnClickListener(null);
    bindingBtnView = null;
    titleUnbindBtnView.setOnClickListener(null);
    titleUnbindBtnView = null;
    lossBtnView.setOnClickListener(null);
    lossBtnView = null;
    sureUnbindBtnView.setOnClickListener(null);
    sureUnbindBtnView = null;
    cardnoBingBtnView.setOnClickListener(null);
    cardnoBingBtnView = null;
    cancelCodeBtnView.setOnClickListener(null);
    cancelCodeBtnView = null;
    sureCodeBtnView.setOnClickListener(null);
    sureCodeBtnView = null;
  }
}
