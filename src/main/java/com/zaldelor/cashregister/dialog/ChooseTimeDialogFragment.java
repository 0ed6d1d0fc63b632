/*
 * Shows a four-column grid of choices of one of three kinds (member card levels, member groups or
 * pickup time slots), picked by the "Type" argument, and reports the chosen entry through a
 * ChooseTimeEvent. onCreate must run before onCreateView: it reads the kind and the matching list
 * from the arguments, and initView needs both to build the right adapter and title. Each click on
 * an entry goes through mOnItemClickListener, which checks that entry, unchecks the rest and keeps
 * it as the current selection for that kind. The submit button posts that selection and closes the
 * dialog; cancel and both close views only close it.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ServiceTimeAdapter;
import com.zaldelor.cashregister.adapter.VipGroupListAdapter;
import com.zaldelor.cashregister.adapter.VipLeverAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.VipGroupBean;
import com.zaldelor.cashregister.bean.VipLeverBean;
import com.zaldelor.cashregister.bean.serviceTimeBean;
import com.zaldelor.cashregister.eventbus.ChooseTimeEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChooseTimeDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.choose_time_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.edit_name_cancel)
    Button mNameCancel;
    @BindView(R.id.edit_name_submit)
    Button mNameSubmit;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are only usable between those two calls.
     */
    Unbinder unbinder;
    private VipLeverAdapter mVipLeverAdapter;
    private VipGroupListAdapter mVipGroupListAdapter;
    private ArrayList<VipLeverBean.ListBean> vipLeverData;
    private ArrayList<VipGroupBean> vipGroupData;
    /**
     * Picks which of the three list, adapter and selection groups is in use. With an empty or
     * unmatched value initView sets no adapter, and submit falls through to the update branch.
     */
    private String mTypeEnter = "";
    /**
     * Stays null until a level is clicked, so submitting without a click posts a null level.
     */
    public VipLeverBean.ListBean currentLeverSelect;
    private VipGroupBean currentGroupSelect;
    private ServiceTimeAdapter mServiceTimeAdapter;
    private ArrayList<serviceTimeBean.ListBean> mServiceData;
    private String time;
    private serviceTimeBean.ListBean currentServiceSelect;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_choose_time, container, false);
        // Binding has to happen before initView, because initView writes to tvTitle and mRecycler.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list always comes under the "chooseTime" key; only the time-slot kind also carries a
        // "time" string, which is handed to ServiceTimeAdapter.
        if (getArguments() != null) {
            mTypeEnter = getArguments().getString("Type");
            switch (mTypeEnter) {
                case "vipLeverEnter":
                    vipLeverData = (ArrayList<VipLeverBean.ListBean>) getArguments().getSerializable("chooseTime");
                    break;
                case "vipGroudEnter":
                    vipGroupData = (ArrayList<VipGroupBean>) getArguments().getSerializable("chooseTime");
                    break;
                case "createOrdersEnter":
                    mServiceData = (ArrayList<serviceTimeBean.ListBean>) getArguments().getSerializable("chooseTime");
                    time = getArguments().getString("time");
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the dialog do not close it, so it closes only through the close, cancel or
        // submit views.
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // Four columns, so for example ten entries fill two full rows and half of a third.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        switch (mTypeEnter) {
            case "vipLeverEnter":
                tvTitle.setText("会员卡");
                mVipLeverAdapter = new VipLeverAdapter(activity, vipLeverData);
                mRecycler.setAdapter(mVipLeverAdapter);
                mVipLeverAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "vipGroudEnter":
                tvTitle.setText("分组");
                mVipGroupListAdapter = new VipGroupListAdapter(activity, vipGroupData);
                mRecycler.setAdapter(mVipGroupListAdapter);
                mVipGroupListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "createOrdersEnter":
                tvTitle.setText("取件时间段");
                mServiceTimeAdapter = new ServiceTimeAdapter(activity, mServiceData, time);
                mRecycler.setAdapter(mServiceTimeAdapter);
                mServiceTimeAdapter.setOnItemClickListener(mOnItemClickListener);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ChooseTimeEvent event) {

    }

    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            // The three local variables below are each used only in their own branch, with o cast
            // to the bean type of the current kind.
            super.onItemClick(viewGroup, view, o, i);
            VipGroupBean mItemGroup;
            VipLeverBean.ListBean mitemLever;
            serviceTimeBean.ListBean mItemService;
            switch (mTypeEnter) {
                case "vipLeverEnter":
                    mitemLever = (VipLeverBean.ListBean) o;
                    // A tap on an entry that is already checked does nothing, so a selection can
                    // be changed by picking another entry but never cleared.
                    if (!mitemLever.isCheck()) {
                        currentLeverSelect = mitemLever;
                        // This branch runs only when the entry was unchecked, so the toggle always
                        // sets it to checked.
                        mitemLever.setCheck(!mitemLever.isCheck());
                        List<VipLeverBean.ListBean> mData = mVipLeverAdapter.getDatas();
                        // Every position except the clicked index i is unchecked. The loop then
                        // redraws the whole grid, so only one level shows as selected.
                        for (int j = 0; j < mData.size(); j++) {
                            if (i != j) {
                                mData.get(j).setCheck(false);
                            }
                        }
                        mVipLeverAdapter.notifyDataSetChanged();
                    }

                    break;
                case "vipGroudEnter":
                    mItemGroup = (VipGroupBean) o;
                    // Same single-selection rule as the level branch, applied to groups.
                    if (!mItemGroup.isCheck()) {
                        currentGroupSelect = mItemGroup;
                        mItemGroup.setCheck(!mItemGroup.isCheck());
                        List<VipGroupBean> mData = mVipGroupListAdapter.getDatas();
                        for (int j = 0; j < mData.size(); j++) {
                            if (i != j) {
                                mData.get(j).setCheck(false);
                            }
                        }
                        mVipGroupListAdapter.notifyDataSetChanged();
                    }
                    break;
                case "createOrdersEnter":
                    mItemService = (serviceTimeBean.ListBean) o;
                    // Same single-selection rule, applied to time slots through their
                    // ischeck/setIscheck pair.
                    if (!mItemService.ischeck()) {
                        currentServiceSelect = mItemService;
                        mItemService.setIscheck(!mItemService.ischeck());
                        List<serviceTimeBean.ListBean> mData = mServiceTimeAdapter.getDatas();
                        for (int j = 0; j < mData.size(); j++) {
                            if (i != j) {
                                mData.get(j).setIscheck(false);
                            }
                        }
                        mServiceTimeAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit,R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
            case R.id.close:
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                // Each kind posts its own message type with its own current selection. The
                // time-slot selection is posted for any kind other than level or group.
                if (mTypeEnter.equals("vipLeverEnter"))
                    ChooseTimeEvent.postHasData(ChooseTimeEvent.Message.lever, currentLeverSelect);
                else if (mTypeEnter.equals("vipGroudEnter"))
                    ChooseTimeEvent.postHasData(ChooseTimeEvent.Message.groud, currentGroupSelect);
                else
                    ChooseTimeEvent.postHasData(ChooseTimeEvent.Message.update, currentServiceSelect);
                // The event is posted before the dialog closes, so listeners get the selection
                // while the dialog is still attached.
                dismiss();
                break;
        }
    }
}
