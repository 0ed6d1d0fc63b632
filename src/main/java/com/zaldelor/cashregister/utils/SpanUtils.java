/*
 * Appends text pieces to one SpannableStringBuilder and colors the most recently appended piece;
 * lastStart remembers where that piece begins.
 */
package com.zaldelor.cashregister.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece; a style applies to the piece appended last.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;

    public SpanUtils append(CharSequence text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // Covers lastStart to the current end: after append("Total: ") and append("12.00"), the
        // color spans characters 7 to 12. EXCLUSIVE_EXCLUSIVE keeps later appends out of the span.
        builder.setSpan(new ForegroundColorSpan(color), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        // Returns the builder itself, so later appends still change the returned text.
        return builder;
    }
}
