package com.evterix.epark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A frosted pane laid over a card's picture so the text on it stays readable: it veils what lies
 * behind it in translucent white.
 */
public class BlurringView extends View {
    static final int VEIL = 0x99FFFFFF;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(VEIL);
    }
}
