/*
 * Lists nearby Wi-Fi networks, lets the user connect to one, and shows the connection state on the
 * next-step button. The button is enabled only once a network reports CONNECTED. onCreateView
 * binds the views, then initView builds the adapter and WifiAdminUtils, then initListener attaches
 * the item listener. Each time the fragment becomes visible it registers a WifiReceiver and starts
 * a scan, and it unregisters the receiver when hidden. Every broadcast refreshes the sorted list.
 * A tapped item opens a strength dialog, connects directly, or asks for a password, depending on
 * its state. The next step goes to ClauseFragment when local records exist, otherwise to
 * SerialumberFragment.
 */
package com.zaldelor.cashregister.ui.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.WifiTableAdapter;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.ComparatorComment;
import com.zaldelor.cashregister.bean.SearchHistorysBean;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.dialog.WifiPassDialogFragment;
import com.zaldelor.cashregister.dialog.WifiStrongDialogFragment;
import com.zaldelor.cashregister.eventbus.WifiEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.ui.login.WifiActivity;
import com.zaldelor.cashregister.utils.AppManager;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.ThreadUtils;
import com.zaldelor.cashregister.utils.WifiAdminUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SplashWifiFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.next_step)
    TextView nextStep;

    /**
     * When true, the back button is shown and the next-step button hidden.
     */
    private boolean isloginEnter;
    private String mParam2;
    private WifiTableAdapter mWifiTableAdapter;
    /**
     * Starts as the adapter's empty backing list. setWifiData later clears the adapter's data in
     * place or replaces it.
     */
    private ArrayList<ScanResult> mlist;

    /**
     * A new receiver is assigned on every registerReceiver call. The field keeps the latest one so
     * onSupportInvisible unregisters the one that is active.
     */
    private WifiReceiver mReceiver;
    private SearchHistorysDao dao;
    private ArrayList<SearchHistorysBean> save;
    private WifiAdminUtils mWifiAdmin;

    public SplashWifiFragment() {
        // Required empty public constructor
    }

    public static SplashWifiFragment newInstance(boolean isloginEnter, String param2) {
        SplashWifiFragment fragment = new SplashWifiFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isloginEnter);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isloginEnter = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_splash_wifi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initListener must run after initView, because it uses mWifiTableAdapter, which initView
        // creates.
        initView();
        initListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        registerReceiver();
        // The receiver is registered before the scan starts, so the scan-results broadcast reaches
        // it. mWifiAdmin comes from initView, so this depends on the view having been created.
        mWifiAdmin.startScan();
    }

    /**
     * For every registered action, onReceive first reloads the list from getScanResults, then
     * updates the button text according to the action.
     */
    private class WifiReceiver extends BroadcastReceiver {
        protected static final String TAG = "ukao";

        @Override
        public void onReceive(Context context, Intent intent) {
            // wifi 列表变化
            List<ScanResult> wifiList = mWifiAdmin.getWifiManager().getScanResults();
            setWifiData(wifiList);
            // wifi状态发生变化
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Log.d(TAG, "网络已经改变");
                NetworkInfo info = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    Log.d(TAG, "wifi已经断开");
                    setTextcolor("wifi已经断开", false);
                } else if (info.getState().equals(NetworkInfo.State.CONNECTING)) {
                    Log.d(TAG, "正在连接...");
                    setTextcolor("正在连接...", false);
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                    Log.d(TAG, "：连接到网络" + wifiInfo.getBSSID());
                    setTextcolor("已连接到网络，下一步", true);
                }
            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {// 监听wifi密码是否错误
                // Defaults to 0 when the extra is absent. Only ERROR_AUTHENTICATING is handled;
                // any other value falls through the switch unchanged.
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                switch (error) {
                    case WifiManager.ERROR_AUTHENTICATING:
                        T.show("链接失败");
                        Log.d(TAG, "密码认证错误Code为：" + error);
                        setTextcolor("连接到网络", false);
                        break;
                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) { // 监听wifi是否打开
                // Only the disabled state updates the button. Enabling, enabled, or unknown
                // states, including the default 0, leave it as it was.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e(TAG, "wifiState" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED: // 1
                        setTextcolor("Wifi未打开", false);
                        break;
                }
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Skips unregistering when the fragment was hidden before it was ever shown, since no
        // receiver exists yet.
        if (!CheckUtils.isNull(mReceiver)) {
            _mActivity.unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mWifiTableAdapter is created in initView, which onCreateView calls before this.
        mWifiTableAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        dao = new SearchHistorysDao(_mActivity);
        mlist = new ArrayList<>();
        initLinearRecyclerView(recyclerView);
        mWifiTableAdapter = new WifiTableAdapter(_mActivity, mlist, true);
        recyclerView.setAdapter(mWifiTableAdapter);
        mWifiAdmin = new WifiAdminUtils(_mActivity);

        if (isloginEnter) {
            backBtn.setVisibility(View.VISIBLE);
            nextStep.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses the action for a tapped network. An already connected network opens the strength
     * dialog. An unconnected open network is added without a password. An unconnected secured
     * network opens the password dialog, whose confirm callback adds the network.
     */
    private void isConnect(ScanResult scanResult) {
        if (mWifiAdmin.isConnect(scanResult)) {
            // 已连接
            WifiStrongDialogFragment mWifiStrongDialogFragment = new WifiStrongDialogFragment();
            Bundle mBundle = new Bundle();
            // ScanResult is Parcelable, so the whole result is passed to the dialog through its
            // arguments under "param1".
            mBundle.putParcelable("param1", scanResult);
            mWifiStrongDialogFragment.setArguments(mBundle);
            mWifiStrongDialogFragment.show(getChildFragmentManager(), mWifiStrongDialogFragment.getClass().getName());
        } else {
            // 未连接
            if (!mWifiAdmin.checkIsCurrentWifiHasPassword(scanResult.capabilities)) {
                // Adding the network runs off the main thread. Connection progress then arrives
                // through the receiver's broadcasts, not through a return value.
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        // open network: no password, cipher type 0
                        mWifiAdmin.addNetwork(mWifiAdmin.createWifiInfo(scanResult.SSID, "", 0));
                    }
                });
            } else {
                WifiPassDialogFragment mWifiPassDialogFragment = new WifiPassDialogFragment();
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("param1", scanResult);
                mWifiPassDialogFragment.setArguments(mBundle);
                // The dialog's confirm action is routed to mOnDialogSureClickListener, which adds
                // the network using the entered credentials.
                mWifiPassDialogFragment.setOnSureClickListener(mOnDialogSureClickListener);
                mWifiPassDialogFragment.show(getChildFragmentManager(), mWifiPassDialogFragment.getClass().getName());
            }
        }
    }


    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            // The cast holds because the adapter is built over ScanResult lists.
            final ScanResult scanResult = (ScanResult) o;
            isConnect(scanResult);
        }
    };

    private OnDialogSureClickListener mOnDialogSureClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The map must hold the SSID under param1, the password under param2, and an Integer
            // type under param3. Unboxing a missing param3 throws a NullPointerException.
            Map mMap = (Map) message;
            final String txtWifiNames = (String) mMap.get("param1");
            final String wifiPass = (String) mMap.get("param2");
            final int type = (int) mMap.get("param3");

            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    mWifiAdmin.addNetwork(mWifiAdmin.createWifiInfo(txtWifiNames, wifiPass, type));
                }
            });
        }
    };

    /**
     * SCAN_RESULTS_AVAILABLE_ACTION and CONNECTIVITY_ACTION have no branch in onReceive, but they
     * still trigger its list refresh.
     */
    private void registerReceiver() {
        mReceiver = new WifiReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); // 如果其中某个网络被断开，或者有新的网络被连接上，这个Action就会发送出来
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); // 监听wifi是否打开
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION); //网络列表已变化
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);// 监听wifi密码是否错误
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 网络已经改变
        _mActivity.registerReceiver(mReceiver, filter);
    }

    @OnClick({R.id.back_btn, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // The back button closes the hosting WifiActivity through AppManager, not by
                // popping this fragment.
                AppManager.getAppManager().finishActivity(WifiActivity.class);
                break;
            case R.id.next_step:
                // Records are re-read on each tap, so an activation saved in the meantime is seen.
                // A non-empty result skips activation and goes to ClauseFragment.
                save = dao.findAll();
                if (!CheckUtils.isEmpty(save)) {
                    start(ClauseFragment.newInstance("",""));
                } else {
                    start(SerialumberFragment.newInstance("", ""));
                }
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(WifiEvent event) {
        // Only the notSave message is handled. It disconnects the network id that WifiAdminUtils
        // reports as currently connected.
        switch (event.getMessage()) {
            case notSave: // 取消网络成功
                mWifiAdmin.disConnectionWifi(mWifiAdmin.getConnNetId());
                break;
        }
    }

    private void setTextcolor(String msg, boolean enabled) {
        nextStep.setText(msg);
        // The enabled flag is the only gate on proceeding: the next-step button can be pressed
        // only after a CONNECTED broadcast.
        nextStep.setEnabled(enabled);
    }

    private void setWifiData(List<ScanResult> tmpList) {
        // An empty list clears the adapter's existing data in place. Otherwise the list is sorted
        // in place with ComparatorComment, mutating the list from getScanResults, and then handed
        // to the adapter.
        if (CheckUtils.isEmpty(tmpList)) {
            mWifiTableAdapter.getDatas().clear();
            mWifiTableAdapter.notifyDataSetChanged();
        } else {
            Collections.sort(tmpList, new ComparatorComment()); // 排序
            mWifiTableAdapter.setDatas(tmpList);
        }
    }


}
