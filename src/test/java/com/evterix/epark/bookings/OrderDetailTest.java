/*
 * Signs in through the login screen against the test server and then seeds an unpaid copy of order
 * 501. It opens my orders and pays that copy from the company account through the detail and
 * detail-pay screens, then checks that the seeded order ends with status "1".
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.MyNewOrdersActivity;
import com.evterix.epark.ui.activities.bookpackage.BookRoomSuccessActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order detail (job 2): an unpaid order opened from my orders and paid again from the company account, which the sign-in allows. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends BookingsTesting {

    @Test
    public void anUnpaidOrderIsOpenedAndPaidByTheCompany() {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "deviceId", "device-1"); // as the splash screen saves it
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_phone_edit, "13800000001");
        type(login, R.id.login_pwd_edit, "abc12345");
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.login_confirm_tv);
        // After a successful sign-in the login screen finishes and starts the main screen, which
        // is only checked here, not opened.
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Seeded after the sign-in and before my orders opens, so the list's reply can include it.
        JsonObject unpaid = unpaidOrder();

        MyNewOrdersActivity orders = open(MyNewOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNewOrdersActivity.class));
        rows(orders, R.id.oder_all_lv, 3);
        // findViewById returns the first quick-pay button in the list; the detail it opens must
        // show the unpaid order's number, which the wait below checks.
        orders.findViewById(R.id.order_quick_pay_rl).performClick();
        MyBookDetailActivity detail = follow(orders, MyBookDetailActivity.class);
        idleUntil(() -> text(detail, R.id.code_tv).equals(unpaid.get("orderNo").getAsString()));
        click(detail, R.id.detail_pay_tv);
        MyBookDetailPayActivity pay = follow(detail, MyBookDetailPayActivity.class);
        idleUntil(() -> text(pay, R.id.pay_all_money_tv).startsWith("￥"));
        click(pay, R.id.pay_tv);
        follow(pay, BookRoomSuccessActivity.class);
        // The seeded order's status reads "1" after the company payment.
        assertEquals("1", unpaid.get("status").getAsString());
    }
}
