/*
 * newInstance packs the question text and the notice flag into the arguments, onCreate reads them
 * back, and onCreateView fills the inquiry layout. In notice mode it hides cancel and relabels
 * submit. onClick decides by button id and mode what happens, and the dialog always dismisses
 * afterwards.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.utils.CheckUtils;

/**
 * Yes/no question ("param1", default: a delete question). Confirm calls the sure-click listener,
 * or without one posts PayEvent.returnWash (the re-wash question of the order details). With
 * "param2" true it is a notice: one button that only closes it.
 */
public class InquiryDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Null when no text was supplied. The layout then shows a fixed fallback question, yet the
     * listener still receives this null value.
     */
    private String hite;
    private boolean isNotice;

    /**
     * The single-argument form builds the yes/no variant, with isNotice false.
     */
    public static InquiryDialogFragment newInstance(String hite) {
        return newInstance(hite, false);
    }

    public static InquiryDialogFragment newInstance(String hite, boolean isNotice) {
        InquiryDialogFragment fragment = new InquiryDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, hite);
        args.putBoolean(ARG_PARAM2, isNotice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hite = getArguments().getString(ARG_PARAM1);
            isNotice = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inquiry, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("提示");
        ((TextView) view.findViewById(R.id.hite)).setText(CheckUtils.isEmpty(hite) ? "确定删除吗？" : hite);
        // Cancel is hidden, but close_btn stays and still dismisses.
        if (isNotice) {
            view.findViewById(R.id.cancel).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.submit)).setText("知道了");
        }
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // In notice mode submit skips both branches and only closes.
        if (view.getId() == R.id.submit && !isNotice) {
            if (mOnDialogSureClickListener != null) {
                // The listener gets the original argument, not the fallback shown on screen.
                mOnDialogSureClickListener.onSureItemClick(hite);
            } else {
                // With no listener this fixed event is posted whatever question was asked, so any
                // other use of the dialog needs a listener set.
                PayEvent.postNoData(PayEvent.Message.returnWash);
            }
        }
        dismiss();
    }
}
