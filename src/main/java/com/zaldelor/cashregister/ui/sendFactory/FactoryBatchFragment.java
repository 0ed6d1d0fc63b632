/*
 * Shows one status filter's batches as a two-column grid that loads in pages, and handles
 * printing, finishing, deleting and opening a batch. Every refresh goes through
 * mRefreshListenerAdapter. It either runs a pending bag-number search or asks mPageWrapper for a
 * page, which calls the IPage loader and so the presenter. Presenter replies come back through the
 * FactoryBatchView callbacks, which fill the adapter through mIAdapter and stop the indicators in
 * finishLoad. Child-button clicks store mItem or pos for the success callbacks that arrive later.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gprinterio.GpDevice;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ActoryBatchAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.consts.GlobalConsts;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.OnItemChildClickListener;
import com.zaldelor.cashregister.pesenter.FactoryBatchPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.FactoryBatchView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 送厂货号Tab 使用
 */
public class FactoryBatchFragment extends MvpFragment<FactoryBatchPesenter> implements FactoryBatchView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.twinkling_layout)
    TwinklingLayout twinklingLayout;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    /**
     * Item from the last child-button click. loadFinishSuccess marks this same object finished, so
     * a second click before the reply arrives changes which row gets updated.
     */
    public BatchlTabBean.ListBean mItem;
    /**
     * Filter sent with every list and bag-number request. The parent creates one instance each
     * with "", "1", "2" and "3", one per segment.
     */
    private String mParam1;
    private String mParam2;
    private List<BatchlTabBean.ListBean> mActoryBatchData = new ArrayList<>();
    private List<BatchlTabBean.ListBean> mSaveBatchDataList = new ArrayList<>();
    private ActoryBatchAdapter mActoryBatchAdapter;
    private PageWrapper<BatchlTabBean.ListBean> mPageWrapper;
    /**
     * One-shot flag. requestSearchBagNumber sets it and the next onRefresh clears it, so only that
     * one refresh runs a bag search and later refreshes go back to paged loading.
     */
    private boolean isSearchBagNumber;
    private String bagCode;
    /**
     * Row index of the pending delete, which deleteSuccess reads when the server confirms it.
     */
    private int pos;

    /**
     * Arguments go into a Bundle so they survive fragment recreation; onCreate reads them back.
     */
    public static FactoryBatchFragment newInstance(String param1, String param2) {
        FactoryBatchFragment fragment = new FactoryBatchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes each time the tab becomes visible, so switching segments reloads the list, or
        // runs a search queued by requestSearchBagNumber.
        twinklingLayout.startRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to an empty string when the key is missing or null, so requests never
            // carry a null filter from this field.
            mParam1 = getArguments().getString(ARG_PARAM1, "");
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected FactoryBatchPesenter createPresenter() {
        return new FactoryBatchPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_factory_tab, container, false);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        // initView must come first because initListener registers listeners on the adapter that
        // initView creates.
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initView() {
        mActoryBatchData.clear();
        mActoryBatchAdapter = new ActoryBatchAdapter(activity, mActoryBatchData);
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        mRecyclerView.setAdapter(mActoryBatchAdapter);
        // 分页实体请求
        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                mvpPresenter.orderProductBatchIn(_mActivity, mParam1, geIndex, pageSize);
            }
        };
        // mIAdapter is a field initializer, so it already exists when initView runs during
        // onCreateView.
        mPageWrapper = new PageWrapper<>(mIAdapter, page);
        // Sets the rows per request from GlobalConsts.SEND_FACTORY_PAGE_SIZE.
        page.setPageSize(GlobalConsts.SEND_FACTORY_PAGE_SIZE);
    }

    /*
    * 搜索的时候调用数据
    * */
    public void requestSearchBagNumber(String bagCode) {
        // Only stores the code and raises the flag, then lets the refresh listener send the
        // request, so a search gets the same refresh indicator and finishLoad handling as a normal
        // load.
        this.bagCode = bagCode;
        isSearchBagNumber = true;
        twinklingLayout.startRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mActoryBatchAdapter.setOnItemClickListener(mOnItemClickListener);
        mActoryBatchAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
    }

    /*
    * 设置分页数据
    * */
    IAdapter mIAdapter = new IAdapter() {

        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            // Replaces the grid contents with a first page; isNextLoad turns pull-up loading on or
            // off.
            mActoryBatchAdapter.setDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            // Appends a later page after the rows already shown.
            mActoryBatchAdapter.addDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };

    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Search results arrive as one unpaged list, so load-more stays off until a paged load
            // sets it again.
            if (isSearchBagNumber) {
                isSearchBagNumber = false;
                mvpPresenter.requestBagNumber(_mActivity, mParam1, bagCode);
                twinklingLayout.setEnableLoadmore(false);
            } else {
                mPageWrapper.loadPage(true);
            }
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }

    };

    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            //子项按钮点击：打印、完成、删除
            mItem = mActoryBatchAdapter.getItem(pos);
            // A null item skips all three actions.
            if (mItem != null) {
                switch (id) {
                    case R.id.print_btn://打印机条码
                        // MIUI-class devices print through the main activity's print service.
                        // Other devices print only when CheckUsbDeviceUtils.isReceipt() is true;
                        // otherwise the print button does nothing.
                        if (CheckUtils.isPrintMIUIDevices()) {
                            PrintMiuiHelper.batchPrinting(MainActivity.getPrintService(), 0, mItem);
                        } else {
                            if (CheckUsbDeviceUtils.isReceipt()) {
                                GpDevice mDevice = new GpDevice();
                                PrinterReceipt.getInstance().printGpBatch(mItem, 0, mDevice);
                            }
                        }
                        break;
                    case R.id.isFinish://完成按钮 执行 送厂完成接口
                        // Sends the batch id as a string; on success loadFinishSuccess flips mItem
                        // to finished.
                        mvpPresenter.orderProductComplete(_mActivity, mActoryBatchAdapter.getDatas().get(pos).getId() + "");
                        break;
                    case R.id.delete_btn://删除
                        // Saves the index before the request so deleteSuccess knows which row to
                        // drop.
                        FactoryBatchFragment.this.pos = pos;
                        mvpPresenter.batchIndelete(_mActivity, mActoryBatchAdapter.getDatas().get(pos).getId() + "");
                        break;
                }
            }
        }
    };
    private MyOnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object data, int position) {
            BatchlTabBean.ListBean item = (BatchlTabBean.ListBean) data;
            // Details open on the parent's stack only when the parent is FactoryTabFragment; any
            // other host ignores the tap.
            if (getParentFragment() instanceof FactoryTabFragment) {
                ((FactoryTabFragment) getParentFragment()).start(BatchDetailsFragment.
                        newInstance(item.getId() + "",
                                item.getIsFinish(), item.getProductCnt()));
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadSuccess(List<BatchlTabBean.ListBean> mData,int total) {
        // Rows and the server's total go to mPageWrapper, which was built with mIAdapter.
        mPageWrapper.addDataSource(mData,total);
    }

    @Override
    public void loadFinishSuccess(String message) {
        //更新完成按钮状态
        mItem.setIsFinish(1);
        mActoryBatchAdapter.notifyDataSetChanged();
        T.show(message);
    }


    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    @Override
    public void deleteSuccess(String message) {
        mActoryBatchData.remove(pos);
        mActoryBatchAdapter.notifyDataSetChanged();
        T.show(message);
    }

    @Override
    public void finishLoad() {
        // Called when a request ends; stops both the pull-down and the pull-up indicator,
        // whichever was running.
        twinklingLayout.finishLoadmore();
        twinklingLayout.finishRefreshing();
    }

    @Override
    public void receiveBagNumberData(List<BatchlTabBean.ListBean> mData) {
        // Search results replace the grid contents in full; mPageWrapper is not updated here.
        mActoryBatchAdapter.setDatas(mData);
    }
}
