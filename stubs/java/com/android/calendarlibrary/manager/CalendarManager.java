/*
 * Stand-in for com.android.calendarlibrary.manager.CalendarManager of a collapsing calendar
 * library that no registry serves: the selected day, the days allowed and whether CollapseCalendarView
 * shows the month or the selected day's week.
 */
package com.android.calendarlibrary.manager;

import org.joda.time.LocalDate;

public class CalendarManager {

    public enum State {
        MONTH, WEEK
    }

    private LocalDate selected;
    private State state;
    private final LocalDate min;
    private final LocalDate max;

    public CalendarManager(LocalDate selected, State state, LocalDate min, LocalDate max) {
        this.selected = selected;
        this.state = state;
        this.min = min;
        this.max = max;
    }

    /** Switches between the month and the week of the selected day. */
    public void toggleView() {
        state = state == State.MONTH ? State.WEEK : State.MONTH;
    }

    public State getState() {
        return state;
    }

    public LocalDate getSelectedDay() {
        return selected;
    }

    /** Selects a day within the allowed range; returns whether it was taken. */
    public boolean selectDay(LocalDate day) {
        if (day.isBefore(min) || day.isAfter(max)) return false;
        selected = day;
        return true;
    }
}
