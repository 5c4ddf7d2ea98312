package com.evterix.epark.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link WheelView} drawn as a drum: entries shrink the further they are from the middle row.
 */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Wheel3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float itemScale(float rowsFromMiddle) {
        double angle = Math.min(Math.abs(rowsFromMiddle) * Math.PI / 8, Math.PI / 2 - 0.3);
        return (float) Math.cos(angle);
    }
}
