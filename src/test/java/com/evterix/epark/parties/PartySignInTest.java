/*
 * Follows sign-in at a party under way, with records from the test server. From the page of the
 * party user 101 runs, the sign-in screen shows totals, signed rows and a sheet whose two
 * fragments list the signed and the not-signed. The sign-in code goes full screen, and scanned
 * from the home page by user 101, who did not apply, it is refused. Scanned by applicant 8 it
 * signs them in. One test leaves the sheet while its two list requests are still held and checks
 * that the late replies raise no RxJava error. The scan helper grants the camera, starts the
 * scanner and hands back the code as its result.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;
import com.evterix.epark.bean.PartySignDto;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.PartyMineDetailActivity;
import com.evterix.epark.ui.activities.PartyQrActivity;
import com.evterix.epark.ui.activities.PartySignActivity;
import com.evterix.epark.ui.activities.PartySignedActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.skateboard.zxinglib.CaptureActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Job 4: from a party under way that the user runs, its sign-in overview, then the signed and not-signed sheet; the sign-in code shown full screen, and scanned on the home page by an applicant (signed in) or anyone else (refused). */
@RunWith(RobolectricTestRunner.class)
public class PartySignInTest extends PartyTesting {

    @Test
    public void overviewCountsAndSheetListSignedAndUnsigned() {
        PartyMineDetailActivity mine = open(PartyMineDetailActivity.class, new Intent().putExtra("id", "305"));
        // The sign-in entry shows only once the party's detail has loaded.
        idleUntil(() -> "活动签到".equals(text(mine, R.id.party_change_tv)));
        mine.findViewById(R.id.party_change_tv).performClick();

        PartySignActivity sign = follow(mine, PartySignActivity.class);
        // Three in all, which the next lines split into 2 signed and 1 not signed.
        idleUntil(() -> "3".equals(text(sign, R.id.sign_all_tv)));
        assertEquals("2", text(sign, R.id.signed_tv));
        assertEquals("1", text(sign, R.id.unsign_tv));
        assertEquals("园区音乐节", text(sign, R.id.party_theme_tv));
        // The screen's own list holds the two signed rows.
        assertEquals(2, ((ListView) sign.findViewById(R.id.listview)).getAdapter().getCount());

        sign.findViewById(R.id.right_img).performClick();
        PartySignedActivity sheet = follow(sign, PartySignedActivity.class);
        // The sheet's fragments come in the order added: signed first, then not signed.
        Fragment signed = sheet.getSupportFragmentManager().getFragments().get(0);
        Fragment unsigned = sheet.getSupportFragmentManager().getFragments().get(1);
        // The fragment helper gives "" until a view exists, so the poll can start before the
        // fragments are laid out.
        idleUntil(() -> "共 2 人".equals(text(signed, R.id.num_tv)) && "共 1 人".equals(text(unsigned, R.id.num_tv)));
        ListView unsignedRows = unsigned.getView().findViewById(R.id.listview);
        // getView with no recycled view inflates the first row directly, without needing a layout
        // pass.
        assertEquals("李娜", text(unsignedRows.getAdapter().getView(0, null, unsignedRows), R.id.sign_name_tv));
    }

