/*
 * Shows an indeterminate spinner beside a text message in a dialog whose horizontal layout is
 * built in the constructor, with no layout resource. The message starts as a fixed default, and
 * setMessage replaces or hides it.
 */
package com.zaldelor.cashregister.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldelor.cashregister.utils.DensityUtils;

/**
 * A plain progress dialog: a spinner with an optional message, built in code.
 */
public class ZProgressHUD extends Dialog {

    private final TextView messageView;

    public ZProgressHUD(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        int padding = DensityUtils.dip2px(context, 24);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText("加载中...");
        layout.addView(messageView);
        setContentView(layout);
    }

    /**
     * Each call creates a new dialog; nothing is shared between calls.
     */
    public static ZProgressHUD getInstance(Context context) {
        return new ZProgressHUD(context);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // text and leaves only the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
