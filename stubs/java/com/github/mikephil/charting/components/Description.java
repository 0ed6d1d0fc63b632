// Stand-in for MPAndroidChart's Description: the pie stand-in draws no description, so switching it does nothing.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
