/*
 * Keeps one application-wide Context in a static field for code that has no context of its own;
 * getContext returns null until init has run.
 */
package com.zaldelor.cashregister.utils;

import android.content.Context;

/**
 * Holds the application context, set once from UKaoApplication.onCreate.
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // Storing the application context rather than the argument means an Activity passed here
        // is not held.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
