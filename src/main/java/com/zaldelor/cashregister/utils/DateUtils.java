/*
 * Thin wrappers that pass straight through to MyDateUtils, so the output format is whatever that
 * class produces.
 */
package com.zaldelor.cashregister.utils;

import java.util.Date;

/**
 * Two date formats used by labels and lists, as MyDateUtils gives them.
 */
public class DateUtils {

    /** Epoch millis as yyyy-MM-dd HH:mm. */
    public static String custFormatDate(long ms) {
        return MyDateUtils.formatDataTimes(ms);
    }

    public static String formatDataTime(Date date) {
        return MyDateUtils.formatDataTime(date);
    }
}
