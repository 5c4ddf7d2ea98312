/*
 * Draws each day cell of a week strip for the calendar library: a filled circle behind the
 * selected day, a grey disc behind today when it is not selected, and a small dot near the bottom
 * of days that have a scheme. onPreviewHook derives the circle radius from the cell size, so it
 * must run before the draw hooks that use mRadius. onDrawSelected or onDrawScheme paints the
 * background and dot, and onDrawText then draws the day number over them. All three draw paths
 * share one dot paint and recolor it before each use: white on a selected cell, blue otherwise.
 */
package com.evterix.epark.ui.fragments.workfragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.evterix.epark.R;
import com.evterix.epark.utils.CommonUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.mob.tools.utils.ResHelper;

public class SimpleWeekView extends WeekView {

    private int mRadius;

    private int mMarkRadius;

    public SimpleWeekView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        // Light grey fill for today's disc, which onDrawText draws only while today is not
        // selected.
        mCurrentDayPaint.setColor(0xffEAEAEA);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));

        mPadding = ResHelper.dipToPx(getContext(), 3);
        // Converts dp to pixels so the dot keeps its physical size; on a density-2 screen 2 dp
        // becomes about 4 px.
        mPointRadius = ResHelper.dipToPx(context,2);
    }

    @Override
    protected void onPreviewHook() {
        // Half the shorter cell side keeps the circle inside the cell: a 120×100 cell gives
        // mRadius 50 and mMarkRadius 10.
        mRadius = Math.min(mItemWidth, mItemHeight) / 2;
        mMarkRadius = Math.min(mItemWidth, mItemHeight) / 10;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Horizontal centre of this cell; x is the cell's left edge, so a cell at x=240 with width
        // 120 centres at 300.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        if(hasScheme) {
            if(isSelected(calendar)){
                mPointPaint.setColor(Color.WHITE);
            }else {
                mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));
            }
            // Integer division happens before the multiply, so a 105 px tall cell puts the dot at
            // 10*9 = 90, not 94.
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 10 * 9, mPointRadius, mPointPaint);
        }
        // Returning false tells the library the selected background is done; the scheme dot has
        // already been drawn here.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot turns white on a selected cell so it stays visible on the filled selection
        // circle.
        if(isSelected(calendar)){
            mPointPaint.setColor(Color.WHITE);
        }else {
            mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));
        }
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 10 * 9, mPointRadius, mPointPaint);
    }


    private int mPadding;
    private float mPointRadius;

    /**
     * Field initializers run after super(context) returns but before the constructor body, so both
     * paints exist when the constructor configures them.
     */
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;


        // Today gets the grey disc only when unselected; a selected today is drawn by
        // onDrawSelected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            // isSelected is false inside this branch, so the dot here always takes the blue color.
            if (hasScheme) {
                if(isSelected){
                    mPointPaint.setColor(Color.WHITE);
                }else {
                    mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));
                }
                canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 10 * 9, mPointRadius, mPointPaint);
            }
        }
        // Picks the number's paint: selected text first, then today's paint for the current day,
        // else the scheme or current-month paint.
        if(isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        }else if(hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }

    }
}
