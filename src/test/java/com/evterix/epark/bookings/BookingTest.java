/*
 * Covers the main room list and the pay screen. One test books tomorrow through the list, confirm
 * and pay screens, paid by the company. Another taps an audio room's time line and checks that an
 * hour is priced. The rest open the pay screen directly through personalPay and pick a personal
 * way. They check the toast, the payType sent to api/getPayParam and the stored order's status,
 * including a switch to company pay after a cancelled Alipay attempt. PayTask's outcome is set by
 * the test through setNextPaid.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.BookRoomActivity;
import com.evterix.epark.ui.activities.bookpackage.BookConfirmActivity;
import com.evterix.epark.ui.activities.bookpackage.BookPayActivity;
import com.evterix.epark.ui.activities.bookpackage.BookRoomSuccessActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Booking a meeting room (job 1): tomorrow's rooms, a room's time, paid from the company account. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends BookingsTesting {

    @Test
    public void aRoomIsBookedForTomorrowAndPaidByTheCompany() {
        BookRoomActivity rooms = open(BookRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookRoomActivity.class));
        rows(rooms, R.id.book_room_lv, 3);
        // The community title comes from a separate reply, so it is awaited apart from the room
        // rows.
        idleUntil(() -> text(rooms, R.id.book_title).equals("epark 望京社区"));
        pickTomorrow(rooms);
        row(rooms, R.id.book_room_lv, 0).findViewById(R.id.container).performClick();

        BookConfirmActivity confirm = follow(rooms, BookConfirmActivity.class);
        idleUntil(() -> text(confirm, R.id.meet_name_tv).equals("星空会议室"));
        // Advances the main looper by 200ms so the confirm screen's delayed posts run before the
        // button is checked.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        idleUntil(() -> confirm.findViewById(R.id.confirm_tv).isClickable());
        click(confirm, R.id.confirm_tv);

        BookPayActivity pay = follow(confirm, BookPayActivity.class);
        idleUntil(() -> text(pay, R.id.book_pay_meet_name_tv).equals("星空会议室"));
        click(pay, R.id.pay_tv);
        // A confirmation dialog sits between the pay tap and the payment; its confirm button lets
        // the payment go ahead.
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.tvConfirm).performClick();
        BookRoomSuccessActivity success = follow(pay, BookRoomSuccessActivity.class);
        JsonObject order = lastOrder();
        assertEquals("201", order.get("roomId").getAsString());
        // The stored meetingDate must equal tomorrow() in yyyy-MM-dd form, which is the day
        // pickTomorrow selected.
        assertEquals(tomorrow(), order.get("meetingDate").getAsString());
        assertEquals("1", order.get("status").getAsString());
        idleUntil(() -> text(success, R.id.meet_name_tv).equals("星空会议室"));
    }

    @Test
    public void aTapOnAnAudioRoomsTimeLineBooksAnHourFromTheTappedSlot() {
        BookRoomActivity rooms = open(BookRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookRoomActivity.class));
        rows(rooms, R.id.book_room_lv, 3);
        row(rooms, R.id.book_room_lv, 1).findViewById(R.id.container).performClick();
        BookConfirmActivity confirm = follow(rooms, BookConfirmActivity.class);
        idleUntil(() -> text(confirm, R.id.meet_name_tv).equals("银河会议室"));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.view.View picker = ((android.view.ViewGroup) confirm.findViewById(R.id.meeting_time_container)).getChildAt(0);
        // tapAtTen lands on the 10:00 slot, and the screen turns that single tap into one hour,
        // 10:00 to 11:00.
        tapAtTen(picker);
        assertEquals("10:00 - 11:00,1.0小时", text(confirm, R.id.book_room_time_tv));
        // One hour in this room is priced at ¥180.0.
        assertEquals("¥180.0", text(confirm, R.id.book_confirm_money_tv));
    }

    @Test
    public void alipayLeavesTheOrderUnpaidUnlessTheTestSetsItPaid() {
        BookPayActivity pay = personalPay(R.id.body_zfb_pay_rl);
        click(pay, R.id.pay_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Without setNextPaid the payment comes back cancelled, so the order made for it stays at
        // status "0".
        toastIs("支付取消");
        assertEquals("0", lastOrder().get("status").getAsString());
        // The pay-param request for the Alipay choice carries payType 12; the WeChat test below
        // expects 11.
        assertEquals("12", server().last("api/getPayParam").param("payType"));

        // Arms the next payment to succeed, so the second attempt reaches the success screen.
        PayTask.setNextPaid(true);
        click(pay, R.id.pay_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        follow(pay, BookRoomSuccessActivity.class);
    }

    @Test
    public void afterACancelledAlipayTheCompanyTabPaysTheOrderAlreadyMade() {
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), Constans.CanUseCompanyPay, true); // as the sign-in saves it
        BookPayActivity pay = personalPay(R.id.body_zfb_pay_rl);
        click(pay, R.id.pay_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        toastIs("支付取消");
        // Keeps the order made by the cancelled attempt, so the company payment can be checked
        // against it.
        JsonObject order = lastOrder();

        // left_tv picks the company tab, the other side from personalPay's right_tv.
        click(pay, R.id.left_tv);
        click(pay, R.id.pay_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        MyBookDetailPayActivity detailPay = follow(pay, MyBookDetailPayActivity.class);
        idleUntil(() -> text(detailPay, R.id.pay_all_money_tv).startsWith("￥"));
        click(detailPay, R.id.pay_tv);
        follow(detailPay, BookRoomSuccessActivity.class);
        // No new order is made: the order from the cancelled attempt is now paid and is still the
        // last in the table.
        assertEquals("1", order.get("status").getAsString());
        assertEquals(order, lastOrder());
    }

    @Test
    public void weChatPayWithoutAWeChatClientLeavesTheOrderUnpaid() {
        BookPayActivity pay = personalPay(R.id.body_person_wx_rl);
        click(pay, R.id.pay_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // With no WeChat client installed in the test environment, the payment stops at a toast
        // and the order's status is not changed.
        toastIs("微信没有安装客户端");
        assertEquals("11", server().last("api/getPayParam").param("payType"));
        assertEquals("0", lastOrder().get("status").getAsString());
    }

    /** The pay page for tomorrow 10:00-11:00 in room 201, with the personal tab and the given way picked. */
    private static BookPayActivity personalPay(int way) {
        // The extras carry the room, day, start and end times, subject and bookable type that the
        // pay screen reads.
        BookPayActivity pay = open(BookPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookPayActivity.class)
                .putExtra("roomId", "201").putExtra("meetingDate", tomorrow()).putExtra("startTimeStr", "10:00")
                .putExtra("endTimeStr", "11:00").putExtra("subject", "例会").putExtra("bookableType", "0"));
        idleUntil(() -> text(pay, R.id.book_pay_meet_name_tv).equals("星空会议室"));
        // right_tv selects the personal tab before the given way is picked.
        click(pay, R.id.right_tv);
        click(pay, way);
        return pay;
    }

    static String tomorrow() {
        // LocalDate.toString gives the yyyy-MM-dd form; the base class uses the same value to
        // match the list request and to seed orders.
        return java.time.LocalDate.now().plusDays(1).toString();
    }
}
