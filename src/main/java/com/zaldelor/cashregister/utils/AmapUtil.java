/*
 * Turns an AMap location result into one line of text: either the error code and error info, or
 * the longitude, latitude, accuracy in metres, region and address.
 */
package com.zaldelor.cashregister.utils;

import com.amap.api.location.AMapLocation;

/**
 * Describes an AMap location fix in one line (for logs).
 */
public class AmapUtil {

    public static String getLocationStr(AMapLocation location) {
        // A missing result yields null rather than text, so any caller that logs it has to accept
        // null.
        if (location == null) {
            return null;
        }
        // Only error code 0 is treated as a fix; any other code produces the failure text with the
        // code and its info.
        if (location.getErrorCode() != 0) {
            return "定位失败 错误码:" + location.getErrorCode() + " " + location.getErrorInfo();
        }
        return "经度:" + location.getLongitude() + " 纬度:" + location.getLatitude()
                + " 精度:" + location.getAccuracy() + "米 " + location.getProvince() + location.getCity()
                + location.getDistrict() + " 地址:" + location.getAddress();
    }
}
