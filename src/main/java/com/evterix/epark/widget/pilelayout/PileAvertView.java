/*
 * Rebuilds a horizontal row of circular image views on each call, loading each url through Glide,
 * with a placeholder shown until the image arrives.
 */
package com.evterix.epark.widget.pilelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.widget.CircleImageView;

import java.util.List;

/**
 * A row of round avatars, each overlapping the one before it. Shows at most max of the given
 * image urls, replacing what it showed before.
 */
public class PileAvertView extends LinearLayout {
    static final int SIZE_DP = 28;
    static final int OVERLAP_DP = 8;

    public PileAvertView(Context context) {
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAvertImages(List<String> imageList, int max) {
        show(imageList, max, false);
    }

    /** As setAvertImages, each avatar ringed in white. */
    public void setWhiteAvertImages(List<String> imageList, int max) {
        show(imageList, max, true);
    }

    private void show(List<String> imageList, int max, boolean white) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (SIZE_DP * density);
        // Stops at the smaller of the list size and max, so a max of 0 or less shows nothing; the
        // list itself must not be null.
        for (int i = 0; i < imageList.size() && i < max; i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            if (white) {
                avatar.setBorderColor(Color.WHITE);
                avatar.setBorderWidth((int) (2 * density));
            }
            LayoutParams params = new LayoutParams(size, size);
            // Each avatar after the first gets a negative left margin: at density 2, a 56px avatar
            // is shifted 16px onto its neighbour, and later children draw on top.
            params.leftMargin = i == 0 ? 0 : -(int) (OVERLAP_DP * density);
            addView(avatar, params);
            Glide.with(getContext()).load(imageList.get(i)).placeholder(R.mipmap.error).into(avatar);
        }
    }
}
