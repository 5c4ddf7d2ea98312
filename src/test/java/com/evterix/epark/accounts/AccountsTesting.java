package com.evterix.epark.accounts;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The account tests' base: seed records reset, a signed-in user, typing and tapping as a user would. */
abstract class AccountsTesting extends ServerTest {

    @Before
    public void resetRecords() throws Exception {
        server().store.reset();
    }

    /** Signs the seed user in as a login reply would: a token on the server, the user saved by the app. */
    static JsonObject signIn(String mobile) {
        JsonObject u = server().store.find("users", "mobile", mobile);
        u.addProperty("token", "token-" + mobile);
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), u);
        return u;
    }

    /** The SMS code the server sent to mobile. */
    static String sentCode(String mobile) {
        idleUntil(() -> server().store.find("sms", "mobile", mobile) != null);
        return server().store.find("sms", "mobile", mobile).get("code").getAsString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps a view. ButterKnife's listeners take one tap a frame and re-arm on the main looper,
     * whose queue Robolectric clears between tests, so the tap re-arms them first.
     */
    static void click(Activity screen, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        View view = screen.findViewById(id);
        view.performClick();
    }

    static void toastIs(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
