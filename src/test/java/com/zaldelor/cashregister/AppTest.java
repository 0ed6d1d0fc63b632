package com.zaldelor.cashregister;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaldelor.cashregister.base.BasePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.server.BackendStandIn;

/** Shared test setup: the backend stand-in, the server setting pointing at it, and main-looper helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn();
        System.setProperty(BasePresenter.SERVER_URL_PROPERTY, backend.start());
    }

    @After
    public void stopBackend() {
        // ButterKnife's click debounce is reset by a message on the main looper: run it before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty(BasePresenter.SERVER_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(20);
        }
    }
}
