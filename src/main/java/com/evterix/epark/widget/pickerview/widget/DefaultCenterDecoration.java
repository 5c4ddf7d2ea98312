package com.evterix.epark.widget.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Marks the middle row of a {@link PickerView}: a line above and below it, and optionally a
 * drawable behind it, inset by a margin.
 */
public class DefaultCenterDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float lineWidth = 1;
    private Drawable drawable;
    private int marginLeft, marginTop, marginRight, marginBottom;

    public DefaultCenterDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFE8E8E8);
    }

    public DefaultCenterDecoration setLineColor(int color) {
        paint.setColor(color);
        return this;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Line width in dp; 0 draws no lines. */
    public DefaultCenterDecoration setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public DefaultCenterDecoration setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /** Insets in pixels of the drawable and the lines from the middle row's edges. */
    public DefaultCenterDecoration setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    void draw(Canvas canvas, int left, int top, int right, int bottom) {
        left += marginLeft;
        top += marginTop;
        right -= marginRight;
        bottom -= marginBottom;
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        if (lineWidth > 0) {
            paint.setStrokeWidth(lineWidth * density);
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }
}
