/*
 * Shows two lists of refund rows and an order number, all taken from the arguments set by
 * newInstance. onCreateView sets the title and the order line, then runs fillList once per list:
 * first with the refund flag true, then with it false. fillList hides a list and its label when
 * that list is empty. The close button only dismisses.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.RefundRecordAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.RefundRecordBean;
import com.zaldelor.cashregister.utils.CheckUtils;

import java.util.ArrayList;

/**
 * Shows an order's refunds and refund audits, each list only when it has rows.
 */
public class RefundRecordDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys: param1 holds the refund list, param2 the audit list and param3 the order
     * number.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Both lists go in as Serializable, so every ListBean has to be serializable for the arguments
     * to be saved with the fragment.
     */
    public static RefundRecordDialogFragment newInstance(ArrayList<RefundRecordBean.ListBean> refunds,
                                                         ArrayList<RefundRecordBean.ListBean> audits, String orderNo) {
        RefundRecordDialogFragment fragment = new RefundRecordDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, refunds);
        args.putSerializable(ARG_PARAM2, audits);
        args.putString(ARG_PARAM3, orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_refund_record, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("退款记录");
        ((TextView) view.findViewById(R.id.order_no)).setText("订单号：" + CheckUtils.isEmptyString(getArguments().getString(ARG_PARAM3)));
        // The refund list is filled first, with the flag true.
        fillList(view, R.id.refund_label, R.id.refund_recycler, ARG_PARAM1, true);
        // The audit list is filled second, with the flag false; the two lists are independent, so
        // either can be hidden while the other shows.
        fillList(view, R.id.audit_label, R.id.audit_recycler, ARG_PARAM2, false);
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Shared by both lists: key picks which argument to read, and isRefund is the only thing that
     * differs in the adapter setup.
     */
    private void fillList(View view, int labelId, int recyclerId, String key, boolean isRefund) {
        ArrayList<RefundRecordBean.ListBean> data = (ArrayList<RefundRecordBean.ListBean>) getArguments().getSerializable(key);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(recyclerId);
        // When CheckUtils.isEmpty reports the list empty, both the label and the RecyclerView are
        // hidden, and no layout manager or adapter is set.
        if (CheckUtils.isEmpty(data)) {
            view.findViewById(labelId).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RefundRecordAdapter adapter = new RefundRecordAdapter(activity, data);
        adapter.setRefundRecordEnter(isRefund);
        recyclerView.setAdapter(adapter);
    }
}
