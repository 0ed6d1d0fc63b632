/*
 * Shows the clothing items of one product type in a two-column grid and lets the user pick one,
 * either by tapping it or by narrowing the grid with an on-screen letter keyboard. The item list
 * loads from the server the first time the fragment becomes visible. Keyboard taps build a search
 * string that is applied one second after the last tap, matching item names or first words.
 * Picking an item checks it and unchecks the rest, then posts events carrying its details and a
 * request for the next page, and empties the grid. A ChildFragmentEvent from a sibling fragment
 * clears this fragment's checks, so only one selection stays marked.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.AddClothingAdapter;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.AddClothingItem;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.AppEvent;
import com.zaldelor.cashregister.eventbus.ChildFragmentEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.L;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 洗衣二级标题区域
 */
@SuppressLint("ValidFragment")
public class ChooseClothingProjectChildFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.all_recycler)
    RecyclerView allRecycler;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.remove_recycler)
    RecyclerView removeRecycler;
    @BindView(R.id.seach_recycler)
    RecyclerView seachRecycler;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.add_edit)
    ClearEditText addEdit;
    @BindView(R.id.seach_layout)
    FrameLayout seachLayout;
    @BindView(R.id.key_search_btn)
    Button keySearchBtn;
    @BindView(R.id.key_add_btn)
    Button keyAddBtn;
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboardLayout;
    @BindView(R.id.add_layout)
    RelativeLayout addLayout;

    /**
     * The adapter's list changes with each action: the full list, the search results, or an empty
     * list after a pick.
     */
    private AddClothingAdapter mAdapter;
    /**
     * Full item list from the last successful load. Searches read from it, and actions that
     * restore the grid copy it back.
     */
    private List<AddClothingItem> mAddClothingItem;
    /**
     * Becomes true only after a 200 response. It gates loading in onSupportVisible and key
     * handling in onButtonClick.
     */
    private boolean mHasLoadedOnce;
    private boolean isSingle;
    private String id = "";
    private String mercBusinessId = "";
    /**
     * Letters typed on the in-fragment keyboard so far, mirrored into searchEdit.
     */
    private StringBuffer mSearchBuffer;
    /**
     * Reused result list, cleared at the start of every search run.
     */
    private ArrayList<AddClothingItem> mSearchlist;

    /**
     * The item most recently checked, either by a tap or by matching currentParentId.
     */
    private AddClothingItem data;
    /**
     * Id of an item to preselect once the list loads.
     */
    private String currentParentId;
    private String pricingMode;
    private String orderId;

    public ChooseClothingProjectChildFragment() {
    }

    /**
     * 获取一个实例
     *
     * @param id
     * @param mercBusinessId
     * @return
     */
    public static ChooseClothingProjectChildFragment getInstance(String id, String mercBusinessId, String currentParentId, String pricingMode, String orderId) {
        ChooseClothingProjectChildFragment sf = new ChooseClothingProjectChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", id);
        bundle.putString("param2", mercBusinessId);
        bundle.putString("param3", currentParentId);
        bundle.putString("param4", pricingMode);
        bundle.putString("param5", orderId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param1 is the product type id, sent as typeId and later as proTypeId in update
            // events.
            id = getArguments().getString("param1");
            mercBusinessId = getArguments().getString("param2");
            currentParentId = getArguments().getString("param3");
            pricingMode = getArguments().getString("param4");
            orderId = getArguments().getString("param5");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addclothing_project, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void getclothingData() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        L.i("pricingMode=" + pricingMode);
        // The server selects items by product type, pricing mode and business, within the given
        // order.
        mHashMap.put("orderId", orderId);
        mHashMap.put("typeId", id);
        mHashMap.put("pricingMode", pricingMode);
        mHashMap.put("mercBusinessId", mercBusinessId);
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
        addSubscription(apiStores().productInfo(Constant.createParameter(mHashMap)),
                new ApiCallback<AddClothingItem>() {
                    @Override
                    public void onSuccess(AddClothingItem model) {
                        // The dialog is dismissed here and again in onFinish. On a non-200 code
                        // mHasLoadedOnce stays false, so the next onSupportVisible retries.
                        dismissProgressDialog();
                        if (model.getHttpCode() == 200) {
                            mHasLoadedOnce = true;
                            mAddClothingItem = model.getData();
                            mAdapter.setDatas(model.getData());
                            fillData();
                        } else {
                            T.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    private void fillData() {
        if (!CheckUtils.isEmpty(currentParentId)) {
            // Checks every item whose id equals currentParentId. If several match, the last one
            // becomes data.
            for (int i = 0; i < mAddClothingItem.size(); i++) {
                if (mAddClothingItem.get(i).getId().equals(currentParentId)) {
                    data = mAddClothingItem.get(i);
                    mAddClothingItem.get(i).setCheck(true);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        // Only the search grid is used; the all-items grid and the add key stay hidden, and the
        // adapter starts empty until the load fills it.
        seachLayout.setVisibility(View.VISIBLE);
        allRecycler.setVisibility(View.GONE);
        mSearchlist = new ArrayList<>();
        keyAddBtn.setVisibility(View.GONE);
        mSearchBuffer = new StringBuffer();
        List<AddClothingItem> mAllData = new ArrayList<>();
        mAdapter = new AddClothingAdapter(activity, mAllData, R.layout.activity_addclothing_list_item);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        initGridRecyclerView(seachRecycler, 2);
        seachRecycler.setAdapter(mAdapter);
    }

    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        /**
         * 点击事件处理
         *
         * @param parent   Adapter
         * @param view     ViewHolder 的view,包含子View
         * @param itemData Adapter 的 getItem(position)返回的Data
         * @param pos
         */
        @Override
        public void onItemClick(ViewGroup parent, View view, Object itemData, int pos) {
            super.onItemClick(parent, view, itemData, pos);
            // Resolves the item through the adapter, not the full list, because pos refers to
            // whatever the grid currently shows.
            if (!CheckUtils.isEmpty(mAdapter.getDatas())) {
                if (mAdapter.getItem(pos) != null) {
                    AddClothingItem data = (AddClothingItem) mAdapter.getItem(pos);
                    updateItem(data, pos);
                }
            }
        }
    };
    Handler mHandler = new Handler();

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads only until one load succeeds, so coming back to the fragment does not refetch.
        if (!mHasLoadedOnce) {
            getclothingData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mHasLoadedOnce && mAddClothingItem != null && mAddClothingItem.size() != 0) {
            // Compares sizes only. A grid holding search results or the empty post-pick list
            // usually differs in size from the full list and is restored.
            if (mAddClothingItem.size() != mAdapter.getDatas().size()) {
                mAdapter.setDatas(mAddClothingItem);
                mAdapter.notifyDataSetChanged();
            }
        }
        searchEdit.setText("");
        noData.setVisibility(View.GONE);
        // Clearing the buffer matters because the next key tap appends to it.
        if (mSearchBuffer != null) {
            mSearchBuffer.setLength(0);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.add_back_btn, R.id.search_btn, R.id.back_last_btn, R.id.back_next_btn, R.id.Button01,
            R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05, R.id.Button06, R.id.Button07, R.id.Button08,
            R.id.Button09, R.id.Button10, R.id.Button11, R.id.Button12, R.id.Button13, R.id.Button14, R.id.Button15,
            R.id.Button16, R.id.Button17, R.id.Button18, R.id.Button19, R.id.Button20, R.id.Button21, R.id.Button22,
            R.id.Button23, R.id.Button24, R.id.Button25, R.id.Button26, R.id.Button27})
    public void onViewClicked(View view) {
        // These four ids are bound here but ignored; only the lettered keyboard buttons reach
        // onButtonClick.
        if (view.getId() == R.id.add_back_btn || view.getId() == R.id.search_btn
                || view.getId() == R.id.back_last_btn || view.getId() == R.id.back_next_btn) {
            return;
        }
        onButtonClick(view);
    }

    public void onButtonClick(View v) {
        // Button27 is the clear key. It is handled before the load check, so it works even when
        // nothing has loaded.
        if (v.getId() == R.id.Button27) {
            //删除
            if (!CheckUtils.isEmpty(mAddClothingItem)) {
                mAdapter.setDatas(mAddClothingItem);
                mAdapter.notifyDataSetChanged();
                noData.setVisibility(View.GONE);
            }

            mSearchBuffer.setLength(0);
            searchEdit.setText("");
            return;
        }
        if (!mHasLoadedOnce) {
            T.show(getString(R.string.no_data_was_obtained));
            return;
        }
        if (CheckUtils.isEmpty(mAddClothingItem)) {
            T.show(getString(R.string.current_list_numerous));
            return;
        }
        Button mButton = (Button) v;
        // The button's label is the letter to add: typing "C" then "H" makes the buffer and the
        // search field read "CH".
        mSearchBuffer.append(mButton.getText().toString().trim());
        searchEdit.setText(mSearchBuffer.toString());
        // Cancels any search still pending, so taps less than 1000 ms apart trigger only one
        // search, for the final text.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            String searchContext = getText(searchEdit);
            if (!searchContext.isEmpty()) {
                try {
                    mSearchlist.clear();
                    for (int i = 0; i < mAddClothingItem.size(); i++) {
                        AddClothingItem mitem = mAddClothingItem.get(i);
                        // Name matching is case-sensitive; the first-word fallback lowercases both
                        // sides, so "ch" and "CH" match alike.
                        if (mitem.getName().contains(searchContext)) {
                            mSearchlist.add(mitem);
                        } else if (mitem.getFirstWord().toLowerCase().contains(searchContext.toLowerCase())) {
                            mSearchlist.add(mitem);
                        }
                    }
                    noData.setVisibility(mSearchlist.size() == 0 ? View.VISIBLE : View.GONE);
                    mAdapter.setDatas(mSearchlist);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception ex) {

                }
            }
        }, 1000);
    }

    public void updateItem(AddClothingItem o, int pos) {
        data = (AddClothingItem) o;
        // Tapping an item that is already checked does nothing, so no duplicate events are posted.
        if (!data.isCheck()) {
            data.setCheck(true);
        } else {
            return;
        }
        for (int i = 0; i < mAddClothingItem.size(); i++) {
            // Compares by reference, so only the picked instance stays checked.
            if (mAddClothingItem.get(i) != data) {
                mAddClothingItem.get(i).setCheck(false);//其余不选中
            }
        }
        // Sibling fragments clear their own checks on this event; this instance keeps its check
        // because data has the same id.
        ChildFragmentEvent.postHasData(ChildFragmentEvent.Message.checked, data);
        Map map = new HashMap<>();
        // The update map carries the grid position, the item's id as parentId, its display and
        // pricing fields, and this fragment's type id.
        map.put("position", pos);
        map.put("parentId", data.getId());
        map.put("name", data.getName());
        map.put("unitText", data.getUnitText());
        map.put("isCustomNum", data.getIsCustomNum());
        map.put("proTypeId", id);
        map.put("saleType", data.getSaleType());
        map.put("discount", data.getDiscount());
        AppEvent.postHasData(AppEvent.Message.update, map);
        // The update event must come before next, so listeners record the choice before the next
        // page loads.
        AppEvent.postNoData(AppEvent.Message.next);//自动加载下一页

        mAdapter.notifyDataSetChanged();
        searchEdit.setText("");

        //添加完成清除数据
        map.clear();
        // After a pick, the adapter is given an empty list, leaving the grid blank.
        mAdapter.setDatas(new ArrayList<>());
        mAdapter.notifyDataSetChanged();
    }

    public void setSeektoPosition(int position) {

    }

    public List<AddClothingItem> getLoadData() {
        // Returns what the grid currently shows: the full list, the search results, or an empty
        // list after a pick.
        return mAdapter.getDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending delayed search, so it cannot run against unbound views.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(ChildFragmentEvent event) {
        if (event.getMessage().equals(ChildFragmentEvent.Message.checked)) {
            String parentId = ((AddClothingItem) event.getData()).getId();
            if (data != null && mAddClothingItem != null) {
                // Acts only when the posted item differs from this fragment's own choice; it then
                // unchecks the whole list so the sibling's pick is the only one marked.
                if (!data.getId().equals(parentId)) {
                    for (int i = 0; i < mAddClothingItem.size(); i++) {
                        mAddClothingItem.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
