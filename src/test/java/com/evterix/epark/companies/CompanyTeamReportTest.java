/*
 * Checks the manager's team report and meeting list against the numbers produced by the fake
 * server's seed records. The report screen is built directly. The meeting list is reached from the
 * main screen's mine tab, using next() to skip the other activities the main screen starts.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMeetActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The team report: members, departments, meetings, printing and account of the manager's company; its meeting bookings. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTeamReportTest extends CompanyServerTest {
    @Test
    public void reportCountsTheCompanysMembersAndMeetings() {
        CompanyManagerTeamActivity activity = Robolectric.buildActivity(CompanyManagerTeamActivity.class).setup().get();
        TextView people = activity.findViewById(R.id.team_person_num_tv);
        // The other fields are read with no waits of their own, so the test relies on them all
        // being shown by the time the person count appears.
        idleUntil(() -> people.getText().length() > 0);
        assertEquals("5", people.getText().toString());
        assertEquals("2", text(activity, R.id.team_num_tv));
        assertEquals("3", text(activity, R.id.team_man_num_tv));
        assertEquals("2", text(activity, R.id.team_woman_num_tv));
        assertEquals("2", text(activity, R.id.team_meet_month_tv));
        assertEquals("8800", text(activity, R.id.team_balance_tv));
        assertEquals("本月文印统计（实际消费 36 元）", text(activity, R.id.team_print_pay_tv));
    }

    @Test
    public void minePagesMeetingEntryListsTheCompanysBookings() {
        MainActivity main = mineTab();
        main.findViewById(R.id.company_meeting_rl).performClick();
        CompanyManagerMeetActivity meet = Robolectric.buildActivity(CompanyManagerMeetActivity.class,
                next(main, CompanyManagerMeetActivity.class)).setup().get();
        RecyclerView rows = meet.findViewById(R.id.recycler);
        // The adapter count and at least one laid-out child are both needed, because the rows are
        // read with getChildAt, which returns only views that exist.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertEquals("2", text(meet, R.id.meet_month_num_tv));
        assertEquals("星空会议室", ((TextView) rows.getChildAt(0).findViewById(R.id.meet_name_tv)).getText().toString());
        assertEquals("周例会", ((TextView) rows.getChildAt(0).findViewById(R.id.meet_theme_tv)).getText().toString());
    }

    /**
     * Casts to TextView, so each id passed in must name a TextView on that screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
