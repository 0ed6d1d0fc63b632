/*
 * Binds CreateVipFragment's layout to its fields when the object is built. Each required view is
 * looked up in source, cast to its field type and stored on the target. Seven of these views also
 * get a debounced click listener that passes the clicked view to the target's onViewClicked. Those
 * seven views are also kept in this object's own fields, so that unbind can detach their listeners
 * later. unbind must be called exactly once, after the constructor: it clears the target's fields
 * and then removes the listeners.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;

/**
 * Binds CreateVipFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class CreateVipFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; a null value means the bindings are already cleared, and unbind relies
   * on that to reject a second call.
   */
  private CreateVipFragment target;

  /**
   * This field and the six like it exist only so unbind can remove the listeners after the
   * target's own fields have been nulled.
   */
  private View backView;

  private View etPhoneView;

  private View btnBirthdateView;

  private View vipCardView;

  private View groupingView;

  private View printOrderView;

  private View cleanButtonView;

  /**
   * For each field, findRequiredView fails when the id is missing from source, and castView fails
   * when the view is not of the named class; the quoted field name ends up in that error message.
   */
  @UiThread
  public CreateVipFragment_ViewBinding(final CreateVipFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener; it carries the found view through the lookup,
    // cast, saving and listener steps.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share one handler, so onViewClicked has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    // The phone field is clickable as well, so tapping it also goes through onViewClicked, not
    // only its text input.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'phoneInput' and method 'onViewClicked'");
    target.phoneInput = Utils.castView(view, R.id.et_phone, "field 'phoneInput'", ClearEditText.class);
    etPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameInput, girl, man and keyRecyclerView are bound without listeners, so they have no field
    // here and need no listener cleanup.
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameInput'", ClearEditText.class);
    target.girl = Utils.findRequiredViewAsType(source, R.id.girl, "field 'girl'", RadioButton.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_birthdate, "field 'birthdateBtn' and method 'onViewClicked'");
    target.birthdateBtn = Utils.castView(view, R.id.btn_birthdate, "field 'birthdateBtn'", Button.class);
    btnBirthdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_card, "field 'vipCard' and method 'onViewClicked'");
    target.vipCard = Utils.castView(view, R.id.vip_card, "field 'vipCard'", Button.class);
    vipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grouping, "field 'grouping' and method 'onViewClicked'");
    target.grouping = Utils.castView(view, R.id.grouping, "field 'grouping'", Button.class);
    groupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_order, "field 'printOrder' and method 'onViewClicked'");
    target.printOrder = Utils.castView(view, R.id.print_order, "field 'printOrder'", Button.class);
    printOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyRecyclerView = Utils.findRequiredViewAsType(source, R.id.key_recycler_view, "field 'keyRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clean_button, "field 'cleanButton' and method 'onViewClicked'");
    target.cleanButton = Utils.castView(view, R.id.clean_button, "field 'cleanButton'", Button.class);
    cleanButtonView = view;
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
    // Copied into a local before this.target is nulled, so the target's fields can still be
    // cleared below.
    CreateVipFragment target = this.target;
    // A second unbind throws here instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the fragment from holding views after its view hierarchy
    // is gone.
    target.back = null;
    target.phoneInput = null;
    target.nameInput = null;
    target.girl = null;
    target.man = null;
    target.birthdateBtn = null;
    target.vipCard = null;
    target.grouping = null;
    target.printOrder = null;
    target.keyRecyclerView = null;
    target.cleanButton = null;

    // Removing the listener lets the view release the anonymous listener, which holds a reference
    // to the target.
    backView.setOnClickListener(null);
    backView = null;
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
    btnBirthdateView.setOnClickListener(null);
    btnBirthdateView = null;
    vipCardView.setOnClickListener(null);
    vipCardView = null;
    groupingView.setOnClickListener(null);
    groupingView = null;
    printOrderView.setOnClickListener(null);
    printOrderView = null;
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
  }
}
