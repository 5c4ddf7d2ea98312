/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry serves: what
 * the x and y axes share: range, labels, their text size and formatter, grid lines.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    boolean enabled = true;
    float textSizeDp = 10f;
    int labelCount = 6;
    boolean forceLabels;
    float granularity;
    boolean drawGridLines = true;
    DashPathEffect gridDash;
    Float axisMinimum;
    Float axisMaximum;
    private IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float sizeDp) {
        textSizeDp = sizeDp;
    }

    public float getTextSize() {
        return textSizeDp;
    }

    /** With force, exactly count labels spread evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDash;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The axis range: the set minimum and maximum, else the data's. */
    public float[] range(float dataMin, float dataMax) {
        return new float[]{axisMinimum != null ? axisMinimum : dataMin, axisMaximum != null ? axisMaximum : dataMax};
    }

    /** The values that get a label over the range min..max. */
    public float[] labelValues(float min, float max) {
        int count = Math.max(labelCount, 2);
        if (!forceLabels && granularity > 0) count = Math.min(count, (int) ((max - min) / granularity) + 1);
        float step = count > 1 ? (max - min) / (count - 1) : 0;
        if (!forceLabels && granularity > 0) step = Math.max(step, granularity);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = min + i * step;
        return values;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
