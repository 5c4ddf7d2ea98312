package com.evterix.epark.widget;

import android.content.Context;

/**
 * Booking time line of rooms of types 1 and 2: a tap books an hour.
 */
public class TimeSectionAudioPicker extends TimeSectionPicker {

    public TimeSectionAudioPicker(Context context) {
        super(context, null, 4);
    }
}
