/*
 * Draws one month of a calendar widget, one cell at a time. The base MonthView calls onPreviewHook
 * to size shapes from the cell dimensions. Then, for each day, the selection, scheme and text
 * hooks draw a filled circle behind the day, a small dot near its bottom edge, and the day number.
 * Dot color follows a fixed priority: white on the selected day, blue on today, dark grey
 * otherwise. Today, when not selected, gets a light grey disc behind it.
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
import com.haibin.calendarview.MonthView;
import com.mob.tools.utils.ResHelper;

public class SimpleMonthView extends MonthView {

    /**
     * 标记点画笔
     */
    private Paint mPointPaint = new Paint();

    /**
     * 自定义日历当天画笔
     */
    private Paint mCurrentDayPaint = new Paint();

    private Paint mWeekPaint = new Paint();

    private int mRadius;

    private int mMarkRadius;

    private int mPadding;

    private float mPointRadius;
    public SimpleMonthView(Context context) {
        super(context);
        //使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);//设置背景颜色

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));

        mPadding = ResHelper.dipToPx(getContext(), 3);
        // Converted from dip to pixels so the dot keeps the same physical size across screen
        // densities.
        mPointRadius = ResHelper.dipToPx(context,2);

    }

    @Override
    protected void onPreviewHook() {
        // The cell circle fills the smaller cell side. For example, a 100 by 80 px cell gives
        // radius 40 and mark radius 8.
        mRadius = Math.min(mItemWidth, mItemHeight) / 2;
        mMarkRadius = Math.min(mItemWidth, mItemHeight) / 10;

        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The selection circle is drawn before the isSelected test, so it is painted on every call
        // to this hook.
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        if (!isSelected){
            return false;
        }

        if(isSelected(calendar)){
            mPointPaint.setColor(Color.WHITE);
        }else if(calendar.isCurrentDay()){
            mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));
        }else {
            mPointPaint.setColor(CommonUtil.getColor(R.color.color_2F2F2F));
        }

        //设置点的坐标
        float pointX = x + mItemWidth / 2;
        // Integer division runs first. A cell 85 px high gives 85 / 10 = 8, times 9 = 72, so the
        // dot sits 72 px below the cell top rather than 76.5.
        float pointY = y + mItemHeight/10*9;
        canvas.drawCircle(pointX, pointY, mPointRadius, mPointPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        if(isSelected(calendar)){
            mPointPaint.setColor(Color.WHITE);
        }else if(calendar.isCurrentDay()){
            mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));
        }else {
            mPointPaint.setColor(CommonUtil.getColor(R.color.color_2F2F2F));
        }

        //设置点的坐标
        float pointX = x + mItemWidth / 2;
        float pointY = y + mItemHeight/10*9;
        canvas.drawCircle(pointX, pointY, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float baselineY = mTextBaseLine+y;
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Today's grey disc and its dot are drawn here only when today is not the selected day.
        if(calendar.isCurrentDay() && !isSelected){
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            if (hasScheme) {

                if(isSelected){
                    mPointPaint.setColor(Color.WHITE);
                }else{
                    mPointPaint.setColor(CommonUtil.getColor(R.color.color_blue));
                }

                float pointX = x + mItemWidth / 2;
                float pointY = y + mItemHeight/10*9;
                canvas.drawCircle(pointX, pointY, mPointRadius, mPointPaint);
            }
        }
        // Text paint priority: selected wins, then today, then whether the day belongs to the
        // displayed month. The scheme and plain branches differ only in the paint used for
        // current-month days.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baselineY, mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }


    @Override
    protected void onLoopStart(int x, int y) {

    }
}
