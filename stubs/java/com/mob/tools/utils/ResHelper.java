/* Stand-in for MobSDK's tools (see com.mob.MobSDK): dp to pixels on the device's screen. */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
