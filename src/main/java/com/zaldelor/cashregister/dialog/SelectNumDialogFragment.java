/*
 * Builder collects a title, an optional unit label, an optional current value and a flag for the
 * 修改为 label into a Bundle, then creates, configures and shows the dialog. onCreateView reads those
 * arguments and shows each optional view only when its value is present. It limits the entry to
 * numeric decimal input, which is passed with the field to Constant.calculate on every non-empty
 * change. Submit passes a non-empty entry to the sure-click listener and dismisses; close and
 * cancel just dismiss.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.consts.Constant;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.listener.OnDialogSureClickListener;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;

/**
 * Number entry (a count, or an amount in yuan) made through its Builder. The sure-click listener
 * gets the typed number as a String (at most two decimals).
 */
public class SelectNumDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by the Builder, which writes them, and by onCreateView, which reads them.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_UNIT_TITLE = "unitTitle";
    private static final String ARG_UNIT_PICE = "unitPice";
    private static final String ARG_MODIFICATION = "modification";

    /**
     * Set in onCreateView, then read on submit and by the text watcher.
     */
    private EditText mNumEt;

    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        // The current value (unit price or amount), when given, shows above the entry.
        String unitPice = args.getString(ARG_UNIT_PICE);
        // Without a value, the hite view keeps whatever visibility the layout gives it.
        if (!CheckUtils.isEmpty(unitPice)) {
            TextView hite = (TextView) view.findViewById(R.id.hite);
            hite.setText(unitPice);
            hite.setVisibility(View.VISIBLE);
        }
        // "修改为：" marks the entry as the new value of a modified amount.
        if (args.getBoolean(ARG_MODIFICATION)) {
            view.findViewById(R.id.label).setVisibility(View.VISIBLE);
        }
        // The unit label follows the same rule: it is shown only when a non-empty unit title was
        // set.
        String unitTitle = args.getString(ARG_UNIT_TITLE);
        if (!CheckUtils.isEmpty(unitTitle)) {
            TextView unit = (TextView) view.findViewById(R.id.unit);
            unit.setText(unitTitle);
            unit.setVisibility(View.VISIBLE);
        }
        mNumEt = (EditText) view.findViewById(R.id.input_et);
        mNumEt.setHint("请输入数值");
        // The number class with the decimal flag lets the keyboard enter digits and a decimal
        // point but no sign.
        mNumEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mNumEt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field never reaches Constant.calculate.
                if (!CheckUtils.isEmpty(s.toString())) {
                    Constant.calculate(s.toString(), mNumEt);
                }
            }
        });
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only submit validates; any other click goes straight to dismiss.
        if (view.getId() == R.id.submit) {
            String num = getText(mNumEt);
            // An empty entry shows a toast and returns without dismissing, so the user can type
            // again.
            if (CheckUtils.isEmpty(num)) {
                T.show("请输入数值");
                return;
            }
            // With no listener set, submit still dismisses but the number is dropped.
            if (mOnDialogSureClickListener != null) {
                mOnDialogSureClickListener.onSureItemClick(num);
            }
        }
        dismiss();
    }

    /**
     * Each setter writes straight into one Bundle, so calling a setter twice keeps the last value.
     * Keys that were never set read back as null or false in onCreateView.
     */
    public static class Builder {
        private FragmentManager fragmentManager;
        private Bundle args = new Bundle();
        private OnDialogSureClickListener listener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setmDialogTitle(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        public Builder setUnitTitle(String unitTitle) {
            args.putString(ARG_UNIT_TITLE, unitTitle);
            return this;
        }

        public Builder setUnitPice(String unitPice) {
            args.putString(ARG_UNIT_PICE, unitPice);
            return this;
        }

        public Builder setModificationVisibility(boolean visible) {
            args.putBoolean(ARG_MODIFICATION, visible);
            return this;
        }

        public Builder setListener(OnDialogSureClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The listener is set on the instance, not in the Bundle, so it is not part of the
         * arguments; the dialog is shown with the class name as its tag.
         */
        public SelectNumDialogFragment show() {
            SelectNumDialogFragment dialog = new SelectNumDialogFragment();
            dialog.setArguments(args);
            dialog.setOnSureClickListener(listener);
            dialog.show(fragmentManager, SelectNumDialogFragment.class.getName());
            return dialog;
        }
    }
}
