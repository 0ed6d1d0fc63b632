// Stand-in for MPAndroidChart's PieEntry: one slice value (the pie stand-in draws no labels).
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value, String label) {
        // The label is dropped, while the library keeps it.
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
