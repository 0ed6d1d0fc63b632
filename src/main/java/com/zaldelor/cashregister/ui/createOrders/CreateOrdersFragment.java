/*
 * Lookup screen where the classType argument chooses what a search does: look up a member to place
 * an order, look up a member to pick up clothing, or query clothing. The user types a value into
 * mEdit and submits it with the go button or the keyboard's enter/done. Alternatively, on the card
 * tab, postDelayedReadCard asks MembershipCardHelper to read a card after 1.5 s, and results
 * arrive as EventBus MembershipCardEvents. Card data goes to the presenter's rfidSecret, and
 * loadRfrdSuccess feeds the returned phone into the same typeRequest. Presenter callbacks then
 * open the user-info or clothing-details screen, or reveal the create-member button.
 */
package com.zaldelor.cashregister.ui.createOrders;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.ReadBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.consts.GlobalConsts;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.pesenter.CreateOrdersPesenter;
import com.zaldelor.cashregister.rfid.MembershipCardHelper;
import com.zaldelor.cashregister.ui.clothinQuery.ClothingDetailsFragment;
import com.zaldelor.cashregister.ui.vipManager.CreateVipFragment;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.RegularUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.CreateOrdersView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 创建订单
 */
public class CreateOrdersFragment extends MvpFragment<CreateOrdersPesenter> implements CreateOrdersView {

