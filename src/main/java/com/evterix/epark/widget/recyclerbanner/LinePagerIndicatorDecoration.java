package com.evterix.epark.widget.recyclerbanner;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one short line per page under a horizontal RecyclerView, the current page's line dark.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int height = (int) (16 * density);
    private final float lineWidth = 12 * density;
    private final float gap = 4 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // One page or none needs no indicator.
        if (count < 2) return;
        int active = 0;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // NO_POSITION (−1), while nothing is laid out, becomes the first line.
            active = Math.max(0, ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition());
        }
        // At density 2 with 3 pages: 3 × 24 + 2 × 8 = 88 px, so x starts 44 px left of the centre.
        float total = count * lineWidth + (count - 1) * gap;
        float x = (parent.getWidth() - total) / 2f;
        float y = parent.getHeight() - height / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.parseColor("#222222") : Color.parseColor("#CCCCCC"));
            c.drawLine(x, y, x + lineWidth, y, paint);
            x += lineWidth + gap;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The band under each item keeps the lines from being drawn over its content.
        outRect.bottom = height;
    }
}
