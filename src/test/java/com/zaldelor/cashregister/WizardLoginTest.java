/*
 * Drives the setup wizard, the login screen and the Wi-Fi screen under Robolectric by clicking
 * their views. WifiManager's shadow supplies scan results and records the networks the app adds
 * and enables, while broadcasts play the host's Wi-Fi events. scanned and joinWifi are shared
 * steps; joinWifi walks from the welcome page to a connected secured network and must come before
 * any click on next_step, which starts disabled. State saved through SaveParamets and
 * SearchHistorysDao carries over between the activities built within one test, so a later launch
 * sees what an earlier step stored, and restart depends on that to find a live session.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.dialog.WifiPassDialogFragment;
import com.zaldelor.cashregister.dialog.WifiStrongDialogFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.ui.login.WifiActivity;
import com.zaldelor.cashregister.ui.splash.ClauseFragment;
import com.zaldelor.cashregister.ui.splash.NetworkTabFragment;
import com.zaldelor.cashregister.ui.splash.SerialumberFragment;
import com.zaldelor.cashregister.ui.splash.SplashActivity;
import com.zaldelor.cashregister.ui.splash.SplashWifiFragment;
import com.zaldelor.cashregister.usbrfidreader.ICReaderApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/** The setup wizard, Wi-Fi, and logging in and out of a session. */
public class WizardLoginTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow is what the screens see: scan results set here reach their lists, and networks
     * they add or enable can be read back by id.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /** The host's Wi-Fi sees two networks; the page lists them, strongest first. */
    private RecyclerView scanned(SplashWifiFragment page) throws Exception {
        // Guest is open ([ESS] only) at -80 dBm and ShopWifi uses WPA2 at -50 dBm. Guest is given
        // first, so ShopWifi landing on top shows that the page sorts the list itself.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Guest", "02:00:00:00:00:02", "[ESS]", -80, 2412),
                ShadowScanResult.newInstance("ShopWifi", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2437)));
        // The page is told of new results by this broadcast and fills its list later, so the row
        // count is awaited rather than read at once.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        // -50 dBm is stronger than -80 dBm, so ShopWifi is row 0 and Guest is row 1, the indexes
        // the callers click.
        assertEquals("ShopWifi", ((TextView) list.getChildAt(0).findViewById(R.id.wifi_name)).getText().toString());
        return list;
    }

    /** Welcome → the Wi-Fi page: joins the secured network with its password; 下一步 is enabled once connected. */
    private SplashWifiFragment joinWifi(SplashActivity splash) throws Exception {
        FragmentManager fm = splash.getSupportFragmentManager();
        // The welcome page is the view pager's current fragment. Its start button brings up the
        // network tab, which holds the Wi-Fi page as a child fragment.
        click(fm.findFragmentById(R.id.view_pager).getView().findViewById(R.id.start_btn));
        NetworkTabFragment tab = find(fm, NetworkTabFragment.class);
        SplashWifiFragment page = find(tab.getChildFragmentManager(), SplashWifiFragment.class);
        TextView next = page.getView().findViewById(R.id.next_step);
        assertFalse("next step needs a connection", next.isEnabled());

        // Row 0 is ShopWifi, which is secured, so a password dialog opens instead of an immediate
        // join.
        click(scanned(page).getChildAt(0));
        WifiPassDialogFragment pass = find(page.getChildFragmentManager(), WifiPassDialogFragment.class);
        ((EditText) pass.getView().findViewById(R.id.edit_name_et)).setText("shop-pass-1");
        click(pass.getView().findViewById(R.id.edit_name_submit));
        // The join follows the dialog's submit without blocking, so the test waits until the
        // shadow records an enabled network and then reads its id.
        waitFor(() -> shadowOf(wifi).getLastEnabledNetwork() != null);
        int netId = shadowOf(wifi).getLastEnabledNetwork().first;
        // WifiConfiguration holds a plain-text SSID and preSharedKey inside double quotes, hence
        // the quoted expectations.
        assertEquals("\"ShopWifi\"", shadowOf(wifi).getWifiConfiguration(netId).SSID);
        assertEquals("\"shop-pass-1\"", shadowOf(wifi).getWifiConfiguration(netId).preSharedKey);
        // the host's Wi-Fi reports the connection
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED)));
        // next_step is awaited after the CONNECTED broadcast, the host's report that the join went
        // through.
        waitFor(next::isEnabled);
        return page;
    }

    /** Welcome → Wi-Fi scan and join → (activation record stored) → terms → login. */
    @Test
    public void setupWizardJoinsWifiAndOpensLogin() throws Exception {
        // setup() runs create, start and resume, so the welcome page is already showing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashWifiFragment page = joinWifi(splash);
        // Storing the record before next_step sends the wizard on to the terms page. In
        // activationIsRefused no record exists, and next_step leads to SerialumberFragment
        // instead.
        storeActivationRecord();
        click(page.getView().findViewById(R.id.next_step));

        // terms → login; from now on the app starts at login with the stored serial
        click(find(page.getFragmentManager(), ClauseFragment.class).getView().findViewById(R.id.agree_btn));
        // Agreeing starts LoginActivity and finishes the splash, so the wizard is not left behind
        // login.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A completed wizard leaves two rows in SearchHistorysDao; a refused activation leaves
        // none.
        assertEquals(2, new SearchHistorysDao(app).findAll().size());
        // With the record stored, a second splash launch skips the wizard and forwards to login
        // straight away.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("50063011", SaveParamets.getCode());
        typeLogin(login, "lina", "888888");
        // Login answers asynchronously, so the test waits for a started activity. peek leaves that
        // intent queued.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The saved user name is the name the backend returns for lina, not the typed account.
        assertEquals("李娜", SaveParamets.getSaveUseName(app));
    }

    /** A fresh install asks for serial and activation code; the check refuses, nothing is stored. */
    @Test
    public void activationIsRefused() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashWifiFragment page = joinWifi(splash);
        click(page.getView().findViewById(R.id.next_step));
        SerialumberFragment serial = find(page.getFragmentManager(), SerialumberFragment.class);
        // Submitting with empty fields only toasts about the missing serial.
        click(serial.getView().findViewById(R.id.sure_btn));
        assertEquals("请输入系列号", ShadowToast.getTextOfLatestToast());

        ((EditText) serial.getView().findViewById(R.id.serial_num)).setText("60012345");
        ((EditText) serial.getView().findViewById(R.id.actCode)).setText("111111");
        click(serial.getView().findViewById(R.id.sure_btn));
        // The refusal arrives later as a toast, so it is awaited.
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal stores nothing, opens no terms page and keeps the serial page up for another
        // try.
        assertTrue(new SearchHistorysDao(app).findAll().isEmpty());
        assertNull(find(page.getFragmentManager(), ClauseFragment.class));
        assertTrue(serial.isVisible());
    }

    /** The login screen's Wi-Fi icon opens the Wi-Fi list: join an open network, forget the current one, back. */
    @Test
    public void loginScreenOpensWifiSettings() throws Exception {
        // activate() prepares an activated install so the login screen can be built directly.
        activate();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.left_control_menu_netstat));
        // The Wi-Fi screen is built from the intent login started, so whatever login put in it
        // reaches the screen.
        WifiActivity screen = Robolectric.buildActivity(WifiActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        SplashWifiFragment page = find(screen.getSupportFragmentManager(), SplashWifiFragment.class);
        // Outside the wizard the page hides next_step.
        assertEquals(View.GONE, page.getView().findViewById(R.id.next_step).getVisibility());
        // the host is on ShopWifi
        WifiConfiguration shop = new WifiConfiguration();
        shop.SSID = "\"ShopWifi\"";
        // addNetwork returns the id used both for the connection info and for the later check that
        // the network was forgotten.
        int shopId = wifi.addNetwork(shop);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("ShopWifi");
        shadowOf(info).setNetworkId(shopId);
        shadowOf(wifi).setConnectionInfo(info);
        // The connection info is in place before the list is filled, so the page can tell which
        // row is the current network.
        RecyclerView list = scanned(page);

        click(list.getChildAt(1)); // Guest is open: joined at once
        waitFor(() -> shadowOf(wifi).getLastEnabledNetwork() != null);
        // The open network is enabled without a dialog.
        assertEquals("\"Guest\"", shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first).SSID);
        click(list.getChildAt(0)); // the connected network: details, "不保存" forgets it
        WifiStrongDialogFragment details = find(page.getChildFragmentManager(), WifiStrongDialogFragment.class);
        click(details.getView().findViewById(R.id.not_save_btn));
        // "不保存" removes ShopWifi's saved configuration under its id.
        assertNull(shadowOf(wifi).getWifiConfiguration(shopId));

        click(page.getView().findViewById(R.id.back_btn));
        // back_btn finishes the Wi-Fi screen, returning to login.
        assertTrue(screen.isFinishing());
    }

    /** Login's error path: a wrong password shows the server's message and stays on login. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        activate();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeLogin(login, "zhangwei", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity starts and the session flag stays off.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SaveParamets.isLogin());
    }

    /** The card tab polls the USB reader; an unknown card is refused, a staff card logs its worker in. */
    @Test
    public void staffCardOnTheUsbReaderLogsIn() throws Exception {
        activate();
        // The reader is attached before login is built, so the card tab finds it when it starts
        // polling.
        attachUsb(0x1a86, 0x7523);
        // The first card presented is one the backend refuses.
        ICReaderApi.presentCard(4, "WK2999-00000000".getBytes(StandardCharsets.UTF_8));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Moves the main looper's clock 1.3 seconds ahead so the card tab's timed poll runs and
        // reads the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        waitFor(() -> "无效的员工卡".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // A second card follows the refused one; the tab keeps polling after a refusal.
        ICReaderApi.presentCard(4, "WK2002-5D2B08C4".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A staff card leads to MainActivity and saves the worker's name, just like a password
        // login.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("李娜", SaveParamets.getSaveUseName(app));
    }

    /**
     * With no USB reader: the card tab tries the serial reader, which this host lacks, and stays up; a reader
     * plugged in later is read when the card tab shows again.
     */
    @Test
    public void cardTabWithoutAReaderStaysUpAndReadsOneAttachedLater() throws Exception {
        activate();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no USB reader the card tab tries the serial reader. The open failure is printed and
        // does not close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(printed("Error:").contains("serial open failure"));
        assertFalse(login.isFinishing());

        attachUsb(0x1a86, 0x7523);
        ICReaderApi.presentCard(4, "WK2002-5D2B08C4".getBytes(StandardCharsets.UTF_8));
        // Switching to the account tab and back makes the card tab look for a reader again, and
        // this time it finds the USB one attached above.
        click(login.findViewById(R.id.account_btn));
        click(login.findViewById(R.id.card_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("李娜", SaveParamets.getSaveUseName(app));
    }

    /** The app is started again while logged in: login forwards to the main screen, which asks the stand-in. */
    private MainActivity restart() {
        // Only create() runs, because with a live session login forwards to MainActivity and
        // finishes there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the forwarded intent and fully set up so its startup
        // requests run.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** A logged-in session skips the login screen. */
    @Test
    public void loggedInSessionSkipsLogin() throws Exception {
        // login() leaves a live session in SaveParamets for restart to find.
        login();
        restart();
    }

    /** A 401 (session ended server-side, or a request signed with a stale appSecret) returns to login. */
    @Test
    public void rejectedSessionReturnsToLogin() throws Exception {
        login();
        // Ends the session on the backend's side, so the main screen's next request is refused.
        backend.expireSessions();
        expectLogin(restart());

        // expectLogin left the app logged out, so the second case needs a fresh login.
        login();
        // The session flag stays on, but the stored sign no longer matches what the backend
        // expects.
        SaveParamets.saveloginSign(app, "stale");
        expectLogin(restart());
    }

    /**
     * Waits for the main screen to clear the login flag. It then checks that the screen started
     * exactly LoginActivity with NEW_TASK and CLEAR_TASK, which drops the old task, and discards
     * the other queued starts so a later restart in the same test reads its own intent.
     */
    private static void expectLogin(MainActivity main) throws Exception {
        waitFor(() -> !SaveParamets.isLogin());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // every main screen still subscribed did the same
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
