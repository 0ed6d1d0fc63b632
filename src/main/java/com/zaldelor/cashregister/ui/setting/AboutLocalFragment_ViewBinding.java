package com.zaldelor.cashregister.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.cashregister.R;

public class AboutLocalFragment_ViewBinding implements Unbinder {
    private AboutLocalFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was attached to.
     */
    private View view2131755477;

    @UiThread
    public AboutLocalFragment_ViewBinding(final AboutLocalFragment target, View source) {
        this.target = target;

        View view;
        // Found first as a plain View, so one reference can be cast into the field and also given
        // the listener.
        view = Utils.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'onViewClicked'");
        target.textView5 = Utils.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
        view2131755477 = view;
        // The debouncing wrapper forwards each accepted click to doClick, which calls the
        // fragment's no-argument onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.system = Utils.findRequiredViewAsType(source, R.id.system, "field 'system'", TextView.class);
        target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
        target.versions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'versions'", TextView.class);
        target.wifeIp = Utils.findRequiredViewAsType(source, R.id.wife_ip, "field 'wifeIp'", TextView.class);
        target.wiredTxt = Utils.findRequiredViewAsType(source, R.id.wired_txt, "field 'wiredTxt'", TextView.class);
        target.cpuTxt = Utils.findRequiredViewAsType(source, R.id.cpu_txt, "field 'cpuTxt'", TextView.class);
        target.totalRam = Utils.findRequiredViewAsType(source, R.id.total_ram, "field 'totalRam'", TextView.class);
        target.storageSpace = Utils.findRequiredViewAsType(source, R.id.storage_space, "field 'storageSpace'", TextView.class);
        target.wiFiName = Utils.findRequiredViewAsType(source, R.id.wi_fi_name, "field 'wiFiName'", TextView.class);
        target.rfidTxt = Utils.findRequiredViewAsType(source, R.id.rfid_txt, "field 'rfidTxt'", TextView.class);
        target.touchScreen = Utils.findRequiredViewAsType(source, R.id.touch_screen, "field 'touchScreen'", TextView.class);
        target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
        target.liquidCrystal = Utils.findRequiredViewAsType(source, R.id.liquid_crystal, "field 'liquidCrystal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutLocalFragment target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so any later call to unbind hits the check above.
        this.target = null;

        target.textView5 = null;
        target.system = null;
        target.model = null;
        target.versions = null;
        target.wifeIp = null;
        target.wiredTxt = null;
        target.cpuTxt = null;
        target.totalRam = null;
        target.storageSpace = null;
        target.wiFiName = null;
        target.rfidTxt = null;
        target.touchScreen = null;
        target.serialNumber = null;
        target.liquidCrystal = null;

        // Detaching the listener drops the anonymous listener's hold on the fragment, because the
        // listener captured target.
        view2131755477.setOnClickListener(null);
        view2131755477 = null;
    }
}
