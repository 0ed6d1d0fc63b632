// Stand-in for MPAndroidChart's PercentFormatter: the app only hands it to PieData, which draws no values.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
