/*
 * Drives a goods-receiving screen in which the user scans a batch code, or an outgoing order
 * number when `isOrderEnter` is set, and then scans item codes to confirm each item as received.
 * `searchBarode` sends the code to the presenter, whose results come back through the
 * `ArriveShopView` callbacks here. `loadReceiveSucceed` fills the header and requests the item
 * list, and `loadReceiveProListSucceed` splits that list into pending (`fromLists`) and received
 * (`toLists`) items shown in two recyclers. Confirming one item reloads the header by its
 * displayed code, so both lists are rebuilt from fresh data. "Confirm all" moves every pending
 * item to the received list without a reload, and buttons b1 to b3 ask the host view to switch
 * tabs.
 */
package com.zaldelor.cashregister.ui.arriveShop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ReceiveProListAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.ReceiveProClothingBean;
import com.zaldelor.cashregister.bean.ReceiveProListBean;
import com.zaldelor.cashregister.bean.ReceiveStoreBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.CrippledDialogFragment;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.ArriveShopPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.ArriveShopHomeView;
import com.zaldelor.cashregister.view.ArriveShopView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.DividerDecoration;
import com.zaldelor.cashregister.widget.ZProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货
 */

public class ArriveShopFragment extends MvpFragment<ArriveShopPesenter> implements ArriveShopView {

    /**
     * Host that switches tabs; it must be set through the setter before any of the b1 to b3
     * buttons is clicked, since their handlers call it without a null check.
     */
    private ArriveShopHomeView arriveShopHomeView;
    /**
     * Read from the "param1" argument in `onCreate`; it stays false when the fragment has no
     * arguments. It chooses the labels, which id is sent to the presenter and which status field
     * marks an item as received.
     */
    private boolean isOrderEnter;

    public void setArriveShopHomeView(ArriveShopHomeView arriveShopHomeView) {
        this.arriveShopHomeView = arriveShopHomeView;
    }

