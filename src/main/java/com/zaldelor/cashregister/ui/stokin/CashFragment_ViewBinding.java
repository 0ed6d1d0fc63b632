/*
 * Fills six of CashFragment's view fields from its layout. Three of them, allRemove, sureGather
 * and remove, also send clicks to the fragment's onViewClicked, which receives the tapped view to
 * tell them apart. unbind empties the fields, detaches the three listeners, and may run only once.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

/**
 * Binds CashFragment's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class CashFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private CashFragment target;

  /**
   * This field and the next two keep the clickable views for unbind, which clears the fragment's
   * copies first.
   */
  private View allRemoveView;

  private View sureGatherView;

  private View removeView;

  @UiThread
  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    View view;
    target.oddChangeTxt = Utils.findRequiredViewAsType(source, R.id.odd_change_txt, "field 'oddChangeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_remove, "field 'allRemove' and method 'onViewClicked'");
    // allRemove and sureGather must be StateButton, and remove must be a StateImageView. castView
    // throws if the layout uses a different class for that id.
    target.allRemove = Utils.castView(view, R.id.all_remove, "field 'allRemove'", StateButton.class);
    allRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView, gatherNum and oddChangeTxt are only stored and have no listener, so unbind has
    // nothing to detach for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.gatherNum = Utils.findRequiredViewAsType(source, R.id.gather_num, "field 'gatherNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_gather, "field 'sureGather' and method 'onViewClicked'");
    target.sureGather = Utils.castView(view, R.id.sure_gather, "field 'sureGather'", StateButton.class);
    sureGatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", StateImageView.class);
    removeView = view;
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
    CashFragment target = this.target;
    // Throws on a second call instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddChangeTxt = null;
    target.allRemove = null;
    target.recyclerView = null;
    target.gatherNum = null;
    target.sureGather = null;
    target.remove = null;

    // Removing each listener releases the anonymous class and the fragment it captured, so views
    // that outlive this binding do not keep the fragment alive.
    allRemoveView.setOnClickListener(null);
    allRemoveView = null;
    sureGatherView.setOnClickListener(null);
    sureGatherView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
