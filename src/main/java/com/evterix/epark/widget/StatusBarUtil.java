package com.evterix.epark.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The status bar over a full-screen picture. */
public class StatusBarUtil {

    /**
     * Lays the screen out under a transparent status bar; needOffsetView, when given, moves down by
     * the bar's height so that it stays clear of it.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        com.evterix.epark.utils.StatusBarUtil.setTranslucentStatus(activity);
        if (needOffsetView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += com.evterix.epark.utils.StatusBarUtil.getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }
}