    @Test
    public void anApplicantScansThePartysCodeOnTheHomePageAndIsSignedIn() {
        PartySignActivity sign = open(PartySignActivity.class, new Intent().putExtra("id", "305"));
        idleUntil(() -> "1".equals(text(sign, R.id.unsign_tv)));
        sign.findViewById(R.id.party_sign_right).performClick();
        // Reading the next started intent takes the code screen's extra without opening it;
        // activityQr is the text a scanner would read.
        String code = ((PartySignDto) shadowOf(sign).getNextStartedActivity().getSerializableExtra("partySignDto")).getActivityQr();
        // User 101 runs the party but did not apply to it, so the scan is refused.
        scan(signedInMain(), code);
        idleUntil(() -> "您未报名该活动".equals(toast()));

        JsonObject applicant = server().store.find("users", "id", "8");
        applicant.addProperty("token", "token-8");
        // User 8 gets a token and becomes the saved user, so the next home page scans as them.
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), applicant);
        // A plain home page is opened, since signedInMain would save user 101 back.
        scan(open(MainActivity.class, new Intent()), code);
        idleUntil(() -> "签到成功".equals(toast()));

        // User 101 is put back to read the sheet as the party's runner.
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), server().store.find("users", "id", "101"));
        PartySignActivity sheet = open(PartySignActivity.class, new Intent().putExtra("id", "305"));
        idleUntil(() -> "3".equals(text(sheet, R.id.signed_tv)));
        ListView signed = sheet.findViewById(R.id.listview);
        // The new sign-in is the third signed row, index 2, after the two already there.
        assertEquals("李娜", text(signed.getAdapter().getView(2, null, signed), R.id.sign_name_tv));
    }

    /** Leaving the sheet while its two lists are on their way: their late replies find no views and are dropped, without a crash. */
    @Test
    public void theSheetLeftBeforeItsListsArriveTakesTheirLateReplies() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this list instead of crashing the test, so a
        // late reply that fails shows up in the assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The sheet takes its party id from preferences, not from an intent.
            SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "activityId", "305");
            // Earlier requests for the list are counted, so only the sheet's new ones count below.
            long asked = server().received().stream().filter(r -> r.path.equals("/api/apply/305/list")).count();
            synchronized (server().store) { // the stand-in answers only once the sheet is gone
                ActivityController<PartySignedActivity> sheet = Robolectric.buildActivity(PartySignedActivity.class).setup();
                long end = System.currentTimeMillis() + 10_000;
                // Each of the two lists asks once, so two new requests mean both are waiting on
                // the held lock; the loop gives up after 10 seconds.
                while (server().received().stream().filter(r -> r.path.equals("/api/apply/305/list")).count() < asked + 2) {
                    if (System.currentTimeMillis() > end) throw new AssertionError("the sheet did not ask for its lists");
                    Thread.sleep(10);
                }
                // The sheet is destroyed while the lock is still held, so both replies come after
                // it is gone.
                sheet.pause().stop().destroy();
            }
            idleUntil(() -> !server().busy());
            // After the server is idle, the pause lets the reply threads post back to the main
            // thread, and idling then runs those posts.
            Thread.sleep(200);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Comparing with an empty list prints any caught errors if it fails.
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            // The handler is global, so it is cleared even when the test fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** A code scanned with the home page's scan. */
    private static void scan(MainActivity main, String code) {
        // With the camera granted, the scan row starts the scanner without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.home_gengduo_rl_second).performClick();
        ShadowActivity.IntentForResult[] scanner = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started intent, so anything started before the scanner is
        // skipped; the one-cell array lets the lambda keep the match.
        idleUntil(() -> (scanner[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && CaptureActivity.class.getName().equals(scanner[0].intent.getComponent().getClassName()));
        // The scanner's result carries the code under its data key, as a real scan would.
        shadowOf(main).receiveResult(scanner[0].intent, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, code));
    }

    private static String text(Fragment f, int id) {
        // Before the fragment has a view this gives "", so polls do not fail early.
        return f.getView() == null ? "" : text(f.getView(), id);
    }

    @Test
    public void theSignInCodeOpensFullScreen() {
        PartySignActivity sign = open(PartySignActivity.class, new Intent().putExtra("id", "305"));
        idleUntil(() -> "园区音乐节".equals(text(sign, R.id.party_theme_tv)));
        sign.findViewById(R.id.party_sign_right).performClick();
        PartyQrActivity qr = follow(sign, PartyQrActivity.class);
        assertEquals("园区音乐节", text(qr, R.id.theme_tv));
        // A drawable on the image shows the code was drawn.
        assertNotNull(((ImageView) qr.findViewById(R.id.qr_img)).getDrawable());
    }
}
