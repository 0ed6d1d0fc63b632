/*
 * Callback pair for AMap location results: one method receives the AMapLocation, the other an
 * error message string.
 */
package com.zaldelor.cashregister.listener;

import com.amap.api.location.AMapLocation;

public interface OnLocationListener {

    void OnLocationSucceed(AMapLocation aMapLocation);

    void OnLocationFailure(String errorMessage);
}
