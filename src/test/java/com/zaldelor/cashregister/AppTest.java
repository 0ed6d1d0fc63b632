/*
 * Base class for the app's Robolectric tests. Before each test it starts a BackendStandIn and
 * points BasePresenter's server property at the URL that start returns; after each test it stops
 * the backend and resets the static state that would otherwise leak into the next test. The
 * helpers drive the UI the way a user would and then run the main looper, because the backend's
 * answers and ButterKnife's click debounce both arrive there as messages. login goes through
 * activate, the login screen and the home menu, and most tests start from the MainActivity it
 * returns.
 */
package com.zaldelor.cashregister;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.ui.HomeFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Callable;

import standin.server.BackendStandIn;
import standin.server.State;
import woyou.aidlservice.jiuiv5.WoyouPrinterService;

/** Shared test setup: the backend stand-in, the server setting pointing at it, main-looper and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Read once when the class loads, before any test changes it, so stopBackend can restore the
     * value that sunmiTerminal overwrites.
     */
    private static final String MANUFACTURER = Build.MANUFACTURER;

    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn();
        // The URL returned by start is published as a system property under
        // BasePresenter.SERVER_URL_PROPERTY before any activity is built.
        System.setProperty(BasePresenter.SERVER_URL_PROPERTY, backend.start());
    }

    @After
    public void stopBackend() {
        // ButterKnife's click debounce is reset by a message on the main looper: run it before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // The backend is stopped only after the looper has idled, so messages still in the queue
        // run first.
        backend.stop();
        System.clearProperty(BasePresenter.SERVER_URL_PROPERTY);
        // singletons that outlive the test: EventBus, the card reader, BaseActivity's stack (Robolectric never
        // destroys a test's activities), the Sunmi terminal
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ICReaderApi.removeCard();
        ((Stack<?>) ReflectionHelpers.getField(AppManager.getAppManager(), "activityStack")).clear();
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", MANUFACTURER);
        // MainActivity holds the printer binding in a static field, so it is cleared here.
        ReflectionHelpers.setStaticField(MainActivity.class, "woyouService", null);
    }

    /** The stand-in's state. */
    protected State state() {
        // The backend keeps its data in a private field named state; tests read and change that
        // field directly.
        return ReflectionHelpers.getField(backend, "state");
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds of wall-clock time. The condition is checked after every
        // idle, so even a condition that is already true runs the queued main-looper work once
        // before returning.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // The 20 ms sleep gives work on other threads time to post to the main looper before
            // the next idle.
            Thread.sleep(20);
        }
    }

    /**
     * The activation record, stored by the test itself (the stand-in grants no activation): the machine's
     * serial, with no activation code.
     */
    protected static void storeActivationRecord() {
        // Written through SearchHistorysDao into the app's own store, as though the app had saved
        // it.
        new SearchHistorysDao(RuntimeEnvironment.getApplication()).addOrUpdate("{\"serialNum\":\"50063011\"}");
    }

    /** An activated install: the activation record and the wizard's "first" record. */
    protected static void activate() {
        storeActivationRecord();
        // login calls this before it opens the login screen.
        new SearchHistorysDao(RuntimeEnvironment.getApplication()).addOrUpdate("first");
    }

    /** Logs in through the login screen's account tab and returns the main screen it opens. */
    protected MainActivity login(String account, String password) throws Exception {
        activate();
        // setup takes the login screen through create, start and resume, so its views exist.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        typeLogin(login, account, password);
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity then takes
        // it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // the login screen finished itself: end it as Android would (its card tab stops polling)
        controller.pause().stop().destroy();
        // The main screen is built from the same intent the login screen started, so it receives
        // the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the home tiles open once the worker's menu has arrived
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // menuCodes is a private list in HomeFragment that fills when the worker's menu arrives;
        // before that, tapping a tile opens nothing.
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(home, "menuCodes")).isEmpty());
        return main;
    }

    protected MainActivity login() throws Exception {
        // The default account that most tests log in with.
        return login("zhangwei", "123456");
    }

    /** The login screen's account tab: types account and password and taps login. */
    protected static void typeLogin(LoginActivity login, String account, String password) {
        // The account tab is selected first, so the account fields are the ones that get filled.
        login.findViewById(R.id.account_btn).performClick();
        ((EditText) login.findViewById(R.id.use_name)).setText(account);
        ((EditText) login.findViewById(R.id.pass)).setText(password);
        login.findViewById(R.id.is_login_image).performClick();
    }

    /** Makes this a Sunmi terminal whose built-in printer service binds (undone after the test). */
    protected static void sunmiTerminal() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "SUNMI");
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        // Maps the printer service's bind intent to a component and to the binder of a
        // WoyouPrinterService set up here, so bindService with that intent connects to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", WoyouPrinterService.class.getName()),
                Robolectric.setupService(WoyouPrinterService.class).onBind(intent));
    }

    /** Clicks, then idles so that the next click passes ButterKnife's debounce. */
    protected static void click(View view) throws Exception {
        view.performClick();
        // A condition that is always true makes waitFor idle the main looper once and then return.
        waitFor(() -> true);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types into the box and presses its action key (as a scanner does). */
    protected static void enter(View root, int id, String text) throws Exception {
        type(root, id, text);
        ((EditText) root.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> true);
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The list laid out, so that its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // Rows exist only after a layout pass; with an exact 1000 by 5000 pixel size, rows that
        // would fall below 5000 pixels are not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    protected static RecyclerView rows(View root, int listId) {
        return laidOut(root.findViewById(listId));
    }

    protected static void clickRow(View root, int listId, int position) throws Exception {
        // findViewHolderForAdapterPosition finds only rows created by the layout pass in rows.
        click(rows(root, listId).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Lets timed work (label chains, the reader's polling) run on the main looper's clock until done. */
    protected static void ticking(Callable<Boolean> done) throws Exception {
        waitFor(() -> {
            // Each round advances the main looper's clock by 500 ms and runs the delayed messages
            // due by then; waitFor's ten-second wall-clock limit still applies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return done.call();
        });
    }

    /** Everything a printer's stand-in was sent, one call per line. */
    protected static String printed(String tag) {
        StringBuilder out = new StringBuilder();
        // ShadowLog keeps every log call; each message for the tag becomes one line of the result.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Fragments are looked up by their class name used as a tag; a fragment added under any
        // other tag is not found, and the result is null.
        return (T) fm.findFragmentByTag(type.getName());
    }

    /** The dialog of this type shown over the host, once it is there. */
    protected static <T extends Fragment> T dialog(Fragment host, Class<T> type) throws Exception {
        // Dialog fragments are looked for among the host's child fragments.
        waitFor(() -> find(host.getChildFragmentManager(), type) != null);
        return find(host.getChildFragmentManager(), type);
    }

    /** The fragment on top of the main screen's stack. */
    protected static Fragment top(MainActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        // The top back-stack entry's name is used as a fragment tag, so this relies on entries
        // being named after their fragment's tag; with an empty back stack the index is -1.
        return fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
    }

    /** Home's tile i. */
    protected static View tile(MainActivity main, int i) {
        return ((ViewGroup) main.findViewById(R.id.home_grid)).getChildAt(i);
    }

    /** Taps Home's tile (again until it opens) and returns the screen it opens. */
    protected static <T extends Fragment> T openTile(MainActivity main, int i, Class<T> screen) throws Exception {
        waitFor(() -> {
            // The tile is tapped on every round, because a tap before the menu has arrived opens
            // nothing.
            tile(main, i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return find(main.getSupportFragmentManager(), screen) != null;
        });
        return find(main.getSupportFragmentManager(), screen);
    }

    /** Home's 入库 tile, the order searched. */
    protected static StorageFragment stockIn(MainActivity main, String orderNo) throws Exception {
        StorageFragment storage = openTile(main, 8, StorageFragment.class);
        type(storage.getView(), R.id.fragment_stockin_search_edit, orderNo);
        click(storage.getView().findViewById(R.id.fragment_stockin_search_btn));
        // Done once the screen shows the number of the order that was searched.
        waitFor(() -> orderNo.equals(text(storage.getView(), R.id.orderNo)));
        return storage;
    }

    /** Plugs a USB device in (one interface of the given class), with permission granted, as the host would. */
    protected static UsbDevice attachUsb(int vendorId, int productId, int interfaceClass) {
        UsbConfiguration config = new UsbConfiguration(1, "", 0, 0);
        UsbInterface usbInterface = new UsbInterface(0, 0, "", interfaceClass, 0, 0);
        usbInterface.setEndpoints(new UsbEndpoint[0]);
        config.setInterfaces(new UsbInterface[]{usbInterface});
        // The vendor and product ids are built into the device name, so each device gets its own
        // name.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/" + vendorId + "-" + productId, vendorId, productId,
                0, 0, 0, "", "", "1.0", new UsbConfiguration[]{config}, "", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        // Returns an empty serial to every caller.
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
