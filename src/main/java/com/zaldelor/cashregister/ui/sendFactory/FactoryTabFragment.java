/*
 * Hosts the send-to-factory screen: a bag-number search box, a button that creates a new batch,
 * and a four-segment control. The control switches between four FactoryBatchFragment children, one
 * per status filter. initView creates or restores the children, and onCheckedChanged shows the one
 * matching the checked segment. A search from the button or the keyboard is passed to whichever
 * child is visible. Creating a batch posts to the API and, on success, opens BatchDetailsFragment
 * on this fragment's stack.
 */
package com.zaldelor.cashregister.ui.sendFactory;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseFragment;
import com.zaldelor.cashregister.bean.FactoryBatchBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.StackManager;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.widget.ClearEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;
import java.util.List;

/**
 * 送厂 Tab_fragment
 */
public class FactoryTabFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.franment_layout)
    FrameLayout franmentLayout;
    @BindView(R.id.fragment_factory_search1_edit)
    ClearEditText mTextInput;
    @BindView(R.id.data_search_btn)
    Button searchBtn;
    @BindView(R.id.batch_entry_btn)
    Button batchEntryBtn;
    /*
     * 标题栏 标示
     * */
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.all_batch)
    RadioButton allBatch;
    @BindView(R.id.receive_batch) //已接收货号
            RadioButton receiveBatch;
    @BindView(R.id.midway_batch)  //送厂途中
            RadioButton midwayBatch;
    @BindView(R.id.work_factory)  //送厂完成
            RadioButton workFactory;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;
    /**
     * Clears the box first, which loses nothing because the caller has already read the code. The
     * code then goes to the first visible child, checked in segment order; if no child is visible
     * it is dropped.
     */
    public void searchBagNumber(String BagCode) {
        //搜索数据时要将搜索框的数据释放
        mTextInput.getText().clear();
        if (mFragment1.isSupportVisible()) {
            mFragment1.requestSearchBagNumber(BagCode);
        } else if (mFragment2.isSupportVisible()) {
            mFragment2.requestSearchBagNumber(BagCode);
        } else if (mFragment3.isSupportVisible()) {
            mFragment3.requestSearchBagNumber(BagCode);
        } else if (mFragment4.isSupportVisible()) {
            mFragment4.requestSearchBagNumber(BagCode);
        }
    }
    public static FactoryTabFragment newInstance(String param1, String param2) {
        FactoryTabFragment fragment = new FactoryTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_factory_batch, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        segmentedGroup.setOnCheckedChangeListener(this);
        mTextInput.setOnEditorActionListener(mOnEditorAction);
        // Focuses the search box when the screen starts so typing lands in it straight away.
        mTextInput.requestFocus();
    }

    @Override
    protected void initView() {
        // A child FactoryBatchFragment already present means the children were restored with this
        // fragment, so adding new ones would duplicate them.
        FactoryBatchFragment firstFragment = findChildFragment(FactoryBatchFragment.class);
        if (firstFragment == null) {
            // The filters "", "1", "2" and "3" pair with the all_batch, receive_batch,
            // midway_batch and work_factory segments in onCheckedChanged.
            mFragment1 = FactoryBatchFragment.newInstance("", "");
            mFragment2 = FactoryBatchFragment.newInstance("1", "");
            mFragment3 = FactoryBatchFragment.newInstance("2", "");
            mFragment4 = FactoryBatchFragment.newInstance("3", "");
            // The listener is not registered yet because initListener runs after initView, so this
            // check only syncs the control with child index 0 and triggers no switch.
            allBatch.setChecked(true);
            loadMultipleRootFragment(R.id.franment_layout, 0, mFragment1, mFragment2, mFragment3, mFragment4);
        } else {
            // Assumes the restored list holds all four children in creation order; with fewer than
            // four, get throws IndexOutOfBoundsException.
            List<FactoryBatchFragment> tabs = StackManager.getInstance().getFragments(getChildFragmentManager(), FactoryBatchFragment.class);
            mFragment1 = tabs.get(0);
            mFragment2 = tabs.get(1);
            mFragment3 = tabs.get(2);
            mFragment4 = tabs.get(3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.batch_entry_btn, R.id.data_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //进入批量货号详情
            case R.id.batch_entry_btn:
                // An empty product-id string creates a batch with no products and opens its
                // details.
                batchInadd("");
                break;
            case R.id.data_search_btn:
                String BagCode = getText(mTextInput);
                if (!TextUtils.isEmpty(BagCode)) {
                    searchBagNumber(BagCode);
                } else {
                    T.show("请输入正确的袋号");
                }
                // Hides the keyboard whether or not the search ran.
                hideSoftInput();
                break;
        }
    }

    /*创建批次并进入详情
    * */
    public void batchInadd(String productIds) {
        // onFinish dismisses the dialog again after either outcome.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProIds", productIds);
        mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
        addSubscription(apiStores().batchInadd(Constant.createParameter(mHashMap)), new ApiCallback<FactoryBatchBean>() {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                // Only httpCode 200 opens the details; any other code shows the server's message.
                if (model.getHttpCode() == 200) {
                    FactoryBatchBean mDataBean = model.getData();
                    start(BatchDetailsFragment.newInstance(mDataBean.getId(),
                            mDataBean.getIsFinish(), mDataBean.getProductCnt()));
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

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each segment id shows exactly one of the four children.
        switch (checkedId) {
            case R.id.all_batch:
                showHideFragment(mFragment1);
                break;
            case R.id.receive_batch:
                showHideFragment(mFragment2);
                break;
            case R.id.midway_batch:
                showHideFragment(mFragment3);
                break;
            case R.id.work_factory:
                showHideFragment(mFragment4);
                Log.d("触发了", "onCheckedChanged: ");
                break;
        }
    }

    //    注册软键盘搜索事件监听
    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on a hardware Enter key event, when the event is non-null, or on the
            // keyboard's Done action. Unlike the button path, this path leaves the keyboard up.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                String BagCode = getText(mTextInput);
                if (!TextUtils.isEmpty(BagCode)) {
                    searchBagNumber(BagCode);
                } else {
                    T.show("请输入正确的袋号");
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    };
    /**
     * Children for the four segments, set in initView and used by searchBagNumber and
     * onCheckedChanged.
     */
    private FactoryBatchFragment mFragment1;
    private FactoryBatchFragment mFragment2;
    private FactoryBatchFragment mFragment3;
    private FactoryBatchFragment mFragment4;
}
