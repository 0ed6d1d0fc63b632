/*
 * Looks up the arrive-shop screen's views inside a given root view, assigns them to fields of
 * ClothingArriveShopFragment, and routes taps on four buttons to the fragment's single
 * onViewClicked method. The constructor does every lookup at once and throws on the first id that
 * is missing from the layout or bound to a view of the wrong class. unbind reverses that work by
 * nulling each field it filled and detaching each click listener. Construct once and unbind once:
 * a second unbind throws.
 */
package com.zaldelor.cashregister.ui.arriveShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ClearEditText;

public class ClothingArriveShopFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this object fills; unbind nulls it first, so null here marks a binding
     * that was already cleared.
     */
    private ClothingArriveShopFragment target;

    /**
     * These four fields keep only the views that received a click listener, so unbind can detach
     * those listeners later; views without listeners are not kept.
     */
    private View view2131558672;

    private View view2131559132;

    private View view2131558903;

    private View view2131558904;

    /**
     * Must run on the main thread, with source as the inflated root that contains every id below.
     * The description string passed to each lookup is used only in the exception message when the
     * id is absent or the class does not match.
     */
    @UiThread
    public ClothingArriveShopFragment_ViewBinding(final ClothingArriveShopFragment target, View source) {
        this.target = target;

        View view;
        target.mToRecycler = Utils.findRequiredViewAsType(source, R.id.arrive_shop_to_recycler, "field 'mToRecycler'", RecyclerView.class);
        // Lookup and cast are split so one view can be stored in the fragment field, given a
        // listener, and kept as a plain View for unbind.
        view = Utils.findRequiredView(source, R.id.fragment_arrive_shop_search1_btn, "field 'fragmentArriveShopSearch1Btn' and method 'onViewClicked'");
        target.fragmentArriveShopSearch1Btn = Utils.castView(view, R.id.fragment_arrive_shop_search1_btn, "field 'fragmentArriveShopSearch1Btn'", Button.class);
        view2131558672 = view;
        // The debouncing listener drops further clicks on any such listener until the main thread
        // has run its posted re-enable step, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four buttons share this handler, so it has to tell them apart by the id of
                // p0.
                target.onViewClicked(p0);
            }
        });
        // ClearEditText is the project's own widget; the class check fails if the layout declares
        // a different class under this id.
        target.searchClothcode = Utils.findRequiredViewAsType(source, R.id.search_clothcode, "field 'searchClothcode'", ClearEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
        target.factoryName = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
        target.factoryWorkTime = Utils.findRequiredViewAsType(source, R.id.factoryWorkTime, "field 'factoryWorkTime'", TextView.class);
        target.arriveShopClothingFrom = Utils.findRequiredViewAsType(source, R.id.arrive_shop_clothing_from, "field 'arriveShopClothingFrom'", TextView.class);
        target.arriveShopClothingTo = Utils.findRequiredViewAsType(source, R.id.arrive_shop_clothing_to, "field 'arriveShopClothingTo'", TextView.class);
        target.arriveShopOperator = Utils.findRequiredViewAsType(source, R.id.arrive_shop_operator, "field 'arriveShopOperator'", TextView.class);
        target.codeDescribe = Utils.findRequiredViewAsType(source, R.id.code_describe, "field 'codeDescribe'", TextView.class);
        target.arriveToFactory = Utils.findRequiredViewAsType(source, R.id.arrive_to_factory, "field 'arriveToFactory'", ImageView.class);
        target.leaveFactoryText = Utils.findRequiredViewAsType(source, R.id.leave_factory_text, "field 'leaveFactoryText'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remark_btn, "field 'remarkBtn' and method 'onViewClicked'");
        target.remarkBtn = Utils.castView(view, R.id.remark_btn, "field 'remarkBtn'", Button.class);
        view2131559132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrive_show_b1, "field 'arriveShowB1' and method 'onViewClicked'");
        target.arriveShowB1 = Utils.castView(view, R.id.arrive_show_b1, "field 'arriveShowB1'", Button.class);
        view2131558903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.arrive_show_b2, "field 'arriveShowB2' and method 'onViewClicked'");
        target.arriveShowB2 = Utils.castView(view, R.id.arrive_show_b2, "field 'arriveShowB2'", Button.class);
        view2131558904 = view;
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
        ClothingArriveShopFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the fragment's references to views of the old layout, which would
        // otherwise keep that view tree alive after the view is destroyed.
        target.mToRecycler = null;
        target.fragmentArriveShopSearch1Btn = null;
        target.searchClothcode = null;
        target.code = null;
        target.storeName = null;
        target.factoryName = null;
        target.factoryWorkTime = null;
        target.arriveShopClothingFrom = null;
        target.arriveShopClothingTo = null;
        target.arriveShopOperator = null;
        target.codeDescribe = null;
        target.arriveToFactory = null;
        target.leaveFactoryText = null;
        target.remark = null;
        target.remarkBtn = null;
        target.arriveShowB1 = null;
        target.arriveShowB2 = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the fragment; the stored view field is then nulled too.
        view2131558672.setOnClickListener(null);
        view2131558672 = null;
        view2131559132.setOnClickListener(null);
        view2131559132 = null;
        view2131558903.setOnClickListener(null);
        view2131558903 = null;
        view2131558904.setOnClickListener(null);
        view2131558904 = null;
    }
}
