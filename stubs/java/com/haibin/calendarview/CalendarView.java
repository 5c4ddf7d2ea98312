/*
 * Stand-in for com.haibin.calendarview.CalendarView of the calendar view library, which no
 * registry serves: a month grid (or, folded in a CalendarLayout, one week) that a tap selects a day
 * on, a horizontal swipe turns the month (or week) and a vertical swipe folds or unfolds. Days
 * outside setRange are refused through onCalendarOutOfRange. Layout attributes month_view and
 * week_view name the MonthView and WeekView subclasses that draw the cells.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** month counts from 1. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final MonthView monthView;
    private final WeekView weekView;
    final Map<String, Calendar> schemes = new HashMap<>();
    Calendar selected;
    private int year;
    private int month;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private boolean weekMode;
    private float downX;
    private float downY;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = (MonthView) cellView(context, attrs, "month_view", new MonthView.Default(context));
        weekView = (WeekView) cellView(context, attrs, "week_view", new WeekView.Default(context));
        monthView.owner = this;
        weekView.owner = this;
        addView(monthView);
        addView(weekView);
        weekView.setVisibility(GONE);
        selected = today();
        show(selected.getYear(), selected.getMonth(), false);
    }

    private static CellView cellView(Context context, AttributeSet attrs, String attr, CellView fallback) {
        int id = context.getResources().getIdentifier(attr, "attr", context.getPackageName());
        if (attrs == null || id == 0) return fallback;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String name = a.getString(0);
        a.recycle();
        if (name == null || name.isEmpty()) return fallback;
        try {
            return (CellView) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no such calendar cell view: " + name, e);
        }
    }

    private static Calendar today() {
        return Calendar.of(java.util.Calendar.getInstance(), 0);
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    /** The days that can be selected, months counted from 1, both ends included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidateCells();
    }

    /** Replaces the marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        invalidateCells();
    }

    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar target = Calendar.of(c, 0);
        if (inRange(target)) select(target, false);
    }

    /** The stand-in has no scrolling animation, so smoothScroll changes nothing. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day);
    }

    public void scrollToCurrent() {
        Calendar t = today();
        scrollToCalendar(t.getYear(), t.getMonth(), t.getDay());
    }

    /** The listener hears of the day selected now once (not as a click), then of every selection. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) post(() -> {
            if (selectListener == listener) listener.onCalendarSelect(selected, false);
        });
    }

    /** The listener hears of the month shown now once, then of every change. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
        if (listener != null) post(() -> {
            if (monthListener == listener) listener.onMonthChange(year, month);
        });
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    /** Month grid (false) or the selected day's week (true); CalendarLayout folds and unfolds. */
    void setWeekMode(boolean week) {
        if (weekMode == week) return;
        weekMode = week;
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekView.setVisibility(week ? VISIBLE : GONE);
        if (week) showWeek(selected);
    }

    private boolean inRange(Calendar day) {
        return day.key() >= minKey && day.key() <= maxKey;
    }

    private void select(Calendar day, boolean click) {
        if (!inRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        if (day.getYear() != year || day.getMonth() != month) show(day.getYear(), day.getMonth(), true);
        if (weekMode) showWeek(day);
        invalidateCells();
        if (selectListener != null) selectListener.onCalendarSelect(day, click);
    }

    /** Fills the month grid: six weeks from the Sunday on or before the first day. */
    private void show(int year, int month, boolean notify) {
        this.year = year;
        this.month = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks always start on Sunday here, while the library lets a layout attribute choose the
        // first day of the week.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.items.clear();
        for (int i = 0; i < 42; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            monthView.items.add(Calendar.of(c, month));
        }
        invalidateCells();
        if (notify && monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void showWeek(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            week.add(Calendar.of(c, 0));
        }
        if (week.equals(weekView.items)) return;
        weekView.items.clear();
        weekView.items.addAll(week);
        invalidateCells();
        if (weekListener != null) weekListener.onWeekChange(new ArrayList<>(week));
    }

    private void invalidateCells() {
        monthView.invalidate();
        weekView.invalidate();
    }

    /** Turns the page by one month (or week), staying within the range. */
    private void turn(int step) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (weekMode) {
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            Calendar day = Calendar.of(c, 0);
            if (inRange(day)) select(day, false);
            return;
        }
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.MONTH, step);
        int first = Calendar.of(c, 0).key();
        if (first / 100 >= minKey / 100 && first / 100 <= maxKey / 100) {
            show(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, true);
        }
    }

    /**
     * Every touch goes to this view and a swipe takes effect only when the finger lifts, turning a
     * whole page at once with no page following the finger, unlike the library's paging views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy)) {
                turn(dx < 0 ? 1 : -1);
            } else if (Math.abs(dy) > monthView.mItemHeight && getParent() instanceof CalendarLayout) {
                setWeekMode(dy < 0);
            } else {
                CellView shown = weekMode ? weekView : monthView;
                Calendar day = shown.dayAt(ev.getX() - shown.getLeft(), ev.getY() - shown.getTop());
                if (day != null) select(day, true);
            }
        }
        return true;
    }
}
