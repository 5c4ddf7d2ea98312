/*
 * Stand-in for the JPush client SDK (push notifications), which no registry serves: it keeps the
 * push state on this device only. init gives the device a registration id, kept in the app's
 * preferences; no message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static boolean debugMode;
    private static final java.util.Map<Integer, BasicPushNotificationBuilder> BUILDERS = new java.util.HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers this device: it gets a registration id the first time. */
    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains("registrationId")) {
            sp.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).commit();
        }
    }

    /** The id given at init, or "" before the device was registered. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registrationId", "");
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        BUILDERS.put(id, builder);
    }
}
