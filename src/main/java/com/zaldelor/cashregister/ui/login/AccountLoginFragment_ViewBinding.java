/*
 * Binds the account login fragment's views. The constructor looks up the four views by id and
 * stores them in the fragment's fields. It routes clicks on the login button and the head image to
 * onViewClicked. unbind reverses all of this.
 */
package com.zaldelor.cashregister.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  private AccountLoginFragment target;

  private View isLoginImageView;
  private View headImageView;

  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    View view;
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    // The view is also kept in this binding so unbind can detach its click listener after the
    // fragment's field has been cleared.
    view = Utils.findRequiredView(source, R.id.is_login_image, "field 'isLoginImage' and method 'onViewClicked'");
    target.isLoginImage = Utils.castView(view, R.id.is_login_image, "field 'isLoginImage'", Button.class);
    isLoginImageView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap on login reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", ImageView.class);
    headImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useName = Utils.findRequiredViewAsType(source, R.id.use_name, "field 'useName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pass = null;
    target.isLoginImage = null;
    target.headImage = null;
    target.useName = null;

    isLoginImageView.setOnClickListener(null);
    isLoginImageView = null;
    headImageView.setOnClickListener(null);
    headImageView = null;
  }
}
