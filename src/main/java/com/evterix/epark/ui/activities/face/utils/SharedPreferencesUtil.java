package com.evterix.epark.ui.activities.face.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The face settings (SettingFaceActivity's switches), kept by the type of their default value.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "face_settings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The kept value, or defValue when none is kept; its type follows defValue's. */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        }
        return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
    }
}
