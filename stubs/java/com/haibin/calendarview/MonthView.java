/*
 * Part of the stand-in for the calendar view library com.haibin.calendarview (see Calendar): the
 * month grid of CalendarView (six weeks from Sunday). A subclass named by the layout attribute
 * month_view draws each cell; the default draws a disk on the selected day and a dot on marked ones.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends CellView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called for each cell before it is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selected day; returning true lets onDrawScheme draw its mark as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    final void drawCell(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean selected) {
        onLoopStart(x, y);
        boolean scheme = hasScheme;
        if (selected) scheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
        if (scheme) onDrawScheme(canvas, day, x, y);
        onDrawText(canvas, day, x, y, hasScheme, selected);
    }

    static final class Default extends MonthView {
        Default(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            drawDefault(canvas, mSelectedPaint, mSchemePaint, x, y, mItemWidth, mItemHeight, true, false);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            drawDefault(canvas, mSelectedPaint, isSelected(calendar) ? mSelectTextPaint : mSchemePaint, x, y, mItemWidth, mItemHeight, false, true);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
