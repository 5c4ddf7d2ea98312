/*
 * Checks the message centre, a message type's list, the detail screen and the older system list
 * against the fake server's seeded messages. Each test resets the server store first, so message
 * 701 starts unread and the centre starts with three unread. A test builds an activity, waits with
 * idleUntil until the asynchronous reply has filled the views, acts, and then checks both the
 * screen and the store row or the last request the server recorded. Screens opened by a click are
 * built by hand from the intent that the previous activity started.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.MyInformDetailActivity;
import com.evterix.epark.ui.activities.SystemInformActivity;
import com.evterix.epark.ui.activities.kotlinactivity.InformDetailActivity;
import com.evterix.epark.ui.activities.kotlinactivity.InformKotlin;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messages: the message centre's types and unread counts, a type's messages by day, the system list. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest extends ServerTest {

    /**
     * Runs before each test, so a message marked read in one test is unread again in the next.
     */
    @Before
    public void seed() throws Exception {
        // Restores the seeded tables, including message 701 with its unread status.
        server().store.reset();
    }

    @Test
    public void aTypesMessageOpensAndIsReadThenAllAreMarkedRead() {
        // The centre loads its types and the unread total asynchronously, so nothing is read until
        // the wait below is met.
        InformKotlin centre = Robolectric.buildActivity(InformKotlin.class).setup().get();
        TextView readAll = centre.findViewById(R.id.read_tv);
        RecyclerView types = centre.findViewById(R.id.inform_recycler);
        // Waits for both the label with the unread total of three and for all three type rows,
        // because the two replies can arrive in either order.
        idleUntil(() -> "标为已读(3)".equals(readAll.getText().toString()) && types.getChildCount() == 3);
        // The third row is the system type, which the title check confirms before it is clicked.
        View system = types.getChildAt(2);
        assertEquals("系统消息", text(system, R.id.item_title_tv));

        system.performClick();
        // The click starts the type's list, and only the intent is captured; the list activity is
        // built from it on the next lines.
        Intent open = shadowOf(centre).getNextStartedActivity();
        // The type travels as the code M6 in the msgType extra, which is what the list sends to
        // the server.
        assertEquals("M6", open.getStringExtra("msgType"));
        InformDetailActivity messages = Robolectric.buildActivity(InformDetailActivity.class, open).setup().get();
        RecyclerView rows = messages.findViewById(R.id.recycler);
        // a header per day, then its message: 04-02 (unread), 04-01
        idleUntil(() -> rows.getChildCount() == 4);
        assertEquals("系统消息", ((TextView) messages.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("2026-04-02", text(rows.getChildAt(0), R.id.date_tv));
        // Row 1 is the message under the first day header, the unread one, which still shows its
        // marker.
        View unread = rows.getChildAt(1);
        assertEquals("园区停电通知", text(unread, R.id.item_title_tv));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.notify_view).getVisibility());

        // Tapping reports the message read and then starts the detail screen with the intent read
        // below.
        unread.performClick();
        // The marker hides only after the server confirms the read, so this waits instead of
        // checking at once.
        idleUntil(() -> rows.getChildAt(1).findViewById(R.id.notify_view).getVisibility() == View.GONE);
        // Status "1" in the store shows that the read reached the server and was not only hidden
        // on screen.
        assertEquals("1", server().store.find("message", "id", "701").get("status").getAsString());
        Intent detail = shadowOf(messages).getNextStartedActivity();
        MyInformDetailActivity shown = Robolectric.buildActivity(MyInformDetailActivity.class, detail).setup().get();
        assertEquals("周六上午九点至十二点，A栋停电检修。", ((TextView) shown.findViewById(R.id.inform_detail_msg_tv)).getText().toString());

        // A fresh centre is built so the unread total is fetched again after the read.
        centre = Robolectric.buildActivity(InformKotlin.class).setup().get();
        TextView readAllAgain = centre.findViewById(R.id.read_tv);
        // One read message takes the total from three to two.
        idleUntil(() -> "标为已读(2)".equals(readAllAgain.getText().toString()));
        readAllAgain.performClick();
        // After mark-all the label drops its count, which happens only once the request has been
        // answered.
        idleUntil(() -> "标为已读".equals(readAllAgain.getText().toString()));
        // The mark-all request is sent with an empty type parameter.
        assertEquals("", server().last("api/newMsg/readAllMsg").param("type"));
    }

    @Test
    public void aTopWithoutATypeIsShownWithTheOthers() {
        // A top item that has a summary but no type field, added to whatever the seed already
        // holds.
        JsonObject top = new JsonObject();
        top.addProperty("summary", "电梯年检");
        server().store.insert("message_top", top);
        InformKotlin centre = Robolectric.buildActivity(InformKotlin.class).setup().get();
        ViewPager tops = centre.findViewById(R.id.example_vp);
        // Two pages in the pager means the untyped item is shown next to the seeded one rather
        // than dropped.
        idleUntil(() -> tops.getChildCount() == 2);
    }

    @Test
    public void theBackKeyMarksTheTypesMessagesReadAndLeaves() {
        // Built directly with the extras the centre would pass, so the test does not depend on the
        // centre.
        InformDetailActivity messages = Robolectric.buildActivity(InformDetailActivity.class,
                new Intent().putExtra("msgType", "M6").putExtra("msgTypeName", "系统消息")).setup().get();
        // Both a down and an up event are sent, since a back key is handled as a complete press.
        messages.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        messages.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The read is asynchronous, so the test waits for the store row before checking that the
        // screen is finishing.
        idleUntil(() -> "1".equals(server().store.find("message", "id", "701").get("status").getAsString()));
        assertTrue(messages.isFinishing());
    }

    @Test
    public void aTappedUnreadMessageIsReportedReadAndLosesItsMarker() {
        // The older system list, which also lists message 701 first.
        SystemInformActivity activity = Robolectric.buildActivity(SystemInformActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        // Two items once the list reply has arrived.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // Binds row 0 through the adapter instead of reading a laid-out child, so it works even
        // before layout.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("园区停电通知", ((TextView) first.findViewById(R.id.inform_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.inform_notify).getVisibility());

        // Position 0 and id 0 match the row bound above.
        list.performItemClick(first, 0, 0);
        idleUntil(() -> "1".equals(server().store.find("message", "id", "701").get("status").getAsString()));
        // The row is bound again because the old view keeps its visibility; only a new bind shows
        // the cleared marker.
        idleUntil(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.inform_notify).getVisibility() == View.GONE);
        // The read request carries the group parameter "1".
        assertEquals("1", server().last("api/newMsg/newReadMsg").param("group"));
    }

    /**
     * Reads the text of the TextView with this id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
