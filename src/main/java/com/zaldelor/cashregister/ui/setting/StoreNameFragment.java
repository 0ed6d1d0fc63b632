/*
 * Fills the store-info page once, when its view is created, from values in SaveParamets. Nothing
 * refreshes it later, so changes made while the view exists appear only after it is recreated.
 * Fields are bound before initView runs and unbound when the view is destroyed.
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
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.utils.MyDateUtils;

/**
 * 门店信息: the store data saved at login.
 */
public class StoreNameFragment extends BaseFragment {

    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.user_info_coupons_layout)
    LinearLayout userInfoCouponsLayout;
    @BindView(R.id.addrDesc)
    TextView addrDesc;
    @BindView(R.id.mercInfo)
    TextView mercInfo;
    Unbinder unbinder;

    public static StoreNameFragment newInstance(String param1, String param2) {
        StoreNameFragment fragment = new StoreNameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public StoreNameFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_name, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, since initView writes to the bound text views.
        initView();
        return view;
    }

    @Override
    protected void initView() {
        storeName.setText(SaveParamets.getStoreName());
        code.setText(SaveParamets.getCode());
        // saved as epoch millis
        createTime.setText(MyDateUtils.formatDateCustom(SaveParamets.getCreateTimep(), "yyyy-MM-dd"));
        // Region and address are joined with no separator; if either getter returns null, Java
        // string concatenation prints the word null in its place.
        addrDesc.setText(SaveParamets.getRegionalDesc() + SaveParamets.getAddrDesc());
        mercInfo.setText(SaveParamets.getMercInfo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, so initView must not run again until the next
        // onCreateView.
        unbinder.unbind();
    }
}
