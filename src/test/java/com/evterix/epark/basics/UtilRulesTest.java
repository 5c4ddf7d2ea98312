/*
 * Pins the behavior of DateUtil, StringUtil and CommonUtil with fixed inputs and expected strings.
 * Only the today and tomorrow labels depend on the current date, and those checks build their
 * expectations from the same clock. Each test groups the rules of one concern: day labels, rounded
 * default times, date ordering, and input checks.
 */
package com.evterix.epark.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The rules of the utils that the schedule, booking, login and update screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void timeLabelsMarkTodayAndTomorrow() {
        Calendar c = Calendar.getInstance();
        String today = DateUtil.currentDaytime();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), today);
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        assertEquals(DateUtil.String2Day(y, m, d) + "（今天） 09:05", DateUtil.intToDay(today, y, m, d, 9, 5));
        // The first 11 characters, 2020年03月07日, are cut off on both sides, leaving （明天） 10:30, so
        // the check covers the tomorrow marker and the time whatever date tomorrow is.
        assertEquals("2020年03月07日（明天） 10:30".substring(11), DateUtil.intToDay(DateUtil.tomorrow(), 2020, 3, 7, 10, 30).substring(11));
        // A date that is neither today nor tomorrow gets no marker.
        assertEquals("2020年03月07日 10:30", DateUtil.intToDay("2020-03-07", 2020, 3, 7, 10, 30));
        assertEquals("2020-03-07", DateUtil.int2Day(2020, 3, 7));
    }

    @Test
    public void defaultTimesRoundUpToTheNextFiveMinutes() {
        // nextFiveMis drops the seconds and moves to the next five-minute mark, even from an exact
        // mark: 09:15:00 becomes 09:20:00, and 23:58 rolls into the next day.
        assertEquals("2020-03-07 09:15:00", DateUtil.nextFiveMis("2020-03-07 09:12:40"));
        assertEquals("2020-03-07 09:20:00", DateUtil.nextFiveMis("2020-03-07 09:15:00"));
        assertEquals("2020-03-08 00:00:00", DateUtil.nextFiveMis("2020-03-07 23:58:00"));
        // nextFiveMinutes instead adds five minutes: 23:58 plus 5 is 00:03 the next day.
        assertEquals("2020-03-08 00:03:00", DateUtil.nextFiveMinutes("2020-03-07 23:58:00"));
        assertEquals("2020-03-17", DateUtil.addTime("2020-03-08", 9));
    }

    @Test
    public void startMustComeBeforeEnd() {
        // compareDate returns 1 when the first time is earlier, -1 when it is later and 0 when
        // they are equal.
        assertEquals(1, DateUtil.compareDate("2020-03-07 09:00", "2020-03-07 10:00"));
        assertEquals(-1, DateUtil.compareDate("2020-03-07 10:00", "2020-03-07 09:00"));
        assertEquals(0, DateUtil.compareDate("2020-03-07 10:00", "2020-03-07 10:00"));
        // A time with seconds compares against one without; an equal time is not bigger.
        assertTrue(DateUtil.isDateOneBigger("2020-03-07 10:01:00", "2020-03-07 10:00"));
        assertFalse(DateUtil.isDateOneBigger("2020-03-07 10:00:00", "2020-03-07 10:00"));
        assertTrue(DateUtil.isDateChineseOneBigger("2020年03月08日 09:00", "2020年03月07日 23:00"));
        assertFalse(DateUtil.isOneBigger("2020-03-07", "2020-03-07"));
        // 899999 ms is 14 minutes 59.999 seconds, and the fraction is dropped.
        assertEquals("14:59", DateUtil.getCountTimeByLong(899_999));
    }

    @Test
    public void inputChecks() {
        assertTrue(StringUtil.isNullOrEmpty((String) null));
        assertTrue(StringUtil.isNullOrEmpty("  "));
        assertFalse(StringUtil.isNullOrEmpty("a"));
        // The boolean overload treats false as empty.
        assertTrue(StringUtil.isNullOrEmpty(false));
        assertTrue(CommonUtil.isPhone("13812345678"));
        // A number starting with 12 is not accepted as a phone.
        assertFalse(CommonUtil.isPhone("12812345678"));
        // A password needs letters and digits and at least six characters: digits alone fail, and
        // so do five characters.
        assertTrue(CommonUtil.validatePhonePass("abc123"));
        assertFalse(CommonUtil.validatePhonePass("123456"));
        assertFalse(CommonUtil.validatePhonePass("abc12"));
        // Version parts compare as numbers, so 10 beats 9, and a missing part counts like zero.
        assertEquals(1, CommonUtil.compareVersion("1.10.0", "1.9"));
        assertEquals(0, CommonUtil.compareVersion("2.0", "2.0.0"));
        // Halves round up: 25.675 gives 25.68.
        assertEquals("25.68", CommonUtil.formatDoubleUp(25.675));
    }
}
