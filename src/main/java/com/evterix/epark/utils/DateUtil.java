package com.evterix.epark.utils;

import com.evterix.epark.bean.DayInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日期工具. Days are "yyyy-MM-dd", times "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm" where the
 * callers build them so), labels "yyyy年MM月dd日 HH:mm".
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final String CHINESE = "yyyy年MM月dd日 HH:mm";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** Today, "yyyy-MM-dd". */
    public static String currentDaytime() {
        return format(new Date(), DAY);
    }

    /** Tomorrow, "yyyy-MM-dd". */
    public static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime(), DAY);
    }

    /** day ("yyyy-MM-dd") plus days, "yyyy-MM-dd". */
    public static String addTime(String day, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(day, DAY));
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), DAY);
    }

    /** The day of millis, "yyyy-MM-dd". */
    public static String getDay(long millis) {
        return format(new Date(millis), DAY);
    }

    /** The day of date, "yyyy-MM-dd". */
    public static String formatNowTime(Date date) {
        return format(date, DAY);
    }

    /** The day part of a time "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd". */
    public static String formatToDay(String time) {
        return format(parse(time, DAY), DAY);
    }

    public static Date str2Date(String time) {
        return parse(time, SECOND);
    }

    public static Date parseDatetime(String time) throws ParseException {
        return new SimpleDateFormat(SECOND).parse(time);
    }

    public static Date StringToDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /** The first day of this month. */
    public static Date firstDayOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** The last day of this month. */
    public static Date lastDayOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /** "yyyy-MM-dd" of a year, a month from 1 and a day. */
    public static String int2Day(int year, int month, int day) {
        return year + "-" + pad(month) + "-" + pad(day);
    }

    /** "yyyy年MM月dd日" of a year, a month from 1 and a day. */
    public static String String2Day(int year, int month, int day) {
        return year + "年" + pad(month) + "月" + pad(day) + "日";
    }

    /** "yyyy-MM" of a year and a month from 1. */
    public static String StringMonth(int year, int month) {
        return year + "-" + pad(month);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String intToMinutes(int year, int month, int day, int hour, int minute) {
        return int2Day(year, month, day) + " " + pad(hour) + ":" + pad(minute);
    }

    /**
     * The label of a time, "yyyy年MM月dd日 HH:mm", with （今天） or （明天） after the day when day
     * ("yyyy-MM-dd") is today or tomorrow.
     */
    public static String intToDay(String day, int year, int month, int mDay, int hour, int minute) {
        String mark = day.equals(currentDaytime()) ? "（今天）" : day.equals(tomorrow()) ? "（明天）" : "";
        return String2Day(year, month, mDay) + mark + " " + pad(hour) + ":" + pad(minute);
    }

    /** The next whole five minutes after time ("yyyy-MM-dd HH:mm:ss"; now when it has no time), "yyyy-MM-dd HH:mm:ss". */
    public static String nextFiveMis(String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(SECOND).parse(time));
        } catch (ParseException e) {
            c.setTime(new Date());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.MINUTE, (c.get(Calendar.MINUTE) / 5 + 1) * 5);
        return format(c.getTime(), SECOND);
    }

    /** Five minutes after time ("yyyy-MM-dd HH:mm[:ss]"), "yyyy-MM-dd HH:mm:ss". */
    public static String nextFiveMinutes(String time) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(time, MINUTE));
        c.add(Calendar.MINUTE, 5);
        return format(c.getTime(), SECOND);
    }

    /** Five minutes from now. */
    public static Calendar nextFiveCalendar() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 5);
        return c;
    }

    /** A year from now. */
    public static Calendar nextCalendar() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        return c;
    }

    /** True when day1 is after day2 ("yyyy-MM-dd"). */
    public static boolean isOneBigger(String day1, String day2) {
        return parse(day1, DAY).after(parse(day2, DAY));
    }

    /** True when time1 is after time2 ("yyyy-MM-dd HH:mm", seconds ignored). */
    public static boolean isDateOneBigger(String time1, String time2) {
        return parse(time1, MINUTE).after(parse(time2, MINUTE));
    }

    /** True when time1 is after time2 ("yyyy年MM月dd日 HH:mm"). */
    public static boolean isDateChineseOneBigger(String time1, String time2) {
        return parse(time1, CHINESE).after(parse(time2, CHINESE));
    }

    /** True when the month of now is after the month of shown. */
    public static boolean isMonthBigger(Calendar now, Calendar shown) {
        return now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
                > shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH);
    }

    /** 1 when time1 is before time2 ("yyyy-MM-dd HH:mm"), -1 when after, 0 when the same. */
    public static int compareDate(String time1, String time2) {
        return Integer.signum(parse(time2, MINUTE).compareTo(parse(time1, MINUTE)));
    }

    /** A count down of millis, "mm:ss" ("hh:mm:ss" from an hour up). */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        String rest = pad((int) (seconds % 3600 / 60)) + ":" + pad((int) (seconds % 60));
        return hours > 0 ? pad((int) hours) + ":" + rest : rest;
    }

    /** The week before day ("yyyy-MM-dd"), newest first: day and the six days before it, day chosen. */
    public static List<DayInfo> setCurTime(String day) {
        return days(day, -1);
    }

    /** The week from day ("yyyy-MM-dd") on: day and the six days after it, day chosen. */
    public static List<DayInfo> setCurrentTime(String day) {
        return days(day, 1);
    }

    /** The half year before month ("yyyy-MM"), newest first: month and the five before it, month chosen. */
    public static List<DayInfo> setCurTMonth(String month) {
        List<DayInfo> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(parse(month, "yyyy-MM"));
        for (int i = 0; i < 6; i++) {
            DayInfo info = new DayInfo();
            info.setDay((c.get(Calendar.MONTH) + 1) + "月");
            info.setTitle(c.get(Calendar.YEAR) + "年");
            info.setTime(format(c.getTime(), "yyyy-MM"));
            info.setChecked(i == 0);
            list.add(info);
            c.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /** Seven days from day, a step of step days apart: the day of the month, its weekday and the day itself. */
    private static List<DayInfo> days(String day, int step) {
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        List<DayInfo> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(parse(day, DAY));
        for (int i = 0; i < 7; i++) {
            DayInfo info = new DayInfo();
            info.setDay(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            info.setTitle(weekdays[c.get(Calendar.DAY_OF_WEEK) - 1]);
            info.setTime(format(c.getTime(), DAY));
            info.setChecked(i == 0);
            list.add(info);
            c.add(Calendar.DAY_OF_MONTH, step);
        }
        return list;
    }
}
