/*
 * Shows a paged list of batches in one of two modes, chosen by the title argument. If the title
 * equals the move_batch or enter_number string, rows come from orderProductBatchIn, one row can be
 * chosen, and submit posts its id as a move event. Otherwise rows from batchInList can be
 * multi-selected with a live count and a select-all toggle, and submit posts their ids as an add
 * event. initView builds the matching adapter and a PageWrapper whose IPage issues the matching
 * request, then starts a refresh. Results go back through addDataSource to mIAdapter.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.BatchDialogAdapter;
import com.zaldelor.cashregister.adapter.DialogBatchDetailsAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.AppEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.DividerDecoration;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * describe：批次dilog
 */
public class BatchDialogFragment extends BaseDialogFragment {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.total_txt)
    TextView total_txt;
    @BindView(R.id.num_txt)
    TextView numTxt;
    @BindView(R.id.select_txt)
    TextView selectTxt;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.cancel)
    StateButton cancel;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.add_clothing_layout)
    LinearLayout addClothingLayout;
    @BindView(R.id.twinkling_layout)
    TwinklingLayout twinklingLayout;
    /**
     * Compared with moveBatch and enterNumber everywhere to pick the mode, so those two values
     * must be loaded in initView before any list callback or click runs.
     */
    private String title;
    /**
     * Id of the batch to leave out of the move-mode list.
     */
    private String id;
    /**
     * Chooses between the allMovebatch and movebatch events on submit.
     */
    private boolean isMoveALL;
    private String moveBatch;
    private String enterNumber;
    private Unbinder unbinder;
    private PageWrapper mPageWrapper;
    private DialogBatchDetailsAdapter matchDetailsAdapter;
    /**
     * mData serves move mode and poiIData serves add mode.
     */
    private List<BatchlTabBean.ListBean> mData = new ArrayList<>();
    private List<BatchlistBean.ListBean> poiIData = new ArrayList<>();
    private BatchDialogAdapter mBatchDialogAdapter;
    /**
     * setDataSource replaces the active adapter's rows and ends the pull-to-refresh;
     * loadMoreFinish appends rows and ends the load-more. Both enable further loading only when
     * isNextLoad is true.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            if (title.equals(moveBatch) || title.equals(enterNumber)) {
                mBatchDialogAdapter.setDatas(data);
            } else {
                matchDetailsAdapter.setDatas(data);
            }
            twinklingLayout.finishRefreshing();
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            if (title.equals(moveBatch) || title.equals(enterNumber)) {
                mBatchDialogAdapter.addDatas(data);
            } else {
                matchDetailsAdapter.addDatas(data);
            }
            twinklingLayout.finishLoadmore();
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };
    /**
     * In move mode, clicking an unchecked row checks it and unchecks every other row in mData by
     * index, so at most one row stays checked; clicking the checked row changes nothing. In add
     * mode the row's flag toggles and numTxt is set to the number of checked rows in poiIData.
     */
    private MyOnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            if (title.equals(moveBatch) || title.equals(enterNumber)) {
                BatchlTabBean.ListBean item = (BatchlTabBean.ListBean) o;
                if (!item.isCheck()) {
                    item.setCheck(item.isCheck() ? false : true);
                    for (int j = 0; j < mData.size(); j++) {
                        if (i != j) {
                            mData.get(j).setCheck(false);
                        }
                    }
                    mBatchDialogAdapter.notifyDataSetChanged();
                }
            } else {
                BatchlistBean.ListBean item = (BatchlistBean.ListBean) o;
                item.setCheck(item.isCheck() ? false : true);
                int count = 0;
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (mDataBean.isCheck()) {
                        count++;
                    }
                }
                numTxt.setText("" + count);
                matchDetailsAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads title from param1, the excluded id from param2 and the move-all flag from param3,
        // each with a default; the caller must supply an arguments bundle.
        Bundle bundle = getArguments();
        title = bundle.getString("param1", "");
        id = bundle.getString("param2", "");
        isMoveALL = bundle.getBoolean("param3", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_batch_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        txtTitle.setText(title);
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // Loaded here, before the PageWrapper is built and startRefresh runs, because the paging
        // and click callbacks compare title with these values.
        moveBatch = resources.getString(R.string.move_batch);
        enterNumber = resources.getString(R.string.enter_number);
        // Move mode hides the selection count, the select label and the add-clothing layout.
        if (title.equals(moveBatch) || title.equals(enterNumber)) {
            selectTxt.setVisibility(View.GONE);
            numTxt.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
            addClothingLayout.setVisibility(View.GONE);
            mBatchDialogAdapter = new BatchDialogAdapter(activity, mData);
            mRecycler.addItemDecoration(new DividerDecoration(getActivity(), 1));
            mRecycler.setAdapter(mBatchDialogAdapter);
            mBatchDialogAdapter.setOnItemClickListener(mOnItemClickListener);
        } else {
            matchDetailsAdapter = new DialogBatchDetailsAdapter(activity, poiIData);
            mRecycler.addItemDecoration(new DividerDecoration(getActivity(), 1));
            mRecycler.setAdapter(matchDetailsAdapter);
            matchDetailsAdapter.setOnItemClickListener(mOnItemClickListener);
        }

        IPage page = new IPage() {

            @Override
            public void load(int geIndex, int pageSize) {
                if (title.equals(moveBatch) || title.equals(enterNumber)) {
                    orderProductBatchIn(geIndex, pageSize);
                } else {
                    batchInList(geIndex, pageSize);
                }
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, page);
        // Fires onRefresh, which requests the first load through PageWrapper.
        twinklingLayout.startRefresh();

    }

    @Override
    protected void initListener() {
        super.initListener();
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
    }

    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // A pull-to-refresh passes true and a load-more passes false; either path reaches
            // IPage.load with the page index and size to request.
            mPageWrapper.loadPage(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }
    };

    /**
     * Requests a page of batches with isFinish set to "0". On an HTTP code of 200, rows whose id
     * equals the id argument are removed before the list and the page count go to PageWrapper, and
     * the server's total is shown. Any other code shows the server message instead.
     */
    public void orderProductBatchIn(int pageNum, int pageSize) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("isFinish", "0");
        mHashMap.put("accessToken", SaveParamets.getToken(activity));
        addSubscription(apiStores().orderProductBatchIn(Constant.createParameter(mHashMap)), new ApiCallback<BatchlTabBean>() {

            @Override
            public void onSuccess(BatchlTabBean model) {
                if ((model.getHttpCode() == 200)) {
                    List<BatchlTabBean.ListBean> mMoveData = model.getData().getList();
                    for (int i = 0; i < mMoveData.size(); i++) {
                        if (mMoveData.get(i).getId().equals(id)) {
                            mMoveData.remove(i);
                        }
                    }
                    mPageWrapper.addDataSource(mMoveData, model.getData().getPages());
                    total_txt.setText("" + model.getData().getTotal());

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
     * Same request flow as orderProductBatchIn, but without isFinish and without filtering out any
     * id.
     */
    public void batchInList(int pageNum, int pageSize) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken(activity));
        addSubscription(apiStores().batchInList(Constant.createParameter(mHashMap)), new ApiCallback<BatchlistBean>() {

            @Override
            public void onSuccess(BatchlistBean model) {
                if ((model.getHttpCode() == 200)) {
                    mPageWrapper.addDataSource(model.getData().getList(), model.getData().getPages());
                    total_txt.setText("" + model.getData().getTotal());
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.cancel, R.id.submit, R.id.all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // Move mode takes the id of the last checked row in mData and posts allMovebatch
                // when isMoveALL is true, movebatch otherwise. With no row checked, nothing is
                // posted and the dialog stays open.
                if (title.equals(moveBatch) || title.equals(enterNumber)) {
                    String moveId = "";
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isCheck()) {
                            moveId = mData.get(i).getId();
                        }
                    }
                    if (!moveId.isEmpty()) {
                        if (isMoveALL) {
                            AppEvent.postHasData(AppEvent.Message.allMovebatch, moveId);
                        } else {
                            AppEvent.postHasData(AppEvent.Message.movebatch, moveId);
                        }
                        dismiss();
                    }

                } else {
                    // Joins the checked ids with commas, then cuts the trailing comma: ids 7 and 9
                    // build "7,9," and then "7,9". With none checked, nothing is posted and the
                    // dialog stays open.
                    String addId = "";
                    for (int i = 0; i < matchDetailsAdapter.getDatas().size(); i++) {
                        if (matchDetailsAdapter.getDatas().get(i).isCheck()) {
                            addId += matchDetailsAdapter.getDatas().get(i).getId() + ",";
                        }
                    }

                    if (!addId.isEmpty()) {
                        addId = addId.substring(0, addId.length() - 1);
                        AppEvent.postHasData(AppEvent.Message.addbatch, addId);
                        dismiss();
                    }
                }

                break;
            case R.id.all_select:
                // Toggles select-all. If every row in poiIData is checked, all are unchecked;
                // otherwise all are checked. For example, 3 of 5 checked leads to all 5 checked
                // and numTxt showing "5". The count is taken again after the change, and an empty
                // list gives 0.
                int allCheckYes = 0;
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (mDataBean.isCheck()) {
                        allCheckYes++;
                    }
                }
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (allCheckYes == poiIData.size()) {
                        mDataBean.setCheck(false);
                    } else {
                        mDataBean.setCheck(true);
                    }
                }
                allCheckYes = 0;
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (mDataBean.isCheck()) {
                        allCheckYes++;
                    }
                }
                numTxt.setText("" + allCheckYes);
                matchDetailsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
