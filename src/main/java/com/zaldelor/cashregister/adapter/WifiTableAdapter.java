/*
 * Binds each scanned Wi-Fi network to one item_wifi_table row, showing its SSID, a signal text
 * built from the raw level, an optional connected mark and a lock icon. One WifiAdminUtils, made
 * from the adapter's context, answers the connected and password checks for every row.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.utils.WifiAdminUtils;

import java.util.List;

/**
 * Scanned Wi-Fi networks: SSID, signal text and a lock for secured networks. With showConnected
 * (the splash page, which has no separate "current network" row) the connected network is marked.
 */
public class WifiTableAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<ScanResult> {
    private final WifiAdminUtils mWifiAdmin;
    private final boolean mShowConnected;

    public WifiTableAdapter(Context context, List<ScanResult> datas, boolean showConnected) {
        super(context, datas, R.layout.item_wifi_table);
        mShowConnected = showConnected;
        mWifiAdmin = new WifiAdminUtils(context);
    }

    @Override
    public void convert(ViewHolder holder, ScanResult scanResult) {
        holder.setText(R.id.wifi_name, scanResult.SSID);
        holder.setText(R.id.wifi_level, WifiAdminUtils.singlLevToStr(scanResult.level));
        // The connected mark needs both the constructor flag and a match from isConnect; with the
        // flag false the mark is GONE on every row, whichever network is connected.
        holder.getView(R.id.wifi_connected).setVisibility(
                mShowConnected && mWifiAdmin.isConnect(scanResult) ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the lock's space in the row even for open networks, unlike the GONE used
        // for the connected mark.
        holder.getView(R.id.wifi_lock).setVisibility(
                mWifiAdmin.checkIsCurrentWifiHasPassword(scanResult.capabilities) ? View.VISIBLE : View.INVISIBLE);
    }
}
