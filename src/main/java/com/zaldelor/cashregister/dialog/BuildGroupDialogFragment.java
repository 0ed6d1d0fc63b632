/*
 * Reuses the input layout that other dialogs here also inflate, retitled for a new group. On
 * submit it checks the typed name before passing it to mOnDialogSureClickListener, which comes
 * from BaseDialogFragment. Close, cancel and submit all go to onClick, which tells them apart by
 * view id.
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
 * Asks for the name of a new member group and hands it (a String) to the sure-click listener.
 */
public class BuildGroupDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private EditText mNameEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("新建分组");
        mNameEt = (EditText) view.findViewById(R.id.input_et);
        mNameEt.setHint("请输入分组名称");
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only submit does more than close; close and cancel fall straight through to dismiss.
        if (view.getId() == R.id.submit) {
            String name = getText(mNameEt);
            // With an empty name it calls T.show with the prompt and returns before dismiss, so
            // the dialog stays open for another try.
            if (CheckUtils.isEmpty(name)) {
                T.show("请输入分组名称");
                return;
            }
            // With no listener set the name is dropped, but the dialog still closes.
            if (mOnDialogSureClickListener != null) {
                mOnDialogSureClickListener.onSureItemClick(name);
            }
        }
        dismiss();
    }
}
