/*
 * Lets the user sign in with an account name and password. The login button is enabled only while
 * both fields hold non-blank text. A click validates the input and starts a two-step request
 * through the presenter: appSecretSucceed stores the returned secret and only then sends the login
 * with the account and password captured at click time. loadloginSucceed then saves the account,
 * opens the next screen and closes the host activity. Views are bound in onCreateView and released
 * in onDestroyView, and listeners are attached in onActivityCreated once the bindings exist.
 */
package com.zaldelor.cashregister.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AccountLoginBean;
import com.zaldelor.cashregister.bean.TokenBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.pesenter.AccountLoginPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.view.AccountLoginView;

public class AccountLoginFragment extends MvpFragment<AccountLoginPesenter> implements AccountLoginView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Packs both strings into the argument bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static AccountLoginFragment newInstance(String param1, String param2) {
        AccountLoginFragment fragment = new AccountLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AccountLoginFragment() {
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
    protected AccountLoginPesenter createPresenter() {
        return new AccountLoginPesenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_account_login, container, false);
        // The returned Unbinder must be kept so onDestroyView can release the views; fields marked
        // with BindView are null until this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist here; initView prefills the account
        // name saved by the last successful login.
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        useName.setText(SaveParamets.getAccount());
    }

    @Override
    protected void initListener() {
        super.initListener();
        useName.addTextChangedListener(useNameTextWatcher);
        pass.addTextChangedListener(passTextWatcher);
    }

    private MyTextWatcher useNameTextWatcher= new MyTextWatcher(){

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            isILoginGo(s,pass);
        }
    };

    /**
     * Password edits are checked in onTextChanged, while account edits are checked in
     * afterTextChanged; this afterTextChanged only calls the parent.
     */
    private MyTextWatcher passTextWatcher=new MyTextWatcher(){

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            isILoginGo(s,useName);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
        }
    };

    /**
     * Takes the text that changed and the other field, so it serves both watchers even though the
     * local names fit only the password case. Example: account "abc" with password "  " trims to
     * empty, so the button is dimmed to half opacity and disabled; typing "1" makes both non-empty
     * and restores full opacity.
     */
    private void isILoginGo(CharSequence s,EditText mEditText){
        String strPass=s.toString().trim();
        String strUseName=getText(mEditText);
        if (strPass.isEmpty() || strUseName.isEmpty()){
            isLoginImage.setAlpha(0.5f);
            isLoginImage.setEnabled(false);
        }else{
            isLoginImage.setAlpha(1.0f);
            isLoginImage.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the binding throws if it is unbound a second
        // time.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.is_login_image)
    Button isLoginImage;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.use_name)
    EditText useName;
    /**
     * Captured on each click and reused by appSecretSucceed, so the login request carries the
     * values checked at click time, not any later edits.
     */
    private String account;
    private String password;

    @OnClick({R.id.is_login_image,R.id.head_image})
    public void onViewClicked(View view) {
        // Only the login button has a case, so a click on the head image is ignored.
        switch (view.getId()) {
            case R.id.is_login_image:
                account=getText(useName);
                password=getText(pass);
                if(CheckUtils.isEmpty(account)){
                    T.show("请输入账号");
                    return;
                }
                if(CheckUtils.isEmpty(password)){
                    T.show("请输入密码");
                    return;
                }
                // Starts only the first step; the login request itself is sent from
                // appSecretSucceed once the secret arrives.
                mvpPresenter.appSecretData();
                break;
        }
    }

    @Override
    public void loadloginSucceed(AccountLoginBean mitem) {
        // The saved account is what initView prefills the next time this screen is shown.
        SaveParamets.setAccount(account);
        startActivity(Constant.loginSucceedJump(_mActivity,mitem));
        getActivity().finish();
    }

    @Override
    public void loadFailure(String message) {
        T.show(message);
    }

    @Override
    public void appSecretSucceed(TokenBean mTokenBean) {
        SaveParamets.saveloginSign(Utils.getContext(),mTokenBean.getData().getAppSecret());
        mvpPresenter.loginRequest(_mActivity,account,password);
    }
}
