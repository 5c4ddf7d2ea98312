/*
 * Builds the company manager screen with no intent and waits for each tab's views before tapping
 * them. Each target screen is built from the intent the manager or its child started. The first
 * test checks that the brief shows the company loaded from the server, and that the core team's
 * save button opens the add form. The second opens an employee's detail and the add form, whose
 * list stays hidden until expanded.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.CompanyBriefActivity;
import com.evterix.epark.ui.activities.CompanyManagerActivity;
import com.evterix.epark.ui.activities.CoreTeamActivity;
import com.evterix.epark.ui.activities.CoreTeamAddActivity;
import com.evterix.epark.ui.activities.EmployeeAddActivity;
import com.evterix.epark.ui.activities.EmployeeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company manager screen (opened by nothing in the app): its public-profile and employee tabs. */
@RunWith(RobolectricTestRunner.class)
public class CompanyManagerTabsTest extends CompanyServerTest {

    @Test
    public void publicProfileTabOpensTheBriefAndTheCoreTeam() {
        CompanyManagerActivity manager = Robolectric.buildActivity(CompanyManagerActivity.class).setup().get();
        // The brief row is waited for rather than found at once, since the tab content may not
        // exist right after setup.
        idleUntil(() -> manager.findViewById(R.id.company_brief_rl) != null);
        manager.findViewById(R.id.company_brief_rl).performClick();
        CompanyBriefActivity brief = Robolectric.buildActivity(CompanyBriefActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        TextView name = brief.findViewById(R.id.company_name_tv);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("星河科技", name.getText().toString());
        assertEquals("让办公更简单", ((TextView) brief.findViewById(R.id.company_des_sim_tv)).getText().toString());
        // The brief asks api/circles/companyInfo for company 7.
        assertEquals("7", server().last("api/circles/companyInfo").param("id"));

        manager.findViewById(R.id.core_team_rl).performClick();
        CoreTeamActivity team = Robolectric.buildActivity(CoreTeamActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // Tapping save on the core team screen starts CoreTeamAddActivity.
        team.findViewById(R.id.save).performClick();
        assertEquals(CoreTeamAddActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void employeeTabOpensAnEmployeeAndTheAddForm() {
        CompanyManagerActivity manager = Robolectric.buildActivity(CompanyManagerActivity.class).setup().get();
        idleUntil(() -> manager.findViewById(R.id.employee_lv) != null);
        ListView employees = manager.findViewById(R.id.employee_lv);
        // Three employees are expected once the list fills.
        idleUntil(() -> employees.getChildCount() == 3);
        employees.getChildAt(0).findViewById(R.id.item_root).performClick();
        Intent detail = shadowOf(manager).getNextStartedActivity();
        assertEquals(EmployeeDetailActivity.class.getName(), detail.getComponent().getClassName());
        EmployeeDetailActivity shown = Robolectric.buildActivity(EmployeeDetailActivity.class, detail).setup().get();
        shown.findViewById(R.id.back).performClick();
        // The back button finishes the detail screen.
        assertEquals(true, shown.isFinishing());

        manager.findViewById(R.id.employee_add_tv).performClick();
        EmployeeAddActivity add = Robolectric.buildActivity(EmployeeAddActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // The add form's list starts hidden, and the zhankai button shows it.
        assertEquals(View.GONE, add.findViewById(R.id.lv).getVisibility());
        add.findViewById(R.id.employee_add_zhankai).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.lv).getVisibility());
    }
}
