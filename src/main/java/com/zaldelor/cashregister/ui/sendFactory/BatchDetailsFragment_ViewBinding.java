/*
 * Binds BatchDetailsFragment's thirty-six view fields to its layout and attaches ten click
 * listeners, all forwarding to the fragment's single onViewClicked(View); unbind later nulls the
 * same fields and detaches the listeners. The constructor runs once with the inflated layout as
 * source, the fragment reads its fields between then and unbind, and unbind may be called only
 * once. Since one handler receives every click, the fragment must tell the ten clickable views
 * apart by the view passed in.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

/**
 * Binds BatchDetailsFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class BatchDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has started, which is how a repeat call is
   * detected.
   */
  private BatchDetailsFragment target;

  /**
   * Each clickable view is held here as a plain View so unbind can clear its listener without
   * going through the fragment's fields, which unbind has already nulled by then.
   */
  private View mBackView;

  private View fragmentArriveShopSearch1BtnView;

  private View rfidbtnView;

  private View moveBatchView;

  private View batchInRelDeleteView;

  private View batchInrelAddView;

  private View finishBtnView;

  private View printBtnView;

  private View deleteBtnView;

  private View allSelectView;

  /**
   * Must run on the main thread with source containing the inflated layout; lookups run top to
   * bottom, and the first missing id or wrong view class throws, leaving only the fields before it
   * set.
   */
  @UiThread
  public BatchDetailsFragment_ViewBinding(final BatchDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are fetched with one typed lookup, and the class argument is checked
    // against the actual view.
    target.userInfoToolbar = Utils.findRequiredViewAsType(source, R.id.user_info_toolbar, "field 'userInfoToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.twinklingLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_layout, "field 'twinklingLayout'", TwinklingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    // mBack is a TextView that is both a field and a click source, so it is found once as a View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", TextView.class);
    mBackView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it; the debouncing base drops a click that arrives before clicks are
    // re-enabled after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text is a ClearEditText with no listener; the button below is what reaches
    // onViewClicked.
    target.fragmentArriveShopSearch1Edit = Utils.findRequiredViewAsType(source, R.id.fragment_arrive_shop_search1_edit, "field 'fragmentArriveShopSearch1Edit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_arrive_shop_search1_btn, "field 'fragmentArriveShopSearch1Btn' and method 'onViewClicked'");
    target.fragmentArriveShopSearch1Btn = Utils.castView(view, R.id.fragment_arrive_shop_search1_btn, "field 'fragmentArriveShopSearch1Btn'", Button.class);
    fragmentArriveShopSearch1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rfidbtn is cast to StateImageView, so the view at that id must be one, or the cast throws.
    view = Utils.findRequiredView(source, R.id.rfidbtn, "field 'rfidbtn' and method 'onViewClicked'");
    target.rfidbtn = Utils.castView(view, R.id.rfidbtn, "field 'rfidbtn'", StateImageView.class);
    rfidbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clothingLayout is bound as a TextView, so the layout must declare it as one; the fields
    // through clothingStateLayout carry no listeners.
    target.clothingLayout = Utils.findRequiredViewAsType(source, R.id.clothing_layout, "field 'clothingLayout'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.clothingBarcode = Utils.findRequiredViewAsType(source, R.id.clothing_barcode, "field 'clothingBarcode'", TextView.class);
    target.enterTime = Utils.findRequiredViewAsType(source, R.id.enter_time, "field 'enterTime'", TextView.class);
    target.serve = Utils.findRequiredViewAsType(source, R.id.serve, "field 'serve'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.sortingText = Utils.findRequiredViewAsType(source, R.id.sortingText, "field 'sortingText'", TextView.class);
    target.clothingStateLayout = Utils.findRequiredViewAsType(source, R.id.clothing_state_layout, "field 'clothingStateLayout'", LinearLayout.class);
    // The seven buttons from moveBatch to allSelect are each both a field and a click source,
    // bound by the same find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.move_batch, "field 'moveBatch' and method 'onViewClicked'");
    target.moveBatch = Utils.castView(view, R.id.move_batch, "field 'moveBatch'", Button.class);
    moveBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids batchInRel_delete and batchInrel_add differ in letter case, as do their fields, and
    // each must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.batchInRel_delete, "field 'batchInRelDelete' and method 'onViewClicked'");
    target.batchInRelDelete = Utils.castView(view, R.id.batchInRel_delete, "field 'batchInRelDelete'", Button.class);
    batchInRelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batchInrel_add, "field 'batchInrelAdd' and method 'onViewClicked'");
    target.batchInrelAdd = Utils.castView(view, R.id.batchInrel_add, "field 'batchInrelAdd'", Button.class);
    batchInrelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finishBtn, printBtn and deleteBtn also land in onViewClicked, so a change to one button's
    // behaviour is made there, keyed on the view passed in, not here.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_btn, "field 'printBtn' and method 'onViewClicked'");
    target.printBtn = Utils.castView(view, R.id.print_btn, "field 'printBtn'", Button.class);
    printBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allSelect is the last clickable view; everything after it is display-only.
    view = Utils.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'onViewClicked'");
    target.allSelect = Utils.castView(view, R.id.all_select, "field 'allSelect'", Button.class);
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From isfinishLayout to totalNumber the views carry no listeners, so unbind only nulls their
    // fields.
    target.isfinishLayout = Utils.findRequiredViewAsType(source, R.id.isfinish_layout, "field 'isfinishLayout'", LinearLayout.class);
    // cdCode is the one ImageView the binding assigns.
    target.cdCode = Utils.findRequiredViewAsType(source, R.id.cdCode, "field 'cdCode'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.logisticsWorkName = Utils.findRequiredViewAsType(source, R.id.logisticsWorkName, "field 'logisticsWorkName'", TextView.class);
    target.logisticsWorkTime = Utils.findRequiredViewAsType(source, R.id.logisticsWorkTime, "field 'logisticsWorkTime'", TextView.class);
    target.logisticsWorkLayout = Utils.findRequiredViewAsType(source, R.id.logisticsWork_layout, "field 'logisticsWorkLayout'", LinearLayout.class);
    target.storeWorkTime = Utils.findRequiredViewAsType(source, R.id.storeWorkTime, "field 'storeWorkTime'", TextView.class);
    target.factoryWorkTime = Utils.findRequiredViewAsType(source, R.id.factoryWorkTime, "field 'factoryWorkTime'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target into a local and clears the field first, so a second call throws
    // IllegalStateException instead of nulling the fields twice.
    BatchDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy from the fragment, which must not read them
    // after this.
    target.userInfoToolbar = null;
    target.mRecyclerView = null;
    target.twinklingLayout = null;
    target.mTitle = null;
    target.mBack = null;
    target.fragmentArriveShopSearch1Edit = null;
    target.fragmentArriveShopSearch1Btn = null;
    target.rfidbtn = null;
    target.clothingLayout = null;
    target.orderNumber = null;
    target.clothingBarcode = null;
    target.enterTime = null;
    target.serve = null;
    target.state = null;
    target.money = null;
    target.sortingText = null;
    target.clothingStateLayout = null;
    target.moveBatch = null;
    target.batchInRelDelete = null;
    target.batchInrelAdd = null;
    target.finishBtn = null;
    target.printBtn = null;
    target.deleteBtn = null;
    target.allSelect = null;
    target.isfinishLayout = null;
    target.cdCode = null;
    target.code = null;
    target.factoryName = null;
    target.statusText = null;
    target.storeName = null;
    target.logisticsWorkName = null;
    target.logisticsWorkTime = null;
    target.logisticsWorkLayout = null;
    target.storeWorkTime = null;
    target.factoryWorkTime = null;
    target.totalNumber = null;

    // Removing each listener drops the fragment reference its anonymous class captured, and then
    // the binding forgets the view.
    mBackView.setOnClickListener(null);
    mBackView = null;
    fragmentArriveShopSearch1BtnView.setOnClickListener(null);
    fragmentArriveShopSearch1BtnView = null;
    rfidbtnView.setOnClickListener(null);
    rfidbtnView = null;
    moveBatchView.setOnClickListener(null);
    moveBatchView = null;
    batchInRelDeleteView.setOnClickListener(null);
    batchInRelDeleteView = null;
    batchInrelAddView.setOnClickListener(null);
    batchInrelAddView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    printBtnView.setOnClickListener(null);
    printBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    // allSelectView is the final listener cleared; after this the binding holds no views and no
    // fragment.
    allSelectView.setOnClickListener(null);
    allSelectView = null;
  }
}
