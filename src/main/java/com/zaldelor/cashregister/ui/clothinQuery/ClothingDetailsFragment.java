/*
 * Shows the details of one clothing item passed in as a serialized ClothginQuiryBean, and lets the
 * user act on it. newInstance stores the bean in the fragment arguments, and onCreate reads it
 * back. onCreateView binds the views, initView builds the timeline and photo adapters and calls
 * fillData to copy customer, item, status and photo data into them, then initListener attaches the
 * photo click handler. fillData saves productInfoId, orderId and mPhotoData for the click
 * handlers, which hand stock, rework and print requests to the presenter. The presenter answers
 * through loadSuccess, loadFail and loadReceipt.
 */
package com.zaldelor.cashregister.ui.clothinQuery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.ClothingDetailstImageAdapter;
import com.zaldelor.cashregister.adapter.OperationStatusAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.ClothginQuiryBean;
import com.zaldelor.cashregister.bean.QuiryDetailBean;
import com.zaldelor.cashregister.bean.ReceiptBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.pesenter.ClothingDetailsPesenter;
import com.zaldelor.cashregister.printer.PrintMiuiHelper;
import com.zaldelor.cashregister.printer.PrinterReceipt;
import com.zaldelor.cashregister.ui.MainActivity;
import com.zaldelor.cashregister.ui.orderQuiry.OrderQuiryDetailFragment;
import com.zaldelor.cashregister.utils.CheckUsbDeviceUtils;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.ImageUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.ClothingDetailsView;
import com.zaldelor.cashregister.widget.ShapedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ClothingDetailsView for ClothingDetailsPesenter, which reports results back through
 * the three load callbacks at the end of the class.
 */
