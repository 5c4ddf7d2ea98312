package com.evterix.epark.utils;

import android.app.Activity;
import android.content.Context;

public class ImageLoaderUtils {
    /** False when context is a screen that is closing or gone, where Glide may not load. */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
