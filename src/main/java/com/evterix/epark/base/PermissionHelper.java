package com.evterix.epark.base;

import android.os.Build;

public class PermissionHelper {
    /** True from Android 6, where dangerous permissions are asked for at run time. */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
