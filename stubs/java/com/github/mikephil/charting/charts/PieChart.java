// Stand-in for MPAndroidChart's PieChart: a plain View that draws the slices in their colours
// with a centre hole, or the no-data text when it has no data. Touch rotation and tap highlight
// are not handled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieChart extends View {
    public static final int PAINT_INFO = 7;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();
    private PieData data;
    private String noDataText = "No chart data available.";
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private float holeRadius = 50f, transparentCircleRadius = 55f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public Paint getPaint(int which) {
        // Any other constant, the description paint among them, gives null here, while the library
        // returns that paint.
        return which == PAINT_INFO ? infoPaint : null;
    }

    /** Slice values are never drawn by this stand-in (the app turns them off), so there is nothing to switch. */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    /** No centre text is ever set, so there is nothing to switch. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** Touch rotation is not handled by this stand-in. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Tap highlight is not handled by this stand-in. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Highlights are not drawn by this stand-in. */
    public void highlightValues(Highlight[] highs) {
    }

    public void setData(PieData data) {
        this.data = data;
        // Redraws at once, unlike the library, whose setData does not redraw until invalidate() is
        // called.
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Only redraws here, while the library recalculates the chart at this call and needs
        // invalidate() to redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        List<PieEntry> entries = data == null ? null : data.getDataSet().getEntries();
        if (entries != null) {
            for (PieEntry e : entries) total += e.getValue();
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (total <= 0) {
            canvas.drawText(noDataText, cx, cy, infoPaint);
            return;
        }
        float radius = Math.min(cx, cy);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = data.getDataSet();
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            slicePaint.setColor(set.getColor(i));
            // The slice space is taken as degrees and split over both edges of each slice, while
            // the library measures the gap in dp.
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), true, slicePaint);
            angle += sweep;
        }
        slicePaint.setColor(transparentCircleColor);
        slicePaint.setAlpha(transparentCircleAlpha);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, slicePaint);
        slicePaint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, slicePaint);
    }
}
