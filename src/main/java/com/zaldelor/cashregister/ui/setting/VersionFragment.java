/*
 * Shows the app's version status and offers an upgrade. initView writes an up-to-date message
 * built from the app name and version name. Each time the page becomes visible, loadUpgradeInfo
 * reads the upgrade info held by Beta. When a newer build with a size above zero is known, it
 * swaps that message for the new build's title, size and features. Clicking versions starts an
 * upgrade check, and tapping quit six times exits the app through AppManager.
 */
package com.zaldelor.cashregister.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.utils.AppManager;
import com.zaldelor.cashregister.utils.AppUtils;
import com.zaldelor.cashregister.utils.CheckUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link VersionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VersionFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.versions)
    TextView versions;
    @BindView(R.id.fileSize)
    TextView fileSize;
    @BindView(R.id.newFeature)
    TextView newFeature;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.ver_titile)
    TextView verTitile;
    @BindView(R.id.ver_titile_latout)
    LinearLayout verTitileLatout;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    Unbinder unbinder;
    /**
     * Taps on quit since the view was last created; initView resets it to 0.
     */
    private int clickCount;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VersionFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static VersionFragment newInstance(String param1, String param2) {
        VersionFragment fragment = new VersionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public VersionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_version, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Skipped when CheckUtils.isMIUIDevices() returns true, which leaves the up-to-date
        // message from initView in place.
        if(!CheckUtils.isMIUIDevices())
            loadUpgradeInfo();
    }

    @Override
    protected void initView() {
        clickCount = 0;
        title.setText(resources.getString(R.string.app_name)+ AppUtils.getVersionName(_mActivity)+"已是最新版本");
    }


    private void loadUpgradeInfo() {
        // Starts from the up-to-date layout every time, so an earlier result cannot stay on screen
        // when no newer build is found now.
        verTitileLatout.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        versions.setVisibility(View.GONE);
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // The info may be null when nothing is held; only a versionCode strictly above the
        // installed one counts as new.
        if (upgradeInfo != null && AppUtils.getVersionCode(_mActivity)<upgradeInfo.versionCode) {
            // Integer division by 100000 and then by 10 gives megabytes of 1,000,000 bytes,
            // truncated to one decimal: 23,456,789 bytes gives 234, then 23.4MB. Anything under
            // 100,000 bytes becomes 0.0.
            int size = (int) (upgradeInfo.fileSize / 100000);
            double mFilasizi = (double)size / 10;
            fileSize.setText(mFilasizi + "MB");
            newFeature.setText(upgradeInfo.newFeature);
            verTitile.setText(upgradeInfo.title);
            // The new-version layout appears only for a size above zero; otherwise the texts are
            // filled but stay hidden, and the up-to-date title remains.
            if (mFilasizi>0){
                versions.setVisibility(View.VISIBLE);
                verTitileLatout.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.versions, R.id.quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.versions:
                Beta.checkUpgrade();
                break;
            case R.id.quit:
                clickCount++;
                // clickCount first exceeds 5 on the sixth tap since the view was created, and the
                // app exits then.
                if (clickCount>5){//点击超过5次退出系统
                    AppManager.getAppManager().AppExit(_mActivity);

                }
                break;
        }
    }


}
