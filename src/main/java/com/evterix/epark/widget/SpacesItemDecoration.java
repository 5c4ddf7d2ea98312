/*
 * Converts the left, top and bottom gaps from dp to pixels once, at construction. Every row then
 * gets those same offsets, with none on the right.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves left, top and bottom space (in dp) around every row of a list. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int bottom;

    public SpacesItemDecoration(Context context, int leftDp, int topDp, int bottomDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 10 dp at density 2.75 gives 27 px, not 27.5.
        left = (int) (leftDp * density);
        top = (int) (topDp * density);
        bottom = (int) (bottomDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, 0, bottom);
    }
}
