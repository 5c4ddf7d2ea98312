/*
 * Runs a scale pulse on the lit stars before the listener hears of a user rating.
 */
package com.evterix.epark.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link BaseRatingBar} whose lit stars grow briefly when the user rates.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onRatingChangedByUser(float rating) {
        // Each star up to the new rating jumps to 120% and shrinks back to normal size over 200
        // ms.
        for (int i = 0; i < rating && i < getChildCount(); i++) {
            getChildAt(i).setScaleX(1.2f);
            getChildAt(i).setScaleY(1.2f);
            getChildAt(i).animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        super.onRatingChangedByUser(rating);
    }
}
