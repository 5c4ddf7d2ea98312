/*
 * Tests the invitation history screens against the ServerTest server, and defines click, follow
 * and text, which MyVisitorsTest also uses. The tests cover the history list and one invitation's
 * details, the request each tab sends, searching and picking earlier visitors, and inviting again
 * and editing a record's remark. The store is reset before each test. Screens are linked by taking
 * the intent a tap started and building the next activity from it.
 */
package com.evterix.epark.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.InviteHistoryEvent;
import com.evterix.epark.ui.activities.RemarkActivity;
import com.evterix.epark.ui.activities.VisiteHistoryActivity;
import com.evterix.epark.ui.activities.invite.InviteGuideActivity;
import com.evterix.epark.ui.activities.invite.InviteHistoryActivity;
import com.evterix.epark.ui.activities.invite.InviteHistoryDetail;
import com.evterix.epark.ui.activities.invite.InviteHistoryMineActivity;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Visitor history: the invitations the server holds, by tab, and one invitation's details. */
@RunWith(RobolectricTestRunner.class)
public class VisitorHistoryTest extends ServerTest {

    @Before
    public void reset() throws Exception {
        // Another test in this class writes a remark to invite 501, and this reset keeps that
        // change out of the others.
        server().store.reset();
    }


    /** A tap, then what it queued: ButterKnife takes the next tap only after that. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Running the main looper right after the tap also runs whatever the click handler posted,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the next started intent names. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Robolectric removes the intent it returns here, so each call to follow needs its own
        // earlier start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started a different screen, instead of building the wrong
        // activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View root, int id) {
        // Throws if the id is missing from root or is not a TextView, which points straight at a
        // layout mismatch.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The first row of the all tab shows invite 501. Opening it passes id 501, and the details
     * screen shows that invitation's place, time, plate and single user.
     */
    @Test
    public void historyListsTheVisitAndOpensItsDetails() {
        InviteHistoryMineActivity mine = Robolectric.buildActivity(InviteHistoryMineActivity.class).setup().get();
        ListView all = mine.findViewById(R.id.oder_all_lv);
        // The adapter is checked for null first, because the list may have none set when the
        // screen is first built.
        idleUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() > 0);
        View row = all.getAdapter().getView(0, null, all);
        assertEquals("李雷", text(row, R.id.name_tv));
        assertEquals("已过期", text(row, R.id.status_tv));
        assertEquals("短信邀请", text(row, R.id.invite_type_tv));

