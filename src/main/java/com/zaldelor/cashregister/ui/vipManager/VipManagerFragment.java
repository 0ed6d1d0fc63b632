/*
 * Lists VIP groups on the left and shows one member-table child fragment per selected group,
 * switching between them with hide and show so each group's table is built once. On view creation
 * the presenter is called three times in a chain: all groups, then group data, then VIP levels,
 * and each success callback starts the next request. Only after levels arrive is the first group
 * checked and its table shown, because each table is created with the level list. The search box,
 * the new-member and new-group buttons, and the result from the create-member screen all act on
 * the group check flags and the child fragments.
 */
package com.zaldelor.cashregister.ui.vipManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.VipGroupListAdapter;
import com.zaldelor.cashregister.base.MvpFragment;
import com.zaldelor.cashregister.bean.VipGroupBean;
import com.zaldelor.cashregister.bean.VipLeverBean;
import com.zaldelor.cashregister.dialog.BuildGroupDialogFragment;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.pesenter.VipManagerPesenter;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.view.VipManagerView;
import com.zaldelor.cashregister.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class VipManagerFragment extends MvpFragment<VipManagerPesenter> implements VipManagerView {

    @BindView(R.id.group_recycler_view)
    RecyclerView groupRecyclerView;
    @BindView(R.id.build_grouping)
    Button buildGrouping;
    @BindView(R.id.build_vip)
    Button buildVip;
    @BindView(R.id.search_button)
    Button searchButton;
    @BindView(R.id.fragment_arrive_shop_search1_edit)
    EditText fragmentArriveShopSearch1Edit;
    /**
     * Used as the request code for the create-member screen and matched in onFragmentResult; its
     * value is the build_vip view id.
     */
    private static final int ADD_VIP = R.id.build_vip;//创建会员界面返回时标记值
    private VipGroupListAdapter mVipGroupListAdapter;
    private ArrayList<VipLeverBean.ListBean> mvipleverBean;//会员等级集合
    private ArrayList<VipGroupBean> mvipGroupBean;
    Unbinder unbinder;
    /**
     * Set from the check flags on each new-member click, then used by onFragmentResult to re-check
     * the same group when that screen returns.
     */
    private int VipGroupPos; //点击创建会员时选中分组的位置

    /**
     * Stays null until the first controlShowFragment call, and searchVipUse does nothing while it
     * is null.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index of the group whose table is showing; it starts at 0, which is the table
     * loadvipLeverSucceed shows first.
     */
    private int mCurrentPosition;

    /**
     * 输入框点击监听
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on the keyboard search action, or on the key-down of a hardware Enter;
            // returning false leaves the editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchVipUse();
            }
            return false;
        }
    };
    private VipGroupBean mvipGroupBeans;

    /**
     * 输入框文本变换监听
     */
    TextWatcher mTextWatcher = new MyTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            // mFragment is only assigned in searchVipUse, so before a search has run the new text
            // is not passed on; it is stored on the table without refreshing it, and a failed cast
            // is swallowed.
            try {
                if (!CheckUtils.isNull(mFragment)) {
                    VipTableFragment currentFragment = (VipTableFragment) mFragment;
                    currentFragment.setnullSearchValue(s.toString());
                }
            } catch (Exception e) {
            }
        }
    };
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            //选择该分组
            VipGroupBean item = (VipGroupBean) o;
            // The item is the group bean the adapter holds at position i.
            showSelectGroup(i, item);
        }
    };
    /**
     * The group-0 table found by the last search, read by the text watcher.
     */
    private Fragment mFragment;//当前fragment

    public static VipManagerFragment newInstance() {
        VipManagerFragment fragment = new VipManagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected VipManagerPesenter createPresenter() {
        return new VipManagerPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vip_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Starts the request chain that ends in loadvipLeverSucceed.
        super.onViewCreated(view, savedInstanceState);
        //请求所以会员组
        mvpPresenter.allSserGroup(_mActivity);
    }

    @Override
    protected void initView() {
        fragmentArriveShopSearch1Edit.setText("");
        mvipleverBean = new ArrayList<>();
        mvipGroupBean = new ArrayList<>();
        if (!CheckUtils.isNull(fragmentArriveShopSearch1Edit)) {
            fragmentArriveShopSearch1Edit.setText("");
        }
        //分组控件
        initLinearRecyclerView(groupRecyclerView);
        // The adapter starts over the still-empty group list, which the success callbacks fill
        // later.
        mVipGroupListAdapter = new VipGroupListAdapter(activity, mvipGroupBean, true);
        groupRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1));
        groupRecyclerView.setAdapter(mVipGroupListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Runs after initView because it needs the adapter built there.
        mVipGroupListAdapter.setOnItemClickListener(mOnItemClickListener);
        fragmentArriveShopSearch1Edit.addTextChangedListener(mTextWatcher);
        //设置监听软件盘上的回车按钮
        fragmentArriveShopSearch1Edit.setOnEditorActionListener(mOnEditorActionListener);
    }

    /**
     * 选择一个分组
     *
     * @param i
     * @param item
     */
    private void showSelectGroup(int i, VipGroupBean item) {
        // Clicking the group that is already checked does nothing, so its table is not reloaded or
        // rebuilt.
        if (!item.isCheck()) {
            //显示子fragment
            controlShowFragment(i);
            item.setCheck(!item.isCheck());
            List<VipGroupBean> mData = mVipGroupListAdapter.getDatas();
            // Keeps one group checked: with groups A (checked) and B, clicking B at position 1
            // sets B and clears A.
            for (int j = 0; j < mData.size(); j++) {
                if (i != j) {
                    mData.get(j).setCheck(false);
                }
            }
            mVipGroupListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * hide和show的方式切换fragment
     *
     * @param position
     */
    private void controlShowFragment(int position) {
        //Fragment管理
        fragmentManager = getChildFragmentManager();
        //开启事务
        fragmentTransaction = fragmentManager.beginTransaction();


        //当前已经显示的fragment

        Fragment oldFragment = fragmentManager.findFragmentByTag(makeTag(mCurrentPosition));
        // On the first call mCurrentPosition is 0 and no tag exists yet, so nothing is hidden.
        if (oldFragment != null) {
            //隐藏fragment
            fragmentTransaction.hide(oldFragment);
        }

        //要切换的目标fragment
        mCurrentPosition = position;
        // A table made earlier is shown again rather than rebuilt; only a group not yet opened
        // gets a new fragment.
        Fragment currentFragment = fragmentManager.findFragmentByTag(makeTag(position));
        if (currentFragment != null) {
            //展示fragment
            fragmentTransaction.show(currentFragment);
        } else {
            // addFragment writes into the transaction opened above, so it must run before the
            // commit below.
            addFragment(position);
        }
        //提交事务
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The tag is a fixed prefix followed by the position, so group 3 gives the prefix with "3"
     * appended, one tag per group.
     */
    private String makeTag(int position) {
        return "2131755816" + position;
    }

    /**
     * Builds the table from the group's id at that position and the level list, so the levels must
     * already be loaded.
     */
    private void addFragment(int position) {
        List<VipGroupBean> mDatas = mVipGroupListAdapter.getDatas();
        fragmentTransaction.add(R.id.frament_layout,
                VipTableFragment
                        .newInstance(mDatas.get(position).getId(), mvipleverBean)
                , makeTag(position));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.search_button, R.id.build_vip, R.id.build_grouping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                searchVipUse();
                break;
            case R.id.build_vip:
                ArrayList<VipGroupBean> mVipGroupData = (ArrayList<VipGroupBean>) mVipGroupListAdapter.getDatas();
                // Nothing happens when there are no groups.
                if (!CheckUtils.isEmpty(mVipGroupData) && !CheckUtils.isEmpty(mVipGroupListAdapter.getDatas())) {
                    List<VipGroupBean> datas = mVipGroupListAdapter.getDatas();
                    VipGroupPos = 0;
                    // The loop does not stop at the first match, so the last checked group wins,
                    // and 0 is kept if none is checked.
                    for (int i = 0; i < datas.size(); i++) {
                        VipGroupBean vipGroupBean = datas.get(i);
                        if (vipGroupBean.isCheck()) {
                            VipGroupPos = i;
                            mvipGroupBeans = vipGroupBean;
                        }
                    }

                    // Passes the whole group list and the levels; the result returns to
                    // onFragmentResult with this id as request code.
                    startForResult(CreateVipFragment.newInstance(mVipGroupData,
                            mvipleverBean), R.id.build_vip);
                }
                break;
            case R.id.build_grouping:
                // The dialog's confirm sends the group name to mBuildgroupingListener.
                BuildGroupDialogFragment mBuildGroup = new BuildGroupDialogFragment();
                Bundle bundle = new Bundle();
                mBuildGroup.setArguments(bundle);
                mBuildGroup.setOnSureClickListener(mBuildgroupingListener);
                mBuildGroup.show(getChildFragmentManager(), "buildgrouping");
                break;
            default:
                break;
        }
    }

    private void searchVipUse() {
        // Always works on group 0: it finds that table, hands it the search text, which refreshes
        // it, and then selects group 0.
        if (!CheckUtils.isNull(fragmentManager)) {
            mFragment = fragmentManager.findFragmentByTag(makeTag(0));
            if (!CheckUtils.isNull(mFragment)) {
                VipTableFragment currentFragment = (VipTableFragment) mFragment;
                String strname = getText(fragmentArriveShopSearch1Edit);
                currentFragment.setSearchValue(strname);
                showSelectGroup(0, mVipGroupListAdapter.getItem(0));
            }
        }
    }

    /**
     * 构建分组（弹框方式）
     */
    private OnDialogSureClickListener mBuildgroupingListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The dialog delivers the typed name as a String, which goes to the presenter; the new
            // group arrives in buildGroupingSucceed.
            String str = (String) message;
            mvpPresenter.buildGrouping(_mActivity, str);
        }
    };

    @Override
    protected boolean useEventBus() {
        return super.useEventBus();
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Any other result code leaves the selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_VIP://创建会员回到界面
                    // Restores the group that was checked when the create screen opened and clears
                    // the others, so the list shows that group again.
                    mvipGroupBean.get(VipGroupPos).setCheck(true);
                    for (int i = 0; i < mvipGroupBean.size(); i++) {
                        VipGroupBean item = mvipGroupBean.get(i);
                        if (VipGroupPos != i) {
                            item.setCheck(false);
                        }
                    }
                    mVipGroupListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void loadvipGroupSucceed(List<VipGroupBean> mvipGroupBeans) {
        // An empty or null reply adds nothing, but the level request still goes out so the chain
        // finishes.
        if (!CheckUtils.isEmpty(mvipGroupBeans)) {
            mvipGroupBean.addAll(mvipGroupBeans);
        }
        //请求会员等级
        mvpPresenter.vipUserLever(_mActivity);
    }

    @Override
    public void loadFailure(String message) {
        T.show(message);
    }

    @Override
    public void loadvipLeverSucceed(List<VipLeverBean.ListBean> mvipleverBean) {
        // Checking the first group here matches controlShowFragment(0), since mCurrentPosition
        // starts at 0.
        if (!CheckUtils.isEmpty(mvipGroupBean)) {
            //默认选中第一个
            mvipGroupBean.get(0).setCheck(true);
        }
        mVipGroupListAdapter.setDatas(mvipGroupBean);
        // Must be stored before controlShowFragment below, because addFragment passes this list to
        // the new table.
        this.mvipleverBean = (ArrayList<VipLeverBean.ListBean>) mvipleverBean;
        if (!CheckUtils.isEmpty(mvipGroupBean)) {
            controlShowFragment(0);
        }
    }

    @Override
    public void buildGroupingSucceed(VipGroupBean mVipGroupBean) {
        // The group is appended to the adapter's list and shown unchecked; no table is made until
        // it is clicked.
        mVipGroupListAdapter.getDatas().add(mVipGroupBean);
        mVipGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAllSserGroupSucceed(List<VipGroupBean> allSserGroup) {
        // Second step of the chain; group data from loadvipGroupSucceed is appended after these
        // groups.
        mvipGroupBean.addAll(allSserGroup);
        //请求会员分组数据
        mvpPresenter.vipUserGroupData(_mActivity);
    }
}
