/*
 * Connects PackageFragment's widget fields to views found in a root view and sends their events
 * back to the fragment. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it. Clickable widgets get debouncing click listeners that all call
 * target.onViewClicked with the clicked view. The two radio buttons get check-change listeners
 * that call target.OnCheckedChanged. Every view with a listener is also kept in a private field so
 * that unbind can detach it. unbind must run exactly once after construction: it clears every
 * target field, removes the listeners, and throws if called again.
 */
package com.zaldelor.cashregister.ui.packPackag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.PercentLinearLayout;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class PackageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor, and unbind nulls it first, which is
   * how a second unbind is detected.
   */
  private PackageFragment target;

  /**
   * Each view that received a listener, kept only so unbind can remove it. Two of them,
   * rfidBtnView and tvQueryPictureView, have no matching field on the fragment.
   */
  private View searchButtonView;
  private View radioButtonClothingView;
  private View radioButtonOrderView;
  private View fSearchButtonView;
  private View fRfidBtnView;
  private View fStrikeBtnView;
  private View fAllHeduiView;
  private View allStrikeBtnView;
  private View oSearchButtonView;
  private View oRfidBtnView;
  private View bPrintBtnView;
  private View bRewashingBtnView;
  private View bStrikeBtnView;
  private View rfidBtnView;
  private View tvQueryPictureView;

  /**
   * Must run on the UI thread, with source being a layout that contains every id below. A missing
   * id or a view of the wrong class makes the lookup throw, and the message includes the
   * description string, such as "field 'searchEditText'". Bindings run in this fixed order, so a
   * failure partway through leaves the earlier fields already assigned on the fragment.
   */
  @UiThread
  public PackageFragment_ViewBinding(final PackageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a listener, holding
    // it between lookup and listener attachment.
    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", ClearEditText.class);
    // The description names both the field and the handler method, so an error for this id points
    // at both of its uses.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", StateImageView.class);
    searchButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable has
    // run, so a quick double tap reaches onViewClicked only once. doClick passes the clicked view,
    // which lets the single handler tell buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The untyped view is kept because the check-change listener needs it cast to CompoundButton.
    // The typed RadioButton field is assigned separately.
    view = Utils.findRequiredView(source, R.id.radio_button_clothing, "field 'radioButtonClothing' and method 'OnCheckedChanged'");
    target.radioButtonClothing = Utils.castView(view, R.id.radio_button_clothing, "field 'radioButtonClothing'", RadioButton.class);
    radioButtonClothingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_order, "field 'radioButtonOrder' and method 'OnCheckedChanged'");
    target.radioButtonOrder = Utils.castView(view, R.id.radio_button_order, "field 'radioButtonOrder'", RadioButton.class);
    radioButtonOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // Display-only lookups: no listener is attached, so the target field is the only reference and
    // nothing else is kept for unbind.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    target.clothing_layout = Utils.findRequiredViewAsType(source, R.id.clothing_layout, "field 'clothing_layout'", LinearLayout.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", LinearLayout.class);
    target.MyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'MyRecyclerView'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvProductName'", TextView.class);
    target.tvClothingCode = Utils.findRequiredViewAsType(source, R.id.tv_clothing_code, "field 'tvClothingCode'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_amount, "field 'tvPhotoCount'", TextView.class);
    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'tvColorName'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvAttachContent = Utils.findRequiredViewAsType(source, R.id.tv_attach_content, "field 'tvAttachContent'", TextView.class);
    target.tvFlawContent = Utils.findRequiredViewAsType(source, R.id.tv_flaw_content, "field 'tvFlawContent'", TextView.class);
    target.tvLaundryResult = Utils.findRequiredViewAsType(source, R.id.tv_laundry_result, "field 'tvLaundryResult'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvConveyType = Utils.findRequiredViewAsType(source, R.id.tv_convey_type, "field 'tvConveyType'", TextView.class);
    target.tvPassProcess = Utils.findRequiredViewAsType(source, R.id.tv_pass_process, "field 'tvPassProcess'", TextView.class);
    target.mPercentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.clothing_percent_layout, "field 'mPercentRelativeLayout'", PercentRelativeLayout.class);
    // Widgets with the f_ prefix. Their buttons use the same onViewClicked handler as every other
    // clickable view here, so the handler must tell them apart by view id.
    target.f_search_rl = Utils.findRequiredViewAsType(source, R.id.f_search_rl, "field 'f_search_rl'", RelativeLayout.class);
    target.f_search_edit_text = Utils.findRequiredViewAsType(source, R.id.f_search_edit_text, "field 'f_search_edit_text'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.f_search_button, "field 'f_search_button' and method 'onViewClicked'");
    target.f_search_button = Utils.castView(view, R.id.f_search_button, "field 'f_search_button'", StateImageView.class);
    fSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as StateImageView, like the search buttons. castView checks the class against this
    // type, so changing the widget in the layout requires changing the type here and on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.f_rfid_btn, "field 'f_rfid_btn' and method 'onViewClicked'");
    target.f_rfid_btn = Utils.castView(view, R.id.f_rfid_btn, "field 'f_rfid_btn'", StateImageView.class);
    fRfidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strike and f_all_hedui controls are StateButton, not StateImageView. A mismatch with the
    // layout fails at bind time, not at click time.
    view = Utils.findRequiredView(source, R.id.f_strike_btn, "field 'f_strike_btn' and method 'onViewClicked'");
    target.f_strike_btn = Utils.castView(view, R.id.f_strike_btn, "field 'f_strike_btn'", StateButton.class);
    fStrikeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_all_hedui, "field 'f_all_hedui' and method 'onViewClicked'");
    target.f_all_hedui = Utils.castView(view, R.id.f_all_hedui, "field 'f_all_hedui'", StateButton.class);
    fAllHeduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.f_all_hedui_tv = Utils.findRequiredViewAsType(source, R.id.f_all_hedui_tv, "field 'f_all_hedui_tv'", TextView.class);
    target.f_count_rl = Utils.findRequiredViewAsType(source, R.id.f_count_rl, "field 'f_count_rl'", RelativeLayout.class);
    target.f_count_text = Utils.findRequiredViewAsType(source, R.id.f_count_text, "field 'f_count_text'", TextView.class);
    target.f_peidanhao = Utils.findRequiredViewAsType(source, R.id.f_peidanhao, "field 'f_peidanhao'", TextView.class);
    target.tvOdd = Utils.findRequiredViewAsType(source, R.id.tv_odd, "field 'tvOdd'", TextView.class);
    target.tvClothingStatus = Utils.findRequiredViewAsType(source, R.id.tv_clothing_status, "field 'tvClothingStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvUserGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_group, "field 'tvUserGroup'", TextView.class);
    target.tvUnionName = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tvUnionName'", TextView.class);
    target.tvTakeMode = Utils.findRequiredViewAsType(source, R.id.tv_take_mode, "field 'tvTakeMode'", TextView.class);
    target.tvSendMode = Utils.findRequiredViewAsType(source, R.id.tv_send_mode, "field 'tvSendMode'", TextView.class);
    // The left panel uses the project's own PercentLinearLayout widget, while
    // clothing_percent_layout above uses the support library's PercentRelativeLayout.
    target.pctLeftLayout = Utils.findRequiredViewAsType(source, R.id.pct_left_layout, "field 'pctLeftLayout'", PercentLinearLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    // all_strike_btn is bound after the order list but otherwise follows the same pattern: a typed
    // field, a debounced listener and a kept view for unbind.
    view = Utils.findRequiredView(source, R.id.all_strike_btn, "field 'all_strike_btn' and method 'onViewClicked'");
    target.all_strike_btn = Utils.castView(view, R.id.all_strike_btn, "field 'all_strike_btn'", StateButton.class);
    allStrikeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Widgets with the o_ prefix mirror the f_ search row: a container, a search box, a search
    // button and an RFID button, all sent to onViewClicked.
    target.o_search_rl = Utils.findRequiredViewAsType(source, R.id.o_search_rl, "field 'o_search_rl'", RelativeLayout.class);
    target.o_search_edit_text = Utils.findRequiredViewAsType(source, R.id.o_search_edit_text, "field 'o_search_edit_text'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.o_search_button, "field 'o_search_button' and method 'onViewClicked'");
    target.o_search_button = Utils.castView(view, R.id.o_search_button, "field 'o_search_button'", StateImageView.class);
    oSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.o_rfid_btn, "field 'o_rfid_btn' and method 'onViewClicked'");
    target.o_rfid_btn = Utils.castView(view, R.id.o_rfid_btn, "field 'o_rfid_btn'", StateImageView.class);
    oRfidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom_layout is fetched with no type argument or cast, so the fragment field receives a
    // plain View.
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.b_operating_txt = Utils.findRequiredViewAsType(source, R.id.b_operating_txt, "field 'b_operating_txt'", TextView.class);
    // The b_ row mixes a plain Button for print and rewash with a StateButton for strike. Each is
    // cast to exactly the type written here.
    view = Utils.findRequiredView(source, R.id.b_print_btn, "field 'b_print_btn' and method 'onViewClicked'");
    target.b_print_btn = Utils.castView(view, R.id.b_print_btn, "field 'b_print_btn'", Button.class);
    bPrintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_rewashing_btn, "field 'b_rewashing_btn' and method 'onViewClicked'");
    target.b_rewashing_btn = Utils.castView(view, R.id.b_rewashing_btn, "field 'b_rewashing_btn'", Button.class);
    bRewashingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_strike_btn, "field 'b_strike_btn' and method 'onViewClicked'");
    target.b_strike_btn = Utils.castView(view, R.id.b_strike_btn, "field 'b_strike_btn'", StateButton.class);
    bStrikeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so no fragment field is assigned. The view is kept
    // solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rfid_btn, "method 'onViewClicked'");
    rfidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like rfid_btn, tv_query_picture is listener-only; clicks on it go to onViewClicked like the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_query_picture, "method 'onViewClicked'");
    tvQueryPictureView = view;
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
    // Copied to a local before the field is cleared, so the lines below still reach the fragment
    // after this.target becomes null.
    PackageFragment target = this.target;
    // A second call finds null and throws "Bindings already cleared." Calling code must therefore
    // pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views after its view is destroyed. Fragment
    // code that reads these fields after unbind sees null and must check for it.
    target.searchEditText = null;
    target.searchButton = null;
    target.radioButtonClothing = null;
    target.radioButtonOrder = null;
    target.segmentedGroup = null;
    target.clothing_layout = null;
    target.order_layout = null;
    target.MyRecyclerView = null;
    target.tvProductName = null;
    target.tvClothingCode = null;
    target.tvServiceName = null;
    target.tvPhotoCount = null;
    target.tvColorName = null;
    target.tvBrandName = null;
    target.tvAttachContent = null;
    target.tvFlawContent = null;
    target.tvLaundryResult = null;
    target.tvOperatorName = null;
    target.tvConveyType = null;
    target.tvPassProcess = null;
    target.mPercentRelativeLayout = null;
    target.f_search_rl = null;
    target.f_search_edit_text = null;
    target.f_search_button = null;
    target.f_rfid_btn = null;
    target.f_strike_btn = null;
    target.f_all_hedui = null;
    target.f_all_hedui_tv = null;
    target.f_count_rl = null;
    target.f_count_text = null;
    target.f_peidanhao = null;
    target.tvOdd = null;
    target.tvClothingStatus = null;
    target.tvMoney = null;
    target.tvPayStatus = null;
    target.tvCount = null;
    target.tvUserName = null;
    target.tvMobileNo = null;
    target.tvBalance = null;
    target.tvUserGroup = null;
    target.tvUnionName = null;
    target.tvTakeMode = null;
    target.tvSendMode = null;
    target.pctLeftLayout = null;
    target.orderRecyclerView = null;
    target.all_strike_btn = null;
    target.o_search_rl = null;
    target.o_search_edit_text = null;
    target.o_search_button = null;
    target.o_rfid_btn = null;
    target.bottom_layout = null;
    target.b_operating_txt = null;
    target.b_print_btn = null;
    target.b_rewashing_btn = null;
    target.b_strike_btn = null;

    // Each listener captured the constructor's target parameter, not this field. Detaching the
    // listeners is what stops these views from keeping the fragment reachable.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    ((CompoundButton) radioButtonClothingView).setOnCheckedChangeListener(null);
    radioButtonClothingView = null;
    ((CompoundButton) radioButtonOrderView).setOnCheckedChangeListener(null);
    radioButtonOrderView = null;
    fSearchButtonView.setOnClickListener(null);
    fSearchButtonView = null;
    fRfidBtnView.setOnClickListener(null);
    fRfidBtnView = null;
    fStrikeBtnView.setOnClickListener(null);
    fStrikeBtnView = null;
    fAllHeduiView.setOnClickListener(null);
    fAllHeduiView = null;
    allStrikeBtnView.setOnClickListener(null);
    allStrikeBtnView = null;
    oSearchButtonView.setOnClickListener(null);
    oSearchButtonView = null;
    oRfidBtnView.setOnClickListener(null);
    oRfidBtnView = null;
    bPrintBtnView.setOnClickListener(null);
    bPrintBtnView = null;
    bRewashingBtnView.setOnClickListener(null);
    bRewashingBtnView = null;
    bStrikeBtnView.setOnClickListener(null);
    bStrikeBtnView = null;
    // rfid_btn and tv_query_picture have no fragment field, so clearing their listener and
    // dropping the kept view is all unbind does for them.
    rfidBtnView.setOnClickListener(null);
    rfidBtnView = null;
    tvQueryPictureView.setOnClickListener(null);
    tvQueryPictureView = null;
  }
}
