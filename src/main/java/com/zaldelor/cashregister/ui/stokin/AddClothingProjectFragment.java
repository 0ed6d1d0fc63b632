/*
 * Shows a grid of selectable items, loaded through the presenter by the request that loadItem
 * picks, and reports the user's choice to the rest of the app as AppEvent update messages.
 * onCreate reads the flags from the arguments, and setters fill in the per-product values;
 * initView then builds the adapters, and onSupportVisible sends the first request. The presenter
 * answers through getProjectSuccess or getSearchDataSuccess, which fill the shared adapters and
 * restore preselected checks. Each tap goes through clothingSelectEven, optionally through a
 * quantity dialog, then through notifyDataSetPage, and ends in sendData, which posts the result.
 * The setters must run before initView, because initView seeds the removal strip from mDesclist.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.AddClothingAdapter;
import com.zaldelor.cashregister.adapter.RemoveClothingAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.base.PageWrapper;
import com.zaldelor.cashregister.bean.AddClothingItem;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.dialog.SelectNumDialogFragment;
import com.zaldelor.cashregister.eventbus.AppEvent;
import com.zaldelor.cashregister.eventbus.PayAmountEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.pesenter.AddClothingPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.utils.KeyBoardUtil;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.view.AddClothingView;
import com.zaldelor.cashregister.widget.ClearEditText;
import com.zaldelor.cashregister.widget.TwinklingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter delivers results through the AddClothingView callbacks. In requestData, loadItem
 * values 0, TWO_LOADER, 3 and ENIGHT_LOADER send one unpaged request each, and values 4 to 7 send
 * paged requests that can also carry a keyword.
 */
