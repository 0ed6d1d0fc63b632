/*
 * Keeps the window full screen. On API 11 and above it hides the navigation bar once, then
 * reapplies the full-screen flags on every system UI visibility change, so the bars hide again
 * after the user reveals them.
 */
package com.zaldelor.cashregister.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 *    desc   : 应用顶部、底部任务栏显示隐藏，
 */
public class SystemUIUtils {

    public static void setStickFullScreen(final Window view) {
        if (Build.VERSION.SDK_INT >= 11) {
            view.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            view.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                int uiOptions = 0;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                // API 19 and up get sticky immersive mode; older versions only dim the bars with
                // low profile.
                if (Build.VERSION.SDK_INT >= 19) {
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    view.getDecorView().setSystemUiVisibility(uiOptions);
                }
            });
        }
    }

}
