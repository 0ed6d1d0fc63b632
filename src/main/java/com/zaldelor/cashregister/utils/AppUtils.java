/*
 * Gathers app and device facts as display strings: the version from the package info, the IPv4
 * address of the Wi-Fi and wired interfaces, total RAM, internal storage size and the Wi-Fi
 * network name. Each method works on its own; failures give "", 0 or null instead of throwing,
 * except where noted.
 */
package com.zaldelor.cashregister.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Facts about the app and the device for the settings pages.
 */
public class AppUtils {

    /**
     * Looks up this app's own package; null only when the package manager does not know the name.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Both a missing package and a missing versionName give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** IPv4 address of the Wi-Fi connection, or "" when not connected. */
    public static String getWirelseeIp() {
        // Uses Utils.getContext, not a caller's context; getIpAddress returns 0 when there is no
        // address.
        int ip = wifiManager(Utils.getContext()).getConnectionInfo().getIpAddress();
        return ip == 0 ? "" : (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    /** IPv4 address of the wired (eth*) interface, or "". */
    public static String getLocalIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only interfaces whose names start with "eth" are checked, so Wi-Fi and mobile
                // addresses are never returned here.
                if (!nif.getName().startsWith("eth")) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address; IPv6 addresses are skipped.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Total RAM from /proc/meminfo, formatted (e.g. "2.00 GB"); null when unreadable. */
    public static String getTotalRam() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            // The first line of /proc/meminfo is the total in kB; stripping every non-digit turns
            // "MemTotal: 3915872 kB" into 3915872, which is multiplied by 1024 to get bytes.
            long kb = Long.parseLong(line.replaceAll("\\D+", ""));
            return Formatter.formatFileSize(Utils.getContext(), kb * 1024);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    /** Total size of the internal data partition, formatted. */
    public static String getInternalMemorySize(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size gives the partition size in bytes.
        return Formatter.formatFileSize(context, statFs.getBlockCountLong() * statFs.getBlockSizeLong());
    }

    /** SSID of the current Wi-Fi network without quotes, or null when not connected. */
    public static String getWIfiName(Context context) {
        WifiInfo info = wifiManager(context).getConnectionInfo();
        // A network id of -1 means Wi-Fi is not associated with any network, so null is returned.
        if (info == null || info.getSSID() == null || info.getNetworkId() == -1) {
            return null;
        }
        // The SSID is reported in double quotes, which are removed here.
        return info.getSSID().replace("\"", "");
    }
}
