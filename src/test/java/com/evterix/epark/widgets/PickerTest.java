/*
 * Covers the app's date and time pickers and timeline views. The TimePicker tests build a dialog
 * through the builder helper and find its PickerView columns by walking the dialog's view tree.
 * They read column entries with texts, press the confirm button and check the date the callback
 * stored in picked. The wheel test turns a 3D wheel with the drag helper and checks both change
 * callbacks, and the booking test drives the time-section pickers through their API and by taps.
 * The week view test draws to an off-screen bitmap so the view loads its month's events, then taps
 * one.
 */
package com.evterix.epark.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterix.epark.bean.BookRoomAdapterBean;
import com.evterix.epark.bean.MemberDetialsDiscountDto;
import com.evterix.epark.widget.MeetingTimePicker;
import com.evterix.epark.widget.TimeSectionFunctionPicker;
import com.evterix.epark.widget.TimeSectionNewPicker;
import com.evterix.epark.widget.TimeSectionPicker;
import com.evterix.epark.widget.pickerview.picker.BasePicker;
import com.evterix.epark.widget.pickerview.picker.TimePicker;
import com.evterix.epark.widget.pickerview.widget.PickerView;
import com.evterix.epark.widget.weekdayview.MonthLoader;
import com.evterix.epark.widget.weekdayview.WeekView;
import com.evterix.epark.widget.weekdayview.WeekViewEvent;
import com.evterix.epark.widget.wheelview.OnWheelChangedListener;
import com.evterix.epark.widget.wheelview.Wheel3DView;
import com.evterix.epark.widget.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What the pickers let a user pick: the time picker's columns within its range and the time it
 * hands back, wheels turned by a drag, the booking time line, and the day view's events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    /**
     * One pattern both builds range bounds and prints the picked date, so expected strings are to
     * the minute; it uses the default time zone, as Date does.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Set by the picker's callback on each confirm; JUnit makes a fresh test instance per method,
     * so it starts null in every test.
     */
    private Date picked;

    /**
     * parse throws ParseException on a malformed string, which is why the tests declare throws
     * Exception.
     */
    private long millis(String time) throws Exception {
        return format.parse(time).getTime();
    }

    /**
     * The type is passed straight to TimePicker.Builder. The interceptor gives every column an
     * item size of 40, so a 40-pixel drag moves exactly one entry.
     */
    private TimePicker.Builder builder(int type) {
        return new TimePicker.Builder(RuntimeEnvironment.getApplication(), type, (picker, date) -> picked = date)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setItemSize(40);
                    }
                });
    }

    /**
     * Depth-first, root first, so the output follows tree order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * PickerViews come out in tree order, which the tests treat as left-to-right column order.
     */
    private static List<PickerView> columns(TimePicker picker) {
        List<View> all = new ArrayList<>();
        collect(picker.getPickerDialog().getWindow().getDecorView(), all);
        List<PickerView> out = new ArrayList<>();
        for (View v : all) {
            if (v instanceof PickerView) {
                out.add((PickerView) v);
            }
        }
        return out;
    }

    /**
     * Reads entries from index 0 until getItem returns null, relying on null past the last entry.
     */
    private static String texts(WheelView column) {
        List<String> out = new ArrayList<>();
        for (int i = 0; column.getItem(i) != null; i++) {
            out.add(column.getItem(i).toString());
        }
        return String.join(",", out);
    }

    /**
     * Clicks every TextView labelled with the confirm text; if there were none, picked would
     * silently keep its old value.
     */
    private static void confirm(TimePicker picker) {
        List<View> all = new ArrayList<>();
        collect(picker.getPickerDialog().getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /** Drags a wheel up by this many pixels (later entries come to the middle). */
    private static void drag(View wheel, float pixels) {
        // Down at y 200, eight moves 10 ms apart spread evenly, then up at the final point; a
        // negative distance drags downward. Idling one second lets any settling animation on the
        // main looper finish.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int i = 1; i <= 8; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, 200 - pixels * i / 8, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 - pixels, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void monthPickerOffersOnlyMonthsInRange() throws Exception {
        // Type 3 gives two columns, years and months, over January 2016 to mid-March 2024.
        TimePicker picker = builder(3).setContainsEndDate(false)
                .setRangDate(millis("2016-01-01 00:00"), millis("2024-03-15 12:00")).create();
        List<PickerView> columns = columns(picker);
        assertEquals(2, columns.size());
        assertEquals("2016年,2017年,2018年,2019年,2020年,2021年,2022年,2023年,2024年", texts(columns.get(0)));
        // With the initial selection the month column is not cut by the range and shows all twelve
        // months.
        assertEquals("01月,02月,03月,04月,05月,06月,07月,08月,09月,10月,11月,12月", texts(columns.get(1)));

        // A selection past the end is held to March 2024, and because 2024 only runs to March, the
        // month column shrinks to three entries.
        picker.setSelectedDate(millis("2030-06-20 08:00"));
        assertEquals("a later date is held to the range's last month", "01月,02月,03月", texts(columns.get(1)));
        confirm(picker);
        // A month picker has no day or time columns, so the confirmed date is the first of the
        // month at midnight.
        assertEquals("2024-03-01 00:00", format.format(picked));

        // Dragging down 80 pixels is two 40-pixel entries earlier: 2024 becomes 2022.
        drag(columns.get(0), -80);
        assertEquals("2022年", columns.get(0).getItem(columns.get(0).getCurrentIndex()).toString());
        // In 2022 all twelve months are offered again; the month stays March, and a 40-pixel
        // upward drag moves one later, to April.
        drag(columns.get(1), 40);
        confirm(picker);
        assertEquals("2022-04-01 00:00", format.format(picked));
    }

    @Test
    public void dateTimePickerStepsMinutesAndExcludesTheEnd() throws Exception {
        // Type 56 gives day, hour and minute columns, with minutes stepped by 5. The formatter
        // labels the day column (type 32) by position, so the test need not match date text, and
        // leaves the other columns to the default.
        TimePicker picker = builder(56).setContainsEndDate(false).setTimeMinuteOffset(5)
                .setRangDate(millis("2024-03-15 10:03"), millis("2024-03-17 10:00"))
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker p, int type, int position, long value) {
                        return type == 32 ? "day" + position : super.format(p, type, position, value);
                    }
                }).create();
        List<PickerView> columns = columns(picker);
        // From the 15th at 10:03 to the 17th at 10:00 spans three days.
        assertEquals("day0,day1,day2", texts(columns.get(0)));
        assertTrue(texts(columns.get(1)).startsWith("10时,11时"));
        // 10:03 rounded up to the next 5-minute step gives 05.
        assertTrue("the first minute is the start rounded up to a step",
                texts(columns.get(2)).startsWith("05分,10分,15分"));
        confirm(picker);
        // The default selection is the start rounded up: the 15th at 10:05.
        assertEquals("2024-03-15 10:05", format.format(picked));

        picker.setSelectedDate(millis("2024-03-17 10:00"));
        // On the last day, hour 10 could only offer 10:00, which is the excluded end, so the hours
        // run 00 to 09.
        assertEquals("00时,01时,02时,03时,04时,05时,06时,07时,08时,09时", texts(columns.get(1)));
        confirm(picker);
        // The latest step before the end is 09:55.
        assertEquals("the end itself is left out", "2024-03-17 09:55", format.format(picked));
    }

    @Test
    public void dragTurnsWheelAndReportsEachEntry() {
        Wheel3DView wheel = new Wheel3DView(RuntimeEnvironment.getApplication());
        wheel.setEntries(Arrays.asList("1个月", "3个月", "6个月", "12个月"));
        // The wheel starts on the second of four entries.
        wheel.setCurrentIndex(1);
        List<MemberDetialsDiscountDto> rates = new ArrayList<>();
        for (String id : new String[]{"r1", "r3", "r6", "r12"}) {
            MemberDetialsDiscountDto rate = new MemberDetialsDiscountDto();
            rate.setId(id);
            rates.add(rate);
        }
        // The id list runs parallel to the entries; selectTimeArray reports the id at the new
        // index.
        wheel.setTimeArray(rates);
        final List<String> changes = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView view, int oldIndex, int newIndex) {
                changes.add(oldIndex + ">" + newIndex);
            }

            @Override
            public void selectTimeArray(int oldIndex, int newIndex, String selectId) {
                ids.add(selectId);
            }
        });
        wheel.measure(0, 0);
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        // The test takes a fifth of the wheel's height as one row.
        int row = wheel.getMeasuredHeight() / 5;

        // Five rows is more than the two entries left after index 1, so the wheel stops at the
        // last, reporting one step at a time.
        drag(wheel, row * 5);
        assertEquals("stops at the last entry", "[1>2, 2>3]", changes.toString());
        assertEquals(3, wheel.getCurrentIndex());
        assertEquals("the time array's id goes with each turn", "[r6, r12]", ids.toString());
        wheel.setCyclic(true);
        // On a cyclic wheel, one row past the last entry wraps to the first.
        drag(wheel, row);
        assertEquals("a cyclic wheel wraps round", 0, wheel.getCurrentIndex());
    }

    @Test
    public void bookingTimeLineFindsOverlapsAndKeepsWithinTheDay() {
        TimeSectionNewPicker picker = new TimeSectionNewPicker(RuntimeEnvironment.getApplication());
        final List<String> told = new ArrayList<>();
        picker.setOverlappingStateChangeListener(overlapping -> told.add("overlap " + overlapping));
        picker.setBookChangeListener(new MeetingTimePicker.OnBookChangeListener() {
            @Override
            public void onBookChange() {
            }

            @Override
            public void onBookCountChanged(int count) {
                told.add("count " + count);
            }
        });
        assertNull(picker.getBookTime());
        // Slots are numbered in quarter hours from midnight: 9 × 4 + 30 / 15 = 38.
        assertEquals(38, picker.getTimeNumber(9, 30));
        // Marks 38 to 42, 09:30 to 10:30, as taken.
        picker.addUsed(new int[]{picker.getTimeNumber(9, 30), picker.getTimeNumber(10, 30)});

        // Slots 36 to 40 (09:00 to 10:00) run into the taken range from 38.
        picker.setBookArea(36, 4);
        assertTrue(picker.isOverlapping());
        assertArrayEquals(new String[]{"09:00", "10:00"}, picker.getBookTime());
        // Slots 32 to 38 end exactly where the taken range starts, so the end counts as exclusive.
        picker.setBookArea(32, 6);
        assertFalse("ends where the used range starts", picker.isOverlapping());
        // 94 + 8 would pass slot 96 (24:00), so the booking is cut to 2 slots, 23:30 to 24:00.
        picker.setBookArea(94, 8);
        assertArrayEquals(new String[]{"23:30", "24:00"}, picker.getBookTime());
        // The overlap listener fires before the count and only when the overlap state flips; the
        // third area, still clear, adds only its count.
        assertEquals("[overlap true, count 4, overlap false, count 6, count 2]", told.toString());

        // With the taken ranges cleared, the area that overlapped before no longer does.
        picker.clearUsed();
        picker.setBookArea(36, 4);
        assertFalse(picker.isOverlapping());

        // The test treats each slot as 25 dp wide; x = slot × 40 + 1 lands just inside slot 40.
        float slot = 25 * picker.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slot * 40 + 1, 10, 0));
        // Two quarter-hour slots make the half hour.
        assertEquals("a tap books half an hour from the tapped slot", "40/2", picker.getBookStart() + "/" + picker.getBookCount());
        TimeSectionFunctionPicker function = new TimeSectionFunctionPicker(RuntimeEnvironment.getApplication());
        function.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slot * 40 + 1, 10, 0));
        // Twelve quarter-hour slots make three hours.
        assertEquals("function rooms book three hours", 12, function.getBookCount());

        // The first room starts with setYincang(false) and the second keeps its default.
        List<BookRoomAdapterBean> rooms = Arrays.asList(new BookRoomAdapterBean(), new BookRoomAdapterBean());
        rooms.get(0).setYincang(false);
        final int[] notified = {0};
        // Resource 0 is fine since no view is ever inflated; notifyDataSetChanged is overridden
        // only to count calls.
        BaseAdapter adapter = new ArrayAdapter<BookRoomAdapterBean>(RuntimeEnvironment.getApplication(), 0, rooms) {
            @Override
            public void notifyDataSetChanged() {
                notified[0]++;
            }
        };
        TimeSectionPicker row = new TimeSectionPicker(RuntimeEnvironment.getApplication());
        row.setData(adapter, rooms.get(1), rooms);
        // A tap at slot 8 (02:00) should set the first room's flag to true and the tapped room's
        // to false, notify the adapter once, and book 4 slots, one hour.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slot * 8 + 1, 10, 0));
        assertEquals("a tap in a room row opens that row alone", "true/false/1",
                rooms.get(0).isYincang() + "/" + rooms.get(1).isYincang() + "/" + notified[0]);
        assertArrayEquals("and books an hour there", new String[]{"02:00", "03:00"}, row.getBookTime());
    }

    @Test
    public void dayViewLoadsEventsByMonthAndReportsATap() {
        WeekView week = new WeekView(RuntimeEnvironment.getApplication());
        week.setNumberOfVisibleDays(1);
        final List<String> asked = new ArrayList<>();
        final List<WeekViewEvent> events = new ArrayList<>();
        // A 00:30 to 03:00 event today; the clone keeps the same date for the end.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 30);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 3);
        events.add(new WeekViewEvent(7, "（例会）周会", start, end));
        week.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                asked.add(newYear + "-" + newMonth);
                // Only the first request gets the event and later ones get an empty list, so a
                // second request shows up in asked.
                return asked.size() == 1 ? events : Collections.<WeekViewEvent>emptyList();
            }
        });
        final List<Long> clicked = new ArrayList<>();
        week.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                clicked.add(event.getId());
            }
        });
        week.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        week.layout(0, 0, 400, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
        // Drawing makes the view ask for the visible month; the second draw must not ask again.
        week.draw(canvas);
        week.draw(canvas);
        // Calendar.MONTH is zero-based, so 1 is added to match the listener's month.
        String thisMonth = start.get(Calendar.YEAR) + "-" + (start.get(Calendar.MONTH) + 1);
        assertEquals("asked once per month", Collections.singletonList(thisMonth), asked);

        float density = week.getResources().getDisplayMetrics().density;
        // The tap point sits 86 dp down (36 plus 50, scaled by density) at x 300, which the test
        // expects to fall on the event.
        float y = 36 * density + 50 * density;
        long t = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, y, 0));
        assertEquals(Collections.singletonList(7L), clicked);

        // After notifyDatasetChanged the next draw asks the loader again, making the second
        // request.
        week.notifyDatasetChanged();
        week.draw(canvas);
        assertEquals(2, asked.size());
    }
}
