/*
 * A dialog that takes one decimal amount, trims it while the user types and, on submit, sends it
 * as a string through PayEvent; any other button just closes it.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zaldelor.cashregister.eventbus.PayEvent;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.T;

/**
 * Entry of the scattered top-up amount (零散金额, in yuan). Submit posts it as PayEvent.recharge.
 */
public class BalanceDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private EditText rechargeEdit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("零散金额");
        TextView unit = (TextView) view.findViewById(R.id.unit);
        unit.setText("元");
        unit.setVisibility(View.VISIBLE);
        rechargeEdit = (EditText) view.findViewById(R.id.input_et);
        rechargeEdit.setHint("请输入充值金额");
        // Numeric keyboard with a decimal point; no sign flag is set, so a minus cannot be typed.
        rechargeEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Keeps at most two decimals, as the top-up dialog does.
        rechargeEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Skipped when the field is empty, so clearing it never calls Constant.calculate.
                if (!CheckUtils.isEmpty(s.toString())) {
                    Constant.calculate(s.toString(), rechargeEdit);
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
        if (view.getId() == R.id.submit) {
            String amount = getText(rechargeEdit);
            // Rejects empty text and any amount not above zero. For example, "0" or "0.00" shows
            // the hint toast and keeps the dialog open, because return skips dismiss.
            if (CheckUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
                T.show("请输入充值金额");
                return;
            }
            // The amount is posted as the typed string rather than the parsed double, so the
            // receiver gets "12.50" exactly as shown.
            PayEvent.postHasData(PayEvent.Message.recharge, amount);
        }
        // Reached after a valid submit and for close and cancel.
        dismiss();
    }
}
