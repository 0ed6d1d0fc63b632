/*
 * Robolectric tests of the main screen after login. They check that each home tile opens its
 * module and the side menu's exit leads back home, and that the worker's menu decides which tiles
 * are lit and which open. They also cover the side menu's worker and shop texts, the network icon,
 * and logout, plus device conditions: a Sunmi terminal, plugged USB printers, a second display and
 * the manage-space entry. Every test starts from login() on the shared AppTest base and reads the
 * app back through views, fragment tags, Robolectric shadows and the server state, waiting on a
 * condition wherever the answer comes asynchronously.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Presentation;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.cashregister.base.BasePresenter;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.PrintHideDialogFragment;
import com.zaldelor.cashregister.dialog.QuitLoginDialogFragment;
import com.zaldelor.cashregister.doubleScreen.DoubleScreenService;
import com.zaldelor.cashregister.printer.PrinterConnTipActivity;
import com.zaldelor.cashregister.ui.HomeFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.ManageSpaceActivity;
import com.zaldelor.cashregister.ui.arriveShop.ArriveShopHomeFragment;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingManageFragment;
import com.zaldelor.cashregister.ui.createOrders.CreateOrdersFragment;
import com.zaldelor.cashregister.ui.giveSend.GiveSendFragment;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.ui.orderQuiry.OrderManageFragment;
import com.zaldelor.cashregister.ui.packPackag.PackageFragment;
import com.zaldelor.cashregister.ui.racking.RackingFragment;
import com.zaldelor.cashregister.ui.sendFactory.sendFactoryFragment;
import com.zaldelor.cashregister.ui.setting.SetTingFragment;
import com.zaldelor.cashregister.ui.statistics.StatisticDetailsFragment;
import com.zaldelor.cashregister.ui.stokin.StorageFragment;
import com.zaldelor.cashregister.ui.vipManager.VipManagerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import woyou.aidlservice.jiuiv5.WoyouPrinterService;

public class MainScreenTest extends AppTest {

    /** The entry screen of each home tile, in tile order. */
    private static final Class<?>[] ENTRIES = {CreateOrdersFragment.class, CreateOrdersFragment.class,
            ArriveShopHomeFragment.class, sendFactoryFragment.class, VipManagerFragment.class, OrderManageFragment.class,
            ClothingManageFragment.class, SetTingFragment.class, StorageFragment.class, PackageFragment.class,
            StatisticDetailsFragment.class, RackingFragment.class, GiveSendFragment.class};

    /**
     * A tile counts as lit only when its icon was created from the same index of
     * Constant.mHomeSelectIcons, so tile order, ENTRIES and that array must line up; tile 0
     * becoming lit is what the tests take as the sign that the menu has loaded.
     */
    private static boolean lit(MainActivity main, int i) {
        ImageView icon = (ImageView) tile(main, i).findViewById(R.id.home_menu_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == Constant.mHomeSelectIcons[i];
    }

    @Test
    public void everyTileOfTheMenuOpensItsModuleAndTheSideMenuLeadsHome() throws Exception {
        MainActivity main = login();
        // The menu arrives asynchronously, so nothing is checked until tile 0 shows its lit icon.
        waitFor(() -> lit(main, 0));
        // The default login has every tile lit, so each must open; going back through the side
        // menu's exit after each tile makes the next click start from HomeFragment again, and
        // tiles 0 and 1 both lead to CreateOrdersFragment.
        for (int i = 0; i < ENTRIES.length; i++) {
            assertTrue(lit(main, i));
            click(tile(main, i));
            assertEquals(ENTRIES[i], top(main).getClass());
            click(main.findViewById(R.id.left_control_menu_exit));
            assertEquals(HomeFragment.class, top(main).getClass());
        }
    }

    @Test
    public void onlyTheWorkersModulesOpen() throws Exception {
        // lina's menu: client, order, take, order.create, stock.in
        MainActivity main = login("lina", "888888");
        waitFor(() -> lit(main, 0));
        // One flag per tile in ENTRIES order, five of them true (tiles 0, 1, 4, 5, 8); every other
        // tile must stay unlit for this worker.
        boolean[] open = {true, true, false, false, true, true, false, false, true, false, false, false, false};
        for (int i = 0; i < open.length; i++) {
            assertEquals("tile " + i, open[i], lit(main, i));
        }
        // Tile 7 (SetTingFragment) is unlit here: clicking it must only raise the no-permission
        // toast and leave HomeFragment on top, while tile 8 (StorageFragment) is lit and opens.
        click(tile(main, 7));
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeFragment.class, top(main).getClass());
        click(tile(main, 8));
        assertEquals(StorageFragment.class, top(main).getClass());
    }

    @Test
    public void sideMenuShowsTheWorkerAndOpensWifiSettings() throws Exception {
        MainActivity main = login();
        // The worker name and shop name in the side menu both come from the default login.
        assertEquals("张伟", ((TextView) main.findViewById(R.id.left_control_menu_username)).getText().toString());
        assertEquals("洁衣坊 人民路店", ((TextView) main.findViewById(R.id.left_control_menu_shopname)).getText().toString());
        // not a Sunmi terminal: no drawer button, and nothing is sent
        View drawer = main.findViewById(R.id.left_control_menu_play_money);
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        click(drawer);
        assertTrue(ShadowLog.getLogsForTag(WoyouPrinterService.TAG).isEmpty());
        // The network icon must carry a drawable, and clicking it opens the settings module with
        // param1 set to 1 in its arguments.
        ImageView netstat = main.findViewById(R.id.left_control_menu_netstat);
        assertNotNull(netstat.getDrawable());
        click(netstat);
        assertEquals(SetTingFragment.class, top(main).getClass());
        assertEquals(1, top(main).getArguments().getInt("param1"));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity main = login();
        // The token is read before logout so it can be replayed against the server once the
        // session has ended.
        String token = SaveParamets.getToken(main);
        click(main.findViewById(R.id.left_control_menu_icon));
        // The quit dialog is registered under its class name as fragment tag, and its submit
        // button is what starts the logout.
        QuitLoginDialogFragment dialog = (QuitLoginDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(QuitLoginDialogFragment.class.getName());
        dialog.getView().findViewById(R.id.submit).performClick();
        // The login screen starts asynchronously; peek leaves the intent queued so
        // getNextStartedActivity can then take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the finished main screen is not left on the back
        // stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SaveParamets.isLogin());
        // the stand-in dropped the token: the old session is refused
        HashMap<String, String> old = new HashMap<>();
        old.put("accessToken", token);
        // The menu query with the old token must answer HTTP 401, showing the server forgot the
        // session and not just the local login flag.
        assertEquals(401, BasePresenter.createApiStores().queryCashRegisterWkMenu(Constant.createParameter(old))
                .toBlocking().first().httpCode);
    }

    @Test
    public void sunmiTerminalKicksTheCashDrawer() throws Exception {
        // The terminal is set up before login() creates the main screen, and the test then waits
        // until MainActivity.getPrintService() is non-null before using the drawer.
        sunmiTerminal();
        MainActivity main = login();
        waitFor(() -> MainActivity.getPrintService() != null);
        View drawer = main.findViewById(R.id.left_control_menu_play_money);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        click(drawer);
        // The first log line under the printer service tag must equal this raw command text
        // exactly; it is compared as a string only.
        assertEquals("sendRAWData 10 14 00 00 00", ShadowLog.getLogsForTag(WoyouPrinterService.TAG).get(0).msg);
    }

    @Test
    public void pluggedPrinterIsAnnounced() throws Exception {
        MainActivity main = login();
        // Each vendor/product id pair is matched by index with the model text the connection
        // notice must name.
        int[][] ids = {{34918, 256}, {4611, 294}, {4611, 370}, {4611, 323}, {4611, 310}};
        String[] told = {"GP-80的小票打印机", "TSC-247的水洗唛打印机", "TSC-370的标签打印机", "TSC-323的标签打印机",
                "TSC-310的标签打印机"};
        for (int i = 0; i < ids.length; i++) {
            Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                    .putExtra(UsbManager.EXTRA_DEVICE, attachUsb(ids[i][0], ids[i][1]));
            // The tip activity is built with the attach intent and must already be finishing after
            // onCreate; the notice itself appears as a PrintHideDialogFragment on the main screen.
            PrinterConnTipActivity tip = Robolectric.buildActivity(PrinterConnTipActivity.class, attached).create().get();
            assertTrue(tip.isFinishing());
            waitFor(() -> true);
            PrintHideDialogFragment dialog = (PrintHideDialogFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(PrintHideDialogFragment.class.getName());
            String hint = ((TextView) dialog.getView().findViewById(R.id.hite)).getText().toString();
            // Only the start of the hint is fixed, so startsWith is used, and the hint is the
            // assertion message so a failure shows what appeared.
            assertTrue(hint, hint.startsWith("型号为" + told[i] + "已连接好啦"));
            // The notice is dismissed before the next device is attached, so the next lookup by
            // tag meets the next notice.
            click(dialog.getView().findViewById(R.id.know_btn));
        }
    }

    @Test
    public void customerDisplayShowsOnTheSecondScreen() throws Exception {
        // The second display is added before login so the main screen sees two displays while it
        // starts; its id is compared with the presentation's display.
        int second = ShadowDisplayManager.addDisplay("w1024dp-h600dp");
        login();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DoubleScreenService.class.getName(), started.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is created by
        // hand from the recorded intent to make it show its Presentation.
        Robolectric.buildService(DoubleScreenService.class, started).create();
        Presentation shown = (Presentation) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(second, shown.getDisplay().getDisplayId());
    }

    @Test
    public void singleScreenStartsNoCustomerDisplay() throws Exception {
        login();
        // With only the default display, login must start no service at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void manageSpaceKeepsTheDataAndCloses() throws Exception {
        login();
        // manageSpaceActivityName is read from the application entry of the manifest; it must name
        // ManageSpaceActivity, which must finish at once and leave the login in place.
        String declared = RuntimeEnvironment.getApplication().getApplicationInfo().manageSpaceActivityName;
        assertEquals(ManageSpaceActivity.class.getName(), declared);
        assertTrue(Robolectric.buildActivity(ManageSpaceActivity.class).create().get().isFinishing());
        assertTrue(SaveParamets.isLogin());
    }
}
