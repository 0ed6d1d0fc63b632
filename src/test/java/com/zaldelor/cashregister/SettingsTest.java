/*
 * Walks the settings screen after login: store details, the Wi-Fi list and joining, attached
 * printers, device info, version and exit, and the label parameters. It also checks how the
 * care-label choice changes stock-in rows. tab is the common entry: it clicks a radio, or nothing
 * when 0 is passed for pages reached by other buttons or shown by default, and finds the page by a
 * tag equal to its class name. Wi-Fi scan results and the connection come from Robolectric's
 * ShadowWifiManager. Choices are read back through the static getters of SaveParamets.
 */
package com.zaldelor.cashregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.WifiPassDialogFragment;
import com.zaldelor.cashregister.dialog.WifiStrongDialogFragment;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.setting.AboutLocalFragment;
import com.zaldelor.cashregister.ui.setting.CareLabelFragment;
import com.zaldelor.cashregister.ui.setting.PackLabelFragment;
import com.zaldelor.cashregister.ui.setting.ParameterFragment;
import com.zaldelor.cashregister.ui.setting.PrintRobFragment;
import com.zaldelor.cashregister.ui.setting.SetTingFragment;
import com.zaldelor.cashregister.ui.setting.StoreNameFragment;
import com.zaldelor.cashregister.ui.setting.VersionFragment;
import com.zaldelor.cashregister.ui.setting.WifiListFragment;
import com.zaldelor.cashregister.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWifiManager;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SettingsTest extends AppTest {

    /** Checks the tab's radio and returns its page, which must be the one shown. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(SetTingFragment settings, int radioId, Class<T> page) {
        // 0 skips the click. It serves the default tab and pages opened by buttons such as
        // care_label or back_tv.
        if (radioId != 0) {
            settings.getView().findViewById(radioId).performClick();
        }
        // Child pages are tagged with their class's full name.
        T fragment = (T) settings.getChildFragmentManager().findFragmentByTag(page.getName());
        assertTrue(page.getSimpleName() + " shown", fragment.isVisible());
        return fragment;
    }

    @Test
    public void settingsTileOpensTheStoreTabWithWhatLoginStored() throws Exception {
        // Passing 0 checks that the store tab is the one shown by default.
        StoreNameFragment store = tab(openTile(login(), 7, SetTingFragment.class), 0, StoreNameFragment.class);
        assertEquals("洁衣坊 人民路店", text(store.getView(), R.id.store_name));
        assertEquals("50063011", text(store.getView(), R.id.code));
        assertEquals("2018-01-01", text(store.getView(), R.id.createTime));
        assertEquals("广东省 广州市 天河区人民路88号一楼", text(store.getView(), R.id.addrDesc));
        assertEquals("洁衣坊洗衣连锁", text(store.getView(), R.id.mercInfo));
    }

    private static ScanResult network(String ssid, String capabilities, int level) {
        // Only SSID, capabilities and level are filled in.
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    @Test
    public void wifiIconShowsTheNetworksAndJoinsOne() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        ShadowWifiManager host = shadowOf(wifi);
        // Two secured networks at -50 and -80 dBm.
        host.setScanResults(Arrays.asList(network("Shop", "[WPA2-PSK-CCMP][ESS]", -50),
                network("Guest", "[WPA2-PSK-CCMP][ESS]", -80)));
        // Shop is marked as connected, so it appears in the connected row rather than the list;
        // that is why the list below holds only Guest.
        host.setConnectionInfo(new WifiInfo.Builder().setSsid("Shop".getBytes(StandardCharsets.UTF_8))
                .setNetworkId(3).build());
        MainActivity main = login();
        main.findViewById(R.id.left_control_menu_netstat).performClick();
        SetTingFragment settings = find(main.getSupportFragmentManager(), SetTingFragment.class);
        WifiListFragment page = tab(settings, 0, WifiListFragment.class);
        // At -50 dBm the connected network is labelled strong.
        assertEquals("Shop  强", text(page.getView(), R.id.txt_wifi_name));
        waitFor(() -> true);
        // the connected network opens its details
        page.getView().findViewById(R.id.link_wif_layout).performClick();
        dialog(page, WifiStrongDialogFragment.class);

        // the switch turns Wi-Fi off and on again
        page.getView().findViewById(R.id.switch_layout).performClick();
        assertFalse(wifi.isWifiEnabled());
        // Turning the switch off also replaces the status text.
        assertEquals("Wi-Fi已关闭", text(page.getView(), R.id.load_wife_txt));
        waitFor(() -> true);
        page.getView().findViewById(R.id.switch_layout).performClick();
        assertTrue(((SwitchButton) page.getView().findViewById(R.id.switch_btn)).isChecked());

        // a secured network asks for its password, then is added and enabled
        RecyclerView list = rows(page.getView(), R.id.recycler_view);
        // One row, since the connected Shop is not listed again.
        assertEquals(1, list.getChildCount());
        assertEquals("Guest", text(list.getChildAt(0), R.id.wifi_name));
        list.getChildAt(0).performClick();
        WifiPassDialogFragment dialog = dialog(page, WifiPassDialogFragment.class);
        ((EditText) dialog.getDialog().findViewById(R.id.edit_name_et)).setText("guest1234");
        dialog.getDialog().findViewById(R.id.edit_name_submit).performClick();
        // The wait ends once the app has added and enabled the new network.
        waitFor(() -> host.getLastEnabledNetwork() != null);
        int netId = host.getLastEnabledNetwork().first;
        // WifiConfiguration keeps ASCII SSIDs and keys in double quotes, so the quotes are
        // expected here.
        assertEquals("\"Guest\"", host.getWifiConfiguration(netId).SSID);
        assertEquals("\"guest1234\"", host.getWifiConfiguration(netId).preSharedKey);
    }

    @Test
    public void printerTabListsAttachedPrintersAndSwitchesTagPrinting() throws Exception {
        attachUsb(34918, 256, UsbConstants.USB_CLASS_PRINTER);
        // A printer-class device and a HID device are attached; only one row, the receipt printer,
        // should be listed.
        attachUsb(1285, 20560, UsbConstants.USB_CLASS_HID);
        PrintRobFragment page = tab(openTile(login(), 7, SetTingFragment.class), R.id.setting_stamp, PrintRobFragment.class);
        RecyclerView list = rows(page.getView(), R.id.recycler_view);
        assertEquals(1, list.getChildCount());
        assertEquals(app().getString(R.string.receipt_print), text(list.getChildAt(0), R.id.name));
        // Tag printing starts on, and one click on the switch turns it off.
        assertTrue(SaveParamets.getTagPrinState());
        page.getView().findViewById(R.id.tag_switch).performClick();
        assertFalse(SaveParamets.getTagPrinState());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aboutTabShowsThisDevice() throws Exception {
        AboutLocalFragment page = tab(openTile(login(), 7, SetTingFragment.class), R.id.setting_local,
                AboutLocalFragment.class);
        // The serial number shows the same value as the store code shown on the store tab.
        assertEquals("50063011", text(page.getView(), R.id.serial_number));
        assertEquals(Build.MODEL, text(page.getView(), R.id.model));
        assertTrue(text(page.getView(), R.id.versions).startsWith(app().getString(R.string.app_name)));
    }

    @Test
    public void versionTabCopesWithoutUpgradeInfoAndSixTapsOnQuitExit() throws Exception {
        MainActivity main = login();
        VersionFragment page = tab(openTile(main, 7, SetTingFragment.class), R.id.setting_upgrade, VersionFragment.class);
        // no upgrade known without Bugly's cloud: the up-to-date title stays
        assertTrue(text(page.getView(), R.id.title).endsWith("已是最新版本"));
        assertEquals(View.GONE, page.getView().findViewById(R.id.ver_titile_latout).getVisibility());
        // Five taps on quit must leave the app running; the sixth finishes the activity and kills
        // the process.
        for (int i = 0; i < 5; i++) {
            click(page.getView().findViewById(R.id.quit));
        }
        assertFalse(main.isFinishing());
        page.getView().findViewById(R.id.quit).performClick();
        assertTrue(main.isFinishing());
        // ShadowProcess records the kill of this process's own pid.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void labelParametersAreChosenAndSummarised() throws Exception {
        SetTingFragment settings = openTile(login(), 7, SetTingFragment.class);
        ParameterFragment parameters = tab(settings, R.id.setting_parameter, ParameterFragment.class);
        // Default summary, before any care-label choice.
        assertEquals("打印水洗标", text(parameters.getView(), R.id.care_label_right));
        parameters.getView().findViewById(R.id.care_label).performClick();
        // The care page is opened by the care_label row, so no radio is clicked.
        CareLabelFragment care = tab(settings, 0, CareLabelFragment.class);
        care.getView().findViewById(R.id.rfid_btn).performClick();
        assertTrue(SaveParamets.isRfidLabel());
        waitFor(() -> true);
        click(care.getView().findViewById(R.id.back_tv));
        // After going back, the parameter summary reflects the RFID choice.
        assertEquals("绑定纸质或电子标签", text(tab(settings, 0, ParameterFragment.class).getView(), R.id.care_label_right));

        parameters.getView().findViewById(R.id.pack_label).performClick();
        PackLabelFragment pack = tab(settings, 0, PackLabelFragment.class);
        // Both pack options are turned off, giving manual shelving without the annex check in the
        // summary below.
        pack.getView().findViewById(R.id.no_auto_btn).performClick();
        pack.getView().findViewById(R.id.no_hedui_annex_btn).performClick();
        assertFalse(SaveParamets.isPackAutoLabel());
        assertFalse(SaveParamets.isHeDuiAnnexLabel());
        waitFor(() -> true);
        pack.getView().findViewById(R.id.back_tv).performClick();
        assertEquals("手动上架(无需核对附件)", text(tab(settings, 0, ParameterFragment.class).getView(), R.id.pack_label_right));
    }

    @Test
    public void careLabelChoiceDecidesStockinRowButton() throws Exception {
        MainActivity main = login();
        // The choice is set before stock-in is opened, and the row is taken from a newly opened
        // stock-in after each change.
        SaveParamets.setRfidLabel(false);
        View row = rows(stockIn(main, "XD000103").getView(), R.id.fragment_stockin_recycler).getChildAt(0);
        // With paper labels the row offers marking, and the bind button is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.stockin_list_item_marking_bt).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bing_code_btn).getVisibility());

        SaveParamets.setRfidLabel(true);
        row = rows(stockIn(main, "XD000103").getView(), R.id.fragment_stockin_recycler).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.stockin_list_item_marking_bt).getVisibility());
        // With RFID labels the buttons swap: bind is shown and marking is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bing_code_btn).getVisibility());
    }
}
