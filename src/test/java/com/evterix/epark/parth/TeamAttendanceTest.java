package com.evterix.epark.parth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.teamclock.TeamClockDayActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockHomeActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockTypeDayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Team attendance of today: the counts, who came late, and the day list searched by name. */
@RunWith(RobolectricTestRunner.class)
public class TeamAttendanceTest extends CompanyServerTest {
    private final String today = LocalDate.now().toString();

    @Test
    public void todaysCountsLeadToWhoCameLate() {
        TeamClockHomeActivity home = Robolectric.buildActivity(TeamClockHomeActivity.class).setup().get();
        TextView onDuty = home.findViewById(R.id.clock_num_tv);
        idleUntil(() -> onDuty.getText().length() > 0);
        assertEquals("3", onDuty.getText().toString());
        assertEquals("/5", text(home.findViewById(R.id.all_person_num_tv)));
        assertEquals("1", text(home.findViewById(R.id.lateNumTv)));
        assertEquals("1", text(home.findViewById(R.id.leave_early_num_tv)));
        assertEquals("api/team/getTeamAttendance/0/" + today, server().received().get(server().received().size() - 1).path.substring(1));

        home.findViewById(R.id.typeLl).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(today, next.getStringExtra("time"));
        TeamClockTypeDayActivity late = Robolectric.buildActivity(TeamClockTypeDayActivity.class, next).setup().get();
        RecyclerView rows = late.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("李娜", text(rows.getChildAt(0).findViewById(R.id.name_tv)));
        assertEquals(today + " 09:20", text(rows.getChildAt(0).findViewById(R.id.go_work_tv)));
    }

    @Test
    public void dayListKeepsOnlyTheNameSearchedFor() {
        TeamClockDayActivity day = Robolectric.buildActivity(TeamClockDayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamClockDayActivity.class).putExtra("time", today)).setup().get();
        RecyclerView rows = day.findViewById(R.id.recycler);
        idleUntil(() -> rows.getAdapter().getItemCount() >= 3);
        ((EditText) day.findViewById(R.id.edit_search)).setText("王");
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("王强", text(rows.getChildAt(0).findViewById(R.id.name_tv)));
        assertEquals(today + " 17:30", text(rows.getChildAt(0).findViewById(R.id.go_home_tv)));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
