/*
 * Checks the newer schedule screen, its detail screen and the newer add form against the fake
 * server. Before each test the store is reset and a seeded user is saved in shared preferences.
 * The tests pick days on the calendar, star and delete entry 101, add entries with names, remarks
 * and chosen days, keep entry 102's reminder, and check the form's own refusal of a missing name
 * and the server's refusal of an unknown id. Results are read from toasts, the store rows and the
 * last recorded request.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.AddScheNewActivity;
import com.evterix.epark.ui.activities.ScheduleDetailActivity;
import com.evterix.epark.ui.activities.ScheduleNewActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.haibin.calendarview.CalendarView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The schedule: a day's entries and an entry's detail, adding an entry, and the form's and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends ServerTest {

    @Before
    public void seed() throws Exception {
        // Resets the store so entries 101 and 102 start as seeded.
        server().store.reset();
        // Saves the seeded user, so requests that read the stored user have one.
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), HomePageTest.seedUser());
    }

    @Test
    public void aPickedDayCountsItsEntryWhoseDetailIsStarredAndDeleted() {
        ScheduleNewActivity schedule = Robolectric.buildActivity(ScheduleNewActivity.class).setup().get();
        TextView count = schedule.findViewById(R.id.num_tv);
        // Waits for the first count label, so the day chosen below is not overwritten by the first
        // load.
        idleUntil(() -> count.getText().toString().contains("日程("));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((CalendarView) schedule.findViewById(R.id.calendarView)).scrollToCalendar(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        // The label joins month and day without leading zeros, so 3 May gives "5月3日全部日程(1)".
        idleUntil(() -> (tomorrow.getMonthValue() + "月" + tomorrow.getDayOfMonth() + "日全部日程(1)").equals(count.getText().toString()));
        assertEquals(tomorrow.toString(), server().last("api/schedule/list").param("date"));

        // Entry 101 is the one seeded tomorrow, and its detail is fetched by id.
        Intent open = new Intent(schedule, ScheduleDetailActivity.class).putExtra("id", "101");
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, open).setup().get();
        TextView star = detail.findViewById(R.id.sche_detail_star_msg_tv);
        // Waits for the unstarred label, which shows the detail has arrived.
        idleUntil(() -> "未标星".equals(star.getText().toString()));
        assertEquals("周会", ((TextView) detail.findViewById(R.id.sche_detail_msg_tv)).getText().toString());
        // The reminder is shown as five minutes before.
        assertEquals("提前5分钟", ((TextView) detail.findViewById(R.id.sche_detail_notify_tv)).getText().toString());

        detail.findViewById(R.id.sche_detail_star_rl).performClick();
        idleUntil(() -> "已标星".equals(star.getText().toString()));
        // The star is saved on the server as "1".
        assertEquals("1", server().store.find("schedule", "id", "101").get("star").getAsString());

        detail.findViewById(R.id.sche_detail_delete_tv).performClick();
        // The delete asks for confirmation, and the dialog's call button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        // The screen finishes only after the server has answered the delete.
        idleUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server().store.find("schedule", "id", "101"));
    }

    @Test
    public void anAddedEntryIsSavedWithItsNameRemarkAndTimes() {
        // Built with no extras, so the form is for a new entry with its default times and
        // reminder.
        AddScheNewActivity activity = Robolectric.buildActivity(AddScheNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.schedule_name_edit)).setText("客户拜访");
        ((EditText) activity.findViewById(R.id.schedule_beizhu_edit)).setText("带合同");

        // Sending and finishing are asynchronous, so the saved row is read only after the wait.
        activity.findViewById(R.id.add_btn).performClick();
        idleUntil(activity::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server().store.find("schedule", "scheduleName", "客户拜访");
        assertNotNull(saved);
        assertEquals("带合同", saved.get("remark").getAsString());
        // With no reminder chosen, remindWay is saved as "2".
        assertEquals("2", saved.get("remindWay").getAsString());
        // Both times are written as same-width yyyy-MM-dd HH:mm:ss text, so text order is time
        // order and a positive compare means the end is later.
        assertTrue(saved.get("endTime").getAsString().compareTo(saved.get("startTime").getAsString()) > 0);
    }

    @Test
    public void anEntryAddedFromAPickedDayLandsOnThatDay() {
        ScheduleNewActivity schedule = Robolectric.buildActivity(ScheduleNewActivity.class).setup().get();
        // A day three days ahead, so the saved date cannot match the default by chance.
        LocalDate day = LocalDate.now().plusDays(3);
        ((CalendarView) schedule.findViewById(R.id.calendarView)).scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        // The add button passes the picked day to the form, read from the started intent.
        schedule.findViewById(R.id.schedule_add_img).performClick();
        AddScheNewActivity activity = Robolectric.buildActivity(AddScheNewActivity.class, shadowOf(schedule).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.schedule_name_edit)).setText("客户拜访");

        activity.findViewById(R.id.add_btn).performClick();
        idleUntil(activity::isFinishing);

        // The saved start begins with the picked day in yyyy-MM-dd form.
        assertTrue(server().store.find("schedule", "scheduleName", "客户拜访").get("startTime").getAsString().startsWith(day.toString()));
    }

    @Test
    public void aDayTurnedOnTheStartWheelIsTheDaySaved() {
        AddScheNewActivity activity = Robolectric.buildActivity(AddScheNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.schedule_name_edit)).setText("评审");
        // The label starts yyyy-MM-dd, so characters 8 to 10 are the day of the month: "2026-04-02
        // 09:00" gives 2.
        String shown = ((TextView) activity.findViewById(R.id.schedule_start_tv)).getText().toString();
        activity.findViewById(R.id.schedule_start_rl).performClick();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 2 of the date and time picker is the day wheel, which starts on the shown day.
        NumberPicker day = (NumberPicker) ((ViewGroup) wheels.findViewById(R.id.date_time_picker)).getChildAt(2);
        assertEquals(Integer.parseInt(shown.substring(8, 10)), day.getValue());
        // Moves one day and stays in range: at the last day, say 30 of 30, it steps back to 29;
        // otherwise 12 becomes 13.
        int picked = day.getValue() == day.getMaxValue() ? day.getValue() - 1 : day.getValue() + 1;
        day.setValue(picked);
        // NumberPicker.setValue does not call the change listener, so the listener is fired by
        // hand.
        shadowOf(day).getOnValueChangeListener().onValueChange(day, picked, picked);
        wheels.findViewById(R.id.btn_confirm).performClick();
        // Runs what the confirm posted, so the label holds the new day before saving.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.add_btn).performClick();
        idleUntil(activity::isFinishing);

        String saved = server().store.find("schedule", "scheduleName", "评审").get("startTime").getAsString();
        // The saved start carries the picked day of the month.
        assertEquals(picked, Integer.parseInt(saved.substring(8, 10)));
    }

    @Test
    public void anEntryWithoutANameIsNotSent() {
        // Counts the rows first, so the check below shows nothing was added.
        int before = server().store.table("schedule").size();
        AddScheNewActivity activity = Robolectric.buildActivity(AddScheNewActivity.class).setup().get();

        // The name is left empty.
        activity.findViewById(R.id.add_btn).performClick();

        assertEquals("请输入日程名称", ShadowToast.getTextOfLatestToast());
        // A refused form stays open.
        assertFalse(activity.isFinishing());
        assertEquals(before, server().store.table("schedule").size());
    }

    @Test
    public void anEditedEntryKeepsItsReminder() {
        // Opening with id 102 makes the form load that entry for editing.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddScheNewActivity.class).putExtra("id", "102");
        AddScheNewActivity activity = Robolectric.buildActivity(AddScheNewActivity.class, edit).setup().get();
        TextView reminder = activity.findViewById(R.id.schedule_notify_tv);
        // Waits until 102's reminder, fifteen minutes before, has been loaded into the form.
        idleUntil(() -> "提前15分钟".equals(reminder.getText().toString()));

        activity.findViewById(R.id.add_btn).performClick();
        idleUntil(activity::isFinishing);

        // Saving without touching the reminder keeps remindWay "3" rather than resetting it to the
        // default "2".
        assertEquals("3", server().store.find("schedule", "id", "102").get("remindWay").getAsString());
    }

    @Test
    public void editingAnEntryThatIsGoneShowsTheServersMessage() {
        // No entry has id 9999, so the server refuses the query.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddScheNewActivity.class).putExtra("id", "9999");
        Robolectric.buildActivity(AddScheNewActivity.class, edit).setup();

        // The toast shows the message text the server sent back.
        idleUntil(() -> "日程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9999", server().last("api/schedule/query").param("id"));
    }
}
