/*
 * Hosts a member's detail screen: a five-tab segmented bar over one frame, in which five child
 * fragments are loaded together and shown one at a time. The member bean from the arguments is
 * passed to every child, and each tab's radio id maps to a fixed index of mFragment. Child
 * fragments can reach this host directly, as the address list does through getParentFragment to
 * open its edit screen with start. Presenter replies about recharge data arrive through the
 * VipDetailsTabView callbacks.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.pesenter.VipDetailsTabPesenter;
import com.zaldelor.cashregister.ui.pickClothing.PickClothingUserInfoRightFragment;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.VipDetailsTabView;
import com.zaldelor.cashregister.widget.StateButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 会员-常用地址。。。
 */

public class VipDetailsTabFragment extends MvpFragment<VipDetailsTabPesenter> implements VipDetailsTabView{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tab_one)
    RadioButton tabOne;
    @BindView(R.id.tab_two)
    RadioButton tabTwo;
    @BindView(R.id.tab_three)
    RadioButton tabThree;
    @BindView(R.id.tab_four)
    RadioButton tabFour;
    @BindView(R.id.tab_five)
    RadioButton tabFive;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.clear_card)
    StateButton clearCard;
    Unbinder unbinder;
    @BindView(R.id.vip_frament_layout)
    FrameLayout vipFramentLayout;

    /**
     * One slot per tab, filled in initView in order from tab_one to tab_five.
     */
    private BaseFragment[] mFragment = new BaseFragment[5];
    private String classType;//界面类型
    private UserInfoBean.UserBean useIdParam;//传递的参数

    private String userId;
    private List<RechargeBean> mRechargeList;//储值列表
    /**
     * @param param1 界面类型
     * @param param2 用户信息
     * @return A new instance of fragment VipDetailsTabFragment.
     */
    public static VipDetailsTabFragment newInstance(String param1, Serializable param2) {
        // The second argument is cast to UserInfoBean.UserBean in onCreate, and initView reads its
        // info, so callers must pass that type.
        VipDetailsTabFragment fragment = new VipDetailsTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classType = getArguments().getString(ARG_PARAM1);
            useIdParam = (UserInfoBean.UserBean) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    protected VipDetailsTabPesenter createPresenter() {
        return new VipDetailsTabPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vipdetails, container, false);
        // Binding happens here, before onViewCreated calls initView and initListener, so the tab
        // views exist when they are touched.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initListener, so tabOne.setChecked(true) triggers no listener. The
        // first fragment is already shown because loadMultipleRootFragment was given index 0.
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        mFragment[0] = OftenPlaceFragment.newInstance(useIdParam,"");
        // ConsumeRecordFragment serves three tabs, told apart only by its first argument: 1 and 2
        // here, and 3 for the fifth tab.
        mFragment[1] = ConsumeRecordFragment.newInstance(1,useIdParam);
        mFragment[2] = ConsumeRecordFragment.newInstance(2,useIdParam);
        UserInfoBean.UserBean.InfoBeanX useInfo = useIdParam.getInfo();
        mFragment[3] = PickClothingUserInfoRightFragment.newInstance(true,useInfo.getPhone(),useInfo.getId());
        mFragment[4] = ConsumeRecordFragment.newInstance(3,useIdParam);
        // Adds all five fragments to vip_frament_layout at once and shows the one at index 0.
        // Later tab switches show existing instances from the array rather than creating new ones.
        loadMultipleRootFragment(R.id.vip_frament_layout, 0, mFragment);

        tabOne.setChecked(true);

        userId = useIdParam.getInfo().getId();
    }

    @Override
    protected void initListener() {
        super.initListener();
        segmentedGroup.setOnCheckedChangeListener(mOnCheckListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadFault(String message) {
        T.show(message);
    }

    @Override
    public void rechargeTableSucceed(List<RechargeBean> mRechargeList) {
        // Keeps the recharge list delivered by the presenter.
        this.mRechargeList = mRechargeList;
    }

    @Override
    public void rechargeSucceed(String msg) {

        T.show(msg);
    }

    @OnClick(R.id.clear_card)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_card://注销会员卡
             break;
        }
    }

    private RadioGroup.OnCheckedChangeListener mOnCheckListener =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Each tab id shows the fragment in its slot through showHideFragment; an id
                    // not listed changes nothing.
                    switch (checkedId) {
                        case R.id.tab_one:
                            showHideFragment(mFragment[0]);
                            break;
                        case R.id.tab_two:
                            showHideFragment(mFragment[1]);
                            break;
                        case R.id.tab_three:
                            showHideFragment(mFragment[2]);
                            break;
                        case R.id.tab_four:
                            showHideFragment(mFragment[3]);
                            break;
                        case R.id.tab_five:
                            showHideFragment(mFragment[4]);
                            break;
                    }
                }
            };
}
