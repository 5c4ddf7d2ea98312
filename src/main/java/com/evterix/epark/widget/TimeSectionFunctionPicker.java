package com.evterix.epark.widget;

import android.content.Context;

/**
 * Booking time line of rooms of type 3: a tap books three hours.
 */
public class TimeSectionFunctionPicker extends TimeSectionPicker {

    public TimeSectionFunctionPicker(Context context) {
        super(context, null, 12);
    }
}
