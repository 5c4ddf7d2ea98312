/*
 * Checks the schedule messages, the schedule day they open, adding an entry from that day, and the
 * schedule's detail sheet. Before each test the store is reset and message 703 is given tomorrow's
 * date, so a tapped schedule message leads to tomorrow. Activities are built from the intents the
 * previous screen started, through HomePageTest.next, and HomePageTest.addsOnDay fills and saves
 * the add form. The sheet tests insert their own entries, watch the inserted objects change as the
 * app updates them, and use updated to tell which entry the last update call named.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.AddScheActivity;
import com.evterix.epark.ui.activities.MyInformationActivity;
import com.evterix.epark.ui.activities.ScheduleActivity;
import com.evterix.epark.ui.activities.ScheduleInformActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The schedule messages (opened from the message overview), the schedule they open and adding an entry from it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMessagesTest extends ServerTest {

    /**
     * ISO date of tomorrow in the form yyyy-MM-dd, fixed when the test instance is built.
     */
    private final String tomorrow = LocalDate.now().plusDays(1).toString();

    @Before
    public void seed() throws Exception {
        server().store.reset();
        // Message 703 now points at tomorrow, so the extra checked below has a known value.
        server().store.find("message", "id", "703").addProperty("queryDate", tomorrow);
    }

    @Test
    public void aScheduleMessageIsReadAndOpensItsDaysSchedule() {
        MyInformationActivity overview = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        // The overview's schedule row starts the schedule message list.
        overview.findViewById(R.id.inform_schedule_ll).performClick();
        ScheduleInformActivity messages = Robolectric.buildActivity(ScheduleInformActivity.class,
                HomePageTest.next(overview, ScheduleInformActivity.class)).setup().get();
        ListView list = messages.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // The list is requested with type "3", and only message 703 comes back.
        assertEquals("3", server().last("api/msg/type/list").param("type"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The tap first reports the read and only then starts the schedule, so this waits for the
        // start.
        idleUntil(() -> shadowOf(messages).peekNextStartedActivity() != null);
        assertEquals("1", server().store.find("message", "id", "703").get("status").getAsString());
        Intent open = HomePageTest.next(messages, ScheduleActivity.class);
        // The message's date reaches the schedule as the select extra.
        assertEquals(tomorrow, open.getStringExtra("select"));
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, open).setup().get();
        RecyclerView day = schedule.findViewById(R.id.recyclerView);
        // One entry is seeded on tomorrow, and the schedule asks for it with the day it was opened
        // on.
        idleUntil(() -> day.getChildCount() == 1);
        assertEquals(tomorrow, server().last("api/schedule/mark/info").param("queryDate"));
    }

    @Test
    public void anEntryAddedFromTheScheduleIsSavedOnItsDay() {
        // Opens the schedule straight on tomorrow, without going through the messages.
        Intent open = new Intent().putExtra("select", tomorrow);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, open).setup().get();
        schedule.findViewById(R.id.schedule_add_img).performClick();
        Intent add = HomePageTest.next(schedule, AddScheActivity.class);
        // The add button passes the selected day to the form as the day extra.
        assertEquals(tomorrow, add.getStringExtra("day"));
        AddScheActivity form = Robolectric.buildActivity(AddScheActivity.class, add).setup().get();
        HomePageTest.addsOnDay(form, "供应商面谈", tomorrow);
    }

    @Test
    public void anEntryForADayNextYearShowsThatDayAllDayAndIsSavedOnIt() {
        // A day a year ahead, so the saved year is checked as well as the month and day.
        String day = LocalDate.now().plusYears(1).toString();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, new Intent().putExtra("select", day)).setup().get();
        schedule.findViewById(R.id.schedule_add_img).performClick();
        AddScheActivity form = Robolectric.buildActivity(AddScheActivity.class, HomePageTest.next(schedule, AddScheActivity.class)).setup().get();
        // Turning all-day on shows only the date in the start label, so it must equal the selected
        // day.
        form.findViewById(R.id.schedule_togglebtn).performClick();
        assertEquals(day, ((TextView) form.findViewById(R.id.schedule_start_tv)).getText().toString());
        // Runs the work the first toggle posted before the toggle is turned back off.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.schedule_togglebtn).performClick();
        // Drains again so the form is back to timed times before addsOnDay fills it.
        shadowOf(Looper.getMainLooper()).idle();
        HomePageTest.addsOnDay(form, "年会筹备", day);
    }

    /** A status change that the server refuses (the entry was deleted elsewhere) is told to the user. */
    @Test
    public void aRefusedStatusChangeIsShown() {
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, new Intent().putExtra("select", tomorrow)).setup().get();
        RecyclerView day = schedule.findViewById(R.id.recyclerView);
        // Waits until the one seeded entry is shown, so the row exists before its id is removed.
        idleUntil(() -> day.getChildCount() == 1);
        // Deleting entry 101 from the store after it is shown makes the status change below refer
        // to a missing entry.
        server().store.remove("schedule", "id", "101");
        day.getChildAt(0).findViewById(R.id.schedule_finish_rl).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison stays false until
        // the server's message is shown.
        idleUntil(() -> "日程不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The detail sheet picks its form by the older numeric entry type (1, own entry) that its records carry. */
    @Test
    public void anOwnEntryOpensItsSheetAndIsRenamedWhenItCloses() {
        JsonObject own = new JsonObject();
        // Type 1 is the own-entry form that the sheet is chosen by.
        own.addProperty("type", 1);
        own.addProperty("scheduleName", "旧日程");
        // The times hold a day offset from today, so "+1" puts this entry on tomorrow beside the
        // seeded one, giving two rows.
        own.addProperty("startTime", "+1 16:00");
        own.addProperty("endTime", "+1 17:00");
        server().store.insert("schedule", own);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, new Intent().putExtra("select", tomorrow)).setup().get();
        RecyclerView day = schedule.findViewById(R.id.recyclerView);
        idleUntil(() -> day.getChildCount() == 2);
        // Row 1 is the inserted entry; row 0 is the seeded one.
        day.getChildAt(1).findViewById(R.id.schedule_item_rl).performClick();
        // The sheet opens after the entry's details arrive, so the test waits for a bottom sheet.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText title = sheet.findViewById(R.id.home_pop_title);
        assertEquals("旧日程", title.getText().toString());
        title.setText("新日程");
        // Closing the sheet is what saves the edited name.
        sheet.dismiss();
        // The check is on the inserted object itself, which holds the name the update wrote.
        idleUntil(() -> "新日程".equals(own.get("scheduleName").getAsString()));
    }

    /** A time confirmed in the sheet of an entry opened by its id is saved on the day picked, and not into the next entry, closed untouched. */
    @Test
    public void aTimePickedInOneSheetIsNotSavedIntoTheNext() {
        JsonObject[] own = new JsonObject[2];
        // Two own entries: i = 0 gets "+2", the day after tomorrow, and i = 1 gets "+1", tomorrow.
        for (int i = 0; i < 2; i++) {
            own[i] = new JsonObject();
            own[i].addProperty("type", 1);
            own[i].addProperty("scheduleName", "日程" + i);
            own[i].addProperty("startTime", "+" + (2 - i) + " 16:00");
            own[i].addProperty("endTime", "+" + (2 - i) + " 17:00");
            server().store.insert("schedule", own[i]);
        }
        // The id read back was set on the object when it was inserted; passing it makes the
        // schedule open that entry's sheet by itself.
        Intent open = new Intent().putExtra("select", tomorrow).putExtra("id", own[0].get("id").getAsString());
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, open).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.home_pop_time_rl).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 2 of the date picker is taken as the day wheel.
        NumberPicker pickedDay = (NumberPicker) ((ViewGroup) picker.findViewById(R.id.home_pop_date_picker)).getChildAt(2);
        // The listener is fired with the value unchanged, which still counts as picking that day,
        // today.
        shadowOf(pickedDay).getOnValueChangeListener().onValueChange(pickedDay, pickedDay.getValue(), pickedDay.getValue());
        // Confirms the time in the popup, then closing the sheet saves the entry.
        picker.findViewById(R.id.confirm).performClick();
        sheet.dismiss();
        // Waits until the last update names entry 0, so the time checked is that entry's.
        idleUntil(() -> updated(own[0]));
        // The start is saved on the day picked, today.
        assertEquals(LocalDate.now().toString(), own[0].get("startTime").getAsString().substring(0, 10));

        RecyclerView day = schedule.findViewById(R.id.recyclerView);
        // Only entry 1 and the seeded entry fall on tomorrow, so two rows show.
        idleUntil(() -> day.getChildCount() == 2);
        day.getChildAt(1).findViewById(R.id.schedule_item_rl).performClick();
        // Waits for a sheet other than the first, since the first is still the latest dialog until
        // the new one opens.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog() != sheet);
        ShadowDialog.getLatestDialog().dismiss();
        // Entry 1 is closed untouched and must keep its own tomorrow at 16:00, not the time picked
        // for entry 0.
        idleUntil(() -> updated(own[1]));
        assertEquals(tomorrow + " 16:00:00", own[1].get("startTime").getAsString());
    }

    /**
     * True once an update call exists and its id parameter equals the entry's id, telling which
     * entry the latest update saved.
     */
    private static boolean updated(JsonObject entry) {
        return server().last("api/schedule/update") != null
                && entry.get("id").getAsString().equals(server().last("api/schedule/update").param("id"));
    }
}
