/*
 * Shows details of one scanned Wi-Fi network and lets the user close the dialog or forget the
 * network: name, signal level text, capability string, frequency in GHz and the current
 * connection's link speed. onCreate takes the ScanResult from the "param1" argument, onCreateView
 * inflates, binds and fills the fields, and onDestroyView releases the binding. The not-save
 * button posts a WifiEvent carrying the scan result before dismissing; the other two buttons only
 * dismiss.
 */
package com.zaldelor.cashregister.dialog;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.eventbus.WifiEvent;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.WifiAdminUtils;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

public class WifiStrongDialogFragment extends BaseDialogFragment {


    @BindView(R.id.txt_signal_strength)
    TextView txtSignalStrength;
    @BindView(R.id.link_speed)
    TextView linkSpeed;
    @BindView(R.id.frequency)
    TextView frequency;
    @BindView(R.id.txt_security_level)
    TextView txtSecurityLevel;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView wifiName;
    @BindView(R.id.finish_btn)
    StateButton finishBtn;
    @BindView(R.id.not_save_btn)
    StateButton notSaveBtn;

    private ScanResult mScanResult;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScanResult = getArguments().getParcelable("param1");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wifi_strong_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        fillData();
        return view;
    }

    private void fillData() {
        // activity is inherited from BaseDialogFragment; WifiManager is obtained through its
        // application context.
        WifiManager mWifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The link speed shown below is read from this connection info rather than from
        // mScanResult.
        WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
        // Without a scan result every field keeps its layout text.
        if(!CheckUtils.isNull(mScanResult)){
            wifiName.setText(mScanResult.SSID);
            // level is the signal strength in dBm, which WifiAdminUtils.singlLevToStr receives to
            // produce the displayed text.
            txtSignalStrength.setText(WifiAdminUtils.singlLevToStr(mScanResult.level));
            txtSecurityLevel.setText(mScanResult.capabilities);
            // ScanResult.frequency is in MHz
            frequency.setText(mScanResult.frequency / 1000f + "GHz");
            // WifiInfo.getLinkSpeed reports megabits per second, matching the appended unit.
            linkSpeed.setText(mWifiInfo.getLinkSpeed() + "Mbps");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder before the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.finish_btn,R.id.not_save_btn,R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.finish_btn:
                dismiss();
                break;
            case R.id.not_save_btn:
                // Listeners of WifiEvent receive notSave together with this scan result; without a
                // result nothing is posted, but the dialog still closes.
                if(!CheckUtils.isNull(mScanResult)){
                    WifiEvent.postHasData(WifiEvent.Message.notSave,mScanResult);
                }
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
            default:
                break;
        }
    }


}
