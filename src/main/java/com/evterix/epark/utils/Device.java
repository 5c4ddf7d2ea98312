package com.evterix.epark.utils;

import android.content.res.Resources;

/**
 * Screen facts of the device.
 */
public class Device {
    public static float getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
