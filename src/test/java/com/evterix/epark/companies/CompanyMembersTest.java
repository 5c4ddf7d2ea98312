/*
 * Works the company member screens against the test server's store: the department list, the
 * add-member form, the department editor, search, and removing then rehiring a member. Each test
 * builds screens with Robolectric, taps through their popups and dialogs, and waits for the
 * expected rows or for the screen to finish. It then checks the server's members or departments
 * records. The pick helper drives the option popups of the add form, and texts gathers one text
 * view from each recycler row, skipping rows without it.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerAddMemberActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberDepartActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberDetailActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberHistoryActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberHistoryDetailActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Company members: the departments' members, a manager adding one, removing one and taking them back; departments added and renamed. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMembersTest extends CompanyServerTest {

    @Test
    public void managerAddsAMemberWhoShowsInTheirDepartment() {
        ActivityController<CompanyManagerMemberActivity> members = Robolectric.buildActivity(CompanyManagerMemberActivity.class).setup();
        RecyclerView recycler = members.get().findViewById(R.id.recycler);
        // The list opens on two collapsed department rows, 研发部 then 市场部.
        idleUntil(() -> recycler.getChildCount() == 2);
        assertEquals(Arrays.asList("研发部", "市场部"), texts(recycler, R.id.group_name));

        members.get().findViewById(R.id.add_team_rl).performClick();
        CompanyManagerAddMemberActivity add = Robolectric.buildActivity(CompanyManagerAddMemberActivity.class,
                shadowOf(members.get()).getNextStartedActivity()).setup().get();
        // Waiting for the getCertificateDept request means the form has begun loading before any
        // field is filled.
        idleUntil(() -> server().last("api/team/getCertificateDept") != null);
        ((EditText) add.findViewById(R.id.add_member_name_edit)).setText("周杰");
        pick(add, R.id.add_member_sex_rl, 0);
        ((EditText) add.findViewById(R.id.add_member_phone_edit)).setText("13600000001");
        pick(add, R.id.add_member_papers_rl, 0);
        ((EditText) add.findViewById(R.id.add_member_papers_num_edit)).setText("440100200001010011");
        // Option 1 of the department popup is 市场部, the second department.
        pick(add, R.id.add_member_depart_rl, 1);
        assertEquals("市场部", ((TextView) add.findViewById(R.id.add_member_depart_tv)).getText().toString());
        add.findViewById(R.id.add_member_sava_tv).performClick();
        idleUntil(() -> server().store.find("members", "mobile", "13600000001") != null);
        // The new member's record stores that department as d2.
        assertEquals("d2", server().store.find("members", "mobile", "13600000001").get("department").getAsString());

        // A fresh members screen is built so the list is fetched again from the store.
        RecyclerView again = Robolectric.buildActivity(CompanyManagerMemberActivity.class).setup().get().findViewById(R.id.recycler);
        idleUntil(() -> again.getChildCount() == 2);
        again.getChildAt(1).findViewById(R.id.group_rl).performClick();
        // Expanding the second department gives 5 rows: 2 department headers and 3 members, with
        // 周杰 last.
        idleUntil(() -> again.getChildCount() == 5);
        assertEquals(Arrays.asList("王强", "赵敏", "周杰"), texts(again, R.id.child_name));
    }

    @Test
    public void aMemberWithoutSexOrPhoneIsNotSent() {
        CompanyManagerAddMemberActivity add = Robolectric.buildActivity(CompanyManagerAddMemberActivity.class).setup().get();
        idleUntil(() -> server().last("api/team/getCertificateDept") != null);
        ((EditText) add.findViewById(R.id.add_member_name_edit)).setText("周杰");
        // Validation runs field by field. With only a name, the sex is asked for first; once sex
        // is picked, the phone is asked for next.
        add.findViewById(R.id.add_member_sava_tv).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.add_member_sex_rl, 1);
        add.findViewById(R.id.add_member_sava_tv).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Neither refused save creates a member.
        assertNull(server().store.find("members", "name", "周杰"));
    }

    @Test
    public void aDepartmentWithMembersIsNotRemoved() {
        CompanyManagerMemberDepartActivity departs = Robolectric.buildActivity(CompanyManagerMemberDepartActivity.class).setup().get();
        RecyclerView rows = departs.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 2);
        // 研发部 still has members, so its delete is refused and both departments remain.
        rows.getChildAt(0).findViewById(R.id.inform_delete).performClick();
        assertEquals("部门下有员工不可删除部门", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void managerAddsAndRenamesDepartmentsAndSavesThem() {
        CompanyManagerMemberDepartActivity departs = Robolectric.buildActivity(CompanyManagerMemberDepartActivity.class).setup().get();
        RecyclerView rows = departs.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 2);
        departs.findViewById(R.id.add_team_rl).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.change_name_edit)).setText("行政部");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        rows.getChildAt(0).findViewById(R.id.item_edit_name_rl).performClick();
        EditText rename = ShadowDialog.getLatestDialog().findViewById(R.id.change_name_edit);
        // The rename dialog's hint names the department being renamed.
        assertEquals("修改研发部", rename.getHint().toString());
        rename.setText("研发中心");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(() -> true);
        departs.findViewById(R.id.sava_tv).performClick();
        idleUntil(departs::isFinishing);
        // Only company 201's departments are compared, in store order: the renamed first row, the
        // untouched second, and the new one last.
        assertEquals(Arrays.asList("研发中心", "市场部", "行政部"), server().store.where("departments", d -> "201".equals(d.get("companyId").getAsString()))
                .stream().map(d -> d.get("name").getAsString()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void searchWithoutMatchSaysSo() {
        CompanyManagerMemberSearchActivity search = Robolectric.buildActivity(CompanyManagerMemberSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("欧阳");
        search.findViewById(R.id.search_tv).performClick();
        // A search with no match shows the empty message, and the request still carries the query
        // as its name parameter.
        idleUntil(() -> search.findViewById(R.id.empty_msg).getVisibility() == View.VISIBLE);
        assertEquals("欧阳", server().last("api/team/getCompanyUser").param("name"));
    }

    @Test
    public void aRemovedMemberWaitsInHistoryUntilRehired() {
        // The detail screen loads user 8 from its userId extra. Waiting for the name means the
        // data has arrived before the menu is used.
        CompanyManagerMemberDetailActivity detail = Robolectric.buildActivity(CompanyManagerMemberDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyManagerMemberDetailActivity.class).putExtra("userId", "8")).setup().get();
        TextView name = detail.findViewById(R.id.member_detail_name_tv);
        idleUntil(() -> name.getText().length() > 0);
        detail.findViewById(R.id.add_team_rl).performClick();
        // The add button opens a popup, and its history option asks for confirmation in a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.history_worker_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(detail::isFinishing);

        CompanyManagerMemberHistoryActivity history = Robolectric.buildActivity(CompanyManagerMemberHistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 2);
        // Two former members are listed, and the first row's detail screen is opened from them.
        assertEquals(Arrays.asList("李娜", "陈晨"), texts(rows, R.id.child_name));
        rows.getChildAt(0).findViewById(R.id.child_item_rl).performClick();
        CompanyManagerMemberHistoryDetailActivity former = Robolectric.buildActivity(CompanyManagerMemberHistoryDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        former.findViewById(R.id.repeat_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(former::isFinishing);
        // Rehiring sets user 8's stored status back to active.
        assertEquals("active", server().store.find("members", "userId", "8").get("status").getAsString());
    }

    /** Opens the option list behind a row and taps one option. */
    static void pick(Activity screen, int row, int option) {
        idleUntil(() -> true);
        screen.findViewById(row).performClick();
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.schedule_remind_pop_lv);
        // Options can arrive after the popup shows, so the helper waits until the list holds the
        // tapped index; option 0 needs at least one item.
        idleUntil(() -> options.getAdapter().getCount() > option);
        // The item view is passed as null, and position and id are both the option index.
        options.performItemClick(null, option, option);
    }

    static List<String> texts(RecyclerView recycler, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView t = recycler.getChildAt(i).findViewById(id);
            // Rows lacking the view are skipped. On the expanded list, 5 rows yield only the 3
            // member names for child_name.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }
}
