/*
 * Provides null-safe string and collection checks, converts fen amounts to yuan text, formats
 * discounts, and answers device and server questions from the manufacturer string and the stored
 * settings.
 */
package com.zaldelor.cashregister.utils;

import android.os.Build;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * Null-safe checks and display formatting. Amounts from the server are int fen and are shown
 * as yuan with two decimals.
 */
public class CheckUtils {

    /** SpUtils key of the shop's own server URL; empty means the official server. */
    public static final String SERVER_URL = "serverUrl";

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static String isEmptyString(String s) {
        return s == null ? "" : s;
    }

    /** Fen to yuan text with two decimals: 1250 gives "12.50", null gives "0.00". */
    public static String isEmptyNumber(Integer fen) {
        // valueOf(1250, 2) is 12.50; the scale of 2 keeps two decimals, and -5 gives "-0.05".
        return BigDecimal.valueOf(fen == null ? 0 : fen, 2).toPlainString();
    }

    /** The same for a fen amount held as text; empty or null gives "0.00". */
    public static String isEmptyNumber(String fen) {
        // "1250" becomes 12.50. A value that already has decimals is rounded half up: "12.5"
        // becomes 0.125 and then "0.13". Text that is not a number throws NumberFormatException.
        return isEmpty(fen) ? "0.00" : new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int isEmptyNullNumber(Integer i) {
        return i == null ? 0 : i;
    }

    /** Cuts s to at most len characters; null gives "". */
    public static String isEmptyStringLeng(String s, int len) {
        s = isEmptyString(s);
        // When len is negative, substring throws, because any string is longer than len.
        return s.length() > len ? s.substring(0, len) : s;
    }

    /**
     * discount is a percentage (85 = pay 85%). discountType 1 shows it as 折 ("8.5折"), any
     * other type as a percentage ("85%").
     */
    public static String isDiscount(int discount, int discountType) {
        if (discountType == 1) {
            // 85 becomes 8.5, which gives "8.5折". Trailing zeros are dropped, so 80 gives "8折",
            // and 100 gives "10折" because toPlainString avoids the 1E+1 form.
            return BigDecimal.valueOf(discount, 1).stripTrailingZeros().toPlainString() + "折";
        }
        return discount + "%";
    }

    /** True when no own server URL is stored (SpUtils key "serverUrl"). */
    public static boolean isOfficialServerUrl() {
        // Any non-empty stored value, even a blank one, counts as an own server.
        return isEmpty(SpUtils.get(Utils.getContext(), SERVER_URL, "").toString());
    }

    /** The Sunmi all-in-one POS (woyou printer service, customer display). */
    public static boolean isMIUIDevices() {
        // Matches the manufacturer string in any case.
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Receipts go to the Sunmi built-in printer (woyou service) instead of a USB GP80. */
    public static boolean isPrintMIUIDevices() {
        return isMIUIDevices();
    }
}
