package com.evterix.epark.widget;

/**
 * A day of 96 quarter-hour slots in which a meeting room is booked: the used ranges, and the
 * booked area (a start slot and a count of slots).
 */
public interface MeetingTimePicker {

    interface OnBookChangeListener {
        void onBookChange();

        /** The booked area changed; count is its number of slots. */
        void onBookCountChanged(int count);
    }

    interface OnOverlappingStateChangeListener {
        void onOverlappingStateChange(boolean overlapping);
    }

    /** Slot of a time of day, e.g. 9:30 is 38. */
    int getTimeNumber(int hour, int minute);

    /** Marks the slots from used[0] up to (not including) used[1] as booked already. */
    void addUsed(int[] used);

    void clearUsed();

    /** Books count slots from start, kept within the day. */
    void setBookArea(int start, int count);

    int getBookStart();

    int getBookCount();

    /** Start and end of the booked area as "HH:mm", or null when nothing is booked. */
    String[] getBookTime();

    /** Whether the booked area covers a used slot. */
    boolean isOverlapping();

    void setBookChangeListener(OnBookChangeListener listener);

    void setOverlappingStateChangeListener(OnOverlappingStateChangeListener listener);
}
