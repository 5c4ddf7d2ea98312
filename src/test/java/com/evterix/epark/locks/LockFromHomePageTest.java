/*
 * Logs a user from the server store in through SharePrefUtil, starts MainActivity under
 * Robolectric, clicks the home page's lock entry and checks the lock page that opens. Robolectric
 * records started activities instead of launching them, so the test takes the started intent from
 * the shadow and builds TTLockActivity from it by hand.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.ttlock.TTLockActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock page as the app opens it: the home page's lock entry, shown to a user the server lets use the lock. */
@RunWith(RobolectricTestRunner.class)
public class LockFromHomePageTest extends ServerTest {

    @Test
    public void theHomePagesLockEntryOpensTheLockPage() {
        JsonObject user = server().store.find("users", "mobile", "13800000001");
        // The token is added to the store's own record before that record is saved as the
        // logged-in user.
        user.addProperty("token", "token-13800000001");
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View entry = main.findViewById(R.id.home_ttlock_rl);
        // Clicking is held back by idling the looper until the entry turns visible.
        idleUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        Intent next;
        // Other activities may be started first; each pass takes the next started intent and fails
        // if none is left before a TTLockActivity intent.
        do {
            next = shadowOf(main).getNextStartedActivity();
            assertNotNull("the lock page was not opened", next);
        } while (!TTLockActivity.class.getName().equals(next.getComponent().getClassName()));
        // Built from the captured intent so its extras reach the lock page; a non-empty
        // ttlock_state text shows the page displayed a state.
        TTLockActivity lock = Robolectric.buildActivity(TTLockActivity.class, next).setup().get();
        assertFalse(((TextView) lock.findViewById(R.id.ttlock_state)).getText().toString().isEmpty());
    }
}
