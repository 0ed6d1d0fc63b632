/*
 * Sees every touch that enters this layout before its children do; on a press outside the focused
 * EditText it hides the keyboard and then lets the touch carry on as usual.
 */
package com.zaldelor.cashregister.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaldelor.cashregister.utils.KeyBoardUtil;

/**
 * A LinearLayout that hides the soft keyboard when a touch lands outside the focused EditText.
 */
public class HideLinearLayout extends LinearLayout {

    public HideLinearLayout(Context context) {
        super(context);
    }

    public HideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View focused = findFocus();
        // Only ACTION_DOWN is checked, so each gesture is tested once, at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && focused instanceof EditText) {
            Rect r = new Rect();
            focused.getGlobalVisibleRect(r);
            // Compares the field's visible rectangle with the raw touch position; a press on the
            // field itself keeps the keyboard open.
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                KeyBoardUtil.hideInputmethod(focused);
            }
        }
        // The keyboard is hidden but focus stays on the field, and this check never intercepts the
        // event.
        return super.onInterceptTouchEvent(ev);
    }
}
