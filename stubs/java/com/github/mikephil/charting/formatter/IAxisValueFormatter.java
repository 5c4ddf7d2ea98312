/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry serves: the
 * label text of an axis value. Only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
