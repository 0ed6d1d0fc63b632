package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class PackLabelFragment_ViewBinding implements Unbinder {
    private PackLabelFragment target;

    private View view2131755700;
    private View view2131755701;
    private View view2131755702;
    private View view2131755703;
    /**
     * back_tv has a handler but no field in the fragment, so this is the only reference the
     * binding keeps to it.
     */
    private View view2131755573;

    @UiThread
    public PackLabelFragment_ViewBinding(final PackLabelFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports what depends on that view.
        view = Utils.findRequiredView(source, R.id.auto_btn, "field 'auto_btn' and method 'onChekChanged'");
        target.auto_btn = Utils.castView(view, R.id.auto_btn, "field 'auto_btn'", RadioButton.class);
        view2131755700 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_auto_btn, "field 'no_auto_btn' and method 'onChekChanged'");
        target.no_auto_btn = Utils.castView(view, R.id.no_auto_btn, "field 'no_auto_btn'", RadioButton.class);
        view2131755701 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.hedui_annex_btn, "field 'hedui_annex_btn' and method 'onChekChanged'");
        target.hedui_annex_btn = Utils.castView(view, R.id.hedui_annex_btn, "field 'hedui_annex_btn'", RadioButton.class);
        view2131755702 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_hedui_annex_btn, "field 'no_hedui_annex_btn' and method 'onChekChanged'");
        target.no_hedui_annex_btn = Utils.castView(view, R.id.no_hedui_annex_btn, "field 'no_hedui_annex_btn'", RadioButton.class);
        view2131755703 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        // Unlike the four buttons, back_tv is only looked up and given a listener, with no cast,
        // because no typed field needs it.
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
        view2131755573 = view;
        // The debouncing wrapper drops clicks that arrive in quick succession, so a fast double
        // tap on back calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PackLabelFragment target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auto_btn = null;
        target.no_auto_btn = null;
        target.hedui_annex_btn = null;
        target.no_hedui_annex_btn = null;

        ((CompoundButton) view2131755700).setOnCheckedChangeListener(null);
        view2131755700 = null;
        ((CompoundButton) view2131755701).setOnCheckedChangeListener(null);
        view2131755701 = null;
        ((CompoundButton) view2131755702).setOnCheckedChangeListener(null);
        view2131755702 = null;
        ((CompoundButton) view2131755703).setOnCheckedChangeListener(null);
        view2131755703 = null;
        // The back view's click listener is removed after the four check listeners; its reference
        // is then dropped as well.
        view2131755573.setOnClickListener(null);
        view2131755573 = null;
    }
}
