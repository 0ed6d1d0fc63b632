/*
 * Keeps one process-wide stack of activities. Callers add an activity when it opens and remove it
 * through finishActivity, which also finishes it. Activities can be closed by class, and AppExit
 * finishes every tracked activity before killing the process.
 */
package com.zaldelor.cashregister.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities (BaseActivity adds and removes them), used to close one by class
 * or all of them when the app exits.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    /**
     * Single shared stack; it is reached only through the singleton.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** Removes the activity from the stack and finishes it if it is still running. */
    public void finishActivity(Activity activity) {
        // remove returns false for an activity that is not tracked, so such an activity is left
        // running.
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries; looping over the stack
        // itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    private void finishAllActivity() {
        // Each pass removes the top activity through finishActivity, finishing it if it is still
        // running.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }

    /** Finishes every activity and ends the process. */
    public void AppExit(Context context) {
        finishAllActivity();
        // The process is killed only after every tracked activity has been asked to finish.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
