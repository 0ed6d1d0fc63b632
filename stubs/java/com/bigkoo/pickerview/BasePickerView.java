// Stand-in for Android-PickerView's BasePickerView: shows the decor view (layout_basepickerview)
// in a dialog, with the app's custom layout inflated into its content_container.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

public class BasePickerView {
    private final Dialog dialog;
    private final ViewGroup contentContainer;
    private final int textColor, textSizeSp;

    BasePickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener,
                   final boolean outSideCancelable, int textColor, int textSizeSp) {
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(decorView);
        decorView.findViewById(R.id.outmost_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) dismiss();
            }
        });
        contentContainer = decorView.findViewById(R.id.content_container);
        customListener.customLayout(LayoutInflater.from(context).inflate(layoutRes, contentContainer));
    }

    /** The wheel with this id in the custom layout, styled from the builder. */
    NumberPicker wheel(int id) {
        NumberPicker wheel = contentContainer.findViewById(id);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Below API 29 the builder's text colour and size are not applied, so the wheel keeps the
        // NumberPicker's own look; the library's wheels use them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    wheel.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
