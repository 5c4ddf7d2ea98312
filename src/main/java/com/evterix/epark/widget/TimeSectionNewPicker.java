package com.evterix.epark.widget;

import android.content.Context;

/**
 * Booking time line of rooms of type 0: a tap books 30 minutes.
 */
public class TimeSectionNewPicker extends TimeSectionPicker {

    public TimeSectionNewPicker(Context context) {
        super(context, null, 2);
    }
}