    /**
     * The flag is stored under "param1", the same key `onCreate` reads back.
     */
    public static ArriveShopFragment newInstance(boolean isOrderEnter) {
        ArriveShopFragment childFragment = new ArriveShopFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("param1", isOrderEnter);
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isOrderEnter = getArguments().getBoolean("param1");
        }
    }

    @BindView(R.id.search_batchCode)
    ClearEditText searchBatchCode;
    @BindView(R.id.search_clothcode)
    ClearEditText searchClothcode;
    @BindView(R.id.all_confirmed_btn)
    Button allConfirmedBtn;
    @BindView(R.id.arrive_show_b1)
    Button arriveShowB1;
    @BindView(R.id.arrive_show_b2)
    Button arriveShowB2;
    @BindView(R.id.arrive_show_b3)
    Button arriveShowB3;
    @BindView(R.id.fragment_arrive_shop_search1_btn)
    Button fragmentArriveShopSearch1Btn;
    @BindView(R.id.fragment_arrive_shop_search2_btn)
    Button fragmentArriveShopSearch2Btn;
    @BindView(R.id.remark_btn)
    Button remarkBtn;
    @BindView(R.id.all_confirmed_layout)
    LinearLayout allConfirmedLayout;
    @BindView(R.id.arrive_shop_clothing_to)
    TextView arriveShopClothingTo;
    @BindView(R.id.arrive_shop_clothing_from)
    TextView arriveShopClothingFrom;
    @BindView(R.id.arrive_shop_operator)
    TextView arriveShopOperator;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.code_describe)
    TextView codeDescribe;
    @BindView(R.id.factoryWorkTime)
    TextView factoryWorkTime;
    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.arrive_to_factory)
    ImageView arriveToFactory;
    @BindView(R.id.leave_factory_text)
    TextView leaveFactoryText;
    @BindView(R.id.arrive_shop_to_recycler)
    RecyclerView mToRecycler;
    @BindView(R.id.arrive_shop_from_recycler)
    RecyclerView mFromRecycler;
    /**
     * Both adapters wrap the list objects created in `initView`, so clearing and refilling those
     * lists followed by a notify refreshes the recyclers.
     */
    ReceiveProListAdapter mFromAdapter, mToAdapter;
    Unbinder unbinder;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * `fromLists` holds items still to be received (status other than 1); `toLists` holds received
     * ones (status 1).
     */
    private ArrayList<ReceiveProListBean> fromLists;
    private ArrayList<ReceiveProListBean> toLists;
    private ZProgressHUD mProgressDialog;
    private ReceiveStoreBean mReceiveStoreBean;

    /**
     * Order matters: `initView` allocates the lists that `initAdapter` wraps and `updateCount`
     * reads, so moving either call before it causes a NullPointerException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_arrive_shop, null);
        unbinder = ButterKnife.bind(this, view);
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
        searchBatchCode.setHint(isOrderEnter ? "出厂订单号" : "出厂批号");
        allConfirmedLayout.setVisibility(View.GONE);
        if (isOrderEnter) {
            codeDescribe.setText("出厂订单号：");
            arriveToFactory.setVisibility(View.INVISIBLE);
            leaveFactoryText.setText("出厂订单衣物");
        }
        searchBatchCode.requestFocus();
        fromLists = new ArrayList<>();
        toLists = new ArrayList<>();
        // In order mode the text colours and backgrounds of b1 and b2 are swapped from the
        // layout's defaults.
        if (isOrderEnter) {
            int whiteColor = getResource().getColor(R.color.white);
            int blueColor = getResource().getColor(R.color.blue);
            arriveShowB1.setTextColor(blueColor);
            arriveShowB2.setTextColor(whiteColor);
            arriveShowB1.setBackground(getResource().getDrawable(R.drawable.arriveshow_changer_bg_n));
            arriveShowB2.setBackground(getResource().getDrawable(R.drawable.arriveshow_changer_bg_y));
        }
    }

    /**
     * 派送数量  收货  数量 状态文字更新和全部收货按钮显示
     */
    private void updateCount() {
        // The "confirm all" bar is shown only while pending items exist. For example, 0 pending
        // hides it, and 3 pending shows it with the labels reading 3 and the received count.
        if (fromLists.size() == 0) {
            allConfirmedLayout.setVisibility(View.GONE);
        } else if (allConfirmedLayout.getVisibility() == View.GONE) {
            allConfirmedLayout.setVisibility(View.VISIBLE);
        }
        arriveShopClothingFrom.setText(fromLists.size() + "");
        arriveShopClothingTo.setText(toLists.size() + "");
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            L.i("event=" + event + "actionId=" + actionId);

            // Fires on a hardware Enter key (key code 66, as scanners send it) or on the soft
            // keyboard's Done (6) or Next (5) action. Returning false leaves the default editor
            // handling in place.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == 66) || actionId == 6 || actionId == 5) {
                scanQRcode(v);
            }
            return false;
        }
    };

    private void setListener() {
        searchBatchCode.setOnEditorActionListener(mOnEditorActionListener);
        searchClothcode.setOnEditorActionListener(mOnEditorActionListener);
    }

    /**
     * 扫码监听
     *
     * @param v
     */
    private void scanQRcode(TextView v) {
        // Reference comparison decides which of the two scan fields raised the event.
        if (v == searchBatchCode) {
            searchBarode();
        } else if (v == searchClothcode) {
            search2Click();
        }
    }


    private void initAdapter() {
        mFromAdapter = new ReceiveProListAdapter(activity, fromLists);
        mFromRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mFromRecycler.addItemDecoration(new DividerDecoration(getActivity(), 1));
        mFromRecycler.setAdapter(mFromAdapter);
        // Both recyclers are non-focusable so that the `requestFocus` calls on the scan fields are
        // not taken over by the lists.
        mFromRecycler.setFocusable(false);

        mToAdapter = new ReceiveProListAdapter(activity, toLists);
        // Only the received list is drawn with the adapter's background colour.
        mToAdapter.setShowBackgroundColor(true);
        mToRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mToRecycler.addItemDecoration(new DividerDecoration(getActivity(), 1));
        mToRecycler.setAdapter(mToAdapter);
        mToRecycler.setFocusable(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed re-enable of the confirm button, which would otherwise run after
        // `unbind` has released the bound views.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @OnClick({R.id.all_confirmed_btn, R.id.fragment_arrive_shop_search1_btn, R.id.arrive_show_b1, R.id.arrive_show_b2, R.id.fragment_arrive_shop_search2_btn, R.id.remark_btn, R.id.arrive_show_b3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_confirmed_btn:
                // The button stays disabled until `allStoreFinish` or the progress dialog's
                // dismissal re-enables it, which blocks repeated submissions. The id sent is only
                // set by `loadReceiveSucceed`, but the bar holding this button is visible only
                // once pending items have been loaded.
                allConfirmedBtn.setEnabled(false);
                showProgressDialogs();
                mvpPresenter.confirmAllStore(_mActivity, isOrderEnter ? orderId : outid, isOrderEnter);
                break;
            case R.id.fragment_arrive_shop_search1_btn:
                searchBarode();
                break;

            // b1 acts only in order mode and b2 only outside it, so each switches to the other
            // mode's tab, while b3 always acts. Each switch saves the chosen position through
            // `SaveParamets`.
            case R.id.arrive_show_b1:
                if (isOrderEnter) {
                    arriveShopHomeView.showPositionFragment(0, 1);
                    SaveParamets.saveArriveShopPosition(0);
                }
                break;
            case R.id.arrive_show_b2:
                if (!isOrderEnter) {
                    arriveShopHomeView.showPositionFragment(1, 0);
                    SaveParamets.saveArriveShopPosition(1);
                }
                break;
            case R.id.arrive_show_b3:
                if (isOrderEnter) {
                    arriveShopHomeView.showPositionFragment(2, 1);
                } else {
                    arriveShopHomeView.showPositionFragment(2, 0);
                }
                SaveParamets.saveArriveShopPosition(2);
                break;
            case R.id.fragment_arrive_shop_search2_btn:
                search2Click();
                break;
            case R.id.remark_btn:
                // The remark dialog opens only after a header has been loaded. It receives true as
                // "param1" and the current remark as "param2", and its confirmation goes to
                // `mDialogListener`.
                if (!CheckUtils.isNull(mReceiveStoreBean)) {
                    CrippledDialogFragment mRemarkDialog = new CrippledDialogFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("param1", true);
                    mBundle.putString("param2", mReceiveStoreBean.getRemark());
                    mRemarkDialog.setArguments(mBundle);
                    mRemarkDialog.setOnSureClickListener(mDialogListener);
                    mRemarkDialog.show(getChildFragmentManager(), CrippledDialogFragment.class.getName());
                }
                break;
        }
    }


    public void showProgressDialogs() {
        // The dialog is created lazily once and reused. Its dismiss listener re-enables the
        // confirm button 1000 ms later through `mHandler`, which is why `onDestroyView` clears
        // that handler.
        if (mProgressDialog == null) {
            mProgressDialog = new ZProgressHUD(_mActivity);
            mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allConfirmedBtn.setEnabled(true);
                        }
                    }, 1000);
                }
            });
        }
        mProgressDialog.show();

    }

    private Handler mHandler = new Handler();

    /**
     * 搜索条形码点击
     */
    private void searchBarode() {
        // An empty code is ignored. The field is cleared before the request so the next scan
        // starts on an empty input.
        String batchCode = getText(searchBatchCode);
        if (!batchCode.isEmpty()) {
            hideSoftInput();
            searchBatchCode.setText("");
            mvpPresenter.receiveStore(_mActivity, batchCode, isOrderEnter);
        }
    }

    /**
     * 搜索衣服编号点击
     */
    private void search2Click() {
        String strClothcode = getText(searchClothcode);
        if (!CheckUtils.isEmpty(strClothcode)) {
            hideSoftInput();
            searchClothcode.setText("");
            // Linear search for the first pending item whose scan code equals the input; with
            // duplicates only the first is confirmed. When nothing matches, no request is sent and
            // only the focus is moved.
            for (ReceiveProListBean from : fromLists) {
                if (strClothcode.equals(from.getScanCode())) {
                    mvpPresenter.confirmStore(_mActivity, from, isOrderEnter);
                    break;
                }
            }
            SearchrequestFocus();
        }
    }

    /**
     * Set only in order mode, from the loaded header; both "confirm all" and `addRemark` send it
     * in that mode.
     */
    private String orderId;// 入库订单
    /**
     * Set outside order mode to the header id as a string. It starts empty so "confirm all" never
     * sends null in that mode.
     */
    private String outid = "";

    @Override
    public void loadReceiveSucceed(ReceiveStoreBean model) {
        mReceiveStoreBean = model;
        // The management remark and its edit button are shown only in order mode.
        if (isOrderEnter){
        remark.setText(getString(R.string.management_note) + model.getRemark());
            remarkBtn.setVisibility(View.VISIBLE);
        }

        if (isOrderEnter) {
            String orderNo = model.getOrderNo();
            orderId = model.getOrderId();
            factoryWorkTime.setText(MyDateUtils.formatDataTime(model.getCreateTime()));
            mvpPresenter.receiveProList(_mActivity, orderId, isOrderEnter);
            code.setText(orderNo);
        } else {
            // The header's id is turned into a string with `+ ""`, which is then used both to load
            // the item list and, through `outid`, for "confirm all".
            outid = model.getId() + "";
            mvpPresenter.receiveProList(_mActivity, outid, isOrderEnter);
            code.setText(model.getCode());
            storeName.setText(CheckUtils.isEmptyString(model.getStoreName()));
            factoryName.setText(CheckUtils.isEmptyString(model.getFactoryName()));
            factoryWorkTime.setText(MyDateUtils.formatDataTime(model.getFactoryWorkTime()));
        }
        arriveShopOperator.setText(SaveParamets.getSaveUseName(_mActivity));
    }

    @Override
    public void loadReceiveProListSucceed(List<ReceiveProListBean> model) {
        // Both lists are rebuilt from scratch on every load. Order mode reads `getIsStoreStatus`,
        // the other mode `getStoreStatus`, and only the value 1 counts as received. For example,
        // statuses 1, 0 and 2 give one received item and two pending ones.
        fromLists.clear();
        toLists.clear();
        searchBatchCode.setText("");
        for (ReceiveProListBean receiveProListBean : model) {
            if (isOrderEnter) {
                int isStoreStatus = receiveProListBean.getIsStoreStatus();
                if (isStoreStatus == 1) {
                    toLists.add(receiveProListBean);
                } else {
                    fromLists.add(receiveProListBean);
                }
            } else {
                int isStoreStatus = receiveProListBean.getStoreStatus();
                if (isStoreStatus == 1) {
                    toLists.add(receiveProListBean);
                } else {

                    fromLists.add(receiveProListBean);
                }
            }
        }

        SearchrequestFocus();
        updateCount();
        // `mToAdapter` already wraps `toLists`, so a notify is enough, while the pending list is
        // handed over again through `setDatas`.
        mToAdapter.notifyDataSetChanged();
        mFromAdapter.setDatas(fromLists);

    }

    /**
     * 扫码输入框获取焦点
     */
    private void SearchrequestFocus() {
        // With nothing pending the cursor returns to the batch field for the next shipment;
        // otherwise it goes to the item field for the next scan.
        if (CheckUtils.isEmpty(fromLists)) {
            searchBatchCode.requestFocus();
        } else {
            searchClothcode.requestFocus();
        }
    }

    @Override
    public void loadConfirmStoreSucceed(String message, ReceiveProListBean from) {
        // The list is not edited locally. Instead the header is requested again with the displayed
        // code, trimmed, or an empty string when none is shown, and `loadReceiveSucceed` then
        // fetches the item list again, so the split reflects the presenter's data.
        mvpPresenter.receiveStore(_mActivity, TextUtils.isEmpty(code.getText().toString()) ? "" : code.getText().toString().trim(), isOrderEnter);
        SearchrequestFocus();
    }


    @Override
    public void loadAddRemark(String msg, String addRemark) {
        T.show(msg);
        // `mReceiveStoreBean` is non-null here when the request came from the remark dialog,
        // because that dialog opens only after a header has loaded.
        mReceiveStoreBean.setRemark(addRemark);
        remark.setText(getString(R.string.management_note) + addRemark);
    }

    @Override
    public void loadFail(String message) {
        T.show(message);
        searchBatchCode.setText("");
        searchClothcode.setText("");
        SearchrequestFocus();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        SearchrequestFocus();
    }

    @Override
    public void loadAallStore(String message) {
//        将fromAdapter内的数据，转移到toAdapter内，并更新文字
        mToAdapter.getDatas().addAll(mFromAdapter.getDatas());
        mToAdapter.notifyDataSetChanged();
        mFromAdapter.getDatas().clear();
        mFromAdapter.notifyDataSetChanged();
        updateCount();
    }

    @Override
    public void allStoreFinish() {
        // Re-enables the button at once. Dismissing the dialog also schedules the delayed
        // re-enable from `showProgressDialogs`, which then has no further effect.
        if (!allConfirmedBtn.isEnabled()) {
            allConfirmedBtn.setEnabled(true);
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

    }

    @Override
    public void loadClothingArriveSuccessd(ReceiveProClothingBean model) {

    }

    private OnDialogSureClickListener mDialogListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The remark is sent with `orderId`, which is set only in order mode; that is the only
            // mode in which this code makes the remark button visible.
            String mstrRemark = (String) message;
            mvpPresenter.addRemark(_mActivity,orderId, mstrRemark);
        }
    };
}
