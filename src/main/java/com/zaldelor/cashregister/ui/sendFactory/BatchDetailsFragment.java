/*
 * Shows one batch for the factory: a header with the batch code drawn as a QR image, and a paged,
 * checkable list of garments that can be added by typed or scanned code, RFID card or dialog, then
 * moved, deleted, finished or printed. The batch id and finished flag arrive through newInstance
 * arguments and drive which controls initView shows. Each user action calls the presenter, which
 * reports back through the BatchDetailsView callbacks. Those callbacks adjust the list and the
 * running totalCount in place and reload the header. Paging runs from the refresh layout through
 * PageWrapper and IPage to the presenter, and results return through mIAdapter.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.DisplayUtils;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.gprinterio.GpDevice;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.BatchDetailsAdapter;
import com.zaldelor.cashregister.base.IAdapter;
import com.zaldelor.cashregister.base.IPage;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.BatchlTabBean;
import com.zaldelor.cashregister.bean.BatchlistBean;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.consts.GlobalConsts;
import com.zaldelor.cashregister.dialog.BatchDialogFragment;
import com.zaldelor.cashregister.eventbus.AppEvent;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.pesenter.BatchDetailsPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DensityUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.BatchDetailsView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.DividerDecoration;
import com.zaldelor.cashregister.widget.StateImageView;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 批次
 */
