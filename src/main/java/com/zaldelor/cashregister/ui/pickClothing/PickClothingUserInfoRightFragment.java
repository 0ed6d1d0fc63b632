/*
 * Shows a paged list of orders found for a search value, with pull-to-refresh and load-more, and
 * opens an order's detail in the right-hand container when a row is tapped. The entry flag, search
 * value and user id come in as arguments and are read in onCreate, before onCreateView builds the
 * list and wires the listeners. A refresh or load-more gesture asks PageWrapper for a page, and
 * PageWrapper calls the IPage loader, which sends the request through the presenter. loadSuccess
 * hands the rows and page count back to PageWrapper, which was built with the IAdapter callbacks
 * that fill the list. The show-all button changes later requests from an empty user id to the
 * stored one and starts a new refresh.
 */
package com.zaldelor.cashregister.ui.pickClothing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.OrderListAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.OrdersList;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.pesenter.OrderListPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.StackManager;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.OrderlistView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 取衣界面的右侧选中详细界面
 */
public class PickClothingUserInfoRightFragment extends MvpFragment<OrderListPesenter> implements OrderlistView {


    @BindView(R.id.orders_list_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    TwinklingLayout refreshLayout;
    @BindView(R.id.fragment_create_orders_user_info_right_toolbar)
    Toolbar mtoolbar;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    private OrderListAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built; it starts empty.
     */
    private List<OrdersList.PageInfoBean.ListBean> items = new ArrayList<>();
    private TimePickerView pvCustomTime;
    private PageWrapper mPageWrapper;
    /**
     * Set from param1. When it is true, initView hides the title layout. It stays false when no
     * arguments are given.
     */
    private boolean isVipEnter = false;
    private String searchValue;
    /**
     * Id from param3. It is sent with requests only after show-all is accepted; until then the
     * loader sends an empty string instead.
     */
    private String useid;
    /**
     * Only ever set to true, by an accepted show-all tap, so every later page request carries
     * useid.
     */
    private boolean isSearchAll;
    private boolean mParam1;
    private String mParam2;
    /**
     * Cleared when a request starts and set again in loadSuccess. After a failure it stays false,
     * so show-all taps are ignored until a later request succeeds.
     */
    private boolean isloadFinish;
    @BindView(R.id.showAllbtn)
    Button showAllbtn;
    Unbinder unbinder;

    /**
     * setDataSource replaces all rows and stops the refresh indicator, while loadMoreFinish
     * appends rows and stops the load-more indicator. Both allow further load-more only when
     * isNextLoad is true.
     */
    IAdapter mIAdapter = new IAdapter() {

        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            mAdapter.setDatas(data);
            refreshLayout.finishRefreshing();
            refreshLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            mAdapter.addDatas(data);
            refreshLayout.finishLoadmore();
            refreshLayout.setEnableLoadmore(isNextLoad);
        }
    };
    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {


        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // The boolean given to loadPage is true for a pull-down refresh and false for
            // load-more.
            mPageWrapper.loadPage(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }
    };
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener()

    {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            // Adapter rows are ListBean items, so the cast matches. The numeric id becomes a
            // string argument, and the second argument is left empty.
            OrdersList.PageInfoBean.ListBean mItem = (OrdersList.PageInfoBean.ListBean) o;
            OrdersDetailFragment addAddress = OrdersDetailFragment.newInstance(mItem.getId() + "", "");
            // Swaps this fragment for the detail fragment inside user_info_right_container.
            StackManager.getInstance().popFragmant(_mActivity,
                    PickClothingUserInfoRightFragment.this, addAddress, R.id.user_info_right_container);

        }
    };

    /**
     * The keys param1 to param3 must match the keys onCreate reads back.
     */
    public static PickClothingUserInfoRightFragment newInstance(boolean isVipEnter, String searchValue, String id) {
        PickClothingUserInfoRightFragment fragment = new PickClothingUserInfoRightFragment();
        Bundle args = new Bundle();
        args.putBoolean("param1", isVipEnter);
        args.putString("param2", searchValue);
        args.putString("param3", id);
        fragment.setArguments(args);
        return fragment;
    }

    public PickClothingUserInfoRightFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, searchValue stays null, and IPage.load checks it with
        // CheckUtils.isNull before sending anything.
        if (getArguments() != null) {
            isVipEnter = getArguments().getBoolean("param1", false);
            searchValue = getArguments().getString("param2");
            useid = getArguments().getString("param3");
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starting a refresh here fires the listener installed by initListener, so the first page
        // loads without a user gesture.
        refreshLayout.startRefresh();
    }

    @Override
    protected OrderListPesenter createPresenter() {
        return new OrderListPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_clothing_user_info_right, container, false);
        // Binding must come first because initView uses the bound views. initView also creates
        // mAdapter before initListener attaches the row click listener to it.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }


    @Override
    protected void initView() {
        if (isVipEnter) {
            titleLayout.setVisibility(View.GONE);
        }
        mAdapter = new OrderListAdapter(activity, items);
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mRecycler.setAdapter(mAdapter);

        IPage page = new IPage() {
            @Override
            public void load(int pageIndex, int pageSize) {
                // When the search value is empty, no request is sent and isloadFinish keeps its
                // previous value.
                if (!CheckUtils.isNull(searchValue)) {
                    isloadFinish = false;
                    // Example: with useid "42", requests send "" for the user id until show-all is
                    // accepted, and "42" after that.
                    if (isSearchAll) {
                        mvpPresenter.takeList(_mActivity, searchValue, useid, pageIndex, pageSize);
                    } else {
                        mvpPresenter.takeList(_mActivity, searchValue, "", pageIndex, pageSize);
                    }
                }
            }
        };
        // Built last, once the adapter exists. Both refresh callbacks call it, so it must be set
        // before any refresh starts.
        mPageWrapper = new PageWrapper(mIAdapter, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        refreshLayout.setOnRefreshListener(mRefreshListenerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadSuccess(OrdersList mData) {
        isloadFinish = true;
        // Passes the response's page count along with its rows.
        mPageWrapper.addDataSource(mData.getPageInfo().getList(), mData.getPageInfo().getPages());
        // The response's own flag sets the show-all button's visibility on every successful load.
        showAllbtn.setVisibility(mData.isShowAllBtn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadFail(String message) {
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        T.show(message);
    }


    @OnClick(R.id.showAllbtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showAllbtn:
                // Taps are ignored while a request is pending or after a failed one. An accepted
                // tap switches to searching with the user id and reloads from a fresh refresh.
                if (isloadFinish) {
                    isSearchAll = true;
                    refreshLayout.startRefresh();
                }
                break;
        }
    }
}
