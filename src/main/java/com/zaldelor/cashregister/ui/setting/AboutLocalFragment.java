/*
 * Shows a read-only page of device and app details: the serial code from saved settings, the
 * device model, the app name with its version, the wireless and wired IP addresses, the CPU ABI,
 * total RAM, internal storage size and the Wi-Fi name. Most values are filled once by initView,
 * which onCreateView calls right after binding the views. The Wi-Fi name is refreshed each time
 * the fragment becomes visible, through onSupportVisible. The bound views are released in
 * onDestroyView through the Unbinder kept from bind.
 */
package com.zaldelor.cashregister.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.utils.AppUtils;
import com.zaldelor.cashregister.utils.CheckUtils;

public class AboutLocalFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.system)
    TextView system;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.versions)
    TextView versions;
    @BindView(R.id.wife_ip)
    TextView wifeIp;
    @BindView(R.id.wired_txt)
    TextView wiredTxt;
    @BindView(R.id.cpu_txt)
    TextView cpuTxt;
    @BindView(R.id.total_ram)
    TextView totalRam;
    @BindView(R.id.storage_space)
    TextView storageSpace;
    @BindView(R.id.wi_fi_name)
    TextView wiFiName;
    @BindView(R.id.rfid_txt)
    TextView rfidTxt;
    @BindView(R.id.touch_screen)
    TextView touchScreen;
    @BindView(R.id.serial_number)
    TextView serialNumber;
    @BindView(R.id.liquid_crystal)
    TextView liquidCrystal;


    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    private int i;

    public AboutLocalFragment() {
    }

    /**
     * Stores the two strings in the argument Bundle so that onCreate can read them back, including
     * when the system recreates the fragment.
     */
    public static AboutLocalFragment newInstance(String param1, String param2) {
        AboutLocalFragment fragment = new AboutLocalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, so both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_local, container, false);
        // Binding must come before initView, because initView writes to the bound TextViews and
        // they are null until bind sets them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        i = 0;
        serialNumber.setText(SaveParamets.getCode());
        model.setText(Build.MODEL);
        // The app name and the version name are joined with no separator between them.
        versions.setText(resources.getString(R.string.app_name) + AppUtils.getVersionName(_mActivity));
        wifeIp.setText(AppUtils.getWirelseeIp());
        wiredTxt.setText(AppUtils.getLocalIp());
        // The CPU and RAM strings pass through CheckUtils.isEmptyString, and its return value is
        // what gets displayed.
        cpuTxt.setText(CheckUtils.isEmptyString(Build.CPU_ABI));
        totalRam.setText(CheckUtils.isEmptyString(AppUtils.getTotalRam()));
        //存储空间 总容量
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The storage size is set only on API level 18 (JELLY_BEAN_MR2) and above; on older
            // devices this view keeps whatever text the layout gives it.
            storageSpace.setText(AppUtils.getInternalMemorySize(_mActivity));
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Read here rather than in initView, so returning to this page after a network change
        // shows the current Wi-Fi name.
        wiFiName.setText(CheckUtils.isEmptyString(AppUtils.getWIfiName(_mActivity)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and detaches the click listener, so nothing may
        // touch those fields until onCreateView binds again.
        unbinder.unbind();
    }

    @OnClick(R.id.textView5)
    public void onViewClicked() {

    }
}
