/*
 * Builds a summary from four string arguments and shows it in the inquiry layout. On submit it
 * hands the click to an externally set View.OnClickListener instead of dismissing. Every other
 * button, and submit when no listener is set, closes the dialog.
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

/**
 * Confirms an express shipment: sender, address, parcel count and weight. Confirm calls the
 * host's listener, which closes the dialog and sends the order.
 */
public class PringExpressDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set through setSureOnClickListenter before the dialog is shown. While it is null, submit
     * behaves like cancel.
     */
    private View.OnClickListener mSureOnClickListener;

    public void setSureOnClickListenter(View.OnClickListener listener) {
        this.mSureOnClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inquiry, container, false);
        // All four values are read with getString, so the caller has to store them as Strings; the
        // "kg" suffix means weight is shown in kilograms.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.title)).setText("确认寄件信息");
        ((TextView) view.findViewById(R.id.hite)).setText("寄件人：" + args.getString("phoneName")
                + "\n寄件地址：" + args.getString("address")
                + "\n包裹数量：" + args.getString("count")
                + "\n计费重量：" + args.getString("weight") + "kg");
        view.findViewById(R.id.close_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Submit does not dismiss here; closing is left to the listener.
        if (view.getId() == R.id.submit && mSureOnClickListener != null) {
            mSureOnClickListener.onClick(view);
        } else {
            dismiss();
        }
    }
}
