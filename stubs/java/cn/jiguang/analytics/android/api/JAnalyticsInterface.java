// Stand-in for the JiGuang analytics SDK (cn.jiguang.analytics.android.api): records nothing, logs the calls.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";

    /**
     * Only logs; JiGuang's SDK starts its analytics here.
     */
    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }
}
