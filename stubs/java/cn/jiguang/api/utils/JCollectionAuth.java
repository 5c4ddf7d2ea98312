/*
 * Stand-in for the JPush client SDK's consent switch (see cn.jpush.android.api.JPushInterface):
 * whether the SDK may collect device data, kept in the app's preferences.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
