// Stand-in for MPAndroidChart's Legend: the pie stand-in draws no legend, so switching it does nothing.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
