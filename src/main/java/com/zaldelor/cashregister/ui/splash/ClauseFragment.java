/*
 * Shows the terms page. Back closes only this page. Agreeing stores the first-run record, opens
 * the login screen and finishes the host activity, so Back from login does not return to the
 * wizard.
 */
package com.zaldelor.cashregister.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.db.SearchHistorysDao;
import com.zaldelor.cashregister.ui.login.LoginActivity;

/**
 * Last wizard page: the terms. Accepting stores the "first" record next to the activation record,
 * so SplashActivity (more than one record) goes straight to login from now on.
 */
public class ClauseFragment extends BaseFragment {

    public static ClauseFragment newInstance(String param1, String param2) {
        ClauseFragment fragment = new ClauseFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ClauseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clause, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads views through getView(), which is non-null only once onCreateView has
        // returned, so initView runs here rather than in onCreateView.
        initView();
    }

    @Override
    protected void initView() {
        getView().findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        getView().findViewById(R.id.agree_btn).setOnClickListener(v -> {
            // Written before leaving, so the next start already sees the record.
            new SearchHistorysDao(_mActivity).addOrUpdate("first");
            startActivity(new Intent(_mActivity, LoginActivity.class));
            _mActivity.finish();
        });
    }
}
