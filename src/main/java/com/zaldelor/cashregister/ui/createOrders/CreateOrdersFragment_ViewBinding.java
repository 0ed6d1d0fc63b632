/*
 * Connects CreateOrdersFragment's annotated fields and handlers to the views of its inflated
 * layout. The constructor finds each view by id, casts it to the field's type, and attaches
 * listeners that forward to onViewClicked or onCheckedChanged. unbind nulls those fields and
 * detaches the listeners. The fragment stores this object as its Unbinder and calls unbind from
 * onDestroyView, so its view fields are null until the view is created again. The required lookups
 * throw at bind time if the layout lacks an id or the view has a different type.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class CreateOrdersFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind detects this and fails.
     */
    private CreateOrdersFragment target;

    /**
     * Views that received listeners are kept so unbind can detach them again.
     */
    private View goView;
    private View submitView;
    private View tab1View;
    private View tab2View;

    @UiThread
    public CreateOrdersFragment_ViewBinding(final CreateOrdersFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_edit, "field 'mEdit'", EditText.class);
        // Reused for each view that needs both a field and a listener, before it is cast and
        // stored.
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_create_orders_go, "field 'mBtnGo' and method 'onViewClicked'");
        target.mBtnGo = Utils.castView(view, R.id.fragment_create_orders_go, "field 'mBtnGo'", Button.class);
        goView = view;
        // The debouncing wrapper ignores a click that arrives right after another, so a quick
        // double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextTips = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_tips, "field 'mTextTips'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_create_orders_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.fragment_create_orders_submit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTab1Layout = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_tab1_layout, "field 'mTab1Layout'", LinearLayout.class);
        // A checked-change listener fires on both check and uncheck, which is why the fragment's
        // handler ignores isChecked == false.
        view = Utils.findRequiredView(source, R.id.fragment_create_orders_tab1, "field 'mBtnorders' and method 'onCheckedChanged'");
        target.mBtnorders = Utils.castView(view, R.id.fragment_create_orders_tab1, "field 'mBtnorders'", RadioButton.class);
        tab1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.mTab2Layout = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_tab2_layout, "field 'mTab2Layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fragment_create_orders_tab2, "field 'mCardBtn' and method 'onCheckedChanged'");
        target.mCardBtn = Utils.castView(view, R.id.fragment_create_orders_tab2, "field 'mCardBtn'", RadioButton.class);
        tab2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.readErrorFail = Utils.findRequiredViewAsType(source, R.id.read_error_fail, "field 'readErrorFail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrdersFragment target = this.target;
        // Unbinding twice throws instead of silently clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so this object no longer holds the fragment.
        this.target = null;

        target.mToolbar = null;
        target.mRadioGroup = null;
        target.mEdit = null;
        target.mBtnGo = null;
        target.mTextTips = null;
        target.mTitle = null;
        target.mBtnSubmit = null;
        target.mTab1Layout = null;
        target.mBtnorders = null;
        target.mTab2Layout = null;
        target.mCardBtn = null;
        target.readErrorFail = null;

        // Clearing the listeners removes the views' references to the fragment along with the
        // stored views.
        goView.setOnClickListener(null);
        goView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        ((CompoundButton) tab1View).setOnCheckedChangeListener(null);
        tab1View = null;
        ((CompoundButton) tab2View).setOnCheckedChangeListener(null);
        tab2View = null;
    }
}
