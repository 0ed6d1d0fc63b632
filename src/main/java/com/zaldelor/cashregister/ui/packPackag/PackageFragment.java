/*
 * Drives a packing and quality-check screen where an operator looks up either one garment by
 * barcode or a whole order, checks off its attachments, marks items as passed and prints
 * certificates or receipts. Each lookup or action is sent to the PackPackagPesenter, and results
 * come back through the PackPackagView callbacks implemented here. Those callbacks fill the detail
 * text views and pick which buttons and scan rows are visible. State shared across the callbacks
 * includes the last loaded garment (clothingInformation) and order (orderInformationBean), the
 * isSearchClothing tab flag, and rfidType, which decides which input box receives the next RFID
 * read. Views are bound in onCreateView and then set up in onViewCreated, which calls initView and
 * then initListener, so the adapters exist before any load callback fills them.
 */
package com.zaldelor.cashregister.ui.packPackag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinterio.GpDevice;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ClothingAnnexListAdapter;
import com.zaldelor.cashregister.adapter.PackOrderClothingListAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.AnnexListBean;
import com.zaldelor.cashregister.bean.ClothingAnnexBean;
import com.zaldelor.cashregister.bean.ClothingInformationBean;
import com.zaldelor.cashregister.bean.OrderInforListBean;
import com.zaldelor.cashregister.bean.OrderInformationBean;
import com.zaldelor.cashregister.bean.PackHeGeBean;
import com.zaldelor.cashregister.bean.ProductListBean;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StrikeBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.PutawayFinishFragment;
import com.zaldelor.cashregister.dialog.SetPutawayFragment;
import com.zaldelor.cashregister.eventbus.MembershipCardEvent;
import com.zaldelor.cashregister.pesenter.PackPackagPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.clothinQuery.PhotoActivity;
import com.zaldelor.cashregister.usbrfidreader.UsbrfidreaderHelper;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.GsonUtil;
import com.zaldelor.cashregister.utils.SystemUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.PackPackagView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.CustomPopWindow;
import com.zaldelor.cashregister.widget.PercentLinearLayout;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * MVP fragment whose presenter comes from createPresenter; the overridden view methods below are
 * the callbacks that presenter uses to report success, failure and refreshed data.
 */
public class PackageFragment extends MvpFragment<PackPackagPesenter> implements PackPackagView {

