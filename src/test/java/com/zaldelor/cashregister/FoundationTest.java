/*
 * Checks the application's start-up wiring and which server and serial the token request uses. The
 * first test inspects the objects that the reflect application set up at launch. The other two
 * call the token endpoint through sign(), either against the default backend or against a second
 * BackendStandIn whose URL is stored as serverUrl.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.tinker.TinkerApplicationLike;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.beta.tinker.TinkerPatchReflectApplication;
import com.tencent.tinker.lib.tinker.Tinker;
import com.zaldelor.cashregister.application.UKaoApplication;
import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.bean.TokenBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.ui.splash.SplashActivity;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.SpUtils;
import com.zaldelor.cashregister.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import standin.server.BackendStandIn;

public class FoundationTest extends AppTest {

    @Test
    public void applicationStartsWithBuglyAndTinker() {
        // the manifest's application is Bugly's reflect application: it loaded Tinker, created UKaoApplication and
        // made it the application context, whose Beta.installTinker() installed Tinker (no patch: Bugly's cloud)
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TinkerPatchReflectApplication);
        assertTrue(app.getApplicationContext() instanceof UKaoApplication);
        assertSame(app.getApplicationContext(), Utils.getContext());
        assertSame(app.getApplicationContext(), TinkerApplicationLike.getTinkerPatchApplicationLike().getApplication());
        assertTrue(Tinker.isTinkerInstalled());
        assertTrue(TinkerManager.isTinkerManagerInstalled());
        // UKaoApplication.onCreate ran
        assertTrue(Beta.enableHotfix);
        assertTrue(Beta.autoCheckUpgrade);
        assertTrue(Beta.canShowUpgradeActs.contains(SplashActivity.class));
    }

    /**
     * Builds the request parameters from an empty map and blocks on the first response, so the
     * tests read the HTTP code synchronously.
     */
    private static TokenBean sign() {
        return BasePresenter.createApiStores().getToken(Constant.firstParameter(new HashMap<String, String>()))
                .toBlocking().first();
    }

    @Test
    public void officialServerSendsTheStoredSerial() {
        assertTrue(CheckUtils.isOfficialServerUrl());
        // no serial stored yet: the official server refuses this machine
        assertEquals(400, sign().getHttpCode());
    }

    @Test
    public void ownServerTakesPrecedenceAndUsesTheFixedSerial() throws Exception {
        BackendStandIn own = new BackendStandIn();
        // Storing its URL under serverUrl makes it the server in use; the default backend is
        // stopped, so any call still sent there would fail.
        SpUtils.put(Utils.getContext(), "serverUrl", own.start());
        backend.stop();
        try {
            // With its own URL stored, the official-server check turns false and the token request
            // succeeds with a non-empty app secret.
            assertFalse(CheckUtils.isOfficialServerUrl());
            TokenBean token = sign();
            assertEquals(200, token.getHttpCode());
            assertFalse(token.getData().getAppSecret().isEmpty());
        } finally {
            // Restarted in finally, so later tests have the default backend even when an assertion
            // fails.
            own.stop();
            backend.start();
        }
    }
}
