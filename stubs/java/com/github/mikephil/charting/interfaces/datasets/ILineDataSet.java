/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry serves: a
 * set of points drawn as one line.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    YAxis.AxisDependency getAxisDependency();

    /** Draws the first phase (0..1) of the line, its circles and values, at dataSetIndex. */
    void draw(Canvas canvas, ViewPortHandler viewPort, float phase, int dataSetIndex);
}
