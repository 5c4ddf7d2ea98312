/*
 * Tests the attendance screens in month mode against the fake server. homeByMonth builds the home
 * screen, waits for its first load, switches to month, and waits until the month attendance
 * request for community 1 is recorded. Each test starts from there and opens the per-member month
 * list, the late list or a pull refresh, checking both the rows shown and the request bodies.
 * Activities are recreated to check that fragments keep their data and still react to tab changes.
 * The last test draws the work page's chart into a bitmap and counts pixels of the line colour.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.teamclock.TeamClockHomeActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockMonthActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockMonthDetailActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockTypeMonthActivity;
import com.evterix.epark.ui.fragments.WorkFragment;
import com.evterix.epark.ui.fragments.teamclock.TeamClockMonthDetailAbsentFrg;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;

/** Team attendance by month: each member's totals and their late days, the month's late list; the week chart. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyAttendanceTest extends CompanyServerTest {
    /**
     * Today's ISO date, fixed when the test instance is created. Late entries are expected to
     * carry it, and a day-level request would have it in its path.
     */
    private final String today = LocalDate.now().toString();

    private TeamClockHomeActivity homeByMonth() {
        TeamClockHomeActivity home = Robolectric.buildActivity(TeamClockHomeActivity.class).setup().get();
        idleUntil(() -> ((TextView) home.findViewById(R.id.clock_num_tv)).getText().length() > 0);
        home.findViewById(R.id.month_ll).performClick();
        // YearMonth.now() prints as year-month, so this waits for the month request specifically.
        idleUntil(() -> server().last("api/team/getTeamAttendance/1/" + YearMonth.now()) != null);
        return home;
    }

    @Test
    public void monthTotalsLeadToAMembersLateDays() throws InterruptedException {
        TeamClockHomeActivity home = homeByMonth();
        home.findViewById(R.id.circleRl).performClick();
        TeamClockMonthActivity month = Robolectric.buildActivity(TeamClockMonthActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = month.findViewById(R.id.recycler);
        idleUntil(() -> rows.getAdapter().getItemCount() == 5);
        // Typed quickly, so both searches are in flight: the member is listed once.
        ((EditText) month.findViewById(R.id.edit_search)).setText("李");
        ((EditText) month.findViewById(R.id.edit_search)).setText("李娜");
        // The adapter and the laid-out rows must both reach one. After settle(), the count is
        // checked again, so a search reply arriving late that listed the member twice would fail
        // the test.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("李娜", ((TextView) rows.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.late_num_tv)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.rootRl).performClick();
        ActivityController<TeamClockMonthDetailActivity> detailScreen = Robolectric.buildActivity(TeamClockMonthDetailActivity.class,
                shadowOf(month).getNextStartedActivity()).setup();
        TeamClockMonthDetailActivity detail = detailScreen.get();
        assertEquals("李娜", ((TextView) detail.findViewById(R.id.titleTv)).getText().toString());
        // The late days live in the detail screen's first fragment, so the recycler is found
        // through that fragment's view rather than the activity.
        RecyclerView late = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        idleUntil(() -> late.getChildCount() == 1);
        assertEquals(today + " 09:20", ((TextView) late.getChildAt(0).findViewById(R.id.go_work_tv)).getText().toString());

        // A rotation keeps her late days for the month.
        detailScreen.recreate();
        RecyclerView restored = detailScreen.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        idleUntil(() -> restored.getChildCount() == 1);
        assertEquals(today + " 09:20", ((TextView) restored.getChildAt(0).findViewById(R.id.go_work_tv)).getText().toString());
        // And so does the absent tab.
        ((ViewPager) detailScreen.get().findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling lets the pager create the third tab's fragment before recreate. After the
        // restore, an absent-days fragment with a view must exist.
        shadowOf(Looper.getMainLooper()).idle();
        detailScreen.recreate();
        assertTrue(detailScreen.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TeamClockMonthDetailAbsentFrg && f.getView() != null));
    }

    @Test
    public void aPullInMonthModeReloadsTheMonth() {
        TeamClockHomeActivity home = homeByMonth();
        // Counting the requests received so far lets the wait below consider only requests sent
        // after the pull.
        int before = server().received().size();
        ((PtrFrameLayout) home.findViewById(R.id.homePtr)).autoRefresh();
        idleUntil(() -> server().received().stream().skip(before).anyMatch(r -> r.path.startsWith("/api/team/getTeamAttendance/")));
        // No request for today's date path may have been recorded at all, showing the refresh
        // stayed on the month.
        assertNull(server().last("api/team/getTeamAttendance/1/" + today));
    }

    @Test
    public void monthsLateListNamesWhoCameLate() {
        TeamClockHomeActivity home = homeByMonth();
        home.findViewById(R.id.typeLl).performClick();
        ActivityController<TeamClockTypeMonthActivity> type = Robolectric.buildActivity(TeamClockTypeMonthActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView late = type.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        idleUntil(() -> late.getChildCount() > 0);
        assertTrue(CompanyMembersTest.texts(late, R.id.name_tv).contains("李娜"));
        assertEquals(YearMonth.now().toString(), server().last("api/team/teamAttendanceList/1").jsonObject().get("dateStr").getAsString());

        // A rotation restores the lists, still for the month.
        type.recreate();
        RecyclerView restored = type.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        idleUntil(() -> restored.getChildCount() > 0 && !server().busy());
        assertEquals(YearMonth.now().toString(), server().last("api/team/teamAttendanceList/1").jsonObject().get("dateStr").getAsString());
        // and the restored lists still answer a tab change.
        long early = earlyLists();
        ((TabLayout) type.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The restored screen has answered the tab change once more dataType 1 requests are
        // recorded than before the selection.
        idleUntil(() -> earlyLists() > early);
    }

    /**
     * Counts recorded teamAttendanceList requests for community 1 whose JSON body has dataType 1,
     * the value the test expects after choosing the tab at index 1.
     */
    private static long earlyLists() {
        return server().received().stream().filter(r -> r.path.endsWith("teamAttendanceList/1")
                && r.jsonObject().get("dataType").getAsInt() == 1).count();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void workPageDrawsTheWeeksClockChart() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkFragment()).commitNow();
        // Advancing the main looper by one second lets posted work, such as the fragment's data
        // load, run before the chart is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View chart = host.findViewById(R.id.clock_line);
        // Measuring and laying out by hand fixes the chart at 600 by 400, the same size as the
        // bitmap, so every scanned pixel falls inside the chart.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // NATIVE graphics mode makes draw write real pixels. Here, more than 100 of the 240,000
        // pixels exactly matching rgb(244, 117, 117) counts as the line being drawn.
        int line = 0;
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) if (bitmap.getPixel(x, y) == Color.rgb(244, 117, 117)) line++;
        }
        assertTrue("the week's line is drawn", line > 100);
    }
}
