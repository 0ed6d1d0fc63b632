/*
 * Formats epoch millis or Dates into fixed or caller-given patterns, parses text back into Dates,
 * shifts Calendars by a day or a month, and computes an age in whole years. Every method builds a
 * fresh SimpleDateFormat through format, so no formatter is shared between calls or threads, and
 * all results use the device's default time zone. The Calendar helpers return shifted copies and
 * leave their argument unchanged.
 */
package com.zaldelor.cashregister.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing. Times from the server are epoch millis. Chinese locale, so
 * "EEE" gives 周一..周日 and parses back.
 */
public class MyDateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Locale.CHINA fixes the day and month names whatever the device language is, so formatted
     * text parses back with the same pattern.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String formatDataTime(long ms) {
        return format(DATE_TIME).format(new Date(ms));
    }

    public static String formatDataTime(Date date) {
        return format(DATE_TIME).format(date);
    }

    /** Date and time without seconds. */
    public static String formatDataTimes(long ms) {
        return format("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    public static String formatDate(Date date) {
        return format(DATE).format(date);
    }

    public static String formatDate(long ms) {
        return format(DATE).format(new Date(ms));
    }

    /** 0 is a time not set (absent from the server's answer): "". */
    public static String formatDateCustom(long ms, String pattern) {
        return ms == 0 ? "" : format(pattern).format(new Date(ms));
    }

    public static String formatDateCustom(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /** ms is epoch millis as text; empty or non-numeric text gives "". */
    public static String formatDateCustom(String ms, String pattern) {
        // Spaces around the number are trimmed first. "abc" or "" fail parseLong and null fails at
        // trim, and both are caught to give ""; "0" reaches the long overload and also gives "".
        try {
            return formatDateCustom(Long.parseLong(ms.trim()), pattern);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getTime(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * Unlike stringDate, a mismatch reaches the caller as a ParseException.
     */
    public static Date getTime(String text, String pattern) throws ParseException {
        return format(pattern).parse(text);
    }

    /** Parses text, or returns null when it is empty or does not match. */
    public static Date stringDate(String text, String pattern) {
        try {
            return format(pattern).parse(text);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        return format(DATE).format(new Date());
    }

    public static String getDateTime() {
        return format(DATE_TIME).format(new Date());
    }

    public static String getDateTime(String pattern) {
        return format(pattern).format(new Date());
    }

    public static Calendar getAfterDay(Calendar c) {
        return add(c, Calendar.DAY_OF_MONTH, 1);
    }

    public static Calendar getBeforeDay(Calendar c) {
        return add(c, Calendar.DAY_OF_MONTH, -1);
    }

    public static Calendar getAfterMonth(Calendar c) {
        return add(c, Calendar.MONTH, 1);
    }

    public static Calendar getBeforeMouth(Calendar c) {
        return add(c, Calendar.MONTH, -1);
    }

    /**
     * Works on a clone so the caller's Calendar keeps its value. Calendar.add keeps the day valid:
     * day 31 plus one month into a 30-day month lands on day 30, and December plus one month gives
     * January of the next year.
     */
    private static Calendar add(Calendar c, int field, int amount) {
        Calendar result = (Calendar) c.clone();
        result.add(field, amount);
        return result;
    }

    /** Whole years from birthday to today. */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Starts from the plain year difference and takes one off when this year's birthday has
        // not come yet: born on day 20 and checked on day 19 of the same month, a difference of 24
        // becomes 23, while on day 20 itself it stays 24.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
