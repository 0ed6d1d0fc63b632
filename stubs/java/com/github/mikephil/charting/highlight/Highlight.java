// Stand-in for MPAndroidChart's Highlight: a highlighted entry (the pie stand-in highlights nothing).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
