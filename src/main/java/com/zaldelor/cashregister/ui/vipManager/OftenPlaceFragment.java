/*
 * Shows a member's saved addresses in a list and lets the user add, edit or delete one, or make
 * one the default. The member bean passed in at creation supplies the id that every load request
 * uses. The presenter fetches addresses when the fragment first becomes visible or when a
 * ChooseTimeEvent with sendaddress arrives, and answers through the OftenPlaceView callbacks,
 * which change the adapter's list in place. Row clicks and child-button clicks reach the presenter
 * through listeners attached in initListener. The shared item field carries the row picked for
 * deletion from the button click to the confirmation dialog.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.OftenPlaceAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.dialog.InquiryDialogFragment;
import com.zaldelor.cashregister.eventbus.ChooseTimeEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.OftenPlacePesenter;
import com.zaldelor.cashregister.ui.createOrders.UserInfoRightAddAddressFragment;
import com.zaldelor.cashregister.utils.StackManager;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.OftenPlaceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 常用地址
 */

public class OftenPlaceFragment extends MvpFragment<OftenPlacePesenter> implements OftenPlaceView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.address_recycler_view)
    RecyclerView addressRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.add_address_layout)
    LinearLayout addAddressLayout;
    private OftenPlaceAdapter mOftenPlaceAdapter;
    /**
     * Member id taken from the bean in onCreate and sent with each address request.
     */
    private String useId;
    private UserInfoBean.UserBean useIdParam;
    private String mParam2;
    private List<AddressList> mData = new ArrayList<>();
    /**
     * Row last chosen through a child button, for edit as well as delete; the delete confirmation
     * acts on whatever this holds when the user confirms.
     */
    public AddressList item;


    /**
     * @param param1 传个人信息
     * @param param2
     * @return A new instance of fragment OftenPlaceFragment.
     */
    public static OftenPlaceFragment newInstance(Serializable param1, String param2) {
        // The first argument is read back in onCreate as UserInfoBean.UserBean, so callers must
        // pass that type even though the signature accepts any Serializable.
        OftenPlaceFragment fragment = new OftenPlaceFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView, so useId and useIdParam are set before the list is built or the
     * add-address button can be clicked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useIdParam = (UserInfoBean.UserBean) getArguments().getSerializable(ARG_PARAM1);
            useId = useIdParam.getInfo().getId();
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected OftenPlacePesenter createPresenter() {
        return new OftenPlacePesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_often_place, container, false);
        // Views must be bound before initView and initListener, which use addressRecyclerView and
        // the adapter built on it.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initView() {
        initLinearRecyclerView(addressRecyclerView);
        // The adapter starts with the empty mData list; loaded addresses replace it later through
        // setDatas.
        mOftenPlaceAdapter = new OftenPlaceAdapter(activity, mData);
        addressRecyclerView.setAdapter(mOftenPlaceAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // initView must run first, since these listeners are set on the adapter it creates.
        mOftenPlaceAdapter.setOnItemClickListener(mOnItemClickListener);
        mOftenPlaceAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
    }

    /**
     * True once a load has succeeded; it stops onSupportVisible from reloading every time the
     * fragment is shown again, while the sendaddress event clears it and reloads.
     */
    private boolean isloadfinish = false;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A failed load leaves the flag false, so the request is repeated on each later visibility
        // until one succeeds.
        if (!isloadfinish) {
            mvpPresenter.getAddressRequest(_mActivity, useId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.add_address_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address_layout:
                // The new-address screen is prefilled with the member's phone, name, id and sex,
                // and is shown in user_info_right_container through StackManager.
                UserInfoBean.UserBean.InfoBeanX info = useIdParam.getInfo();
                UserInfoRightAddAddressFragment addAddress = UserInfoRightAddAddressFragment
                        .newInstance(info.getPhone(),info.getName(),info.getId(),info.getSex(), true);
                StackManager.getInstance().popFragmant(
                        _mActivity,
                        this,
                        addAddress,
                        R.id.user_info_right_container);
                break;
            default:
                break;
        }
    }

    /**
     * 设置成默认
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            AddressList defaultitem = (AddressList) o;
            // Clicking the current default (def equal to 1) sends nothing; any other row asks the
            // presenter to make it the default, passing its position on to addressDefault.
            if (defaultitem.getDef() != 1) {
                mvpPresenter.addressDefault(defaultitem, position);
            }
        }
    };

    /**
     * 设置里面的删除和编辑按钮
     */
    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            // A position with no item ends the click without action.
            item = mOftenPlaceAdapter.getItem(pos);
            if (item == null)
                return;
            switch (id) {
                case R.id.delete_btn://删除
                    InquiryDialogFragment mInquiryDialog = new InquiryDialogFragment();
                    mInquiryDialog.setOnSureClickListener(mOnDialogDelete);
                    mInquiryDialog.show(getChildFragmentManager(), InquiryDialogFragment.class.getName());
                    break;
                case R.id.edit_btn://编辑
                    // Editing works only when this fragment sits inside VipDetailsTabFragment,
                    // whose start opens the edit screen for the chosen address; under any other
                    // parent the click does nothing.
                    if (getParentFragment() instanceof VipDetailsTabFragment) {
                        VipDetailsTabFragment vipDetailsTabFragment = (VipDetailsTabFragment) getParentFragment();
                        vipDetailsTabFragment.start(UserInfoRightAddAddressFragment.newInstance(item));
                    }
                    break;
            }
        }
    };

    /**
     * 点击确定后删除地址
     */
    private OnDialogSureClickListener mOnDialogDelete = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // Deletes whichever address item holds at the moment of confirmation.
            mvpPresenter.addressDelete(item);
        }
    };

    @Override
    protected boolean useEventBus() {
        // Registers this fragment with EventBus so onEvent receives ChooseTimeEvent posts.
        return true;
    }

    @Subscribe
    public void onEvent(ChooseTimeEvent event) {
        switch (event.getMessage()) {
            case sendaddress:
                // Clears the flag before reloading so that a failed refresh is retried on the next
                // onSupportVisible.
                isloadfinish = false;
                mvpPresenter.getAddressRequest(_mActivity, useId);
                break;
        }
    }

    @Override
    public void loadAddressSuccess(List<AddressList> AddressList) {
        isloadfinish = true;
        mOftenPlaceAdapter.setDatas(AddressList);
        float weight = 0.0f;
        // Example: with 5 addresses the weight is 1.0, so the list takes a weighted share of its
        // LinearLayout parent's free space; with 4 or fewer the weight is 0 and the list simply
        // wraps its rows.
        if (mOftenPlaceAdapter.getDatas().size() > 4) {//如果个数大于4就根据权重更改属性
            weight = 1.0f;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, weight);
        addressRecyclerView.setLayoutParams(lp);
    }

    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    @Override
    public void deleteSuccess(AddressList item, String msg) {
        // List.remove matches by equals; if no entry matches, the list is unchanged but the
        // message is still shown.
        mOftenPlaceAdapter.getDatas().remove(item);
        mOftenPlaceAdapter.notifyDataSetChanged();
        T.show(msg);
    }

    @Override
    public void addressDefault(String msg, AddressList defaultitem, int pos) {
        // Marks the chosen item and clears def on every other index. Example: with four addresses
        // and pos 2, index 2 keeps def 1 and indices 0, 1 and 3 get 0. This relies on defaultitem
        // still being the entry at pos.
        defaultitem.setDef(1);
        // This local mData hides the field of the same name and refers to the adapter's own list.
        List<AddressList> mData = mOftenPlaceAdapter.getDatas();
        for (int j = 0; j < mData.size(); j++) {
            if (pos != j) {
                mData.get(j).setDef(0);
            }
        }
        mOftenPlaceAdapter.notifyDataSetChanged();
    }
}
