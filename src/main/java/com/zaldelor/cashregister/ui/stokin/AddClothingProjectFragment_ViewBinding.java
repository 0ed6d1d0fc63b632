/*
 * Connects the clothing-item page's layout to its fragment in two passes. First, sixteen views are
 * found, type-checked and stored in the fragment's fields. Then thirty-one views identified only
 * by number are found and given click listeners, each calling the fragment's onViewClicked with
 * the tapped view. None of the clickable views is stored on the fragment, so this object alone
 * remembers them, which is why unbind can still detach their listeners. Binding happens once in
 * the constructor, and unbind clears everything and refuses a second call.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.TwinklingLayout;

/**
 * Binds AddClothingProjectFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class AddClothingProjectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private AddClothingProjectFragment target;

  /**
   * Each field of this form holds the view found for the number in its name. It is kept only so
   * unbind can clear that view's listener.
   */
  private View view2131755500;

  private View view2131755510;

  private View view2131755498;

  private View view2131755508;

  private View view2131755511;

  private View view2131755512;

  private View view2131755513;

  private View view2131755514;

  private View view2131755515;

  private View view2131755516;

  private View view2131755517;

  private View view2131755518;

  private View view2131755519;

  private View view2131755520;

  private View view2131755521;

  private View view2131755522;

  private View view2131755523;

  private View view2131755524;

  private View view2131755525;

  private View view2131755526;

  private View view2131755527;

  private View view2131755528;

  private View view2131755529;

  private View view2131755530;

  private View view2131755531;

  private View view2131755532;

  private View view2131755533;

  private View view2131755534;

  private View view2131755535;

  private View view2131755536;

  private View view2131755537;

  /**
   * Must run on the main thread, since it touches views and sets listeners. If a lookup throws
   * partway, the fields and listeners set before it stay in place, and no Unbinder is returned to
   * undo them.
   */
  @UiThread
  public AddClothingProjectFragment_ViewBinding(final AddClothingProjectFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Once a view is copied into its own field, the
    // previous value is no longer needed.
    View view;
    // Views that need a typed field but no listener are fetched and cast in one step. A view of
    // the wrong class throws with the quoted field name.
    target.keySearchBtn = Utils.findRequiredViewAsType(source, R.id.key_search_btn, "field 'keySearchBtn'", Button.class);
    target.keyAddBtn = Utils.findRequiredViewAsType(source, R.id.key_add_btn, "field 'keyAddBtn'", Button.class);
    target.seachLayout = Utils.findRequiredViewAsType(source, R.id.seach_layout, "field 'seachLayout'", FrameLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.removeRecycler = Utils.findRequiredViewAsType(source, R.id.remove_recycler, "field 'removeRecycler'", RecyclerView.class);
    target.mAllRecycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'mAllRecycler'", RecyclerView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", LinearLayout.class);
    // The id is spelled seach_recycler while the field is mSearchRecycler, so the layout must use
    // that exact id spelling.
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.seach_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    // addEdit must be a ClearEditText; any other class at add_edit fails the cast.
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'addEdit'", ClearEditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
    // Both TwinklingLayout fields need that widget's own class, so a plain layout with the same id
    // fails the cast here.
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_load_layout, "field 'twinklingLayout'", TwinklingLayout.class);
    target.twinklingTwoLoadLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_two_load_layout, "field 'twinklingTwoLoadLayout'", TwinklingLayout.class);
    target.twoLoadRecycler = Utils.findRequiredViewAsType(source, R.id.two_load_recycler, "field 'twoLoadRecycler'", RecyclerView.class);
    // noData is the last plain field. Every view bound after it is bound for clicks only.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    // From here on, views are looked up by raw number instead of by the named ids used above. They
    // are wanted only for clicks, so no fragment field receives them and the description mentions
    // just the method.
    view = Utils.findRequiredView(source, 2131755500, "method 'onViewClicked'");
    view2131755500 = view;
    // Each listener is a new anonymous object that captures the final target parameter. That
    // capture is why unbind must remove the listeners, or the views would keep the fragment
    // reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The numbers are not visited in ascending order (2131755510 comes before 2131755498). Since
    // each lookup is independent, the order only decides which missing view is reported first.
    view = Utils.findRequiredView(source, 2131755510, "method 'onViewClicked'");
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755498, "method 'onViewClicked'");
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable view funnels into the same onViewClicked, so the fragment must tell them
    // apart using the view it receives.
    view = Utils.findRequiredView(source, 2131755508, "method 'onViewClicked'");
    view2131755508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From 2131755511 through 2131755537 the numbers run without gaps, with one lookup and one
    // listener per number, twenty-seven in all.
    view = Utils.findRequiredView(source, 2131755511, "method 'onViewClicked'");
    view2131755511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755512, "method 'onViewClicked'");
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755513, "method 'onViewClicked'");
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755514, "method 'onViewClicked'");
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // DebouncingOnClickListener drops a click while an earlier debounced click still waits for its
    // re-enable task on the main thread. That gate is shared by all such listeners, so tapping two
    // of these views in quick succession may deliver only the first.
    view = Utils.findRequiredView(source, 2131755515, "method 'onViewClicked'");
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755516, "method 'onViewClicked'");
    view2131755516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755517, "method 'onViewClicked'");
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755518, "method 'onViewClicked'");
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755519, "method 'onViewClicked'");
    view2131755519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755520, "method 'onViewClicked'");
    view2131755520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755521, "method 'onViewClicked'");
    view2131755521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755522, "method 'onViewClicked'");
    view2131755522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding another clickable view takes a new field, a lookup and listener here, and a matching
    // clear in unbind. Without the clear, the listener keeps holding the fragment.
    view = Utils.findRequiredView(source, 2131755523, "method 'onViewClicked'");
    view2131755523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755524, "method 'onViewClicked'");
    view2131755524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755525, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755526, "method 'onViewClicked'");
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755527, "method 'onViewClicked'");
    view2131755527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755528, "method 'onViewClicked'");
    view2131755528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755529, "method 'onViewClicked'");
    view2131755529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755530, "method 'onViewClicked'");
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755531, "method 'onViewClicked'");
    view2131755531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView checks only that the view is present, not its type, so any View subclass
    // with this number is accepted.
    view = Utils.findRequiredView(source, 2131755532, "method 'onViewClicked'");
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755533, "method 'onViewClicked'");
    view2131755533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755534, "method 'onViewClicked'");
    view2131755534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755535, "method 'onViewClicked'");
    view2131755535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755536, "method 'onViewClicked'");
    view2131755536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. Once the constructor returns, all thirty-one listeners are live
    // and the sixteen fragment fields stay non-null until unbind.
    view = Utils.findRequiredView(source, 2131755537, "method 'onViewClicked'");
    view2131755537 = view;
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
    // Copying target to a local before nulling the field lets the rest of the method keep using it
    // after the binding is marked spent.
    AddClothingProjectFragment target = this.target;
    // A second call finds null and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so from this point the binding holds no reference to the fragment.
    this.target = null;

    // Dropping the fragment's view fields lets the old view tree be collected while the fragment
    // lives on. Fragment code that reads these fields after unbind sees null.
    target.keySearchBtn = null;
    target.keyAddBtn = null;
    target.seachLayout = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.removeRecycler = null;
    target.mAllRecycler = null;
    target.keyboardLayout = null;
    target.mSearchRecycler = null;
    target.addEdit = null;
    target.addBtn = null;
    target.addLayout = null;
    target.twinklingLayout = null;
    target.twinklingTwoLoadLayout = null;
    target.twoLoadRecycler = null;
    target.noData = null;

    // The clickable views are reached through this object's own fields, since the fragment never
    // held them.
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    view2131755516.setOnClickListener(null);
    view2131755516 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
    view2131755519.setOnClickListener(null);
    view2131755519 = null;
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755524.setOnClickListener(null);
    view2131755524 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
    // These clears follow the constructor's order, but any order works because each view is
    // cleared independently.
    view2131755530.setOnClickListener(null);
    view2131755530 = null;
    view2131755531.setOnClickListener(null);
    view2131755531 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
    view2131755536.setOnClickListener(null);
    view2131755536 = null;
    // After this last clear, every field this binding owns is null, so it holds no view or
    // fragment references.
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
  }
}
