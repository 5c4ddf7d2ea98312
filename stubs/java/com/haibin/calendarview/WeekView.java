/*
 * Part of the stand-in for the calendar view library com.haibin.calendarview (see Calendar): the
 * one-week row that CalendarView shows while its CalendarLayout is folded. A subclass named by the
 * layout attribute week_view draws each cell.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends CellView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the selected day; returning true lets onDrawScheme draw its mark as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    final void drawCell(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean selected) {
        boolean scheme = hasScheme;
        if (selected) scheme = onDrawSelected(canvas, day, x, hasScheme) && hasScheme;
        if (scheme) onDrawScheme(canvas, day, x);
        onDrawText(canvas, day, x, hasScheme, selected);
    }

    static final class Default extends WeekView {
        Default(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            drawDefault(canvas, mSelectedPaint, mSchemePaint, x, 0, mItemWidth, mItemHeight, true, false);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            drawDefault(canvas, mSelectedPaint, isSelected(calendar) ? mSelectTextPaint : mSchemePaint, x, 0, mItemWidth, mItemHeight, false, true);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
