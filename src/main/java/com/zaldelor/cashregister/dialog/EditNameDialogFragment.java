/*
 * Prefills the input layout from the "name" argument. On submit it posts a non-empty name through
 * UserInfoEvent instead of calling a listener. Close and cancel only dismiss.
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
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;

/**
 * Edits the member's name ("name" prefills it) and posts the new one as UserInfoEvent.NAME.
 */
public class EditNameDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private EditText mNameEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("修改姓名");
        mNameEt = (EditText) view.findViewById(R.id.input_et);
        mNameEt.setHint("请输入姓名");
        // The empty-string default keeps name non-null, so setText and name.length() below work
        // when the key is missing. The caller must still supply an arguments Bundle.
        String name = getArguments().getString("name", "");
        mNameEt.setText(name);
        mNameEt.setSelection(name.length());
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            String name = getText(mNameEt);
            // An empty entry returns early, so nothing is posted and the dialog stays open.
            if (CheckUtils.isEmpty(name)) {
                T.show("请输入姓名");
                return;
            }
            UserInfoEvent.postHasData(UserInfoEvent.Message.NAME, name);
        }
        dismiss();
    }
}
