/*
 * Stand-in for com.android.calendarlibrary.CollapseCalendarView of a collapsing calendar library
 * that no registry serves: a title with the month and the days of the CalendarManager's month (or
 * week) as a grid of texts; tapping a day in range selects it.
 */
package com.android.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.calendarlibrary.manager.CalendarManager;

import org.joda.time.LocalDate;

public class CollapseCalendarView extends LinearLayout {
    private final TextView header;
    private final LinearLayout grid;
    private CalendarManager manager;

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
    }

    public void init(CalendarManager manager) {
        this.manager = manager;
        populateLayout();
    }

    public void hideHeader() {
        header.setVisibility(GONE);
    }

    /** Lunar day names are not drawn by this stand-in; false is the only setting it takes. */
    public void showChinaDay(boolean show) {
    }

    /** Redraws the month, or the week, of the selected day. */
    public void populateLayout() {
        grid.removeAllViews();
        if (manager == null) return;
        LocalDate selected = manager.getSelectedDay();
        header.setText(selected.getYear() + "年" + selected.getMonthOfYear() + "月");
        boolean month = manager.getState() == CalendarManager.State.MONTH;
        LocalDate first = month ? selected.withDayOfMonth(1) : selected;
        LocalDate day = first.minusDays(first.getDayOfWeek() % 7);
        LocalDate last = month ? selected.dayOfMonth().withMaximumValue() : selected;
        while (!day.isAfter(last)) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                row.addView(dayView(day, selected, month), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(row);
        }
    }

    private TextView dayView(LocalDate day, LocalDate selected, boolean month) {
        TextView v = new TextView(getContext());
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 16, 0, 16);
        v.setText(String.valueOf(day.getDayOfMonth()));
        boolean other = month && day.getMonthOfYear() != selected.getMonthOfYear();
        v.setTextColor(day.equals(selected) ? Color.WHITE : other ? Color.LTGRAY : Color.DKGRAY);
        if (day.equals(selected)) v.setBackgroundColor(0xFF2F7BF5);
        v.setOnClickListener(x -> {
            if (manager.selectDay(day)) populateLayout();
        });
        return v;
    }
}
