/*
 * Wraps the system WifiManager for scanning, checking the current connection, building a
 * WifiConfiguration from an SSID, a password and a cipher type, joining that network and
 * forgetting it. Joining uses createWifiInfo to build the configuration and addNetwork to register
 * and connect it. isConnect and getConnNetId read the live connection state, and disConnectionWifi
 * acts on a network id such as the one getConnNetId returns.
 */
package com.zaldelor.cashregister.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi scanning and joining for the network pages. Cipher types of createWifiInfo:
 * 0 open, 1 WEP, 2 WPA, 3 WPA2/WPA-PSK.
 */
public class WifiAdminUtils {

    private final WifiManager mWifiManager;

    public WifiAdminUtils(Context context) {
        // Looked up through the application context, so this object keeps no Activity.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getWifiManager() {
        return mWifiManager;
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    /** Whether scanResult is the network the device is connected to. */
    public boolean isConnect(ScanResult scanResult) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        // WifiInfo.getSSID returns the name in double quotes while ScanResult.SSID is bare, so
        // quotes are added before comparing; a network id of -1 means there is no current network.
        return info != null && info.getNetworkId() != -1 && ("\"" + scanResult.SSID + "\"").equals(info.getSSID());
    }

    public boolean checkIsCurrentWifiHasPassword(String capabilities) {
        // Any security token in the capabilities string counts: "[WPA2-PSK-CCMP][ESS]" gives true,
        // "[ESS]" alone gives false.
        return capabilities != null && (capabilities.contains("WPA") || capabilities.contains("WEP")
                || capabilities.contains("PSK") || capabilities.contains("EAP") || capabilities.contains("SAE"));
    }

    public WifiConfiguration createWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // The quotes mark the SSID, and below the WEP key and the pre-shared key, as plain text
        // rather than hex.
        config.SSID = "\"" + ssid + "\"";
        if (type == 0) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 1) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            // Types 2 and 3, and any other value, all end here and use WPA_PSK with the password
            // as the passphrase.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /** Adds the network and connects to it. Called off the main thread. */
    public void addNetwork(WifiConfiguration config) {
        int netId = mWifiManager.addNetwork(config);
        // true disables the other saved networks, so the device connects to this one.
        mWifiManager.enableNetwork(netId, true);
    }

    public int getConnNetId() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    /** Forgets the network and disconnects ("不保存"). */
    public void disConnectionWifi(int netId) {
        // The network is disabled, then its saved configuration is removed, then the device
        // disconnects, so it leaves this network without rejoining it.
        mWifiManager.disableNetwork(netId);
        mWifiManager.removeNetwork(netId);
        mWifiManager.disconnect();
    }

    /** Signal strength in dBm as text. */
    public static String singlLevToStr(int level) {
        // Each band includes its upper limit: -55 and above gets the first text, -60 the second,
        // -80 the third, and anything below -85 the last.
        if (level >= -55) {
            return "强";
        } else if (level >= -70) {
            return "较强";
        } else if (level >= -85) {
            return "一般";
        }
        return "弱";
    }
}
