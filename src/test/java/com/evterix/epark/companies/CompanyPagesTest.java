/*
 * Drives company screens with Robolectric against the fake server set up by CompanyServerTest.
 * Each step builds an activity, clicks a control, then builds the next activity from the intent
 * the click started. One test follows a profile opened with from=0 into its team grid and checks
 * which company id the avatar request carried. The other opens the booking confirmation, picks a
 * theme from the list it starts, and checks that the choice is written back.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.BookRoomConfirmActivity;
import com.evterix.epark.ui.activities.CompanyDetailActivity;
import com.evterix.epark.ui.activities.CompanyTeamActivity;
import com.evterix.epark.ui.activities.CompanyThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** A company's team page from its profile; a meeting theme picked for a booking. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPagesTest extends CompanyServerTest {

    @Test
    public void profileOfAnotherCompanyOpensItsTeam() {
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("id", "201").putExtra("from", 0)).setup().get();
        TextView name = detail.findViewById(R.id.company_name_tv);
        // The name is filled from the server reply, so non-empty text means the profile has loaded
        // before the team row is clicked.
        idleUntil(() -> name.getText().length() > 0);
        detail.findViewById(R.id.company_team_ll).performClick();
        // getNextStartedActivity returns the intent the click started, so the team screen is built
        // from exactly the intent the profile produced.
        CompanyTeamActivity team = Robolectric.buildActivity(CompanyTeamActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        GridView grid = team.findViewById(R.id.gridView);
        idleUntil(() -> grid.getAdapter().getCount() == 5);
        assertEquals("团队", ((TextView) team.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("201", server().last("api/circles/getUserAvatar").param("id"));
    }

    @Test
    public void bookingTakesTheThemePicked() {
        HashMap<String, String> booking = new HashMap<>();
        booking.put("roomId", "201");
        // Tomorrow's ISO date keeps the booking in the future whenever the test runs.
        booking.put("meetingDate", java.time.LocalDate.now().plusDays(1).toString());
        booking.put("startTimeStr", "10:00");
        booking.put("endTimeStr", "11:00");
        BookRoomConfirmActivity confirm = Robolectric.buildActivity(BookRoomConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookRoomConfirmActivity.class).putExtra("json", booking)).setup().get();
        TextView theme = confirm.findViewById(R.id.book_theme_tv);
        idleUntil(() -> theme.getText().toString().equals("例会"));
        confirm.findViewById(R.id.book_theme_rl).performClick();
        CompanyThemeActivity pick = Robolectric.buildActivity(CompanyThemeActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        ListView themes = pick.findViewById(R.id.visite_lv);
        idleUntil(() -> themes.getChildCount() > 1);
        assertEquals("培训会", ((TextView) themes.getChildAt(1).findViewById(R.id.community_item_msg)).getText().toString());
        // Position 1 is the row just asserted. No idle follows, so the picker must finish and the
        // confirmation's theme text must change during the click itself.
        themes.performItemClick(themes.getChildAt(1), 1, 1);
        assertEquals(true, pick.isFinishing());
        assertEquals("培训会", theme.getText().toString());
    }
}
