package com.evterix.epark.utils;

import android.content.res.Resources;

/**
 * Screen facts of the device.
 */
public class Device {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
