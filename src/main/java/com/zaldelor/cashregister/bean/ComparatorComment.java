/*
 * Orders Wi-Fi scan results by signal level, strongest first: a level of -40 sorts before -70.
 */
package com.zaldelor.cashregister.bean;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class ComparatorComment implements Comparator<ScanResult> {
    @Override
    public int compare(ScanResult scanResult1, ScanResult scanResult2) {
        return scanResult1.level > scanResult2.level?-1 :scanResult1.level < scanResult2.level ? 1 : 0;
    }
}
