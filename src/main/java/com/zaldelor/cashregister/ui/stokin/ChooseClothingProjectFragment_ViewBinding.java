/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * search button to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. The fragment keeps the returned Unbinder from ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView. unbind nulls every field it set and detaches the click listener,
 * and it may run only once.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class ChooseClothingProjectFragment_ViewBinding implements Unbinder {
  private ChooseClothingProjectFragment target;

  /**
   * Keeps the search button so unbind can remove its click listener.
   */
  private View view2131755584;

  @UiThread
  public ChooseClothingProjectFragment_ViewBinding(final ChooseClothingProjectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.fragment_choose_clothing_clothing_type_radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_choose_clothing_search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_choose_clothing_search_btn, "field 'mSearchBtn' and method 'onViewClicked'");
    target.mSearchBtn = Utils.castView(view, R.id.fragment_choose_clothing_search_btn, "field 'mSearchBtn'", Button.class);
    view2131755584 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next frame, so a
    // rapid double tap runs the search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clothingClothingType = Utils.findRequiredViewAsType(source, R.id.clothing_clothing_type, "field 'clothingClothingType'", FrameLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClothingProjectFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadiogroup = null;
    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.clothingClothingType = null;
    target.searchLayout = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view2131755584.setOnClickListener(null);
    view2131755584 = null;
  }
}
