/*
 * Wraps a PopupWindow whose content view and dimming flag come from PopupWindowBuilder, the only
 * way to create one. Showing it sets the alpha of the hosting activity's window to 0.7, and the
 * dismiss listener sets it back to 1 however the popup closes. Dimming needs both
 * enableBackgroundDark(true) and an Activity context; otherwise the alpha calls do nothing.
 */
package com.zaldelor.cashregister.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with PopupWindowBuilder. With enableBackgroundDark the activity behind it is
 * dimmed while it shows.
 */
public class CustomPopWindow {
    private final PopupWindow mPopupWindow;
    private final Context mContext;
    private final boolean mIsBackgroundDark;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mContext = builder.mContext;
        mIsBackgroundDark = builder.mIsBackgroundDark;
        // The popup sizes itself to its content and is not focusable, so key events stay with the
        // window behind it.
        mPopupWindow = new PopupWindow(builder.mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(0.7f);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        // Dismissing here also fires the listener set in the constructor, which restores the
        // alpha.
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // A changed alpha in the window's attributes only takes effect once it is written back
        // with setAttributes.
        if (mIsBackgroundDark && mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;
        private boolean mIsBackgroundDark;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            // Should be set before create, which hands this view straight to the PopupWindow
            // constructor.
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mIsBackgroundDark = isDark;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
