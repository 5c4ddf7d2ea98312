package com.evterix.epark.widget.gridehelp;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid that, inside a scrolling page, is as tall as all its rows and leaves the scrolling to the page. */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
