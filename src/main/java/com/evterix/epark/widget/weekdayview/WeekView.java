/*
 * Draws a day-by-hour grid with events on it. onDraw sizes an hour gutter from the widest label,
 * splits the rest into numberOfVisibleDays equal columns starting at firstVisibleDay, and draws
 * under a fixed header each day's events from monthLoader as rectangles. All touch goes through
 * one GestureDetector. Drags change scrollY through scrollBy, which clamps it so the 24 hours
 * never scroll past the bottom. Mostly sideways flings shift firstVisibleDay by one day. Taps are
 * hit-tested against drawnRects, which onDraw refills every frame alongside drawnEvents. A
 * goToHour call made before layout is parked in pendingHour and replayed from onSizeChanged.
 */
package com.evterix.epark.widget.weekdayview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day columns (today first) under a row of dates, with hours down the left and each day's
 * events drawn as blocks at their times. A drag scrolls the hours; a sideways swipe moves a day;
 * a tap on a block goes to the {@link EventClickListener}.
 */
public class WeekView extends View {

    public interface EventClickListener {
        /**
         * eventRect is the rectangle drawn for the event in the last frame, in view pixels, the
         * same object held in drawnRects.
         */
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    public interface ScrollListener {
        /**
         * Both calendars are clones: newFirstVisibleDay is taken after the shift,
         * oldFirstVisibleDay before it, so changing either does not move the view.
         */
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
    }

    /**
     * The setter raises anything below 1 to 1, which keeps onDraw's division for dayWidth from
     * dividing by zero.
     */
    private int numberOfVisibleDays = 3;
    private EventClickListener eventClickListener;
    private ScrollListener scrollListener;
    private MonthLoader monthLoader;
    private DateTimeInterpreter dateTimeInterpreter = new DateTimeInterpreter() {
        @Override
        public String interpretDate(Calendar date) {
            // Calendar.MONTH counts from zero, hence the +1: 5 March gives "3/5".
            return (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.DAY_OF_MONTH);
        }

        @Override
        public String interpretTime(int hour) {
            return hour + ":00";
        }
    };

