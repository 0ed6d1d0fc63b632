// Stand-in for MPAndroidChart's PieData: one data set. Its values are never drawn (the app turns
// them off), so their formatter and switch are not kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
    }

    public void setDrawValues(boolean drawValues) {
    }
}
