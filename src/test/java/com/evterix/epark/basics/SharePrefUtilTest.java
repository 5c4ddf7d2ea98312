/*
 * Saves a user map with SharePrefUtil, reads it back through the separate pref keys the screens
 * use, then removes it and checks which keys reset and which stay. Each save and each remove
 * changes a login session generation and posts a LoginSessionChangedEvent on RxBus. The test
 * counts both the generation changes and the events.
 */
package com.evterix.epark.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.LoginSessionChangedEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** Login and logout as the screens see them in the prefs, with a new login session each time. */
@RunWith(RobolectricTestRunner.class)
public class SharePrefUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginKeepsTheUserAndLogoutDropsIt() {
        List<Object> events = new ArrayList<>();
        // The subscription is made before saving so that both the login and the logout events are
        // caught.
        Disposable d = RxBus.getInstance().register(LoginSessionChangedEvent.class).subscribe(events::add);
        // Only inequality is checked later, so any new value counts as a new session.
        long before = SharePrefUtil.getLoginSessionGeneration();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "42");
        user.put("token", "abc");
        user.put("mobile", "13800000000");
        // Boolean and number values keep their types and are read back with getBoolean and getInt.
        user.put("companyUser", false);
        user.put("communityId", 5);

        SharePrefUtil.saveUserInfo(context, user);

        // Each default passed here differs from the saved value, so a missing key would fail the
        // assertion.
        assertEquals("42", SharePrefUtil.getString(context, Constans.USERID, "-1"));
        assertEquals("abc", SharePrefUtil.getString(context, Constans.TOKEN, ""));
        assertEquals("13800000000", SharePrefUtil.getString(context, Constans.PHONENUM, ""));
        assertFalse(SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, true));
        assertEquals(5, SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1));
        // no card number: the mine tab's card row opens card binding
        assertEquals("-1", SharePrefUtil.getString(context, Constans.CARD_STATUS, ""));
        // The whole map is also stored as one object under USERINFO.
        assertEquals("42", SharePrefUtil.getPrefObject(Constans.USERINFO, Map.class).get("id"));
        long loggedIn = SharePrefUtil.getLoginSessionGeneration();
        assertTrue(loggedIn != before);

        SharePrefUtil.removeUserInfo(context);

        // After removal the reads return the defaults passed in.
        assertEquals("-1", SharePrefUtil.getString(context, Constans.USERID, "-1"));
        assertEquals("", SharePrefUtil.getString(context, Constans.TOKEN, ""));
        // The default true comes back, so the false stored at login is gone.
        assertTrue(SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, true));
        assertNull(SharePrefUtil.getPrefObject(Constans.USERINFO, Map.class));
        assertEquals("", SharePrefUtil.getString(context, Constans.CARD_STATUS, ""));
        // the last login name stays to prefill the login screen
        assertEquals("13800000000", SharePrefUtil.getString(context, Constans.USERNAEM, ""));
        assertTrue(SharePrefUtil.getLoginSessionGeneration() != loggedIn);
        assertEquals(2, events.size());
        // RxBus is a shared instance, so the subscription is disposed to keep it from hearing
        // other tests' events.
        d.dispose();
    }
}
