/*
 * A meeting-room booking time line of 96 quarter-hour slots. Used ranges and the booked area are
 * half-open slot ranges. Each change to either goes through updateOverlapping, which tells its
 * listener only when the overlap flag flips, and then invalidates so onDraw repaints. setBookArea
 * is the single place where the booking is clamped and the book-change listener is called, whether
 * from a tap, setBookCount or outside callers. setData links a picker to its adapter row so that a
 * tap can mark the rows and refresh the list.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;

import com.evterix.epark.R;
import com.evterix.epark.bean.BookRoomAdapterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Horizontal time line of a meeting room's day, 25 dp a quarter hour: used ranges grey, the
 * booked area green (red where it covers a used range). A tap books from the tapped slot for the
 * picker's minimum length; in the room list it also opens that row and closes the others.
 */
public class TimeSectionPicker extends View implements MeetingTimePicker {

    /** The listener of a picker in the room list. */
    public interface OnBookChangeListener extends MeetingTimePicker.OnBookChangeListener {
    }

    private static final int SLOTS = 96;

    /**
     * Number of slots a tap books: 4 (one hour) unless a subclass passes another.
     */
    private final int tapCount;
    private final float slotWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each entry is {startSlot, endSlot} with the end exclusive, as both onDraw and
     * updateOverlapping treat it.
     */
    private final List<int[]> used = new ArrayList<>();
    private int bookStart;
    private int bookCount;
    private boolean overlapping;
    private MeetingTimePicker.OnBookChangeListener bookChangeListener;
    private OnOverlappingStateChangeListener overlappingListener;
    private BaseAdapter adapter;
    private BookRoomAdapterBean bean;
    private List<BookRoomAdapterBean> list;

    public TimeSectionPicker(Context context) {
        this(context, null);
    }

    public TimeSectionPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    /** tapCount: slots booked by a tap. */
    protected TimeSectionPicker(Context context, AttributeSet attrs, int tapCount) {
        super(context, attrs);
        this.tapCount = tapCount;
        slotWidth = 25 * getResources().getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /** Binds the picker to a row of the room list, so that a tap opens that row alone. */
    public void setData(BaseAdapter adapter, BookRoomAdapterBean bean, List<BookRoomAdapterBean> list) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
    }

    @Override
    public int getTimeNumber(int hour, int minute) {
        // Rounds down to the quarter hour: 9:40 gives 36 + 2 = slot 38.
        return hour * 4 + minute / 15;
    }

    @Override
    public void addUsed(int[] range) {
        used.add(range);
        updateOverlapping();
        invalidate();
    }

    @Override
    public void clearUsed() {
        used.clear();
        updateOverlapping();
        invalidate();
    }

    @Override
    public void setBookArea(int start, int count) {
        // Start is clamped to 0..95 and count to what fits before midnight. Start 94 with count 4
        // books 2 slots, which getBookTime shows as 23:30 to 24:00.
        bookStart = Math.max(0, Math.min(SLOTS - 1, start));
        bookCount = Math.max(0, Math.min(SLOTS - bookStart, count));
        updateOverlapping();
        invalidate();
        if (bookChangeListener != null) {
            bookChangeListener.onBookChange();
            bookChangeListener.onBookCountChanged(bookCount);
        }
    }

    public void setBookCount(int count) {
        setBookArea(bookStart, count);
    }

    /** Drops the booked area without telling the listener. */
    public void clearBookArea() {
        // bookStart is kept, so a later setBookCount books again from the same slot.
        bookCount = 0;
        updateOverlapping();
        invalidate();
    }

    @Override
    public int getBookStart() {
        return bookStart;
    }

    @Override
    public int getBookCount() {
        return bookCount;
    }

    @Override
    public String[] getBookTime() {
        // Returns null when nothing is booked. Otherwise the end is the first slot after the
        // booking: start 38 with count 4 gives 09:30 and 10:30.
        if (bookCount == 0) {
            return null;
        }
        return new String[]{time(bookStart), time(bookStart + bookCount)};
    }

    private static String time(int slot) {
        // Slot 96 formats as 24:00.
        return String.format(Locale.CHINA, "%02d:%02d", slot / 4, slot % 4 * 15);
    }

    @Override
    public boolean isOverlapping() {
        return overlapping;
    }

    @Override
    public void setBookChangeListener(MeetingTimePicker.OnBookChangeListener listener) {
        this.bookChangeListener = listener;
    }

    @Override
    public void setOverlappingStateChangeListener(OnOverlappingStateChangeListener listener) {
        this.overlappingListener = listener;
    }

    private void updateOverlapping() {
        boolean now = false;
        for (int[] range : used) {
            // A half-open test, so touching ends do not count: used {36, 40} with a booking of
            // 40..44 leaves the flag false.
            if (bookCount > 0 && range[0] < bookStart + bookCount && range[1] > bookStart) {
                now = true;
                break;
            }
        }
        if (now != overlapping) {
            overlapping = now;
            if (overlappingListener != null) {
                overlappingListener.onOverlappingStateChange(now);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so that the up event arrives. The booking changes only on
        // the up.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (bean != null && list != null) {
                for (BookRoomAdapterBean b : list) {
                    // Gives the bound row setYincang(false) and every other row setYincang(true)
                    // before the list is refreshed below.
                    b.setYincang(b != bean);
                }
            }
            // The tapped x divided by the slot width, rounded down, picks the start slot.
            setBookArea((int) (event.getX() / slotWidth), tapCount);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always the full day, 96 slots of 25 dp, whatever the parent offers; the height
        // asks for 56 dp.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension((int) (SLOTS * slotWidth), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Two text heights above the bars leave room for the hour labels and the taller hour
        // ticks.
        float top = paint.getTextSize() * 2;
        float bottom = getHeight();
        paint.setColor(getResources().getColor(R.color.color_e8e8e8));
        for (int[] range : used) {
            canvas.drawRect(range[0] * slotWidth, top, range[1] * slotWidth, bottom, paint);
        }
        if (bookCount > 0) {
            paint.setColor(getResources().getColor(overlapping ? R.color.color_FF4961 : R.color.colorPrimary));
            canvas.drawRect(bookStart * slotWidth, top, (bookStart + bookCount) * slotWidth, bottom, paint);
        }
        paint.setColor(getResources().getColor(R.color.color_999999));
        // Draws 97 ticks so both ends of the day are marked. Hour ticks start half a text height
        // higher, and labels stop at 23:00 because slot 96 gets none.
        for (int slot = 0; slot <= SLOTS; slot++) {
            float x = slot * slotWidth;
            canvas.drawLine(x, slot % 4 == 0 ? top - paint.getTextSize() / 2 : top, x, top + paint.getTextSize() / 2, paint);
            if (slot % 4 == 0 && slot < SLOTS) {
                canvas.drawText(slot / 4 + ":00", x + 2, paint.getTextSize(), paint);
            }
        }
    }
}
