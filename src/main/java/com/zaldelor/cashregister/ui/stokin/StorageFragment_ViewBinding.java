/*
 * Binds a StorageFragment to its inflated layout. The constructor looks up each required child
 * view by resource id and stores it in the matching fragment field. For clickable views it also
 * installs a debouncing listener that forwards to the fragment's onViewClicked(View), or to
 * onClick(View) for the price layout. Each view that gets a listener is also kept in a private
 * field here, so unbind can detach it after clearing the fragment's fields. unbind is meant to run
 * once after the constructor; a second call throws IllegalStateException.
 */
package com.zaldelor.cashregister.ui.stokin;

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

public class StorageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and a null value is how a repeated
   * unbind is detected.
   */
  private StorageFragment target;

  /**
   * This and the other View fields hold the clickable views, so unbind can remove their listeners
   * after the fragment's own references are already nulled.
   */
  private View listFooterEditAmountView;

  private View enterPotpocketView;

  private View searchView;

  private View allMarkingView;

  private View completeView;

  private View listFooterAddView;

  private View printReceiptView;

  private View priceLayoutView;

  private View listFooterSubmitView;

  private View transNoView;

  private View washingView;

  /**
   * Must run on the UI thread, with source being the root of the fragment's layout. A missing id
   * or an unexpected view class makes the Utils lookup throw, so the layout has to contain every
   * id used below with a compatible type.
   */
  @UiThread
  public StorageFragment_ViewBinding(final StorageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found as a plain View, cast for
    // the fragment field, and kept in a binder field, so the same instance ends up in both places.
    View view;
    target.mListFooterAmountMoreBtn = Utils.findRequiredViewAsType(source, R.id.stockin_list_footer_amount_more_btn, "field 'mListFooterAmountMoreBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.stockin_list_footer_edit_amount, "field 'mListFooterEditAmountBtn' and method 'onViewClicked'");
    target.mListFooterEditAmountBtn = Utils.castView(view, R.id.stockin_list_footer_edit_amount, "field 'mListFooterEditAmountBtn'", Button.class);
    listFooterEditAmountView = view;
    // Every button here shares the fragment's single onViewClicked(View) handler, which tells them
    // apart by the View passed in. The debouncing listener suppresses rapid repeat clicks, so a
    // quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only found and cast; the binder keeps no reference to them,
    // so unbind has nothing to detach for them.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.fragment_stockin_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn' and method 'onViewClicked'");
    target.enterPotpocketBtn = Utils.castView(view, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn'", Button.class);
    enterPotpocketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_stockin_search_btn, "field 'fragmentStockinSearchBtn' and method 'onViewClicked'");
    target.fragmentStockinSearchBtn = Utils.castView(view, R.id.fragment_stockin_search_btn, "field 'fragmentStockinSearchBtn'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_stockin_all_marking_btn, "field 'fragmentStockinAllMarkingBtn' and method 'onViewClicked'");
    target.fragmentStockinAllMarkingBtn = Utils.castView(view, R.id.fragment_stockin_all_marking_btn, "field 'fragmentStockinAllMarkingBtn'", Button.class);
    allMarkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_stockin_complete_btn, "field 'fragmentStockinCompleteBtn' and method 'onViewClicked'");
    target.fragmentStockinCompleteBtn = Utils.castView(view, R.id.fragment_stockin_complete_btn, "field 'fragmentStockinCompleteBtn'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views: each is looked up and cast to TextView, with no listener attached.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", TextView.class);
    target.patState = Utils.findRequiredViewAsType(source, R.id.pat_state, "field 'patState'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stockin_list_footer_add_btn, "field 'stockinListFooterAddBtn' and method 'onViewClicked'");
    target.stockinListFooterAddBtn = Utils.castView(view, R.id.stockin_list_footer_add_btn, "field 'stockinListFooterAddBtn'", Button.class);
    listFooterAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stockinOrdersListFooterClothingNum = Utils.findRequiredViewAsType(source, R.id.stockin_orders_list_footer_clothing_num, "field 'stockinOrdersListFooterClothingNum'", TextView.class);
    target.annexTotal = Utils.findRequiredViewAsType(source, R.id.annexTotal, "field 'annexTotal'", TextView.class);
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
    target.stockinOrdersListFooterTips = Utils.findRequiredViewAsType(source, R.id.stockin_orders_list_footer_tips, "field 'stockinOrdersListFooterTips'", TextView.class);
    target.chageImage = Utils.findRequiredViewAsType(source, R.id.chage_image, "field 'chageImage'", ImageView.class);
    // ClearEditText is a project widget, so the cast succeeds only if the layout declares that
    // class, or a subclass, at this id.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_stockin_search_edit, "field 'mSearchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.print_receipt_btn, "field 'printReceiptBtn' and method 'onViewClicked'");
    target.printReceiptBtn = Utils.castView(view, R.id.print_receipt_btn, "field 'printReceiptBtn'", Button.class);
    printReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price layout is the one view routed to onClick instead of onViewClicked, and it is cast
    // to LinearLayout rather than Button.
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onClick'");
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stockin_list_footer_submit_btn, "field 'mListFooterSubmitBtn' and method 'onViewClicked'");
    target.mListFooterSubmitBtn = Utils.castView(view, R.id.stockin_list_footer_submit_btn, "field 'mListFooterSubmitBtn'", Button.class);
    listFooterSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clothingCount = Utils.findRequiredViewAsType(source, R.id.clothing_count, "field 'clothingCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transNo_btn, "field 'transNoBtn' and method 'onViewClicked'");
    target.transNoBtn = Utils.castView(view, R.id.transNo_btn, "field 'transNoBtn'", Button.class);
    transNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.factoryTransNo = Utils.findRequiredViewAsType(source, R.id.factory_transNo, "field 'factoryTransNo'", TextView.class);
    target.tvBlocName = Utils.findRequiredViewAsType(source, R.id.tv_bloc_name1, "field 'tvBlocName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.washing_btn, "field 'washingBtn' and method 'onViewClicked'");
    target.washingBtn = Utils.castView(view, R.id.washing_btn, "field 'washingBtn'", Button.class);
    washingView = view;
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
    StorageFragment target = this.target;
    // A null target means unbind already ran; the check fails fast here instead of hitting the
    // listener fields, which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call trips the guard above even if something
    // further down fails.
    this.target = null;

    // Nulls every fragment field that the constructor assigned, so the fragment holds no views
    // from a destroyed layout.
    target.mListFooterAmountMoreBtn = null;
    target.mListFooterEditAmountBtn = null;
    target.recycler = null;
    target.enterPotpocketBtn = null;
    target.fragmentStockinSearchBtn = null;
    target.fragmentStockinAllMarkingBtn = null;
    target.fragmentStockinCompleteBtn = null;
    target.orderNo = null;
    target.transNo = null;
    target.createTime = null;
    target.priority = null;
    target.patState = null;
    target.statusText = null;
    target.name = null;
    target.phone = null;
    target.cardNo = null;
    target.cardName = null;
    target.balance = null;
    target.noData = null;
    target.stockinListFooterAddBtn = null;
    target.stockinOrdersListFooterClothingNum = null;
    target.annexTotal = null;
    target.paymentPrice = null;
    target.stockinOrdersListFooterTips = null;
    target.chageImage = null;
    target.mSearchEdit = null;
    target.printReceiptBtn = null;
    target.priceLayout = null;
    target.mListFooterSubmitBtn = null;
    target.clothingCount = null;
    target.transNoBtn = null;
    target.factoryTransNo = null;
    target.tvBlocName = null;
    target.washingBtn = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the fragment reachable. The binder's references are then dropped too.
    listFooterEditAmountView.setOnClickListener(null);
    listFooterEditAmountView = null;
    enterPotpocketView.setOnClickListener(null);
    enterPotpocketView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    allMarkingView.setOnClickListener(null);
    allMarkingView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    listFooterAddView.setOnClickListener(null);
    listFooterAddView = null;
    printReceiptView.setOnClickListener(null);
    printReceiptView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    listFooterSubmitView.setOnClickListener(null);
    listFooterSubmitView = null;
    transNoView.setOnClickListener(null);
    transNoView = null;
    washingView.setOnClickListener(null);
    washingView = null;
  }
}
