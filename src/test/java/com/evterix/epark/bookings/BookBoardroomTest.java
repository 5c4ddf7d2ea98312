/*
 * Drives the older room list through two payment paths, each starting from confirmTomorrowAtTen,
 * which picks tomorrow, taps the first room at 10:00 and confirms the booking. The company path
 * agrees to the notice dialog, reaches the success screen and then the order detail. The balance
 * path switches the pay type through a popup, enters the trade password and checks that the
 * balance is spent. Both paths check the last stored order's status.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.BookBoardroomActivity;
import com.evterix.epark.ui.activities.BookConfirmPersonPayActivity;
import com.evterix.epark.ui.activities.BookRoomConfirmActivity;
import com.evterix.epark.ui.activities.BookSuccessActivity;
import com.evterix.epark.ui.activities.MyOderDetailActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.dialogs.BookDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older room list (job 1; no screen opens it, so it is started as its manifest entry allows):
 * a room's time tapped, confirmed, and paid by the company after the notice or by the user's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BookBoardroomTest extends BookingsTesting {

    @Test
    public void aRoomIsPaidByTheCompanyAfterTheNoticeIsAgreedToAndItsOrderLookedUp() {
        BookRoomConfirmActivity confirm = confirmTomorrowAtTen();
        // The pay type is filled in by a server reply, so the test waits for the company label
        // before tapping confirm.
        idleUntil(() -> text(confirm, R.id.book_confirm_pay_type_tv).equals("企业支付"));
        click(confirm, R.id.book_confirm_tv);
        BookDialog notice = (BookDialog) ShadowDialog.getLatestDialog();
        // Ticks the notice's agreement box and then confirms; the ISIGNORE preference asserted
        // below must be true after this pass.
        notice.findViewById(R.id.xieyi_img_rl).performClick();
        notice.findViewById(R.id.call).performClick();

        BookSuccessActivity success = follow(confirm, BookSuccessActivity.class);
        assertEquals("订单金额:100.00元", text(success, R.id.book_result_location));
        // Status "1" on the stored order is what a paid booking ends with; the balance test checks
        // the same value.
        assertEquals("1", lastOrder().get("status").getAsString());
        assertTrue(SharePrefUtil.getBoolean(RuntimeEnvironment.getApplication(), Constans.ISIGNORE, false));
        click(success, R.id.book_result_look_btn);
        MyOderDetailActivity detail = follow(success, MyOderDetailActivity.class);
        // The detail comes from a later reply, so the order number is awaited before the title and
        // pay method are compared with the stored order.
        idleUntil(() -> text(detail, R.id.trade_bh_tv).equals(lastOrder().get("orderNo").getAsString()));
        assertEquals(lastOrder().get("roomName").getAsString(), text(detail, R.id.oder_detail_title));
        assertEquals("企业支付", text(detail, R.id.pay_methed));
    }

    @Test
    public void aRoomIsPaidFromTheUsersBalanceWithTheTradePassword() {
        // Gives the seed user a trade password and marks it as set in preferences, so the pay
        // screen asks for the password that keyIn types.
        user().addProperty("payPassword", "123456");
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), Constans.PASSWORDTRADE, true);
        BookRoomConfirmActivity confirm = confirmTomorrowAtTen();
        idleUntil(() -> text(confirm, R.id.book_confirm_pay_type_tv).equals("企业支付"));
        click(confirm, R.id.book_confirm_pay_type_rl);
        // The pay-type choice opens in a popup window rather than a screen, so its views are taken
        // from the latest popup Robolectric recorded.
        View pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.book_confirm_pop_person_tv).performClick();
        pop.findViewById(R.id.book_confirm_pop_confirm_tv).performClick();
        click(confirm, R.id.book_confirm_tv);

        BookConfirmPersonPayActivity pay = follow(confirm, BookConfirmPersonPayActivity.class);
        idleUntil(() -> text(pay, R.id.pay_money_tv).equals("100.00"));
        click(pay, R.id.pay_rl);
        keyIn("123456");
        follow(pay, BookSuccessActivity.class);
        assertEquals("1", lastOrder().get("status").getAsString());
        // A balance of 0.00 after the 100.00 shown on the pay screen shows the amount was taken
        // from the user's balance.
        assertEquals("0.00", user().get("balance").getAsString());
    }

    /** The older list opened, tomorrow picked, the first room tapped at 10:00 and its booking confirmed. */
    private static BookRoomConfirmActivity confirmTomorrowAtTen() {
        BookBoardroomActivity rooms = open(BookBoardroomActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookBoardroomActivity.class));
        ListView list = rooms.findViewById(R.id.book_room_lv);
        // Waits for the server's three rooms before picking a day. A ListView only creates its
        // child views once it is measured and laid out, which is why laidOut is called before each
        // getChildAt.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        pickTomorrow(rooms);
        tapAtTen(laidOut(list).getChildAt(0).findViewById(R.id.book_room_timer_select));
        laidOut(list).getChildAt(0).findViewById(R.id.book_room_confirm_btn).performClick();
        return follow(rooms, BookRoomConfirmActivity.class);
    }
}
