/*
 * A small dialog with two choices that reports the chosen one as a number through AppEvent and
 * then closes. onCreateView wires the close, build and move buttons to onClick. onClick posts 1 or
 * 2 for the two choice buttons and dismisses the dialog for every button.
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
import com.zaldelor.cashregister.eventbus.AppEvent;

/**
 * "Select all" choice of the send-to-factory list: posts AppEvent.allSelect with 1 (build a batch
 * for every item) or 2 (move every item into a batch).
 */
public class AllSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static AllSelectDialogFragment newInstance(String title, String hite) {
        return new AllSelectDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_all_select, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("全选");
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.build_batch_btn).setOnClickListener(this);
        view.findViewById(R.id.move_batch_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Close matches no case and posts nothing; for the other two buttons the post happens
        // before dismiss below, which runs for all three.
        switch (view.getId()) {
            case R.id.build_batch_btn:
                AppEvent.postHasData(AppEvent.Message.allSelect, 1);
                break;
            case R.id.move_batch_btn:
                AppEvent.postHasData(AppEvent.Message.allSelect, 2);
                break;
        }
        dismiss();
    }
}