@SuppressLint("ValidFragment")
public class AddClothingProjectFragment extends MvpFragment<AddClothingPesenter> implements
        AddClothingView {
    /**
     * These two loadItem values change behaviour beyond requestData. TWO_LOADER stamps a count and
     * unit-price text on each tapped item. ENIGHT_LOADER asks for an amount, shows it in the
     * summary and adds it into totalServiceDesc.
     */
    public static final int TWO_LOADER = 2;
    public static final int ENIGHT_LOADER = 8;
    @BindView(R.id.key_search_btn)
    Button keySearchBtn;
    @BindView(R.id.key_add_btn)
    Button keyAddBtn;
    @BindView(R.id.seach_layout)
    FrameLayout seachLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.remove_recycler)
    RecyclerView removeRecycler;
    @BindView(R.id.all_recycler)
    RecyclerView mAllRecycler;
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboardLayout;
    @BindView(R.id.seach_recycler)
    RecyclerView mSearchRecycler;
    @BindView(R.id.add_edit)
    ClearEditText addEdit;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.add_layout)
    RelativeLayout addLayout;
    @BindView(R.id.twinkling_load_layout)
    TwinklingLayout twinklingLayout;
    /**
     * These are copied from the arguments in onCreate. initView uses them to decide which layouts
     * are visible and whether the search adapter and the removal strip are created at all.
     */
    private boolean isEnabledSearch;
    private boolean isEnabledAdd;
    private boolean isSingle;
    /**
     * Taken from the "enterPos" argument. Every switch on loadItem in this class reads this value.
     */
    private int loadItem;
    private boolean isEnabledKeyboard;
    AddClothingAdapter mAllAdapter;
    @BindView(R.id.twinkling_two_load_layout)
    TwinklingLayout twinklingTwoLoadLayout;
    @BindView(R.id.two_load_recycler)
    RecyclerView twoLoadRecycler;
    @BindView(R.id.no_data)
    TextView noData;
    private AddClothingAdapter mSearchAdapter;
    /**
     * Holds the text typed on the on-screen keypad. It is only created when isEnabledKeyboard is
     * true, so the keypad branches of onViewClicked depend on that mode.
     */
    private StringBuffer mSearchBuffer;
    private ArrayList<AddClothingItem> mSearchlist;

    private String pricingMode;
    private String orderId;
    /**
     * pageNum and searchPageNum are incremented before each request, so the first request sends
     * page 1. searchPageNum is reset to 0 by each keypad key and by searchModeChanger(false); the
     * shown code never resets pageNum.
     */
    private int pageNum = 0;
    private int pageSize = 20;
    private int searchPageSize = 100;//搜索接口
    private int searchPageNum;
    /**
     * A value of 1 makes every tap open the quantity dialog. It also lets an already checked item
     * in single-choice mode be tapped again to change its count.
     */
    private int isCustomNum;
    /**
     * The id to pre-check when the list arrives. In getProjectSuccess it takes precedence over
     * mDesclist, and that method returns before mDesclist is looked at.
     */
    private String selectid;
    private List<StringBean> mDesclist;
    /**
     * Set to true by getProjectSuccess. onSupportVisible only sends a request while it is false,
     * and clearSelect sets it back to false for loaders 2, 3 and ENIGHT_LOADER, so their list is
     * fetched again.
     */
    private boolean mHasLoadedOnce;
    /**
     * This is reset to "" each time the multi-choice summary is rebuilt. Only addDesc in
     * ENIGHT_LOADER mode adds to it.
     */
    private String totalServiceDesc;
    private boolean unSelect;
    private Unbinder unbinder;
    private AddClothingAdapter mStockinAdapter;
    private PageWrapper mPageWrapper;
    private String proServiceId;
    public String selectNane = "";

    /**
     * Preferred entry point. Unlike getInstance, it can also pass productId, the unit, the
     * custom-count mode and the preselections.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Only the values placed in this Bundle are read back in onCreate. productId, the unit text
     * and the preselections travel through the setters instead.
     */
    public static AddClothingProjectFragment getInstance(boolean isEnabledSearch,
                                                         boolean isEnabledAdd, boolean isSinge, boolean isEnabledKeyboard,
                                                         int enterPos, String pricingMode, String orderId) {
        AddClothingProjectFragment fragment = new AddClothingProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnabledSearch", isEnabledSearch);
        bundle.putBoolean("isEnabledAdd", isEnabledAdd);
        // The key "isSinge" must stay identical to the one read in onCreate.
        bundle.putBoolean("isSinge", isSinge);
        bundle.putBoolean("isEnabledKeyboard", isEnabledKeyboard);
        bundle.putInt("enterPos", enterPos);
        bundle.putString("pricingMode", pricingMode);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment is created without getInstance. In that case
        // every flag keeps its default (false, 0 or null), and initView shows only the add layout
        // if it is enabled.
        if (getArguments() != null) {
            isEnabledSearch = getArguments().getBoolean("isEnabledSearch");
            isEnabledAdd = getArguments().getBoolean("isEnabledAdd");
            isSingle = getArguments().getBoolean("isSinge");
            isEnabledKeyboard = getArguments().getBoolean("isEnabledKeyboard");
            loadItem = getArguments().getInt("enterPos");
            pricingMode = getArguments().getString("pricingMode");
            orderId = getArguments().getString("orderId");
        }
    }

    @Override
    protected AddClothingPesenter createPresenter() {
        return new AddClothingPesenter(this);
    }

    private String productId = "";
    private String unitText = "";

    /**
     * The loaded flag is only overwritten when loadItem is not 0. Passing false makes the next
     * onSupportVisible request the list again with the new productId.
     */
    public void setProductId(String id, boolean loadedOnce) {
        this.productId = id;
        if (loadItem != 0)
            this.mHasLoadedOnce = loadedOnce;
    }

    /**
     * Sets every per-product value at once. Builder.build calls it with loadedOnce false, so the
     * first time the fragment becomes visible the list is loaded.
     */
    public void setProductIdUnit(String id, int iscustomNum, String unit, boolean loadedOnce, String seleted) {
        this.isCustomNum = iscustomNum;
        this.productId = id;
        this.unitText = unit;
        this.mHasLoadedOnce = loadedOnce;
        selectid = seleted;
    }


    public void setDefaultMatchCheck(String selectid) {
        this.selectid = selectid;
    }

    public void setDefaultMoreMatchCheck(List<StringBean> mDesclist) {
        this.mDesclist = mDesclist;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addclothing_project, null);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // Keypad mode shows the keypad and the search layout and hides the full grid. The add
        // layout only shows when adding is enabled and the keypad is off. For example, if both
        // flags are true, the add layout stays hidden until key_add_btn is pressed.
        keyboardLayout.setVisibility(isEnabledKeyboard ? View.VISIBLE : View.GONE);
        addLayout.setVisibility(isEnabledAdd && !isEnabledKeyboard ? View.VISIBLE : View.GONE);
        keySearchBtn.setVisibility(isEnabledSearch ? View.VISIBLE : View.GONE);
        keyAddBtn.setVisibility(isEnabledAdd ? View.VISIBLE : View.GONE);
        seachLayout.setVisibility(isEnabledKeyboard ? View.VISIBLE : View.GONE);
        mAllRecycler.setVisibility(!isEnabledKeyboard ? View.VISIBLE : View.GONE);
        List<AddClothingItem> tempList = new ArrayList<>();
        initGridRecyclerView(mAllRecycler, 6);
        // The full list starts empty. getProjectSuccess appends each page that arrives, and
        // notifyDataSetPage and clearSelect read and change it.
        mAllAdapter = new AddClothingAdapter(activity, tempList,
                R.layout.activity_addclothing_list_item);
        mAllAdapter.setOnItemClickListener(mOnAllItemListener);
        mAllRecycler.setAdapter(mAllAdapter);
        // A single mSearchAdapter over mSearchlist backs both mSearchRecycler and twoLoadRecycler,
        // so a change made through either grid shows in both. Pull-to-refresh is turned off, so
        // the two layouts only load more: one loads browse pages, the other search pages.
        if (isEnabledKeyboard) {
            mSearchBuffer = new StringBuffer();
            mSearchlist = new ArrayList<>();
            initGridRecyclerView(mSearchRecycler, 2);
            mSearchAdapter = new AddClothingAdapter(activity, mSearchlist,
                    R.layout.activity_addclothing_list_item);
            mSearchAdapter.setOnItemClickListener(mSearchItemClickListener);
            mSearchRecycler.setAdapter(mSearchAdapter);
            twinklingLayout.setEnableRefresh(false);
            twinklingLayout.setEnableOverScroll(false);
            twinklingLayout.setOnRefreshListener(mRefreshListenerAdapter);
            initGridRecyclerView(twoLoadRecycler, 2);
            twoLoadRecycler.setAdapter(mSearchAdapter);
            twinklingTwoLoadLayout.setEnableRefresh(false);
            twinklingTwoLoadLayout.setEnableOverScroll(false);
            twinklingTwoLoadLayout.setOnRefreshListener(mRefreshTwoListenerAdapter);
        }
        // The removal strip exists only in multi-choice mode. It is seeded from mDesclist here,
        // except for ENIGHT_LOADER, where getProjectSuccess adds the matching list items with
        // their amounts once the list arrives.
        if (!isSingle) {
            mRemoveData = new ArrayList<>();
            if (mDesclist != null && mDesclist.size() > 0 && ENIGHT_LOADER != this.loadItem) {
                for (StringBean bean : mDesclist) {
                    mRemoveData.add(new AddClothingItem(bean.getId(), bean.getName()));
                }
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            removeRecycler.setLayoutManager(linearLayoutManager);
            mRemoveAdapter = new RemoveClothingAdapter(activity, mRemoveData);
            mRemoveAdapter.setOnItemClickListener(mRemoveflowItemListener);
            removeRecycler.setAdapter(mRemoveAdapter);
        }
    }

    @Override
    public void onSupportInvisible() {//重置
        super.onSupportInvisible();
        if (mHasLoadedOnce && mSearchAdapter != null) {
            if (mAllAdapter.getDatas().size() != 0 && mSearchAdapter.getDatas().size() != mAllAdapter.getDatas().size()) {
                mSearchAdapter.setDatas(new ArrayList<>(mAllAdapter.getDatas()));
                mSearchAdapter.notifyDataSetChanged();
            }
            searchEdit.setText("");
            noData.setVisibility(View.GONE);
            if (mSearchBuffer != null)
                mSearchBuffer.setLength(0);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A request is sent only on the first appearance, or after clearSelect has reset the
        // loaded flag.
        if (!mHasLoadedOnce) {
            requestData("");
        }
    }


    /**
     * Builds the parameter map and calls the presenter method that matches loadItem; every request
     * carries accessToken. For loaders 4 to 7, a non-empty keyword sends a search page of 100 with
     * flag true, and an empty keyword sends the next browse page of 20 with flag false. For
     * example, the initial load sends pageNum "1", and the first load-more sends "2". Any other
     * loadItem sends nothing.
     */
    private void requestData(String keyWord) {
        HashMap<String, String> hashMap = new HashMap<>();
        switch (loadItem) {
            case 0: {
                hashMap.put("pricingMode", pricingMode);
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                mvpPresenter.projectData(hashMap);
                break;
            }
            // This request needs productId and orderId from the setters. With the Builder, orderId
            // is "" when it was not set.
            case TWO_LOADER: {
                L.i("pricingMode=" + pricingMode);
                hashMap.put("pricingMode", pricingMode);
                hashMap.put("productId", productId);
                hashMap.put("orderId", orderId);
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                mvpPresenter.productService(hashMap);
                break;
            }
            // This case and ENIGHT_LOADER both send productId under the name businessId, and
            // neither is paged.
            case 3:
                hashMap.put("businessId", productId);
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                mvpPresenter.productAnnex(hashMap);
                break;
            case 4: {
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(keyWord)) {
                    // Because the increment happens first, a counter that was just reset to 0
                    // sends page 1. getSearchDataSuccess treats page 1 as a fresh result set.
                    ++searchPageNum;
                    hashMap.put("keywords", keyWord);
                    hashMap.put("pageNum", String.valueOf(searchPageNum));
                    hashMap.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productColors(hashMap, true);
                } else {
                    ++pageNum;
                    hashMap.put("pageNum", String.valueOf(pageNum));
                    hashMap.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productColors(hashMap, false);
                }
                break;
            }
            case 5: {
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(keyWord)) {
                    ++searchPageNum;
                    hashMap.put("keywords", keyWord);
                    hashMap.put("pageNum", String.valueOf(searchPageNum));
                    hashMap.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productFlaws(hashMap, true);
                } else {
                    ++pageNum;
                    hashMap.put("pageNum", String.valueOf(pageNum));
                    hashMap.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productFlaws(hashMap, false);
                }
                break;
            }
            case 6: {
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(keyWord)) {
                    ++searchPageNum;
                    hashMap.put("keywords", keyWord);
                    hashMap.put("pageNum", String.valueOf(searchPageNum));
                    hashMap.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productAfterWashingEffect(hashMap, true);
                } else {
                    ++pageNum;
                    hashMap.put("pageNum", String.valueOf(pageNum));
                    hashMap.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productAfterWashingEffect(hashMap, false);
                }
                break;
            }
            case 7: {
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                if (!TextUtils.isEmpty(keyWord)) {
                    ++searchPageNum;
                    hashMap.put("keywords", keyWord);
                    hashMap.put("pageNum", String.valueOf(searchPageNum));
                    hashMap.put("pageSize", String.valueOf(searchPageSize));
                    mvpPresenter.productBrand(hashMap, true);
                } else {
                    ++pageNum;
                    hashMap.put("pageNum", String.valueOf(pageNum));
                    hashMap.put("pageSize", String.valueOf(pageSize));
                    mvpPresenter.productBrand(hashMap, false);
                }
                break;
            }
            case ENIGHT_LOADER:
                hashMap.put("businessId", productId);
                hashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                mvpPresenter.productAddService(hashMap);
                break;
        }
    }

    /**
     * The removal strip's adapter is null in single-choice mode. Code that uses it checks isSingle
     * or null first.
     */
    CommonAdapter<AddClothingItem> mRemoveAdapter;
    private List<AddClothingItem> mRemoveData;

    /**
     * Routes a tap three ways. With isCustomNum 1, a count dialog shows the unit price per
     * unitText. For ENIGHT_LOADER, an amount dialog uses the unit "元". Otherwise the item is
     * toggled at once, and TWO_LOADER first stamps count "1". Example: price "12" with unitText
     * "pc" gives "单价：12元/pc". A null item is ignored.
     */
    private void clothingSelectEven(AddClothingItem mDataItem) {
        if (mDataItem != null) {
            if (isCustomNum == 1) {
                // The dialog listener casts its message to String and passes it to setDialogEvent,
                // which finishes the selection once the user confirms.
                SelectNumDialogFragment.createBuilder(getFragmentManager()).setmDialogTitle
                        ("服务:" + mDataItem
                                .getName()).setUnitPice("单价：" + mDataItem.getPrice() + "元/" + unitText).setUnitTitle(unitText).setListener(message -> setDialogEvent(mDataItem, (String) message)).show();
            } else if (this.loadItem == ENIGHT_LOADER) {
                SelectNumDialogFragment.createBuilder(getFragmentManager()).setmDialogTitle
                        ("附加服务:" + mDataItem
                                .getName()).setUnitTitle("元").setListener(message -> setDialogEvent(mDataItem, (String) message)).show();
            } else {
                if (this.loadItem == TWO_LOADER) {
                    mDataItem.setCount("1");
                    // This text matches the one built in setDialogEvent, so a quick tap and the
                    // dialog route label an item the same way.
                    String unitPice = "单价：" + mDataItem.getPrice() + "元/" + unitText;
                    mDataItem.setUnitpice(unitPice);
                    mDataItem.setUnitText(unitText);
                }
                notifyDataSetPage(mDataItem);
            }
        }
    }

    private void setDialogEvent(AddClothingItem mItem, String str) {
        // The value from the dialog is written to the tapped item. The item is then toggled
        // exactly as a direct tap would toggle it.
        if (this.loadItem == TWO_LOADER) {
            mItem.setCount(str);
            String unitPice = "单价：" + mItem.getPrice() + "元/" + unitText;
            mItem.setUnitpice(unitPice);
            mItem.setUnitText(unitText);
        } else {
            mItem.setUnitText("元");
            mItem.setCount(str);
        }
        notifyDataSetPage(mItem);
    }

    /**
     * Single mode checks the tapped item and unchecks every other item of the full list, matched
     * by identity. Tapping it again returns without posting, unless isCustomNum is 1. Multi mode
     * toggles the item and keeps the strip in step. In ENIGHT_LOADER mode a checked item is not
     * toggled off; its summary is just re-sent with the amount the dialog wrote.
     */
    private void notifyDataSetPage(AddClothingItem mItem) {
        if (isSingle) {//单选
            if (mItem.isCheck()) {
                if (isCustomNum != 1)
                    return;
            }
            mItem.setCheck(true);
            for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                if (mAllAdapter.getDatas().get(i) != mItem) {
                    AddClothingItem listeItem = mAllAdapter.getDatas().get(i);
                    listeItem.setCheck(false);
                }
            }
        } else if (!mItem.isCheck() || this.loadItem != ENIGHT_LOADER) {//多选
            List<AddClothingItem> mRemoveData = mRemoveAdapter.getDatas();
            mItem.setCheck(mItem.isCheck() ? false : true);
            if (mItem.isCheck()) {
                // The contains check keeps a re-checked item from appearing twice in the strip.
                if (!mRemoveData.contains(mItem))
                    mRemoveData.add(mItem);
                if (mRemoveData.size() > 0)
                    removeRecycler.setVisibility(View.VISIBLE);
            } else {
                if (mRemoveData.contains(mItem))
                    mRemoveData.remove(mItem);
                // The strip hides itself once its last item is gone, just as the strip's own click
                // listener does.
                if (mRemoveData.size() <= 0)
                    removeRecycler.setVisibility(View.GONE);
            }
        }
        sendData(mItem);
    }

    /**
     * Single mode posts the chosen item, then a next message with no data. Multi mode joins the
     * strip's names with newlines and drops the last newline. In ENIGHT_LOADER mode it uses name,
     * count and unit, so A with 5 and B with 3 give "A5元\nB3元". An empty strip posts the name ""
     * and selectDesc "" rather than "[]".
     */
    private void sendData(AddClothingItem mDataItem) {
        if (isSingle) {//单选
            AppEvent.postHasData(AppEvent.Message.update, mDataItem);
            AppEvent.postNoData(AppEvent.Message.next);
        } else {
            String selectstr = "";
            JSONArray mJSONArray = new JSONArray();
            totalServiceDesc = "";
            for (AddClothingItem s : mRemoveAdapter.getDatas()) {
                if (ENIGHT_LOADER == this.loadItem) {
                    selectstr = selectstr + s.getName() + s.getCount() + s.getUnitText() + "\n";
                } else {
                    selectstr = selectstr + s.getName() + "\n";
                }
                addDesc(mJSONArray, s);
            }
            if (selectstr.endsWith("\n")) {
                selectstr = selectstr.substring(0, selectstr.length() - 1);
            }
            AddClothingItem moreitem = new AddClothingItem();
            moreitem.setTotalServiceDescMoney(totalServiceDesc);
            moreitem.setName(selectstr);
            moreitem.setSelectDesc(mJSONArray.length() == 0 ? "" : mJSONArray.toString());
            AppEvent.postHasData(AppEvent.Message.update, moreitem);
        }
        // All visible adapters are refreshed, because a toggle can change check marks in the full
        // grid, the search grid and the strip.
        if (!isSingle)
            mRemoveAdapter.notifyDataSetChanged();
        if (mSearchAdapter != null)
            mSearchAdapter.notifyDataSetChanged();
        mAllAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one {id, name} object to the array. In ENIGHT_LOADER mode it also adds "amt" from
     * DecimalUtil.multiply of the count and folds the count into totalServiceDesc with
     * DecimalUtil.add. If a JSONException is thrown, that item is left out of the array.
     */
    private void addDesc(JSONArray mJSONArray, AddClothingItem s) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("id", s.getId());
            mJSONObject.put("name", s.getName());
            if (ENIGHT_LOADER == this.loadItem) {
                String str = s.getCount();
                mJSONObject.put("amt", DecimalUtil.multiply(str));
                totalServiceDesc = DecimalUtil.add(totalServiceDesc, str);
            }
            mJSONArray.put(mJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending keypad searches are dropped before unbinding, because the delayed callback reads
        // searchEdit.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Does nothing for loadItem 0. For other loaders it drops the preselections. Loaders 2, 3 and
     * ENIGHT_LOADER also empty the list and reset the loaded flag so it is fetched again, while 4
     * to 7 only uncheck the items. If the list is already empty, it returns after dropping the
     * preselections and leaves the loaded flag as it was.
     */
    public void clearSelect() {
        if (loadItem != 0) {//其他项目需要重新拉取数据
            selectid = null;
            mDesclist = null;
        }
        if (CheckUtils.isEmpty(mAllAdapter.getDatas()))
            return;
        if (loadItem != 0) {
            if (loadItem == TWO_LOADER || loadItem == 3 || loadItem == ENIGHT_LOADER) {
                mHasLoadedOnce = false;
                mAllAdapter.getDatas().clear();
                mAllAdapter.notifyDataSetChanged();
            } else {
                for (AddClothingItem addClothingItem : mAllAdapter.getDatas()) {
                    addClothingItem.setCheck(false);
                }
                mAllAdapter.notifyDataSetChanged();
            }
            // The strip is emptied and hidden, so the next summary starts with nothing selected.
            if (!CheckUtils.isNull(mRemoveAdapter) && !isSingle) {
                mRemoveData.clear();
                removeRecycler.setVisibility(View.GONE);
                mRemoveAdapter.notifyDataSetChanged();
            }
            if (mSearchAdapter != null) {
                mSearchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Only the unselect message is handled; every other PayAmountEvent is ignored.
     */
    @Subscribe
    public void onEvent(PayAmountEvent data) {
        switch (data.getMessage()) {
            case unselect:
                clearSelect();
                break;
        }
    }

    /**
     * Load-more in browse mode always asks for the next unfiltered page.
     */
    private RefreshListenerAdapter mRefreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            requestData("");
        }
    };

    /**
     * Load-more in search mode repeats the current query, and requestData advances searchPageNum.
     */
    private RefreshListenerAdapter mRefreshTwoListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            requestData(searchEdit.getText().toString());
        }
    };

    /**
     * Appends the page to both lists. A short page turns off browse load-more; for example, 13
     * items against pageSize 20. This runs for every page, so preselected ids on later pages are
     * checked too. selectid wins and returns early. Otherwise, for ENIGHT_LOADER, items matching
     * mDesclist get their amount, are checked and are added to the strip.
     */
    @Override
    public void getProjectSuccess(List<AddClothingItem> model) {
        mHasLoadedOnce = true;
        mAllAdapter.addDatas(model);
        if (mSearchAdapter != null) {
            mSearchAdapter.addDatas(model);
            if (model.size() < pageSize) {
                twinklingLayout.setEnableLoadmore(false);
            }
        }
        if (!CheckUtils.isEmpty(selectid)) {
            for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                AddClothingItem item = mAllAdapter.getDatas().get(i);
                if (selectid.equals(item.getId())) {
                    item.setCheck(true);
                }
            }
            mAllAdapter.notifyDataSetChanged();
            return;
        }
        if (!CheckUtils.isEmpty(mDesclist)) {//默认选中
            if (this.loadItem == ENIGHT_LOADER) {
                for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                    AddClothingItem mitem = mAllAdapter.getDatas().get(i);
                    String strId = mitem.getId();
                    for (int j = 0; j < mDesclist.size(); j++) {
                        if (strId.equals(mDesclist.get(j).getId())) {
                            if (this.loadItem == ENIGHT_LOADER) {
                                mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                                mitem.setUnitText("元");
                            }
                            mitem.setPosition(i);
                            mitem.setCheck(true);
                            mRemoveData.add(mitem);
                        }
                    }
                }
                mAllAdapter.notifyDataSetChanged();
                if (!CheckUtils.isEmpty(mRemoveData)) {
                    mRemoveAdapter.notifyDataSetChanged();
                }
                removeRecycler.setVisibility(View.VISIBLE);
            } else {
                // For the other loaders the strip already holds the choices, so items are
                // re-checked from the strip by id when it has entries, and only fall back to
                // mDesclist when it is empty.
                for (int i = 0; i < mAllAdapter.getDatas().size(); i++) {
                    AddClothingItem mitem = mAllAdapter.getDatas().get(i);
                    String strId = mitem.getId();
                    if (mRemoveAdapter != null && mRemoveAdapter.getDatas().size() > 0) {//非第一次，保存状态
                        for (int j = 0; j < mRemoveAdapter.getDatas().size(); j++) {
                            if (strId.equals(mRemoveAdapter.getDatas().get(j).getId())) {
                                if (this.loadItem == ENIGHT_LOADER) {
                                    mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                                    mitem.setUnitText("元");
                                }
                                mitem.setPosition(i);
                                mitem.setCheck(true);
                            }
                        }
                    } else {
                        for (int j = 0; j < mDesclist.size(); j++) {
                            if (strId.equals(mDesclist.get(j).getId())) {
                                if (this.loadItem == ENIGHT_LOADER) {
                                    mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                                    mitem.setUnitText("元");
                                }
                                mitem.setPosition(i);
                                mitem.setCheck(true);
                            }
                        }
                    }
                }
                mAllAdapter.notifyDataSetChanged();
                // The strip is made visible once an mDesclist is present, even when no loaded item
                // matched it.
                removeRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getSearchDataSuccess(List<AddClothingItem> model) {
        // Fewer than searchPageSize results means no further search page. For example, 40 results
        // out of 100 turns search load-more off until searchModeChanger(false) turns it back on.
        if (model == null || (mSearchAdapter != null && model.size() < searchPageSize)) {
            twinklingTwoLoadLayout.setEnableLoadmore(false);
        }
        // Page 1 of a search replaces the previous results and later pages append. This works only
        // because the counter is reset by each typed keypad key and in searchModeChanger(false).
        if (1 == searchPageNum && mSearchAdapter.getDatas() != null) {
            mSearchAdapter.getDatas().clear();
        }
        mSearchAdapter.addDatas(model);
        // Switches to the search grid and shows noData when the result is empty.
        searchModeChanger(true);
        noData.setVisibility(mSearchAdapter.getDatas().size() == 0 ? View.VISIBLE : View.GONE);
        // Results come back as new item objects, so checks are restored by matching ids against
        // the strip.
        if (mRemoveAdapter != null && mRemoveAdapter.getDatas() != null && mRemoveAdapter
                .getDatas().size() > 0) {//非第一次，保存状态
            for (int i = 0; i < mSearchAdapter.getDatas().size(); i++) {
                AddClothingItem mitem = mSearchAdapter.getDatas().get(i);
                String strId = mitem.getId();
                for (int j = 0; j < mRemoveAdapter.getDatas().size(); j++) {
                    if (strId.equals(mRemoveAdapter.getDatas().get(j).getId())) {
                        if (this.loadItem == ENIGHT_LOADER) {
                            mitem.setCount(CheckUtils.isEmptyNumber(mDesclist.get(j).getAmt()));
                            mitem.setUnitText("元");
                        }
                        mitem.setPosition(i);
                        mitem.setCheck(true);
                    }
                }
            }
        }
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String errorMsg) {
        // The error text is shown to the user as-is.
        com.zaldelor.cashregister.utils.T.show(errorMsg);
    }

    /**
     * Both spinners are stopped, because either layout could have started the load.
     */
    @Override
    public void finishLoadMore() {
        twinklingLayout.finishLoadmore();
        twinklingTwoLoadLayout.finishLoadmore();
    }

    /**
     * Taps in either search grid land here, since both use mSearchAdapter.
     */
    private OnItemClickListener mSearchItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object mObject, int position) {
            super.onItemClick(parent, view, mObject, position);
            if (!CheckUtils.isEmpty(mSearchAdapter.getDatas())) {
                AddClothingItem mAddClothingItem = (AddClothingItem) mSearchAdapter.getItem
                        (position);//这地方得到的位置不会随搜索列表位置而变动
                if (mAddClothingItem != null) {
                    // The item is looked up again in the search list and passed on from there.
                    int indexOf = mSearchAdapter.getDatas().indexOf(mAddClothingItem);
                    if (indexOf != -1)
                        clothingSelectEven(mSearchAdapter.getDatas().get(indexOf));//需转换一次才找到对应位
                }
            }
        }
    };

    /**
     * Taps on the full grid take the item at the adapter position and pass it on for selection.
     */
    private MyOnItemClickListener mOnAllItemListener = new MyOnItemClickListener() {

        @Override
        public void onItemClick(ViewGroup parent, View view, Object mObject, int position) {
            AddClothingItem mData = (AddClothingItem) mAllAdapter.getItem(position);
            clothingSelectEven(mData);
        }

    };

    /**
     * A tap on the strip removes that item and unchecks it in the full and search lists, matched
     * with contains and indexOf. It then rebuilds the same summary that sendData builds in multi
     * mode and posts it, so the receiver also learns that the item was removed.
     */
    private MyOnItemClickListener mRemoveflowItemListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            AddClothingItem mItem = mRemoveAdapter.getItem(position);
            if (mItem != null) {
                mRemoveAdapter.getDatas().remove(mItem);
                mRemoveAdapter.notifyDataSetChanged();
                if (mRemoveData.size() <= 0)
                    removeRecycler.setVisibility(View.GONE);
            } else {
                return;
            }
            List<AddClothingItem> mAllData = mAllAdapter.getDatas();
            if (mAllData.contains(mItem)) {
                int index = mAllData.indexOf(mItem);
                if (index != -1) {
                    mAllData.get(index).setCheck(false);
                }
                mAllAdapter.notifyDataSetChanged();
            }
            if (mSearchAdapter != null && mSearchAdapter.getDatas() != null) {
                List<AddClothingItem> mSearchData = mSearchAdapter.getDatas();
                if (mSearchData.contains(mItem)) {
                    int index = mSearchData.indexOf(mItem);
                    if (index != -1) {
                        mSearchData.get(index).setCheck(false);
                    }
                    if (mSearchAdapter != null)
                        mSearchAdapter.notifyDataSetChanged();
                }
            }
            String selectstr = "";
            JSONArray mJSONArray = new JSONArray();
            totalServiceDesc = "";
            for (AddClothingItem addClothingItem : mRemoveData) {
                if (ENIGHT_LOADER == loadItem) {
                    selectstr = selectstr + addClothingItem.getName() + addClothingItem
                            .getCount() + addClothingItem.getUnitText() + "\n";
                } else {
                    selectstr = selectstr + addClothingItem.getName() + "\n";
                }
                addDesc(mJSONArray, addClothingItem);
            }
            if (selectstr.endsWith("\n")) {
                selectstr = selectstr.substring(0, selectstr.length() - 1);
            }
            AddClothingItem moreitem = new AddClothingItem();
            moreitem.setTotalServiceDescMoney(totalServiceDesc);
            moreitem.setName(selectstr);
            moreitem.setSelectDesc(mJSONArray.length() == 0 ? "" : mJSONArray.toString());
            AppEvent.postHasData(AppEvent.Message.update, moreitem);
        }
    };

    /**
     * key_search_btn shows the keypad, and key_add_btn switches to the add field. Any listed
     * button without its own case counts as a keypad key: its text is appended, and the search
     * runs one second after the last key. For example, typing "1" then "2" within a second sends a
     * single page-1 request for "12".
     */
    @OnClick({2131755500, 2131755510, 2131755498, 2131755508, 2131755511, 2131755512, 2131755513,
            2131755514, 2131755515, 2131755516, 2131755517, 2131755518, 2131755519, 2131755520,
            2131755521, 2131755522, 2131755523, 2131755524, 2131755525, 2131755526, 2131755527,
            2131755528, 2131755529, 2131755530, 2131755531, 2131755532, 2131755533, 2131755534,
            2131755535, 2131755536, 2131755537})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.key_search_btn:
                setVisibilityState(View.VISIBLE, View.GONE);
                KeyBoardUtil.hideInputmethod(addEdit);
                break;
            case R.id.add_btn:
                String addtag = getText(addEdit);
                // An empty entry is ignored, so the add button does nothing until text is typed.
                if (!addtag.isEmpty()) {
                    hideSoftInput();
                    AddClothingItem mDataBean = new AddClothingItem();
                    mDataBean.setName(addtag);
                    mDataBean.setId("");
                    // A manual entry gets an empty id and is inserted at the top of the full list.
                    // It is then selected.
                    mAllAdapter.getDatas().add(0, mDataBean);
                    clothingSelectEven(mDataBean);
                }
                break;
            case R.id.key_add_btn:
                setVisibilityState(View.GONE, View.VISIBLE);
                KeyBoardUtil.showKeyboard(addEdit);
                break;
            // This button does nothing here; the keypad keys start the search themselves after the
            // delay.
            case R.id.search_btn:
                break;
            // This key clears the query. If text had been typed, the grid returns to browse mode,
            // checks are re-synced from the strip by id, and the search grid is refilled from
            // the full list.
            case R.id.Button27:
                if (mSearchBuffer.length() != 0) {
                    searchModeChanger(false);
                    // Re-syncing is skipped when the list has not loaded or the strip is empty. In
                    // that case the refill below copies the items with their current checks.
                    if (!mHasLoadedOnce || CheckUtils.isEmpty(mAllAdapter.getDatas()) ||
                            mRemoveAdapter == null || mRemoveAdapter.getDatas() == null ||
                            mRemoveAdapter.getDatas().size() <= 0) {
                    } else {
                        for (AddClothingItem allItem : mAllAdapter.getDatas()) {
                            allItem.setCheck(false);
                            for (AddClothingItem removeoitem : mRemoveAdapter.getDatas()) {
                                if (allItem.getId().equals(removeoitem.getId())) {
                                    allItem.setCheck(true);
                                }
                            }
                        }
                    }
                    mSearchAdapter.setDatas(new ArrayList<>(mAllAdapter.getDatas()));
                    mSearchAdapter.notifyDataSetChanged();
                }
                noData.setVisibility(View.GONE);
                mSearchBuffer.setLength(0);
                searchEdit.setText("");
                break;
            default:
                // Resetting the counter makes the next result page 1, which replaces the earlier
                // search results.
                searchPageNum = 0;
                Button mButton = (Button) view;
                String s = mButton.getText().toString().trim();
                mSearchBuffer.append(s);
                searchEdit.setText(mSearchBuffer.toString());
                // A newer key cancels the search queued by the previous key.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(() -> {
                    String searchContext = getText(searchEdit);
                    if (!searchContext.isEmpty()) {
                        try {
                            requestData(searchEdit.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
                break;
        }
    }

    /**
     * @param isSearchMode(true 搜索模式)
     */
    private void searchModeChanger(boolean isSearchMode) {
        if (isSearchMode) {
            twinklingLayout.setVisibility(View.GONE);
            twinklingTwoLoadLayout.setVisibility(View.VISIBLE);
        } else {
            twinklingLayout.setVisibility(View.VISIBLE);
            twinklingTwoLoadLayout.setVisibility(View.GONE);
            searchPageNum = 0;
            twinklingTwoLoadLayout.setEnableLoadmore(true);//允许加载更多
        }
    }

    /**
     * This handler is shared by the keypad delay and onDestroyView, and both clear it with
     * removeCallbacksAndMessages(null).
     */
    Handler mHandler = new Handler();

    /**
     * The full grid follows the add layout's visibility, so showing the keypad hides the full
     * list.
     */
    private void setVisibilityState(int keyboardState, int addBtnState) {
        keyboardLayout.setVisibility(keyboardState);
        addLayout.setVisibility(addBtnState);
        mAllRecycler.setVisibility(addBtnState);
        seachLayout.setVisibility(keyboardState);
    }

    /**
     * Collects both the argument values and the setter values, so that callers never have to call
     * the setters in the right order themselves. productId and orderId default to "", and
     * pricingMode stays null unless it is set.
     */
    public static final class Builder {
        private boolean isEnabledSearch;

        private String unitText = "";
        private int isCustomNum;

        private String selectid;
        private List<StringBean> mDesclist;
        private String productId = "";
        private boolean isEnabledAdd;
        private int enterPos;
        private boolean isSinge;
        private boolean isEnabledKeyboard;
        private String pricingMode;
        private String orderId = "";

        public Builder() {
        }

        public Builder isEnabledSearch(boolean val) {
            isEnabledSearch = val;
            return this;
        }

        public Builder unitText(String val) {
            unitText = val;
            return this;
        }

        public Builder isCustomNum(int val) {
            isCustomNum = val;
            return this;
        }

        public Builder setDefaultMatchCheck(String val) {
            selectid = val;
            return this;
        }

        public Builder setDefaultMoreMatchCheck(List<StringBean> val) {
            mDesclist = val;
            return this;
        }

        public Builder productId(String val) {
            productId = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder isEnabledAdd(boolean val) {
            isEnabledAdd = val;
            return this;
        }

        public Builder enterPos(int val) {
            enterPos = val;
            return this;
        }

        public Builder isSinge(boolean val) {
            isSinge = val;
            return this;
        }

        public Builder isEnabledKeyboard(boolean val) {
            isEnabledKeyboard = val;
            return this;
        }

        public Builder pricingMode(String val) {
            pricingMode = val;
            return this;
        }

        /**
         * getInstance stores the argument values, and then the setters pass the per-product values
         * with loadedOnce false. All of this happens before the fragment's view exists, so
         * initView can seed the strip from mDesclist.
         */
        public AddClothingProjectFragment build() {
            AddClothingProjectFragment fragment = AddClothingProjectFragment.getInstance(isEnabledSearch, isEnabledAdd,
                    isSinge, isEnabledKeyboard, enterPos, pricingMode, orderId);
            fragment.setProductIdUnit(productId, isCustomNum, unitText, false, selectid);
            fragment.setDefaultMoreMatchCheck(mDesclist);
            return fragment;
        }
    }
}
