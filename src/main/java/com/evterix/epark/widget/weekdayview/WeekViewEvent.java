/*
 * Holds one event for WeekView: an id, a name, start and end calendars, and a colour that can be
 * set after construction.
 */
package com.evterix.epark.widget.weekdayview;

import java.util.Calendar;

/**
 * One event of a {@link WeekView}: a named span of time drawn in its colour.
 */
public class WeekViewEvent {

    private final long id;
    private final String name;
    private final Calendar startTime;
    private final Calendar endTime;
    /**
     * Stays 0 until setColor is called; WeekView draws a 0 colour with its own default fill.
     */
    private int color;

    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
