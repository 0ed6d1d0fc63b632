/*
 * Shows one member's records in a pull-to-refresh list, picking the kind from the int entry type
 * given to newInstance: 1 lists trade orders, 2 recharge records and 3 coupons. onCreate reads
 * that type and the member from the arguments, and the member's info id is what every presenter
 * call sends. Pull-down and pull-up gestures reach mRefreshListenerAdapter. Types 1 and 2 page
 * through PageWrapper, whose IPage callback calls the presenter and whose IAdapter callback fills
 * the matching adapter, while type 3 asks for the whole coupon list at once. Results come back
 * through the ConsumeRecordView callbacks, and loadload stops both spinners.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.CouponAdapter;
import com.zaldelor.cashregister.adapter.RechargeRecordAdapter;
import com.zaldelor.cashregister.adapter.TradeRecordAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.RechargeRecordBean;
import com.zaldelor.cashregister.bean.TradeRecordBean;
import com.zaldelor.cashregister.bean.UserInfoBean;
import com.zaldelor.cashregister.pesenter.ConsumeRecordPesenter;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.ConsumeRecordView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsumeRecordFragment extends MvpFragment<ConsumeRecordPesenter> implements ConsumeRecordView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Entry type read from ARG_PARAM1. Every switch below branches on it, and initView sets no
     * adapter for values other than 1, 2 or 3.
     */
    private int enterType;

    /**
     * Member read from ARG_PARAM2. initView dereferences it, so newInstance must be given a
     * non-null UserInfoBean.UserBean.
     */
    private UserInfoBean.UserBean mUserBean;
    Unbinder unbinder;
    @BindView(R.id.record_recycler_View)
    RecyclerView recordRecyclerView;
    @BindView(R.id.twinkling_layout)
    TwinklingLayout twinklingLayout;

    private List<Coupons> items = new ArrayList();
    private List<RechargeRecordBean.ListBean> mRechargeRecordData = new ArrayList();
    private List<TradeRecordBean.ListBean> mTradeRecordData = new ArrayList();

    private CouponAdapter mCouponAdapter;
    private RechargeRecordAdapter mRechargeRecordAdapter;
    private TradeRecordAdapter mTradeRecordAdapter;
    private String mParam1;
    private String useId;
    private PageWrapper mPageWrapper;
    /**
     * Becomes true once any data callback arrives. Until then each onSupportVisible starts a
     * refresh again, so a first load that fails (loadFail leaves this false) is retried on the
     * next visit.
     */
    private boolean isloadfinish;

    /**
     * The first argument is the entry type. The second must be a UserInfoBean.UserBean, because
     * onCreate casts it to that type.
     */
    public static ConsumeRecordFragment newInstance(int isCouponEnter, Serializable param2) {
        ConsumeRecordFragment fragment = new ConsumeRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, isCouponEnter);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            enterType = getArguments().getInt(ARG_PARAM1);
            mUserBean = (UserInfoBean.UserBean) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    protected ConsumeRecordPesenter createPresenter() {
        return new ConsumeRecordPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consume_record, container, false);
        // Binding has to happen before initView, which uses recordRecyclerView and
        // twinklingLayout. The unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the first load is triggered here. Type 3 also turns off load-more, because coupons
        // arrive as one unpaged list.
        if (!isloadfinish) {
            switch (enterType) {
                case 3:
                    twinklingLayout.startRefresh();
                    twinklingLayout.setEnableLoadmore(false);
                    break;

                default:
                    twinklingLayout.startRefresh();
                    break;

            }
        }

    }

    @Override
    protected void initView() {
        isloadfinish = false;
        // The member's info id is captured once and passed to every presenter request; a member
        // without info throws here.
        useId = mUserBean.getInfo().getId();

        // PageWrapper calls this with the page index and size it tracks. Case 3 does nothing
        // because coupons are fetched directly in onRefresh.
        IPage page = new IPage() {
            @Override
            public void load(int pageIndex, int pageSize) {
                switch (enterType) {
                    case 1:
                        mvpPresenter.tradeOrder(useId, pageIndex, pageSize);
                        break;

                    case 2:
                        mvpPresenter.userRecharge(useId, pageIndex, pageSize);
                        break;

                    case 3:
                        break;

                }
            }
        };

        initLinearRecyclerView(recordRecyclerView);

        switch (enterType) {
            case 1:
                mTradeRecordAdapter = new TradeRecordAdapter(activity, mTradeRecordData);
                recordRecyclerView.setAdapter(mTradeRecordAdapter);
                break;

            case 2:
                mRechargeRecordAdapter = new RechargeRecordAdapter(activity, mRechargeRecordData);
                recordRecyclerView.setAdapter(mRechargeRecordAdapter);
                break;

            case 3:
                mCouponAdapter = new CouponAdapter(activity, items);
                recordRecyclerView.setAdapter(mCouponAdapter);
                break;

        }

        // The IAdapter callbacks only read the adapters when they run, so the adapter created in
        // the switch above is in place before any page arrives.
        mPageWrapper = new PageWrapper(mIAdapter, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
    }

    /**
     * Page sink for PageWrapper: setDataSource hands rows to the adapter with setDatas, and
     * loadMoreFinish appends them with addDatas. Both then enable pull-up only when isNextLoad is
     * true. Type 2 fills the recharge adapter and every other type fills the trade adapter.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            switch (enterType) {
                case 2:
                    mRechargeRecordAdapter.setDatas(data);
                    break;

                default:
                    mTradeRecordAdapter.setDatas(data);
                    break;
            }

            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            switch (enterType) {
                case 2:
                    mRechargeRecordAdapter.addDatas(data);
                    break;

                default:
                    mTradeRecordAdapter.addDatas(data);
                    break;
            }

            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };

    /**
     * Pull-down with type 3 fetches the member's full coupon list. Other types call
     * loadPage(true), and pull-up always calls loadPage(false).
     */
    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            switch (enterType) {
                case 3:
                    mvpPresenter.couponInfoList(useId);
                    break;

                default:
                    mPageWrapper.loadPage(true);
            }
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }
    };

    @Override
    public void loadCouponsData(List<Coupons> mData) {
        isloadfinish = true;
        // Coupons bypass PageWrapper and replace the coupon adapter's data in one step.
        mCouponAdapter.setDatas(mData);
    }

    @Override
    public void loadtradeOrderData(TradeRecordBean mtradebean) {
        isloadfinish = true;
        // Hands this page's rows and the getPages() total to PageWrapper, which holds the paging
        // state.
        mPageWrapper.addDataSource(mtradebean.getList(), mtradebean.getPages());
    }

    @Override
    public void loadRechargeData(RechargeRecordBean mRechargebean) {
        isloadfinish = true;
        mPageWrapper.addDataSource(mRechargebean.getList(), mRechargebean.getPages());
    }

    @Override
    public void loadFail(String msg) {
        // The flag is left unchanged on failure, so the next onSupportVisible retries the first
        // load.
        T.show(msg);
    }

    @Override
    public void loadload() {
        // Both indicators are stopped because the finished request may have come from either a
        // pull-down or a pull-up.
        twinklingLayout.finishRefreshing();
        twinklingLayout.finishLoadmore();
    }

}