    @BindView(R.id.pct_left_layout)
    PercentLinearLayout pctLeftLayout;
    @BindView(R.id.radio_button_clothing)
    RadioButton radioButtonClothing;
    @BindView(R.id.radio_button_order)
    RadioButton radioButtonOrder;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.search_edit_text)
    ClearEditText searchEditText;
    @BindView(R.id.search_button)
    StateImageView searchButton;
    @BindView(R.id.clothing_percent_layout)
    PercentRelativeLayout mPercentRelativeLayout;
    /**
     * Detail panel for a single garment; loadSearchProductInfoData makes it visible, while
     * switching tabs or loading an order hides it.
     */
    @BindView(R.id.clothing_layout)
    LinearLayout clothing_layout;
    /**
     * Detail panel for an order and its garment list; only loadSearchOrderData makes it visible.
     */
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    @BindView(R.id.my_recycler_view)
    RecyclerView MyRecyclerView;
    @BindView(R.id.order_recycler_view)
    RecyclerView orderRecyclerView;
    @BindView(R.id.product_name)
    TextView tvProductName;
    @BindView(R.id.tv_clothing_code)
    TextView tvClothingCode;//衣物条码
    @BindView(R.id.tv_clothing_status)
    TextView tvClothingStatus;//订单状态
    @BindView(R.id.tv_convey_type)
    TextView tvConveyType;//输类型
    @BindView(R.id.tv_pass_process)
    TextView tvPassProcess;//衣物状态
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;//操作人姓名
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;//洗衣服务
    @BindView(R.id.tv_photo_amount)
    TextView tvPhotoCount;//图片数量
    @BindView(R.id.tv_color_name)
    TextView tvColorName;//颜色
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;//品牌
    @BindView(R.id.tv_attach_content)
    TextView tvAttachContent;//附加服务
    @BindView(R.id.tv_flaw_content)
    TextView tvFlawContent;//衣物瑕疵
    @BindView(R.id.tv_laundry_result)
    TextView tvLaundryResult;//洗后效果
    @BindView(R.id.tv_odd)
    TextView tvOdd;//订单号
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;//支付状态
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//顾客姓名
    @BindView(R.id.tv_count)
    TextView tvCount;//衣物总数
    @BindView(R.id.tv_mobile_no)
    TextView tvMobileNo;//手机号
    @BindView(R.id.tv_balance)
    TextView tvBalance;//余额
    @BindView(R.id.tv_union_name)
    TextView tvUnionName;
    @BindView(R.id.tv_user_group)
    TextView tvUserGroup;
    @BindView(R.id.tv_take_mode)
    TextView tvTakeMode;//取件方式
    @BindView(R.id.tv_send_mode)
    TextView tvSendMode;//送件方式

    /**
     * Shelf-number dialog created by stationStoreSuccess when the packed item has no shelf number
     * yet; kept in a field so freshList can dismiss it once the data is refreshed.
     */
    private SetPutawayFragment mSetPutawayFragment;
    /**
     * Marks the whole loaded order at once through orderScanCode; showOrderMode shows it only
     * while at least one product in the order is still unpackaged.
     */
    @BindView(R.id.all_strike_btn)
    StateButton all_strike_btn;
    /**
     * Order-level scan box; RFID reads go here when rfidType is 2, and each code entered is sent
     * to orderStoreScanCode.
     */
    @BindView(R.id.o_search_edit_text)
    ClearEditText o_search_edit_text;
    @BindView(R.id.o_search_button)
    StateImageView o_search_button;
    @BindView(R.id.o_rfid_btn)
    StateImageView o_rfid_btn;
    @BindView(R.id.o_search_rl)
    RelativeLayout o_search_rl;
    @BindView(R.id.b_print_btn)
    Button b_print_btn;
    @BindView(R.id.b_rewashing_btn)
    Button b_rewashing_btn;
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    /**
     * Shared certificate button whose label is set per mode, "打合格证" for one garment or "全打合格证" for
     * an order; both labels run playHeGeZheng.
     */
    @BindView(R.id.b_strike_btn)
    StateButton b_strike_btn;
    /**
     * Last order loaded by loadSearchOrderData; print, rework, whole-order marking and
     * freshOrderInfo in order mode read its ids, so it stays null until an order search has
     * succeeded.
     */
    private OrderInformationBean orderInformationBean;
    private PackOrderClothingListAdapter orderClothingListAdapter;

    /**
     * Last garment loaded by loadSearchProductInfoData; annex checks, packing, printing and
     * refreshes in garment mode all read it, so it stays null until a garment search has
     * succeeded.
     */
    private ClothingInformationBean clothingInformation;
    @BindView(R.id.f_search_rl)
    RelativeLayout f_search_rl;
    @BindView(R.id.f_peidanhao)
    TextView f_peidanhao;
    @BindView(R.id.f_count_text)
    TextView f_count_text;
    @BindView(R.id.f_count_rl)
    RelativeLayout f_count_rl;
    /**
     * Attachment check box; RFID reads go here when rfidType is 1, and each code is sent with the
     * current garment id.
     */
    @BindView(R.id.f_search_edit_text)
    ClearEditText f_search_edit_text;
    @BindView(R.id.f_search_button)
    StateImageView f_search_button;
    @BindView(R.id.f_rfid_btn)
    StateImageView f_rfid_btn;
    /**
     * Requests that all attachments of the current garment be checked at once; it is visible only
     * while showClothing is in status 2.
     */
    @BindView(R.id.f_all_hedui)
    StateButton f_all_hedui;
    /**
     * Garment pass button; showClothing sets its label to "合格" or "请先核对附件", and onViewClicked acts
     * on it only when the label is "合格".
     */
    @BindView(R.id.f_strike_btn)
    StateButton f_strike_btn;
    private ArrayList<StringBean> mEffectDescList;
    private ArrayList<StringBean> mFlawDescList;
    private ClothingAnnexListAdapter clothingAttachmentListAdapter;
    /**
     * Mirrors the persisted tab choice; true means actions target clothingInformation, false means
     * they target orderInformationBean.
     */
    private boolean isSearchClothing;
    Unbinder unbinder;

    /**
     * Image paths of the current garment, rebuilt on every garment load and handed to
     * PhotoActivity when the picture link is clicked.
     */
    private ArrayList<String> mPhotoData = new ArrayList<String>();
    @BindView(R.id.b_operating_txt)
    TextView b_operating_txt;
    @BindView(R.id.f_all_hedui_tv)
    TextView f_all_hedui_tv;

    /**
     * Factory that stores two strings in the fragment arguments under the keys param1 and param2.
     */
    public static PackageFragment newInstance(String param1, String param2) {
        PackageFragment fragment = new PackageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PackPackagPesenter createPresenter() {
        return new PackPackagPesenter(this);
    }

    @Override
    protected void initView() {
        isPackAuto = SaveParamets.isPackAutoLabel();
        isHeiDuiAnnex = SaveParamets.isHeDuiAnnexLabel();
        //选中搜索方式为衣物还是订单
        isSearchClothing = SaveParamets.isPackClothingTab();
        if (isSearchClothing) {
            radioButtonClothing.setChecked(true);//默认
        } else {
            radioButtonOrder.setChecked(true);
        }
        // Starts RFID reading early; rfidType is still 0 at this point, so the first card read
        // lands in the main search box.
        UsbrfidreaderHelper.getInstance().readCardNum();
        searchEditText.requestFocus();
    }

    //选中搜索方式
    @OnCheckedChanged({R.id.radio_button_clothing, R.id.radio_button_order})
    public void OnCheckedChanged(CompoundButton view, boolean checked) {
        if (checked) {
            switch (view.getId()) {
                case R.id.radio_button_clothing:
                    //选中为衣物
                    SaveParamets.setPackClothingTab(true);
                    order_layout.setVisibility(View.GONE);
                    searchEditText.setHint("衣物条码");
                    break;
                case R.id.radio_button_order:
                    //选中为订单
                    SaveParamets.setPackClothingTab(false);
                    clothing_layout.setVisibility(View.GONE);
                    searchEditText.setHint("订单号/衣物条码");
                    break;
            }
            bottom_layout.setVisibility(View.GONE);
            // Re-read from storage so the field always matches what was just persisted.
            isSearchClothing = SaveParamets.isPackClothingTab();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        switch (event.getMessage()) {
            case add:
                String rfidSecretCard = (String) event.getData();
                switch (rfidType) {
                    case 0: {
                        searchEditText.setText(rfidSecretCard);//输入框中接收条码
                        searchScanCode();//执行搜索
                        break;
                    }
                    case 1: {
                        f_search_edit_text.setText(rfidSecretCard);//输入框中接收条码
                        searchScanCodeFuJian();//执行搜索
                    }
                    break;
                    case 2: {
                        o_search_edit_text.setText(rfidSecretCard);//输入框中接收条码
                        searchScanCodeHeGe();//执行搜索
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_packag, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchEditText.setOnEditorActionListener(mOnEditorAction);
        f_search_edit_text.setOnEditorActionListener(mOnEditorAction2);
        o_search_edit_text.setOnEditorActionListener(mOnEditorAction3);

        //附件列表
        initLinearRecyclerView(MyRecyclerView);
        clothingAttachmentListAdapter = new ClothingAnnexListAdapter(getActivity(), new ArrayList<>());
        MyRecyclerView.setAdapter(clothingAttachmentListAdapter);

        //订单衣服列表
        initLinearRecyclerView(orderRecyclerView);
        orderClothingListAdapter = new PackOrderClothingListAdapter(getActivity(), new ArrayList<>());
        orderRecyclerView.setAdapter(orderClothingListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UsbrfidreaderHelper.getInstance().cancelReadCardNum();
        unbinder.unbind();
    }

    /**
     * Target box for RFID reads: 0 is the main search, 1 is the attachment check and 2 is the
     * order scan. The RFID buttons set it, and cleanCode sets it to whichever box it has just
     * focused.
     */
    private int rfidType;
    /**
     * Counter that controls the success popup. searchScanCode resets it to 0, showClothing and
     * showOrderMode increment it, and showPopEnterFactory skips its popup when the count is 0.
     */
    private int firstShow;
    /**
     * When true, packing goes through autoStationStoreScanCode and showClothing skips the item
     * count and the put-away-finished dialog; when false, stationStoreScanCode is used instead.
     */
    private boolean isPackAuto;
    /**
     * When true, loadSearchProductInfoData always shows the garment details instead of packing an
     * unpackaged garment straight away.
     */
    private boolean isHeiDuiAnnex;

    @OnClick({R.id.search_button, R.id.rfid_btn, R.id.b_print_btn, R.id.b_rewashing_btn,
            R.id.all_strike_btn, R.id.b_strike_btn,
            R.id.tv_query_picture, R.id.o_search_button, R.id.o_rfid_btn, R.id.f_search_button, R.id.f_rfid_btn, R.id.f_all_hedui, R.id.f_strike_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.search_button:
                searchScanCode();
                hideSoftInput();
                break;
            case R.id.rfid_btn:
                rfidType = 0;
                UsbrfidreaderHelper.getInstance().readCardNum();
                break;
            case R.id.b_print_btn:
                // Prints the receipt of the current garment's order or of the loaded order,
                // depending on the tab. A print request is sent only when the MIUI print service
                // check or the USB receipt printer check passes; otherwise the click does nothing.
                if (isSearchClothing) {
                    if (CheckUtils.isPrintMIUIDevices()) {
                        mvpPresenter.printReceipt(_mActivity, clothingInformation.getOrderId() + "");
                    } else if (CheckUsbDeviceUtils.isReceipt()) {
                        mvpPresenter.printReceipt(_mActivity, clothingInformation.getOrderId() + "");
                    }
                } else {
                    if (CheckUtils.isPrintMIUIDevices()) {
                        mvpPresenter.printReceipt(_mActivity, orderInformationBean.getOrderId() + "");
                    } else if (CheckUsbDeviceUtils.isReceipt()) {
                        mvpPresenter.printReceipt(_mActivity, orderInformationBean.getOrderId() + "");
                    }
                }
                break;
            case R.id.b_rewashing_btn:
                // In garment mode this requests rework for one garment by its id; in order mode it
                // requests rework for the whole order by its order id.
                if (isSearchClothing) {
                    if (!CheckUtils.isEmpty(clothingInformation.getId() + ""))
                        mvpPresenter.stockRework(clothingInformation.getId() + "");
                } else {
                    if (!CheckUtils.isEmpty(orderInformationBean.getOrderId() + ""))
                        mvpPresenter.orderRework(_mActivity, orderInformationBean.getOrderId() + "");
                }
                break;
            case R.id.b_strike_btn:
                playHeGeZheng();
                break;
            case R.id.tv_query_picture:
                // Opens the full-size photo viewer at the first image, and only when the current
                // garment has images.
                if (!CheckUtils.isEmpty(mPhotoData)) {
                    //查看大图
                    Intent mIntent = new Intent(_mActivity, PhotoActivity.class);
                    mIntent.putStringArrayListExtra("param1", mPhotoData);
                    mIntent.putExtra("param2", 0);
                    startActivity(mIntent);
                }
                break;
            case R.id.all_strike_btn:
                // Requests marking for the whole loaded order by its id; orderInformationBean must
                // already be set.
                mvpPresenter.orderScanCode(_mActivity, orderInformationBean.getOrderId() + "");
                break;
            case R.id.o_search_button:
                searchScanCodeHeGe();
                hideSoftInput();
                break;
            case R.id.o_rfid_btn:
                // Each RFID button first sets rfidType so the card read that follows is routed to
                // its own box, then starts the reader.
                rfidType = 2;
                UsbrfidreaderHelper.getInstance().readCardNum();
                break;
            case R.id.f_search_button:
                searchScanCodeFuJian();
                hideSoftInput();
                break;
            case R.id.f_rfid_btn:
                rfidType = 1;
                UsbrfidreaderHelper.getInstance().readCardNum();
                break;
            case R.id.f_all_hedui:
                // Sends the current garment id to check all of its attachments; the answer is
                // expected through scanAnnexCodeData.
                mvpPresenter.storeScanAnnexAll(_mActivity, "" + clothingInformation.getId());
                break;
            case R.id.f_strike_btn:
                // The label doubles as a state flag: while it reads "请先核对附件", clicks are ignored.
                if ("合格".equals(f_strike_btn.getText().toString())) {
                    heGePack();
                }
                break;
        }
    }

    private void heGePack() {
        // Packs the current garment by its scan code, using the automatic station call or the
        // manual call with the extra "true" argument, according to isPackAuto.
        if (isPackAuto) {
            mvpPresenter.autoStationStoreScanCode(_mActivity, clothingInformation.getScanCode());
        } else {
            mvpPresenter.stationStoreScanCode(_mActivity, clothingInformation.getScanCode(), "true");
        }
    }

    @Override
    public void playHeGeZheng() {
        if (isSearchClothing) {
            if (!CheckUtils.isEmpty(clothingInformation.getId() + ""))
                mvpPresenter.conformity(_mActivity, clothingInformation.getId() + "");
        } else {
            if (orderClothingListAdapter.getDatas() != null) {
                for (ProductListBean listBean : orderClothingListAdapter.getDatas()) {
                    if (listBean.getType() != 2)
                        mvpPresenter.conformity(_mActivity, listBean.getId() + "");
                }
            }
        }
    }


    /**
     * Runs the main search on a hardware Enter key, as sent by a barcode scanner, or on the
     * keyboard's Done action. The event is null for keyboard actions, so it is checked before its
     * key code is read. Returning false leaves the default editor handling in place.
     */
    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                searchScanCode();
            }
            return false;
        }
    };
    /**
     * Same trigger rules as above, wired to the attachment check box.
     */
    TextView.OnEditorActionListener mOnEditorAction2 = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                searchScanCodeFuJian();
            }
            return false;
        }
    };
    /**
     * Same trigger rules, wired to the order-level scan box.
     */
    TextView.OnEditorActionListener mOnEditorAction3 = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                searchScanCodeHeGe();
            }
            return false;
        }
    };

    private void searchScanCode() {
        String strscanCode = getText(searchEditText);
        // An empty box is ignored and sends no request.
        if (strscanCode.isEmpty()) {

        } else {
            // Resetting firstShow to 0 suppresses the popup once. A search for a fully packed
            // order calls showPopEnterFactory at 0, which only raises the count to 1, and
            // showOrderMode then raises it to 2. A later orderStoreScanCodeSuccess reaches the
            // popup with the count at 2, so the popup is shown.
            firstShow = 0;
            if (isSearchClothing) {
                // Garment searches pass true as the first argument and false as the last. The
                // refresh calls in freshList and loadReworkSucceed pass false and true instead.
                mvpPresenter.productInfoSearch(true, strscanCode, false);
            } else {
                mvpPresenter.orderInfoSearch(_mActivity, strscanCode);
            }
        }
    }

    private void searchScanCodeFuJian() {
        String strscanCode = getText(f_search_edit_text);
        if (strscanCode.isEmpty()) {
        } else {
            // Attachment checks are sent only in garment mode, together with the current garment
            // id and the scanned attachment code.
            if (isSearchClothing)
                mvpPresenter.storeScanAnnexCode(_mActivity, clothingInformation.getId() + "", strscanCode);
        }
    }

    private void searchScanCodeHeGe() {
        String strscanCode = getText(o_search_edit_text);
        if (strscanCode.isEmpty()) {
        } else {
            //订单条码搜索
            mvpPresenter.orderStoreScanCode(_mActivity, strscanCode);
        }
    }

    @Override
    public void stationStoreSuccess(PackHeGeBean packHeGeBean) {
        int proIndex = packHeGeBean.getMap().getProIndex();
        int proTotal = packHeGeBean.getMap().getProTotal();
        if (TextUtils.isEmpty(packHeGeBean.getStoreShelfNo())) {
            mSetPutawayFragment = SetPutawayFragment.newInstance(proIndex + "", proTotal + "");
            mSetPutawayFragment.setOnConfirmClickListener((id, msg) -> {
                String number = (String) msg;
                mvpPresenter.updateStoreShelfNo(_mActivity, clothingInformation.getOrderId() + "", number);
            });
            mSetPutawayFragment.show(getChildFragmentManager(), mSetPutawayFragment.getClass().getName());
            // The progress dialog is closed here only on the dialog path; on the other path the
            // reload callback handles it.
            dismissProgressDialog();
        } else {
            freshList();
        }
        playHeGeZheng();
    }

    @Override
    public void loadSearchOrderData(OrderInformationBean model) {
        bottom_layout.setVisibility(View.VISIBLE);
        clothing_layout.setVisibility(View.GONE);
        order_layout.setVisibility(View.VISIBLE);
        b_rewashing_btn.setText("全部返洗");
        b_strike_btn.setText("全打合格证");
        orderInformationBean = model;
        cleanCode(0);
        tvOdd.setText(orderInformationBean.getOrderNo());//订单号
        tvClothingStatus.setText(orderInformationBean.getStatusText());//订单状态
        tvMoney.setText(CheckUtils.isEmptyNumber(orderInformationBean.getPaymentPrice()));//金额
        // The payment text is green only when it equals "已支付"; any other status is shown in red.
        if (orderInformationBean.getPayStatusText().equals("已支付")) {//支付状态
            tvPayStatus.setTextColor(Color.parseColor("#00c800"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());//支付状态
        } else {
            tvPayStatus.setTextColor(Color.parseColor("#fc5959"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());
        }

        //总件数
        StringBuffer stringBuffer = new StringBuffer();
        // Builds the item count text; for example, 3 garments and 2 attachments give "3件衣服,2件附件",
        // and 3 garments with no attachments give "3件衣服".
        if (orderInformationBean.getProCnt() != 0)
            stringBuffer.append(orderInformationBean.getProCnt() + "件衣服");
        if (orderInformationBean.getAnnexCnt() != 0)
            stringBuffer.append("," + orderInformationBean.getAnnexCnt() + "件附件");
        tvCount.setText(stringBuffer.toString());//衣物总数

        tvUserName.setText(orderInformationBean.getUserName());//客户姓名
        if (!TextUtils.isEmpty(orderInformationBean.getUserPhone())) {
            tvMobileNo.setText(orderInformationBean.getUserPhone());
        } else
            tvMobileNo.setText("");
        tvBalance.setText(CheckUtils.isEmptyNumber(orderInformationBean.getUserBalance()));//会员卡余额
        tvUserGroup.setText(orderInformationBean.getUserGroup());//用户属性 user_property
        if (!TextUtils.isEmpty(orderInformationBean.getUnionName())) {
            tvUnionName.setText(orderInformationBean.getUnionName());
        } else
            tvUnionName.setText("");
        tvTakeMode.setText(orderInformationBean.getTakeModeText());//取件方式
        tvSendMode.setText(orderInformationBean.getSendModeText());//送件方式
        // The product list is reversed in place inside the loaded bean before it is shown.
        // showOrderMode then picks the buttons from the same list.
        if (orderInformationBean.getProductList() != null && orderInformationBean.getProductList().size() > 0) {
            List<ProductListBean> listBeans = orderInformationBean.getProductList();
            Collections.reverse(listBeans);
            orderClothingListAdapter.setDatas(listBeans);
            showOrderMode(listBeans);//显示按钮的状态
        }
        // The row listener is re-attached on every order load. Per-row rework goes to stockRework,
        // the row's scan action goes to orderStoreScanCode, and the certificate action goes to
        // conformity, each with the row's value.
        orderClothingListAdapter.setClickListener((id, value) -> {
            switch (id) {
                case R.id.rewashing_btn:
                    mvpPresenter.stockRework(value);
                    break;
                case R.id.strike_btn:
                    mvpPresenter.orderStoreScanCode(_mActivity, value.toString());
                    break;
                case R.id.dabiao:
                    mvpPresenter.conformity(_mActivity, value);
                    break;
            }
        });
    }

    @Override
    public void orderStoreScanCodeSuccess(OrderInforListBean model) {
        if (model.getProductList() != null && model.getProductList().size() > 0) {
            List<ProductListBean> listBeans = model.getProductList();
            Collections.reverse(listBeans);
            orderClothingListAdapter.setDatas(listBeans);//更新衣物的信息状态
            showOrderMode(listBeans);//显示按钮的状态
        }
    }

    @Override
    public void loadSearchProductInfoData(boolean isSearch, ClothingInformationBean ci, boolean isFristSearch) {
        clothingInformation = ci;
        if (isSearch || 1 == ci.getIsPackaged() || isHeiDuiAnnex) {
            dismissProgressDialog();
            bottom_layout.setVisibility(View.VISIBLE);
            clothing_layout.setVisibility(View.VISIBLE);
            order_layout.setVisibility(View.GONE);
            b_rewashing_btn.setText("返洗");
            b_strike_btn.setText("打合格证");
            // The typed code is read before cleanCode(0) clears the box below; it is needed later
            // to mark the matching attachment.
            String inputCode = getText(searchEditText);//输入的条码
            //衣物名称
            if (!TextUtils.isEmpty(clothingInformation.getProductName())) {
                tvProductName.setText(clothingInformation.getProductName());
            } else {
                tvProductName.setText("");
            }
            //衣物条码
            if (!TextUtils.isEmpty(clothingInformation.getBindAliasCode()))
                tvClothingCode.setText(clothingInformation.getBindAliasCode());
            else if (!TextUtils.isEmpty(clothingInformation.getBindCode()))
                tvClothingCode.setText(clothingInformation.getBindCode());
            else if (!TextUtils.isEmpty(clothingInformation.getScanCode()))
                tvClothingCode.setText(clothingInformation.getScanCode());
            else
                tvClothingCode.setText("");
            tvConveyType.setText("输" + clothingInformation.getTranNum());//输类型
            //衣物状态
            if (!TextUtils.isEmpty(clothingInformation.getStatusText())) {
                //判断状态，改变字的颜色：已洗完为绿色，洗涤中、返工重洗为红色
                if (clothingInformation.getStatusText().trim().equals("已洗完")) {
                    tvPassProcess.setTextColor(getResources().getColor(R.color.green));
                } else if (clothingInformation.getStatusText().trim().equals("洗涤中")
                        || clothingInformation.getStatusText().trim().equals("返工重洗")) {
                    tvPassProcess.setTextColor(getResources().getColor(R.color.warm_red));
                } else {
                    tvPassProcess.setTextColor(getResources().getColor(R.color.white));
                }

                // statusTime is treated as epoch milliseconds and formatted in the device's
                // default time zone, below the status text.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                java.util.Date d1 = new java.util.Date(clothingInformation.getStatusTime());
                String strTime = format.format(d1);
                tvPassProcess.setText(clothingInformation.getStatusText() + "\n" + strTime);//状态及时间
            } else {
                tvPassProcess.setText("");
                tvPassProcess.setTextColor(getResources().getColor(R.color.white));
            }
            tvOperatorName.setText(clothingInformation.getStatusWorkName());//操作人姓名

            String serviceName;
            if (clothingInformation.getServiceName() == null) {
                serviceName = "";
            } else {
                serviceName = clothingInformation.getServiceName();
            }
            tvServiceName.setText(serviceName);//洗衣服务

            if (!TextUtils.isEmpty(clothingInformation.getPicCnt())) {
                tvPhotoCount.setText(clothingInformation.getPicCnt());//图片数量
            } else
                tvPhotoCount.setText("");
            // The photo list is cleared first so a garment without images does not keep the
            // previous garment's pictures.
            mPhotoData.clear();
            if (clothingInformation.getProductImgList() != null) {
                for (ProductRelImgBean productRelImgBean : clothingInformation.getProductImgList()) {
                    mPhotoData.add(productRelImgBean.getCameraImg());
                }
            }
            String color = "";
            Gson gson = GsonUtil.getInstance();
            //颜色
            if (!TextUtils.isEmpty(clothingInformation.getColorDesc())) {
                // colorDesc holds a JSON array of objects with names, which are joined with "/";
                // for example, names A and B display as "A/B".
                List<StringBean> mColorDescList = gson.fromJson(clothingInformation.getColorDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                StringBuffer mColorBuffer1 = new StringBuffer();
                for (int i = 0; i < mColorDescList.size(); i++) {
                    if (i != mColorDescList.size() - 1) {
                        mColorBuffer1.append(mColorDescList.get(i).getName() + "/");
                    } else {
                        mColorBuffer1.append(mColorDescList.get(i).getName());
                    }
                }
                color = mColorBuffer1.toString();
            }
            tvColorName.setText(color);//颜色

            tvBrandName.setText(clothingInformation.getBrandName());//品牌

            if (!CheckUtils.isEmpty(clothingInformation.getAddServiceDesc())) {
                // Each extra service is shown as its name, its formatted amount and "元", separated
                // by commas, and the trailing comma is removed; two services give
                // "A<amt>元,B<amt>元".
                List<StringBean> mServiceDescList = gson.fromJson(clothingInformation.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String service = "";
                for (StringBean item : mServiceDescList) {
                    service = service + item.getName() + CheckUtils.isEmptyNumber(item.getAmt()) + "元,";
                }

                if (service.endsWith(",")) {
                    service = service.substring(0, service.length() - 1);
                }

                tvAttachContent.setText(service);
            } else {
                tvAttachContent.setText("");
            }

            if (!CheckUtils.isEmpty(clothingInformation.getFlawDesc())) {

                // Flaw names are joined with "/" and the trailing slash is removed, the same way
                // as for the effect list below.
                mFlawDescList = gson.fromJson(clothingInformation.getFlawDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String strFlawDesc = "";
                for (StringBean item : mFlawDescList) {
                    strFlawDesc = strFlawDesc + item.getName() + "/";
                }
                if (strFlawDesc.endsWith("/")) {
                    strFlawDesc = strFlawDesc.substring(0, strFlawDesc.length() - 1);
                }
                tvFlawContent.setText(strFlawDesc);
            } else
                tvFlawContent.setText("");

            if (!CheckUtils.isEmpty(clothingInformation.getEffectDesc())) {
                mEffectDescList = gson.fromJson(clothingInformation.getEffectDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String strEffectDesc = "";
                for (StringBean item : mEffectDescList) {
                    strEffectDesc = strEffectDesc + item.getName() + "/";
                }
                if (strEffectDesc.endsWith("/")) {
                    strEffectDesc = strEffectDesc.substring(0, strEffectDesc.length() - 1);
                }
                tvLaundryResult.setText(strEffectDesc);
            } else
                tvLaundryResult.setText("");

            cleanCode(0);//清空条码搜索
            // Attachments whose bound, scan or alias code equals the typed code are marked
            // checked, and the adapter is told which code to highlight.
            if (clothingInformation.getAnnexList() != null) {
                for (AnnexListBean bean : clothingInformation.getAnnexList()) {
                    if (inputCode.equals(bean.getBindCode()) || inputCode.equals(bean.getScanCode()) || inputCode.equals(bean.getBindAliasCode()))
                        bean.setChecked(true);
                }
            }
            clothingAttachmentListAdapter.setSelectedItem(inputCode);
            // Status 0 means the garment is unpacked and every attachment is packed, so "合格" is
            // offered. Status 2 means at least one attachment still has isPackaged 0; for example,
            // attachment flags [1, 0] give 2. Status 1 means the garment itself is already
            // packaged.
            int adapterShowStatus = 0;//0显示合格按钮
            if (1 != ci.getIsPackaged()) {
                // While the garment is unpacked, the certificate button stays hidden; showClothing
                // brings it back for status 1.
                b_strike_btn.setVisibility(View.GONE);//隐藏打合格证
                List<AnnexListBean> annexListBeans = clothingInformation.getAnnexList() == null ? new ArrayList<>() : clothingInformation.getAnnexList();
                for (AnnexListBean listBean : annexListBeans) {
                    if (listBean.getIsPackaged() == 0) {
                        adapterShowStatus = 2;//2需要核对附件
                        break;
                    }
                }
            } else {
                adapterShowStatus = 1;//1已打包
            }
            showClothing(adapterShowStatus, isFristSearch);
            //附件列表
            List<AnnexListBean> annexListBeans = clothingInformation.getAnnexList() == null ? new ArrayList<>() : clothingInformation.getAnnexList();
            clothingAttachmentListAdapter.setDatas(annexListBeans);
        } else {
            heGePack();
        }
    }

    /**
     * Sets visibility for the three garment states computed by the callers. In status 2, focus and
     * RFID move to the attachment box. In status 1 in manual mode, the item position and shelf
     * number are shown.
     */
    private void showClothing(int adapterShowStatus, boolean isFristSearch) {
        if (adapterShowStatus == 0) {
            b_operating_txt.setVisibility(View.GONE);
            //附件都已经核对，显示合格按钮
            f_search_rl.setVisibility(View.GONE);//主页面显示非核对
            f_strike_btn.setVisibility(View.VISIBLE);
            f_strike_btn.setText("合格");//合格
            f_strike_btn.setTextColor(getColors(R.color.white));
            f_strike_btn.setNormalBackgroundColor(getColors(R.color.green));
            f_strike_btn.setPressedBackgroundColor(getColors(R.color.green));
            f_all_hedui.setVisibility(View.GONE);
            f_all_hedui_tv.setVisibility(View.VISIBLE);
            b_rewashing_btn.setVisibility(View.GONE);
            f_count_rl.setVisibility(View.GONE);
        } else if (1 == adapterShowStatus) {
            b_operating_txt.setVisibility(View.VISIBLE);
            f_search_rl.setVisibility(View.GONE);//主页面显示非核对
            f_strike_btn.setVisibility(View.GONE);
            b_strike_btn.setVisibility(View.VISIBLE);
            b_operating_txt.setVisibility(View.VISIBLE);
            b_rewashing_btn.setVisibility(View.VISIBLE);
            f_all_hedui.setVisibility(View.GONE);
            f_all_hedui_tv.setVisibility(View.VISIBLE);
            f_count_rl.setVisibility(View.VISIBLE);
            if (!isPackAuto) {
                int proIndex = clothingInformation.getProIndex();
                int proTotal = clothingInformation.getProTotal();
                f_count_text.setText("第 " + clothingInformation.getProIndex() + " 件,共 " + clothingInformation.getProTotal() + " 件");//统计次数
                f_peidanhao.setText("配单号：" + CheckUtils.isEmptyString(clothingInformation.getStoreShelfNo()));
                // In manual mode, when this is the last item, for example item 5 of 5, and
                // isFristSearch is false, a put-away-finished dialog opens; its confirm prints the
                // order's receipt only if a supported printer is found.
                if (!isFristSearch && proIndex == proTotal) {
                    PutawayFinishFragment mPutawayFinishFragment = PutawayFinishFragment.newInstance(proIndex + "", proTotal + "", clothingInformation.getStoreShelfNo());
                    mPutawayFinishFragment.setOnConfirmClickListener((id, msg) -> {
                        //打印小票
                        if (CheckUtils.isPrintMIUIDevices()) {
                            mvpPresenter.printReceipt(_mActivity, clothingInformation.getOrderId() + "");
                        } else if (CheckUsbDeviceUtils.isReceipt()) {
                            mvpPresenter.printReceipt(_mActivity, clothingInformation.getOrderId() + "");
                        }
                    });
                    mPutawayFinishFragment.show(getChildFragmentManager(), mPutawayFinishFragment.getClass().getName());
                }
            }
        } else if (2 == adapterShowStatus) {
            b_operating_txt.setVisibility(View.GONE);
            //需要先核对附件
            f_search_rl.setVisibility(View.VISIBLE);//显示附件核对
            f_strike_btn.setVisibility(View.VISIBLE);
            f_strike_btn.setText("请先核对附件");//请先核对附件
            f_strike_btn.setTextColor(getColors(R.color.warm_red));
            f_strike_btn.setNormalBackgroundColor(getColors(R.color.black));
            f_strike_btn.setPressedBackgroundColor(getColors(R.color.black));
            f_all_hedui.setVisibility(View.VISIBLE);
            f_all_hedui_tv.setVisibility(View.GONE);
            b_rewashing_btn.setVisibility(View.GONE);
            f_count_rl.setVisibility(View.GONE);//统计
            cleanCode(1);
        }
        // Every garment display raises the popup counter, including displays that show no popup.
        firstShow++;
    }

    /**
     * isHeGe stays true only if no product has isPackaged 0. When it is true, the success popup is
     * offered and rework is offered only if every product's status value is 60, 19 or 25 with
     * hasRefund 0; for example, statuses [60, 19], both with no refund, show rework, while any
     * other status hides it. When it is false, the order scan row is shown and focused.
     */
    private void showOrderMode(List<ProductListBean> listBeans) {
        boolean isHeGe = true;
        for (ProductListBean listBean : listBeans) {
            if (listBean.getIsPackaged() == 0) {
                isHeGe = false;
                break;
            }
        }
        if (isHeGe) {
            all_strike_btn.setVisibility(View.GONE);
            b_strike_btn.setVisibility(View.VISIBLE);
            o_search_rl.setVisibility(View.GONE);//订单条码搜索
            boolean allFanXi = true;
            for (ProductListBean listBean : listBeans) {
                int statusVal = listBean.getStatusVal();
                int hasRefund = listBean.getHasRefund();
                if (statusVal == 60 || statusVal == 19 || statusVal == 25) {
                    if (hasRefund != 0) {
                        allFanXi = false;//全部返洗
                    }
                } else {
                    allFanXi = false;
                }
            }
            if (allFanXi) {
                b_rewashing_btn.setVisibility(View.VISIBLE);
            } else {
                b_rewashing_btn.setVisibility(View.GONE);
            }
            b_operating_txt.setVisibility(View.VISIBLE);
            showPopEnterFactory(_mActivity, searchButton);//合格
        } else {
            b_operating_txt.setVisibility(View.GONE);
            all_strike_btn.setVisibility(View.VISIBLE);
            b_strike_btn.setVisibility(View.GONE);
            o_search_rl.setVisibility(View.VISIBLE);//订单条码搜索
            b_rewashing_btn.setVisibility(View.GONE);
            cleanCode(2);
        }
        firstShow++;
    }

    @Override
    public void freshList() {
        if (mSetPutawayFragment != null && !mSetPutawayFragment.isHidden())
            mSetPutawayFragment.dismiss();
        mvpPresenter.productInfoSearch(false, clothingInformation.getScanCode(), true);
    }

    @Override
    public void freshOrderInfo() {
        mvpPresenter.orderInfoSearch(_mActivity, orderInformationBean.getOrderNo());
    }

    @Override
    public void scanAnnexCodeData(ClothingAnnexBean model) {
        int adapterShowStatus = 0;//0附件都已核对
        List<AnnexListBean> annexListBeans = model.getAnnexList();
        for (AnnexListBean listBean : annexListBeans) {
            if (listBean.getIsPackaged() == 0) {
                adapterShowStatus = 2;
                break;
            }
        }
        if (adapterShowStatus == 0) {
            heGePack();
        } else {
            dismissProgressDialog();
        }
        showClothing(adapterShowStatus, false);
        //附件列表
        clothingAttachmentListAdapter.setDatas(model.getAnnexList());
    }

    /**
     * Clears, focuses and hides the keyboard for box 0, 1 or 2, and sets rfidType to the same
     * index so the next RFID read fills the box that was just cleared. Other values change only
     * rfidType.
     */
    private void cleanCode(int mainInputText) {
        rfidType = mainInputText;
        //清空条码搜索
        if (mainInputText == 0) {
            searchEditText.setText("");//清空输入框
            searchEditText.requestFocus();
            SystemUtils.hideInputmethod(searchEditText);
        } else if (1 == mainInputText) {
            f_search_edit_text.setText("");//清空输入框
            f_search_edit_text.requestFocus();
            SystemUtils.hideInputmethod(f_search_edit_text);
        } else if (2 == mainInputText) {
            o_search_edit_text.setText("");//清空输入框
            o_search_edit_text.requestFocus();
            SystemUtils.hideInputmethod(o_search_edit_text);
        }
    }


    @Override
    public void loadFail(String error) {
        dismissProgressDialog();
        T.show(error);
    }

    @Override
    public void loadReworkSucceed(String message) {
        if (isSearchClothing)
            mvpPresenter.productInfoSearch(false, clothingInformation.getScanCode(), true);
        else
            mvpPresenter.orderInfoSearch(_mActivity, orderInformationBean.getOrderNo());
    }

    @Override
    public void loadReworkFail(int type, String msg) {
        dismissProgressDialog();
        cleanCode(type);
        T.show(msg);
    }

    @Override
    public void loadStrikeSucceed(StrikeBean mStrikeBean) {
        if (CheckUsbDeviceUtils.isTSCprinter())
            PrinterHelper.getInstance().printStrike(mStrikeBean);
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        if (CheckUtils.isPrintMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else {
            PrinterReceipt mPrinterReceipt = new PrinterReceipt();
            GpDevice mDevice = new GpDevice();
            mPrinterReceipt.printGp80(mReceiptBean, mDevice);
        }
    }

    /**
     * Skips the first call after a reset, where firstShow is 0, by only incrementing the counter
     * and returning null. On later calls it shows a dimmed, centred success popup and returns it.
     * The parameter shadows the fragment's own _mActivity field.
     */
    public CustomPopWindow showPopEnterFactory(SupportActivity _mActivity, View parent) {
        CustomPopWindow mEnterFactoryWindow = null;
        if (firstShow == 0) {
            firstShow++;
        } else {
            View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popwin_zhijian_succed, null);
            ImageView view = (ImageView) contentView.findViewById(R.id.image);
            mEnterFactoryWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity)
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .create()
                    .showAtLocation(parent, Gravity.CENTER, 0, 0);

            try {
                if (!_mActivity.isFinishing()) {
                    CustomPopWindow finalMEnterFactoryWindow = mEnterFactoryWindow;
                    // The popup closes itself after 1000 ms, unless the activity is finishing by
                    // then.
                    parent.postDelayed(() -> {
                        if (!_mActivity.isFinishing()) {
                            finalMEnterFactoryWindow.dissmiss();
                        }
                    }, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mEnterFactoryWindow;
    }
}
