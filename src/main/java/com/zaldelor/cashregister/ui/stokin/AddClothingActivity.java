/*
 * Collects one garment's intake details across nine radio-button steps: project, clothing,
 * service, notes, colour, flaw, effect, brand and add-on services. Each step shows one of nine
 * fragments in a shared container. The fragments report choices through AppEvent update messages,
 * which onEvent stores as ids and JSON descriptions while it refreshes the price lines, and an
 * AppEvent next message unlocks and checks the following step. When a ProListBean comes with the
 * intent, initView pre-fills every field and fragment, so the same screen edits an existing item.
 * Choosing a new project or garment calls cleanRequestParameter, which clears everything below it
 * and locks the later steps again, and the complete button checks the required choices and passes
 * the collected map to the presenter.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.MvpActivity;
import com.zaldelor.cashregister.bean.AddClothingItem;
import com.zaldelor.cashregister.bean.StockinBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.SelectNumDialogFragment;
import com.zaldelor.cashregister.eventbus.AppEvent;
import com.zaldelor.cashregister.eventbus.PayAmountEvent;
import com.zaldelor.cashregister.eventbus.UpdateChildChoose;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.AddStoragePesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.StackManager;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.AddStorageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AddStorageView so the presenter can report the save result through loadSuccess and
 * loadFail, which close the screen or show the message.
 */
public class AddClothingActivity extends MvpActivity<AddStoragePesenter> implements AddStorageView {

    @BindView(R.id.activity_add_clothing_close_btn)
    Button mCloseBtn;
    @BindView(R.id.activity_add_clothing_complete_btn)
    Button mCompleteBtn;
    @BindView(R.id.activity_add_clothing_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.activity_add_clothing_radio_btn_1)
    RadioButton mRadioBtn1;
    @BindView(R.id.activity_add_clothing_radio_btn_2)
    RadioButton mRadioBtn2;
    @BindView(R.id.activity_add_clothing_radio_btn_3)
    RadioButton mRadioBtn3;
    @BindView(R.id.activity_add_clothing_radio_btn_4)
    RadioButton mRadioBtn4;
    @BindView(R.id.activity_add_clothing_radio_btn_5)
    RadioButton mRadioBtn5;
    @BindView(R.id.activity_add_clothing_radio_btn_6)
    RadioButton mRadioBtn6;
    @BindView(R.id.activity_add_clothing_radio_btn_7)
    RadioButton mRadioBtn7;
    @BindView(R.id.activity_add_clothing_radio_btn_8)
    RadioButton mRadioBtn8;
    @BindView(R.id.activity_add_clothing_radio_btn_9)
    RadioButton mRadioBtn9;
    /**
     * Bound to the serviceAmt view despite its field name; it shows a name, a colon and the
     * undiscounted service amount, and is hidden when the chosen service has no unit price.
     */
    @BindView(R.id.serviceAmt)
    TextView mRadioBtn10;
    /**
     * Shows the discounted service amount after the 折后： label; hidden together with the service
     * amount line when a service without unit price is chosen.
     */
    @BindView(R.id.saleAmt)
    TextView saleAmt;
    @BindView(R.id.addsrvAmt)
    TextView addsrvAmt;
    @BindView(R.id.activity_add_clothing_radio_btn_11)
    TextView mRadioBtn11;
    /**
     * Shows the manually adjusted amount; it is hidden whenever chgSubtotal is cleared or absent
     * from the edited item.
     */
    @BindView(R.id.activity_add_clothing_radio_btn_12)
    TextView mRadioBtn12;
    @BindView(R.id.chgSubtotal_layout)
    RelativeLayout chgSubtotalLayout;
    @BindView(R.id.activity_add_clothing_photo_btn)
    Button mPhotoBtn;
    @BindView(R.id.activity_add_clothing_photo_count)
    TextView mPhotoCount;
    /**
     * While true, the first check of the notes step (button 4) makes all nine steps clickable;
     * cleanRequestParameter sets it back to true so the unlock happens again after a reset.
     */
    private boolean firstUpdate = true;
    /**
     * Passed to the service fragment together with the unit text; it comes from the clothing
     * selection or the edited item and becomes -1 after a reset.
     */
    private int isCustomNum;
    private String pricingMode = "";
    private String orderId = "";
    private String businessName;
    private String clothingName;
    private String proTypeId = "";
    private String businessId;
    private String projectId;
    private String currentParentId;
    /**
     * Position of the chosen garment in the clothing list; only a value above zero makes a return
     * to the clothing step post UpdateChildChoose, and a reset sets it to -1.
     */
    private int currentPosition;
    /**
     * Sent as the count parameter; it is filled only by setSelectService and emptied whenever the
     * service or garment changes.
     */
    private String count = "";
    private String unitText = "";
    private String proServiceId = "";
    private String serviceName = "";
    private String annexDesc = "";
    private String colorDesc = "";
    private String flawDesc = "";
    private String effectDesc = "";
    private String addServiceDesc = "";
    /**
     * Project id that was last loaded into the notes fragment (and businessId9 into the add-on
     * fragment), used to tell those fragments whether the project changed since their last load.
     */
    private String businessId4 = "";
    private String businessId9 = "";
    private String brandName = "";
    private String brandId = "";

