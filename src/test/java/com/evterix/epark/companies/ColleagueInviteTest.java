/*
 * Follows the invite flow across four screens, each built from the intent the previous one
 * started, which Robolectric records instead of launching. The invitees grid for order 501 starts
 * with one name. The colleague picker then expands a department, ticks one person and confirms.
 * The grid reopened from the picker's intent must then list both names. The other tests check the
 * info dialog and that confirming an empty pick is refused with a toast.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.MyMeetVisitorActivity;
import com.evterix.epark.ui.activities.MyWorkerActivity;
import com.evterix.epark.ui.activities.MyWorkerSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Colleagues invited to a meeting-room order: the invitees, inviting one more, and the note on who may enter. */
@RunWith(RobolectricTestRunner.class)
public class ColleagueInviteTest extends CompanyServerTest {

    @Test
    public void aColleagueInvitedToTheMeetingJoinsItsInvitees() {
        // The oderId and type extras are passed on a bare Intent; the local open helper fills in
        // the component.
        MyWorkerSuccessActivity invitees = open(MyWorkerSuccessActivity.class, new Intent().putExtra("oderId", "501").putExtra("type", 0));
        GridView grid = invitees.findViewById(R.id.gridView);
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        invitees.findViewById(R.id.continue_tv).performClick();
        MyMeetVisitorActivity ways = Robolectric.buildActivity(MyMeetVisitorActivity.class, shadowOf(invitees).getNextStartedActivity()).setup().get();
        ways.findViewById(R.id.my_meet_visitor_worker_ll).performClick();

        MyWorkerActivity colleagues = Robolectric.buildActivity(MyWorkerActivity.class, shadowOf(ways).getNextStartedActivity()).setup().get();
        RecyclerView rows = colleagues.findViewById(R.id.recycler);
        // The picker first shows only two department rows.
        idleUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.group_rl).performClick();
        // Tapping the second department expands the list to four rows, so that department has two
        // members and row 2 is the first of them.
        idleUntil(() -> rows.getChildCount() == 4);
        assertEquals("王强", ((TextView) rows.getChildAt(2).findViewById(R.id.child_name)).getText().toString());
        rows.getChildAt(2).findViewById(R.id.child_item_rl).performClick();
        // Ticking one colleague sets the confirm label's count to 1.
        assertEquals("确认邀请(1)", ((TextView) colleagues.findViewById(R.id.confirm_tv)).getText().toString());
        colleagues.findViewById(R.id.confirm_rl).performClick();
        idleUntil(colleagues::isFinishing);

        // The reopened invitees screen is built from the intent the picker started on confirm.
        MyWorkerSuccessActivity again = Robolectric.buildActivity(MyWorkerSuccessActivity.class, shadowOf(colleagues).getNextStartedActivity()).setup().get();
        GridView all = again.findViewById(R.id.gridView);
        idleUntil(() -> all.getAdapter().getCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < all.getAdapter().getCount(); i++) {
            // Each cell is built from the adapter rather than read from laid-out children, so
            // every item is checked even if the grid has not laid them all out. The just-invited
            // 王强 comes after 李娜.
            names.add(((TextView) all.getAdapter().getView(i, null, all).findViewById(R.id.my_worker_grid_name_tv)).getText().toString());
        }
        assertEquals("[李娜, 王强]", names.toString());
    }

    @Test
    public void theInviteesInfoIconTellsWhoMayEnterTheRoom() {
        MyWorkerSuccessActivity invitees = open(MyWorkerSuccessActivity.class, new Intent().putExtra("oderId", "501").putExtra("type", 0));
        invitees.findViewById(R.id.notify_img).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) note.findViewById(R.id.dialog_msg)).getText().toString().startsWith("1、通过“邀请同事”方式邀请的人员"));
        note.findViewById(R.id.call).performClick();
        assertFalse(note.isShowing());
    }

    @Test
    public void nobodyPickedIsNotSent() {
        MyWorkerActivity colleagues = open(MyWorkerActivity.class, new Intent().putExtra("oderId", "501").putExtra("list", new ArrayList<>()));
        // Waiting for the colleague-tree request means the screen has loaded before confirm is
        // tapped with nothing ticked.
        idleUntil(() -> server().last("api/meeting/tree") != null);
        colleagues.findViewById(R.id.confirm_rl).performClick();
        assertEquals("请添加参会人", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setClass overwrites any component in the intent, so callers can pass a bare Intent carrying
     * only extras.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }
}
