/*
 * Tests today's team attendance screens and one's own monthly attendance, all checked against the
 * test server. Dates come from LocalDate.now() and YearMonth.now(), so the expected values follow
 * the day the test runs. Punch rows are edited before a screen is built so its first request
 * already returns them. The calendar's day lists are private fields of DailyTimeActivity, read
 * through reflection.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.DailyTimeActivity;
import com.evterix.epark.ui.activities.DailyTimeListActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockDayActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockHomeActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockTypeDayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

/** Team attendance of today: the counts, who came late, the day list searched by name; one's own month calendar and list. */
@RunWith(RobolectricTestRunner.class)
public class TeamAttendanceTest extends CompanyServerTest {
    /**
     * ISO form yyyy-MM-dd, the same text used in the request path, the intent extra and the row
     * times.
     */
    private final String today = LocalDate.now().toString();

    @Test
    public void todaysCountsLeadToWhoCameLate() {
        TeamClockHomeActivity home = Robolectric.buildActivity(TeamClockHomeActivity.class).setup().get();
        TextView onDuty = home.findViewById(R.id.clock_num_tv);
        // The counts are filled from a reply, so the test waits for any text first.
        idleUntil(() -> onDuty.getText().length() > 0);
        assertEquals("3", onDuty.getText().toString());
        // The total carries its own slash, so the screen reads as 3 of 5.
        assertEquals("/5", text(home.findViewById(R.id.all_person_num_tv)));
        assertEquals("1", text(home.findViewById(R.id.lateNumTv)));
        assertEquals("1", text(home.findViewById(R.id.leave_early_num_tv)));
        // The request path holds 0 and today's date.
        assertNotNull(server().last("api/team/getTeamAttendance/0/" + today));

        home.findViewById(R.id.typeLl).performClick();
        // The late-arrivals screen must be started with today as the time extra.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(today, next.getStringExtra("time"));
        // The controller is kept so the activity can be recreated later.
        ActivityController<TeamClockTypeDayActivity> type = Robolectric.buildActivity(TeamClockTypeDayActivity.class, next).setup();
        RecyclerView rows = type.get().findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("李娜", text(rows.getChildAt(0).findViewById(R.id.name_tv)));
        assertEquals(today + " 09:20", text(rows.getChildAt(0).findViewById(R.id.go_work_tv)));

        // A rotation restores the list.
        type.recreate();
        // Recreation builds a new activity, so the list has to be looked up again; the old
        // reference belongs to the destroyed instance.
        RecyclerView restored = type.get().findViewById(R.id.recycler);
        idleUntil(() -> restored.getChildCount() == 1);
    }

    @Test
    public void dayListKeepsOnlyTheNameSearchedFor() throws InterruptedException {
        TeamClockDayActivity day = Robolectric.buildActivity(TeamClockDayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamClockDayActivity.class).putExtra("time", today)).setup().get();
        RecyclerView rows = day.findViewById(R.id.recycler);
        // At least three rows must load before searching, so that narrowing the list is visible.
        idleUntil(() -> rows.getAdapter().getItemCount() >= 3);
        // Typed quickly, so both searches are in flight: the member is listed once.
        ((EditText) day.findViewById(R.id.edit_search)).setText("王");
        ((EditText) day.findViewById(R.id.edit_search)).setText("王强");
        // Both adapter data and laid-out children must drop to one.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // After everything settles the count is checked again, so a late reply from the first
        // search would show up as an extra row.
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("王强", text(rows.getChildAt(0).findViewById(R.id.name_tv)));
        assertEquals(today + " 17:30", text(rows.getChildAt(0).findViewById(R.id.go_home_tv)));
    }

    @Test
    public void ownCalendarMarksALateDayAbnormal() throws ReflectiveOperationException {
        // The first punch of user 7 gets an in time of 09:30, which the calendar must treat as
        // late.
        server().store.find("punches", "userId", "7").addProperty("in", "09:30");
        DailyTimeActivity daily = Robolectric.buildActivity(DailyTimeActivity.class).setup().get();
        idleUntil(() -> text(daily.findViewById(R.id.start_time_tv)).equals("09:30"));
        // These are live references to the activity's lists, so the wait below sees entries added
        // after this call.
        List<String> abnormal = days(daily, "abnormal"), punched = days(daily, "punch");
        idleUntil(() -> abnormal.contains(today));
        // A late day goes into the abnormal list only, not into the punched list.
        assertFalse(punched.contains(today));
    }

    @Test
    public void ownMonthListCountsTheLateDay() {
        // Keeps only user 7's punch whose day is 0, so the month has one attended day; its late in
        // time gives late 1 and early 0.
        server().store.table("punches").removeIf(p -> p.get("userId").getAsString().equals("7") && p.get("day").getAsInt() != 0);
        server().store.find("punches", "userId", "7").addProperty("in", "09:30");
        DailyTimeActivity daily = Robolectric.buildActivity(DailyTimeActivity.class).setup().get();
        // The list icon is tapped only after the calendar's own request has gone out.
        idleUntil(() -> server().last("api/company/door/date") != null);
        daily.findViewById(R.id.list_icon).performClick();
        Intent next = shadowOf(daily).getNextStartedActivity();
        DailyTimeListActivity list = Robolectric.buildActivity(DailyTimeListActivity.class, next).setup().get();
        idleUntil(() -> text(list.findViewById(R.id.late_num_tv)).equals("1"));
        assertEquals("1", text(list.findViewById(R.id.attendance_num_tv)));
        assertEquals("0", text(list.findViewById(R.id.leave_early_num_tv)));
        // The first seven characters of the date parameter, yyyy-MM, must be the current month.
        assertEquals(YearMonth.now().toString(), server().last("api/company/getDoorPunchList").param("date").substring(0, 7));
    }

    @SuppressWarnings("unchecked")
    private static List<String> days(DailyTimeActivity screen, String list) throws ReflectiveOperationException {
        Field field = DailyTimeActivity.class.getDeclaredField(list);
        field.setAccessible(true);
        return (List<String>) field.get(screen);
    }

    private static String text(android.view.View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
