/*
 * Connects the sex dialog's layout views to EditSexDialogFragment's fields and routes their events
 * to its methods. The constructor finds each view by id in source, casts it and stores it on
 * target. The two sex buttons get checked-change listeners that forward to OnCheckedChanged, and
 * cancel, submit and close get DebouncingOnClickListener instances that forward to onViewClicked.
 * Views that carry listeners are also kept here so unbind can detach them. unbind then clears
 * target's fields and those listeners, and a second call throws IllegalStateException.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class EditSexDialogFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, and unbind uses it to detect a repeated call.
   */
  private EditSexDialogFragment target;

  /**
   * Each view field keeps a view that received a listener so unbind can remove it. The close
   * button has no field on target, so this class holds its only reference.
   */
  private View view2131755426;

  private View view2131755427;

  private View view2131755429;

  private View view2131755430;

  private View view2131755382;

  @UiThread
  public EditSexDialogFragment_ViewBinding(final EditSexDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout or the view has the wrong type.
    target.mRGroup = Utils.findRequiredViewAsType(source, R.id.edit_sex_radioGroup, "field 'mRGroup'", RadioGroup.class);
    // A single lookup serves both the mMaleTab field and the checked-change listener.
    view = Utils.findRequiredView(source, R.id.edit_sex_male_tab, "field 'mMaleTab' and method 'OnCheckedChanged'");
    target.mMaleTab = Utils.castView(view, R.id.edit_sex_male_tab, "field 'mMaleTab'", RadioButton.class);
    view2131755426 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex_female_tab, "field 'mFemaleTab' and method 'OnCheckedChanged'");
    target.mFemaleTab = Utils.castView(view, R.id.edit_sex_female_tab, "field 'mFemaleTab'", RadioButton.class);
    view2131755427 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex_cancel, "field 'mSexCancel' and method 'onViewClicked'");
    target.mSexCancel = Utils.castView(view, R.id.edit_sex_cancel, "field 'mSexCancel'", Button.class);
    view2131755429 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex_submit, "field 'mSexSubmit' and method 'onViewClicked'");
    target.mSexSubmit = Utils.castView(view, R.id.edit_sex_submit, "field 'mSexSubmit'", Button.class);
    view2131755430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponsTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'couponsTitle'", TextView.class);
    target.unknown = Utils.findRequiredViewAsType(source, R.id.unknown, "field 'unknown'", RadioButton.class);
    // close_btn is bound only for its click method and is never assigned to a field of target.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    view2131755382 = view;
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
    EditSexDialogFragment target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor so the fragment no longer refers to the
    // released views.
    target.mRGroup = null;
    target.mMaleTab = null;
    target.mFemaleTab = null;
    target.mSexCancel = null;
    target.mSexSubmit = null;
    target.couponsTitle = null;
    target.unknown = null;

    ((CompoundButton) view2131755426).setOnCheckedChangeListener(null);
    view2131755426 = null;
    ((CompoundButton) view2131755427).setOnCheckedChangeListener(null);
    view2131755427 = null;
    // Removes each listener so the views stop holding anonymous classes that refer to target.
    view2131755429.setOnClickListener(null);
    view2131755429 = null;
    view2131755430.setOnClickListener(null);
    view2131755430 = null;
    view2131755382.setOnClickListener(null);
    view2131755382 = null;
  }
}
