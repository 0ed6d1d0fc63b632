// Stand-in for Android-PickerView's WheelView: the platform NumberPicker, so the app's picker
// layouts can name the library's wheel class.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
