/*
 * Keeps the Wi-Fi settings page in step with the system. While the page is visible, a broadcast
 * receiver listens for Wi-Fi, scan and connectivity changes and calls refresh, which rebuilds the
 * switch, the connected row and the sorted list from WifiManager. Tapping a network goes through
 * isConnect, which opens a details dialog for the connected one, joins an open one directly, or
 * asks for a password first; joins run on a background thread. Forgetting the current network
 * arrives as a WifiEvent, after which the connection is dropped and the page redrawn.
 */
package com.zaldelor.cashregister.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.WifiTableAdapter;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.ComparatorComment;
import com.zaldelor.cashregister.dialog.WifiPassDialogFragment;
import com.zaldelor.cashregister.dialog.WifiStrongDialogFragment;
import com.zaldelor.cashregister.eventbus.WifiEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ThreadUtils;
import com.zaldelor.cashregister.utils.WifiAdminUtils;
import com.zaldelor.cashregister.widget.SwitchButton;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi settings tab: the on/off switch, the connected network in its own row and the other
 * scanned networks below. Joining and forgetting work as in SplashWifiFragment.
 */
public class WifiListFragment extends BaseFragment {

    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wifi_recycler_view)
    LinearLayout wifiRecyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.link_wif_layout)
    RelativeLayout linkWifLayout;
    @BindView(R.id.load_wife_txt)
    TextView loadWifeTxt;
    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.txt_wifi_name)
    TextView txtWifiName;
    @BindView(R.id.img_wifi_level_ico)
    ImageView imgWifiLevelIco;
    Unbinder unbinder;

    /**
     * Created in initView and used for every WifiManager call; refresh and the click handlers need
     * it set.
     */
    private WifiAdminUtils mWifiAdmin;
    private WifiTableAdapter mWifiTableAdapter;
    /**
     * Non-null only between onSupportVisible and onSupportInvisible, which is how
     * onSupportInvisible knows whether to unregister.
     */
    private WifiReceiver mReceiver;
    /** The scan result of the connected network, shown in link_wif_layout; null when none. */
    private ScanResult mConnected;

    public static WifiListFragment newInstance(String param1, String param2) {
        WifiListFragment fragment = new WifiListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WifiListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        mWifiAdmin = new WifiAdminUtils(_mActivity);
        initLinearRecyclerView(recyclerView);
        mWifiTableAdapter = new WifiTableAdapter(_mActivity, new ArrayList<ScanResult>(), false);
        mWifiTableAdapter.setOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The adapter passes the tapped item as Object; its list holds only the
                // ScanResults set by refresh.
                isConnect((ScanResult) o);
            }
        });
        recyclerView.setAdapter(mWifiTableAdapter);
        // taps on the switch go to switch_layout
        switchBtn.setClickable(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A fresh receiver is registered on each show and unregistered on each hide, so broadcasts
        // redraw the page only while it is on screen.
        mReceiver = new WifiReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        _mActivity.registerReceiver(mReceiver, filter);
        // The scan runs asynchronously: refresh draws the cached results now, and
        // SCAN_RESULTS_AVAILABLE_ACTION calls refresh again when new results arrive.
        mWifiAdmin.startScan();
        refresh();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // unregisterReceiver throws if the receiver is not registered, so the null check guards a
        // hide that has no matching show.
        if (mReceiver != null) {
            _mActivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every registered action leads to the same full redraw; the intent's contents are not
            // read.
            refresh();
        }
    }

    /** Redraws the switch, the connected row and the list from WifiManager. */
    private void refresh() {
        WifiManager wifiManager = mWifiAdmin.getWifiManager();
        boolean enabled = wifiManager.isWifiEnabled();
        switchBtn.setChecked(enabled);
        // Reset before the loop so that a network dropped since the last refresh leaves the
        // connected row hidden.
        mConnected = null;
        List<ScanResult> others = new ArrayList<>();
        // With Wi-Fi off the loop is skipped: mConnected stays null and others stays empty, so
        // only the off message shows.
        if (enabled && wifiManager.getScanResults() != null) {
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                // If more than one result matches, the last one in the scan list becomes
                // mConnected.
                if (mWifiAdmin.isConnect(scanResult)) {
                    mConnected = scanResult;
                } else {
                    others.add(scanResult);
                }
            }
        }
        Collections.sort(others, new ComparatorComment());
        mWifiTableAdapter.setDatas(others);
        linkWifLayout.setVisibility(mConnected == null ? View.GONE : View.VISIBLE);
        if (mConnected != null) {
            txtWifiName.setText(mConnected.SSID + "  " + WifiAdminUtils.singlLevToStr(mConnected.level));
        }
        line.setVisibility(enabled ? View.VISIBLE : View.GONE);
        wifiRecyclerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The status text shows unless Wi-Fi is on and at least one other network is found. For
        // example, on with none found reads 正在搜索Wi-Fi…, off reads Wi-Fi已关闭, and on with three
        // other networks hides the text.
        loadWifeTxt.setVisibility(enabled && !others.isEmpty() ? View.GONE : View.VISIBLE);
        loadWifeTxt.setText(enabled ? "正在搜索Wi-Fi…" : "Wi-Fi已关闭");
    }

    /**
     * Chooses by state. The connected network opens WifiStrongDialogFragment with the result as
     * param1. A network whose capabilities need no password is joined at once with an empty
     * password and type 0. Any other network opens WifiPassDialogFragment.
     */
    private void isConnect(final ScanResult scanResult) {
        if (mWifiAdmin.isConnect(scanResult)) {
            WifiStrongDialogFragment mWifiStrongDialogFragment = new WifiStrongDialogFragment();
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("param1", scanResult);
            mWifiStrongDialogFragment.setArguments(mBundle);
            mWifiStrongDialogFragment.show(getChildFragmentManager(), WifiStrongDialogFragment.class.getName());
        } else if (!mWifiAdmin.checkIsCurrentWifiHasPassword(scanResult.capabilities)) {
            // Joining runs off the main thread; the page reflects the join only when the network
            // broadcast arrives.
            ThreadUtils.runOnBackgroundThread(() -> mWifiAdmin.addNetwork(mWifiAdmin.createWifiInfo(scanResult.SSID, "", 0)));
        } else {
            WifiPassDialogFragment mWifiPassDialogFragment = new WifiPassDialogFragment();
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("param1", scanResult);
            mWifiPassDialogFragment.setArguments(mBundle);
            mWifiPassDialogFragment.setOnSureClickListener(message -> {
                // The dialog reports its input as a Map: param1 is the SSID, param2 the password,
                // and param3 the security type as an Integer, unboxed by the cast.
                Map mMap = (Map) message;
                final String ssid = (String) mMap.get("param1");
                final String wifiPass = (String) mMap.get("param2");
                final int type = (int) mMap.get("param3");
                ThreadUtils.runOnBackgroundThread(() -> mWifiAdmin.addNetwork(mWifiAdmin.createWifiInfo(ssid, wifiPass, type)));
            });
            mWifiPassDialogFragment.show(getChildFragmentManager(), WifiPassDialogFragment.class.getName());
        }
    }

    @OnClick({R.id.link_wif_layout, R.id.switch_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_wif_layout:
                // The row is hidden when mConnected is null, but refresh can clear it between the
                // draw and the tap, so it is checked again.
                if (!CheckUtils.isNull(mConnected)) {
                    isConnect(mConnected);
                }
                break;
            case R.id.switch_layout:
                WifiManager wifiManager = mWifiAdmin.getWifiManager();
                // Enabling or disabling completes later, so the refresh here may still show the
                // old state; the WIFI_STATE_CHANGED broadcast redraws the page once the change
                // finishes.
                wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
                refresh();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(WifiEvent event) {
        switch (event.getMessage()) {
            case notSave: // 取消网络成功
                // Drops the connection to the current network id before redrawing, so the
                // connected row disappears; other messages are ignored.
                mWifiAdmin.disConnectionWifi(mWifiAdmin.getConnNetId());
                refresh();
                break;
        }
    }
}
