/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry serves: the
 * chart's legend. This stand-in draws no legend, so turning it off changes nothing that shows.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
