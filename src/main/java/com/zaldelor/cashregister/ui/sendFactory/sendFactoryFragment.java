/*
 * Lists the items waiting to go to the factory, page by page, and lets the user tick rows to send
 * them in or move them into a batch. Showing the fragment zeroes the counters and starts a
 * pull-down refresh. The refresh listener asks mPageWrapper for a page, the IPage callback
 * forwards that to the presenter, and the reply comes back through loadSuccess, which hands rows
 * to the wrapper built with mIAdapter. Ticks live on each row's check flag and are counted over
 * poiIData. Dialog choices come back as EventBus AppEvents handled in onEvent.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zaldelor.cashregister.adapter.BatchDetailsAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.consts.GlobalConsts;
import com.zaldelor.cashregister.dialog.AllSelectDialogFragment;
import com.zaldelor.cashregister.dialog.BatchDialogFragment;
import com.zaldelor.cashregister.dialog.PrintHideDialogFragment;
import com.zaldelor.cashregister.eventbus.AppEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.pesenter.SendFactoryPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.SendFactoryView;
import com.zaldelor.cashregister.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description: 送厂
 */
public class sendFactoryFragment extends MvpFragment<SendFactoryPesenter> implements SendFactoryView {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the ButterKnife bindings made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The header cells from here to money get width fractions in initView so they line up with the
     * list columns.
     */
    @BindView(R.id.clothing_layout)
    TextView clothingLayout;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.clothing_barcode)
    TextView clothingBarcode;
    @BindView(R.id.enter_time)
    TextView enterTime;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.serve)
    TextView serve;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.twinkling_layout)
    TwinklingRefreshLayout twinklingLayout;
    @BindView(R.id.all_select)
    Button allSelect;
    @BindView(R.id.batch_entry)
    Button batchEntry;
    @BindView(R.id.look_factory)
    Button lookFactory;
    @BindView(R.id.sortingText)
    TextView sortingText;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.select_count)
    TextView selectCount;

    /**
     * Rows that were ticked when move_batch was pressed; cleared and refilled on each such click.
     */
    private List<BatchlistBean.ListBean> productData = new ArrayList<>();
    private BatchDetailsAdapter matchDetailsAdapter;
    private String mParam1;
    private String mParam2;

    /**
     * Comma-joined ids of the ticked rows. moveproductIds is kept after the click so the later
     * movebatch event can send it with the chosen batch.
     */
    private String productIds, moveproductIds;
    /**
     * List given to the adapter's constructor and scanned for ticked rows by setSelectCount and
     * the click handlers.
     */
    private List<BatchlistBean.ListBean> poiIData = new ArrayList<>();
    private PageWrapper<BatchlistBean.ListBean> mPageWrapper;


    public sendFactoryFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments Bundle, so onCreate reads them back the same way after
     * the system recreates the fragment.
     */
    public static sendFactoryFragment newInstance(String param1, String param2) {
        sendFactoryFragment fragment = new sendFactoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected SendFactoryPesenter createPresenter() {
        return new SendFactoryPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mview = inflater.inflate(R.layout.fragment_send_factory, container, false);
        // Binding must come before initView and initListener, because both use the bound views.
        unbinder = ButterKnife.bind(this, mview);
        initView();
        initListener();
        return mview;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Counters are reset and a refresh is started each time the fragment becomes visible, so
        // returning from a pushed screen reloads the first page.
        totalCount.setText("0");
        selectCount.setText("0");
        twinklingLayout.startRefresh();
    }

    @Override
    protected void initView() {
        sortingText.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter must exist here, before initListener attaches the item click listener to it.
        matchDetailsAdapter = new BatchDetailsAdapter(activity, poiIData);
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1));
        mRecyclerView.setAdapter(matchDetailsAdapter);

        // Width fractions of the seven header cells: 0.12 + 0.15 + 0.17 + 0.22 + 0.11 × 3 = 0.99.
        ImageUtils.setViewWith(_mActivity, clothingLayout, 160, 0.12f);
        ImageUtils.setViewWith(_mActivity, orderNumber, 160, 0.15f);
        ImageUtils.setViewWith(_mActivity, clothingBarcode, 160, 0.17f);
        ImageUtils.setViewWith(_mActivity, enterTime, 160, 0.22f);
        ImageUtils.setViewWith(_mActivity, serve, 160, 0.11f);
        ImageUtils.setViewWith(_mActivity, state, 160, 0.11f);
        ImageUtils.setViewWith(_mActivity, money, 160, 0.11f);
        // Page loader that the wrapper calls with a page index and size. It only asks the
        // presenter, and the rows arrive later in loadSuccess.
        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                mvpPresenter.batchInList(_mActivity, geIndex, pageSize);
            }
        };
        // Ties the replace/append callbacks in mIAdapter to the page loader. The page size is set
        // on the loader right after.
        mPageWrapper = new PageWrapper<>(mIAdapter, page);
        page.setPageSize(GlobalConsts.SEND_FACTORY_PAGE_SIZE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Item clicks toggle selection. Pull-down and pull-up on the refresh layout drive paging.
        matchDetailsAdapter.setOnItemClickListener(mOnItemClickListener);
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
    }

    /***
     * 分页绑定
     */
    IAdapter mIAdapter = new IAdapter() {

        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            matchDetailsAdapter.setDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            matchDetailsAdapter.addDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };

    /***
     * 下拉刷新加载更多
     */
    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Pull-down passes true and pull-up passes false to the same loadPage, so one wrapper
            // handles both refresh and load-more.
            mPageWrapper.loadPage(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }
    };

    /**
     * 子条目监听
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {

        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            // Flips the clicked row's flag, recounts all ticked rows and redraws the whole list so
            // the check marks follow.
            BatchlistBean.ListBean items = (BatchlistBean.ListBean) o;
            items.setCheck(!items.isCheck());
            int count = setSelectCount();
            selectCount.setText("" + count);
            matchDetailsAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 计算选择的数量
     */
    public int setSelectCount() {
        // Counts rows in poiIData whose check flag is set and returns 0 for an empty list. For
        // example, three rows with the second and third ticked give 2.
        int count = 0;
        for (BatchlistBean.ListBean mDataBean : poiIData) {
            if (mDataBean.isCheck())
                count++;
        }
        return count;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.all_select, R.id.batch_entry, R.id.move_batch, R.id.look_factory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_select://全选
                // The dialog's choice comes back as an allSelect event carrying type 1 or 2.
                AllSelectDialogFragment mAllSelectDialog = AllSelectDialogFragment.newInstance("", "");
                mAllSelectDialog.show(getChildFragmentManager(), PrintHideDialogFragment.class.getName());
                break;

            case R.id.batch_entry://批量入厂
                // Joins the ticked ids with trailing commas, then drops the last one: ids 5 and 8
                // give "5,8," and then "5,8".
                StringBuffer mStringBuffer = new StringBuffer();
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (mDataBean.isCheck()) {
                        mStringBuffer.append(mDataBean.getId()).append(",");
                    }
                }
                // With nothing ticked, an empty id string is sent instead (one-tap entry). On
                // success the presenter calls batchEntrySuccess.
                if (mStringBuffer.length() != 0) {
                    productIds = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();
                    mvpPresenter.batchInadd(_mActivity, productIds);
                } else {//一键入厂
                    mvpPresenter.batchInadd(_mActivity, "");
                }
                break;

            case R.id.move_batch://移入批次

                // Collects the ticked rows and their ids. If none is ticked, no dialog opens and
                // moveproductIds keeps its previous value.
                StringBuffer mStringBuffers = new StringBuffer();
                productData.clear();
                for (BatchlistBean.ListBean item : poiIData) {
                    if (item.isCheck()) {
                        productData.add(item);
                        mStringBuffers.append(item.getId()).append(",");
                    }
                }
                if (mStringBuffers.length() != 0) {
                    moveproductIds = mStringBuffers.deleteCharAt(mStringBuffers.length() - 1).toString();
                    // false means only the ticked rows are moved. The batch picked in the dialog
                    // returns as a movebatch event.
                    showMoveBatchDialog(false);
                }
                break;

            case R.id.look_factory://查看送厂
                start(FactoryTabFragment.newInstance("", ""));
                break;
        }
    }

    /**
     * 显示批次弹窗
     *
     * @param isMoveALL 是否全选
     */
    private void showMoveBatchDialog(boolean isMoveALL) {

        BatchDialogFragment mMoveBatchDialog = new BatchDialogFragment();
        // The dialog reads its title from param1 and the move-all flag from param3.
        Bundle mBundle = new Bundle();
        mBundle.putString("param1", resources.getString(R.string.move_batch));
        mBundle.putString("param2", "");
        mBundle.putBoolean("param3", isMoveALL);
        mMoveBatchDialog.setArguments(mBundle);
        mMoveBatchDialog.show(getChildFragmentManager(), BatchDialogFragment.class.getName());
    }


    @Override
    protected boolean useEventBus() {
        // Registers this fragment for the AppEvent messages handled in onEvent.
        return true;
    }

    @Subscribe
    public void onEvent(AppEvent event) {
        switch (event.getMessage()) {
            case movebatch://移入批次
                // A movebatch event that arrives while this fragment is not visible is ignored.
                if (!isVisible) {
                    return;
                }
                String moveId = (String) event.getData();
                // A move request is sent only when both the chosen batch id and the stored ids are
                // non-empty.
                if(!CheckUtils.isEmpty(moveId)&&!CheckUtils.isEmpty(moveproductIds)) {
                    mvpPresenter.BatchInReladd(_mActivity, moveId, moveproductIds);
                }
                break;
            case allSelect://全选返回
                // Type 1 asks the presenter to build a batch from the selection. Type 2 opens the
                // batch dialog in move-all mode, whose pick returns as allMovebatch.
                int type = (int) event.getData();
                switch (type) {
                    case 1:
                        mvpPresenter.buildBatchInReladd();
                        break;
                    case 2://全部移入批次
                        showMoveBatchDialog(true);
                        break;
                }
                break;
            //移入批次返回的
            case allMovebatch:
                String moveIdAll = (String) event.getData();
                if(!CheckUtils.isEmpty(moveIdAll)) {
                    // Moves all items into the chosen batch. There is no id list here, unlike the
                    // movebatch case.
                    mvpPresenter.addAllProductBatch(moveIdAll);
                }
                break;
        }
    }


    @Override
    public void loadSuccess(BatchlistBean mDataBean) {
        // Hands the page's rows and the page count to the wrapper, and shows the overall total
        // separately.
        mPageWrapper.addDataSource(mDataBean.getList(), mDataBean.getPages());
        totalCount.setText("" + mDataBean.getTotal());
    }

    @Override
    public void batchEntrySuccess(FactoryBatchBean mDataBean) {
        // Opens the details of the new batch using its id, finish flag and product count.
        start(BatchDetailsFragment.newInstance(mDataBean.getId(), mDataBean.getIsFinish(), mDataBean.getProductCnt()));
    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped, since the reply may belong to either a refresh or a
        // load-more.
        twinklingLayout.finishRefreshing();
        twinklingLayout.finishLoadmore();
    }


    @Override
    public void moveSuccess() {
        // After a successful move, the refresh goes through onRefresh again, so the list reloads
        // from the first page without the moved items.
        twinklingLayout.startRefresh();
    }

    @Override
    public void loadFail(String message) {
        // Shows the presenter's error message to the user.
        T.show(message);
    }
}
