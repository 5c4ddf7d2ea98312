package com.evterix.epark.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/** 弹窗: shows contentView over parent at gravity, sized width x height. */
public class PopupUtils {

    /** A popup that stays until the screen dismisses it. */
    public static PopupWindow showWindow(Context context, View contentView, View parent, int gravity, int width, int height) {
        PopupWindow window = new PopupWindow(contentView, width, height, true);
        window.setOutsideTouchable(false);
        window.showAtLocation(parent, gravity, 0, 0);
        return window;
    }

    /** A popup that also closes on a touch outside it or the back key. */
    public static PopupWindow showOutsidePop(Context context, View contentView, View parent, int gravity, int width, int height) {
        PopupWindow window = new PopupWindow(contentView, width, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAtLocation(parent, gravity, 0, 0);
        return window;
    }
}
