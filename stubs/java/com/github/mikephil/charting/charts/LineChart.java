/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry serves: a view
 * that holds line data and draws it with its axes, labels and grid lines; animateXY reveals the
 * lines from left to right. It takes no touch input. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the chart in software: onDraw takes the extent of all entries, lets each axis narrow or
 * fix it, carves the content area out of the view, then draws both y axes, the x axis and each
 * data set through the shared ViewPortHandler, with phase from animateXY limiting how much is
 * drawn.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description;
    private float phase = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** A text drawn at the bottom right; null draws none. */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /*
     * Borders and the grid background are drawn only when enabled, which the app never does, and
     * the chart takes no touch input: these settings change nothing that shows.
     */
    public void setBorderColor(int color) {
    }

    public void setGridBackgroundColor(int color) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * This is ignored here, while the library zooms the chart so it never shows less than the
     * given scale.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /** Reveals the lines from nothing to whole over the longer of the two durations (ms). */
    public void animateXY(int durationX, int durationY) {
        // Unlike the library, which also grows the values upward from zero over durationY, this
        // stub only reveals points from left to right.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        paint.setColor(Color.DKGRAY);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = minY = 0;
            maxX = maxY = 1;
        }
        float[] xRange = xAxis.range(minX, maxX);
        // The y range here is the bare data range, labelled at even steps; by default the library
        // pads it by ten percent above and below and picks rounded label values.
        float[] leftRange = axisLeft.range(minY, maxY);
        float[] rightRange = axisRight.range(minY, maxY);
        float left = getPaddingLeft() + dp(8), right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(12), bottom = getHeight() - getPaddingBottom() - dp(8);
        left += labelWidth(axisLeft, leftRange);
        right -= labelWidth(axisRight, rightRange);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + dp(4) : 0;
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= xLabelHeight;
        else top += xLabelHeight;
        viewPort.content.set(left, top, right, bottom);

        drawYAxis(canvas, axisLeft, leftRange, true);
        drawYAxis(canvas, axisRight, rightRange, false);
        drawXAxis(canvas, xRange);
        for (int i = 0; i < data.getDataSets().size(); i++) {
            ILineDataSet set = data.getDataSets().get(i);
            float[] y = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
            viewPort.setRanges(xRange[0], xRange[1], y[0], y[1]);
            set.draw(canvas, viewPort, phase, i);
        }
        if (description != null) {
            paint.setPathEffect(null);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(8));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, getHeight() - getPaddingBottom() - dp(2), paint);
        }
    }

    private float labelWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0;
        paint.setTextSize(dp(axis.getTextSize()));
        float widest = 0;
        for (float v : axis.labelValues(range[0], range[1])) widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(v)));
        return widest + dp(4);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean isLeft) {
        if (!axis.isEnabled()) return;
        viewPort.setRanges(0, 1, range[0], range[1]);
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x = isLeft == outside ? viewPort.content.left - dp(4) : viewPort.content.right + dp(4);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(isLeft == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : axis.labelValues(range[0], range[1])) {
            float y = viewPort.pixelY(v);
            gridPaint(axis);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(viewPort.content.left, y, viewPort.content.right, y, paint);
            textPaint();
            canvas.drawText(axis.getFormattedLabel(v), x, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] range) {
        if (!xAxis.isEnabled()) return;
        viewPort.setRanges(range[0], range[1], 0, 1);
        paint.setTextSize(dp(xAxis.getTextSize()));
        boolean below = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = below ? viewPort.content.bottom + paint.getFontSpacing() : viewPort.content.top - dp(4);
        float[] values = xAxis.labelValues(range[0], range[1]);
        for (int i = 0; i < values.length; i++) {
            float x = viewPort.pixelX(values[i]);
            gridPaint(xAxis);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, viewPort.content.top, x, viewPort.content.bottom, paint);
            textPaint();
            Paint.Align align = Paint.Align.CENTER;
            if (xAxis.isAvoidFirstLastClippingEnabled() && values.length > 1) {
                if (i == 0) align = Paint.Align.LEFT;
                else if (i == values.length - 1) align = Paint.Align.RIGHT;
            }
            paint.setTextAlign(align);
            canvas.drawText(xAxis.getFormattedLabel(values[i]), x, y, paint);
        }
        paint.setColor(Color.GRAY);
        float line = below ? viewPort.content.bottom : viewPort.content.top;
        canvas.drawLine(viewPort.content.left, line, viewPort.content.right, line, paint);
    }

    private void gridPaint(AxisBase axis) {
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(dp(1));
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void textPaint() {
        paint.setPathEffect(null);
        paint.setColor(Color.DKGRAY);
    }
}
