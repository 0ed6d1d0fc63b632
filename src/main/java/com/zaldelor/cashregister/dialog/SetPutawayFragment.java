/*
 * Shows the item position as 第 x 件,共 y 件 above a text entry for a shelf number. Close and cancel
 * dismiss the dialog, but submit never does. On submit, an empty entry shows a toast and a filled
 * one goes to the confirm listener. Touches outside the dialog don't close it.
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
 * Asks for the temporary shelf number of the order of item x of y. Confirm hands it to the confirm
 * listener; the host dismisses the dialog once the number is saved, so a failed save can be retried.
 */
public class SetPutawayFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private EditText mShelfNoEt;

    /**
     * @param proIndex 件号
     * @param proTotal 总数
     */
    public static SetPutawayFragment newInstance(String proIndex, String proTotal) {
        SetPutawayFragment fragment = new SetPutawayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, proIndex);
        args.putString(ARG_PARAM2, proTotal);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("设置货架号");
        TextView countText = (TextView) view.findViewById(R.id.hite);
        // A missing argument would print as null inside the sentence, since getString returns null
        // and string concatenation writes it out.
        countText.setText("第 " + getArguments().getString(ARG_PARAM1) + " 件,共 " + getArguments().getString(ARG_PARAM2) + " 件");
        countText.setVisibility(View.VISIBLE);
        mShelfNoEt = (EditText) view.findViewById(R.id.input_et);
        mShelfNoEt.setHint("请输入货架号");
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Blocks closing by an outside touch, so a half-typed shelf number is not lost; this call
        // does not affect the back key.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        // Close, cancel and any other view with this listener just dismiss.
        if (view.getId() != R.id.submit) {
            dismiss();
            return;
        }
        String shelfNo = getText(mShelfNoEt);
        if (CheckUtils.isEmpty(shelfNo)) {
            T.show("请输入货架号");
            return;
        }
        if (mOnConfirmClickListener != null) {
            // The index argument is always 0; the shelf number is the only data passed.
            mOnConfirmClickListener.onChildItemClick(0, shelfNo);
        }
    }
}
