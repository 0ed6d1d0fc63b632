/*
 * Decides at launch whether to skip the splash flow. If CheckUtils.isOfficialServerUrl is false,
 * or the local record store holds more than one entry, it starts LoginActivity and finishes.
 * Otherwise it shows the splash layout with SplashFragment as the root fragment. Back presses only
 * pop fragments while more than one is stacked.
 */
package com.zaldelor.cashregister.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseActivity;
import com.zaldelor.cashregister.bean.SearchHistorysBean;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    private SearchHistorysDao dao;
    private ArrayList<SearchHistorysBean> historywordsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!CheckUtils.isOfficialServerUrl()) { // 已设置服务器直接进入
            finish();
            Intent mIntent = new Intent(this, LoginActivity.class);
            startActivity(mIntent);
            finish();
            return;
        }
        dao = new SearchHistorysDao(this);
        this.historywordsList = dao.findAll();
        // 如果已激活 直接进入
        if (historywordsList.size() > 1) {
            finish();
            Intent mIntent = new Intent(this, LoginActivity.class);
            startActivity(mIntent);
            return;
        }

        // Reached only when both shortcut checks fail, so the layout and bindings are never set up
        // on the redirect paths.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        loadRootFragment(R.id.view_pager, SplashFragment.newInstance("", ""));
    }

    @Override
    public void onBackPressedSupport() {
        // Without a call to super, a back press on the root fragment alone does nothing: the
        // activity neither pops nor finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        }
    }
}
