/*
 * Shows a short toast on the main thread with the application context held by Utils, so Utils.init
 * must have run first.
 */
package com.zaldelor.cashregister.utils;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context. Callable from any thread; empty text shows nothing.
 */
public class T {

    public static void show(final String msg) {
        // TextUtils.isEmpty also treats null as empty, so null never reaches Toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
