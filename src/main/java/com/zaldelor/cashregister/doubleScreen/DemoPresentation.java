/*
 * Fills a second display with one centered text view that shows the app name and a welcome line on
 * a white background.
 */
package com.zaldelor.cashregister.doubleScreen;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.widget.TextView;

import com.zaldelor.cashregister.R;

/**
 * The customer-facing second display: the app name and a welcome line.
 */
public class DemoPresentation extends Presentation {

    /**
     * display picks the screen this window appears on; the caller finds it and passes it in.
     */
    public DemoPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, so no layout file is needed.
        TextView welcome = new TextView(getContext());
        welcome.setGravity(Gravity.CENTER);
        welcome.setBackgroundColor(Color.WHITE);
        welcome.setTextColor(0xFF333333);
        welcome.setTextSize(36);
        welcome.setText(getContext().getString(R.string.app_name) + "\n欢迎光临");
        setContentView(welcome);
    }
}
