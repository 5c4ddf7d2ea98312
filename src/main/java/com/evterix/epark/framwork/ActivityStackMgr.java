package com.evterix.epark.framwork;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open screens, oldest first (BaseActivity adds and removes them). */
public class ActivityStackMgr {
    private static final ActivityStackMgr INSTANCE = new ActivityStackMgr();
    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackMgr getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        stack.add(activity);
    }

    public void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** Finishes every open screen of that class. */
    public void popActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(stack)) {
            if (a.getClass().equals(cls)) {
                stack.remove(a);
                a.finish();
            }
        }
    }

    /** Finishes every open screen. */
    public void popAllActivity() {
        for (Activity a : new ArrayList<>(stack)) {
            a.finish();
        }
        stack.clear();
    }

    /** The latest open screen of that class, or null. */
    public Activity getActivityByName(Class<?> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass().equals(cls)) {
                return stack.get(i);
            }
        }
        return null;
    }
}
