package com.evterix.epark.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** 提示条: tells the user, before a permission is asked for, what it is for. */
public class SnackBarUtil {
    public static void show(Context context, View view, String title, String content) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, title + "\n" + content, Snackbar.LENGTH_LONG).show();
    }
}
