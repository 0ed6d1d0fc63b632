/*
 * Binds an AddClothingActivity to its layout using Butter Knife. The one-argument constructor
 * binds against the activity window's decor view, and the two-argument constructor does the
 * lookups, casts and listener wiring under any root. Four clickable views, namely close, complete,
 * photo and the subtotal layout, send clicks to onViewClicked, and nine radio buttons send check
 * changes to onCheckedChanged, both on the activity. unbind clears all the activity's bound
 * fields, detaches those thirteen listeners through views cached in this object, and may run only
 * once.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class AddClothingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null as the marker that it has
   * already run.
   */
  private AddClothingActivity target;

  /**
   * The decor view only holds the content after setContentView, so calling this earlier makes the
   * required lookups fail with IllegalStateException.
   */
  @UiThread
  public AddClothingActivity_ViewBinding(AddClothingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view that is not the field's type, throws IllegalStateException naming the
   * field, so the layout and these fields have to change together.
   */
  @UiThread
  public AddClothingActivity_ViewBinding(final AddClothingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.activity_add_clothing_close_btn, "field 'mCloseBtn'", Button.class);
    closeBtnView = view;
    // Close, complete, photo and subtotal clicks all go to one onViewClicked, which must branch on
    // the view passed in. The debouncing listener ignores a click that follows another before the
    // main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_complete_btn, "field 'mCompleteBtn' and method 'onViewClicked'");
    target.mCompleteBtn = Utils.castView(view, R.id.activity_add_clothing_complete_btn, "field 'mCompleteBtn'", Button.class);
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Radio buttons get a check-change listener rather than a click listener. onCheckedChanged
    // therefore also fires when code calls setChecked, and within a group the previously checked
    // button reports false when another is selected. The handler receives both kinds of call and
    // can tell them apart by the boolean.
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_1, "field 'mRadioBtn1' and method 'onCheckedChanged'");
    target.mRadioBtn1 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_1, "field 'mRadioBtn1'", RadioButton.class);
    // Cached as a plain View; unbind casts it back to CompoundButton, which holds because castView
    // has already required a RadioButton here.
    radioBtn1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_2, "field 'mRadioBtn2' and method 'onCheckedChanged'");
    target.mRadioBtn2 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_2, "field 'mRadioBtn2'", RadioButton.class);
    radioBtn2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_3, "field 'mRadioBtn3' and method 'onCheckedChanged'");
    target.mRadioBtn3 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_3, "field 'mRadioBtn3'", RadioButton.class);
    radioBtn3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_4, "field 'mRadioBtn4' and method 'onCheckedChanged'");
    target.mRadioBtn4 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_4, "field 'mRadioBtn4'", RadioButton.class);
    radioBtn4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_5, "field 'mRadioBtn5' and method 'onCheckedChanged'");
    target.mRadioBtn5 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_5, "field 'mRadioBtn5'", RadioButton.class);
    radioBtn5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_6, "field 'mRadioBtn6' and method 'onCheckedChanged'");
    target.mRadioBtn6 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_6, "field 'mRadioBtn6'", RadioButton.class);
    radioBtn6View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_7, "field 'mRadioBtn7' and method 'onCheckedChanged'");
    target.mRadioBtn7 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_7, "field 'mRadioBtn7'", RadioButton.class);
    radioBtn7View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_8, "field 'mRadioBtn8' and method 'onCheckedChanged'");
    target.mRadioBtn8 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_8, "field 'mRadioBtn8'", RadioButton.class);
    radioBtn8View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_radio_btn_9, "field 'mRadioBtn9' and method 'onCheckedChanged'");
    target.mRadioBtn9 = Utils.castView(view, R.id.activity_add_clothing_radio_btn_9, "field 'mRadioBtn9'", RadioButton.class);
    radioBtn9View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // mRadioBtn10 is bound to the serviceAmt id and typed as TextView, so it gets no check
    // listener and the layout only needs a TextView or subclass at that id.
    target.mRadioBtn10 = Utils.findRequiredViewAsType(source, R.id.serviceAmt, "field 'mRadioBtn10'", TextView.class);
    target.saleAmt = Utils.findRequiredViewAsType(source, R.id.saleAmt, "field 'saleAmt'", TextView.class);
    target.addsrvAmt = Utils.findRequiredViewAsType(source, R.id.addsrvAmt, "field 'addsrvAmt'", TextView.class);
    // mRadioBtn11 and mRadioBtn12 are likewise plain TextView lookups with no listener, unlike
    // radio buttons 1 to 9.
    target.mRadioBtn11 = Utils.findRequiredViewAsType(source, R.id.activity_add_clothing_radio_btn_11, "field 'mRadioBtn11'", TextView.class);
    target.mRadioBtn12 = Utils.findRequiredViewAsType(source, R.id.activity_add_clothing_radio_btn_12, "field 'mRadioBtn12'", TextView.class);
    // Setting a click listener also makes this RelativeLayout clickable, and it shares the same
    // onViewClicked handler as the buttons.
    view = Utils.findRequiredView(source, R.id.chgSubtotal_layout, "field 'chgSubtotalLayout' and method 'onViewClicked'");
    target.chgSubtotalLayout = Utils.castView(view, R.id.chgSubtotal_layout, "field 'chgSubtotalLayout'", RelativeLayout.class);
    chgSubtotalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_clothing_photo_btn, "field 'mPhotoBtn' and method 'onViewClicked'");
    target.mPhotoBtn = Utils.castView(view, R.id.activity_add_clothing_photo_btn, "field 'mPhotoBtn'", Button.class);
    photoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoCount = Utils.findRequiredViewAsType(source, R.id.activity_add_clothing_photo_count, "field 'mPhotoCount'", TextView.class);
    // The RadioGroup itself gets no listener here, so selection changes reach the activity only
    // through the nine per-button listeners.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_add_clothing_radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call has already set target to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before any other work, so a repeat call fails at the check above.
    AddClothingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty fields the constructor sets, including the display-only TextViews and the
    // RadioGroup.
    target.mCloseBtn = null;
    target.mCompleteBtn = null;
    target.mRadioBtn1 = null;
    target.mRadioBtn2 = null;
    target.mRadioBtn3 = null;
    target.mRadioBtn4 = null;
    target.mRadioBtn5 = null;
    target.mRadioBtn6 = null;
    target.mRadioBtn7 = null;
    target.mRadioBtn8 = null;
    target.mRadioBtn9 = null;
    target.mRadioBtn10 = null;
    target.saleAmt = null;
    target.addsrvAmt = null;
    target.mRadioBtn11 = null;
    target.mRadioBtn12 = null;
    target.chgSubtotalLayout = null;
    target.mPhotoBtn = null;
    target.mPhotoCount = null;
    target.mRadioGroup = null;

    // Listeners are removed through the cached views because the activity fields are already null.
    // The radio views need a cast back to CompoundButton, since the cache fields are typed View,
    // and they are cleared with setOnCheckedChangeListener(null) to match how they were wired.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
    ((CompoundButton) radioBtn1View).setOnCheckedChangeListener(null);
    radioBtn1View = null;
    ((CompoundButton) radioBtn2View).setOnCheckedChangeListener(null);
    radioBtn2View = null;
    ((CompoundButton) radioBtn3View).setOnCheckedChangeListener(null);
    radioBtn3View = null;
    ((CompoundButton) radioBtn4View).setOnCheckedChangeListener(null);
    radioBtn4View = null;
    ((CompoundButton) radioBtn5View).setOnCheckedChangeListener(null);
    radioBtn5View = null;
    ((CompoundButton) radioBtn6View).setOnCheckedChangeListener(null);
    radioBtn6View = null;
    ((CompoundButton) radioBtn7View).setOnCheckedChangeListener(null);
    radioBtn7View = null;
    ((CompoundButton) radioBtn8View).setOnCheckedChangeListener(null);
    radioBtn8View = null;
    ((CompoundButton) radioBtn9View).setOnCheckedChangeListener(null);
    radioBtn9View = null;
    // The subtotal layout and photo button were wired with click listeners, so they are cleared
    // the same way as the close and complete buttons.
    chgSubtotalLayoutView.setOnClickListener(null);
    chgSubtotalLayoutView = null;
    photoBtnView.setOnClickListener(null);
    photoBtnView = null;
  }

  /**
   * Fields declared after the methods are still visible throughout the class; each holds a view
   * whose listener unbind must detach.
   */
  private View closeBtnView;
  private View completeBtnView;
  private View radioBtn1View;
  private View radioBtn2View;
  private View radioBtn3View;
  private View radioBtn4View;
  private View radioBtn5View;
  private View radioBtn6View;
  private View radioBtn7View;
  private View radioBtn8View;
  private View radioBtn9View;
  private View chgSubtotalLayoutView;
  private View photoBtnView;
}
