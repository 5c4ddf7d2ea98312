package com.evterix.epark.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evterix.epark.widget.ratingbar.BaseRatingBar;

/**
 * Star rating of an order: a tap sets the mark and tells the {@link OnStarChangeListener};
 * {@link #setCanClicked(boolean)} locks it.
 */
public class RatingBar extends BaseRatingBar {

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int startCount);
    }

    private OnStarChangeListener onStarChangeListener;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public void setCanClicked(boolean canClicked) {
        setClickable(canClicked);
    }

    /** Shows this many stars lit, without telling the listener. */
    public void setSelectedNumber(int selectedNumber) {
        setRating(selectedNumber);
    }

    @Override
    protected void onRatingChangedByUser(float rating) {
        super.onRatingChangedByUser(rating);
        if (onStarChangeListener != null) {
            onStarChangeListener.OnStarChanged(rating, getNumStars());
        }
    }
}
