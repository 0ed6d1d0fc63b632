package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.ui.splash.SplashActivity;
import com.zaldelor.cashregister.ui.splash.SplashFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void freshInstallShowsTheSetupWizard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.view_pager) instanceof SplashFragment);
    }

    @Test
    public void activatedInstallOpensLogin() {
        SearchHistorysDao dao = new SearchHistorysDao(RuntimeEnvironment.getApplication());
        dao.addOrUpdate("{\"serialNum\":\"60012345\",\"actCode\":\"836251\"}");
        dao.addOrUpdate("first");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
