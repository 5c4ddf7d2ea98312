/*
 * Follows a booking from the home page into a room that needs approval. The home grid's first tile
 * opens the room list, and tomorrow's third room opens the confirm screen. There a remark is
 * typed, and the approval dialog's button sends the request. The stored order is then found by
 * that remark and checked for its room and status.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.BookRoomActivity;
import com.evterix.epark.ui.activities.bookpackage.BookConfirmActivity;
import com.evterix.epark.ui.activities.bookpackage.BookRoomSuccessActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.dialogs.SpecialMeetingConfirmDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Booking from the home page (job 1): a room that needs the manager's approval, asked for through the approval notice. */
@RunWith(RobolectricTestRunner.class)
public class BookFromHomePageTest extends BookingsTesting {

    @Test
    public void aRoomNeedingApprovalIsAskedForFromTheHomePage() {
        // Seeds AGREETIME before the main screen is built; the screens it starts during setup are
        // drained below.
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows(main, R.id.recycler_mainFunction, 7);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        row(main, R.id.recycler_mainFunction, 0).findViewById(R.id.container).performClick();

        BookRoomActivity rooms = follow(main, BookRoomActivity.class);
        rows(rooms, R.id.book_room_lv, 3);
        pickTomorrow(rooms);
        row(rooms, R.id.book_room_lv, 2).findViewById(R.id.container).performClick();

        BookConfirmActivity confirm = follow(rooms, BookConfirmActivity.class);
        idleUntil(() -> text(confirm, R.id.meet_name_tv).equals("路演厅"));
        // Advances the main looper by 200ms so the confirm screen's delayed posts run before the
        // confirm button is checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        idleUntil(() -> confirm.findViewById(R.id.confirm_tv).isClickable());
        type(confirm, R.id.edit_remark, "季度路演");
        click(confirm, R.id.confirm_tv);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SpecialMeetingConfirmDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.call).performClick();

        follow(confirm, BookRoomSuccessActivity.class);
        // Looks the order up by the remark typed above, so the check does not depend on where the
        // order sits in the table.
        JsonObject order = server().store.find("meetingOrders", "remark", "季度路演");
        assertEquals("203", order.get("roomId").getAsString());
        // The approval path leaves status "-1", where the paid bookings in the other tests show
        // "1".
        assertEquals("-1", order.get("status").getAsString());
    }
}
