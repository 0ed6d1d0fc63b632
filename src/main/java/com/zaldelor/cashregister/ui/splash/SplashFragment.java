/*
 * Shows the opening page of the wizard. Once its view exists, the start button is wired to pass a
 * fresh NetworkTabFragment to the base class's start.
 */
package com.zaldelor.cashregister.ui.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;

/**
 * First page of the setup wizard: a welcome and "开始配置", which opens the network page.
 */
public class SplashFragment extends BaseFragment {

    /**
     * Stores both strings in the arguments Bundle under the keys "param1" and "param2".
     */
    public static SplashFragment newInstance(String param1, String param2) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SplashFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // getView() is non-null here only because this runs from onViewCreated. A layout without
        // start_btn would fail with a NullPointerException.
        getView().findViewById(R.id.start_btn).setOnClickListener(v -> start(NetworkTabFragment.newInstance("", "")));
    }
}
