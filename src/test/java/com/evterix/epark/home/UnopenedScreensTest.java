/*
 * Starts screens that no other screen opens, each with the extras it reads, and checks what each
 * one shows and where its clicks lead. Fragments are placed in a bare FragmentActivity by host.
 * The older add form's wheel pickers are opened by picker and dragged by turn, which sends touch
 * events of a set number of rows, and label reads the form's labels. Before each test the store is
 * reset, and the company test also saves a user id and a community id.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.CompanyDetailActivity;
import com.evterix.epark.ui.activities.AddScheduleActivity;
import com.evterix.epark.ui.activities.InformationActivity;
import com.evterix.epark.ui.activities.MyInformActivity;
import com.evterix.epark.ui.activities.MyInformDetailActivity;
import com.evterix.epark.ui.activities.PartyfilterActivity;
import com.evterix.epark.ui.activities.RiliActivity;
import com.evterix.epark.ui.activities.SearchActivity;
import com.evterix.epark.ui.activities.SearchResultActivity;
import com.evterix.epark.ui.activities.SelectContractsActivity;
import com.evterix.epark.ui.fragments.CompanyFragment;
import com.evterix.epark.ui.fragments.DiscoveryFragment;
import com.evterix.epark.ui.fragments.WorkFragment;
import com.evterix.epark.ui.fragments.workfragments.YuDingFragment;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Screens that no code opens, started as their extras say: messages, the information tabs, the older schedule form and calendar, discovery, the older company list and work. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest extends ServerTest {

    @Before
    public void seed() throws Exception {
        // Resets the store, so message 701 is unread and the seeded companies and schedules are in
        // place.
        server().store.reset();
    }

    @Test
    public void aTappedMessageIsReadAndOpensItsDetail() {
        MyInformActivity messages = Robolectric.buildActivity(MyInformActivity.class).setup().get();
        RecyclerView rows = messages.findViewById(R.id.inform_rv);
        // Four items in the adapter, and at least one laid-out child, so row 0 can be clicked.
        idleUntil(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("园区停电通知", ((TextView) first.findViewById(R.id.inform_title_tv)).getText().toString());
        // The click target is the row's root view, not the row itself.
        first.findViewById(R.id.item_root).performClick();
        // The marker hides only after the read is confirmed.
        idleUntil(() -> rows.getChildAt(0).findViewById(R.id.inform_notify).getVisibility() == View.GONE);
        assertEquals("1", server().store.find("message", "id", "701").get("status").getAsString());
        MyInformDetailActivity detail = Robolectric.buildActivity(MyInformDetailActivity.class,
                HomePageTest.next(messages, MyInformDetailActivity.class)).setup().get();
        assertEquals("周六上午九点至十二点，A栋停电检修。", ((TextView) detail.findViewById(R.id.inform_detail_msg_tv)).getText().toString());
    }

    @Test
    public void theAnnouncementTabReplacesTheInformationList() {
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class).setup().get();
        View list = information.findViewById(R.id.inform_listview);
        information.findViewById(R.id.inform_announce_tv).performClick();
        // The tab switch is shown both by the tab name and by the list no longer being visible.
        idleUntil(() -> "announceFragment".equals(information.getCurrentTab()) && !list.isShown());
        assertEquals(View.VISIBLE, information.findViewById(R.id.inform_announce_line).getVisibility());
        // The announcement fragment is the current and visible one.
        assertTrue(information.getCurrentFragment().isVisible());
    }

    @Test
    public void theOlderFormSavesAnEntryOnTheGivenDay() {
        // A day next year: its year is saved with its month and day.
        String day = LocalDate.now().plusYears(1).plusDays(2).toString();
        // The form reads the day from the day extra.
        AddScheduleActivity form = Robolectric.buildActivity(AddScheduleActivity.class, new Intent().putExtra("day", day)).setup().get();
        // The addsOnDay helper fills the form and checks that the entry is saved on this day.
        HomePageTest.addsOnDay(form, "季度复盘", day);
    }

    /** The older form's timed pickers list the days of the month scrolled to and keep the day within it; a dismissed scroll is not confirmed later. */
    @Test
    public void theOlderFormsTimedPickersKeepTheDayWithinTheScrolledMonth() {
        // The year is today's, so February's length covers both leap and common years.
        int year = LocalDate.now().getYear();
        int february = LocalDate.of(year, 2, 1).lengthOfMonth();
        // Starts on 31 January, the last day, so any shorter month must clamp the day.
        AddScheduleActivity form = Robolectric.buildActivity(AddScheduleActivity.class, new Intent().putExtra("day", year + "-01-31")).setup().get();
        // Turns the month to February and then closes the popup without confirming.
        turn(picker(form, R.id.schedule_start_rl).findViewById(R.id.wv_month), 1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dissmiss).performClick();
        // Reopens the start picker; turning the hour wheel back 24 rows changes no date.
        View start = picker(form, R.id.schedule_start_rl);
        turn(start.findViewById(R.id.wv_hour), -24);
        start.findViewById(R.id.btn_confirm).performClick();
        // Still 31 January, so the dismissed month turn was not confirmed now; the label is the
        // message if it fails.
        assertTrue(label(form, R.id.schedule_start_tv), label(form, R.id.schedule_start_tv).startsWith(year + "年01月31日"));

        start = picker(form, R.id.schedule_start_rl);
        // One row moves the month from January to February.
        turn(start.findViewById(R.id.wv_month), 1);
        WheelView days = start.findViewById(R.id.wv_day);
        // The day wheel lists only February's days, 28 or 29.
        assertEquals(february, days.getEntries().length);
        // Day 31 is clamped to February's last day, for example 28 in a common year.
        assertEquals(february + "日", days.getItem(days.getCurrentIndex()).toString());
        start.findViewById(R.id.btn_confirm).performClick();
        // The confirmed start is the last day of February.
        assertTrue(label(form, R.id.schedule_start_tv), label(form, R.id.schedule_start_tv).startsWith(year + "年02月" + february + "日"));

        View end = picker(form, R.id.schedule_end_rl);
        // The end picker also starts in February, so two rows reach April.
        turn(end.findViewById(R.id.wv_month), 2);
        WheelView endDays = end.findViewById(R.id.wv_day);
        // April has 30 days.
        assertEquals(30, endDays.getEntries().length);
        // The clamped day, 28 or 29, is within April and kept, not restored to 31.
        assertEquals(february + "日", endDays.getItem(endDays.getCurrentIndex()).toString());
        end.findViewById(R.id.btn_confirm).performClick();
        assertTrue(label(form, R.id.schedule_end_tv), label(form, R.id.schedule_end_tv).startsWith(year + "年04月" + february + "日"));
    }

    @Test
    public void theOlderFormsAllDayPickerKeepsTheDayWithinTheScrolledMonth() {
        int year = LocalDate.now().getYear();
        int february = LocalDate.of(year, 2, 1).lengthOfMonth();
        AddScheduleActivity form = Robolectric.buildActivity(AddScheduleActivity.class, new Intent().putExtra("day", year + "-01-31")).setup().get();
        // All-day leaves only the date in the labels.
        form.findViewById(R.id.schedule_togglebtn).performClick();
        assertEquals(year + "年01月31日", label(form, R.id.schedule_start_tv));
        View allDay = picker(form, R.id.schedule_start_rl);
        // One row from January to February, then confirming clamps 31 to February's last day.
        turn(allDay.findViewById(R.id.wv_month), 1);
        allDay.findViewById(R.id.btn_confirm).performClick();
        assertEquals(year + "年02月" + february + "日", label(form, R.id.schedule_start_tv));

        allDay = picker(form, R.id.schedule_start_rl);
        // One more row goes to March.
        turn(allDay.findViewById(R.id.wv_month), 1);
        WheelView days = allDay.findViewById(R.id.wv_day);
        // March lists 31 days.
        assertEquals(31, days.getEntries().length);
        // The day stays at February's last day rather than going back to 31.
        assertEquals(february + "日", days.getItem(days.getCurrentIndex()).toString());
    }

    /** Opens a picker once the form takes clicks again (its rows wait a frame after a click). */
    private static View picker(AddScheduleActivity form, int row) {
        // Runs what the last click posted, so the row takes this click.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(row).performClick();
        // The picker is a popup window, so its content comes from the application's latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String label(AddScheduleActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Drags a wheel by this many rows (later entries come to the middle). */
    private static void turn(View wheel, int rows) {
        // Measured with no limits, so a wheel not yet laid out still has a height.
        wheel.measure(0, 0);
        // One row is a fifth of the wheel's height: on a 250 px wheel, 3 rows is 150 px.
        float pixels = rows * wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Down at y 0, then move and up at minus the distance, so the finger goes up by that much.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, -pixels, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, -pixels, 0));
    }

    @Test
    public void theCalendarFoldsFromItsMonthToItsWeek() {
        RiliActivity rili = Robolectric.buildActivity(RiliActivity.class).setup().get();
        // Child 1 of the calendar is the grid of week rows.
        ViewGroup grid = (ViewGroup) ((ViewGroup) rili.findViewById(R.id.calendar)).getChildAt(1);
        // A month shows at least four week rows.
        assertTrue(grid.getChildCount() >= 4);
        rili.findViewById(R.id.iv_func).performClick();
        // After folding only the week row is left.
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void discoveryTurnsToItsCompanyTabAndOpensSearchAndTheFilter() {
        // The fragment is hosted alone, so its views are found through the host.
        FragmentActivity host = host(new DiscoveryFragment());
        ViewPager pager = host.findViewById(R.id.viewpager);
        idleUntil(() -> host.findViewById(R.id.party_shaixuan_tv) != null);
        // The filter button starts the party filter screen, checked through the started intent.
        host.findViewById(R.id.party_shaixuan_tv).performClick();
        HomePageTest.next(host, PartyfilterActivity.class);
        // Page 2 is the company tab.
        assertEquals("企业", pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2);
        // The company tab's list exists only once that page is made, so the wait checks that it
        // exists and has rows.
        idleUntil(() -> host.findViewById(R.id.company_recycler) != null && ((RecyclerView) host.findViewById(R.id.company_recycler)).getChildCount() > 0);
        ViewGroup tags = ((RecyclerView) host.findViewById(R.id.company_recycler)).getChildAt(0).findViewById(R.id.company_item_flow);
        // The first company shows five tags.
        assertEquals(5, tags.getChildCount());
        assertEquals("范德萨发的", ((TextView) tags.getChildAt(0)).getText().toString());

        host.findViewById(R.id.discovery_search_rl).performClick();
        // The search button's intent is enough to build the search screen.
        Robolectric.buildActivity(SearchActivity.class, HomePageTest.next(host, SearchActivity.class)).setup();
    }

    @Test
    public void workSwitchesFromAttendanceToVisitors() {
        FragmentActivity host = host(new WorkFragment());
        // Attendance is shown first.
        assertTrue(host.findViewById(R.id.clock_line).isShown());
        host.findViewById(R.id.work_fk_ll).performClick();
        // The visitor view is added after the click, so the wait checks that it exists before it
        // is shown.
        idleUntil(() -> host.findViewById(R.id.fangke_root) != null && host.findViewById(R.id.fangke_root).isShown());
        assertEquals(View.VISIBLE, host.findViewById(R.id.work_fk_line).getVisibility());
        assertFalse(host.findViewById(R.id.clock_line).isShown());
    }

    @Test
    public void theOlderCompanyListOpensARowAndSaysWhenACommunityHasNone() {
        // The older company list reads the user id and the community id from shared preferences.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.USERID, "101");
        SharePrefUtil.saveInt(RuntimeEnvironment.getApplication(), Constans.COMMUNITY_ID, 1);
        FragmentActivity host = host(new CompanyFragment());
        RecyclerView rows = host.findViewById(R.id.company_recycler);
        idleUntil(() -> rows.getChildCount() == 1);
        // The community id is sent as projectId.
        assertEquals("1", server().last("api/circles/companyList").param("projectId"));
        assertEquals("星河科技", ((TextView) rows.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.root).performClick();
        // Tapping the row passes company 201's id to the detail screen.
        assertEquals("201", HomePageTest.next(host, CompanyDetailActivity.class).getStringExtra("id"));

        // Community 14 has no companies, and a new fragment loads it again.
        SharePrefUtil.saveInt(RuntimeEnvironment.getApplication(), Constans.COMMUNITY_ID, 14);
        FragmentActivity none = host(new CompanyFragment());
        // The empty view shows the no-companies text.
        idleUntil(() -> "暂无企业".equals(((TextView) none.findViewById(R.id.empty_tv)).getText().toString()));
        assertTrue(none.findViewById(R.id.empty_ll).isShown());
    }

    /** Placeholders that only lay out. */
    @Test
    public void theContactPickerSearchResultsAndBookingPlaceholderShow() {
        // Each placeholder's content holds only its inflated layout.
        assertEquals(1, ((ViewGroup) Robolectric.buildActivity(SelectContractsActivity.class).setup().get().findViewById(android.R.id.content)).getChildCount());
        assertEquals(1, ((ViewGroup) Robolectric.buildActivity(SearchResultActivity.class).setup().get().findViewById(android.R.id.content)).getChildCount());
        assertEquals(1, ((ViewGroup) host(new YuDingFragment()).findViewById(android.R.id.content)).getChildCount());
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