public class ClothingDetailsFragment extends MvpFragment<ClothingDetailsPesenter> implements ClothingDetailsView {
    /**
     * The same key is used to store the bean in newInstance and to read it in onCreate, so the two
     * must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.back_layout)
    TextView backLayout;
    @BindView(R.id.orderNo_layout)
    LinearLayout orderNoLayout;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.clothing_statusText)
    TextView clothingStatusText;
    @BindView(R.id.order_detail_group)
    RadioGroup orderDetailGroup;
    @BindView(R.id.order_detail_tab1)
    RadioButton orderDetailTab1;
    @BindView(R.id.order_detail_tab2)
    RadioButton orderDetailTab2;
    @BindView(R.id.order_detail_tab3)
    RadioButton orderDetailTab3;
    @BindView(R.id.order_detail_tab4)
    RadioButton orderDetailTab4;
    @BindView(R.id.order_detail_tab5)
    RadioButton orderDetailTab5;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_orders_detail_exception_btn)
    Button rightOrdersDetailExceptionBtn;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.scanCode)
    TextView scanCode;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.order_detail_accessory)
    ImageView orderDetailAccessory;
    @BindView(R.id.bind_code)
    TextView bindCode;
    @BindView(R.id.subtotal)
    TextView subtotal;
    @BindView(R.id.flawDesc)
    TextView flawDesc;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tranTypeText)
    TextView tranTypeText;
    @BindView(R.id.tranNum)
    TextView tranNum;
    @BindView(R.id.addServiceDesc)
    TextView addServiceDesc;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.user_info_balance)
    TextView userInfoBalance;
    @BindView(R.id.user_info_credits)
    TextView userInfoCredits;
    @BindView(R.id.user_info_vip_card_no)
    TextView userInfoVipCardNo;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.tv_union_name)
    TextView tvUnionName;
    @BindView(R.id.user_info_part5_vip_levels_tv)
    TextView userInfoPart5VipLevelsTv;
    @BindView(R.id.user_info_part5_vip_discount)
    TextView userInfoPart5VipDiscount;
    @BindView(R.id.user_info_part6_tag1)
    TextView userInfoPart6Tag1;
    @BindView(R.id.user_info_part6_tag2)
    TextView userInfoPart6Tag2;
    @BindView(R.id.user_info_part6_tag3)
    TextView userInfoPart6Tag3;
    @BindView(R.id.total_txt)
    TextView totalTxt;
    @BindView(R.id.time_recycler_view)
    RecyclerView timeRecyclerView;
    @BindView(R.id.iamge_recycler_view)
    RecyclerView iamgeRecyclerView;
    @BindView(R.id.clothing_details_view)
    View clothingDetailsView;
    @BindView(R.id.clothing_use_information_view)
    View clothingUseInformationView;
    @BindView(R.id.logistics_view)
    View logisticsView;
    @BindView(R.id.picture_view)
    View pictureView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.hasRefund)
    TextView hasRefund;
    @BindView(R.id.picCnt)
    TextView picCnt;
    @BindView(R.id.isStockOut)
    Button isStockOut;
    @BindView(R.id.isStockRework)
    Button isStockRework;
    @BindView(R.id.user_info_icon)
    ShapedImageView userInfoIcon;
    @BindView(R.id.user_info_subscribe)
    TextView userInfoSubscribe;
    @BindView(R.id.wxId)
    ImageView wxId;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.user_info_wechat_name)
    TextView userInfoWechatName;
    @BindView(R.id.verifyPhone)
    ImageView verifyPhone;
    @BindView(R.id.verifyAndriod)
    ImageView verifyAndriod;
    @BindView(R.id.verifyIos)
    ImageView verifyIos;
    @BindView(R.id.tv_tranTypeName)
    TextView tv_tranTypeName;
    @BindView(R.id.user_info_phone_account)
    TextView userInfoPhoneAccount;
    @BindView(R.id.txt_scanCode)
    TextView txtscanCode;
    @BindView(R.id.tv_storeShelfNo)
    TextView tv_storeShelfNo;
    /**
     * Set only in onCreate from the arguments. fillData reads it without a null check, so the
     * fragment has to be created through newInstance with a non-null bean.
     */
    private ClothginQuiryBean mClothginQuiry;
    /**
     * Photo URLs in the same order as the image adapter's items, so a clicked adapter position
     * indexes straight into this list when PhotoActivity is opened.
     */
    private ArrayList<String> mPhotoData = new ArrayList<>();
    private List<ClothginQuiryBean.RoductImgBean> mImage = new ArrayList<>();
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_data";
    private OperationStatusAdapter mOperationAdapter;
    /**
     * Backing list given to the timeline adapter; fillData supplies the real status list later
     * through setDatas.
     */
    List<QuiryDetailBean.StatusListBean> operations = new ArrayList<>();
    private ClothingDetailstImageAdapter mImageAdapter;
    private Unbinder unbinder;
    /**
     * Captured in fillData and sent as a string with the stock-out and rework requests.
     */
    private int productInfoId;
    /**
     * Captured in fillData; used to open the order detail screen and to request the receipt for
     * printing.
     */
    private String orderId;

    /**
     * Keeping the bean in the arguments Bundle lets it survive fragment recreation, because
     * Android restores arguments but not plain fields.
     */
    public static ClothingDetailsFragment newInstance(Serializable clothginQuiryBean) {
        ClothingDetailsFragment fragment = new ClothingDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, clothginQuiryBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the bean stays null. fillData would then fail on its first
        // dereference.
        if (getArguments() != null) {
            Serializable mParam1 = getArguments().getSerializable(ARG_PARAM1);
            // newInstance accepts any Serializable, but this cast requires a ClothginQuiryBean and
            // throws ClassCastException otherwise.
            mClothginQuiry = (ClothginQuiryBean) mParam1;
        }
    }

    @Override
    protected ClothingDetailsPesenter createPresenter() {
        return new ClothingDetailsPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clothing_details, container, false);

        // Binding must happen before initView, because initView and fillData touch the bound
        // views. The Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initListener, since initListener sets a listener on
        // mImageAdapter, which initView creates.
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initView() {
        rightImage.setVisibility(View.GONE);

        mOperationAdapter = new OperationStatusAdapter(activity, operations);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        timeRecyclerView.setAdapter(mOperationAdapter);
        // Photos are laid out five per row.
        iamgeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        mImageAdapter = new ClothingDetailstImageAdapter(activity, mImage);
        iamgeRecyclerView.setAdapter(mImageAdapter);
        // Runs after both adapters exist, because fillData pushes the timeline and photo lists
        // into them through setDatas.
        fillData();

    }

