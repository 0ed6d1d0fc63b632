/*
 * onCreate reads the mode and the prefill text from the arguments. onCreateView then reuses the
 * input layout, choosing title and hint by that mode. onClick handles close, cancel and submit;
 * only a submit with acceptable text reaches mOnDialogSureClickListener before the dialog
 * dismisses.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;

/**
 * Text entry for voiding an order (the reason) or, with "param1" true, for its remark ("param2"
 * prefills it). The sure-click listener gets the text as a String. A void needs a reason; a
 * remark may be cleared.
 */
public class CrippledDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private EditText mRemarkEt;
    /**
     * False when arguments are absent, which puts the dialog in void-reason mode.
     */
    private boolean isRemark;
    /**
     * Null when arguments are absent or carry no "param2".
     */
    private String remark;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isRemark = getArguments().getBoolean("param1");
            remark = getArguments().getString("param2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(isRemark ? "备注" : "作废订单");
        mRemarkEt = (EditText) view.findViewById(R.id.input_et);
        mRemarkEt.setHint(isRemark ? "请输入备注" : "请输入作废原因");
        if (!CheckUtils.isEmpty(remark)) {
            mRemarkEt.setText(remark);
            // Moves the cursor to the end of the prefilled text, so typing appends: for "abc" the
            // cursor lands at index 3.
            mRemarkEt.setSelection(remark.length());
        }
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            String text = getText(mRemarkEt);
            // In void mode an empty reason returns before dismiss, so the dialog stays open.
            if (!isRemark && CheckUtils.isEmpty(text)) {
                T.show("请输入作废原因");
                return;
            }
            // Without a listener the text is discarded, though the dialog still closes.
            if (mOnDialogSureClickListener != null) {
                mOnDialogSureClickListener.onSureItemClick(text);
            }
        }
        dismiss();
    }
}