        // The tap lands on the row's root view; the intent it starts must carry 501 as a string
        // extra.
        row.findViewById(R.id.root).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals("501", intent.getStringExtra("id"));
        InviteHistoryDetail detail = Robolectric.buildActivity(InviteHistoryDetail.class, intent).setup().get();
        // The title changing to the expected status marks the end of the detail request, so the
        // fields below are read only after it arrives.
        idleUntil(() -> "已过期".equals(text(detail.getWindow().getDecorView(), R.id.title)));
        View d = detail.getWindow().getDecorView();
        assertEquals("epark 望京社区", text(d, R.id.invist_guide_community_tv));
        assertEquals("A座一层大堂", text(d, R.id.invist_guide_location_tv));
        assertEquals("10:00-12:00", text(d, R.id.invist_guide_time_long_tv));
        assertEquals("京A12345", text(d, R.id.invest_car_number_tv));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_users)).getAdapter().getItemCount());
    }

    /**
     * Each tab asks listHis for its own status. Tab 1 sends status 1 and comes back empty, while
     * tab 3 sends status -1 and lists one invitation.
     */
    @Test
    public void eachTabAsksForItsStatus() {
        InviteHistoryMineActivity mine = Robolectric.buildActivity(InviteHistoryMineActivity.class).setup().get();
        ViewPager pager = mine.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idleUntil(() -> askedFor("1"));
        // The tab's fragment view is taken from the pager's adapter, and its empty view must
        // become visible.
        View waiting = ((TabFragmentAdapter) pager.getAdapter()).getItem(1).getView();
        idleUntil(() -> waiting.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);

        pager.setCurrentItem(3);
        View expired = ((TabFragmentAdapter) pager.getAdapter()).getItem(3).getView();
        ListView list = expired.findViewById(R.id.oder_all_lv);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // Tab 3's list filling first does not prove which request filled it, so the -1 request is
        // checked separately.
        assertTrue(askedFor("-1"));
    }

    /** The neighbouring tabs load too, in any order, so any request may be the last. */
    private static boolean askedFor(String status) {
        // Searches every request the server received, not only the last one.
        return server().received().stream().anyMatch(r -> r.path.endsWith("api/invite/listHis") && status.equals(r.param("status")));
    }

    /**
     * With inviteType 2, the history lists one earlier visitor. Searches narrow that list, and
     * picking the visitor and confirming posts an InviteHistoryEvent that carries the visitor's
     * mobile.
     */
    @Test
    public void earlierVisitorsAreSearchedAndPicked() throws InterruptedException {
        List<InviteHistoryEvent> picked = new ArrayList<>();
        // The subscription is made before the screen is built, so no event posted from that screen
        // is missed.
        RxBus.getInstance().register(InviteHistoryEvent.class).subscribe(picked::add);
        InviteHistoryActivity history = Robolectric.buildActivity(InviteHistoryActivity.class,
                new Intent().putExtra("inviteType", "2")).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) history.findViewById(R.id.edit_search)).setText("韩");
        // A search with no match empties the list, which shows that typing alone triggers the
        // search.
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // Typed quickly, so both searches are in flight: the visitor is listed once.
        ((EditText) history.findViewById(R.id.edit_search)).setText("李");
        ((EditText) history.findViewById(R.id.edit_search)).setText("李雷");
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // The count is asserted again after settle so that a row added late by the earlier of the
        // two searches would be caught as a second row.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The label counts picked visitors; one tap gives a count of 1.
        assertEquals("完成(1)", text(history.getWindow().getDecorView(), R.id.confirm_tv));
        history.findViewById(R.id.confirm_rl).performClick();
        // The confirm click is not followed by an idle, and picked already holds the event when
        // this line reads it.
        assertEquals("13900000001", picked.get(0).getList().get(0).getVisitorMobile());
    }

    /**
     * Record 501 can be invited again: the guide screen opens with two strip entries, the record's
     * visitor first. Its remark is refused when empty and saved when filled, and a record id
     * unknown to the server, 999, only shows a toast.
     */
    @Test
    public void aRecordIsInvitedAgainAndItsRemarkSavedAndAnUnknownRecordIsRefused() {
        VisiteHistoryActivity record = Robolectric.buildActivity(VisiteHistoryActivity.class,
                new Intent().putExtra("id", "501")).setup().get();
        idleUntil(() -> "epark 望京社区".equals(text(record.getWindow().getDecorView(), R.id.visite_title_tv)));
        record.findViewById(R.id.visite_again_tv).performClick();
        // Runs the tasks the tap posted before follow reads the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        InviteGuideActivity again = follow(record, InviteGuideActivity.class);
        RecyclerView strip = again.findViewById(R.id.recycler);
        assertEquals(2, strip.getAdapter().getItemCount());
        // The strip's first child is read directly, since the strip is laid out by the time the
        // screen is set up.
        assertEquals("李雷", text(strip.getChildAt(0), R.id.name_tv));
        record.findViewById(R.id.visite_remark_tv).performClick();
        Intent intent = shadowOf(record).getNextStartedActivity();
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, intent).setup().get();
        remark.findViewById(R.id.remark_confirm).performClick();
        assertEquals("请编辑备注信息", ShadowToast.getTextOfLatestToast());
        // Idling between the two confirm taps lets the first one finish, so the second tap is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) remark.findViewById(R.id.remark_edit)).setText("改为下午三点");
        remark.findViewById(R.id.remark_confirm).performClick();
        idleUntil(remark::isFinishing);
        // The saved remark must be on the invites row 501, the record this screen opened with.
        assertEquals("改为下午三点", server().store.find("invites", "id", "501").get("remark").getAsString());

        // The activity is built but not kept; only the toast it shows is checked.
        Robolectric.buildActivity(VisiteHistoryActivity.class, new Intent().putExtra("id", "999")).setup();
        idleUntil(() -> "邀访记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
