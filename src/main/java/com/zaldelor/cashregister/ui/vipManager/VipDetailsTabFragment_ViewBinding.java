/*
 * Connects VipDetailsTabFragment's annotated fields to views in the inflated layout, routes
 * clear_card clicks to onViewClicked, and undoes all of it on unbind. Every lookup is required, so
 * a missing id or a wrong view type fails during construction instead of leaving a null field.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VipDetailsTabFragment_ViewBinding implements Unbinder {
  private VipDetailsTabFragment target;

  /**
   * Holds the clear_card view so that unbind can remove its click listener.
   */
  private View view2131755819;

  @UiThread
  public VipDetailsTabFragment_ViewBinding(final VipDetailsTabFragment target, View source) {
    this.target = target;

    View view;
    target.tabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tabOne'", RadioButton.class);
    target.tabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tabTwo'", RadioButton.class);
    target.tabThree = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tabThree'", RadioButton.class);
    target.tabFour = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'tabFour'", RadioButton.class);
    target.tabFive = Utils.findRequiredViewAsType(source, R.id.tab_five, "field 'tabFive'", RadioButton.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.clear_card, "field 'clearCard' and method 'onViewClicked'");
    target.clearCard = Utils.castView(view, R.id.clear_card, "field 'clearCard'", StateButton.class);
    view2131755819 = view;
    // DebouncingOnClickListener passes clicks to the fragment's onViewClicked through doClick,
    // filtering out closely spaced repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipFramentLayout = Utils.findRequiredViewAsType(source, R.id.vip_frament_layout, "field 'vipFramentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDetailsTabFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referencing views of the destroyed layout.
    target.tabOne = null;
    target.tabTwo = null;
    target.tabThree = null;
    target.tabFour = null;
    target.tabFive = null;
    target.segmentedGroup = null;
    target.clearCard = null;
    target.vipFramentLayout = null;

    // Detaches the listener, whose anonymous class holds the fragment, before dropping the view
    // reference.
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
  }
}
