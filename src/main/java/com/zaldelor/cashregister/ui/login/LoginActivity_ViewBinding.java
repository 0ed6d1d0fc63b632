/*
 * Binds LoginActivity's views. The constructor looks up every annotated view by id, assigns it to
 * the activity's field and attaches listeners. Clicks on the network icon go to onViewClicked, and
 * check changes of both radio buttons go to OnCheckedChanged. unbind clears those fields and
 * listeners and can run only once.
 */
package com.zaldelor.cashregister.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.widget.ShapedImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three views that carry listeners are kept here so unbind can detach them after the
   * activity's fields are nulled.
   */
  private View netstatView;
  private View cardBtnView;

  private View accountBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a layout without the network icon
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.left_control_menu_netstat, "field 'leftControlMenuNetstat' and method 'onViewClicked'");
    target.leftControlMenuNetstat = Utils.castView(view, R.id.left_control_menu_netstat, "field 'leftControlMenuNetstat'", ImageView.class);
    netstatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are fetched already cast to their field type; a view of another type
    // fails here.
    target.leftControlMenuShopname = Utils.findRequiredViewAsType(source, R.id.left_control_menu_shopname, "field 'leftControlMenuShopname'", TextView.class);
    target.leftControlMenuIcon = Utils.findRequiredViewAsType(source, R.id.left_control_menu_icon, "field 'leftControlMenuIcon'", ShapedImageView.class);
    target.leftControlMenuUsername = Utils.findRequiredViewAsType(source, R.id.left_control_menu_username, "field 'leftControlMenuUsername'", TextView.class);
    target.leftControlMenuPlayMoney = Utils.findRequiredViewAsType(source, R.id.left_control_menu_play_money, "field 'leftControlMenuPlayMoney'", Button.class);
    target.leftControlMenuRemind = Utils.findRequiredViewAsType(source, R.id.left_control_menu_remind, "field 'leftControlMenuRemind'", Button.class);
    target.leftControlMenuRemindCount = Utils.findRequiredViewAsType(source, R.id.left_control_menu_remind_count, "field 'leftControlMenuRemindCount'", TextView.class);
    target.leftControlMenuExit = Utils.findRequiredViewAsType(source, R.id.left_control_menu_exit, "field 'leftControlMenuExit'", Button.class);
    view = Utils.findRequiredView(source, R.id.card_btn, "field 'cardBtn' and method 'OnCheckedChanged'");
    target.cardBtn = Utils.castView(view, R.id.card_btn, "field 'cardBtn'", RadioButton.class);
    cardBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_btn, "field 'accountBtn' and method 'OnCheckedChanged'");
    target.accountBtn = Utils.castView(view, R.id.account_btn, "field 'accountBtn'", RadioButton.class);
    accountBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // leftLayout and rightLayout are the images that OnCheckedChanged shows and hides for each
    // tab.
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", ImageView.class);
    target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second call, which would otherwise reach listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftControlMenuNetstat = null;
    target.leftControlMenuShopname = null;
    target.leftControlMenuIcon = null;
    target.leftControlMenuUsername = null;
    target.leftControlMenuPlayMoney = null;
    target.leftControlMenuRemind = null;
    target.leftControlMenuRemindCount = null;
    target.leftControlMenuExit = null;
    target.cardBtn = null;
    target.accountBtn = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.flTabContainer = null;

    // Listeners are removed from the views themselves, so the views no longer reach back to the
    // activity through this binding.
    netstatView.setOnClickListener(null);
    netstatView = null;
    ((CompoundButton) cardBtnView).setOnCheckedChangeListener(null);
    cardBtnView = null;
    ((CompoundButton) accountBtnView).setOnCheckedChangeListener(null);
    accountBtnView = null;
  }
}
