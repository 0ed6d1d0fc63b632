/*
 * Hosts the settings screen: radio buttons beside a frame holding six child pages, one shown at a
 * time. newInstance puts a start position in the arguments, and onCreate reads it into
 * defSelecePos. onCreateView binds the views, and then initView adds or recovers the child pages
 * and applies that position. After that, each button that becomes checked reaches
 * OnCheckedChanged, which shows its page and hides the previous one; becoming visible also
 * triggers an upgrade check.
 */
package com.zaldelor.cashregister.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.bugly.beta.Beta;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.utils.CheckUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 设置主页面
 * A simple {@link Fragment} subclass.
 * Use the {@link SetTingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SetTingFragment extends BaseFragment {


    /**
     * Bound in onCreateView and nulled by unbind in onDestroyView, so these views are usable only
     * between those two calls.
     */
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.user_info_toolbar)
    Toolbar userInfoToolbar;
    @BindView(R.id.setting_store)
    RadioButton settingStore;
    @BindView(R.id.setting_wifi)
    RadioButton settingWifi;
    @BindView(R.id.setting_link)
    RadioButton settingLink;
    @BindView(R.id.setting_scan_acode)
    RadioButton settingScanAcode;
    @BindView(R.id.setting_stamp)
    RadioButton settingStamp;
    @BindView(R.id.setting_camera)
    RadioButton settingCamera;
    @BindView(R.id.setting_local)
    RadioButton settingLocal;
    @BindView(R.id.setting_upgrade)
    RadioButton settingUpgrade;
    @BindView(R.id.set_layout)
    FrameLayout setLayout;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private Unbinder unbinder;
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Child pages by position: initView puts StoreNameFragment, WifiListFragment,
     * PrintRobFragment, AboutLocalFragment, VersionFragment and ParameterFragment in slots 0 to 5,
     * and both OnCheckedChanged and defSelecePos index into it.
     */
    private SupportFragment[] mFragments = new SupportFragment[8];
    /**
     * Index of the page shown first, read from the int argument in onCreate; stays 0 when there
     * are no arguments or the key is absent.
     */
    private int defSelecePos = 0;

    @Override
    protected void initView() {
        // A StoreNameFragment child that already exists, for example one restored by the fragment
        // manager, means the others are looked up instead of added again, which would put
        // duplicate pages in set_layout.
        SupportFragment firstFragment = findChildFragment(StoreNameFragment.class);
        if (firstFragment == null) {
            mFragments[0] = StoreNameFragment.newInstance("", "");
            mFragments[1] = WifiListFragment.newInstance("", "");
            mFragments[2] = PrintRobFragment.newInstance("", "");
            mFragments[3] = AboutLocalFragment.newInstance("", "");
            mFragments[4] = VersionFragment.newInstance("", "");
            mFragments[5] = ParameterFragment.newInstance("","");
            // Adds all six pages to set_layout at once and shows only the one at defSelecePos; a
            // position of 1 shows the WifiListFragment page.
            loadMultipleRootFragment(R.id.set_layout, defSelecePos, mFragments[0],
                    mFragments[1], mFragments[2],mFragments[3],mFragments[4],mFragments[5]);
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findChildFragment(WifiListFragment.class);
            mFragments[2] = findChildFragment(PrintRobFragment.class);
            mFragments[3] = findChildFragment(AboutLocalFragment.class);
            mFragments[4] = findChildFragment(VersionFragment.class);
            mFragments[5] = findChildFragment(ParameterFragment.class);
        }
        // Checking the Wi-Fi button keeps the radio state in line with the page shown; it also
        // fires OnCheckedChanged, which calls showHideFragment(mFragments[1]).
        switch (defSelecePos) {
            case 1:
                settingWifi.setChecked(true);
                break;
            default:
                break;
        }

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SetTingFragment.
     */
    public static SetTingFragment newInstance(int param1, String param2) {
        // The int param1 becomes defSelecePos after onCreate, so newInstance(1, "") opens on the
        // Wi-Fi page.
        SetTingFragment fragment = new SetTingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    public SetTingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defSelecePos = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must come before initView, which may call settingWifi.setChecked; in the other
        // order settingWifi would still be null.
        View view = inflater.inflate(R.layout.fragment_set_ting, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the page becomes visible, with both flags false, unless
        // CheckUtils.isMIUIDevices() returns true.
        if(!CheckUtils.isMIUIDevices())
            Beta.checkUpgrade(false, false);
    }

    @OnClick({R.id.back_layout, R.id.user_info_toolbar})
    public void onViewClicked(View view) {
        // Only back_layout acts, closing the page through finish(); a toolbar click arrives here
        // too but falls to default.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }





    @OnCheckedChanged({R.id.setting_store, R.id.setting_wifi, R.id.setting_link, R.id.setting_scan_acode, R.id.setting_stamp, R.id.setting_camera, R.id.setting_local, R.id.setting_upgrade,R.id.setting_parameter})
    public void OnCheckedChanged(CompoundButton view, boolean check) {
        // The listener also fires for the button being unchecked; acting only on true gives one
        // showHideFragment per switch. Each case shows its page and hides the one currently shown,
        // while ids without a case leave the shown page unchanged.
        if (check) {
            switch (view.getId()) {
                case R.id.setting_store:
                    showHideFragment(mFragments[0]);
                    break;
                case R.id.setting_wifi:
                    showHideFragment(mFragments[1]);
                    break;
                case R.id.setting_stamp:
                    showHideFragment(mFragments[2]);
                    break;
                case R.id.setting_local:
                    showHideFragment(mFragments[3]);
                    break;
                case R.id.setting_upgrade:
                    // The upgrade button also starts an upgrade check, with the same flags as
                    // onSupportVisible, before its page is shown.
                    Beta.checkUpgrade(false,false);
                    showHideFragment(mFragments[4]);

                    break;
                case R.id.setting_parameter:
                    showHideFragment(mFragments[5]);
                    break;
                default:
                    break;
            }


        }
    }
}
