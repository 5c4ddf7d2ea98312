package com.evterix.epark.widget.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.evterix.epark.widget.wheelview.WheelView;

/**
 * One column of a picker: a {@link WheelView} whose middle row is larger, in its own colour, and
 * marked by a {@link DefaultCenterDecoration}.
 */
public class PickerView extends WheelView {

    private float outTextSize, centerTextSize;
    private DefaultCenterDecoration centerDecoration;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(14, 17);
    }

    /** Text colours of the middle row and of the others. */
    public void setColor(int centerColor, int outColor) {
        setSelectedColor(centerColor);
        setNormalColor(outColor);
    }

    /** Text sizes in sp of the other rows and of the middle row. */
    public void setTextSize(int outSp, int centerSp) {
        outTextSize = outSp;
        centerTextSize = centerSp;
        setTextSizePx(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, centerSp, getResources().getDisplayMetrics()));
    }

    /** Row height in dp. */
    public void setItemSize(int dp) {
        setItemHeight((int) (dp * getResources().getDisplayMetrics().density));
    }

    public void setCenterDecoration(DefaultCenterDecoration centerDecoration) {
        this.centerDecoration = centerDecoration;
        invalidate();
    }

    @Override
    protected float itemScale(float rowsFromMiddle) {
        return 1 - Math.min(Math.abs(rowsFromMiddle), 1) * (1 - outTextSize / centerTextSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerDecoration != null) {
            int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
            int half = itemHeight() / 2;
            centerDecoration.draw(canvas, 0, centerY - half, getWidth(), centerY + half);
        }
        super.onDraw(canvas);
    }
}
