/*
 * Starts activities from either an Activity or a fallback application context. It adds
 * FLAG_ACTIVITY_NEW_TASK wherever the starting context is not an Activity, because Android
 * requires that flag in that case.
 */
package com.evterix.epark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evterix.epark.application.EPApplication;

public class ActivityUtils {
    private static String verified;

    /**
     * A null context falls back to the application instance. setFlags replaces any existing flags,
     * so the intent carries only NEW_TASK or nothing.
     */
    public static void startNewActivity(Context context, Class target, boolean singleTask) {
        if (context == null)
            context = EPApplication.getInstance();

        Intent intent = new Intent(context, target);
        if (singleTask || !(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Always starts from the application context, so NEW_TASK is always needed.
     */
    public static void startNewActivity(Class target) {
        Context context = EPApplication.getInstance();
        Intent intent = new Intent(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityClearTask(Activity self, Class target) {
        Intent intent = new Intent(self, target);
        // CLEAR_TASK removes the current task's activities, so Back does not return to self.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        self.startActivity(intent);
    }

    /**
     * Starts target with no flags unless skip is true. Unlike the first overload, there is no
     * fallback for a null context.
     */
    public static void startNewActivity(Context context, boolean skip, boolean directlyGo, Class target) {
        if (!skip)
            context.startActivity(new Intent(context, target));
    }
}
