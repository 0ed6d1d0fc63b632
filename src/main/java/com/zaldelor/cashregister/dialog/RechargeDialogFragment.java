/*
 * A dialog for recharging an account. The user either picks one preset plan from a list (first
 * tab) or types an amount (second tab), and on submit the dialog hands a RechargeBean with its
 * amount and count to the registered sure-listener. The plans arrive as an ArrayList<RechargeBean>
 * under the "param1" argument. onCreate reads them, onCreateView binds the views, and
 * onViewCreated builds the list before attaching listeners. The plans' check flags are shared
 * state: the item-click listener writes them and the submit handler reads them.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.RechargeDialogAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.AddressList;
import com.zaldelor.cashregister.bean.RechargeBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DecimalUtil;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class RechargeDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_one)
    RadioButton tabOne;
    @BindView(R.id.tab_two)
    RadioButton tabTwo;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.recharge_edit)
    EditText rechargeEdit;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.cancel)
    StateButton cancel;
    @BindView(R.id.phone_name)
    TextView phoneName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private OnDialogSureClickListener mOnDialogSureClickListener;
    /**
     * The plan list read from the "param1" argument; it stays null if no arguments were set.
     */
    private ArrayList<RechargeBean> mRechargeData;
    private RechargeDialogAdapter mRechargeDialogAdapter;
    private AddressList currentSelect;
    /**
     * Watches the typed amount and passes any non-empty text, with the edit field, to
     * Constant.calculate.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String text = s.toString();
            if (!CheckUtils.isEmpty(text)) {
                Constant.calculate(text, rechargeEdit);
            }
        }
    };
    /**
     * Holds the bean built or picked by the last submit, so each submit overwrites it.
     */
    private RechargeBean mitem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRechargeData = (ArrayList<RechargeBean>) getArguments().getSerializable("param1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_recharge_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener, because initListener registers the click listener
        // on the adapter that initView creates.
        initView();
        initListener();
    }

    @Override
    public void setOnSureClickListener(OnDialogSureClickListener mOnDialogSureClickListener) {
        this.mOnDialogSureClickListener = mOnDialogSureClickListener;
    }

    public void initView() {
        // Checking the first tab here fires OnCheckedChanged (ButterKnife has already bound it),
        // so the dialog opens with the plan list showing and the edit field hidden.
        tabOne.setChecked(true);
        title.setText("活动方案充值");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRechargeDialogAdapter = new RechargeDialogAdapter(activity, mRechargeData);
        recyclerView.setAdapter(mRechargeDialogAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRechargeDialogAdapter.setOnItemClickListener(mOnItemClickListener);
        rechargeEdit.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; after this the bound view fields must not be used.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // An empty amount means nothing was chosen; the check at 156 then keeps the dialog
                // open and sends nothing.
                String amount = "";
                if (tabOne.isChecked()) {
                    // The loop does not stop at the first checked plan, so the last checked one
                    // wins. The item-click listener keeps at most one plan checked, so this
                    // normally finds one or none.
                    for (int i = 0; i < mRechargeData.size(); i++) {
                        if (mRechargeData.get(i).isCheck()) {
                            mitem = mRechargeData.get(i);
                            amount = "" + mRechargeData.get(i).getAmount();
                        }
                    }
                }
                if (tabTwo.isChecked()) {
                    mitem = new RechargeBean();
                    // The typed text is converted by DecimalUtil.multiply and then parsed as an
                    // int. Text that this turns into a non-integer string would throw at parseInt.
                    amount = DecimalUtil.multiply(getText(rechargeEdit));
                    mitem.setAmount(Integer.parseInt(amount));
                }
                if (!CheckUtils.isEmpty(amount)) {
                    if (mOnDialogSureClickListener != null) {
                        // The count is derived from the amount by DecimalUtil.divide with "100"
                        // and stored on the bean before it is dispatched.
                        String count = DecimalUtil.divide(amount, "100");
                        mitem.setCount(count);
                        mOnDialogSureClickListener.onSureItemClick(mitem);
                    }
                    // The dialog closes on any non-empty amount, even when no listener is set and
                    // nothing is sent.
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.tab_one, R.id.tab_two})
    public void OnCheckedChanged(CompoundButton view, boolean checked) {
        if (checked) {
            switch (view.getId()) {
                case R.id.tab_one:
                    hideKeyboard(rechargeEdit);
                    recyclerView.setVisibility(View.VISIBLE);
                    rechargeEdit.setVisibility(View.GONE);
                    break;
                case R.id.tab_two:
                    recyclerView.setVisibility(View.GONE);
                    rechargeEdit.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Keeps single selection among the plans. Tapping an unchecked plan checks it and clears all
     * the others. Tapping the already-checked plan does nothing, so a chosen plan cannot be
     * deselected by tapping it again.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object data, int position) {
            super.onItemClick(parent, view, data, position);
            RechargeBean item = (RechargeBean) data;
            if (!item.isCheck()) {
                item.setCheck(!item.isCheck());
                List<RechargeBean> mData = mRechargeDialogAdapter.getDatas();
                for (int j = 0; j < mData.size(); j++) {
                    if (position != j) {
                        mData.get(j).setCheck(false);
                    }
                }
                mRechargeDialogAdapter.notifyDataSetChanged();
            }
        }
    };

}
