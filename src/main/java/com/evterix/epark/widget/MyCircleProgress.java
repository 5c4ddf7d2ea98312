/*
 * Draws a ring-shaped progress indicator. SetMax and SetCurrent store their value and invalidate.
 * onDraw then rebuilds the whole picture from those two values: a grey full circle, a teal arc for
 * current/max that starts at the top and runs clockwise, and the rounded percentage in the middle.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上画出 current/max 的彩色弧，中间是百分比
 */
public class MyCircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max;
    private int current;

    public MyCircleProgress(Context context) {
        super(context);
    }

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetMax(int max) {
        this.max = max;
        invalidate();
    }

    public void SetCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is 8 dp thick. Subtracting that from the shorter side keeps the half of the
        // stroke that lies outside the oval within the view.
        float stroke = getResources().getDisplayMetrics().density * 8;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(230, 230, 230));
        canvas.drawArc(oval, 0, 360, false, paint);
        // The ratio is at most 1, and 0 when max is not positive. For example, max 200 with
        // current 50 gives 0.25, a 90° arc and "25%", while current 300 still shows a full ring
        // and "100%".
        float ratio = max > 0 ? Math.min(1f, (float) current / max) : 0f;
        paint.setColor(Color.rgb(0, 176, 165));
        canvas.drawArc(oval, -90, 360 * ratio, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(34, 34, 34));
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline moves down by size/15 so the digits sit near the vertical centre rather
        // than above it.
        canvas.drawText(Math.round(ratio * 100) + "%", getWidth() / 2f, getHeight() / 2f + size / 15, paint);
    }
}
