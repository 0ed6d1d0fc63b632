/*
 * Shows the login screen with two tabs, card swiping and account login, hosted as sibling
 * fragments of which only one is visible at a time. onCreate first starts the secondary-display
 * service when a second display exists. It then either forwards an already signed-in user to the
 * main screen, or builds the login layout, restores the device serial number from stored history
 * and sets up the tabs. While the activity is resumed, a Wi-Fi broadcast receiver keeps the
 * network icon in sync. The receiver is registered in onResume and unregistered in onPause, so
 * those two must stay paired.
 */
package com.zaldelor.cashregister.ui.login;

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
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseActivity;
import com.zaldelor.cashregister.bean.SearchHistorysBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.doubleScreen.DoubleScreenService;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.ShapedImageView;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    public static final int FIRST = 0;
    public static final int SECOND = 1;

    /**
     * Holds the tab fragments at FIRST (card swiping) and SECOND (account login); the radio
     * buttons show one and hide the other by these indexes.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    @BindView(R.id.left_control_menu_icon)
    ShapedImageView leftControlMenuIcon;
    @BindView(R.id.left_control_menu_username)
    TextView leftControlMenuUsername;
    @BindView(R.id.left_control_menu_play_money)
    Button leftControlMenuPlayMoney;
    @BindView(R.id.left_control_menu_remind)
    Button leftControlMenuRemind;
    @BindView(R.id.left_control_menu_remind_count)
    TextView leftControlMenuRemindCount;
    @BindView(R.id.left_control_menu_netstat)
    ImageView leftControlMenuNetstat;
    @BindView(R.id.left_control_menu_exit)
    Button leftControlMenuExit;

    @BindView(R.id.left_control_menu_shopname)
    TextView leftControlMenuShopname;
    @BindView(R.id.card_btn)
    RadioButton cardBtn;
    @BindView(R.id.account_btn)
    RadioButton accountBtn;
    @BindView(R.id.left_layout)
    ImageView leftLayout;
    @BindView(R.id.right_layout)
    ImageView rightLayout;
    @BindView(R.id.fl_tab_container)
    FrameLayout flTabContainer;
    private String code;
    private ArrayList<SearchHistorysBean> historywordsList;
    private String strSerialNum;
    private SearchHistorysDao dao;
    private WifiManager mWifiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startScreenService();
        // When already signed in, the whole else branch is skipped, including setting the layout
        // and binding views.
        if (SaveParamets.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            setContentView(R.layout.fragment_login);
            ButterKnife.bind(this);
            //初始化设备号
            setCode();

            // After re-creation the fragment manager already holds both tabs, so they are looked
            // up rather than added again, which would put duplicates in the container.
            SupportFragment firstFragment = findFragment(SwipingCardragment.class);

            if (firstFragment == null) {
                mFragments[FIRST] = SwipingCardragment.newInstance("","");
                mFragments[SECOND] = AccountLoginFragment.newInstance("", "");
                // Adds both fragments to the container, with the one at FIRST shown and the other
                // hidden.
                loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                        mFragments[FIRST],
                        mFragments[SECOND]);
            } else {
                mFragments[FIRST] = firstFragment;
                mFragments[FIRST] = findFragment(SwipingCardragment.class);
                mFragments[SECOND] = findFragment(AccountLoginFragment.class);
            }
            // The upgrade check runs on non-MIUI devices and is skipped on MIUI.
            if (!CheckUtils.isMIUIDevices()){
                Beta.checkUpgrade(false, false);
            }
            initView();
        }
    }

    /**
     * Both callbacks are empty; bindService still requires a connection object even when nothing
     * is done with the binder.
     */
    private ServiceConnection screenConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 启动副屏
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void startScreenService() {
        DisplayManager mDisplayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        Display[] displays = mDisplayManager.getDisplays();
        // More than one display means a secondary screen is attached; with only the built-in
        // display the service is neither started nor bound.
        if (displays.length > 1) {
            final Intent service = new Intent(this, DoubleScreenService.class);
            // The service is started as well as bound, so it counts as a started service and does
            // not depend only on this binding.
            startService(service);
            bindService(service, screenConn, BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void initView() {
        // Kept for onResume, which reads whether Wi-Fi is switched on.
        mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        leftControlMenuIcon.setVisibility(View.INVISIBLE);
        leftControlMenuShopname.setVisibility(View.INVISIBLE);
        leftControlMenuUsername.setVisibility(View.INVISIBLE);
        leftControlMenuExit.setVisibility(View.INVISIBLE);
    }

    /**
     * Every stored history entry except the literal "first" is appended to code and also parsed as
     * JSON. Each parse that yields a serialNum overwrites strSerialNum, so the last such entry
     * wins. Example: entries "first", {"serialNum":"A1"}, {"serialNum":"B2"} give "B2". Entries
     * that are not JSON, or that lack serialNum, throw a JSONException that is swallowed, which
     * keeps the previous value.
     */
    private void setCode() {
        code = "";
        dao = new SearchHistorysDao(this);
        historywordsList = dao.findAll();
        for (SearchHistorysBean searchHistorysBean : historywordsList) {
            if (!searchHistorysBean.historyword.equals("first")) {
                code += searchHistorysBean.historyword;
                try {
                    JSONObject jsonObject = new JSONObject(searchHistorysBean.historyword);
                    strSerialNum = jsonObject.getString("serialNum");
                } catch (JSONException e) {

                }
            }
        }

        // The stored code is only overwritten when a serial number was found, so a previously
        // saved value survives a history with none.
        if (!CheckUtils.isEmpty(strSerialNum)) {
            SaveParamets.setCode(strSerialNum);
        }

        L.i("GlobalConsts.CODE=" + strSerialNum);
    }

    @OnCheckedChanged({R.id.card_btn, R.id.account_btn})
    public void OnCheckedChanged(CompoundButton view, boolean checkedId) {
        // Calls with false, for a button being unchecked, are ignored, so each switch acts only on
        // the button being selected.
        if (checkedId) {
            switch (view.getId()) {
                case R.id.card_btn:
                    leftLayout.setVisibility(View.VISIBLE);
                    rightLayout.setVisibility(View.GONE);
                    showHideFragment(mFragments[FIRST], mFragments[SECOND]);
                    break;
                case R.id.account_btn:
                    rightLayout.setVisibility(View.VISIBLE);
                    leftLayout.setVisibility(View.GONE);
                    showHideFragment(mFragments[SECOND], mFragments[FIRST]);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the icon from the Wi-Fi on/off state at resume time; after that, the receiver
        // updates it from connection state changes.
        leftControlMenuNetstat.setImageResource(mWifiManager.isWifiEnabled() ? R.drawable.left_control_menu_wifi : R.drawable.left_control_menu_no_wifi);
        registerReceiver();
    }
    private WifiReceiver mReceiver;

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume; each resume creates a new
        // one, so this pairing keeps only one registered at a time.
        unregisterReceiver(mReceiver);
    }

    private void registerReceiver() {
        // Only the network-state and supplicant-state actions are handled by the receiver; the
        // other registered actions arrive and are ignored.
        mReceiver = new WifiReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    @OnClick({R.id.left_control_menu_netstat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_control_menu_netstat:
                Intent mIntent = new Intent(this,WifiActivity.class);
                startActivity(mIntent)    ;
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Pops only when more than one fragment is on the back stack; otherwise back does nothing,
        // so this path never closes the login screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class WifiReceiver extends BroadcastReceiver{
		protected static final String TAG = "ukao";

		@Override
		public void onReceive(Context context, Intent intent){
			/**
			 * 网络状态已经改变
			 */
			if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
				Log.d(TAG, "网络已经改变");
				NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				// Disconnected and connecting both show the no-Wi-Fi icon; any other state except
				// connected leaves the icon unchanged.
				if (info.getState().equals(NetworkInfo.State.DISCONNECTED)){
					Log.d(TAG, "wifi已经断开");
                    leftControlMenuNetstat.setImageResource(R.drawable.left_control_menu_no_wifi);
				} else if (info.getState().equals(NetworkInfo.State.CONNECTING)){
					Log.d(TAG, "正在连接...");
                    leftControlMenuNetstat.setImageResource(R.drawable.left_control_menu_no_wifi);
				} else if (info.getState().equals(NetworkInfo.State.CONNECTED)){
					WifiManager wifiManager = (WifiManager) context.
							getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					Log.d(TAG, "连接到网络："+wifiInfo.getBSSID());
                    leftControlMenuNetstat.setImageResource(R.drawable.left_control_menu_wifi);
				}
			}
			/**
			 * 密码验证出错
			 */
			else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)){
				// Defaults to 0 when the extra is absent; only the value 1 is shown to the user as
				// a password authentication error, and every other value is only logged.
				int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
				Log.e(TAG, "error="+error);
				switch (error){
				case 1:
					Log.d(TAG, "密码认证错误Code为："+error);
					T.show("密码认证错误");
					break;
				default:
					break;
				}
			}
		}
    	
    }
}
