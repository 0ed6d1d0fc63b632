/*
 * Writes info-level log lines under one fixed tag; a null message is logged as the text "null"
 * rather than being passed on as null.
 */
package com.zaldelor.cashregister.utils;

import android.util.Log;

/**
 * Debug log with one tag.
 */
public class L {

    private static final String TAG = "cashregister";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
