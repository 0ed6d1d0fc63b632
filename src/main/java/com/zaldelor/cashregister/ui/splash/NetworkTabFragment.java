/*
 * Hosts the network step of the setup wizard as two tabs. The wireless tab shows the embedded
 * Wi-Fi list in the frame layout and hides next. The wired tab hides that frame, shows next and
 * tells the user that no setup is needed.
 */
package com.zaldelor.cashregister.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Setup wizard network page. The wireless tab hosts SplashWifiFragment (which has its own
 * next_step once connected); the wired tab needs no setup, so it only shows `next`, which routes
 * like next_step: activated before → ClauseFragment, else serial entry.
 */
public class NetworkTabFragment extends BaseFragment {

    @BindView(R.id.btn_wireless)
    RadioButton btnWireless;
    @BindView(R.id.btn_wired)
    RadioButton btnWired;
    @BindView(R.id.wifi_segmented)
    SegmentedGroup wifiSegmented;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.next)
    TextView next;
    Unbinder unbinder;

    public static NetworkTabFragment newInstance(String param1, String param2) {
        NetworkTabFragment fragment = new NetworkTabFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NetworkTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Loaded only if it is not already a child, so recreating this view does not stack a
        // second copy in the frame.
        if (findChildFragment(SplashWifiFragment.class) == null) {
            loadRootFragment(R.id.layout, SplashWifiFragment.newInstance(false, ""));
        }
        // Bind has already attached OnCheckedChanged, so this call runs it with wireless checked:
        // the frame shows and next is hidden.
        btnWireless.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnCheckedChanged({R.id.btn_wireless, R.id.btn_wired})
    public void OnCheckedChanged(CompoundButton view, boolean isChecked) {
        // Checking one tab also unchecks the other; that call arrives with false and is ignored,
        // so the layout is set once.
        if (!isChecked) {
            return;
        }
        boolean wireless = view.getId() == R.id.btn_wireless;
        layout.setVisibility(wireless ? View.VISIBLE : View.GONE);
        next.setVisibility(wireless ? View.GONE : View.VISIBLE);
        if (!wireless) {
            T.show("有线网络无需设置，请点击下一步");
        }
    }

    @OnClick(R.id.next)
    public void onViewClicked(View view) {
        // The DAO is queried on every tap, so a record written since the page opened changes the
        // route.
        if (!CheckUtils.isEmpty(new SearchHistorysDao(_mActivity).findAll())) {
            start(ClauseFragment.newInstance("", ""));
        } else {
            start(SerialumberFragment.newInstance("", ""));
        }
    }
}
