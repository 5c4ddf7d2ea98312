/*
 * Covers the home page of a signed-in user. HomeNewFragment is hosted in a bare FragmentActivity
 * to count the waiting schedule entries and scan a merchant code into the pay screen. It also
 * opens the mobile seat from the function grid. MainActivity is used to open the message centre,
 * the schedule list and the add-entry form. The static helpers seedUser, openMain, addsOnDay and
 * next are shared by the other home tests. seedUser returns the server store's user record, so
 * changes made to it before openMain reach the screens.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.AddScheNewActivity;
import com.evterix.epark.ui.activities.ScanPayAcitivty;
import com.evterix.epark.ui.activities.ScheduleNewActivity;
import com.evterix.epark.ui.activities.kotlinactivity.InformKotlin;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberAllActivity;
import com.evterix.epark.ui.fragments.HomeNewFragment;
import com.skateboard.zxinglib.CaptureActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The home page: a signed-in user's waiting schedule entries are counted, and a scanned merchant code leads to paying it. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        // Each test starts from a freshly reset store, so any token or flags added by an earlier
        // test are gone.
        server().store.reset();
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), seedUser());
    }

    @Test
    public void theWaitingEntriesAreCountedAndAMerchantsCodeLeadsToPayingIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeNewFragment home = new HomeNewFragment();
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TextView waiting = home.getView().findViewById(R.id.home_schedule_num_tv);
        idleUntil(() -> "(2)".equals(waiting.getText().toString()));
        // The list request asks for 8 rows, and 2 of them are counted as waiting.
        assertEquals("8", server().last("api/schedule/list").param("rows"));

        // With the camera permission already granted, the scan starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.getView().findViewById(R.id.home_gengduo_rl_second).performClick();
        // The one-element array lets the lambda assign the captured result, since a lambda can
        // only use effectively final locals.
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (scan[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        // The capture screen is also recorded in the plain started queue, which is read here to
        // check its class.
        assertEquals(CaptureActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Returning the scanned text as a result makes the fragment send it to api/scan and then
        // start the pay screen.
        shadowOf(host).receiveResult(scan[0].intent, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, "EPARK-PAY-CAFE"));
        Intent[] pay = new Intent[1];
        idleUntil(() -> (pay[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(ScanPayAcitivty.class.getName(), pay[0].getComponent().getClassName());
        // The merchant id comes from the server's scan reply, not from the scanned text.
        assertEquals("801", pay[0].getStringExtra("merchantId"));
        assertEquals("EPARK-PAY-CAFE", server().last("api/scan").param("qrData"));
    }

    @Test
    public void theMobileSeatOpensBeforeTheAccountHasLoaded() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeNewFragment home = new HomeNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView functions = home.getView().findViewById(R.id.recycler_mainFunction);
        // A height spec of 0 is UNSPECIFIED, so the grid takes the height it needs and all of its
        // children exist.
        functions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        functions.layout(0, 0, 1080, functions.getMeasuredHeight());
        // The third grid cell is tapped straight after the fragment attaches, before any account
        // data has been loaded.
        functions.getChildAt(2).performClick();
        assertEquals(MoblieMemberAllActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreensHomePageOpensTheMessageCentreTheScheduleAndAddingAnEntry() {
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_xiaoxi_rl).performClick();
        InformKotlin centre = Robolectric.buildActivity(InformKotlin.class, next(main, InformKotlin.class)).setup().get();
        TextView readAll = centre.findViewById(R.id.read_tv);
        // The unread count comes from the server, so the label is awaited as "标为已读(3)".
        idleUntil(() -> "标为已读(3)".equals(readAll.getText().toString()));

        main.findViewById(R.id.home_more_schedule).performClick();
        ScheduleNewActivity schedule = Robolectric.buildActivity(ScheduleNewActivity.class, next(main, ScheduleNewActivity.class)).setup().get();
        TextView count = schedule.findViewById(R.id.num_tv);
        idleUntil(() -> count.getText().toString().contains("日程("));

        main.findViewById(R.id.home_add_schedule_empty).performClick();
        // Only checks that the add form can be set up from the intent the home page started.
        Robolectric.buildActivity(AddScheNewActivity.class, next(main, AddScheNewActivity.class)).setup();
    }

    /** The seed user, with a session token on the server. */
    static JsonObject seedUser() {
        // Adding the token changes the store's own record, so later server lookups of this user
        // see the token.
        JsonObject user = server().store.find("users", "mobile", "13800000001");
        user.addProperty("token", "token-13800000001");
        return user;
    }

    /** The main screen, opened for the user saved as a login would, once the privacy terms were agreed to. */
    static MainActivity openMain(JsonObject user) {
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        // A nonzero agree time means the privacy terms count as accepted, so the main screen opens
        // without asking for them.
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** An entry named in a schedule form and added: the form closes and the entry is saved on day. */
    static void addsOnDay(Activity form, String name, String day) {
        ((EditText) form.findViewById(R.id.schedule_name_edit)).setText(name);
        // The entry is saved only after the form finishes, so the store is read only after waiting
        // on isFinishing.
        form.findViewById(R.id.add_btn).performClick();
        idleUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The first 10 characters of startTime are the yyyy-MM-dd date part, for example
        // "2024-05-01 09:00" gives "2024-05-01".
        assertEquals(day, server().store.find("schedule", "scheduleName", name).get("startTime").getAsString().substring(0, 10));
    }

    /**
     * Pops started intents until one targets the given screen and discards any earlier ones; the
     * test fails if the queue empties first.
     */
    static Intent next(Activity from, Class<?> screen) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " was not opened", next);
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }
}
