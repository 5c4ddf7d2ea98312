/*
 * Part of the stand-in for the calendar view library com.haibin.calendarview (see Calendar): what
 * MonthView and WeekView share, the paints and cell sizes that their subclasses draw with.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class CellView extends View {
    /**
     * The colours, text size and cell height are fixed here, while the library takes them from the
     * CalendarView's layout attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mCurDayTextPaint = textPaint(0xFF2F7BF5);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mSelectedPaint = fillPaint(0xFF2F7BF5);
    protected Paint mSchemePaint = fillPaint(0xFF2F7BF5);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView owner;
    final List<Calendar> items = new ArrayList<>();

    CellView(Context context) {
        super(context);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            p.setTextSize(size);
        }
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
    }

    private static Paint textPaint(int color) {
        Paint p = fillPaint(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /** Called before each drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return owner != null && calendar.equals(owner.selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * Math.max(1, items.size() / 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            Calendar marked = owner == null ? null : owner.schemes.get(day.toString());
            if (marked != null) day.mergeScheme(marked);
            boolean hasScheme = marked != null || day.hasScheme();
            if (hasScheme) mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : mSelectedPaint.getColor());
            drawCell(canvas, day, (i % 7) * mItemWidth, (i / 7) * mItemHeight, hasScheme, isSelected(day));
        }
    }

    abstract void drawCell(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean selected);

    /** The day under a point of this view, or null. */
    Calendar dayAt(float x, float y) {
        if (mItemWidth <= 0) return null;
        int i = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    /** Default look: a disk on the selected day, a dot under a marked one. */
    static void drawDefault(Canvas canvas, Paint disk, Paint dot, int x, int y, int w, int h, boolean selected, boolean hasScheme) {
        if (selected) canvas.drawCircle(x + w / 2f, y + h / 2f, Math.min(w, h) / 2f - 2, disk);
        if (hasScheme) canvas.drawCircle(x + w / 2f, y + h * 0.85f, Math.max(2, h / 16f), dot);
    }
}
