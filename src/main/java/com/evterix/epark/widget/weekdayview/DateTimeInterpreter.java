package com.evterix.epark.widget.weekdayview;

import java.util.Calendar;

/**
 * Texts of a {@link WeekView}'s day headers and hour labels.
 */
public interface DateTimeInterpreter {
    String interpretDate(Calendar date);

    String interpretTime(int hour);
}
