/*
 * Wires the views of NetworkTabFragment's layout into its fields and routes their events to its
 * methods, following ButterKnife's generated binding pattern. The constructor looks up each
 * required view, casts it to the field's type, and attaches listeners that call back into the
 * fragment. unbind undoes this: it nulls the fragment's view fields and then detaches every
 * listener. The binding is usable once: a second unbind call throws.
 */
package com.zaldelor.cashregister.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class NetworkTabFragment_ViewBinding implements Unbinder {
  private NetworkTabFragment target;

  /**
   * The raw views are kept here as well as in the target's fields, because unbind nulls the
   * target's fields first and still needs these references to detach the listeners.
   */
  private View btnWirelessView;

  private View btnWiredView;

  private View nextView;

  @UiThread
  public NetworkTabFragment_ViewBinding(final NetworkTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // ends up in that error message. Both radio buttons share the name in it because they bind the
    // same handler.
    view = Utils.findRequiredView(source, R.id.btn_wireless, "field 'btnWireless' and method 'OnCheckedChanged'");
    target.btnWireless = Utils.castView(view, R.id.btn_wireless, "field 'btnWireless'", RadioButton.class);
    btnWirelessView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wired, "field 'btnWired' and method 'OnCheckedChanged'");
    target.btnWired = Utils.castView(view, R.id.btn_wired, "field 'btnWired'", RadioButton.class);
    btnWiredView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    target.wifiSegmented = Utils.findRequiredViewAsType(source, R.id.wifi_segmented, "field 'wifiSegmented'", SegmentedGroup.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener drops clicks that arrive again before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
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
    NetworkTabFragment target = this.target;
    // The target doubles as the "bound" flag. A second unbind finds it null and throws instead of
    // clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWireless = null;
    target.btnWired = null;
    target.wifiSegmented = null;
    target.layout = null;
    target.next = null;

    ((CompoundButton) btnWirelessView).setOnCheckedChangeListener(null);
    btnWirelessView = null;
    ((CompoundButton) btnWiredView).setOnCheckedChangeListener(null);
    btnWiredView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
