/*
 * Builder puts a title and an optional current number into a Bundle and shows the dialog.
 * onCreateView uses the title both as the heading and in the hint, prefills the entry with the
 * current number and places the cursor at its end. Submit passes a non-empty entry to the
 * sure-click listener and dismisses. An empty entry shows the hint as a toast and keeps the dialog
 * open. Close and cancel only dismiss.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;

/**
 * Edits an order's factory waybill number (made through its Builder); the sure-click listener gets
 * the number as a String.
 */
public class TansNoDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Keys written by Builder and read in onCreateView.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_TANS_NO = "tansNo";

    private EditText mTansNoEt;

    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        String title = getArguments().getString(ARG_TITLE);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        mTansNoEt = (EditText) view.findViewById(R.id.input_et);
        // With no title set, the hint reads 请输入null, since getString returns null for a missing
        // key.
        mTansNoEt.setHint("请输入" + title);
        String tansNo = getArguments().getString(ARG_TANS_NO);
        if (!CheckUtils.isEmpty(tansNo)) {
            mTansNoEt.setText(tansNo);
            // The cursor goes after the last character, so typing extends the prefilled number.
            mTansNoEt.setSelection(tansNo.length());
        }
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            String tansNo = getText(mTansNoEt);
            if (CheckUtils.isEmpty(tansNo)) {
                // The hint doubles as the toast text, so both always name the same field.
                T.show(mTansNoEt.getHint().toString());
                return;
            }
            // Without a listener, the entry is dropped but the dialog still closes.
            if (mOnDialogSureClickListener != null) {
                mOnDialogSureClickListener.onSureItemClick(tansNo);
            }
        }
        dismiss();
    }

    public static class Builder {
        private FragmentManager fragmentManager;
        private Bundle args = new Bundle();
        private OnDialogSureClickListener listener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder title(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        public Builder tansNo(String tansNo) {
            args.putString(ARG_TANS_NO, tansNo);
            return this;
        }

        public Builder mOnDialogSureClickListener(OnDialogSureClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The listener is set on the new instance, and the dialog is shown with the class name as
         * its tag.
         */
        public TansNoDialogFragment show() {
            TansNoDialogFragment dialog = new TansNoDialogFragment();
            dialog.setArguments(args);
            dialog.setOnSureClickListener(listener);
            dialog.show(fragmentManager, TansNoDialogFragment.class.getName());
            return dialog;
        }
    }
}
