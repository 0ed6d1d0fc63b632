/*
 * Shows one VIP group's members as a paged, pull-to-refresh list, filtered by a horizontal row of
 * VIP levels and by search text. Group id and levels arrive as arguments; the selected level's id
 * and the search text are read each time a page loads, so changing them and starting a refresh
 * reloads the list with the new filter. Refresh and load-more go through a PageWrapper that
 * receives presenter results and hands them back through mIAdapter. Row buttons and row clicks
 * open order, recharge or detail screens, started by the parent VipManagerFragment.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.VipLeverAdapter;
import com.zaldelor.cashregister.adapter.VipListAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.bean.VipLeverBean;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.VipTablePesenter;
import com.zaldelor.cashregister.ui.createOrders.UserInfoFragment;
import com.zaldelor.cashregister.ui.stokin.GatheringFragment;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.VipTableView;

import java.util.ArrayList;
import java.util.List;

public class VipTableFragment extends MvpFragment<VipTablePesenter> implements VipTableView {

    /**
     * Keys for the group id and the level list in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.level_recycler_view)
    RecyclerView levelRecyclerView;
    @BindView(R.id.vip_recycler_view)
    RecyclerView vipRecyclerView;
    @BindView(R.id.twinkling_layout)
    TwinklingRefreshLayout twinklingLayout;

    private String groupId;//分组id
    private ArrayList<VipLeverBean.ListBean> mLeverData;//会员等级
    private VipListAdapter mVipListAdapter;
    private VipLeverAdapter mVipLeverAdapter;
    private List<UserInfoBean.UserBean> items = new ArrayList<>();
    private PageWrapper mPageWrapper;
    /**
     * Id of the selected level, sent with every page request; it stays empty if no levels were
     * passed.
     */
    private String cardId = "";
    /**
     * Search text sent with every page request; it starts empty, meaning no search filter is
     * passed.
     */
    private String searchValue = "";
    Unbinder unbinder;
    /**
     * Index of the selected level, re-applied to the check flags each time the fragment becomes
     * visible.
     */
    private int checkItemPos;
    public String userId;
    /**
     * Recharge options cached after the first query, so later recharge clicks skip the request.
     */
    private List<RechargeBean> mList;
    /**
     * Row whose button was pressed last; kept so rechargeTableSucceed can open the recharge screen
     * for it after the query returns.
     */
    public UserInfoBean.UserBean mVipListitem;

    public static VipTableFragment newInstance(String param1, ArrayList<VipLeverBean.ListBean> mvipleverBean) {
        VipTableFragment fragment = new VipTableFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelableArrayList(ARG_PARAM2, mvipleverBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Group id from the parent, used to filter every page request.
            groupId = getArguments().getString(ARG_PARAM1);
            mLeverData = getArguments().getParcelableArrayList(ARG_PARAM2);
        }
    }

    @Override
    protected VipTablePesenter createPresenter() {
        return new VipTablePesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vip_table, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView, but after the views are bound there.
        initView();
        initListener();
    }

    public void setSearchValue(String searchValue) {
        // Unlike setnullSearchValue, this reloads the list right away with the new text.
        this.searchValue = searchValue;
        //开始刷新
        twinklingLayout.startRefresh();
    }
    public void setnullSearchValue(String searchValue) {
        // Stores the text only; it takes effect at the next refresh or load-more.
        this.searchValue = searchValue;
    }
    @Override
    protected void initView() {
        List<VipLeverBean.ListBean> mUseLeverData = new ArrayList<>();
        // With levels present, the first is selected and its id becomes the filter; with none, the
        // list loads without a level filter.
        if (!CheckUtils.isEmpty(mLeverData)) {
            VipLeverBean.ListBean mitem = mLeverData.get(0);
            cardId = mitem.getId();
            mitem.setCheck(true);
            checkItemPos = 0;
            // The adapter gets a new list holding the same level objects, so check flags set on
            // mLeverData show up in the adapter's rows.
            mUseLeverData.addAll(mLeverData);
            for (int i = 0; i < mLeverData.size(); i++) {
                if (i != 0) {
                    mLeverData.get(i).setCheck(false);
                }
            }
        }
        //会员等级
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        levelRecyclerView.setLayoutManager(linearLayoutManager);
        mVipLeverAdapter = new VipLeverAdapter(activity, mUseLeverData, true);
        levelRecyclerView.setAdapter(mVipLeverAdapter);
        //会员列表
        initLinearRecyclerView(vipRecyclerView);
        mVipListAdapter = new VipListAdapter(activity, items);
        vipRecyclerView.setAdapter(mVipListAdapter);
        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                // groupId, cardId and searchValue are read at each load, so the latest filter
                // applies to every refresh and load-more.
                mvpPresenter.getViPTabData(_mActivity,
                        geIndex, pageSize, groupId, cardId, searchValue);
            }
        };
        // Pages flow presenter, then loadVipTableSucceed, then mPageWrapper, then mIAdapter, then
        // the list adapter.
        mPageWrapper = new PageWrapper<UserInfoBean.UserBean>(mIAdapter, page);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!CheckUtils.isEmpty(mLeverData)) {
            // Re-applies the selected level and clears the rest each time this table is shown,
            // then refreshes so the list is current.
            mLeverData.get(checkItemPos).setCheck(true);
            for (int i = 0; i < mLeverData.size(); i++) {
                VipLeverBean.ListBean listBean = mLeverData.get(i);
                if (checkItemPos != i) {
                    listBean.setCheck(false);
                }
                if (listBean.isCheck()) {
                    L.i("pos=" + i);
                }
            }
        }
        //开始刷新
        twinklingLayout.startRefresh();
    }

    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            // A refresh replaces the rows; isNextLoad decides whether pulling up can load another
            // page.
            mVipListAdapter.setDatas(data);
            twinklingLayout.finishRefreshing();
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            // A load-more appends rows instead of replacing them.
            mVipListAdapter.addDatas(data);
            twinklingLayout.finishLoadmore();
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        // One listener serves both lists; onItemClick tells them apart by the RecyclerView it
        // receives.
        mVipLeverAdapter.setOnItemClickListener(mOnItemClickListener);
        mVipListAdapter.setOnItemClickListener(mOnItemClickListener);
        //将刷新控件与当前页面绑定
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
        mVipListAdapter.setOnItemChildClickListener(mOnItemChild);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 子项点击
     */
    private OnItemChildClickListener mOnItemChild = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            //下单按钮点击item数据
            mVipListitem = mVipListAdapter.getItem(pos);
            // Nothing happens when the adapter has no item at that position.
            if (mVipListitem != null) {
                switch (id) {
                    case R.id.place_order_btn:
                        //下单
                        if (getParentFragment() instanceof VipManagerFragment) {
                            ((VipManagerFragment) getParentFragment())
                                    .start(UserInfoFragment.
                                            newInstance("create_orders", mVipListitem, "会员管理"));
                        }
                        break;
                    case R.id.recharge_btn:
                        //充值
                        userId = mVipListitem.getInfo().getId();
                        // The first recharge click queries the options, and rechargeTableSucceed
                        // opens the screen; later clicks use the cached list.
                        if (mList == null) {
                            mvpPresenter.queryRechargeList(_mActivity);
                        } else {
                            if (getParentFragment() instanceof VipManagerFragment) {
                                ((VipManagerFragment) getParentFragment())
                                        .start(GatheringFragment
                                                .newInstance((ArrayList<RechargeBean>) mList, mVipListitem));
                            }
                        }
                        break;
                }
            }
        }
    };
    /**
     * 拖拽刷新控件
     */
    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout mtwinklingLayout) {
            // true reloads from the first page; false below requests the next page.
            mPageWrapper.loadPage(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout mtwinklingLayout) {
            mPageWrapper.loadPage(false);
        }
    };
    /**
     * 子项点击
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            // Level row: picking an unchecked level, say position 2, sets checkItemPos to 2,
            // checks it, clears the others, makes its id the filter and refreshes; clicking the
            // checked level does nothing.
            if (viewGroup == levelRecyclerView) {
                //会员等级进行筛选
                VipLeverBean.ListBean item = (VipLeverBean.ListBean) o;
                if (!item.isCheck()) {
                    checkItemPos = i;
                    item.setCheck(!item.isCheck());
                    List<VipLeverBean.ListBean> mData = mVipLeverAdapter.getDatas();
                    for (int j = 0; j < mData.size(); j++) {
                        if (i != j) {
                            mData.get(j).setCheck(false);
                        }
                    }
                    cardId = item.getId();
                    //筛选条件变换，开始刷新
                    twinklingLayout.startRefresh();
                    mVipLeverAdapter.notifyDataSetChanged();
                }
            } else if (viewGroup == vipRecyclerView) {
                //会员列表
                if (getParentFragment() instanceof VipManagerFragment) {
                    // Member row: opens that member's details in the parent's navigation stack.
                    Log.d("会员管理", "onItemClick: ");
                    UserInfoBean.UserBean item = mVipListAdapter.getItem(i);
                    ((VipManagerFragment) getParentFragment())
                            .start(UserInfoFragment.
                                    newInstance("vip_details", item, "会员管理"));
                }
            }


        }
    };

    @Override
    public void loadFault(String message) {
        T.show(message);
    }

    @Override
    public void finishLoad() {
        // Stops both indicators so a failed or empty load does not leave a spinner running.
        twinklingLayout.finishRefreshing();
        twinklingLayout.finishLoadmore();
    }

    @Override
    public void loadVipTableSucceed(List<UserInfoBean.UserBean> mList, int total) {
        // The total lets the wrapper decide whether more pages remain.
        mPageWrapper.addDataSource(mList, total);
    }

    @Override
    public void rechargeTableSucceed(List<RechargeBean> mList) {
        // Caches the options, then opens the recharge screen for the row whose recharge button was
        // clicked.
        this.mList = mList;
        if (getParentFragment() instanceof VipManagerFragment) {
            ((VipManagerFragment) getParentFragment())
                    .start(GatheringFragment
                            .newInstance((ArrayList<RechargeBean>) mList, mVipListitem));
        }
    }

    @Override
    public void rechargeSucceed(String msg) {
        //充值提交成功
        //开始刷新
        twinklingLayout.startRefresh();
        //提示充值成功
        T.show(msg);
    }
}
