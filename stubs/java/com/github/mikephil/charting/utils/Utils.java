// Stand-in for MPAndroidChart's Utils: dp to pixels with the metrics a chart registers.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        // Before init this throws, while the library returns dp unchanged.
        return dp * metrics.density;
    }
}