    AddClothingProjectFragment addClothingProjectFragment;
    AddClothingProjectFragment mFragment1;
    ChooseClothingProjectFragment mFragment2;
    AddClothingProjectFragment mFragment3;
    AddClothingProjectFragment mFragment4;
    AddClothingProjectFragment mFragment5;
    AddClothingProjectFragment mFragment6;
    AddClothingProjectFragment mFragment7;
    AddClothingProjectFragment mFragment8;
    AddClothingProjectFragment mFragment9;
    /**
     * Undiscounted service amount; the subtotal shown is DecimalUtil.add of
     * DecimalUtil.multiply(totalMoney, flcardDiscount) and totalServiceDescMoney, in both
     * showCalculationAmount and setServiceDescData.
     */
    private String totalMoney = "";
    private String totalServiceDescMoney = "";
    /**
     * Non-null only when editing an existing item; it decides whether initView pre-fills and
     * whether finishStorage calls stockInUpdate or finishstockIn.
     */
    private StockinBean.ProListBean mProListBean;
    private String afterDiscount;
    /**
     * Set only in getClothingData from the discount of the chosen garment, and used as the
     * multiplier for the discounted amount.
     */
    private String flcardDiscount;
    private int sortNo;
    /**
     * Parsed from the item's JSON descriptions in initView and used only to preselect entries in
     * the matching multi-select fragments.
     */
    private List<StringBean> mServiceDesclist;
    private List<StringBean> mAnnexDesclist;
    private List<StringBean> mColorDesclist;
    private List<StringBean> mflawDesclist;
    private List<StringBean> meffectDesclist;
    /**
     * Manually adjusted subtotal from the amount dialog; finishStorage sends it only when
     * non-empty, and clearMoney empties it.
     */
    private String chgSubtotal = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_clothing);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        // param1 to param4 carry the order id, the pricing mode, the item's intake sequence number
        // (0 when absent) and, for an edit, the existing item.
        orderId = mIntent.getStringExtra("param1");
        pricingMode = mIntent.getStringExtra("param2");
        sortNo = mIntent.getIntExtra("param3",0);
        //有数据时为修改已有衣物
        mProListBean = (StockinBean.ProListBean) mIntent.getSerializableExtra("param4");
        //隐藏导航栏
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Fragments must exist before initView runs, because in edit mode initView pushes the
        // saved selections into them.
        initFrament();
        initView();
    }

    @Override
    protected AddStoragePesenter createPresenter() {
        return new AddStoragePesenter(this);
    }

    private void initFrament() {
        // If a project fragment is already registered, the set was added before (for example when
        // the activity is recreated), so the existing instances are looked up instead of adding a
        // second set.
        AddClothingProjectFragment firstFragment = findFragment(AddClothingProjectFragment.class);
        if (firstFragment == null) {
            //项目
            mFragment1 = AddClothingProjectFragment.createBuilder()
                    .isSinge(true)
                    .enterPos(0)
                    .pricingMode(pricingMode)
                    .build();
            //衣物
            mFragment2 = ChooseClothingProjectFragment.getInstance(pricingMode, orderId);
            //服务
            mFragment3 = AddClothingProjectFragment.createBuilder()
                    .isSinge(true)
                    .enterPos(2)
                    .pricingMode(pricingMode)
                    .orderId(orderId)
                    .build();
            //备注--annexDesc
            mFragment4 = AddClothingProjectFragment.createBuilder()
                    .enterPos(3)
                    .isEnabledAdd(true)
                    .build();
            //颜色--colorDesc
            mFragment5 = AddClothingProjectFragment.createBuilder()
                    .enterPos(4)
                    .isSinge(true)
                    .isEnabledKeyboard(true)
                    .isEnabledSearch(true)
                    .isEnabledAdd(true)
                    .build();
            //瑕疵--flawDesc
            mFragment6 = AddClothingProjectFragment.createBuilder()
                    .enterPos(5)
                    .isSinge(false)
                    .isEnabledKeyboard(true)
                    .isEnabledSearch(true)
                    .isEnabledAdd(true)
                    .build();
            //效果EffectDesc
            mFragment7 = AddClothingProjectFragment.createBuilder()
                    .isEnabledKeyboard(true)
                    .isEnabledAdd(true)
                    .isEnabledSearch(true)
                    .enterPos(6)
                    .build();
            //品牌
            mFragment8 = AddClothingProjectFragment.createBuilder()
                    .isSinge(true)
                    .enterPos(7)
                    .isEnabledKeyboard(true)
                    .isEnabledAdd(true)
                    .isEnabledSearch(true)
                    .build();
            //附加服务--addServiceDesc
            mFragment9 = AddClothingProjectFragment.createBuilder()
                    .enterPos(8)
                    .isEnabledAdd(true)
                    .build();

            // All nine fragments go into the same container with index 0, the project fragment,
            // shown first; the radio steps then switch between them through showHideFragment.
            loadMultipleRootFragment(R.id.clothing_layout, 0, mFragment1, mFragment2,
                    mFragment3, mFragment4, mFragment5,
                    mFragment6, mFragment7, mFragment8, mFragment9);

            // Checking the first button fires onCheckedChanged, which shows the project fragment.
            mRadioBtn1.setChecked(true);
        } else {
            // The project fragments are taken in the order they were added, so index 0 is step 0
            // and indexes 1 to 7 map to steps 2 to 8; the clothing fragment has its own class and
            // is found on its own.
            List<AddClothingProjectFragment> projectFragments = StackManager.getInstance().getFragments(getSupportFragmentManager(), AddClothingProjectFragment.class);
            mFragment1 = projectFragments.get(0);
            mFragment2 = findFragment(ChooseClothingProjectFragment.class);
            mFragment3 = projectFragments.get(1);
            mFragment4 = projectFragments.get(2);
            mFragment5 = projectFragments.get(3);
            mFragment6 = projectFragments.get(4);
            mFragment7 = projectFragments.get(5);
            mFragment8 = projectFragments.get(6);
            mFragment9 = projectFragments.get(7);
        }
    }

    @Override
    protected void initView() {
        // A new item starts with all nine step buttons unclickable; they become clickable through
        // next events and through the first visit to the notes step.
        if (CheckUtils.isNull(mProListBean)) {
            updateRadioGroupClickable(false);
        } else {
            //只有有数据再赋值
            mRadioBtn1.setText(CheckUtils.isEmptyString(mProListBean.getBusinessName()));
            clothingName = CheckUtils.isEmptyString(mProListBean.getProductName());
            mRadioBtn2.setText(clothingName);
            // The service line is the service name, count and unit followed by a newline; when the
            // count is positive, a unit price line is appended after it.
            String serveName = mProListBean.getServiceName()
                    + CheckUtils.isEmptyNumber(mProListBean.getCount())
                    + CheckUtils.isEmptyString(mProListBean.getProductUnitText())
                    + "\n";
            if (mProListBean.getCount() > 0) {
                String s = "";
                if (!CheckUtils.isEmpty(mProListBean.getProductUnitText())) {
                    s = "/" + mProListBean.getProductUnitText();
                }
                String serveDescribe = "单价：" + CheckUtils.isEmptyNumber(mProListBean.getServiceAmt())
                        + "元" + s;
                String source = serveName + serveDescribe;

                // The span starts at the length of serveName, so only the unit price line after
                // the newline is drawn at 80% size.
                Spannable span = new SpannableString(source);
                span.setSpan(new RelativeSizeSpan(0.8f), serveName.length(), source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRadioBtn3.setText(span);
            } else {
                mRadioBtn3.setText(serveName);
            }
            // In edit mode totalMoney starts as the saved subtotal, which setServiceDescData later
            // multiplies by the discount and adds to the add-on total.
            totalMoney = CheckUtils.isEmptyNumber(mProListBean.getSubtotal());
            mRadioBtn11.setText(totalMoney);
            String name = "";
            if (!CheckUtils.isEmpty((mProListBean.getServiceName()))) {
                name = mProListBean.getServiceName() + "  : ";
            }
            // The service amount line is computed here as unit price times count through
            // DecimalUtil rather than read from the item.
            mRadioBtn10.setText(name+DecimalUtil.multiply(CheckUtils.isEmptyNumber(mProListBean.getServiceAmt()),CheckUtils.isEmptyNumber(mProListBean.getCount())));
            saleAmt.setText("折后：" + CheckUtils.isEmptyNumber(mProListBean.getSaleAmt()));
            addsrvAmt.setText("附加：" + CheckUtils.isEmptyNumber(mProListBean.getAddsrvAmt()));
            //没有图片时隐藏图片数量
            if(CheckUtils.isNull(mProListBean.getPicCnt())||mProListBean.getPicCnt() == 0){
                mPhotoCount.setVisibility(View.GONE);
            }
            //赋值各个选项
            Gson mGson = new Gson();
            // Each description field holds a JSON array that is parsed into StringBean entries and
            // joined one name per line, and the last newline is then cut off, so names Red and
            // Blue become "Red\nBlue"; add-on services also append each amount and 元.
            if (!CheckUtils.isEmpty(mProListBean.getAddServiceDesc())) {
                mServiceDesclist = mGson.fromJson(mProListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String service = "";
                for (StringBean item : mServiceDesclist) {
                    service = service + item.getName() + CheckUtils.isEmptyNumber(item.getAmt()) + "元\n";
                }
                if (service.endsWith("\n")) {
                    service = service.substring(0, service.length() - 1);//去除最后一个换行
                }
                mRadioBtn9.setText(service);
            }
            if (!CheckUtils.isEmpty(mProListBean.getAnnexDesc())) {
                mAnnexDesclist = mGson.fromJson(mProListBean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String annex = "";
                for (StringBean item : mAnnexDesclist) {
                    annex = annex + item.getName() + "\n";
                }
                if (annex.endsWith("\n")) {
                    annex = annex.substring(0, annex.length() - 1);//去除最后一个换行
                }
                mRadioBtn4.setText(annex);
            }
            if (!CheckUtils.isEmpty(mProListBean.getColorDesc())) {
                mColorDesclist = mGson.fromJson(mProListBean.getColorDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String color = "";
                for (StringBean item : mColorDesclist) {
                    color = color + item.getName() + "\n";
                }
                if (color.endsWith("\n")) {
                    color = color.substring(0, color.length() - 1);//去除最后一个换行
                }
                mRadioBtn5.setText(color);
            }
            if (!CheckUtils.isEmpty(mProListBean.getFlawDesc())) {
                mflawDesclist = mGson.fromJson(mProListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String strflawDesc = "";
                for (StringBean item : mflawDesclist) {
                    strflawDesc = strflawDesc + item.getName() + "\n";
                }
                if (strflawDesc.endsWith("\n")) {
                    strflawDesc = strflawDesc.substring(0, strflawDesc.length() - 1);//去除最后一个换行
                }
                mRadioBtn6.setText(strflawDesc);
            }
            if (!CheckUtils.isEmpty(mProListBean.getEffectDesc())) {
                meffectDesclist = mGson.fromJson(mProListBean.getEffectDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
                String streffectDesc = "";
                for (StringBean item : meffectDesclist) {
                    streffectDesc = streffectDesc + item.getName() + "\n";
                }
                if (streffectDesc.endsWith("\n")) {
                    streffectDesc = streffectDesc.substring(0, streffectDesc.length() - 1);//去除最后一个换行
                }
                mRadioBtn7.setText(streffectDesc);
            }
            mRadioBtn8.setText(CheckUtils.isEmptyString(mProListBean.getBrandName()));
            //请求数据准备
            //基础数据
            businessId = mProListBean.getBusinessId() + "";
            businessName = mProListBean.getBusinessName();
            // projectId holds the mercBusinessId, which finishStorage sends under that key and
            // which the clothing fragment receives to preselect its list.
            projectId = mProListBean.getMercBusinessId();
            currentParentId = "" + mProListBean.getProductId();
            proTypeId = mProListBean.getProTypeId() + "";
            count = CheckUtils.isNull(mProListBean.getCount()) ? "" : "" + mProListBean.getCount();
            serviceName = mProListBean.getServiceName();
            proServiceId = mProListBean.getProServiceId() + "";
            brandId = CheckUtils.isEmptyString(mProListBean.getBrandId());
            brandName = CheckUtils.isEmptyString(mProListBean.getBrandName());
            //调价金额
            if (CheckUtils.isNull(mProListBean.getChgSubtotal())) {
                // With no saved adjustment the adjusted-amount line stays hidden and chgSubtotal
                // stays empty, so finishStorage leaves it out.
                mRadioBtn12.setVisibility(View.GONE);
            } else {
                chgSubtotal = mProListBean.getChgSubtotal() + "";
                mRadioBtn12.setVisibility(View.VISIBLE);
                mRadioBtn12.setText(CheckUtils.isEmptyNumber(mProListBean.getChgSubtotal()));
            }


            //选项数据
            if (!CheckUtils.isEmpty(mProListBean.getColorDesc())) {
                // The raw JSON strings are kept exactly as saved, so an option the user does not
                // touch is sent back unchanged.
                colorDesc = mProListBean.getColorDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getAnnexDesc())) {
                annexDesc = mProListBean.getAnnexDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getFlawDesc())) {
                flawDesc = mProListBean.getFlawDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getEffectDesc())) {
                effectDesc = mProListBean.getEffectDesc();
            }
            if (!CheckUtils.isEmpty(mProListBean.getAddServiceDesc())) {
                addServiceDesc = mProListBean.getAddServiceDesc();
            }


            //fragment数据加载
            isCustomNum = mProListBean.getIsCustomNum();
            unitText = mProListBean.getProductUnitText();
            //项目
            mFragment1.setDefaultMatchCheck(mProListBean.getMercBusinessId());
            //衣物
            mFragment2.setDefaultMatchCheck(projectId, proTypeId, currentParentId);
            //服务
            mFragment3.setProductIdUnit(currentParentId, isCustomNum, unitText, false, proServiceId);
            //备注及其他多选项
            mFragment4.setDefaultMoreMatchCheck(mAnnexDesclist);
            // Multi-select steps receive the parsed lists; a list stays null when its description
            // was empty.
            mFragment5.setDefaultMoreMatchCheck(mColorDesclist);
            mFragment6.setDefaultMoreMatchCheck(mflawDesclist);
            mFragment7.setDefaultMoreMatchCheck(meffectDesclist);
            // Brand is single-select and is matched by brandId alone.
            mFragment8.setDefaultMatchCheck(brandId);
            mFragment9.setDefaultMoreMatchCheck(mServiceDesclist);
        }
    }

    /**
     * Walks the first nine children of the radio group as the nine step buttons, so the layout
     * must keep them first and in step order.
     */
    private void updateRadioGroupClickable(boolean clickable) {
        for (int i = 0; i < 9; i++) {
            mRadioGroup.getChildAt(i).setClickable(clickable);
        }
    }


    @Override
    protected boolean useEventBus() {
        // Returns true so the base activity treats this screen as an EventBus subscriber; onEvent
        // below relies on that to receive fragment selections.
        return true;
    }


    @OnClick({R.id.activity_add_clothing_close_btn,
            R.id.activity_add_clothing_complete_btn,
            R.id.chgSubtotal_layout, R.id.activity_add_clothing_photo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_add_clothing_close_btn:
                //关闭
                finish();
                break;
            case R.id.activity_add_clothing_complete_btn:
                //完成
                finishStorage();
                break;
            case R.id.chgSubtotal_layout:
                //修改金额
                String subtotal = mRadioBtn11.getText().toString();
                // The amount dialog opens only once a garment name is set and a subtotal is
                // showing; otherwise the tap does nothing.
                if (!subtotal.isEmpty()&&!CheckUtils.isEmpty(clothingName)) {
                    changeSubtotalDialog();
                }
                break;
            default:
                break;
        }
    }


    private void changeSubtotalDialog() {
        // The dialog shows the garment name with the current subtotal, and the confirmed value
        // comes back through mOnDialogSureClickListener.
        SelectNumDialogFragment.createBuilder(getSupportFragmentManager())
                .setModificationVisibility(true)
                .setmDialogTitle("修改衣物金额")
                .setUnitTitle("元")
                .setUnitPice(clothingName + ":￥" + mRadioBtn11.getText().toString())
                .setListener(mOnDialogSureClickListener)
                .show();
    }

    @Subscribe
    @SuppressLint("ResourceType")
    public void onEvent(AppEvent event) {
        // An update message carries a selection from the fragment of the checked step, while a
        // next message moves on to the following step.
        if (event.getMessage().equals(AppEvent.Message.update)) {
            // The clothing step sends a Map and every other step sends an AddClothingItem, so the
            // checked step decides which cast is used.
            if (mRadioGroup.getCheckedRadioButtonId() == R.id.activity_add_clothing_radio_btn_2) {
                //选择了衣物，清空后续选项
                cleanRequestParameter();
                // cleanRequestParameter runs first because it empties the clothing button and the
                // garment fields; the new name and map values are written after it.
                Map map = (Map) event.getData();
                clothingName = map.get("name").toString();
                ((RadioButton) mRadioGroup.
                        findViewById(mRadioGroup.getCheckedRadioButtonId())).setText(clothingName);
                getClothingData(map);
                // The service fragment reloads for the new garment with no service preselected,
                // unlike initView, which passes the saved proServiceId.
                mFragment3.setProductIdUnit(currentParentId, isCustomNum, unitText, false, "");
            } else {
                AddClothingItem item = (AddClothingItem) event.getData();
                ((RadioButton) mRadioGroup.
                        findViewById(mRadioGroup.getCheckedRadioButtonId())).setText(item.getName());
                switch (mRadioGroup.getCheckedRadioButtonId()) {
                    case R.id.activity_add_clothing_radio_btn_1:
                        //项目，清空选择衣物
                        getProjectData(item);
                        // getProjectData can run before the reset because the reset leaves the
                        // project fields alone while clearing everything below them; the clothing
                        // fragment then reloads for the new project.
                        cleanRequestParameter();
                        mFragment2.setProjectId(projectId,"");
                        break;
                    case R.id.activity_add_clothing_radio_btn_3:
                        //服务
                        getServiceData(item);
                        //计算金额赋值
                        String unitpice = item.getUnitpice();
                        // Without a unit price the amount lines are hidden instead of computed,
                        // and count stays empty from getServiceData.
                        if (!CheckUtils.isEmpty(unitpice)) {
                            String selectcount = setSelectService(item);
                            showCalculationAmount(item, selectcount);
                        }else{
                            saleAmt.setVisibility(View.GONE);
                            mRadioBtn10.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.activity_add_clothing_radio_btn_4:
                        // Notes, flaw and effect steps report their selection already encoded as a
                        // description string, which is stored as is.
                        annexDesc = item.getSelectDesc();
                        break;
                    case R.id.activity_add_clothing_radio_btn_5:
                        //颜色为单选
                        JSONArray mJSONArray = new JSONArray();
                        // Colour is single-select, so it is wrapped as a one-element array of {id,
                        // name}, the same JSON list shape that initView parses from a saved
                        // colorDesc.
                        JSONObject mJSONObject = new JSONObject();
                        try {
                            mJSONObject.put("id", item.getId());
                            mJSONObject.put("name", item.getName());
                            mJSONArray.put(mJSONObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        colorDesc = mJSONArray.toString();
                        break;
                    case R.id.activity_add_clothing_radio_btn_6:
                        flawDesc = item.getSelectDesc();
                        break;
                    case R.id.activity_add_clothing_radio_btn_7:
                        effectDesc = item.getSelectDesc();
                        break;
                    case R.id.activity_add_clothing_radio_btn_8:
                        //品牌单选
                        brandId = item.getId();
                        brandName = item.getName();
                        break;
                    case R.id.activity_add_clothing_radio_btn_9:
                        //附加服务
                        setServiceDescData(item);
                        break;
                }
            }

        } else if (event.getMessage().equals(AppEvent.Message.next)) {
            ((RadioButton) findViewById(mRadioGroup.getCheckedRadioButtonId())).setClickable(true);
            ((RadioButton) findViewById(mRadioGroup.getCheckedRadioButtonId() + 1)).setClickable(true);
            // Checking the id plus one moves to the following step, which needs the step buttons
            // to have consecutive ids; the two lines above have already made both buttons
            // clickable.
            mRadioGroup.check(mRadioGroup.getCheckedRadioButtonId() + 1);
        }
    }

    /**
     * The add-on step reports its combined description and total; the subtotal is rebuilt from
     * totalMoney times flcardDiscount plus the new add-on total, while the discounted-amount line
     * is left as it was.
     */
    private void setServiceDescData(AddClothingItem item) {

        mRadioBtn9.setText(item.getName());
        addServiceDesc = item.getSelectDesc();
        totalServiceDescMoney = item.getTotalServiceDescMoney();
        addsrvAmt.setText("附加：" + item.getTotalServiceDescMoney());
        mRadioBtn11.setText(DecimalUtil.add(DecimalUtil.multiply(totalMoney,flcardDiscount),totalServiceDescMoney));
    }

    /**
     * Stores the DecimalUtil form of the chosen count in count for the request and rebuilds the
     * service button as name, count and unit with the unit price on a second line at 80% size; the
     * raw count is returned for showCalculationAmount.
     */
    private String setSelectService(AddClothingItem item) {
        String selectcount = item.getCount();
        count = String.valueOf(DecimalUtil.multiply(selectcount));
        String beforeStr = item.getName() + item.getCount() + item.getUnitText();
        String source = beforeStr + "\n" + item.getUnitpice();
        Spannable span = new SpannableString(source);
        span.setSpan(new RelativeSizeSpan(0.8f), beforeStr.length(), source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRadioBtn3.setText(span);
        return selectcount;
    }

    //service 关联数据
    private void getServiceData(AddClothingItem item) {
        // Resets the service fields before copying the new id and name; count stays empty unless
        // setSelectService runs, which happens only when a unit price is present.
        proServiceId = "";
        serviceName = "";
        count = "";
        proServiceId = item.getId();
        serviceName = item.getName();
    }

    /**
     * totalMoney is the count times the price, the discounted amount is totalMoney times
     * flcardDiscount, and the subtotal adds the add-on total; both amount lines are made visible
     * again in case a service without a unit price hid them.
     */
    private void showCalculationAmount(AddClothingItem item, String selectcount) {
        totalMoney = DecimalUtil.multiply(selectcount, item.getPrice());
        mRadioBtn10.setText(businessName+" : " +totalMoney);
        afterDiscount = DecimalUtil.multiply(totalMoney, flcardDiscount);
        mRadioBtn11.setText(DecimalUtil.add(afterDiscount, totalServiceDescMoney));
        saleAmt.setText("折后：" + afterDiscount);
        saleAmt.setVisibility(View.VISIBLE);
        mRadioBtn10.setVisibility(View.VISIBLE);
    }

    //保存选中的项目
    private void getProjectData(AddClothingItem item) {
        // Fields are emptied before the new values are copied in; businessId later keys the notes
        // and add-on fragments and is sent with the request.
        projectId = "";
        businessId = "";
        businessName = "";
        projectId = item.getId();
        businessId = item.getBusinessId();
        businessName = item.getName();
    }

    //点击衣物返还
    private void getClothingData(Map map) {
        // The map from the clothing fragment must hold parentId, proTypeId and unitText as String
        // and position, isCustomNum, saleType and discount as Integer; a missing integer key fails
        // when it is unboxed.
        currentParentId = (String) map.get("parentId");
        currentPosition = (int) map.get("position");
        isCustomNum = (int) map.get("isCustomNum");
        unitText = (String) map.get("unitText");
        proTypeId = (String) map.get("proTypeId");
        int saleType = (int) map.get("saleType");
        int discount = (int) map.get("discount");
        // The garment's discount becomes the multiplier used for the discounted amount and the
        // subtotal.
        flcardDiscount = CheckUtils.isEmptyNumber(discount);
    }

    /*父级部分改变清空子项  总价*/
    private void cleanRequestParameter() {
        // Leaves the project fields and the project button untouched, so the same reset serves
        // both a project change and a garment change.
        mRadioBtn2.setText("");
        currentParentId = "";
        currentPosition = -1;
        isCustomNum = -1;
        unitText = "";
        proTypeId = "";
        clearService();
        annexDesc = "";
        mRadioBtn4.setText("");
        mRadioBtn9.setText("");
        addServiceDesc = "";
        clearMoney();
        totalMoney = "";
        totalServiceDescMoney = "";
        colorDesc = "";
        mRadioBtn5.setText("");
        flawDesc = "";
        mRadioBtn6.setText("");
        effectDesc = "";
        mRadioBtn7.setText("");
        addServiceDesc = "";
        brandName = "";
        brandId = "";
        mRadioBtn8.setText("");
        businessId4 = "";
        businessId9 = "";
        firstUpdate = true;
        // Only the first child, the project step, stays clickable; because firstUpdate is true
        // again, the next visit to the notes step unlocks the rest.
        for (int i = 0; i < 9; i++) {
            if (i != 0) {
                mRadioGroup.getChildAt(i).setClickable(false);
            }
        }
        // Posts a PayAmountEvent unselect with no data once the selection has been cleared.
        PayAmountEvent.postNoData(PayAmountEvent.Message.unselect);
    }

    /*清空服务*/
    private void clearService() {
        // Clears the service button and every service field together, so the service check in
        // finishStorage fails until a new service is picked.
        mRadioBtn3.setText("");
        proServiceId = "";
        serviceName = "";
        count = "";
    }

    /*清空总价*/
    private void clearMoney() {
        //服务金额
        mRadioBtn10.setText("");
        //折后
        saleAmt.setText("");
        // Emptying the subtotal text also stops the amount dialog from opening until a new
        // subtotal is shown.
        mRadioBtn11.setText("");
        //附加服务
        addsrvAmt.setText("");
        // The manual adjustment is dropped with the other amounts, so a garment or project change
        // never keeps an old adjusted total.
        chgSubtotal = "";
        mRadioBtn12.setText("");
        mRadioBtn12.setVisibility(View.GONE);
    }


    @OnCheckedChanged({R.id.activity_add_clothing_radio_btn_1, R.id.activity_add_clothing_radio_btn_2,
            R.id.activity_add_clothing_radio_btn_3, R.id.activity_add_clothing_radio_btn_4, R.id.activity_add_clothing_radio_btn_5,
            R.id.activity_add_clothing_radio_btn_6, R.id.activity_add_clothing_radio_btn_7,
            R.id.activity_add_clothing_radio_btn_8, R.id.activity_add_clothing_radio_btn_9})
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        mRadioGroup.clearCheck();
        if (checked) {
            // The first time the notes step is checked, all nine steps become clickable; before
            // that only steps made clickable through next events can be tapped.
            if (firstUpdate) {
                if (view.getId() == R.id.activity_add_clothing_radio_btn_4) {
                    updateRadioGroupClickable(true);
                    firstUpdate = false;
                }
            }
            switch (view.getId()) {
                case R.id.activity_add_clothing_radio_btn_1:
                    showHideFragment(mFragment1);
                    break;
                case R.id.activity_add_clothing_radio_btn_2:
                    showHideFragment(mFragment2);
                    // The clothing fragment is told the previous choice only when a garment
                    // position above zero is recorded; after a reset the position is -1, so
                    // nothing is posted.
                    if (currentParentId != null&&currentPosition>0) {
                        EventBus.getDefault().post(new UpdateChildChoose(currentParentId, currentPosition));
                    }
                    break;
                case R.id.activity_add_clothing_radio_btn_3:
                    showHideFragment(mFragment3);
                    break;
                case R.id.activity_add_clothing_radio_btn_4:
                    // The notes fragment gets false when it has not yet loaded for any project or
                    // the project changed, and true when it last loaded for the same project;
                    // businessId4 records that project.
                    if (CheckUtils.isEmpty(businessId4) || (!(businessId4.equals(businessId)))) {
                        businessId4 = businessId;
                        mFragment4.setProductId(businessId, false);
                    } else {
                        mFragment4.setProductId(businessId, true);
                    }
                    showHideFragment(mFragment4);
                    break;
                case R.id.activity_add_clothing_radio_btn_5:
                    showHideFragment(mFragment5);
                    break;
                case R.id.activity_add_clothing_radio_btn_6:
                    showHideFragment(mFragment6);
                    break;
                case R.id.activity_add_clothing_radio_btn_7:
                    showHideFragment(mFragment7);
                    break;
                case R.id.activity_add_clothing_radio_btn_8:
                    showHideFragment(mFragment8);
                    break;
                case R.id.activity_add_clothing_radio_btn_9:
                    // Same rule as the notes step, with businessId9 tracking the project last
                    // loaded into the add-on service fragment.
                    if (CheckUtils.isEmpty(businessId9) || (!(businessId9.equals(businessId)))) {
                        businessId9 = businessId;
                        mFragment9.setProductId(businessId, false);
                    } else {
                        mFragment9.setProductId(businessId, true);
                    }
                    showHideFragment(mFragment9);
                    break;
            }
        }
    }

    /**
     * Project, garment and service are required and checked in that order, with a toast for the
     * first one that is missing.
     */
    private void finishStorage() {
        if (CheckUtils.isEmpty(businessName)) {
            T.show("请选择项目");
            return;
        }
        if (CheckUtils.isEmpty(currentParentId)) {
            T.show("请选择衣物");
            return;
        }
        if (CheckUtils.isEmpty(serviceName)) {
            T.show("请选择服务");
            return;
        }
        //选完
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("businessId", businessId);
        mHashMap.put("mercBusinessId", projectId);
        mHashMap.put("businessName", businessName);
        mHashMap.put("productId", currentParentId);
        mHashMap.put("proTypeId", proTypeId);
        mHashMap.put("count", count);
        mHashMap.put("serviceName", serviceName);
        mHashMap.put("proServiceId", proServiceId);
        mHashMap.put("brandId", brandId);
        mHashMap.put("brandName", brandName);
        //单项进店次序号
        mHashMap.put("sortNo",sortNo+"");
        // The adjusted amount and each option description are added only when non-empty, so blank
        // values are left out of the request.
        if (!CheckUtils.isEmpty(chgSubtotal)) {
            mHashMap.put("chgSubtotal", chgSubtotal);
        }
        //选项
        if (!CheckUtils.isEmpty(colorDesc)) {
            mHashMap.put("colorDesc", colorDesc);
        }
        if (!CheckUtils.isEmpty(annexDesc)) {
            mHashMap.put("annexDesc", annexDesc);
        }
        if (!CheckUtils.isEmpty(flawDesc)) {
            mHashMap.put("flawDesc", flawDesc);
        }
        if (!CheckUtils.isEmpty(effectDesc)) {
            mHashMap.put("effectDesc", effectDesc);
        }
        if (!CheckUtils.isEmpty(addServiceDesc)) {
            mHashMap.put("addServiceDesc", addServiceDesc);
        }
        // The map is logged before accessToken is added, so the token does not appear in the log
        // line.
        L.i("mHashMap=" + mHashMap.toString());
        mHashMap.put("accessToken", SaveParamets.getToken(AddClothingActivity.this));
        //添加or修改?
        if (CheckUtils.isNull(mProListBean)) {
            // Without an existing item this creates a new stock-in entry; in edit mode the item's
            // id is added and the update call is used.
            mvpPresenter.finishstockIn(mHashMap);
        } else {
            mHashMap.put("id", mProListBean.getId()+"");
            mvpPresenter.stockInUpdate(mHashMap);
        }
    }

    @Override
    public void loadSuccess(String message) {
        // RESULT_OK tells the calling screen that an item was saved before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadFail(String message) {
        // On failure the screen stays open with all selections kept, so the user can retry the
        // complete button.
        T.show(message);
    }


    private OnDialogSureClickListener mOnDialogSureClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            //修改金额
            String flochgSubtotal = (String) message;
            // The confirmed amount arrives as a String; its DecimalUtil form is stored in
            // chgSubtotal for finishStorage and shown on the adjusted-amount line.
            chgSubtotal = DecimalUtil.multiply(flochgSubtotal);
            mRadioBtn12.setText(DecimalUtil.multiply(flochgSubtotal, "1"));
            mRadioBtn12.setVisibility(View.VISIBLE);
        }
    };
}
