/*
 * Turns a column-flag type, a millisecond range and a listener into a picker whose columns follow
 * a fixed order: year, month, day, whole date, hour, minute. The range ends are truncated to the
 * finest chosen column and, with a minute column, rounded onto the minute step. One Calendar holds
 * the selection. A wheel change writes its field, then refresh clamps the selection into the
 * range, recomputes each column's entries from its coarser fields and turns each wheel to the
 * selected value. Confirm hands that Calendar's time to the listener.
 */
package com.evterix.epark.widget.pickerview.picker;

import android.content.Context;

import com.evterix.epark.widget.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time picker. Its type is a sum of column flags: {@link #TYPE_YEAR} 1, {@link #TYPE_MONTH}
 * 2, {@link #TYPE_DAY} 4, {@link #TYPE_HOUR} 8, {@link #TYPE_MINUTE} 16 and {@link #TYPE_MIXED_DATE}
 * 32 (one column of whole dates), e.g. 3 picks a month and 56 a date, hour and minute. Each column
 * offers only what lies within the range; confirm hands the picked time to the listener.
 */
public class TimePicker extends BasePicker {

    public static final int TYPE_YEAR = 1, TYPE_MONTH = 2, TYPE_DAY = 4, TYPE_HOUR = 8, TYPE_MINUTE = 16,
            TYPE_MIXED_DATE = 32;
    /**
     * Columns are laid out and refreshed in this order, not in flag order, so the whole-date
     * column comes before hour.
     */
    private static final int[] ORDER = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_MIXED_DATE, TYPE_HOUR, TYPE_MINUTE};

    /** The column styler, also reachable under this class's name. */
    public interface Interceptor extends BasePicker.Interceptor {
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Text of a column entry; value is the year, month (1-12), day, hour or minute, or the date's millis. */
    public static class DefaultFormatter {
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            switch (type) {
                case TYPE_YEAR:
                    return value + "年";
                case TYPE_MONTH:
                    return String.format(Locale.CHINA, "%02d月", value);
                case TYPE_DAY:
                    return String.format(Locale.CHINA, "%02d日", value);
                case TYPE_MIXED_DATE:
                    return new SimpleDateFormat("M月d日 E", Locale.CHINA).format(new Date(value));
                case TYPE_HOUR:
                    return String.format(Locale.CHINA, "%02d时", value);
                default:
                    return String.format(Locale.CHINA, "%02d分", value);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private BasePicker.Interceptor interceptor;
        private boolean containsEndDate = true;
        private int timeMinuteOffset = 1;
        /**
         * The default range runs from now to 365 days later. endMillis is derived from
         * startMillis, so these two fields must stay in this order.
         */
        private long startMillis = System.currentTimeMillis();
        private long endMillis = startMillis + 365L * 24 * 60 * 60 * 1000;
        private DefaultFormatter formatter = new DefaultFormatter();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setInterceptor(BasePicker.Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /** Whether the range's end itself may be picked. */
        public Builder setContainsEndDate(boolean containsEndDate) {
            this.containsEndDate = containsEndDate;
            return this;
        }

        /** Step of the minute column. */
        public Builder setTimeMinuteOffset(int timeMinuteOffset) {
            // Held at 1 or more, since the step is used as a divisor and a modulus.
            this.timeMinuteOffset = Math.max(1, timeMinuteOffset);
            return this;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            return this;
        }

        public Builder setFormatter(DefaultFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private final DefaultFormatter formatter;
    private final int minuteStep;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final List<Integer> columnTypes = new ArrayList<>();
    private final List<PickerView> columnViews = new ArrayList<>();
    private final List<long[]> columnValues = new ArrayList<>();

    private TimePicker(Builder b) {
        super(b.context, b.interceptor);
        type = b.type;
        listener = b.listener;
        formatter = b.formatter;
        minuteStep = b.timeMinuteOffset;
        start.setTimeInMillis(b.startMillis);
        // truncate reads type, so type must be set above before it runs.
        truncate(start);
        // Without the end date, one millisecond is taken off before truncating, so an end lying
        // exactly on a column boundary drops to the previous entry. For example, a day-only picker
        // ending at midnight ends on the day before.
        end.setTimeInMillis(b.containsEndDate ? b.endMillis : b.endMillis - 1);
        truncate(end);
        if ((type & TYPE_MINUTE) != 0) {
            // Start rounds up and end rounds down onto the step. With step 5, start minute 7 gains
            // (5 - 2) % 5 = 3 and becomes 10, start minute 10 gains 0, and end minute 58 loses 3
            // and becomes 55.
            int up = (minuteStep - start.get(Calendar.MINUTE) % minuteStep) % minuteStep;
            start.add(Calendar.MINUTE, up);
            end.add(Calendar.MINUTE, -(end.get(Calendar.MINUTE) % minuteStep));
        }
        for (int t : ORDER) {
            if ((type & t) != 0) {
                // The column index is captured before the lists grow, so it equals this column's
                // position in the three parallel lists filled below.
                final int column = columnTypes.size();
                PickerView view = addPicker();
                view.setOnWheelChangedListener((v, oldIndex, newIndex) -> onColumnChanged(column, newIndex));
                columnTypes.add(t);
                columnViews.add(view);
                // A null placeholder never equals the computed entries, so the first refresh sets
                // every wheel's entries.
                columnValues.add(null);
            }
        }
        selected.setTimeInMillis(start.getTimeInMillis());
        refresh();
    }

    /** Turns the columns to this time, held within the range. */
    public void setSelectedDate(long millis) {
        // Truncated like the range ends, with minutes rounded down onto the step so the minute
        // entry can be found; refresh then clamps the result into the range.
        selected.setTimeInMillis(millis);
        truncate(selected);
        if ((type & TYPE_MINUTE) != 0) {
            selected.add(Calendar.MINUTE, -(selected.get(Calendar.MINUTE) % minuteStep));
        }
        refresh();
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(this, selected.getTime());
        }
    }

    /** Clears the fields finer than the finest column (seconds at least). */
    private void truncate(Calendar c) {
        // The clearing cascades: each coarser field is reset only when every finer column is
        // absent too. Type 3 (year and month) zeroes seconds, minutes and hours and sets the day
        // to 1, while type 4 keeps the day and zeroes the time.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ((type & TYPE_MINUTE) == 0) {
            c.set(Calendar.MINUTE, 0);
            if ((type & TYPE_HOUR) == 0) {
                c.set(Calendar.HOUR_OF_DAY, 0);
                if ((type & (TYPE_DAY | TYPE_MIXED_DATE)) == 0) {
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    if ((type & TYPE_MONTH) == 0) {
                        c.set(Calendar.MONTH, Calendar.JANUARY);
                    }
                }
            }
        }
    }

    private void onColumnChanged(int column, int index) {
        // Entries may start above the field's minimum, so the wheel index is looked up in this
        // column's values instead of being used as the field value.
        long value = columnValues.get(column)[index];
        switch (columnTypes.get(column)) {
            case TYPE_YEAR:
                setKeepingDay(Calendar.YEAR, (int) value);
                break;
            case TYPE_MONTH:
                // Column months are 1-12, while Calendar.MONTH counts from 0.
                setKeepingDay(Calendar.MONTH, (int) value - 1);
                break;
            case TYPE_DAY:
                selected.set(Calendar.DAY_OF_MONTH, (int) value);
                break;
            case TYPE_MIXED_DATE:
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(value);
                // Only the date is taken from the chosen day; hour and minute stay as they are.
                selected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                break;
            case TYPE_HOUR:
                selected.set(Calendar.HOUR_OF_DAY, (int) value);
                break;
            default:
                selected.set(Calendar.MINUTE, (int) value);
        }
        // Runs after every change, since a new coarser value may push the selection out of the
        // range and changes the finer columns' entries.
        refresh();
    }

    /** Sets the year or month, the day held to that month's last. */
    private void setKeepingDay(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 first stops the change from rolling over: day 31 with the month set to
        // February would otherwise land in March. Afterwards the day becomes min(31, 28) or
        // min(31, 29).
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Holds the selection within the range, then rebuilds each column around it. */
    private void refresh() {
        // Clamping comes first, because the entries below are computed from the selection's
        // coarser fields.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < columnTypes.size(); i++) {
            int t = columnTypes.get(i);
            long[] values = values(t);
            PickerView view = columnViews.get(i);
            // Entries are rebuilt only when the computed values differ, so a wheel whose range is
            // unchanged keeps its entries.
            if (!Arrays.equals(values, columnValues.get(i))) {
                columnValues.set(i, values);
                CharSequence[] entries = new CharSequence[values.length];
                for (int k = 0; k < values.length; k++) {
                    entries[k] = formatter.format(this, t, k, values[k]);
                }
                view.setEntries(entries);
            }
            // binarySearch relies on the values being ascending, which both span and the day list
            // are. When the selected value is absent, the wheel's index is left as it is.
            int index = Arrays.binarySearch(values, current(t));
            if (index >= 0 && index != view.getCurrentIndex()) {
                view.setCurrentIndex(index);
            }
        }
    }

    private long current(int t) {
        switch (t) {
            case TYPE_YEAR:
                return selected.get(Calendar.YEAR);
            case TYPE_MONTH:
                return selected.get(Calendar.MONTH) + 1;
            case TYPE_DAY:
                return selected.get(Calendar.DAY_OF_MONTH);
            case TYPE_MIXED_DATE:
                // Whole-date entries are midnights in millis, so the selection is reduced to its
                // own midnight to match one of them.
                return dayStart(selected);
            case TYPE_HOUR:
                return selected.get(Calendar.HOUR_OF_DAY);
            default:
                return selected.get(Calendar.MINUTE);
        }
    }

    /** The entries of a column that lie within the range, given the coarser columns' selection. */
    private long[] values(int t) {
        switch (t) {
            case TYPE_YEAR:
                return span(start.get(Calendar.YEAR), end.get(Calendar.YEAR), 1);
            case TYPE_MONTH:
                // A range end whose coarser fields match the selection bounds the entries. With
                // the selection in the start year and a start month of 10, this column offers 10
                // to 12, unless the end falls in that year too.
                return span(same(Calendar.YEAR, start) ? start.get(Calendar.MONTH) + 1 : 1,
                        same(Calendar.YEAR, end) ? end.get(Calendar.MONTH) + 1 : 12, 1);
            case TYPE_DAY:
                // Outside the end's month, the last entry is the selection's month length, e.g. 30
                // for a 30-day month.
                return span(same(Calendar.MONTH, start) ? start.get(Calendar.DAY_OF_MONTH) : 1,
                        same(Calendar.MONTH, end) ? end.get(Calendar.DAY_OF_MONTH)
                                : selected.getActualMaximum(Calendar.DAY_OF_MONTH), 1);
            case TYPE_MIXED_DATE:
                // Lists every midnight from the start's day through the end, one Calendar day at a
                // time, so days of 23 or 25 hours still yield one entry each.
                List<Long> days = new ArrayList<>();
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(dayStart(start));
                while (!day.after(end)) {
                    days.add(day.getTimeInMillis());
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                long[] out = new long[days.size()];
                for (int i = 0; i < out.length; i++) {
                    out[i] = days.get(i);
                }
                return out;
            case TYPE_HOUR:
                return span(same(Calendar.DAY_OF_MONTH, start) ? start.get(Calendar.HOUR_OF_DAY) : 0,
                        same(Calendar.DAY_OF_MONTH, end) ? end.get(Calendar.HOUR_OF_DAY) : 23, 1);
            default:
                return span(same(Calendar.HOUR_OF_DAY, start) ? start.get(Calendar.MINUTE) : 0,
                        same(Calendar.HOUR_OF_DAY, end) ? end.get(Calendar.MINUTE) : 59, minuteStep);
        }
    }

    /** Whether the selection and c agree in field and in every coarser field. */
    private boolean same(int field, Calendar c) {
        // Fields are compared coarse to fine and the check stops at field, so same(HOUR_OF_DAY,
        // end) needs year, month, day and hour all equal.
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY};
        for (int f : fields) {
            if (selected.get(f) != c.get(f)) {
                return false;
            }
            if (f == field) {
                return true;
            }
        }
        return true;
    }

    private static long[] span(int from, int to, int step) {
        // The length is (to - from) / step + 1, held at 0 or more: from 10 to 55 by 5 gives 10
        // entries, and from 5 to 3 by 1 gives none.
        long[] out = new long[Math.max(0, (to - from) / step + 1)];
        for (int i = 0; i < out.length; i++) {
            out[i] = from + (long) i * step;
        }
        return out;
    }

    private static long dayStart(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }
}
