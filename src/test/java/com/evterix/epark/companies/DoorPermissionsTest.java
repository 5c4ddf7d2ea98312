/*
 * Exercises the door-permission screens against the fake server's door_auth records. The manager
 * tests start at the member preview or the permission list and build each next screen from the
 * intent the previous one started. They then assert either the extras passed or the doorIds array
 * the server saved. The mine-page test goes through the main screen's mine tab and checks that
 * picking another community changes the user's own area list. Confirm dialogs are reached through
 * ShadowDialog.getLatestDialog, so each save click must come before its confirm click.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.CommunityChangePermissionActivity;
import com.evterix.epark.ui.activities.MemberPerssionActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberPerssionActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberPerssionChangeActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberPerssionPreviewActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerPerssionSearchActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyPerssionBatchChangeActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyPerssionSelectMemberActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Door permissions of a member: the preview and changing them, a member found by search; one's own doors by community; a batch change for picked staff. */
@RunWith(RobolectricTestRunner.class)
public class DoorPermissionsTest extends CompanyServerTest {

    @Test
    public void managerGrantsAMemberADoor() {
        // The preview is opened for user 8 through the userId extra, and that same user's stored
        // door record is checked at the end.
        CompanyManagerMemberPerssionPreviewActivity preview = Robolectric.buildActivity(CompanyManagerMemberPerssionPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyManagerMemberPerssionPreviewActivity.class).putExtra("userId", "8"))
                .setup().get();
        RecyclerView areas = preview.findViewById(R.id.recycler);
        idleUntil(() -> areas.getChildCount() == 2);
        assertEquals("李娜的门禁权限", ((TextView) preview.findViewById(R.id.name_tv)).getText().toString());

        preview.findViewById(R.id.change_tv).performClick();
        CompanyManagerMemberPerssionChangeActivity change = Robolectric.buildActivity(CompanyManagerMemberPerssionChangeActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        RecyclerView rows = change.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 2);
        // Each row holds a flow layout of door labels. Child 1 of the first row is the door being
        // toggled, and its label is checked before the click.
        ViewGroup doorsOfA = rows.getChildAt(0).findViewById(R.id.flow);
        assertEquals("A座3楼", ((TextView) doorsOfA.getChildAt(1)).getText().toString());
        doorsOfA.getChildAt(1).performClick();
        change.findViewById(R.id.save_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray doors = server().store.find("door_auth", "userId", "8").getAsJsonArray("doorIds");
        // The stored array is compared as JSON text, so both its contents and the order of the two
        // door ids matter.
        assertEquals("[\"door1\",\"door2\"]", doors.toString());
        // The request path ends in the member's id, and its JSON body must carry a projectId of 1.
        assertEquals(1, server().last("api/team/updateUserDoorAuth/8").jsonObject().get("projectId").getAsInt());
    }

    @Test
    public void searchFindsAMemberAndOpensTheirDoors() {
        CompanyManagerMemberPerssionActivity doors = Robolectric.buildActivity(CompanyManagerMemberPerssionActivity.class).setup().get();
        doors.findViewById(R.id.search_ll).performClick();
        CompanyManagerPerssionSearchActivity search = Robolectric.buildActivity(CompanyManagerPerssionSearchActivity.class,
                shadowOf(doors).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("李");
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView rows = search.findViewById(R.id.recycler);
        // The search yields two laid-out children, and the member asserted is the one at index 1.
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("李娜", ((TextView) rows.getChildAt(1).findViewById(R.id.child_name)).getText().toString());
        assertEquals("已绑定", ((TextView) rows.getChildAt(1).findViewById(R.id.child_status)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.child_item_rl).performClick();
        // The row click starts the member preview with the member id as the userId extra, the same
        // extra the grant test passes by hand.
        assertEquals("8", shadowOf(search).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void minePagesDoorsFollowTheCommunityPicked() {
        MainActivity main = mineTab();
        main.findViewById(R.id.mine_card_ll).performClick();
        MemberPerssionActivity mine = Robolectric.buildActivity(MemberPerssionActivity.class, next(main, MemberPerssionActivity.class)).setup().get();
        RecyclerView areas = mine.findViewById(R.id.recycler);
        TextView title = mine.findViewById(R.id.book_title);
        // Waiting on the adapter's count rather than on laid-out children keeps the wait
        // independent of how many rows fit on screen.
        idleUntil(() -> areas.getAdapter().getItemCount() == 2);
        assertEquals("星河园区", title.getText().toString());
        mine.findViewById(R.id.member_change_ll).performClick();
        CommunityChangePermissionActivity pick = Robolectric.buildActivity(CommunityChangePermissionActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView spaces = pick.findViewById(R.id.recycler);
        idleUntil(() -> spaces.getChildCount() == 2);
        // The title and area count are read straight after the click with no idle, so the mine
        // screen must already show the second community's data.
        spaces.getChildAt(1).performClick();
        assertEquals("创意园", title.getText().toString());
        assertEquals(1, areas.getAdapter().getItemCount());
    }

    @Test
    public void batchChangeGivesThePickedStaffTheDoors() {
        CompanyManagerMemberPerssionActivity doors = Robolectric.buildActivity(CompanyManagerMemberPerssionActivity.class).setup().get();
        doors.findViewById(R.id.title_right_rl).performClick();
        CompanyPerssionBatchChangeActivity batch = Robolectric.buildActivity(CompanyPerssionBatchChangeActivity.class,
                shadowOf(doors).getNextStartedActivity()).setup().get();
        RecyclerView rows = batch.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 2);
        batch.findViewById(R.id.save_tv).performClick();
        // With no staff picked, saving stops at a toast and opens no dialog, so the toast is read
        // right after the click.
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());

        batch.findViewById(R.id.permission_select_member_rl).performClick();
        CompanyPerssionSelectMemberActivity staff = Robolectric.buildActivity(CompanyPerssionSelectMemberActivity.class,
                shadowOf(batch).getNextStartedActivity()).setup().get();
        RecyclerView groups = staff.findViewById(R.id.recycler);
        idleUntil(() -> groups.getChildCount() == 2);
        // Selecting the second group and saving must produce a summary that names two staff and
        // gives a count of 2.
        groups.getChildAt(1).findViewById(R.id.group_select_rl).performClick();
        staff.findViewById(R.id.save_tv).performClick();
        idleUntil(() -> true);
        assertEquals("王强、赵敏2人", ((TextView) batch.findViewById(R.id.select_person_tv)).getText().toString());

        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.flow)).getChildAt(0).performClick();
        batch.findViewById(R.id.save_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(batch::isFinishing);
        // Each picked user, 10 and 9, must end up with only door3, the first door in the second
        // row clicked above.
        assertEquals("[\"door3\"]", server().store.find("door_auth", "userId", "10").getAsJsonArray("doorIds").toString());
        assertEquals("[\"door3\"]", server().store.find("door_auth", "userId", "9").getAsJsonArray("doorIds").toString());
    }
}
