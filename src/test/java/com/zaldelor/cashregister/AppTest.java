package com.zaldelor.cashregister;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.ui.HomeFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;
import com.zaldelor.cashregister.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Stack;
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
        // EventBus is a library singleton that outlives the test: the next test gets a fresh one, so the
        // screens of this test no longer receive its events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The card reader stand-in keeps what a test put on it: the next test starts with an empty reader.
        ICReaderApi.removeCard();
        // Robolectric never destroys a test's activities, so BaseActivity's stack (AppManager) would keep
        // every earlier test's screens: a later finishActivity/AppExit would finish them, and they pin memory.
        ((Stack<?>) ReflectionHelpers.getField(AppManager.getAppManager(), "activityStack")).clear();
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

    /** An activated install: the wizard stored the machine's serial and its "first" record. */
    protected static void activate() {
        SearchHistorysDao dao = new SearchHistorysDao(RuntimeEnvironment.getApplication());
        dao.addOrUpdate("{\"serialNum\":\"50063011\",\"actCode\":\"630110\"}");
        dao.addOrUpdate("first");
    }

    /** Logs in through the login screen's account tab and returns the main screen it opens. */
    protected MainActivity login(String account, String password) throws Exception {
        activate();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.account_btn).performClick();
        ((EditText) login.findViewById(R.id.use_name)).setText(account);
        ((EditText) login.findViewById(R.id.pass)).setText(password);
        login.findViewById(R.id.is_login_image).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // the login screen finished itself: end it as Android would (its card tab stops polling)
        controller.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the home tiles open once the worker's menu has arrived
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(home, "menuCodes")).isEmpty());
        return main;
    }

    protected MainActivity login() throws Exception {
        return login("zhangwei", "123456");
    }

    /** Plugs a USB device in (one interface of the given class), with permission granted, as the host would. */
    protected static UsbDevice attachUsb(int vendorId, int productId, int interfaceClass) {
        UsbConfiguration config = new UsbConfiguration(1, "", 0, 0);
        UsbInterface usbInterface = new UsbInterface(0, 0, "", interfaceClass, 0, 0);
        usbInterface.setEndpoints(new UsbEndpoint[0]);
        config.setInterfaces(new UsbInterface[]{usbInterface});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/" + vendorId + "-" + productId, vendorId, productId,
                0, 0, 0, "", "", "1.0", new UsbConfiguration[]{config}, "", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "";
                    }
                });
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE))
                .addOrUpdateUsbDevice(device, true);
        return device;
    }

    protected static UsbDevice attachUsb(int vendorId, int productId) {
        return attachUsb(vendorId, productId, UsbConstants.USB_CLASS_PRINTER);
    }
}
