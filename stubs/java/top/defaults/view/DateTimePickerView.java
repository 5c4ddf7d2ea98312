/*
 * Stand-in for top.defaults.view.DateTimePickerView of the wheel picker library, which no registry
 * serves: wheels for year, month, day, hour and minute (type 3: the date alone) that keep the
 * selected date between the start and end dates and report each change.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePickerView extends LinearLayout {

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    /** Year, month, day, hour, minute; the last two are hidden for type 3. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int TYPE_DATE = 3;

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Calendar start = new GregorianCalendar(1900, Calendar.JANUARY, 1);
    private Calendar end = new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59);
    private Calendar selected = Calendar.getInstance();
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            final int wheel = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheel(wheel, newValue));
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public void setType(int type) {
        for (int i = 3; i < FIELDS.length; i++) wheels[i].setVisibility(type == TYPE_DATE ? GONE : VISIBLE);
    }

    public void setStartDate(Calendar date) {
        start = (Calendar) date.clone();
        refresh();
    }

    public void setEndDate(Calendar date) {
        end = (Calendar) date.clone();
        refresh();
    }

    public void setSelectedDate(Calendar date) {
        selected = (Calendar) date.clone();
        refresh();
    }

    public Calendar getSelectedDate() {
        return (Calendar) selected.clone();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    public void setOnSelectedDateChangedListener(Function1<? super Calendar, Unit> listener) {
        this.listener = listener == null ? null : listener::invoke;
    }

    private void onWheel(int wheel, int value) {
        Calendar c = (Calendar) selected.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(FIELDS[wheel], wheel == 1 ? value - 1 : value);
        if (wheel != 2) day = Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        else day = value;
        c.set(Calendar.DAY_OF_MONTH, day);
        selected = c;
        refresh();
        if (listener != null) listener.onSelectedDateChanged(getSelectedDate());
    }

    /** Keeps the selection within the range and sets each wheel's bounds from the wheels before it. */
    private void refresh() {
        if (selected.before(start)) selected = (Calendar) start.clone();
        if (selected.after(end)) selected = (Calendar) end.clone();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i];
            int shift = i == 1 ? 1 : 0;
            int min = atStart ? start.get(f) : selected.getActualMinimum(f);
            int max = atEnd ? end.get(f) : selected.getActualMaximum(f);
            wheels[i].setMinValue(min + shift);
            wheels[i].setMaxValue(max + shift);
            wheels[i].setValue(selected.get(f) + shift);
            atStart &= selected.get(f) == start.get(f);
            atEnd &= selected.get(f) == end.get(f);
        }
    }
}
