/*
 * Connects MainActivity to its layout. The constructor finds each side-menu view and the content
 * frame by id, fills the activity's fields with them, and sends every click to the activity's one
 * onViewClicked method, which has to tell the views apart by the View it receives. The six
 * clickable views are also kept here so unbind can strip their listeners; the two name labels and
 * the reminder count are fields only. Binding needs the content view to be set, and unbind works
 * only once.
 */
package com.zaldelor.cashregister.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ShapedImageView;

/**
 * Binds MainActivity's views and listeners.
 * Every view is required, so an id missing from the layout throws while binding.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null to mark the bindings as cleared.
   */
  private MainActivity target;

  /**
   * One reference per clickable view, used only to remove its listener in unbind.
   */
  private View leftControlMenuIconView;

  private View leftControlMenuRemindView;

  private View leftControlMenuNetstatView;

  private View leftControlMenuPlayMoneyView;

  private View leftControlMenuExitView;

  private View contentFrameView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view or throws with this description; castView then checks that it is a
    // ShapedImageView.
    view = Utils.findRequiredView(source, R.id.left_control_menu_icon, "field 'menuIcon' and method 'onViewClicked'");
    target.menuIcon = Utils.castView(view, R.id.left_control_menu_icon, "field 'menuIcon'", ShapedImageView.class);
    leftControlMenuIconView = view;
    // Debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: they get no listener, so unbind only nulls them.
    target.username = Utils.findRequiredViewAsType(source, R.id.left_control_menu_username, "field 'username'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.left_control_menu_shopname, "field 'shopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_control_menu_remind, "field 'menuRemind' and method 'onViewClicked'");
    target.menuRemind = Utils.castView(view, R.id.left_control_menu_remind, "field 'menuRemind'", Button.class);
    leftControlMenuRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remindCount = Utils.findRequiredViewAsType(source, R.id.left_control_menu_remind_count, "field 'remindCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_control_menu_netstat, "field 'netstat' and method 'onViewClicked'");
    target.netstat = Utils.castView(view, R.id.left_control_menu_netstat, "field 'netstat'", ImageView.class);
    leftControlMenuNetstatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_control_menu_play_money, "field 'playMoney' and method 'onViewClicked'");
    target.playMoney = Utils.castView(view, R.id.left_control_menu_play_money, "field 'playMoney'", Button.class);
    leftControlMenuPlayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_control_menu_exit, "field 'menuExit' and method 'onViewClicked'");
    target.menuExit = Utils.castView(view, R.id.left_control_menu_exit, "field 'menuExit'", Button.class);
    leftControlMenuExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content frame also forwards clicks, so onViewClicked receives taps on it as well.
    view = Utils.findRequiredView(source, R.id.contentFrame, "field 'contentFrame' and method 'onViewClicked'");
    target.contentFrame = Utils.castView(view, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
    contentFrameView = view;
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
    MainActivity target = this.target;
    // Reading and clearing target first makes a second call throw instead of working on views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the view hierarchy itself is left untouched.
    target.menuIcon = null;
    target.username = null;
    target.shopname = null;
    target.menuRemind = null;
    target.remindCount = null;
    target.netstat = null;
    target.playMoney = null;
    target.menuExit = null;
    target.contentFrame = null;

    // Removing the listeners drops the anonymous callbacks, which hold the activity.
    leftControlMenuIconView.setOnClickListener(null);
    leftControlMenuIconView = null;
    leftControlMenuRemindView.setOnClickListener(null);
    leftControlMenuRemindView = null;
    leftControlMenuNetstatView.setOnClickListener(null);
    leftControlMenuNetstatView = null;
    leftControlMenuPlayMoneyView.setOnClickListener(null);
    leftControlMenuPlayMoneyView = null;
    leftControlMenuExitView.setOnClickListener(null);
    leftControlMenuExitView = null;
    contentFrameView.setOnClickListener(null);
    contentFrameView = null;
  }
}
