/*
 * Hosts the Wi-Fi setup screen outside the splash flow by reusing the splash layout and loading
 * SplashWifiFragment into its view_pager container.
 */
package com.zaldelor.cashregister.ui.login;

import android.os.Bundle;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseActivity;
import com.zaldelor.cashregister.ui.splash.SplashWifiFragment;

/**
 * Wi-Fi setup opened from the login screen: the wizard's Wi-Fi list with its back button, which
 * finishes this activity (SplashWifiFragment → AppManager.finishActivity(WifiActivity.class)).
 */
public class WifiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // initView is called only after setContentView, since it needs view_pager to exist.
        initView();
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.view_pager, SplashWifiFragment.newInstance(true, ""));
    }
}
