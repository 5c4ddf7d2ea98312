/*
 * Shows numStars round dots, the first round(rating) in the lit colour and the rest grey. Touches
 * never reach the dots: the bar intercepts them all and, when the finger lifts, picks the dot
 * under it. A user change recolours through setRating, then goes through onRatingChangedByUser,
 * which subclasses may extend.
 */
package com.evterix.epark.widget.ratingbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.evterix.epark.R;

/**
 * Row of stars showing a whole-star rating. While clickable, a tap on a star rates up to it and
 * tells the {@link OnRatingChangeListener}; ratings set in code are not reported.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setNumStars(5);
    }

    public void setNumStars(int numStars) {
        // At least one star; 0 or a negative count gives 1.
        this.numStars = Math.max(numStars, 1);
        removeAllViews();
        // Stars are 20 dp square, with a fifth of that, 4 dp, of margin on each side.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < this.numStars; i++) {
            View star = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 5, 0, size / 5, 0);
            addView(star, lp);
        }
        // Reapplies the rating to the new views, cut to the new count, e.g. 4 with 3 stars becomes
        // 3.
        setRating(Math.min(rating, this.numStars));
    }

    public int getNumStars() {
        return numStars;
    }

    public void setRating(float rating) {
        // Clamped to 0..numStars; the lit count rounds half up, so 2.5 lights 3 stars.
        this.rating = Math.max(0, Math.min(rating, numStars));
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(getResources().getColor(i < Math.round(this.rating) ? R.color.color_FFAC2A : R.color.color_e8e8e8));
            getChildAt(i).setBackground(shape);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** Called after the user changed the rating. */
    protected void onRatingChangedByUser(float rating) {
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < getChildCount(); i++) {
                View star = getChildAt(i);
                // The first star whose right edge lies past the finger is chosen; left of the
                // first star gives the first, past the last gives the last.
                if (event.getX() < star.getRight() || i == getChildCount() - 1) {
                    // Tapping the current rating again changes and reports nothing.
                    if (rating != i + 1) {
                        setRating(i + 1);
                        onRatingChangedByUser(i + 1);
                    }
                    break;
                }
            }
        }
        // true keeps the down event, so the later up reaches this view.
        return true;
    }
}
