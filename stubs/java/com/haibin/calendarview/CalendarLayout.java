/*
 * Stand-in for com.haibin.calendarview.CalendarLayout of the calendar view library, which no
 * registry serves: a vertical layout holding a CalendarView above its content. An upward swipe on
 * the calendar folds it to one week; expand() (or a downward swipe) shows the whole month again.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) ((CalendarView) child).setWeekMode(false);
        }
    }
}
