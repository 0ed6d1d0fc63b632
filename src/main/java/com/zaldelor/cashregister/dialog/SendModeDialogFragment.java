/*
 * The list of send modes goes into the arguments and is shown as a four-column grid. Tapping an
 * unchecked mode checks it, unchecks all the others and redraws the grid. Tapping a mode that is
 * already checked does nothing, so a mode can't be cleared by tapping. Submit walks the same list
 * and posts the first checked mode through PayEvent before dismissing; close and cancel only
 * dismiss.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.SendModeAdapter;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.SendModeBean;
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.listener.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an order's send mode from the given modes (the current one arrives checked) and posts the
 * chosen SendModeBean as PayEvent.sendMode.
 */
public class SendModeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Read from the arguments in onCreateView and handed to the adapter; submit reads the check
     * flags from this list, so the adapter must hold these same objects.
     */
    private ArrayList<SendModeBean> mSendModeData;
    private SendModeAdapter mSendModeAdapter;

    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            SendModeBean item = (SendModeBean) o;
            // An item that is already checked is left alone, which also skips the redraw.
            if (!item.isCheck()) {
                item.setCheck(true);
                List<SendModeBean> mData = mSendModeAdapter.getDatas();
                // Every other position is cleared, so after a tap exactly one item is checked,
                // even if several arrived checked.
                for (int i = 0; i < mData.size(); i++) {
                    if (position != i) {
                        mData.get(i).setCheck(false);
                    }
                }
                mSendModeAdapter.notifyDataSetChanged();
            }
        }
    };

    public static SendModeDialogFragment newInstance(ArrayList<SendModeBean> sendModes, String title) {
        SendModeDialogFragment fragment = new SendModeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, sendModes);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_list, container, false);
        mSendModeData = (ArrayList<SendModeBean>) getArguments().getSerializable(ARG_PARAM1);
        ((TextView) view.findViewById(R.id.title)).setText("配送方式");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mSendModeAdapter = new SendModeAdapter(activity, mSendModeData);
        recyclerView.setAdapter(mSendModeAdapter);
        // The click listener is a field created with the fragment, but it reaches mSendModeAdapter
        // only at tap time, after onCreateView has set it.
        mSendModeAdapter.setOnItemClickListener(mOnItemClickListener);
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            // Only the first checked item is posted; with none checked, nothing is posted and the
            // dialog still closes.
            for (SendModeBean item : mSendModeData) {
                if (item.isCheck()) {
                    PayEvent.postHasData(PayEvent.Message.sendMode, item);
                    break;
                }
            }
        }
        dismiss();
    }
}
