package com.evterix.epark.ui.activities.face;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The screens of the face flow, kept by name.
 */
public class ExampleApplication {
    private static final Map<String, Activity> destroyMap = new LinkedHashMap<>();

    public static void addDestroyActivity(Activity activity, String name) {
        destroyMap.put(name, activity);
    }

}
