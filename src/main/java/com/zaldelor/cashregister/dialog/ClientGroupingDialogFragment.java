/*
 * Lets the user pick a client group for one member and saves that choice to the server.
 * newInstance packs the currently selected group and the member id into arguments, onCreate
 * unpacks them, and onViewCreated builds an empty seven-column grid. The first onResume starts a
 * pull refresh: it clears the list, seeds it with one leading entry and fetches page 1, and later
 * pull-ups fetch further pages of 50. Tapping an entry changes the selection and the label only on
 * screen. The confirm button sends the choice, reports it to the registered
 * OnDialogSureClickListener on success and closes the dialog.
 */
package com.zaldelor.cashregister.dialog;

import android.content.Context;
import android.net.Uri;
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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ClientGroupingAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.ClientGroupingBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientGroupingDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.shut_btn)
    StateImageView shutBtn;
    @BindView(R.id.grouping_twinkling_layout)
    TwinklingLayout mGroupingTwinklingLayout;
    @BindView(R.id.grouping_list_recycler)
    RecyclerView mGroupingListRecycler;
    @BindView(R.id.btn_cancel)
    Button cancelBtn;
    @BindView(R.id.btn_confirm)
    Button confirmBtn;
    @BindView(R.id.tv_checked_name)
    TextView tvCheckedName;
    /**
     * Also the last-page test: a page shorter than this turns off load-more.
     */
    private static final int pageSize = 50;

    private ClientGroupingBean selectedGrouping;//当前选中的分组
    private String userId;
    private Unbinder unbinder;
    private OnDialogSureClickListener mDialogConfirmClickListener;
    /**
     * Starts at 0 and is increased before each request, so the first request after a refresh asks
     * for page 1.
     */
    private int pageNum;//分页获取数据

    /**
     * Must be set before confirm is pressed, because a successful save calls onSureItemClick on it
     * directly.
     */
    public void setOnDialogSureClickListener(OnDialogSureClickListener mOnItemChildClickListener) {
        mDialogConfirmClickListener = mOnItemChildClickListener;
    }

    /**
     * Makes only the first onResume start a refresh, so returning to the dialog later keeps the
     * pages already loaded.
     */
    private boolean isFirstRefresh = true;
    private ClientGroupingAdapter groupingAdapter;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param clientGroupingBean 已选中的分组。
     * @param userId             会员id
     * @return A new instance of fragment ClientGroupingDialogFragment.
     */
    public static ClientGroupingDialogFragment newInstance(ClientGroupingBean clientGroupingBean, String userId) {
        // The group passed in must not be null: initViews, onRefresh and setCheckedGrouping all
        // call methods on it.
        ClientGroupingDialogFragment fragment = new ClientGroupingDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, clientGroupingBean);
        args.putString(ARG_PARAM2, userId);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedGrouping = getArguments().getParcelable(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_grouping_dialog, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps do not close the dialog; only the shut, cancel and confirm views do, or a
        // finished save.
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        // Shows the incoming group's name before any data has loaded.
        tvCheckedName.setText(selectedGrouping.getName());
        mGroupingListRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        List<ClientGroupingBean> GroupingList = new ArrayList<>();
        // Starts with an empty list; onRefresh seeds it and each page response appends to it.
        groupingAdapter = new ClientGroupingAdapter(getActivity(), GroupingList);
        groupingAdapter.setOnItemClickListener(mOnItemClickListener);

        mGroupingListRecycler.setAdapter(groupingAdapter);
        mGroupingTwinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isFirstRefresh) {
            // startRefresh goes through mRefreshListenerAdapter.onRefresh, which resets paging and
            // issues the first request.
            mGroupingTwinklingLayout.startRefresh();
            isFirstRefresh = false;
        }
    }

    private void requestGroupingData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // For example, after a refresh and two pull-ups the requests carry pageNum 1, 2 and 3 in
        // turn.
        pageNum++;
        mHashMap.put("pageNum", String.valueOf(pageNum));
        mHashMap.put("pageSize", String.valueOf(pageSize));
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores().clientGroupingData(Constant.createParameter(mHashMap)),
                new ApiCallback<ClientGroupingBean>() {
                    @Override
                    public void onSuccess(ClientGroupingBean model) {
                        // Pages are appended, so the seeded default or selected entry stays first
                        // in the list.
                        groupingAdapter.getDatas().addAll(model.getData());
                        setCheckedGrouping();
                        // For example, a page of 50 keeps load-more on, while a page of 12 marks
                        // the end and also stops over-scroll.
                        if (model.getData().size() < pageSize) {
                            mGroupingTwinklingLayout.setEnableLoadmore(false);
                            mGroupingTwinklingLayout.setEnableOverScroll(false);
                        }
                        groupingAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are stopped here because the same request serves refresh
                        // and load-more.
                        mGroupingTwinklingLayout.finishRefreshing();
                        mGroupingTwinklingLayout.finishLoadmore();
                    }
                });
    }

    private void saveGroupingData() {
        // The progress dialog is removed in onFinish, whatever the result.
        super.showProgressDialog();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        // A choice of the default entry sends groupId -1.
        mHashMap.put("groupId", String.valueOf(selectedGrouping.getId()));
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        addSubscription(apiStores().clientGroupingDataSave(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        // Only HTTP code 200 counts as success and reaches the listener; any other
                        // code shows the server message instead.
                        if (model.getHttpCode() == 200) {
                            mDialogConfirmClickListener.onSureItemClick(selectedGrouping);
                        } else {
                            T.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                        // Closes the dialog after success and failure alike, once the request
                        // ends.
                        dismiss();
                    }
                });
    }

    /**
     * Runs after each page arrives and marks the first entry whose id equals the current
     * selection's id, stopping there. When the selection is the default group (id -1), that first
     * entry is the seeded selection itself.
     */
    private void setCheckedGrouping() {
        for (ClientGroupingBean groupingBean : groupingAdapter.getDatas()) {
            if (selectedGrouping.getId() == groupingBean.getId()) {
                groupingBean.setSelected(true);
                break;
            }
        }
    }

    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Paging restarts at page 1 and load-more is turned back on, since an earlier short
            // page may have turned it off.
            pageNum = 0;
            mGroupingTwinklingLayout.setEnableLoadmore(true);
            mGroupingTwinklingLayout.setEnableOverScroll(true);
            groupingAdapter.getDatas().clear();
            // With a real group selected (for example id 7), a new "默认分组" entry with id -1 is put
            // first so the member can move back to it. With id -1 selected, the selected bean
            // itself is the first entry.
            if (selectedGrouping.getId() != -1) {
                ClientGroupingBean groupingBean = new ClientGroupingBean();
                groupingBean.setId(-1);
                groupingBean.setName("默认分组");
                groupingAdapter.getDatas().add(0, groupingBean);
            } else {
                groupingAdapter.getDatas().add(selectedGrouping);
            }
            requestGroupingData();
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            requestGroupingData();
        }
    };

    OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            List<ClientGroupingBean> list = groupingAdapter.getDatas();
            // Reads the tapped entry from the list by position i rather than from o.
            ClientGroupingBean mItemGroup = list.get(i);
            // A tap on the entry already selected changes nothing, so one entry always stays
            // selected.
            if (!mItemGroup.isSelected()) {
                for (int j = 0; j < list.size(); j++) {
                    if (i != j) {
                        list.get(j).setSelected(false);
                    } else {
                        list.get(i).setSelected(true);
                    }
                }
                // Only the label and the in-memory selection change here; nothing is sent until
                // confirm.
                tvCheckedName.setText(mItemGroup.getName());
                selectedGrouping = mItemGroup;
                groupingAdapter.notifyDataSetChanged();
            }
        }
    };


    @OnClick({R.id.shut_btn, R.id.btn_confirm,R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shut_btn:
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Saves the current selection; the dialog stays open until that request finishes.
                saveGroupingData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
