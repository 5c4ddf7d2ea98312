package com.evterix.epark.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateCommonUtil {
    /** text read with pattern; null when it doesn't match. */
    public static Date stringtoDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** date plus months, then plus days: nextMonth(1 Mar, 1, -1) is 31 Mar. */
    public static Date nextMonth(Date date, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date nextDay(Date date, int days) {
        return nextMonth(date, 0, days);
    }
}
