/*
 * Application entry point that prepares multidex and the Bugly hot-fix hook while the base context
 * attaches, then initializes utilities, analytics and Bugly upgrade handling at creation. All Beta
 * flags are assigned before Bugly.init so they are in place when it starts.
 */
package com.zaldelor.cashregister.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.ui.splash.SplashActivity;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.Utils;

public class UKaoApplication extends Application {

    @Override
    protected void attachBaseContext(Context context) {
        // Multidex is installed before Tinker, so classes from secondary dex files can be loaded
        // afterwards.
        super.attachBaseContext(context);
        MultiDex.install(this);
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Analytics debug output is switched off immediately after init.
        JAnalyticsInterface.init(this);
        JAnalyticsInterface.setDebugMode(false);
        checkUpdates();
    }

    /**
     * Patches are downloaded and applied automatically, and the user is prompted to restart.
     * Automatic upgrade checks and upgrade prompts in the listed activities are enabled only on
     * non-MIUI devices.
     */
    private void checkUpdates() {
        /***** Beta高级设置 *****/
        // 开启热更新
        Beta.enableHotfix = true;

        // 设置是否自动下载补丁
        Beta.canAutoDownloadPatch = true;

        // 设置是否提示用户重启
        Beta.canNotifyUserRestart = true;

        // 设置是否自动合成补丁
        Beta.canAutoPatch = true;

        // 设置是否自动检查更新
        Beta.autoCheckUpgrade = !CheckUtils.isMIUIDevices();

        // 延迟初始化，100ms
        Beta.initDelay = 100;

        if (!CheckUtils.isMIUIDevices()) {
            Beta.canShowUpgradeActs.add(SplashActivity.class);
            Beta.canShowUpgradeActs.add(MainActivity.class);
            Beta.canShowUpgradeActs.add(LoginActivity.class);
        }

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }


}
