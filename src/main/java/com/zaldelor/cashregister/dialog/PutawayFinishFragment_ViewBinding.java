/*
 * Binds PutawayFinishFragment's two text views and print button from the inflated layout, and
 * routes debounced clicks on the button to onViewClicked. unbind clears those fields and the
 * button's listener, and it may run only once.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;

public class PutawayFinishFragment_ViewBinding implements Unbinder {
    private PutawayFinishFragment target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View printBtnView;

    @UiThread
    public PutawayFinishFragment_ViewBinding(final PutawayFinishFragment target, View source) {
        this.target = target;

        View view;
        target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
        target.count_storeShelfNo = Utils.findRequiredViewAsType(source, R.id.count_storeShelfNo, "field 'count_storeShelfNo'", TextView.class);
        // If the layout lacks print_receipt_btn, binding fails with an error naming both the field
        // and the method.
        view = Utils.findRequiredView(source, R.id.print_receipt_btn, "field 'printBtn' and method 'onViewClicked'");
        target.printBtn = Utils.castView(view, R.id.print_receipt_btn, "field 'printBtn'", StateButton.class);
        printBtnView = view;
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
        PutawayFinishFragment target = this.target;
        // A repeated unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countText = null;
        target.count_storeShelfNo = null;
        target.printBtn = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        printBtnView.setOnClickListener(null);
        printBtnView = null;
    }
}
