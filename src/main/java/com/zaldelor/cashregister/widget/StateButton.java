/*
 * Builds a rounded background for a button in code, with one colour each for pressed, disabled and
 * normal, so no drawable resource is needed. Every constructor runs init, which sets the corner
 * radius and then builds the background unless the layout supplied its own. The two colour setters
 * store the new colour and rebuild the whole state list.
 */
package com.zaldelor.cashregister.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose background is a rounded state list: pressed, normal and disabled colours.
 * A background set in the layout is kept until one of the colour setters is called.
 */
public class StateButton extends AppCompatButton {
    private int mNormalColor = 0xFF2D8CF0;
    private int mPressedColor = 0xFF1C6FC4;
    private final int mUnableColor = 0xFFCCCCCC;
    private float mRadius;

    public StateButton(Context context) {
        super(context);
        init(null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Four density-independent pixels converted to pixels, e.g. 8 px at density 2.0; this must
        // run before updateBackground, because shape reads mRadius.
        mRadius = 4 * getResources().getDisplayMetrics().density;
        // A background attribute in the android namespace means the layout chose its own
        // background, which building the state list here would overwrite.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            updateBackground();
        }
    }

    public void setNormalBackgroundColor(int color) {
        mNormalColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        mPressedColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so disabled comes first and wins
        // even while pressed; the empty state set goes last because it matches every state.
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(mUnableColor));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(mPressedColor));
        states.addState(new int[]{}, shape(mNormalColor));
        setBackgroundDrawable(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(mRadius);
        return d;
    }
}
