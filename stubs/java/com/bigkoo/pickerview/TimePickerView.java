// Stand-in for Android-PickerView's TimePickerView: year..second wheels (ids year, month, day,
// hour, min, second in the app's custom layout) kept inside the range date, reported to the
// listener as a Date by returnData().
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar startDate, endDate;

    private TimePickerView(Builder b) {
        super(b.context, b.decorView, b.layoutRes, b.customListener, b.outSideCancelable, b.textColorCenter, b.textSize);
        listener = b.listener;
        startDate = b.startDate;
        endDate = b.endDate;
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            final int index = i;
            // Calendar.MONTH counts from 0; the wheel shows it from 1.
            final int offset = i == 1 ? 1 : 0;
            final String label = b.labels[i];
            NumberPicker wheel = wheel(ids[i]);
            wheel.setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value + offset) + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    update(index + 1);
                }
            });
            wheels[i] = wheel;
        }
        Calendar date = b.date;
        if (date.before(startDate)) date = startDate;
        if (date.after(endDate)) date = endDate;
        for (int i = 0; i < 6; i++) {
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(Integer.MAX_VALUE);
            wheels[i].setValue(date.get(FIELDS[i]));
        }
        update(0);
    }

    /**
     * Recomputes the range of wheels from..second: a field is bounded by the start or end date
     * only while every wheel above it sits on that date's value.
     */
    private void update(int from) {
        Calendar c = Calendar.getInstance();
        for (int i = from; i < 6; i++) {
            c.clear();
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                int value = wheels[j].getValue();
                c.set(FIELDS[j], value);
                atStart &= value == startDate.get(FIELDS[j]);
                atEnd &= value == endDate.get(FIELDS[j]);
            }
            int min = atStart ? startDate.get(FIELDS[i]) : c.getActualMinimum(FIELDS[i]);
            int max = atEnd ? endDate.get(FIELDS[i]) : c.getActualMaximum(FIELDS[i]);
            int value = Math.min(Math.max(wheels[i].getValue(), min), max);
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(value);
            wheels[i].setWrapSelectorWheel(false);
        }
    }

    /** Hands the date on the wheels to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            c.set(FIELDS[i], wheels[i].getValue());
        }
        // The view argument is always null here, while the library passes the view that was
        // clicked.
        listener.onTimeSelect(c.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private ViewGroup decorView;
        private int layoutRes;
        private CustomListener customListener;
        private boolean outSideCancelable = true;
        private int textColorCenter = 0xFF2A2A2A;
        private int textSize = 18;
        private Calendar date = Calendar.getInstance(), startDate, endDate;
        private String[] labels = {"", "", "", "", "", ""};
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        /** NumberPicker rows keep their own spacing. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** This stand-in always shows the picker as a dialog. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentSize(int textSizeSp) {
            this.textSize = textSizeSp;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second have a visible wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Every row of a NumberPicker carries its label, so there is no centre-only label. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** NumberPicker has no divider colour setting. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
