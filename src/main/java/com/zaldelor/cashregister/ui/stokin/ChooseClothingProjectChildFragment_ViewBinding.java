/*
 * Connects the item-choosing child page's layout to its fragment. Thirteen views are stored in
 * fields, and searchBtn is both stored and clickable. add_back_btn, back_last_btn, back_next_btn
 * and Button01 to Button27 get click listeners only, giving thirty-one listeners that each call
 * the fragment's onViewClicked with the tapped view. The clickable views live in this object's own
 * fields, so unbind can detach them after clearing the fragment's fields, and unbind may run only
 * once.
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

/**
 * Binds ChooseClothingProjectChildFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class ChooseClothingProjectChildFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. That null makes a second unbind throw.
   */
  private ChooseClothingProjectChildFragment target;

  /**
   * Kept apart from the fragment's searchBtn field so the listener can still be removed after that
   * field is nulled.
   */
  private View searchBtnView;

  private View addBackBtnView;

  private View backLastBtnView;

  private View backNextBtnView;

  /**
   * button01View through button27View each keep one numbered button purely for unbind. The
   * fragment has no field for any of them.
   */
  private View button01View;

  private View button02View;

  private View button03View;

  private View button04View;

  private View button05View;

  private View button06View;

  private View button07View;

  private View button08View;

  private View button09View;

  private View button10View;

  private View button11View;

  private View button12View;

  private View button13View;

  private View button14View;

  private View button15View;

  private View button16View;

  private View button17View;

  private View button18View;

  private View button19View;

  private View button20View;

  private View button21View;

  private View button22View;

  private View button23View;

  private View button24View;

  private View button25View;

  private View button26View;

  private View button27View;

  /**
   * Runs on the main thread. If any lookup throws partway, the fields and listeners set before it
   * stay in place, since no Unbinder is returned to undo them.
   */
  @UiThread
  public ChooseClothingProjectChildFragment_ViewBinding(final ChooseClothingProjectChildFragment target, View source) {
    this.target = target;

    View view;
    target.allRecycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'allRecycler'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.removeRecycler = Utils.findRequiredViewAsType(source, R.id.remove_recycler, "field 'removeRecycler'", RecyclerView.class);
    // The id is spelled seach_recycler and the field seachRecycler, so the layout must match that
    // exact spelling.
    target.seachRecycler = Utils.findRequiredViewAsType(source, R.id.seach_recycler, "field 'seachRecycler'", RecyclerView.class);
    // searchBtn is found as a plain View and cast separately because it needs both a typed field
    // and a listener. A non-Button at that id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // addBtn and the two key buttons are stored without listeners, so this binding does not route
    // their clicks through onViewClicked.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    // addEdit must be a ClearEditText; an ordinary EditText at add_edit fails the cast.
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'addEdit'", ClearEditText.class);
    target.seachLayout = Utils.findRequiredViewAsType(source, R.id.seach_layout, "field 'seachLayout'", FrameLayout.class);
    target.keySearchBtn = Utils.findRequiredViewAsType(source, R.id.key_search_btn, "field 'keySearchBtn'", Button.class);
    target.keyAddBtn = Utils.findRequiredViewAsType(source, R.id.key_add_btn, "field 'keyAddBtn'", Button.class);
    // keyboardLayout must be a LinearLayout and addLayout a RelativeLayout. Changing either
    // container type in the layout breaks the cast.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
    // Views whose description names only a method are found but never cast, so any View subclass
    // is accepted.
    view = Utils.findRequiredView(source, R.id.add_back_btn, "method 'onViewClicked'");
    addBackBtnView = view;
    // Every listener is a new anonymous object capturing the final target. unbind must remove each
    // one so these views stop holding the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_last_btn and back_next_btn are clickable without any field, so the fragment can reach
    // them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_last_btn, "method 'onViewClicked'");
    backLastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_next_btn, "method 'onViewClicked'");
    backNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twenty-seven numbered buttons are bound in ascending order with identical code. They all
    // share onViewClicked, so the fragment must distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.Button01, "method 'onViewClicked'");
    button01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button02, "method 'onViewClicked'");
    button02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button03, "method 'onViewClicked'");
    button03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button04, "method 'onViewClicked'");
    button04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button05, "method 'onViewClicked'");
    button05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button06, "method 'onViewClicked'");
    button06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button07, "method 'onViewClicked'");
    button07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button08, "method 'onViewClicked'");
    button08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // DebouncingOnClickListener drops a click while an earlier debounced click still waits for its
    // re-enable task on the main thread. That gate is shared across all these listeners, so two
    // buttons tapped almost together may deliver only the first.
    view = Utils.findRequiredView(source, R.id.Button09, "method 'onViewClicked'");
    button09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button10, "method 'onViewClicked'");
    button10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button11, "method 'onViewClicked'");
    button11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button12, "method 'onViewClicked'");
    button12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button13, "method 'onViewClicked'");
    button13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button14, "method 'onViewClicked'");
    button14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button15, "method 'onViewClicked'");
    button15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button16, "method 'onViewClicked'");
    button16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button17, "method 'onViewClicked'");
    button17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button18, "method 'onViewClicked'");
    button18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button19, "method 'onViewClicked'");
    button19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a Button28 would take a field, a lookup and listener here, and a matching clear in
    // unbind. A missed clear leaves that view holding the fragment.
    view = Utils.findRequiredView(source, R.id.Button20, "method 'onViewClicked'");
    button20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button21, "method 'onViewClicked'");
    button21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button22, "method 'onViewClicked'");
    button22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button23, "method 'onViewClicked'");
    button23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button24, "method 'onViewClicked'");
    button24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button25, "method 'onViewClicked'");
    button25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button26, "method 'onViewClicked'");
    button26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. After it, all thirty-one listeners are live and the thirteen
    // fields stay non-null until unbind.
    view = Utils.findRequiredView(source, R.id.Button27, "method 'onViewClicked'");
    button27View = view;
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
    // Reads target into a local so the fragment's fields can still be cleared after the binding's
    // own reference is dropped.
    ChooseClothingProjectChildFragment target = this.target;
    // A second call throws here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the old view tree be collected while the fragment lives on. Fragment code
    // that reads them after unbind gets null.
    target.allRecycler = null;
    target.noData = null;
    target.removeRecycler = null;
    target.seachRecycler = null;
    target.searchBtn = null;
    target.searchEdit = null;
    target.addBtn = null;
    target.addEdit = null;
    target.seachLayout = null;
    target.keySearchBtn = null;
    target.keyAddBtn = null;
    target.keyboardLayout = null;
    target.addLayout = null;

    // Listeners are removed through this object's saved views, since the fragment never held most
    // of them and its searchBtn field is already null.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    addBackBtnView.setOnClickListener(null);
    addBackBtnView = null;
    backLastBtnView.setOnClickListener(null);
    backLastBtnView = null;
    backNextBtnView.setOnClickListener(null);
    backNextBtnView = null;
    // The numbered buttons are cleared in the order they were bound. The order has no effect
    // because each clear is independent.
    button01View.setOnClickListener(null);
    button01View = null;
    button02View.setOnClickListener(null);
    button02View = null;
    button03View.setOnClickListener(null);
    button03View = null;
    button04View.setOnClickListener(null);
    button04View = null;
    button05View.setOnClickListener(null);
    button05View = null;
    button06View.setOnClickListener(null);
    button06View = null;
    button07View.setOnClickListener(null);
    button07View = null;
    button08View.setOnClickListener(null);
    button08View = null;
    button09View.setOnClickListener(null);
    button09View = null;
    button10View.setOnClickListener(null);
    button10View = null;
    button11View.setOnClickListener(null);
    button11View = null;
    button12View.setOnClickListener(null);
    button12View = null;
    button13View.setOnClickListener(null);
    button13View = null;
    button14View.setOnClickListener(null);
    button14View = null;
    button15View.setOnClickListener(null);
    button15View = null;
    button16View.setOnClickListener(null);
    button16View = null;
    button17View.setOnClickListener(null);
    button17View = null;
    button18View.setOnClickListener(null);
    button18View = null;
    button19View.setOnClickListener(null);
    button19View = null;
    button20View.setOnClickListener(null);
    button20View = null;
    button21View.setOnClickListener(null);
    button21View = null;
    button22View.setOnClickListener(null);
    button22View = null;
    button23View.setOnClickListener(null);
    button23View = null;
    button24View.setOnClickListener(null);
    button24View = null;
    button25View.setOnClickListener(null);
    button25View = null;
    button26View.setOnClickListener(null);
    button26View = null;
    button27View.setOnClickListener(null);
    // After this, the binding holds no references to views or to the fragment.
    button27View = null;
  }
}
