/*
 * Static helpers shared across screens: colors, drawables and dp sizes resolved through the
 * application instance, a main-thread Handler for posting work, checks on phone numbers and
 * passwords, version comparison, two-decimal formatting, keyboard and notification helpers, tab
 * margin adjustment, pull-to-refresh header setup, and a map navigation popup. Every method is
 * static except pushMapView, which needs a CommonUtil instance.
 */
package com.evterix.epark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.bean.SitListDto;
import com.evterix.epark.widget.ptr.PtrClassicDefaultHeader;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtil {
    /**
     * Bound to the main Looper when the class loads, so runUIThread posts to the UI thread from
     * any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Resolved against the application instance, so no screen context is needed and the screen's
     * theme is not consulted.
     */
    public static int getColor(int colorId) {
        return ContextCompat.getColor(EPApplication.getInstance(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(EPApplication.getInstance(), drawableId);
    }

    /** Runs r on the main thread. */
    public static void runUIThread(Runnable r) {
        // The work is always queued, never run inline, even when called on the main thread; it
        // runs after the current message finishes.
        MAIN.post(r);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    /**
     * Same conversion as dpToPx, but the int dp is widened to float and the application instance
     * supplies the context.
     */
    public static int dp2px(int dp) {
        return DensityUtil.dpToPx(EPApplication.getInstance(), dp);
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhone(String phone) {
        // String.matches must match the whole string: 13812345678 passes, 12812345678 fails on its
        // second digit, and a 10-digit or 12-digit number fails on length.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** A password of 6 to 16 letters and digits, with at least one of each. */
    public static boolean validatePhonePass(String pass) {
        // The two lookaheads demand one digit and one letter anywhere: abc123 passes, 123456 has
        // no letter, abcdef has no digit, and a 17-character mix is too long.
        return pass != null && pass.matches("(?=.*\\d)(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}");
    }

    /** 1 when version1 is newer than version2, -1 when older, 0 when the same ("1.10" &gt; "1.9"). */
    public static int compareVersion(String version1, String version2) {
        // The dot is escaped because split takes a regular expression, in which a bare dot would
        // match every character.
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so "1.2" and "1.2.0" compare equal. A part that is not a
            // whole number, such as "1.2a", makes parseInt throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                // The first unequal part decides: for "2.1" against "2.1.3", parts 0 and 1 match,
                // then part 2 is 0 against 3, which gives -1.
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /** Two decimals, the rest cut off: 25.678 gives "25.67". */
    public static String formatDouble(double d) {
        // Going through String.valueOf keeps the short decimal text of the double; the
        // BigDecimal(double) constructor would carry its full binary expansion, which can fall
        // below the written digits. Cutting toward zero also trims negatives: -25.678 gives
        // "-25.67".
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Two decimals, rounded half up: 25.675 gives "25.68". */
    public static String formatDoubleUp(double d) {
        // Built from the decimal text for the same reason as formatDouble, so a value written as
        // 25.675 rounds up rather than acting as its binary neighbour.
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static void hidenKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide against, so nothing is done.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isNotifyEnble(Context context) {
        // Reports the app-level notification switch from the system's notification settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system's settings page of this app. */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed when the context is not an activity, such as the application itself, because a
        // new activity then has no task to join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Gives every tab of tabLayout a margin of marginDp on both sides, so its indicator is that much narrower. */
    public static void reflex(TabLayout tabLayout, float marginDp) {
        // post delays the work until the queue reaches it, after the pending layout, so the tab
        // views exist by then.
        tabLayout.post(() -> {
            // The TabLayout's first child is its internal strip, which holds one view per tab.
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            int margin = DensityUtil.dpToPx(tabLayout.getContext(), marginDp);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                params.leftMargin = margin;
                params.rightMargin = margin;
                // setLayoutParams requests a new layout so the margins take effect; the invalidate
                // below redraws the strip.
                tab.setLayoutParams(params);
            }
            tabLayout.invalidate();
        });
    }

    /** The lists' pull-to-refresh: a frame without a header gets the classic one. */
    public static void setPtrStyle(Context context, PtrFrameLayout ptr) {
        // The guard makes repeated calls harmless: a frame that already has a header gets no
        // second header or second UI handler.
        if (ptr.getHeaderView() == null) {
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
            ptr.setHeaderView(header);
            // The header is also registered as a UI handler so it is told of pull and refresh
            // progress and can update itself.
            ptr.addPtrUIHandler(header);
        }
    }

    /** setPtrStyle for lists whose rows are swiped sideways: such a move is left to the row. */
    public static void setPtrStyleSwip(Context context, PtrFrameLayout ptr) {
        setPtrStyle(context, ptr);
        // Horizontal finger moves are then not taken as a pull, so sideways swipes on rows reach
        // the rows.
        ptr.disableWhenHorizontalMove(true);
    }

    /** A community's navigation: offers the map apps installed, each opening the route to it. */
    public void pushMapView(Context context, View root, SitListDto dto) {
        // Each map app is checked by its package name; when neither is installed, a toast is shown
        // and no popup opens.
        boolean baiDu = MapUtils.isAvilible(context, "com.baidu.BaiduMap");
        boolean gaoDe = MapUtils.isAvilible(context, "com.autonavi.minimap");
        if (!baiDu && !gaoDe) {
            ToastUtils.showToast(context, "请先安装百度地图或高德地图");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.map_pop_layout, null);
        // The popup is shown at the bottom, full width, before its rows are set up.
        PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.map_baidu_tv).setVisibility(baiDu ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.map_gaode_tv).setVisibility(gaoDe ? View.VISIBLE : View.GONE);
        // The divider between the two rows shows only when both rows are visible.
        view.findViewById(R.id.map_line).setVisibility(baiDu && gaoDe ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.map_baidu_tv).setOnClickListener(v -> {
            // The start is given as 0, 0 with an empty name, and the destination is the
            // community's latitude, longitude and full name; the popup closes after the map app is
            // launched.
            MapUtils.openBaiDuNavi(context, 0, 0, "", dto.getLatitude(), dto.getLongitude(), dto.getFullName());
            popupWindow.dismiss();
        });
        view.findViewById(R.id.map_gaode_tv).setOnClickListener(v -> {
            MapUtils.openGaoDeNavi(context, 0, 0, "", dto.getLatitude(), dto.getLongitude(), dto.getFullName());
            popupWindow.dismiss();
        });
        // Both the outside area and the cancel button close the popup without starting navigation.
        view.findViewById(R.id.notify_dissmiss).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.map_pop_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }
}
