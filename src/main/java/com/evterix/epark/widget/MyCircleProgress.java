package com.evterix.epark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evterix.epark.R;

/**
 * A ring filled clockwise from the top by current out of max (e.g. staff on duty out of all
 * staff), with "current/max" in its middle.
 */
public class MyCircleProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max;
    private int current;

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8 * density);
        ring.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(18 * density);
        text.setColor(ContextCompat.getColor(context, R.color.text_black));
    }

    public void SetMax(int max) {
        this.max = max;
        invalidate();
    }

    public void SetCurrent(int current) {
        this.current = current;
        invalidate();
    }

    /** The filled part of the ring, 0 to 360 degrees. */
    float sweep() {
        return max <= 0 ? 0f : 360f * Math.min(current, max) / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        ring.setColor(ContextCompat.getColor(getContext(), R.color.color_e8e8e8));
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawArc(bounds, -90, sweep(), false, ring);
        canvas.drawText(current + "/" + max, size / 2, size / 2 - (text.descent() + text.ascent()) / 2, text);
    }
}