    @BindView(R.id.fragment_create_orders_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fragment_create_orders_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_create_orders_edit)
    EditText mEdit;
    @BindView(R.id.fragment_create_orders_go)
    Button mBtnGo;
    @BindView(R.id.fragment_create_orders_tips)
    TextView mTextTips;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.fragment_create_orders_submit)
    Button mBtnSubmit;
    @BindView(R.id.fragment_create_orders_tab1_layout)
    LinearLayout mTab1Layout;
    @BindView(R.id.fragment_create_orders_tab1)
    RadioButton mBtnorders;
    @BindView(R.id.fragment_create_orders_tab2)
    RadioButton mCardBtn;
    @BindView(R.id.fragment_create_orders_tab2_layout)
    LinearLayout mTab2Layout;
    @BindView(R.id.read_error_fail)
    TextView readErrorFail;

    private String title;
    private String phone;
    /**
     * Selects the branch in typeRequest; a value matching no case makes a search do nothing. It is
     * also passed on to UserInfoFragment.
     */
    private String classType = "";
    /**
     * Serves as the input hint, the first tab's label and the empty-input prompt; it is "" when
     * param3 is absent.
     */
    private String hite;
    private String describe;
    /**
     * The only handler for delayed card reads; every scheduling call clears it first, so at most
     * one read is pending.
     */
    private Handler mHandler = new Handler();
    /**
     * Gates nfc_read events. It is set true whenever the fragment becomes visible, and cleared
     * once a search succeeds or the create-member screen opens, so a later NFC read cannot start a
     * second navigation.
     */
    private boolean isNfcReadCard = false;

    Unbinder unbinder;

    public static CreateOrdersFragment newInstance(String param1, String param2, String param3) {
        CreateOrdersFragment fragment = new CreateOrdersFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param1 is the classType, param2 the title and param3 the hint text, matching
            // newInstance.
            title = getArguments().getString("param2");
            classType = getArguments().getString("param1");
            hite = getArguments().getString("param3", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_orders, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    protected CreateOrdersPesenter createPresenter() {
        return new CreateOrdersPesenter(this);
    }

    @Override
    protected void initView() {
        mTitle.setText(title);
        mBtnorders.setText(hite);
        mEdit.setHint(hite);
        mBtnSubmit.setVisibility(View.GONE);
        // Runs from onViewCreated, after the views were bound in onCreateView, so the bound fields
        // are set here.
        mEdit.requestFocus();//获取焦点
        showSoftInput(mEdit);//显示虚拟键盘 并制定获取焦点mEdit
    }

    @Override
    protected void initListener() {
        super.initListener();
        mEdit.setOnEditorActionListener(mOnEditorAction);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        // add, fali and notFound act only while the fragment is visible. add sends the card data
        // to the presenter, fali shows the error and retries, and notFound retries silently.
        // nfc_read is gated by isNfcReadCard and the card tab, not by visibility.
        switch (event.getMessage()) {
            case add:
                if (isVisible) {
                    String data = (String) event.getData();
                    mvpPresenter.rfidSecret(data);
                }
                break;
            case fali:
                if (isVisible) {
                    String value = (String) event.getData();
                    readErrorFail.setText(value);
                    postDelayedReadCard();
                }
                break;
            case notFound:
                if (isVisible) {
                    postDelayedReadCard();
                }
                break;
            case nfc_read:
                if (isNfcReadCard && mCardBtn.isChecked()) {
                    String data = (String) event.getData();
                    mvpPresenter.rfidSecret(data);
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Card polling resumes once a dialog closes; postDelayedReadCard itself checks visibility
        // and the tab.
        postDelayedReadCard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stopping the card helper and clearing the handler here means no queued runnable calls
        // readUserId after the view is gone.
        MembershipCardHelper.getInstance().onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.fragment_create_orders_go, R.id.fragment_create_orders_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_create_orders_go:
                gotoRequest();
                break;
            case R.id.fragment_create_orders_submit://创建会员
                // Turning off NFC handling stops a card tap from starting a search while the
                // create-member screen is open; the typed text is passed on as that screen's
                // argument.
                isNfcReadCard = false;
                startForResult(CreateVipFragment.newInstance(getText(mEdit)), GlobalConsts.CREATE_USER);
                break;
        }
    }

    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Because && binds tighter than ||, this reads (key event present and its key is
            // ENTER) or the action is DONE. Returning false leaves the editor's default handling
            // in place.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
                gotoRequest();
            return false;
        }
    };

    //执行请求
    public void gotoRequest() {
        // Empty input shows a prompt built from hite and stops; otherwise the keyboard is hidden
        // before the request goes out.
        phone = getText(mEdit);
        if (phone.isEmpty()) {
            T.show("请填写" + hite);
            return;
        }
        hideSoftInput();//隐藏虚拟键盘
        typeRequest(phone);

    }

    /**
     * 请求
     */
    private void typeRequest(String phone) {
        switch (classType) {
            case "create_orders"://创建订单
                mvpPresenter.placeOrderData(_mActivity, phone);
                break;
            case "pick_clothing"://取衣
                mvpPresenter.takeUserClothing(_mActivity, phone);
                break;
            case "clothing_quiry"://衣物查询
                mvpPresenter.clothginQuirydetail(_mActivity, phone);
                break;
        }
    }

    /**
     * Handles only a CREATE_USER result with RESULT_OK. The new member's phone fills the box and
     * placeOrderData runs directly, whatever classType is.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, final Bundle data) {
        //创建会员回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GlobalConsts.CREATE_USER:
                    String phone = data.getString("phone");
                    if (!CheckUtils.isEmpty(phone)) {
                        mEdit.setText(phone);
                        mvpPresenter.placeOrderData(_mActivity, phone);

                    }

                    break;
            }
        }
    }


    @OnCheckedChanged({R.id.fragment_create_orders_tab1, R.id.fragment_create_orders_tab2})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one radio button unchecks the other, so each switch fires twice; returning on
        // false lets only the newly checked button act.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.fragment_create_orders_tab1:
                mTab1Layout.setVisibility(View.VISIBLE);
                mTab2Layout.setVisibility(View.GONE);
                break;
            case R.id.fragment_create_orders_tab2://会员卡
                // Opening the card tab starts the first delayed read.
                postDelayedReadCard();
                mTab1Layout.setVisibility(View.GONE);
                mTab2Layout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        // Drops any pending read so the card helper is not triggered while another screen is in
        // front.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Becoming visible re-enables NFC handling and restarts polling.
        isNfcReadCard = true;
        isVisible = true;
        postDelayedReadCard();
    }

    /**
     * Clears any earlier pending read, then schedules a new one only while visible with the card
     * tab checked. Example: a fali event at t=0 queues readUserId for t=1.5 s, so failed or empty
     * reads retry every 1.5 s until a card is read or the tab changes.
     */
    private void postDelayedReadCard() {
        mHandler.removeCallbacksAndMessages(null);
        if (isVisible && mCardBtn.isChecked()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.i("读卡");
                    MembershipCardHelper.getInstance().readUserId();
                }
            }, 1500);
        }
    }

    @Override
    public void loadOrderSuccess(UserInfoBean model, String searchValue) {
        isNfcReadCard = false;
        // A null data object means no account matched. A search value that looks like a mobile
        // number shows the create-member button; anything else is reported as an unknown card
        // number.
        UserInfoBean mData = model.getData();
        if (CheckUtils.isNull(mData)) {
            if (RegularUtils.isMobileSimple(searchValue)) {
                T.show("该手机账户不存在，请创建账户");
                mBtnSubmit.setVisibility(View.VISIBLE);
            } else {
                mBtnSubmit.setVisibility(View.GONE);
                T.show("该会员卡号不存在");
            }

        } else {
            mBtnSubmit.setVisibility(View.GONE);
            // The search value is copied onto the result so the next screen knows what was
            // searched.
            mData.setSearchValue(searchValue);
            // launch mode 2: single task
            start(UserInfoFragment.newInstance(classType, mData), 2);
        }

    }

    @Override
    public void loadFail(String model) {
        T.show(model);
    }

    @Override
    public void loadRfrdSuccess(ReadBean model) {
        // The card path rejoins the typed path here, using the phone returned for the card.
        typeRequest(model.getData().getPhone());
    }

    @Override
    public void loadClothingSuccess(ClothginQuiryBean model, String searchValue) {
        isNfcReadCard = false;
        // The search value travels with the result into the details screen, as it does for member
        // lookups.
        model.setClothingSearchValue(searchValue);
        start(ClothingDetailsFragment.newInstance(model), 2);
    }
}
