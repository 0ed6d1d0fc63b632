/*
 * Sends work either to the main looper or to one cached thread pool that all callers share.
 */
package com.zaldelor.cashregister.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (at once when already there) or on a shared background pool.
 */
public class ThreadUtils {

    /**
     * A cached pool reuses idle threads and starts new ones when all are busy, with no upper
     * bound.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs inline, before this method returns; from any other
        // thread it is posted and runs later, in queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
