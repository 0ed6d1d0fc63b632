/*
 * Runs each measure pass through PercentLayoutHelper: before LinearLayout measures, the percent
 * attributes in the children's PercentLayoutParams become pixel sizes and margins taken from the
 * parent's measure spec, and after layout the children's original params are put back. Only
 * children inflated from XML get PercentLayoutParams here, since just the AttributeSet overload of
 * generateLayoutParams is overridden.
 */
package com.zaldelor.cashregister.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.percent.PercentLayoutHelper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children may size themselves with the percent library's attributes
 * (app:layout_widthPercent, app:layout_heightPercent, margin percents), like PercentRelativeLayout.
 */
public class PercentLinearLayout extends LinearLayout {
    private final PercentLayoutHelper mHelper = new PercentLayoutHelper(this);

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PercentLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Writes the percent-derived pixel sizes into the children's params before the normal
        // measure reads them.
        mHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If a percent-sized child came out smaller than its content needs, the helper changes
        // that child's params and a second measure applies them.
        if (mHelper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Restores the declared params, so the next measure starts from the percentages and not
        // from the last pass's pixel values.
        mHelper.restoreOriginalParams();
    }

    public static class PercentLayoutParams extends LinearLayout.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {
        private PercentLayoutHelper.PercentLayoutInfo mPercentLayoutInfo;

        public PercentLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // The percent values are read once, from the XML attributes, when the params are
            // built.
            mPercentLayoutInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return mPercentLayoutInfo;
        }

        // Lets a percent-sized child omit layout_width/layout_height.
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }
    }
}
