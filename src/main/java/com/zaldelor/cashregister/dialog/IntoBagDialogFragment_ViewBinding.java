/*
 * Wires an IntoBagDialogFragment to its inflated layout. The constructor looks up each required
 * view by id under source, casts it to the declared type and stores it in the fragment's
 * package-visible fields. It also attaches debounced click listeners to three of those views, and
 * all three forward to the fragment's single onViewClicked handler. unbind reverses this by
 * clearing the fragment fields and the stored click views, so the fragment stops holding the old
 * view tree. unbind must follow the constructor and may run only once.
 */
package com.zaldelor.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

public class IntoBagDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null doubles as the already-cleared flag.
     */
    private IntoBagDialogFragment target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View closeBtnView;
    private View surePotPocketBtnView;
    private View buildBtnView;

    @UiThread
    public IntoBagDialogFragment_ViewBinding(final IntoBagDialogFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife puts the description string into the error it raises when the id is missing
        // from source, so a layout without this id fails here at binding time.
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
        target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
        closeBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // dispatched, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step, and no view reference is
        // kept for them.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ordrerNumTv = Utils.findRequiredViewAsType(source, R.id.ordrer_num_tv, "field 'ordrerNumTv'", TextView.class);
        target.clothRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloth_recyclerView, "field 'clothRecyclerView'", RecyclerView.class);
        target.clothingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.clothing_refresh_layout, "field 'clothingRefreshLayout'", TwinklingLayout.class);
        target.bagRecyclerView = Utils.findRequiredViewAsType(source, R.id.bag_recyclerView, "field 'bagRecyclerView'", RecyclerView.class);
        target.bagRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bag_refresh_layout, "field 'bagRefreshLayout'", TwinklingLayout.class);
        view = Utils.findRequiredView(source, R.id.sure_pot_pocket_btn, "field 'surePotPocketBtn' and method 'onViewClicked'");
        target.surePotPocketBtn = Utils.castView(view, R.id.sure_pot_pocket_btn, "field 'surePotPocketBtn'", StateButton.class);
        surePotPocketBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cancel and submit only get their fields here; no click listener is attached to either
        // one.
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", StateButton.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
        view = Utils.findRequiredView(source, R.id.build_btn, "field 'buildBtn' and method 'onViewClicked'");
        target.buildBtn = Utils.castView(view, R.id.build_btn, "field 'buildBtn'", StateButton.class);
        buildBtnView = view;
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
        IntoBagDialogFragment target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeBtn = null;
        target.title = null;
        target.ordrerNumTv = null;
        target.clothRecyclerView = null;
        target.clothingRefreshLayout = null;
        target.bagRecyclerView = null;
        target.bagRefreshLayout = null;
        target.surePotPocketBtn = null;
        target.cancel = null;
        target.submit = null;
        target.buildBtn = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        surePotPocketBtnView.setOnClickListener(null);
        surePotPocketBtnView = null;
        buildBtnView.setOnClickListener(null);
        buildBtnView = null;
    }
}
