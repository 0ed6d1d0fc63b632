/*
 * Shows the customer's coupons in a grid dialog and, when opened from payment, lets the cashier
 * apply or remove one coupon on the current order. onCreate reads the flag, coupon list and
 * payment info from the arguments. onViewCreated sizes the panel and fills the grid, marking the
 * coupon already recorded on the payment info. A tap on a usable coupon sends a request through
 * couponInfo. Only a reply with code 200 flips the check marks, writes the amount and id back onto
 * the shared PayInfoBean and posts a coupon PayEvent.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.CouponsAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.Coupons;
import com.zaldelor.cashregister.bean.PayInfoBean;
import com.zaldelor.cashregister.bean.StringBean;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.consts.SaveParamets;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;
import com.zaldelor.cashregister.retrofit.ApiCallback;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.DensityUtils;
import com.zaldelor.cashregister.utils.SystemUIUtils;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.Utils;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 优惠券
 */
public class CouponsDialogFragment extends BaseDialogFragment {


    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView couponsTitle;
    @BindView(R.id.coupons_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Read from the "isPayEnter" argument in onCreate; when false the grid is display-only,
     * because taps never reach couponInfo, and the panel keeps its size from the layout file.
     */
    private boolean isPayEnter;
    /**
     * Grid column count, set in onCreate from isPayEnter: 3 when it is true, 2 otherwise,
     * including when no arguments were supplied.
     */
    private int mCount;
    private ViewGroup.LayoutParams mParams;
    CouponsAdapter mAdapter;
    Unbinder unbinder;
    private List<Coupons> lists;
    /**
     * Payment info passed in as "param2"; couponInfo reads its order id from this object and
     * writes the chosen coupon amount and relation id back onto it.
     */
    private PayInfoBean mPayInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isPayEnter = getArguments().getBoolean("isPayEnter", false);
            lists = (ArrayList<Coupons>) getArguments().getSerializable("param1");
            mPayInfo = (PayInfoBean) getArguments().getSerializable("param2");
        }
        mCount = isPayEnter ? 3 : 2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_coupons, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
        }
        // initListener runs before initView; both rely on the views bound in onCreateView, and
        // initListener only resizes the outer layout.
        initListener();
        initView();
    }

    private void initView() {
        // Pre-marks the coupon whose id equals the relation id stored on mPayInfo, so a reopened
        // dialog shows the earlier choice as checked and usable; the loop stops at the first
        // match, and nothing is marked when the stored id is empty.
        if (mPayInfo != null && !CheckUtils.isEmpty(mPayInfo.getCpnRelId())) {
            for (Coupons list : lists) {
                if (list.getId().equals(mPayInfo.getCpnRelId())) {
                    list.setCheck(true);
                    list.setEnableUse(1);
                    break;
                }
            }
        }
        couponsTitle.setText("优惠券");
        mAdapter = new CouponsAdapter(getActivity(), lists);
        mAdapter.setisPayEnter(isPayEnter);
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), mCount));
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecycler.setAdapter(mAdapter);
        // An empty or missing list swaps the grid for the no-data text; the adapter is attached in
        // both cases.
        if (CheckUtils.isEmpty(lists)) {
            noData.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // Only the payment entry enlarges the panel, to 1240 by 880 dp converted to pixels by
        // DensityUtils.
        if (isPayEnter) {
            mParams = layout.getLayoutParams();
            mParams.width = DensityUtils.dip2px(activity, 1240);
            mParams.height = DensityUtils.dip2px(activity, 880);
            layout.setLayoutParams(mParams);
        }
    }


    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, final Object o, final int i) {
            super.onItemClick(viewGroup, view, o, i);
            final Coupons coupons = (Coupons) o;
            // Taps do nothing unless the coupon is usable and the dialog came from payment; the
            // coupon's current check state decides which request couponInfo sends.
            if (coupons.getEnableUse() && isPayEnter) {
                couponInfo(coupons.isCheck(), coupons, i);
            }
        }
    };


    /**
     * Sends the access token and order id: when isNoUsecoupon is true (the coupon is currently
     * checked) it calls canCouponInfo without a coupon id, otherwise userCouponInfo with the
     * coupon id as relId. Local check state changes only after the server answers with code 200,
     * so a failed request leaves the grid as it was.
     */
    public void couponInfo(final boolean isNoUsecoupon, final Coupons mitem, final int pos) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        Observable<StringBean> observable;
        if (isNoUsecoupon) {
            mHashMap.put("orderId", mPayInfo.getOrderId());
            observable = apiStores().canCouponInfo(Constant.createParameter(mHashMap));
        } else {
            mHashMap.put("orderId", mPayInfo.getOrderId());
            mHashMap.put("relId", mitem.getId());
            observable = apiStores().userCouponInfo(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // Toggling this row and then clearing every other row keeps at most one coupon
                    // checked: with rows 0 to 3 and row 2 newly checked, rows 0, 1 and 3 are
                    // unchecked and mPayInfo takes row 2's amount and id.
                    mitem.setCheck(!mitem.isCheck());
                    if (mitem.isCheck()) {
                        mPayInfo.setCouponAmt(mitem.getAmount());
                        mPayInfo.setCpnRelId(mitem.getId());
                        List<Coupons> mData = mAdapter.getDatas();
                        for (int j = 0; j < mData.size(); j++) {
                            if (pos != j) {
                                mData.get(j).setCheck(false);
                            }
                        }
                    } else {
                        // Removing the coupon resets the amount to 0 and the id to an empty
                        // string, which initView treats as no preselection the next time the
                        // dialog opens.
                        mPayInfo.setCouponAmt(0);
                        mPayInfo.setCpnRelId("");
                    }
                    mAdapter.notifyDataSetChanged();
                    // The coupon PayEvent is posted after mPayInfo is updated, so listeners see
                    // the new amount.
                    PayEvent.postNoData(PayEvent.Message.coupon);
                } else {
                    // Any other code shows the server's message and leaves the check marks
                    // untouched.
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the bound fields are null afterwards.
        unbinder.unbind();
    }

    @OnClick(R.id.close_btn)
    public void onViewClicked() {
        dismiss();
    }
}