    private void fillData() {
        // The user, its info block and its ext block are read without null checks. Only the union
        // info and the card are checked before use.
        ClothginQuiryBean.UserBean mUserBean = mClothginQuiry.getUser();
        ClothginQuiryBean.UserBean.InfoBeanX useInfo = mUserBean.getInfo();
        ClothginQuiryBean.UserBean.UnionInfoBean unionInfoBean = mUserBean.getUnionInfo();
        // Each verification badge shows only when its flag equals 1. These visibilities are set
        // again further down from CheckUtils.isEmptyNullNumber, and that later result is what
        // stays.
        verifyPhone.setVisibility(useInfo.getVerifyPhone() == 1 ? View.VISIBLE : View.GONE);
        verifyAndriod.setVisibility(useInfo.getVerifyAndriod() == 1 ? View.VISIBLE : View.GONE);
        verifyIos.setVisibility(useInfo.getVerifyIos() == 1 ? View.VISIBLE : View.GONE);
        ImageUtils.loadImage(_mActivity, useInfo.getHeadimgPath(), userInfoIcon);
        if (!TextUtils.isEmpty(useInfo.getName())) {
            userInfoName.setText(useInfo.getName());
        }
        // INVISIBLE rather than GONE keeps the union label's space in the layout when there is no
        // union info.
        if (unionInfoBean != null) {
            tvUnionName.setVisibility(View.VISIBLE);
            tvUnionName.setText(unionInfoBean.getName());
        } else {
            tvUnionName.setText("");
            tvUnionName.setVisibility(View.INVISIBLE);
        }
        // Shows the phone number, or empty text when there is none. The phone icon below uses the
        // same test.
        userInfoPhoneAccount.setText((!CheckUtils.isEmpty(useInfo.getPhone()) ? 1 : 0) == 1 ? useInfo.getPhone() : "");
        userInfoSubscribe.setVisibility(useInfo.getSubscribe() ? View.VISIBLE : View.GONE);
        wxId.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getWxId()) == 1 ? View.VISIBLE : View.GONE);
        phone.setVisibility((!CheckUtils.isEmpty(useInfo.getPhone()) ? 1 : 0) == 1 ? View.VISIBLE : View.GONE);
        verifyPhone.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyPhone()) == 1 ? View.VISIBLE : View.GONE);
        verifyAndriod.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyAndriod()) == 1 ? View.VISIBLE : View.GONE);
        verifyIos.setVisibility(CheckUtils.isEmptyNullNumber(useInfo.getVerifyIos()) == 1 ? View.VISIBLE : View.GONE);
        // The nickname prefix is added only when a nickname exists, so no bare label appears.
        userInfoWechatName.setText(CheckUtils.isEmpty(useInfo.getWxNickname()) ? "" : "微信昵称：" + useInfo.getWxNickname());

        //头像
        ImageUtils.loadImage(_mActivity, useInfo.getHeadimgPath(), userInfoIcon);
        // Adding an empty string turns the point value into text.
        userInfoCredits.setText(mUserBean.getExt().getPoint() + "");
        userInfoBalance.setText("￥" + CheckUtils.isEmptyNumber(mUserBean.getExt().getBalance()));
        //时间列表，可能为空
        if (CheckUtils.isEmpty(mClothginQuiry.getStatusList())) {
            timeRecyclerView.setVisibility(View.GONE);
        } else {
            timeRecyclerView.setVisibility(View.VISIBLE);
            mOperationAdapter.setDatas(mClothginQuiry.getStatusList());
        }

        //会员卡
        ClothginQuiryBean.UserBean.CardBean mCard = mUserBean.getCard();
        // When there is no card, the card views keep whatever text the layout gives them.
        // getInfo() on a present card is read without a check.
        if (!CheckUtils.isNull(mCard)) {
            userInfoVipCardNo.setText(CheckUtils.isEmptyString(mCard.getNo()));
            userInfoPart5VipLevelsTv.setText(CheckUtils.isEmptyString(mCard.getInfo().getName()));
            userInfoPart5VipDiscount.setText(mCard.getInfo().getDiscount());
        }

        List<ClothginQuiryBean.UserBean.TagListBean> mTagData = mUserBean.getTagList();
        //用户标签
        if (!CheckUtils.isEmpty(mTagData)) {
            // Only list indexes 0 to 2 reach a tag view, so any further tags are ignored. Slots
            // follow the list index, not the count of shown tags. For example, with tags [entry
            // without userTag, A], A goes into the second slot and the first slot stays untouched.
            for (int i = 0; i < mTagData.size(); i++) {
                if (mTagData.get(i).getUserTag() != null) {
                    String name = mTagData.get(i).getUserTag() == null
                            ? "" : TextUtils.isEmpty(mTagData.get(i).getUserTag().getName())
                            ? "" : mTagData.get(i).getUserTag().getName();
                    switch (i) {
                        case 0:
                            userInfoPart6Tag1.setText(name);
                            userInfoPart6Tag1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            userInfoPart6Tag2.setText(name);
                            userInfoPart6Tag2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            userInfoPart6Tag3.setText(name);
                            userInfoPart6Tag3.setVisibility(View.VISIBLE);
                            break;
                    }

                }
            }

        }

        ClothginQuiryBean.ProductInfoBean mProductInfo = mClothginQuiry.getProductInfo();
        // The refund label appears only when the product carries refund text.
        if (CheckUtils.isEmpty(mProductInfo.getHasRefundText())) {
            hasRefund.setVisibility(View.GONE);
        } else {
            hasRefund.setText(mProductInfo.getHasRefundText());
            hasRefund.setVisibility(View.VISIBLE);
        }
        // These two IDs are stored in fields because the click handlers need them after fillData
        // returns.
        productInfoId = mProductInfo.getId();
        orderId = mProductInfo.getOrderId();
        // The print button is offered only when the product allows printing.
        rightOrdersDetailExceptionBtn.setVisibility(mProductInfo.isEnablePrint() ? View.VISIBLE : View.GONE);
        no.setText(mProductInfo.getNo());
        scanCode.setText(mProductInfo.getScanCode());
        orderNo.setText(CheckUtils.isEmptyString(mProductInfo.getOrderNo()));
        statusText.setText(CheckUtils.isEmptyString(mProductInfo.getStatusText()));
        clothingStatusText.setText(CheckUtils.isEmptyString(mProductInfo.getStatusText()));

        storeName.setText(CheckUtils.isEmptyString(mProductInfo.getStoreName()));
        factoryName.setText(CheckUtils.isEmptyString(mProductInfo.getFactoryName()));
        totalTxt.setText("该订单共" + CheckUtils.isEmptyString(mProductInfo.getTotal() + "件衣物。"));

        // Type 1 items show the plain product name, the transfer type and the shelf number. Any
        // other type hides the transfer type, shows the accessory icon and prefixes the name with
        // an attachment label.
        if (mProductInfo.getType() == 1) {
            orderDetailAccessory.setVisibility(View.GONE);
            productName.setText(mProductInfo.getProductName());

            tv_tranTypeName.setVisibility(View.VISIBLE);
            // When the transfer type name equals this one literal and a shelf number is present, a
            // different fixed literal is shown. Otherwise the type name itself is shown, or empty
            // text when there is none.
            if ("滑".equals(mProductInfo.getTranTypeName()) && !TextUtils.isEmpty(mProductInfo.getStoreShelfNo())) {
                tv_tranTypeName
                        .setText("输");
            } else {
                tv_tranTypeName.setText(TextUtils.isEmpty(mProductInfo.getTranTypeName()) ? "" : mProductInfo.getTranTypeName());

            }

            tv_storeShelfNo.setText(TextUtils.isEmpty(mProductInfo.getStoreShelfNo()) ? "" : mProductInfo.getStoreShelfNo());
        } else {
            orderDetailAccessory.setVisibility(View.VISIBLE);
            tv_tranTypeName.setVisibility(View.GONE);

            productName.setText("附件：" + mProductInfo.getProductName());
        }
        total.setText("" + mProductInfo.getTotal());

        // Color, attachment and flaw descriptions arrive as JSON arrays of StringBean, and only
        // their names are joined with "/". For example, names A, B, C give "A/B/C", and a single
        // name gives just that name. Malformed JSON makes Gson throw JsonSyntaxException.
        Gson mGson = new Gson();
        StringBuffer mColorBuffer = new StringBuffer();
        String annexDesc = "";
        if (!CheckUtils.isEmpty(mProductInfo.getColorDesc())) {

            List<StringBean> mColorDesclist = mGson.fromJson(mProductInfo.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mColorBuffer.append(mColorDesclist.get(i).getName());
                }
            }

        }
        if (!CheckUtils.isEmpty(mProductInfo.getAnnexDesc())) {
            List<StringBean> mAnnexDesclist = mGson.fromJson(mProductInfo.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer3 = new StringBuffer();
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                }
            }
            annexDesc = mStringBuffer3.toString();
        }


        // The attachment prefix is added only when there are attachment names, so an item without
        // attachments adds nothing to the service line.
        if (!CheckUtils.isEmpty(annexDesc)) {
            annexDesc = "附件：" + annexDesc;
        }

        // A null count and a zero count both produce the same "none" text; only a non-zero count
        // is shown as a number.
        if (!CheckUtils.isNull(mProductInfo.getPicCnt())) {
            if (mProductInfo.getPicCnt() != 0) {
                picCnt.setText("衣物照片：" + mProductInfo.getPicCnt());
            } else {
                picCnt.setText("衣物照片：无");
            }

        } else {
            picCnt.setText("衣物照片：无");
        }
        // The pieces are joined with no separators: service name, then the colors, then ￥ and the
        // amount from CheckUtils.isEmptyNumber, then the attachment text. With service S, colors
        // "A/B" and no attachments, the line reads S, then A/B, then ￥ and the amount.
        serviceName.setText(mProductInfo.getServiceName() + mColorBuffer.toString()
                + "￥" + CheckUtils.isEmptyNumber(mProductInfo.getSaleAmt())
                + annexDesc);
        if (!CheckUtils.isEmpty(mProductInfo.getFlawDesc())) {

            List<StringBean> mflawDesclist = mGson.fromJson(mProductInfo.getFlawDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer = new StringBuffer();
            for (int i = 0; i < mflawDesclist.size(); i++) {
                if (i != mflawDesclist.size() - 1) {
                    mStringBuffer.append(mflawDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer.append(mflawDesclist.get(i).getName());
                }
            }
            // flawDesc is set only when flaw data exists; otherwise it keeps its layout text.
            flawDesc.setText(mStringBuffer.toString());
        }
        // Each added service becomes its name followed by ￥ and its amount, and entries are
        // appended back to back with no separator.
        if (!CheckUtils.isEmpty(mProductInfo.getAddServiceDesc())) {

            List<StringBean> mServiceDesclist = mGson.fromJson(mProductInfo.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mStringBuffer = new StringBuffer();
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean mitem = mServiceDesclist.get(i);
                mStringBuffer.append(mitem.getName() + "￥" + CheckUtils.isEmptyNumber(mitem.getAmt()));
            }
            addServiceDesc.setText(mStringBuffer.toString());
        }

        txtscanCode.setText(CheckUtils.isEmptyString(mProductInfo.getScanCode()));
        // This overwrites the plain scan code set earlier, so the view ends up showing the
        // prefixed form.
        scanCode.setText("条码:" + CheckUtils.isEmptyString(mProductInfo.getScanCode()));

        // The bind-code label is shown only when a bind code exists; otherwise the text is empty.
        bindCode.setText(TextUtils.isEmpty(mProductInfo.getBindCode()) ? "" : "绑标:" + mProductInfo.getBindCode());

        subtotal.setText("小计:￥" + CheckUtils.isEmptyNumber(mProductInfo.getSubtotal()));
        tranTypeText.setText(CheckUtils.isEmptyString(mProductInfo.getTranTypeText()));
        tranNum.setText(CheckUtils.isEmptyString(mProductInfo.getTranNum()));

        // mPhotoData is filled in the same order the adapter receives the list, which keeps click
        // positions and URL indexes aligned.
        if (CheckUtils.isEmpty(mClothginQuiry.getProductImgList())) {
            iamgeRecyclerView.setVisibility(View.GONE);
        } else {
            iamgeRecyclerView.setVisibility(View.VISIBLE);
            mImageAdapter.setDatas(mClothginQuiry.getProductImgList());
            for (ClothginQuiryBean.RoductImgBean roductImgBean : mClothginQuiry.getProductImgList()) {
                mPhotoData.add(roductImgBean.getCameraImg());
            }
        }

        // Both stock buttons are hidden unless the product's stock-out flag is exactly 1; the
        // rework button below depends on that same flag.
        if (mProductInfo.getIsStockOut() != 1) {
            isStockOut.setVisibility(View.GONE);
        }
        if (mProductInfo.getIsStockOut() != 1) {
            isStockRework.setVisibility(View.GONE);
        }


    }


    @Override
    protected void initListener() {
        super.initListener();
        mImageAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is unbound here because the fragment can outlive its view hierarchy, and the
        // bound fields would otherwise keep the destroyed views.
        unbinder.unbind();
    }

    @OnCheckedChanged({R.id.order_detail_tab1, R.id.order_detail_tab2, R.id.order_detail_tab3, R.id.order_detail_tab4, R.id.order_detail_tab5})
    public void OnCheckedChanged(CompoundButton view, boolean check) {
        if (check) {
            switch (view.getId()) {
                case R.id.order_detail_tab1:
                    Constant.scrollToView(scrollView,
                            clothingUseInformationView);
                    break;
                case R.id.order_detail_tab2:
                    Constant.scrollToView(scrollView,
                            clothingDetailsView);
                    break;
                case R.id.order_detail_tab3:
                    Constant.scrollToView(scrollView,
                            clothingUseInformationView);
                    break;
                case R.id.order_detail_tab4:
                    Constant.scrollToView(scrollView,
                            logisticsView);
                    break;
                case R.id.order_detail_tab5:
                    Constant.scrollToView(scrollView,
                            pictureView);
                    break;
            }
        }
    }

    @OnClick({R.id.back_layout, R.id.orderNo_layout, R.id.isStockOut, R.id.right_orders_detail_exception_btn, R.id.isStockRework})
    public void onViewClicked(View view) {
        // Every stock and print action goes to the presenter, and its answer returns through
        // loadSuccess, loadFail or loadReceipt.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.orderNo_layout:
                // The order detail screen opens only when fillData captured an order ID.
                // SINGLETASK is the launch mode passed to start for it.
                if (!CheckUtils.isEmpty(orderId)) {
                    start(OrderQuiryDetailFragment.newInstance(orderId + "", "衣物详情"), SINGLETASK);
                }
                break;
            case R.id.isStockOut:
                mvpPresenter.stockOut(_mActivity, productInfoId + "");
                break;
            case R.id.isStockRework:
                mvpPresenter.stockRework(_mActivity, productInfoId + "");
                break;
            case R.id.right_orders_detail_exception_btn:
                // The MIUI print check comes first, then the USB receipt-printer check. When
                // neither matches, the click does nothing and no receipt is requested.
                if (CheckUtils.isPrintMIUIDevices()) {
                    mvpPresenter.printReceipt(_mActivity, orderId);
                } else if (CheckUsbDeviceUtils.isReceipt()) {
                    mvpPresenter.printReceipt(_mActivity, orderId);
                }
                break;
        }
    }

    @Override
    public void loadSuccess(String message) {
        T.show(message);
    }

    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // The same device check as the print click decides the route. MIUI devices print through
        // the main activity's print service, and other devices get a new GpDevice passed to
        // PrinterReceipt.printGp80.
        if (CheckUtils.isPrintMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else {
            PrinterReceipt mPrinterReceipt = new PrinterReceipt();

            GpDevice mDevice = new GpDevice();
            mPrinterReceipt.printGp80(mReceiptBean, mDevice);
        }
    }

    /**
     * Opens PhotoActivity with the whole URL list and the clicked position, so the viewer can
     * start at the tapped photo.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            Intent mIntent = new Intent(_mActivity, PhotoActivity.class);
            mIntent.putStringArrayListExtra("param1", mPhotoData);
            mIntent.putExtra("param2", position);
            startActivity(mIntent);

        }
    };
}