public class BatchDetailsFragment extends MvpFragment<BatchDetailsPesenter> implements BatchDetailsView {
    @BindView(R.id.user_info_toolbar)
    Toolbar userInfoToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.twinkling_layout)
    TwinklingLayout twinklingLayout;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_back)
    TextView mBack;
    @BindView(R.id.fragment_arrive_shop_search1_edit)
    ClearEditText fragmentArriveShopSearch1Edit;
    @BindView(R.id.fragment_arrive_shop_search1_btn)
    Button fragmentArriveShopSearch1Btn;
    @BindView(R.id.rfidbtn)
    StateImageView rfidbtn;
    @BindView(R.id.clothing_layout)
    TextView clothingLayout;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.clothing_barcode)
    TextView clothingBarcode;
    @BindView(R.id.enter_time)
    TextView enterTime;
    @BindView(R.id.serve)
    TextView serve;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.sortingText)
    TextView sortingText;
    @BindView(R.id.clothing_state_layout)
    LinearLayout clothingStateLayout;
    @BindView(R.id.move_batch)
    Button moveBatch;
    @BindView(R.id.batchInRel_delete)
    Button batchInRelDelete;
    @BindView(R.id.batchInrel_add)
    Button batchInrelAdd;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.print_btn)
    Button printBtn;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.all_select)
    Button allSelect;
    @BindView(R.id.isfinish_layout)
    LinearLayout isfinishLayout;
    @BindView(R.id.cdCode)
    ImageView cdCode;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.logisticsWorkName)
    TextView logisticsWorkName;
    @BindView(R.id.logisticsWorkTime)
    TextView logisticsWorkTime;
    @BindView(R.id.logisticsWork_layout)
    LinearLayout logisticsWorkLayout;
    @BindView(R.id.storeWorkTime)
    TextView storeWorkTime;
    @BindView(R.id.factoryWorkTime)
    TextView factoryWorkTime;
    @BindView(R.id.total_number)
    TextView totalNumber;
    /**
     * Batch id from argument param1. It is passed to every presenter request that concerns this
     * batch.
     */
    private String id;
    /**
     * True when the batch is already completed. It hides the input area and finish button and
     * blocks later button toggling; batchFinish sets it at runtime.
     */
    private boolean isfinish;
    /**
     * Product count from argument param3. It only chooses the initial delete/finish buttons, and
     * totalCount takes over once the list loads.
     */
    private int productCnt;

    /**
     * Live item total: set from the server on each page load and decremented locally by one per
     * moved or deleted item, so the header count and buttons update without a refetch.
     */
    private int totalCount;

    private BatchDetailsAdapter matchDetailsAdapter;
    private PageWrapper mPageWrapper;
    /**
     * Backing list handed to the adapter. The select-all, move and delete actions scan it for
     * checked items.
     */
    private List<BatchlistBean.ListBean> poiIData = new ArrayList<>();
    private List<BatchlistBean.ListBean> mData;
    /**
     * Comma-joined product ids chosen for the last move. Kept here because the move itself only
     * runs when the movebatch event arrives later.
     */
    private String productIds;
    /**
     * Items sent in the last item-delete request, removed from the adapter's list only after
     * deleteSuccess confirms.
     */
    private List<BatchlistBean.ListBean> mDeleteData = new ArrayList<>();
    /**
     * Items chosen for the last move, removed from poiIData once moveSuccess confirms.
     */
    private List<BatchlistBean.ListBean> productData = new ArrayList<>();
    private FactoryBatchBean mFactoryBathDetails;
    Unbinder unbinder;
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // An IME action can arrive with a null KeyEvent, so the null check must come before
            // getKeyCode. Either a hardware or scanner Enter, or the keyboard's Done action,
            // submits the code.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                addBatch();
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        }
    };
    private OnItemClickListener OnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            BatchlistBean.ListBean item = (BatchlistBean.ListBean) o;
            // Tapping a row flips its check flag. The whole list is redrawn rather than just this
            // row.
            item.setCheck(!item.isCheck());
            matchDetailsAdapter.notifyDataSetChanged();
        }
    };

    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Pull-down reloads from the first page and replaces the list; pull-up appends the
            // next page. Both go through PageWrapper to the IPage load below.
            mPageWrapper.loadPage(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            mPageWrapper.loadPage(false);
        }
    };

    public BatchDetailsFragment() {

    }

    /**
     * Packs the batch id, finished flag and product count under keys param1 to param3, which
     * onCreate reads back.
     */
    public static BatchDetailsFragment newInstance(String param1, boolean isfinish, int productCnt) {
        BatchDetailsFragment fragment = new BatchDetailsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putBoolean("param2", isfinish);
        args.putInt("param3", productCnt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("param1");
            // Defaults to not finished, and productCnt to 0, when a key is absent. With a count of
            // 0, initView offers the delete button instead of finish.
            isfinish = getArguments().getBoolean("param2", false);
            productCnt = getArguments().getInt("param3");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_details, container, false);
        // Views must be bound before initView and initListener touch them. The Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs once the fragment first becomes visible: requests the header, then starts a
        // refresh. That refresh drives the listener's onRefresh, which loads page one of the
        // items.
        mvpPresenter.orderProductDetail(_mActivity, id);
        twinklingLayout.startRefresh();

    }

    @Override
    protected void initView() {
        // A finished batch gets top padding on the column header, no input area and a print
        // button. An open batch starts RFID reading and shows delete only while it is empty, or
        // finish only while it has products.
        if (isfinish) {
            clothingStateLayout.setPadding(0, DensityUtils.dip2px(_mActivity, 20), 0, 0);
            isfinishLayout.setVisibility(View.GONE);
            finishBtn.setVisibility(View.GONE);
            printBtn.setVisibility(View.VISIBLE);
        } else {
            UsbrfidreaderHelper.getInstance().readCardNum();
            deleteBtn.setVisibility(productCnt == 0 ? View.VISIBLE : View.GONE);
            finishBtn.setVisibility(productCnt != 0 ? View.VISIBLE : View.GONE);
        }
        fragmentArriveShopSearch1Edit.requestFocus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        matchDetailsAdapter = new BatchDetailsAdapter(activity, poiIData);
        matchDetailsAdapter.setbatchDetailsEnter(true);
        // 添加分割线
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1));
        mRecyclerView.setAdapter(matchDetailsAdapter);

        // Sizes each column header with ImageUtils. The eight fractions sum to 0.99 (0.11 + 0.14 +
        // 0.14 + 0.2 + 0.1 × 4).
        ImageUtils.setViewWith(activity, clothingLayout, 160, 0.11f);
        ImageUtils.setViewWith(activity, orderNumber, 160, 0.14f);
        ImageUtils.setViewWith(activity, clothingBarcode, 160, 0.14f);
        ImageUtils.setViewWith(activity, enterTime, 160, 0.2f);
        ImageUtils.setViewWith(activity, serve, 160, 0.1f);
        ImageUtils.setViewWith(activity, state, 160, 0.1f);
        ImageUtils.setViewWith(activity, money, 160, 0.1f);
        ImageUtils.setViewWith(activity, sortingText, 160, 0.1f);


        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                // PageWrapper calls this with the page index and size. The presenter answers
                // through loadlListSuccess and refreshFinish.
                mvpPresenter.atchInRellist(_mActivity, id, geIndex, pageSize);
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, page);
        // The page size is set after the wrapper is built; the first load only happens later, from
        // onLazyInitView.
        page.setPageSize(GlobalConsts.SEND_FACTORY_PAGE_SIZE);

    }

    /**
     * PageWrapper's sink: a first-page load replaces the adapter's data and later pages append.
     * isNextLoad turns pull-up loading on or off, so the last page disables it.
     */
    IAdapter mIAdapter = new IAdapter<BatchlistBean.ListBean>() {
        @Override
        public void setDataSource(List<BatchlistBean.ListBean> data, boolean isNextLoad) {
            matchDetailsAdapter.setDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List<BatchlistBean.ListBean> data, boolean isNextLoad) {
            matchDetailsAdapter.addDatas(data);
            twinklingLayout.setEnableLoadmore(isNextLoad);
        }
    };


    @Override
    protected BatchDetailsPesenter createPresenter() {
        return new BatchDetailsPesenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops RFID reading, which initView or the rfid button may have started, so scans stop
        // arriving after the view is gone.
        UsbrfidreaderHelper.getInstance().cancelReadCardNum();
    }

    @Override
    protected void initListener() {
        super.initListener();
        twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
        matchDetailsAdapter.setOnItemClickListener(OnItemClickListener);
        fragmentArriveShopSearch1Edit.setOnEditorActionListener(mOnEditorActionListener);
    }

    @Override
    public void loadTopSuccess(FactoryBatchBean mData) {
        this.mFactoryBathDetails = mData;
        // Both the code text and the QR image are built from the same batch code. Each work time
        // is formatted only when present, otherwise blank.
        code.setText(mData.getCode());
        createQRCode(mData.getCode());
        factoryName.setText(CheckUtils.isEmptyString(mData.getFactoryName()));
        statusText.setText(CheckUtils.isEmptyString(mData.getStatusText()));
        storeName.setText(CheckUtils.isEmptyString(mData.getStoreName()));
        factoryName.setText(CheckUtils.isEmptyString(mData.getFactoryName()));
        logisticsWorkName.setText("物流人员：" + CheckUtils.isEmptyString(mData.getLogisticsWorkName()) + " " + CheckUtils.isEmptyString(mData.getLogisticsWorkPhone()));
        logisticsWorkTime.setText(CheckUtils.isNull(mData.getLogisticsWorkTime()) ? "" : MyDateUtils.formatDataTime(mData.getLogisticsWorkTime()));
        storeWorkTime.setText(CheckUtils.isNull(mData.getStoreWorkTime()) ? "" : MyDateUtils.formatDataTime(mData.getStoreWorkTime()));
        factoryWorkTime.setText(CheckUtils.isNull(mData.getFactoryWorkTime()) ? "" : MyDateUtils.formatDataTime(mData.getFactoryWorkTime()));

    }

    @Override
    public void loadlListSuccess(BatchlistBean mData) {
        this.mData = mData.getList();
        // The page count lets PageWrapper decide whether more pages remain. The total is the full
        // item count across all pages, not the size of this page.
        mPageWrapper.addDataSource(mData.getList(), mData.getPages());
        totalCount = mData.getTotal();
        totalNumber.setText(totalCount + "");
        setRightButtonState();
    }

    @Override
    public void reladdSuccess(boolean isclear) {
        // After an add, the list reloads from page one, the input is cleared and refocused for the
        // next scan, and the header is refetched.
        twinklingLayout.startRefresh();
        fragmentArriveShopSearch1Edit.setText("");
        fragmentArriveShopSearch1Edit.requestFocus();
        setRightButtonState();
        mvpPresenter.orderProductDetail(_mActivity, id);
    }

    @Override
    public void moveSuccess() {
        // Drops each moved item from the backing list and counts it off. For example, a total of 5
        // with 2 moved shows 3, and finish stays visible.
        for (int i = 0; i < productData.size(); i++) {
            poiIData.remove(productData.get(i));
            totalCount--;
        }
        matchDetailsAdapter.notifyDataSetChanged();
        totalNumber.setText(totalCount + "");
        setRightButtonState();
        mvpPresenter.orderProductDetail(_mActivity, id);
    }

    /**
     * Keeps the open-batch rule on the live total: only an empty batch can be deleted and only a
     * non-empty one finished. For example, a total going from 1 to 0 swaps finish for delete.
     */
    public void setRightButtonState() {
        if (!isfinish) {
            deleteBtn.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
            finishBtn.setVisibility(totalCount != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void deleteSuccess(String Data) {
        T.show(Data);
        mvpPresenter.orderProductDetail(_mActivity, id);
        // Header reload happens regardless of the result; local removal only happens when the last
        // delete request had items. For example, a total of 10 with 3 deleted shows 7.
        if (!CheckUtils.isEmpty(mDeleteData)) {
            for (BatchlistBean.ListBean mitem : mDeleteData) {
                totalCount--;
                matchDetailsAdapter.getDatas().remove(mitem);
            }
            matchDetailsAdapter.notifyDataSetChanged();
            totalNumber.setText(totalCount + "");
            setRightButtonState();
        }
    }


    @Override
    public void loadFail(String Data) {
        T.show(Data);
    }

    @Override
    public void batchFinish(String Data) {
        // Marks the batch finished so setRightButtonState no longer toggles buttons. It also hides
        // the input area, shows print and stops RFID reading.
        isfinish = true;
        finishBtn.setVisibility(View.GONE);
        printBtn.setVisibility(View.VISIBLE);
        isfinishLayout.setVisibility(View.GONE);
        UsbrfidreaderHelper.getInstance().cancelReadCardNum();
        T.show(Data);
    }

    @Override
    public void refreshFinish() {
        // Both spinners are stopped because the same callback ends either a refresh or a
        // load-more.
        twinklingLayout.finishLoadmore();
        twinklingLayout.finishRefreshing();
    }

    @Override
    public void deleteBatchSuccess(String Data) {
        // After the whole batch is deleted, the delete button and input area are hidden so nothing
        // more can be sent for it.
        deleteBtn.setVisibility(View.GONE);
        isfinishLayout.setVisibility(View.GONE);
        T.show(Data);
    }

    @OnClick({R.id.finish_btn, R.id.print_btn, R.id.delete_btn, R.id.all_select, R.id.m_back, R.id.fragment_arrive_shop_search1_btn,
            R.id.move_batch, R.id.batchInrel_add, R.id.batchInRel_delete, R.id.rfidbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                //完成
                mvpPresenter.atchIncomplete(_mActivity, id);
                break;
            case R.id.print_btn:
                // Printing needs the header. The ticket is built from the header's code, counts,
                // store and create time, then sent to the MIUI print service if available, else to
                // a USB receipt printer. With neither present, nothing prints.
                if (!CheckUtils.isNull(mFactoryBathDetails)) {
                    BatchlTabBean.ListBean mitem = new BatchlTabBean.ListBean();
                    mitem.setCode(mFactoryBathDetails.getCode());
                    mitem.setProductCnt(mFactoryBathDetails.getProductCnt());
                    mitem.setAnnexCnt(mFactoryBathDetails.getAnnexCnt());
                    mitem.setStoreName(mFactoryBathDetails.getStoreName());
                    mitem.setStoreAddrDesc(mFactoryBathDetails.getStoreAddrDesc());
                    mitem.setStoreRegionalDesc(mFactoryBathDetails.getStoreRegionalDesc());
                    mitem.setCreateTime(mFactoryBathDetails.getCreateTime());
                    if (CheckUtils.isPrintMIUIDevices() && !CheckUtils.isNull(mFactoryBathDetails)) {
                        PrintMiuiHelper.batchPrinting(MainActivity.getPrintService(), 0, mitem);
                    } else if (CheckUsbDeviceUtils.isReceipt() && !CheckUtils.isNull(mFactoryBathDetails)) {
                        GpDevice mDevice = new GpDevice();
                        PrinterReceipt.getInstance().printGpBatch(mitem, 0, mDevice);
                    }
                }
                break;
            case R.id.delete_btn:
                //批次删除
                mvpPresenter.batchIndelete(_mActivity, id);
                break;
            case R.id.all_select:
                //全选
                int checkCount = 0;
                // 计算选中的个数
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (mDataBean.isCheck()) {
                        ++checkCount;
                    }
                }
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (checkCount == poiIData.size()) {
                        mDataBean.setCheck(false);
                    } else {
                        mDataBean.setCheck(true);
                    }
                }
                matchDetailsAdapter.notifyDataSetChanged();
                break;
            case R.id.m_back:
                finish();
                break;
            case R.id.fragment_arrive_shop_search1_btn:
                addBatch();
                break;
            case R.id.move_batch:
                //批次转单
                StringBuffer mStringBuffer = new StringBuffer();
                productData.clear();
                for (BatchlistBean.ListBean item : poiIData) {
                    if (item.isCheck()) {
                        productData.add(item);
                        mStringBuffer.append(item.getProductId()).append(",");
                    }
                }
                if (mStringBuffer.length() != 0) {
                    productIds = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();
                    BatchDialogFragment mMoveBatchDialog = new BatchDialogFragment();
                    Bundle mBundle = new Bundle();
                    // The dialog gets a title and this batch id. The chosen target batch comes
                    // back through the movebatch event, which uses productIds.
                    mBundle.putString("param1", resources.getString(R.string.move_batch));
                    mBundle.putString("param2", id);
                    mMoveBatchDialog.setArguments(mBundle);
                    mMoveBatchDialog.show(getChildFragmentManager(), BatchDialogFragment.class.getName());
                }
                break;
            case R.id.batchInrel_add:
                //添加
                BatchDialogFragment mAddBatchDialog = new BatchDialogFragment();
                Bundle mAddBundle = new Bundle();
                mAddBundle.putString("param1", resources.getString(R.string.add_clothing));
                mAddBatchDialog.setArguments(mAddBundle);
                mAddBatchDialog.show(getChildFragmentManager(), BatchDialogFragment.class.getName());
                break;
            case R.id.batchInRel_delete:
                //删除
                mDeleteData.clear();
                StringBuffer mStringBuffers = new StringBuffer();
                for (BatchlistBean.ListBean mDataBean : poiIData) {
                    if (mDataBean.isCheck()) {
                        mStringBuffers.append(mDataBean.getId()).append(",");
                        mDeleteData.add(mDataBean);
                    }
                }
                if (mStringBuffers.length() != 0) {
                    String productId = mStringBuffers.deleteCharAt(mStringBuffers.length() - 1).toString();
                    mvpPresenter.BatchInReldelete(_mActivity, productId);
                }
                break;
            case R.id.rfidbtn:
                // Restarts RFID reading on demand. Each card read arrives through the
                // MembershipCardEvent handler.
                UsbrfidreaderHelper.getInstance().readCardNum();
                break;
        }
    }

    /**
     * A blank input is ignored. Otherwise the field is cleared before the request, so a quick next
     * scan starts from an empty box, and the code is sent with an empty item id.
     */
    private void addBatch() {
        String scanCode = getText(fragmentArriveShopSearch1Edit);
        if (!CheckUtils.isEmpty(scanCode)) {
            fragmentArriveShopSearch1Edit.setText("");
            fragmentArriveShopSearch1Edit.requestFocus();
            hideSoftInput();
            mvpPresenter.BatchInReladd(_mActivity, id, "", scanCode);
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this fragment into event delivery for the two onEvent handlers
        // below.
        return true;
    }

    @Subscribe
    public void onEvent(AppEvent event) {
        switch (event.getMessage()) {
            case addbatch:
                String addid = (String) event.getData();
                if (!CheckUtils.isEmpty(addid)) {
                    // Adds by item id with an empty scan code, the reverse of addBatch, which
                    // sends a code with an empty id.
                    mvpPresenter.BatchInReladd(_mActivity, id, addid, "");
                }
                break;
            case movebatch:
                String moveId = (String) event.getData();
                // Moves only when a target batch id arrived and an earlier move click stored
                // product ids.
                if (!CheckUtils.isEmpty(moveId) && !CheckUtils.isEmpty(productIds)) {
                    mvpPresenter.batchshift(_mActivity, moveId, productIds);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        switch (event.getMessage()) {
            case add:
                String rfidSecretCard = (String)event.getData();
                // A card read fills the input and then follows the same path as a typed or scanned
                // code.
                fragmentArriveShopSearch1Edit.setText(rfidSecretCard);
                addBatch();
                break;
        }

    }

    private void createQRCode(String code) {
        // A blank code produces no QR image. The image is encoded at 150 dp, converted to pixels
        // for this screen.
        if (!CheckUtils.isEmpty(code)) {
            QRCodeEncoder.encodeQRCode(code,
                    DisplayUtils.dp2px(_mActivity, 150), new QRCodeEncoder.Delegate() {
                        @Override
                        public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                            // The header reloads after each scan; its image may come after the page closed.
                            if (cdCode != null) {
                                cdCode.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onEncodeQRCodeFailure() {
                            // A failed encode shows a toast and leaves any earlier image in place.
                            T.show("生成二维码失败");
                        }
                    });
        }

    }
}
