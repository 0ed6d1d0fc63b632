/*
 * Hosts the cash register's main screen: a side menu beside a content frame whose root fragment is
 * a HomeFragment, with other fragments stacked above it. onCreate binds the views and runs
 * initView, which loads that root fragment, fills the menu from SaveParamets and registers the USB
 * receiver. On devices CheckUtils.isMIUIDevices() accepts, it also binds the printer service and
 * keeps its proxy in a static field for getPrintService. onResume and onPause register and
 * unregister a Wi-Fi receiver that keeps the network icon current. MembershipCardEvent messages
 * from the event bus drive re-login, logout, the print dialog and the return to the home fragment.
 */
package com.zaldelor.cashregister.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseActivity;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.PrintHideDialogFragment;
import com.zaldelor.cashregister.dialog.QuitLoginDialogFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.receiver.UsbActionReceiver;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.ui.login.LoginActivity;
import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.ShapedImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class MainActivity extends BaseActivity {
    @BindView(R.id.left_control_menu_icon)
    ShapedImageView menuIcon;
    @BindView(R.id.left_control_menu_username)
    TextView username;
    @BindView(R.id.left_control_menu_shopname)
    TextView shopname;
    @BindView(R.id.left_control_menu_remind)
    Button menuRemind;
    @BindView(R.id.left_control_menu_remind_count)
    TextView remindCount;
    @BindView(R.id.left_control_menu_netstat)
    ImageView netstat;
    @BindView(R.id.left_control_menu_play_money)
    Button playMoney;
    @BindView(R.id.left_control_menu_exit)
    Button menuExit;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    private DisplayManager mDisplayManager;
    private HomeFragment mHomeFragment;
    private UsbActionReceiver usbActionReceiver;
    private PrintHideDialogFragment mPrintHideDialog;

    /**
     * Static so that getPrintService can hand the proxy to other classes without a reference to
     * this activity. It is set in onServiceConnected and cleared in onServiceDisconnected, so it
     * is null until binding completes and on devices that never bind.
     */
    private static IWoyouService woyouService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The upgrade check runs only on devices that CheckUtils.isMIUIDevices() rejects, which is
        // the opposite set from the devices that bind the printer service.
        if (!CheckUtils.isMIUIDevices()) {
            Beta.checkUpgrade(false, false);
        }
        // initView must run before onResume, because it assigns mWifiManager and onResume reads
        // it.
        initView();
        startMiuiServiceIntent();
    }

    private void startMiuiServiceIntent() {
        if (CheckUtils.isMIUIDevices()) {
            Intent intent = new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            // The service is started as well as bound, so its life does not depend only on this
            // activity's binding.
            startService(intent);
            // Binding is asynchronous: woyouService stays null until
            // connService.onServiceConnected runs.
            bindService(intent, connService, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Returns null before the connection is made, after a disconnect, and on devices that never
     * bind, so callers must handle null.
     */
    public static IWoyouService getPrintService() {
        return woyouService;
    }

    @Override
    protected void initView() {
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mHomeFragment = new HomeFragment();
        // HomeFragment is the bottom entry of the fragment stack; the back handling and the exit
        // button never pop below it.
        loadRootFragment(R.id.contentFrame, mHomeFragment);
        username.setText(SaveParamets.getSaveUseName(this));
        ImageUtils.loadImage(MainActivity.this, SaveParamets.getHeadimgPath(this),
                menuIcon, R.drawable.left_control_menu_icon);
        shopname.setText(SaveParamets.getStoreName());
        // The cash drawer button is shown only where the printer service can be bound. INVISIBLE
        // keeps the button's space in the layout.
        if (CheckUtils.isMIUIDevices()) {
            playMoney.setVisibility(View.VISIBLE);
        } else {
            playMoney.setVisibility(View.INVISIBLE);
        }
        // Registered once per creation and unregistered in onDestroy, so unlike the Wi-Fi receiver
        // it keeps listening for Constant.USB_RECEIPT_ACTION while the activity is paused.
        usbActionReceiver = new UsbActionReceiver();
        IntentFilter intentFilter = new IntentFilter(Constant.USB_RECEIPT_ACTION);
        registerReceiver(usbActionReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The icon is first set from whether Wi-Fi is enabled, because broadcasts sent while the
        // activity was paused were not received. The receiver then updates it from the connection
        // state.
        netstat.setImageResource(mWifiManager.isWifiEnabled() ?
                R.drawable.left_control_menu_wifi : R.drawable.left_control_menu_no_wifi);
        // Each resume creates a new WifiReceiver and stores it in mReceiver, which onPause
        // unregisters. This pairing keeps one Wi-Fi receiver registered while the activity is
        // resumed.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (usbActionReceiver != null) {
            unregisterReceiver(usbActionReceiver);
        }
        // The RFID helper is torn down only when its static instance exists.
        if (UsbrfidreaderHelper.mRfidHelper != null) {
            UsbrfidreaderHelper.getInstance().onDestroy();
        }
        // Unbinding is tried only while a proxy is held, and any exception from unbindService is
        // ignored.
        if (CheckUtils.isMIUIDevices() && woyouService!=null) {
            try {
                unbindService(connService);
            }catch (Exception e){

            }

        }
    }

    @OnClick({R.id.left_control_menu_netstat, R.id.left_control_menu_icon,
            R.id.left_control_menu_play_money, R.id.left_control_menu_exit,
            R.id.left_control_menu_remind, R.id.contentFrame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Asks the HomeFragment in the stack, if there is one, to open its Wi-Fi fragment.
            case R.id.left_control_menu_netstat:
                HomeFragment mHomeFragment = findFragment(HomeFragment.class);
                if (mHomeFragment != null) {
                    mHomeFragment.startWifiFrament();
                }
                break;
            case R.id.left_control_menu_icon:
                QuitLoginDialogFragment quitLoginDialog = new QuitLoginDialogFragment();
                quitLoginDialog.show(getSupportFragmentManager(),
                        QuitLoginDialogFragment.class.getName());
                break;
            // Acts only when the printer service is connected. The command bytes go out through
            // sendRAWData, and the callback ignores every result.
            case R.id.left_control_menu_play_money:
                if (CheckUtils.isMIUIDevices() && woyouService != null) {
                    // Raw command sent to the built-in printer
                    byte[] openCashDrawer = {0x10,0x14,0x00,0x00,0x00};
                    try {
                        woyouService.sendRAWData(openCashDrawer, new ICallback() {
                            @Override
                            public void onRunResult(boolean b) throws RemoteException {

                            }

                            @Override
                            public void onReturnString(String s) throws RemoteException {

                            }

                            @Override
                            public void onRaiseException(int i, String s) throws RemoteException {

                            }

                            @Override
                            public IBinder asBinder() {
                                return null;
                            }
                        });
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.left_control_menu_exit:
                // With more than one back stack entry, pops every fragment above HomeFragment
                // while keeping HomeFragment itself (the false argument). With a single entry, the
                // home fragment is already on top and nothing happens.
                int count = getSupportFragmentManager().getBackStackEntryCount();
                if (count > 1) {
                    popTo(HomeFragment.class, false);
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Never pops the last entry and does not call super, so pressing back on the home fragment
        // neither pops it nor finishes the activity.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            pop();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // login clears the saved login flag and goes straight to the login screen without a server
        // call, while quit first calls the logout API.
        switch (event.getMessage()) {
            case login:
                SaveParamets.setIslogin(false);
                startloginActivity();
                break;
            case quit:
                quitout();
                break;
            case print:
                Object o = event.getData();
                // The print payload must be a Map holding String values under param1 and param2.
                // Any other payload type throws ClassCastException here. The two values are passed
                // on under the same keys in the dialog's arguments.
                Map mMap = (Map) o;
                String Machine = (String) mMap.get("param1");
                String mHead = (String) mMap.get("param2");
                showPrinterDialog(Machine, mHead);
                break;
            case back_home:
                popTo(HomeFragment.class, false);
                break;
        }
    }

    public void showPrinterDialog(String Machine, String mHead) {
        // The dialog instance is reused with new arguments unless it is still showing; then it is
        // dismissed and a new one takes its place.
        if (mPrintHideDialog != null && mPrintHideDialog.isAdded()) {
            mPrintHideDialog.dismiss();
            mPrintHideDialog = null;
        }
        if (mPrintHideDialog == null) {
            mPrintHideDialog = new PrintHideDialogFragment();
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("param1", Machine);
        mBundle.putString("param2", mHead);
        mPrintHideDialog.setArguments(mBundle);
        mPrintHideDialog.show(getSupportFragmentManager(),
                PrintHideDialogFragment.class.getName());
    }

    public void startloginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so this activity is finished
        // and pressing back on the login screen cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Sends the stored access token to the logout endpoint while a progress dialog is shown.
     */
    public void quitout() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(this));
        addSubscription(apiStores().
                logout(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {

            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                }
            }

            // onFinish, not onSuccess, dismisses the dialog, clears the login flag and opens the
            // login screen, so the local logout happens whatever the response code was.
            @Override
            public void onFinish() {
                dismissProgressDialog();
                SaveParamets.setIslogin(false);
                startloginActivity();
            }
        });
    }

    private WifiManager mWifiManager;
    private WifiReceiver mReceiver;

    /**
     * The filter subscribes to five Wi-Fi and connectivity actions, but onReceive acts only on
     * network state and supplicant state changes. The other three actions arrive and are ignored.
     */
    private void registerReceiver() {
        mReceiver = new WifiReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, mFilter);
    }

    /**
     * Holds the printer proxy in the static woyouService field, which is shared with
     * getPrintService and checked by the cash drawer button and onDestroy.
     */
    private ServiceConnection connService = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }
    };


    /**
     * An inner, non-static class, so that it can reach the activity's netstat view directly.
     */
    private class WifiReceiver extends BroadcastReceiver {

        protected static final String TAG = "ukao";

        @Override
        public void onReceive(Context context, Intent intent) {
            // DISCONNECTED and CONNECTING both show the no-Wi-Fi icon, and CONNECTED shows the
            // Wi-Fi icon and logs the BSSID. Any other state leaves the icon as it was.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Log.d(TAG, "网络已经改变");
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    Log.d(TAG, "wifi已经断开");
                    netstat.setImageResource(R.drawable.left_control_menu_no_wifi);
                } else if (info.getState().equals(NetworkInfo.State.CONNECTING)) {
                    Log.d(TAG, "正在连接...");
                    netstat.setImageResource(R.drawable.left_control_menu_no_wifi);
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    Log.d(TAG, "连接到网络：" + wifiInfo.getBSSID());
                    netstat.setImageResource(R.drawable.left_control_menu_wifi);
                }
            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {

                // The error code defaults to 0 when the extra is missing. Only
                // ERROR_AUTHENTICATING produces a toast through T.show; every other code is
                // ignored.
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                switch (error) {
                    case WifiManager.ERROR_AUTHENTICATING:
                        Log.d(TAG, "密码认证错误Code为：" + error);
                        T.show("密码认证错误");
                        break;
                }
            }
        }
    }

}
