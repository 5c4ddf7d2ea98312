package com.evterix.epark.widget.pickerview.util;

import java.util.Calendar;

/**
 * Date arithmetic of the pickers.
 */
public class DateUtil {

    /**
     * Calendar days from the day of millis2 to the day of millis1 (0 on the same day, 1 when
     * millis1 is tomorrow), in the default time zone.
     */
    public static long getDayOffset(long millis1, long millis2) {
        return (dayNumber(millis1) - dayNumber(millis2));
    }

    private static long dayNumber(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        long local = millis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        return Math.floorDiv(local, 24L * 60 * 60 * 1000);
    }
}
