/*
 * Robolectric tests that open screens reached from other pages and check them against the server
 * and store inherited from CompanyServerTest. Most tests build an activity, click an entry, and
 * build the next activity from the intent the previous one started, so it gets the extras the app
 * would pass. Loads are asynchronous, so idleUntil waits before each check on views or on the
 * requests the server recorded. Store rows are seeded or edited before setup so the first load
 * already sees them.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.CompanyManagerActivity;
import com.evterix.epark.ui.activities.FeedBackDetailActivity;
import com.evterix.epark.ui.activities.MyVisitorActivity;
import com.evterix.epark.ui.activities.MyWorkMateActivity;
import com.evterix.epark.ui.activities.PersonApplyCompanyActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.evterix.epark.ui.activities.companymanager.VideoPlayActivity;
import com.evterix.epark.ui.fragments.companymanagerfragments.LeaseInformationFragment;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.dialogs.AddCompanyNotifyDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Screens the app opens from other pages: community managers, joining a company, inviting colleagues, a work order's media, the lease tab. */
@RunWith(RobolectricTestRunner.class)
public class OpenedScreensTest extends CompanyServerTest {

    @Test
    public void mineTabsManagerEntryListsTheCommunitysManagers() {
        // Starts on the main screen's mine tab, where the managers entry is.
        MainActivity main = mineTab();
        main.findViewById(R.id.company_manager_rl).performClick();
        // The intent that the main screen started is handed to buildActivity, so the managers
        // screen runs with the app's own extras.
        CompanyManagersActivity managers = Robolectric.buildActivity(CompanyManagersActivity.class,
                next(main, CompanyManagersActivity.class)).setup().get();
        RecyclerView rows = managers.findViewById(R.id.recycler);
        // Rows arrive with the server reply, so the wait also asserts that exactly one manager is
        // returned.
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("周管家", ((TextView) rows.getChildAt(0).findViewById(R.id.child_name)).getText().toString());
    }

    @Test
    public void aUserWithoutACompanyIsAskedToJoinOne() {
        // The second seed user is given a token and saved as the signed-in user before
        // MainActivity is built, so the home screen reads this account during setup.
        JsonObject user = server().store.find("users", "mobile", "13800000002");
        user.addProperty("token", "token-102");
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        // Stored before launch so the main screen reads a nonzero value during setup.
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_add_schedule_empty).performClick();
        // The cast fails with ClassCastException if a different dialog was the last one shown.
        AddCompanyNotifyDialog ask = (AddCompanyNotifyDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.go_verify_tv).performClick();
        // Tapping the verify button must close the dialog before the join screen opens.
        assertEquals(false, ask.isShowing());
        // The returned intent is not used.
        next(main, PersonApplyCompanyActivity.class);
    }

    @Test
    public void aColleagueIsInvitedFromTheVisitorList() {
        // The extra key is spelled exactly as passed here, with order 5001.
        MyVisitorActivity visitors = Robolectric.buildActivity(MyVisitorActivity.class, new Intent().putExtra("oderId", "5001")).setup().get();
        visitors.findViewById(R.id.right_rl).performClick();
        // The popup is not in the activity's view tree, so its content is reached through the
        // application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.personal_man_tv).performClick();
        MyWorkMateActivity mates = Robolectric.buildActivity(MyWorkMateActivity.class,
                shadowOf(visitors).getNextStartedActivity()).setup().get();
        ListView rows = mates.findViewById(R.id.my_visitor_recycler);
        idleUntil(() -> rows.getChildCount() > 0);
        // The name is read before ticking so it can be matched against the member whose id the
        // server received.
        String name = ((TextView) rows.getChildAt(0).findViewById(R.id.add_invitor_name_tv)).getText().toString();
        rows.getChildAt(0).findViewById(R.id.check_box).performClick();
        mates.findViewById(R.id.right_rl).performClick();
        // The screen finishes once saving is done, and only then is the invite request recorded.
        idleUntil(mates::isFinishing);
        JsonArray invited = server().last("api/meeting/addMeetingInvite").jsonObject().getAsJsonArray("invitedUserList");
        assertEquals(1, invited.size());
        // Maps the single invited user id back to the members table to prove that the ticked row's
        // user was sent.
        assertEquals(name, server().store.find("members", "userId", invited.get(0).getAsString()).get("name").getAsString());
    }

    @Test
    public void aPulledColleagueListShowsEachColleagueOnce() {
        MyWorkMateActivity mates = Robolectric.buildActivity(MyWorkMateActivity.class, new Intent().putExtra("oderId", "5001")).setup().get();
        ListView rows = mates.findViewById(R.id.my_visitor_recycler);
        // Waits on the adapter count, not on children, because the later comparison is about data
        // rows.
        idleUntil(() -> rows.getAdapter().getCount() > 0);
        int count = rows.getAdapter().getCount();
        // Runs two seconds of main-looper time, including any delayed tasks from the first load,
        // before the pull starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((PtrFrameLayout) mates.findViewById(R.id.my_visitor_ptr)).autoRefresh();
        // The refresh counts as done when the loading dialog closes; an equal count means the
        // pulled rows replaced the old ones rather than being appended.
        idleUntil(() -> !LoadingDialog.dialogIsshow());
        assertEquals(count, rows.getAdapter().getCount());
    }

    @Test
    public void aWorkOrdersPictureAndVideoOpenTheirViewers() throws Exception {
        // The order is picture, video, picture; it is set on work order 301 before the detail
        // screen loads it.
        JsonArray media = new JsonArray();
        media.add("http://127.0.0.1/img/a.jpg");
        media.add("http://127.0.0.1/img/b.mp4");
        media.add("http://127.0.0.1/img/c.jpg");
        server().store.find("workOrders", "id", "301").add("companyImgList", media);
        FeedBackDetailActivity detail = Robolectric.buildActivity(FeedBackDetailActivity.class, new Intent().putExtra("id", "301")).setup().get();
        // The serial text appears only once the detail reply is bound, so the media cells are
        // ready.
        idleUntil(() -> "WO301".equals(((TextView) detail.findViewById(R.id.sheet_serial_tv)).getText().toString()));
        // Taps the third media item (c.jpg); the viewer reads 2/2 because only the two pictures a
        // and c are paged, and c is the second.
        detail.findViewById(R.id.client_img3).performClick();
        PlusPictrueActivity pictures = Robolectric.buildActivity(PlusPictrueActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("2/2", ((TextView) pictures.findViewById(R.id.position_tv)).getText().toString());

        enableClicks();
        // The second item is b.mp4, so this tap starts the video player instead of the picture
        // viewer.
        detail.findViewById(R.id.client_img2).performClick();
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1/img/b.mp4", shadowOf((android.widget.VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
        // The back button finishes the player.
        video.findViewById(R.id.backup).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void theLeaseTabShowsItsPage() {
        CompanyManagerActivity manager = Robolectric.buildActivity(CompanyManagerActivity.class).setup().get();
        ((TabLayout) manager.findViewById(R.id.company_manager_tablayout)).getTabAt(4).select();
        // Selecting tab 4 moves the pager asynchronously, so the test waits for its current item.
        idleUntil(() -> ((ViewPager) manager.findViewById(R.id.viewpager)).getCurrentItem() == 4);
        // The lease fragment must have a view that is actually shown, not just be attached.
        assertTrue(manager.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LeaseInformationFragment && f.getView().isShown()));
    }
}
