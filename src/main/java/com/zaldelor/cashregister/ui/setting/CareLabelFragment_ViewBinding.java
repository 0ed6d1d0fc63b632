package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class CareLabelFragment_ViewBinding implements Unbinder {
    private CareLabelFragment target;

    private View view2131755573;
    private View view2131755574;
    private View view2131755561;
    private View view2131755575;

    @UiThread
    public CareLabelFragment_ViewBinding(final CareLabelFragment target, View source) {
        this.target = target;

        View view;
        // The clicked view is passed through, so onViewClicked has to tell back_tv from quit by
        // its id.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        view2131755573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
        target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
        view2131755574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfidBtn' and method 'onChekChanged'");
        target.rfidBtn = Utils.castView(view, R.id.rfid_btn, "field 'rfidBtn'", RadioButton.class);
        view2131755561 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
        // canvas_btn shares its handler with rfid_btn, so onChekChanged must branch on the
        // button's id.
        view = Utils.findRequiredView(source, R.id.canvas_btn, "field 'canvasBtn' and method 'onChekChanged'");
        target.canvasBtn = Utils.castView(view, R.id.canvas_btn, "field 'canvasBtn'", RadioButton.class);
        view2131755575 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onChekChanged(p0, p1);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CareLabelFragment target = this.target;
        // Throws on a second call, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.quit = null;
        target.rfidBtn = null;
        target.canvasBtn = null;

        // Each listener is removed the same way it was added: click listeners with
        // setOnClickListener(null) and check listeners with setOnCheckedChangeListener(null). The
        // casts to CompoundButton are needed because these fields are typed as View.
        view2131755573.setOnClickListener(null);
        view2131755573 = null;
        view2131755574.setOnClickListener(null);
        view2131755574 = null;
        ((CompoundButton) view2131755561).setOnCheckedChangeListener(null);
        view2131755561 = null;
        ((CompoundButton) view2131755575).setOnCheckedChangeListener(null);
        view2131755575 = null;
    }
}
