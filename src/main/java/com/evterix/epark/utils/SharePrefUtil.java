package com.evterix.epark.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evterix.epark.application.EPApplication;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.LoginSessionChangedEvent;
import com.evterix.epark.https.Constans;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 本地存储 over SharedPreferences. The signed-in user is kept whole under Constans.USERINFO and
 * its fields that screens read under their own keys; every login and logout starts a new login
 * session generation and posts LoginSessionChangedEvent.
 */
public class SharePrefUtil {
    private static final String NAME = "epark_pref";
    private static final Gson GSON = new Gson();
    /** Keys of the signed-in user, dropped at logout. */
    private static final String[] USER_KEYS = {Constans.USERINFO, Constans.USERID, Constans.TOKEN,
            Constans.PHONENUM, Constans.NAME, Constans.PERSONNAME, Constans.ISCOMPANYUSER,
            Constans.COMPANYNAME, Constans.CanUseCompanyPay, Constans.ISNEEDVERIFY, Constans.ISVERIFY,
            Constans.COMMUNITY_ID, Constans.COMMUNITY_NAME, Constans.CARD_STATUS};
    private static long loginSessionGeneration;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    /**
     * Keeps the user who signed in (the login reply's user bean): whole under USERINFO, and its
     * fields id, token, mobile, name, companyUser, companyName, canUseCompanyPay, needVerify,
     * verified, communityId and communityName under the keys the screens read, and the member card's
     * status (CARD_STATUS: "-1" without a card number, else its cardStatus, "1" (in use) when the user has none).
     */
    public static void saveUserInfo(Context context, Object user) {
        JsonObject o = GSON.toJsonTree(user).getAsJsonObject();
        String signedIn = getString(context, Constans.USERID, "-1") + " " + getString(context, Constans.TOKEN, "");
        SharedPreferences.Editor e = sp(context).edit();
        for (String key : USER_KEYS) {
            e.remove(key);
        }
        e.putString(Constans.USERINFO, o.toString());
        putString(e, Constans.USERID, o.get("id"));
        putString(e, Constans.TOKEN, o.get("token"));
        putString(e, Constans.PHONENUM, o.get("mobile"));
        putString(e, Constans.USERNAEM, o.get("mobile"));
        putString(e, Constans.NAME, o.get("name"));
        putString(e, Constans.PERSONNAME, o.get("name"));
        putString(e, Constans.COMPANYNAME, o.get("companyName"));
        putString(e, Constans.COMMUNITY_NAME, o.get("communityName"));
        putBoolean(e, Constans.ISCOMPANYUSER, o.get("companyUser"));
        putBoolean(e, Constans.CanUseCompanyPay, o.get("canUseCompanyPay"));
        putBoolean(e, Constans.ISNEEDVERIFY, o.get("needVerify"));
        putBoolean(e, Constans.ISVERIFY, o.get("verified"));
        JsonElement community = o.get("communityId");
        if (community != null && !community.isJsonNull() && !community.getAsString().isEmpty()) {
            e.putInt(Constans.COMMUNITY_ID, community.getAsInt());
        }
        JsonElement cardNo = o.get("cardNo");
        boolean hasCard = cardNo != null && !cardNo.isJsonNull() && !cardNo.getAsString().isEmpty();
        e.putString(Constans.CARD_STATUS, hasCard ? "1" : "-1");
        if (hasCard) {
            putString(e, Constans.CARD_STATUS, o.get("cardStatus"));
        }
        e.commit();
        // a refresh of the signed-in user's data (same id and token) is no new login session
        if (!signedIn.equals(getString(context, Constans.USERID, "-1") + " " + getString(context, Constans.TOKEN, ""))) {
            newLoginSession();
        }
    }

    /** Drops the signed-in user (logout). */
    public static void removeUserInfo(Context context) {
        SharedPreferences.Editor e = sp(context).edit();
        for (String key : USER_KEYS) {
            e.remove(key);
        }
        e.commit();
        newLoginSession();
    }

    /** The user kept under key, read back as cls; null when none is kept. */
    public static <T> T getPrefObject(String key, Class<T> cls) {
        String json = getString(EPApplication.getInstance(), key, null);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    /** Changes at every login and logout, so a request begun by an earlier session can tell. */
    public static synchronized long getLoginSessionGeneration() {
        return loginSessionGeneration;
    }

    private static void newLoginSession() {
        synchronized (SharePrefUtil.class) {
            loginSessionGeneration++;
        }
        RxBus.getInstance().post(new LoginSessionChangedEvent());
    }

    private static void putString(SharedPreferences.Editor e, String key, JsonElement value) {
        if (value != null && !value.isJsonNull()) {
            e.putString(key, value.getAsString());
        }
    }

    private static void putBoolean(SharedPreferences.Editor e, String key, JsonElement value) {
        if (value != null && !value.isJsonNull()) {
            e.putBoolean(key, value.getAsBoolean());
        }
    }
}
