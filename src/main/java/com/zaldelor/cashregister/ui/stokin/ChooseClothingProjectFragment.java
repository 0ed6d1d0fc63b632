/*
 * Shows one merchant business's product types as a row of radio buttons, each paired with a child
 * fragment that lists that type's items, and offers a keyword search over the list that the
 * visible child has loaded. On becoming visible after setProjectId or setDefaultMatchCheck, it
 * requests the types and builds one child per type. It then checks the button for proTypeId, or
 * the first button when proTypeId is empty. Checking a button, or an event bus message naming a
 * type id, shows the matching child and stores it in showCurrenFragment, which the search and its
 * result clicks act on. The clothingItems, fragments and ids collections share indexes.
 */
package com.zaldelor.cashregister.ui.stokin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zaldelor.cashregister.bean.ChooseClothingItem;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.ChildFragmentEvent;
import com.zaldelor.cashregister.eventbus.UpdateChildChoose;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.SearchStockinPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ChooseClothingProjectFragment extends BaseFragment {
    @BindView(R.id.fragment_choose_clothing_clothing_type_radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.fragment_choose_clothing_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.fragment_choose_clothing_search_btn)
    Button mSearchBtn;
    @BindView(R.id.clothing_clothing_type)
    FrameLayout clothingClothingType;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    Unbinder unbinder;
    /**
     * Types in server order; the entry at index i describes fragments[i] and the radio button
     * whose id is ids.get(i).
     */
    List<ChooseClothingItem> clothingItems =new ArrayList<>();
    private List<AddClothingItem> allData;
    /**
     * One child per type, recreated on every successful load.
     */
    private ChooseClothingProjectChildFragment[] fragments;
    /**
     * View ids generated for the radio buttons, in the same order as clothingItems.
     */
    private List<Integer> ids = new ArrayList<>();
    private boolean isPrepared;
    /**
     * Reset by both setters so the next onSupportVisible reloads; set to true only after a
     * response with httpCode 200.
     */
    private boolean mHasLoadedOnce;
    /**
     * Sent to the server as mercBusinessId when requesting the product types.
     */
    private String projectId = "";
    private String proTypeId;
    private String currentParentId;
    private String pricingMode;
    private String orderId;

    public ChooseClothingProjectFragment() {
    }
    /**
     * Stores the pricing mode and order id under param1 and param2 so onCreate can read them back;
     * both are later passed unchanged to every child fragment.
     */
    public static ChooseClothingProjectFragment getInstance(String pricingMode, String orderId) {
        ChooseClothingProjectFragment fragment = new ChooseClothingProjectFragment();
        Bundle args = new Bundle();
        args.putString("param1", pricingMode);
        args.putString("param2", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // pricingMode falls back to an empty string when absent, while orderId may stay null.
            pricingMode = getArguments().getString("param1", "");
            orderId = getArguments().getString("param2");
        }
    }

    /**
     * 查询关键字回车事件
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The search key only hides the keyboard; filtering runs when the search button is
            // pressed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                return true;
            }
            return false;
        }
    };

    private AddClothingAdapter mStockinAdapter;
    private ArrayList<AddClothingItem> mSearchlist;
    private SearchStockinPopWindow mSpinerPopWindow;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_addclothing_project, null);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSearchEdit.setOnEditorActionListener(mOnEditorActionListener);
    }

    /**
     * Preselects clothingTypeId on the next load and hands childId to that type's child only;
     * setProjectId does the same but passes an empty child id.
     */
    public void setDefaultMatchCheck(String projectId,String clothingTypeId,String childId) {
        this.projectId = projectId;
        proTypeId = clothingTypeId;
        currentParentId = childId;
        mHasLoadedOnce = false;
    }

    public void setProjectId(String projectId,String clothingTypeId) {
        this.projectId = projectId;
        proTypeId = clothingTypeId;
        currentParentId ="";
        mHasLoadedOnce = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads only when a setter cleared the flag or no load has succeeded yet, so returning to
        // this screen keeps the children already built.
        if (!mHasLoadedOnce)
            getclothingData();
    }

    private void getclothingData() {
        // Empties the lists and both containers first so a reload does not append buttons to the
        // previous set.
        clothingItems.clear();
        ids.clear();
        mRadiogroup.removeAllViews();
        clothingClothingType.removeAllViews();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("mercBusinessId",projectId);
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
        addSubscription(apiStores().productType(
                Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem model) {
                // Only code 200 fills the views; any other code shows the server message and
                // leaves mHasLoadedOnce false, so the next visibility tries again.
                if (model.getHttpCode()==200){
                    mHasLoadedOnce = true;
                    fillData(model.getData());

                }else{
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void fillData(List<AddClothingItem> data) {
        if (!CheckUtils.isEmpty(data)){
            // An empty or null list skips everything, leaving the cleared radio group and frame
            // empty.
            fragments =new ChooseClothingProjectChildFragment[data.size()];
            for (int i =0;i<data.size();i++){
                AddClothingItem item = data.get(i);
                clothingItems.add(new ChooseClothingItem(item.getName(),item.getId(),""));
                // Only the child whose type id equals proTypeId receives currentParentId; e.g.
                // with proTypeId "7" and types "3", "7", "9", the second child gets the child id
                // and the other two get an empty string.
                if (CheckUtils.isEmpty(proTypeId)) {
                    fragments[i] = ChooseClothingProjectChildFragment.getInstance(item.getId(), projectId, "",pricingMode,orderId);
                }else {
                    if (proTypeId.equals(item.getId())) {
                        fragments[i] = ChooseClothingProjectChildFragment.getInstance(item.getId(), projectId, currentParentId,pricingMode,orderId);
                    } else {
                        fragments[i] = ChooseClothingProjectChildFragment.getInstance(item.getId(), projectId, "",pricingMode,orderId);
                    }
                }
            }
            // Adds every child to the frame and shows the one at index 0 first.
            loadMultipleRootFragment(R.id.clothing_clothing_type, 0,fragments);
            // Built after the fragments array is filled because the check listener indexes into
            // it.
            initRaidoGroup();
        }
    }

    private void initRaidoGroup() {
        // Installed before the buttons are added so the setChecked calls below fire it and show
        // the preselected child.
        mRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Acts only when checkedId is the group's current selection; its position in ids gives
            // the child at the same index.
            if (group.getCheckedRadioButtonId() == checkedId) {
                for (int i=0;i<ids.size();i++) {
                    if (checkedId == ids.get(i)) {
                        showCurrenFragment = fragments[i];
                        showHideFragment(showCurrenFragment);
                    }
                }
            }
        });
        for (int i = 0; i < clothingItems.size(); i++) {
            // Inflated with no parent; addView below supplies the layout params, -2 being
            // WRAP_CONTENT width and -1 MATCH_PARENT height.
            RadioButton rb = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.radiogroup_item, null);
            rb.setText(clothingItems.get(i).getName());
            // Ids are generated and recorded only on API 17 and above, where View.generateViewId
            // exists.
            if (Build.VERSION.SDK_INT >= 17) {
                int id = View.generateViewId();
                rb.setId(id);
                ids.add(id);
            }
            mRadiogroup.addView(rb, -2, -1);
            if (!CheckUtils.isEmpty(proTypeId)) {
                if (proTypeId.equals(clothingItems.get(i).getId())){
                    ((RadioButton) mRadiogroup.findViewById(ids.get(i))).setChecked(true);
                }
            }
        }
        // With no preselected type, the first button is checked, which shows the first child
        // through the listener.
        if (CheckUtils.isEmpty(proTypeId)){
            if (!CheckUtils.isEmpty(ids)){
                ((RadioButton) mRadiogroup.findViewById(ids.get(0))).setChecked(true);
            }
        }
    }

    @Override
    protected void initView() {
        // The adapter holds mSearchlist itself, so each search refills this same list before
        // handing it to the popup.
        mSearchlist = new ArrayList<>();
        mSpinerPopWindow = new SearchStockinPopWindow(activity);
        mStockinAdapter = new AddClothingAdapter(_mActivity,mSearchlist,R.layout.activity_addclothing_search_list_item);
        mStockinAdapter.setOnItemClickListener(mSearchItemClickListener);
        mStockinAdapter.setIsSearchEnter(true);
        mSpinerPopWindow.setAdatper(mStockinAdapter);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread; shows the child for the event's parent id, checks its button
     * and asks that child to scroll to the event's position, stopping at the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateChildChoose event){
        String parentId = event.getPrentId();
        if(!CheckUtils.isEmpty(clothingItems)) {
            for (int i = 0; i < clothingItems.size(); i++) {
                if (clothingItems.get(i).getId().equals(parentId)){
                    showCurrenFragment = fragments[i];
                    showHideFragment(showCurrenFragment);
                    mRadiogroup.check(ids.get(i));
                    fragments[i].setSeektoPosition(event.getPosition());
                    return;
                }
            }
        }
    }

    /**
     * 切换到被选中项所属的分类
     */
    @Subscribe
    public void onEvent(ChildFragmentEvent event) {
        // Only checked messages switch tabs; their data is an AddClothingItem whose id is compared
        // with the type ids.
        if (event.getMessage().equals(ChildFragmentEvent.Message.checked)) {
            String parentId = ((AddClothingItem)event.getData()).getId();
            if(!CheckUtils.isEmpty(clothingItems)) {
                for (int i = 0; i < clothingItems.size(); i++) {
                    if (clothingItems.get(i).getId().equals(parentId)){
                        showCurrenFragment = fragments[i];
                        showHideFragment(showCurrenFragment);
                        mRadiogroup.check(ids.get(i));
                        return;
                    }
                }
            }
        }
    }

    /**
     * The child last shown; stays null until a button is checked or an event selects a type.
     */
    public ChooseClothingProjectChildFragment showCurrenFragment;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.fragment_choose_clothing_search_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_choose_clothing_search_btn:
                // With no child shown, allData keeps whatever the previous search read.
                if (showCurrenFragment!=null) {
                    allData = showCurrenFragment.getLoadData();
                }
                // 搜索
                String searchContext = this.getText(mSearchEdit);
                mSearchlist.clear();
                // An empty query clears the results without showing the popup.
                if (!searchContext.isEmpty()) {
                    try {
                        for (AddClothingItem mitem : allData) {
                            // The name match is case-sensitive, while getFirstWord is compared
                            // ignoring case; e.g. query "ab" matches an item whose getFirstWord is
                            // "ABC".
                            if (mitem.getName().contains(searchContext)) {
                                mSearchlist.add(mitem);
                            }else if (mitem.getFirstWord().toLowerCase().contains(searchContext.toLowerCase())){
                                mSearchlist.add(mitem);
                            } }
                    }catch (Exception e){}
                    mSpinerPopWindow.setData(mSearchlist);
                    // The popup is sized to the search bar's width and opens just below it.
                    mSpinerPopWindow.setWidth(searchLayout.getWidth());
                    mSpinerPopWindow.showAsDropDown(searchLayout);
                }
                break;
        }
    }

    private OnItemClickListener mSearchItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            // Matching is by name, so every loaded item with that name is passed to updateItem
            // along with its index in allData.
            AddClothingItem mAddClothingItem=(AddClothingItem) o;
            String searchId =mAddClothingItem.getName();
            for (int j =0;j<allData.size();j++){//遍历
                AddClothingItem itemlist =allData.get(j);
                if (searchId.equals(itemlist.getName())){
                    showCurrenFragment.updateItem(itemlist,j);
                }
            }
            mSpinerPopWindow.dismiss();
        }
    };
}
