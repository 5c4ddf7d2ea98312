/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry serves: a
 * line's points and look (its legend label is not drawn); it draws itself into the chart's content area.
 */
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws its own points: the first phase share of the entries, rounded up, becomes a path, with an
 * optional translucent fill down to the bottom of the content area, then circles and value texts
 * above each point.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawFilled;
    private float lineWidthDp = 1f;
    private int color = 0xFF8CEAFF;
    private boolean drawCircles = true;
    private float circleRadiusDp = 4f;
    private int circleColor = 0xFF8CEAFF;
    private int circleHoleColor = 0xFFFFFFFF;
    private IValueFormatter valueFormatter;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        // The label is dropped here; the library keeps it for the legend and getLabel.
        this.entries = entries;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setLineWidth(float widthDp) {
        lineWidthDp = widthDp;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Bends a cubic line; the line is drawn straight between points, as in the default mode. */
    public void setCubicIntensity(float intensity) {
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setCircleRadius(float radiusDp) {
        circleRadiusDp = radiusDp;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleColorHole(int color) {
        circleHoleColor = color;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    @Override
    public void draw(Canvas canvas, ViewPortHandler viewPort, float phase, int dataSetIndex) {
        int shown = (int) Math.ceil(entries.size() * phase);
        if (shown == 0) return;
        float density = Resources.getSystem().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path line = new Path();
        for (int i = 0; i < shown; i++) {
            Entry e = entries.get(i);
            if (i == 0) line.moveTo(viewPort.pixelX(e.getX()), viewPort.pixelY(e.getY()));
            else line.lineTo(viewPort.pixelX(e.getX()), viewPort.pixelY(e.getY()));
        }
        if (drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(viewPort.pixelX(entries.get(shown - 1).getX()), viewPort.content.bottom);
            fill.lineTo(viewPort.pixelX(entries.get(0).getX()), viewPort.content.bottom);
            fill.close();
            paint.setColor(color);
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidthDp * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < shown; i++) {
            Entry e = entries.get(i);
            float x = viewPort.pixelX(e.getX());
            float y = viewPort.pixelY(e.getY());
            if (drawCircles) {
                paint.setColor(circleColor);
                canvas.drawCircle(x, y, circleRadiusDp * density, paint);
                paint.setColor(circleHoleColor);
                canvas.drawCircle(x, y, circleRadiusDp * density / 2, paint);
            }
            if (drawValues) {
                String text = valueFormatter != null ? valueFormatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPort)
                        : String.valueOf(e.getY());
                paint.setColor(color);
                canvas.drawText(text, x, y - circleRadiusDp * density - 2 * density, paint);
            }
        }
    }
}
