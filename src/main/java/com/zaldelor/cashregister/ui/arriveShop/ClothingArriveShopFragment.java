/*
 * Runs single-garment arrival: a code typed or scanned into searchClothcode is sent to the
 * presenter's clothingStore request. Enter or the editor actions in the listener, or the search
 * button, trigger it. On success the returned garments not already listed are put at the top of
 * toLists, and the header fields and both counters are refreshed. The b1/b2 buttons ask the parent
 * ArriveShopHomeView to show the batch or order tab instead of this one and persist that choice.
 * Failures and loading end return focus to the scan field for the next code.
 */
package com.zaldelor.cashregister.ui.arriveShop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ReceiveProClothingListAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.ReceiveClothingBean;
import com.zaldelor.cashregister.bean.ReceiveProClothingBean;
import com.zaldelor.cashregister.bean.ReceiveProListBean;
import com.zaldelor.cashregister.bean.ReceiveStoreBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.ArriveShopPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.SystemUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.ArriveShopHomeView;
import com.zaldelor.cashregister.view.ArriveShopView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库单模块
 */
public class ClothingArriveShopFragment extends MvpFragment<ArriveShopPesenter> implements ArriveShopView {

    /**
     * The fields below are filled by ButterKnife.bind in onCreateView and cleared by unbind in
     * onDestroyView.
     */
    @BindView(R.id.fragment_arrive_shop_search1_btn)
    Button fragmentArriveShopSearch1Btn;
    @BindView(R.id.arrive_show_b1)
    Button arriveShowB1;
    @BindView(R.id.arrive_show_b2)
    Button arriveShowB2;
    @BindView(R.id.search_clothcode)
    ClearEditText searchClothcode;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.factoryWorkTime)
    TextView factoryWorkTime;
    @BindView(R.id.arrive_shop_clothing_from)
    TextView arriveShopClothingFrom;
    @BindView(R.id.arrive_shop_clothing_to)
    TextView arriveShopClothingTo;
    @BindView(R.id.arrive_shop_operator)
    TextView arriveShopOperator;
    @BindView(R.id.code_describe)
    TextView codeDescribe;
    @BindView(R.id.arrive_to_factory)
    ImageView arriveToFactory;
    @BindView(R.id.arrive_shop_to_recycler)
    RecyclerView mToRecycler;
    @BindView(R.id.leave_factory_text)
    TextView leaveFactoryText;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.remark_btn)
    Button remarkBtn;
    Unbinder unbinder;
    ReceiveProClothingListAdapter mToAdapter;

    /**
     * Supplied by the parent home fragment after creation or restore. The b1/b2 clicks call
     * through it.
     */
    private ArriveShopHomeView arriveShopHomeView;
    private Handler mHandler = new Handler();

    public void setArriveShopHomeView(ArriveShopHomeView arriveShopHomeView) {
        this.arriveShopHomeView = arriveShopHomeView;
    }

    public static ClothingArriveShopFragment newInstance() {
        ClothingArriveShopFragment fragment = new ClothingArriveShopFragment();
        return fragment;
    }

    /**
     * Holds every garment received during this view's life, newest first. It is created in
     * initView, so nothing may read it before that runs.
     */
    private ArrayList<ReceiveClothingBean> toLists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clothing_arrive_shop, null);
        unbinder = ButterKnife.bind(this, view);
        // The order matters: initView creates toLists, which initAdapter hands to the adapter and
        // updateCount reads.
        initView();
        setListener();
        initAdapter();
        updateCount();
        return view;
    }

    @Override
    protected ArriveShopPesenter createPresenter() {
        return new ArriveShopPesenter(this);
    }

    @Override
    protected void initView() {
        codeDescribe.setText("出厂衣物条码：");
        arriveToFactory.setVisibility(View.INVISIBLE);
        leaveFactoryText.setText("出厂衣物");
        toLists = new ArrayList<>();
        searchClothcode.requestFocus();
    }

    private void updateCount() {
        // Both counters show the same list size. With 3 garments received, each reads "3".
        arriveShopClothingFrom.setText("" + toLists.size());
        arriveShopClothingTo.setText("" + toLists.size());
    }

    private void setListener() {
        searchClothcode.setOnEditorActionListener(mOnEditorActionListener);
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            L.i("event=" + event + "actionId=" + actionId);
            // The && binds before the ||, so either action id triggers a scan even when event is
            // null. Only the Enter-key case needs a non-null event.
            if (!CheckUtils.isNull(event) && ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == 6 || actionId == 5) {
                scanQRcode(v);
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            return false;
        }
    };

    private void scanQRcode(TextView v) {
        search2Click();
        // search2Click hides the keyboard only when text is present. This call also covers an
        // empty field.
        hideSoftInput();
    }

    private void initAdapter() {
        // The adapter gets the same list object that later setDatas calls pass, and it highlights
        // rows by background colour.
        mToAdapter = new ReceiveProClothingListAdapter(activity, toLists);
        mToAdapter.setShowBackgroundColor(true);
        mToRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mToRecycler.addItemDecoration(new DividerDecoration(getActivity(), 1));
        mToRecycler.setAdapter(mToAdapter);
        // Keeps focus on the scan field rather than the list.
        mToRecycler.setFocusable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler callbacks are dropped before the views they might touch are unbound.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @OnClick({R.id.fragment_arrive_shop_search1_btn, R.id.remark_btn, R.id.arrive_show_b1, R.id.arrive_show_b2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_arrive_shop_search1_btn:
                // The search button takes the same path as the editor action.
                scanQRcode(fragmentArriveShopSearch1Btn);
                break;
            case R.id.arrive_show_b1:
                // Shows the batch tab (0) and hides this one (2). Saving 0 makes the home fragment
                // open on that tab next time it loads fresh.
                arriveShopHomeView.showPositionFragment(0, 2);
                SaveParamets.saveArriveShopPosition(0);
                break;
            case R.id.arrive_show_b2:
                arriveShopHomeView.showPositionFragment(1, 2);
                SaveParamets.saveArriveShopPosition(1);
                break;
        }
    }

    private void search2Click() {
        // 快速单件入库
        String strClothcode = getText(searchClothcode);
        // An empty field sends no request. Clearing the field before the request readies it for
        // the next scan.
        if (!CheckUtils.isEmpty(strClothcode)) {
            hideSoftInput();
            searchClothcode.setText("");
            mvpPresenter.clothingStore(_mActivity, strClothcode);
        }
    }

    @Override
    public void loadReceiveSucceed(ReceiveStoreBean model) {

    }

    @Override
    public void loadReceiveProListSucceed(List<ReceiveProListBean> model) {

    }

    @Override
    public void loadClothingArriveSuccessd(ReceiveProClothingBean model) {
        searchClothcode.requestFocus();
        // Only a non-empty product list changes the screen. A null model or an empty list leaves
        // everything as it was.
        if (model != null && model.getProList() != null && model.getProList().size() > 0) {
            if (toLists.size() > 0) {
                // Duplicates are collected first and removed in a second loop, because removing
                // from getProList() while iterating it would throw. contains relies on
                // ReceiveClothingBean equality.
                List<ReceiveClothingBean> liShiBeans = new ArrayList<>();
                for (ReceiveClothingBean bean : model.getProList()) {
                    if (toLists.contains(bean)) {
                        liShiBeans.add(bean);
                    }
                }
                for (ReceiveClothingBean bean : liShiBeans) {
                    model.getProList().remove(bean);
                }
            }
            // Example: toLists [A, B] and a response [B, C] remove B from the response, leaving
            // toLists [C, A, B].
            toLists.addAll(0, model.getProList());
            mToAdapter.setDatas(toLists);
            code.setText(model.getScanCode());
            factoryWorkTime.setText(MyDateUtils.formatDataTime(model.getCreateTime()));
            // The operator shown is the saved user name.
            arriveShopOperator.setText(SaveParamets.getSaveUseName(_mActivity));
            SearchrequestFocus();
            updateCount();
        }
    }

    /**
     * Clears the field and hides the keyboard. Focus itself was already requested at the top of
     * the success callback.
     */
    private void SearchrequestFocus() {
        searchClothcode.setText("");
        SystemUtils.hideInputmethod(searchClothcode);
    }

    @Override
    public void loadConfirmStoreSucceed(String message, ReceiveProListBean from) {

    }

    @Override
    public void loadAddRemark(String msg, String addRemark) {
        T.show(msg);
        // The note is shown after the management_note string prefix.
        remark.setText(getString(R.string.management_note) + addRemark);
    }

    @Override
    public void loadAallStore(String message) {

    }

    @Override
    public void allStoreFinish() {

    }

    @Override
    public void loadFail(String message) {
        // After a failed request the rejected code is cleared and focus returns, so a new scan can
        // start at once.
        T.show(message);
        searchClothcode.setText("");
        searchClothcode.requestFocus();
    }

    @Override
    public void hideLoading() {
        // Focus returns to the scan field after every loading dialog closes, whether the request
        // succeeded or failed.
        super.hideLoading();
        searchClothcode.requestFocus();
    }

    private OnDialogSureClickListener mDialogListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {

        }
    };
}
