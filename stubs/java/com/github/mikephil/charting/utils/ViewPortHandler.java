/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry serves: the
 * chart's content area and the value ranges it maps to pixels.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF content = new RectF();
    float xMin, xMax, yMin, yMax;

    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public float pixelX(float x) {
        return content.left + (xMax == xMin ? 0.5f : (x - xMin) / (xMax - xMin)) * content.width();
    }

    public float pixelY(float y) {
        return content.bottom - (yMax == yMin ? 0.5f : (y - yMin) / (yMax - yMin)) * content.height();
    }
}
