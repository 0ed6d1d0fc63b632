/*
 * Runs a dialog for putting an order's items into a bag. One list shows the order's items, and the
 * user can toggle any item not already in a batch. A paged list shows bags, of which at most one
 * can be selected. Confirming sends the checked item ids and the selected bag id through
 * BatchInReladd, and a successful call refreshes both lists. Bag paging goes through mPageWrapper:
 * pull-to-refresh and load-more call loadPage, page requests come in through IPage.load to
 * orderProductBatchIn, and results go to mPageWrapper.addDataSource. The wrapper was built with
 * mIAdapter, which fills BagListAdapter and ends the refresh states.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zaldelor.cashregister.adapter.BagListAdapter;
import com.zaldelor.cashregister.adapter.OrderClothingAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.bean.ClothIngManageBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class IntoBagDialogFragment extends BaseDialogFragment {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.bag_recyclerView)
    RecyclerView bagRecyclerView;
    @BindView(R.id.cancel)
    StateButton cancel;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.cloth_recyclerView)
    RecyclerView clothRecyclerView;
    @BindView(R.id.build_btn)
    StateButton buildBtn;
    @BindView(R.id.sure_pot_pocket_btn)
    StateButton surePotPocketBtn;
    @BindView(R.id.ordrer_num_tv)
    TextView ordrerNumTv;
    @BindView(R.id.clothing_refresh_layout)
    TwinklingLayout clothingRefreshLayout;
    @BindView(R.id.bag_refresh_layout)
    TwinklingLayout bagRefreshLayout;
    private Unbinder unbinder;
    private BagListAdapter mBagListAdapter;
    private OrderClothingAdapter mOrderClothingAdapter;
    /**
     * The list handed to OrderClothingAdapter. The confirm handler reads each item's check flag
     * from it.
     */
    private List<ClothIngManageBean.ListBean> mClotingData = new ArrayList<>();
    /**
     * The list handed to BagListAdapter. The bag click handler and the confirm handler read and
     * set check flags on it by index.
     */
    private List<BatchlTabBean.ListBean> mData = new ArrayList<>();
    private String orderId;
    private PageWrapper mPageWrapper;
    /**
     * Used only in the summary line shown above the item list.
     */
    private String ordrerNum;
    /**
     * When true, every item not already in a batch is checked as soon as the item list loads.
     */
    private boolean isAllCheck;

    /**
     * @param param3 是否全选
     */
    public static IntoBagDialogFragment newInstance(String param1, String param2, boolean param3) {
        // param1 becomes orderId and param2 the order number shown in the summary. onCreate reads
        // them back with empty-string and false defaults.
        IntoBagDialogFragment fragment = new IntoBagDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putBoolean("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments, as newInstance does, or reading them
        // throws.
        Bundle bundle = getArguments();
        orderId = bundle.getString("param1", "");
        ordrerNum = bundle.getString("param2", "");
        isAllCheck = bundle.getBoolean("param3", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_into_bag, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initListener attaches listeners to the adapters that initView
        // creates.
        initView();
        initListener();
    }

    /**
     * Kept so the bag layout's listener is available as a field after initListener registers it.
     */
    private RefreshListenerAdapter mRefreshListenerAdapter;

    private void initView() {
        title.setText("入袋");
        bagRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mBagListAdapter = new BagListAdapter(activity, mData);
        bagRecyclerView.setAdapter(mBagListAdapter);
        clothRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mOrderClothingAdapter = new OrderClothingAdapter(activity, mClotingData);
        clothRecyclerView.setAdapter(mOrderClothingAdapter);

        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                // The wrapper's page index and size go straight into the request as pageNum and
                // pageSize.
                orderProductBatchIn(geIndex, pageSize);
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, page);
        page.setPageSize(13);

        bagRefreshLayout.startRefresh();
        clothingRefreshLayout.startRefresh();
        // All of the order's items arrive in one request, so the item list only supports refresh,
        // not load-more.
        clothingRefreshLayout.setEnableLoadmore(false);

    }

    @Override
    protected void initListener() {
        super.initListener();
        clothingRefreshLayout.setOnRefreshListener(mClothingRefreshListener);
        mOrderClothingAdapter.setOnItemClickListener(mOrderClothingListener);
        mBagListAdapter.setOnItemClickListener(mBagClickListener);
        // Refresh reloads bags through the wrapper with true, and load-more requests the next page
        // with false.
        bagRefreshLayout.setOnRefreshListener(mRefreshListenerAdapter = new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //订单分页
                mPageWrapper.loadPage(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mPageWrapper.loadPage(false);
            }
        });
    }

    /**
     * setDataSource replaces the bag list and ends a refresh, while loadMoreFinish appends and
     * ends a load-more. Both enable load-more only when isNextLoad is true, so the layout stops
     * offering it after the last page.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            mBagListAdapter.setDatas(data);
            bagRefreshLayout.finishRefreshing();
            bagRefreshLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            mBagListAdapter.addDatas(data);
            bagRefreshLayout.finishLoadmore();
            bagRefreshLayout.setEnableLoadmore(isNextLoad);
        }
    };

    private OnItemClickListener mOrderClothingListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            ClothIngManageBean.ListBean item = (ClothIngManageBean.ListBean) o;
            // Items already in a batch cannot be toggled, so only free items can be sent to a bag.
            if (!item.getInBatch()) {
                item.setCheck(!item.isCheck());
                mOrderClothingAdapter.notifyDataSetChanged();
            }
        }
    };

    private RefreshListenerAdapter mClothingRefreshListener = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            clothingProList();
        }
    };

    public void clothingProList() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(activity));
        addSubscription(apiStores().clothingProList(Constant.createParameter(mHashMap)), new ApiCallback<ClothIngManageBean>() {
            @Override
            public void onSuccess(ClothIngManageBean model) {
                // The status is the httpCode field in the response body. Any other value only
                // shows the server message and leaves the list unchanged.
                if (model.getHttpCode() == 200) {
                    List<ClothIngManageBean.ListBean> mData = model.getData().getList();
                    mOrderClothingAdapter.setDatas(mData);
                    // Type 1 counts as clothing and every other type as an accessory. For example,
                    // types 1, 1 and 2 give a total of 3, shown as "共3件(衣物2件，附件1件)".
                    int clothingCount = 0, accessoryCount = 0;
                    for (ClothIngManageBean.ListBean listBean : mData) {
                        if (!listBean.getInBatch()) {
                            // Pre-checking changes the same objects just handed to the adapter,
                            // and only items outside a batch are affected.
                            if (isAllCheck) listBean.setCheck(true);
                        }
                        if (listBean.getType() == 1) {
                            clothingCount++;
                        } else {
                            accessoryCount++;
                        }
                    }
                    int total = clothingCount + accessoryCount;
                    ordrerNumTv.setText("单号：" + ordrerNum + "     共" + total + "件(衣物" + clothingCount + "件，附件" + accessoryCount + "件)");
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // The request can finish after the dialog has been removed. The isAdded and null
                // checks avoid touching a released view, and any exception from finishing the
                // refresh is ignored.
                try {
                    if (isAdded() && clothingRefreshLayout != null) clothingRefreshLayout.finishRefreshing();
                } catch (Exception e) {

                }
            }
        });
    }

    private MyOnItemClickListener mBagClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            BatchlTabBean.ListBean item = (BatchlTabBean.ListBean) o;
            // Keeps bag selection single: checking a bag unchecks every other index in mData,
            // compared against the clicked position i. For example, if bag 2 is checked and bag 0
            // is clicked, bag 0 becomes checked and bag 2 unchecked. Unchecking leaves no bag
            // selected and hides the confirm button.
            item.setCheck(!item.isCheck());
            if (item.isCheck()) {
                for (int j = 0; j < mData.size(); j++) {
                    if (i != j) {
                        mData.get(j).setCheck(false);
                    }
                }
                surePotPocketBtn.setVisibility(View.VISIBLE);
            } else {
                surePotPocketBtn.setVisibility(View.GONE);
            }
            mBagListAdapter.notifyDataSetChanged();

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.build_btn, R.id.close_btn, R.id.sure_pot_pocket_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.build_btn:
                batchInadd("");
                break;
            case R.id.sure_pot_pocket_btn:
                // Builds a comma-joined id list from the checked items. For example, ids 5 and 9
                // give "5,9,", and the trailing comma is removed below to give "5,9".
                StringBuffer mStringBuffer = new StringBuffer();
                for (ClothIngManageBean.ListBean item : mClotingData) {
                    if (item.isCheck()) {
                        mStringBuffer.append(item.getId()).append(",");
                    }
                }
                // Stops with a prompt when no item is checked, which also keeps deleteCharAt from
                // running on an empty buffer.
                if (mStringBuffer.length() == 0) {
                    T.show("请勾选衣物");
                    return;
                }
                String moveproductIds = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();
                String moveId = "";
                // Takes the id of the last checked bag. The click handler allows at most one, so
                // this is the selected bag.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) moveId = mData.get(i).getId();
                }
                if (moveId.isEmpty()) {
                    T.show("请勾选要加入的袋号");
                    return;
                }
                BatchInReladd(moveId, moveproductIds);
                break;
        }
    }


    public void BatchInReladd(String id, String orderProIds) {
        // Disables the confirm button while the request runs, so it cannot be sent twice. onFinish
        // restores the label and re-enables the button only if the dialog is still added.
        surePotPocketBtn.setText("正在入袋...,");
        surePotPocketBtn.setEnabled(false);
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("inId", id);
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("accessToken", SaveParamets.getToken(activity));
        L.i("mHashMap=" + mHashMap.toString());
        Observable<StringBean> Observable = apiStores().BatchInReladd(Constant.createParameter(mHashMap));
        addSubscription(Observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // Refreshes both lists after a successful move, so the bags and the items'
                    // batch state are reloaded from the server.
                    bagRefreshLayout.startRefresh();
                    clothingRefreshLayout.startRefresh();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                if (isAdded()) {
                    surePotPocketBtn.setText("确定入袋");
                    surePotPocketBtn.setEnabled(true);
                }
            }
        });
    }

    public void orderProductBatchIn(int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("isFinish", "0");
        mHashMap.put("accessToken", SaveParamets.getToken(activity));
        addSubscription(apiStores().orderProductBatchIn(Constant.createParameter(mHashMap)), new ApiCallback<BatchlTabBean>() {
            @Override
            public void onSuccess(BatchlTabBean model) {
                if (model.getHttpCode() == 200) {
                    List<BatchlTabBean.ListBean> mMoveData = model.getData().getList();
                    // Hands the page's bags and the server's page count to the wrapper, which
                    // passes the data on to mIAdapter.
                    mPageWrapper.addDataSource(mMoveData, model.getData().getPages());
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 操作
     *
     * @param productIds 逗号连接的商品id
     */
    public void batchInadd(String productIds) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProIds", productIds);
        mHashMap.put("accessToken", SaveParamets.getToken(activity));
        addSubscription(apiStores().batchInadd(Constant.createParameter(mHashMap)), new ApiCallback<FactoryBatchBean>() {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                if (model.getHttpCode() == 200) {
                    // Only the bag list is refreshed. The item list keeps its current contents and
                    // check flags.
                    bagRefreshLayout.startRefresh();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
