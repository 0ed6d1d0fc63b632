/*
 * Binds the views of an arrive-shop layout to the fields of an ArriveShopFragment and routes
 * clicks on seven buttons to that fragment's single onViewClicked method. The constructor looks up
 * each view in the source layout, assigns it to the matching target field, and, for clickable
 * views, also keeps a private reference and attaches a debounced click listener. unbind() reverses
 * this. It nulls every target field, removes each listener and drops the private references, so it
 * must run once, after construction.
 */
package com.zaldelor.cashregister.ui.arriveShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;

public class ArriveShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to detect a second
   * call.
   */
  private ArriveShopFragment target;

  /**
   * These keep the clickable views separately from the target's fields, so unbind() can still
   * remove their listeners after the target fields have been nulled.
   */
  private View search1BtnView;
  private View search2BtnView;
  private View allConfirmedBtnView;
  private View remarkBtnView;
  private View arriveShowB1View;
  private View arriveShowB2View;
  private View arriveShowB3View;

  @UiThread
  public ArriveShopFragment_ViewBinding(final ArriveShopFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View long enough to cast it, store it and
    // attach the listener.
    View view;
    target.mFromRecycler = Utils.findRequiredViewAsType(source, R.id.arrive_shop_from_recycler, "field 'mFromRecycler'", RecyclerView.class);
    target.mToRecycler = Utils.findRequiredViewAsType(source, R.id.arrive_shop_to_recycler, "field 'mToRecycler'", RecyclerView.class);
    target.searchBatchCode = Utils.findRequiredViewAsType(source, R.id.search_batchCode, "field 'searchBatchCode'", ClearEditText.class);
    // Unlike findRequiredViewAsType, this keeps the uncast View, which is the object the listener
    // is attached to and later removed from.
    view = Utils.findRequiredView(source, R.id.fragment_arrive_shop_search1_btn, "field 'fragmentArriveShopSearch1Btn' and method 'onViewClicked'");
    target.fragmentArriveShopSearch1Btn = Utils.castView(view, R.id.fragment_arrive_shop_search1_btn, "field 'fragmentArriveShopSearch1Btn'", Button.class);
    search1BtnView = view;
    // Every listener forwards to the same target.onViewClicked, which must tell the buttons apart
    // by view id. DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_arrive_shop_search2_btn, "field 'fragmentArriveShopSearch2Btn' and method 'onViewClicked'");
    target.fragmentArriveShopSearch2Btn = Utils.castView(view, R.id.fragment_arrive_shop_search2_btn, "field 'fragmentArriveShopSearch2Btn'", Button.class);
    search2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchClothcode = Utils.findRequiredViewAsType(source, R.id.search_clothcode, "field 'searchClothcode'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
    target.factoryWorkTime = Utils.findRequiredViewAsType(source, R.id.factoryWorkTime, "field 'factoryWorkTime'", TextView.class);
    target.arriveShopClothingFrom = Utils.findRequiredViewAsType(source, R.id.arrive_shop_clothing_from, "field 'arriveShopClothingFrom'", TextView.class);
    target.arriveShopClothingTo = Utils.findRequiredViewAsType(source, R.id.arrive_shop_clothing_to, "field 'arriveShopClothingTo'", TextView.class);
    target.arriveShopOperator = Utils.findRequiredViewAsType(source, R.id.arrive_shop_operator, "field 'arriveShopOperator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_confirmed_btn, "field 'allConfirmedBtn' and method 'onViewClicked'");
    target.allConfirmedBtn = Utils.castView(view, R.id.all_confirmed_btn, "field 'allConfirmedBtn'", Button.class);
    allConfirmedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener follow, so there is no private View field for them.
    target.allConfirmedLayout = Utils.findRequiredViewAsType(source, R.id.all_confirmed_layout, "field 'allConfirmedLayout'", LinearLayout.class);
    target.codeDescribe = Utils.findRequiredViewAsType(source, R.id.code_describe, "field 'codeDescribe'", TextView.class);
    target.arriveToFactory = Utils.findRequiredViewAsType(source, R.id.arrive_to_factory, "field 'arriveToFactory'", ImageView.class);
    target.leaveFactoryText = Utils.findRequiredViewAsType(source, R.id.leave_factory_text, "field 'leaveFactoryText'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remark_btn, "field 'remarkBtn' and method 'onViewClicked'");
    target.remarkBtn = Utils.castView(view, R.id.remark_btn, "field 'remarkBtn'", Button.class);
    remarkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrive_show_b1, "field 'arriveShowB1' and method 'onViewClicked'");
    target.arriveShowB1 = Utils.castView(view, R.id.arrive_show_b1, "field 'arriveShowB1'", Button.class);
    arriveShowB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrive_show_b2, "field 'arriveShowB2' and method 'onViewClicked'");
    target.arriveShowB2 = Utils.castView(view, R.id.arrive_show_b2, "field 'arriveShowB2'", Button.class);
    arriveShowB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrive_show_b3, "field 'arriveShowB3' and method 'onViewClicked'");
    target.arriveShowB3 = Utils.castView(view, R.id.arrive_show_b3, "field 'arriveShowB3'", Button.class);
    arriveShowB3View = view;
    // This is the last of the seven listeners. Each one captures the final target parameter, not
    // this.target.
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
    ArriveShopFragment target = this.target;
    // A second unbind() ends here. The local copy taken above is still used to clear the fields
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromRecycler = null;
    target.mToRecycler = null;
    target.searchBatchCode = null;
    target.fragmentArriveShopSearch1Btn = null;
    target.textView = null;
    target.fragmentArriveShopSearch2Btn = null;
    target.searchClothcode = null;
    target.code = null;
    target.storeName = null;
    target.factoryName = null;
    target.factoryWorkTime = null;
    target.arriveShopClothingFrom = null;
    target.arriveShopClothingTo = null;
    target.arriveShopOperator = null;
    target.allConfirmedBtn = null;
    target.allConfirmedLayout = null;
    target.codeDescribe = null;
    target.arriveToFactory = null;
    target.leaveFactoryText = null;
    target.remark = null;
    target.remarkBtn = null;
    target.arriveShowB1 = null;
    target.arriveShowB2 = null;
    target.arriveShowB3 = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping the
    // fragment reachable after its view is destroyed.
    search1BtnView.setOnClickListener(null);
    search1BtnView = null;
    search2BtnView.setOnClickListener(null);
    search2BtnView = null;
    allConfirmedBtnView.setOnClickListener(null);
    allConfirmedBtnView = null;
    remarkBtnView.setOnClickListener(null);
    remarkBtnView = null;
    arriveShowB1View.setOnClickListener(null);
    arriveShowB1View = null;
    arriveShowB2View.setOnClickListener(null);
    arriveShowB2View = null;
    arriveShowB3View.setOnClickListener(null);
    arriveShowB3View = null;
  }
}
