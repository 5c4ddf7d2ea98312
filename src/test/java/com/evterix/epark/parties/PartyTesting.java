package com.evterix.epark.parties;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the party tests: a signed-in user, fresh server records, screens opened as the app opens them. */
abstract class PartyTesting extends ServerTest {

    @Before
    public void signedInUser() throws Exception {
        server().store.reset();
        com.evterix.epark.framwork.ActivityStackMgr.getInstance().popAllActivity();
        server().store.find("users", "id", "101").addProperty("token", "token-101");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.TOKEN, "token-101");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.USERID, "101");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.PHONENUM, "13800000000");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.PERSONNAME, "张三");
    }

    /** Runs what the test left queued, ButterKnife's re-enabling of clicks included (it is global). */
    @After
    public void idleLeftovers() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The main screen of the signed-in user, past the first-launch consent. */
    static com.evterix.epark.ui.MainActivity signedInMain() {
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), server().store.find("users", "id", "101"));
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        return open(com.evterix.epark.ui.MainActivity.class, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the given one started last, opened with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lets pending frames run, so new list rows get laid out. */
    static void frames() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The create screen, opened with the publishing agreement accepted in its dialog. */
    static com.evterix.epark.ui.activities.PartyCreateActivity agreedCreateForm() {
        com.evterix.epark.ui.activities.PartyCreateActivity create =
                open(com.evterix.epark.ui.activities.PartyCreateActivity.class, new Intent());
        idleUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(com.evterix.epark.R.id.call) != null);
        dialog().findViewById(com.evterix.epark.R.id.call).performClick();
        // Nothing on screen shows the accepted agreement: the form keeps it in its status field.
        idleUntil(() -> {
            try {
                java.lang.reflect.Field status = create.getClass().getDeclaredField("status");
                status.setAccessible(true);
                return "1".equals(status.get(create));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return create;
    }

    static String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
