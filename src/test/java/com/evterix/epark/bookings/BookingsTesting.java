package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** The booking tests' base: seed records reset, the seed user signed in, and screens opened and tapped as a user does. */
abstract class BookingsTesting extends ServerTest {

    @Before
    public void signIn() throws Exception {
        server().store.reset();
        JsonObject u = server().store.find("users", "mobile", "13800000001");
        u.addProperty("token", "token-e");
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), u);
    }

    static JsonObject user() {
        return server().store.find("users", "mobile", "13800000001");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen a tap started, opened: it must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view; ButterKnife's one-tap-a-frame guard is re-armed first, as a new frame would. */
    static void click(Activity screen, int id) {
        try {
            new ServerTest() { }.enableClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
    }

    /** The rows a list shows once a reply has filled it. */
    static void rows(Activity screen, int id, int expected) {
        RecyclerView list = screen.findViewById(id);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected);
    }

    /** A row of a list, laid out as on screen. */
    static View row(Activity screen, int id, int position) {
        return row((RecyclerView) screen.findViewById(id), position);
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A list laid out as on screen. */
    static <T extends View> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Tomorrow picked in a room list's day strip, and its rooms asked for. */
    static void pickTomorrow(Activity rooms) {
        row(rooms, R.id.book_room_recyclerview, 1).findViewById(R.id.book_adapter_rl).performClick();
        idleUntil(() -> server().last("api/meeting/list") != null && server().last("api/meeting/list").body.contains(BookingTest.tomorrow()));
    }

    /** A tap on a time line at 10:00: its slots, 25dp each, are quarters of an hour from midnight. */
    static void tapAtTen(View timeLine) {
        float slot = 25 * timeLine.getResources().getDisplayMetrics().density;
        timeLine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40 * slot + 1, 10, 0));
    }

    /** A copy of the seed order 501, unpaid, for tomorrow and made now. */
    static JsonObject unpaidOrder() {
        JsonObject unpaid = server().store.find("meetingOrders", "id", "501").deepCopy();
        unpaid.remove("id");
        unpaid.addProperty("status", "0");
        unpaid.addProperty("meetingDate", BookingTest.tomorrow());
        unpaid.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server().store.insert("meetingOrders", unpaid);
        return unpaid;
    }

    /** The meeting-room order made last. */
    static JsonObject lastOrder() {
        List<JsonObject> orders = server().store.table("meetingOrders");
        return orders.get(orders.size() - 1);
    }

    static void toastIs(String text) {
        idleUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