    /**
     * Midnight today once the constructor runs, then moved only in whole days by moveDays; y()
     * measures event times from a clone of it.
     */
    private final Calendar firstVisibleDay = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Both scale with density: at density 2 an hour is 100 px, so the full day is 2400 px tall.
     */
    private final float hourHeight, headerHeight;
    /**
     * Pixels of the hour grid scrolled above the header, kept between 0 and the bound scrollBy
     * computes.
     */
    private float scrollY;
    /**
     * -1 means nothing is pending; a negative hour asked for before layout is therefore dropped by
     * onSizeChanged.
     */
    private double pendingHour = -1;
    /**
     * Filled alongside drawnRects, index for index; the tap handler pairs them by that index.
     */
    private final List<WeekViewEvent> drawnEvents = new ArrayList<>();
    private final List<RectF> drawnRects = new ArrayList<>();
    private final GestureDetector gestures;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        hourHeight = 50 * density;
        headerHeight = 36 * density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        setToDayStart(firstVisibleDay);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector go on to report scrolls, flings
                // and taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so moving a finger up gives a
                // positive value and shows later hours.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null, and only flings that moved further sideways than vertically
                // change days; a leftward fling (negative velocityX) goes one day on.
                if (e1 != null && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                    moveDays(velocityX < 0 ? 1 : -1);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Walks from the last-drawn block back, so where blocks overlap, the one painted
                // on top gets the tap; with no listener every block is skipped and false is
                // returned.
                for (int i = drawnRects.size() - 1; i >= 0; i--) {
                    if (drawnRects.get(i).contains(e.getX(), e.getY()) && eventClickListener != null) {
                        eventClickListener.onEventClick(drawnEvents.get(i), drawnRects.get(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        this.numberOfVisibleDays = Math.max(1, numberOfVisibleDays);
        invalidate();
    }

    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        // Each call builds a new loader around the listener, replacing any earlier one.
        monthLoader = new MonthLoader(monthChangeListener);
        invalidate();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        this.dateTimeInterpreter = dateTimeInterpreter;
        invalidate();
    }

    /** Scrolls so that this hour is at the top. */
    public void goToHour(double hour) {
        // With no height yet, scrollBy's bound would be computed from a height of 0, so the hour
        // waits for onSizeChanged.
        if (getHeight() == 0) {
            pendingHour = hour;
            return;
        }
        // Starting from 0 lets scrollBy apply its clamp: with hourHeight 100, header 72 and height
        // 900 the bound is 1572, so goToHour(20) asks for 2000 and gets 1572.
        scrollY = 0;
        scrollBy((float) (hour * hourHeight));
    }

    /** Asks the listener for the events again and redraws. */
    public void notifyDatasetChanged() {
        if (monthLoader != null) {
            monthLoader.clear();
        }
        invalidate();
    }

    private void scrollBy(float dy) {
        // Total grid height minus the space under the header, never below 0: 2400 - (900 - 72) =
        // 1572 in the example above.
        float max = Math.max(0, 24 * hourHeight - (getHeight() - headerHeight));
        scrollY = Math.max(0, Math.min(max, scrollY + dy));
        invalidate();
    }

    private void moveDays(int days) {
        // Cloned before add() so the listener receives the day before the move.
        Calendar old = (Calendar) firstVisibleDay.clone();
        firstVisibleDay.add(Calendar.DAY_OF_MONTH, days);
        if (scrollListener != null) {
            scrollListener.onFirstVisibleDayChanged((Calendar) firstVisibleDay.clone(), old);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; the superclass handles it only when the
        // detector does not.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingHour >= 0) {
            double hour = pendingHour;
            pendingHour = -1;
            goToHour(hour);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gutter is as wide as the label for hour 23 plus 16 dp.
        float timeWidth = paint.measureText(dateTimeInterpreter.interpretTime(23)) + 16 * density;
        float dayWidth = (getWidth() - timeWidth) / numberOfVisibleDays;
        // Cleared each frame so taps match only blocks drawn in this frame.
        drawnEvents.clear();
        drawnRects.clear();

        canvas.save();
        // Clipping to below the header keeps scrolled lines and blocks from painting over the date
        // row, which is drawn after restore().
        canvas.clipRect(0, headerHeight, getWidth(), getHeight());
        for (int hour = 0; hour < 24; hour++) {
            // At hour 3 with scrollY 250 (density 2): 72 + 300 - 250 = 122.
            float y = headerHeight + hour * hourHeight - scrollY;
            paint.setColor(0xFFE8E8E8);
            canvas.drawLine(timeWidth, y, getWidth(), y, paint);
            paint.setColor(0xFF999999);
            canvas.drawText(dateTimeInterpreter.interpretTime(hour), 8 * density, y + paint.getTextSize(), paint);
        }
        // A clone is stepped through the columns so firstVisibleDay itself stays put.
        Calendar day = (Calendar) firstVisibleDay.clone();
        for (int d = 0; d < numberOfVisibleDays; d++) {
            float left = timeWidth + d * dayWidth;
            if (monthLoader != null) {
                for (WeekViewEvent e : monthLoader.eventsOf(day)) {
                    // y() clamps to the day, so a time before or after that day is drawn at the
                    // column's top or bottom edge.
                    RectF rect = new RectF(left + density, y(e.getStartTime(), day), left + dayWidth - density,
                            y(e.getEndTime(), day));
                    // A colour of 0 means none was set, and the default fill is used instead.
                    paint.setColor(e.getColor() != 0 ? e.getColor() : 0xFFF0F9FF);
                    canvas.drawRect(rect, paint);
                    paint.setColor(0xFF222222);
                    if (e.getName() != null) {
                        canvas.drawText(e.getName(), 0, e.getName().length(), rect.left + 4 * density,
                                rect.top + paint.getTextSize() + 2 * density, paint);
                    }
                    drawnEvents.add(e);
                    drawnRects.add(rect);
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        canvas.restore();

        day = (Calendar) firstVisibleDay.clone();
        paint.setColor(0xFF222222);
        for (int d = 0; d < numberOfVisibleDays; d++) {
            canvas.drawText(dateTimeInterpreter.interpretDate(day), timeWidth + d * dayWidth + 4 * density,
                    headerHeight / 2 + paint.getTextSize() / 2, paint);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Screen y of a time on the given day (clamped to that day). */
    private float y(Calendar time, Calendar day) {
        // Hours since that day's start: 9:30 gives 9.5, so at density 2 the top is 72 + 950 -
        // scrollY.
        float hours = (time.getTimeInMillis() - day.getTimeInMillis()) / 3600000f;
        return headerHeight + Math.max(0, Math.min(24, hours)) * hourHeight - scrollY;
    }

    /**
     * Only the time fields are zeroed; the date is left as it is.
     */
    private static void setToDayStart(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
