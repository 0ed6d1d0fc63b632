/*
 * Connects PhotoActivity to its layout: the constructor stores the ViewPager, RecyclerView and the
 * two side buttons in the activity's fields and sends clicks on left, right and back to the
 * activity's onViewClicked. unbind clears those fields and listeners and may be called only once.
 */
package com.zaldelor.cashregister.ui.clothinQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

/**
 * Binds PhotoActivity's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so a repeat call is caught.
   */
  private PhotoActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View backBtnView;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // The pager and the list are fields only, with no listeners set here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn has no activity field; only its view is kept, so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    PhotoActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.recyclerView = null;
    target.leftBtn = null;
    target.rightBtn = null;

    // Listeners are removed last; each holds the activity through its anonymous callback.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
