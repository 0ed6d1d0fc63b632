package com.zaldelor.cashregister.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Two more date formats used by labels and lists.
 */
public class DateUtils {

    /** Epoch millis as yyyy-MM-dd HH:mm. */
    public static String custFormatDate(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    public static String formatDataTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
