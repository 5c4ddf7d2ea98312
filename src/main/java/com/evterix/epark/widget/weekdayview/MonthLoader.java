package com.evterix.epark.widget.weekdayview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the {@link MonthChangeListener} for a month's events the first time a day of that month
 * shows, and keeps them until {@link #clear()}.
 */
public class MonthLoader {

    public interface MonthChangeListener {
        /** The events of a month; newMonth counts from 1. */
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }

    private final MonthChangeListener listener;
    private final Map<Integer, List<? extends WeekViewEvent>> months = new HashMap<>();

    MonthLoader(MonthChangeListener listener) {
        this.listener = listener;
    }

    /** The events that overlap the given day. */
    List<WeekViewEvent> eventsOf(Calendar day) {
        int year = day.get(Calendar.YEAR), month = day.get(Calendar.MONTH) + 1;
        int key = year * 100 + month;
        List<? extends WeekViewEvent> events = months.get(key);
        if (events == null) {
            events = listener.onMonthChange(year, month);
            months.put(key, events == null ? new ArrayList<WeekViewEvent>() : events);
            events = months.get(key);
        }
        Calendar dayStart = (Calendar) day.clone();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        Calendar dayEnd = (Calendar) dayStart.clone();
        dayEnd.add(Calendar.DAY_OF_MONTH, 1);
        List<WeekViewEvent> out = new ArrayList<>();
        for (WeekViewEvent e : events) {
            if (e.getStartTime().before(dayEnd) && e.getEndTime().after(dayStart)) {
                out.add(e);
            }
        }
        return out;
    }

    void clear() {
        months.clear();
    }
}
