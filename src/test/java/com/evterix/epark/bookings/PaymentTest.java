/*
 * Exercises the scan-to-pay screen for merchant 801, covering the success path and each rejection
 * in turn. Each test gives the current user a pay password, opens the screen and waits for the
 * merchant name before typing. Outcomes are read from toasts, dialogs, and the user and
 * fund-record rows in the server store.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.ScanPayAcitivty;
import com.evterix.epark.widget.dialogs.ScanPayDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Payment (job 5): a merchant paid from the balance by a scanned code (Alipay and WeChat Pay are tested from the booking pay page in BookingTest). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends BookingsTesting {

    @Test
    public void aScannedMerchantIsPaidFromTheBalance() {
        user().addProperty("payPassword", "123456");
        ScanPayAcitivty pay = openScanPay();
        type(pay, R.id.amount_edit, "30");
        type(pay, R.id.password_edit, "123456");
        click(pay, R.id.pay_tv);
        toastIs("付款成功");
        // The balance starts at 100.00, so paying 30 leaves 70.00, formatted with two decimals.
        assertEquals("70.00", user().get("balance").getAsString());
        JsonObject bill = last(server().store.table("fundRecords"));
        // The newest fund record carries the payment as a negative amount with type "9".
        assertEquals("-30.00", bill.get("amount").getAsString());
        assertEquals("9", bill.get("type").getAsString());
    }

    @Test
    public void aPaymentNeedsTheRightPasswordAndEnoughBalance() {
        user().addProperty("payPassword", "123456");
        ScanPayAcitivty pay = openScanPay();
        // A lone "." gives no usable amount, so it is refused before the password is looked at.
        type(pay, R.id.amount_edit, ".");
        click(pay, R.id.pay_tv);
        toastIs("请输入付款金额");
        type(pay, R.id.amount_edit, "30");
        // Five digits fail the six-digit rule. The later 654321 has six digits but does not match
        // the stored password.
        type(pay, R.id.password_edit, "12345");
        click(pay, R.id.pay_tv);
        toastIs("请输入6位支付密码");
        type(pay, R.id.password_edit, "654321");
        click(pay, R.id.pay_tv);
        toastIs("支付密码错误");
        // 300 exceeds the 100.00 balance, so a ScanPayDialog reports the shortfall and nothing is
        // deducted.
        type(pay, R.id.amount_edit, "300");
        type(pay, R.id.password_edit, "123456");
        click(pay, R.id.pay_tv);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ScanPayDialog);
        Dialog shortOf = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，当前余额100.00元", ((TextView) shortOf.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("100.00", user().get("balance").getAsString());
        shortOf.findViewById(R.id.cancel).performClick();
        assertFalse(shortOf.isShowing());
    }

    private static ScanPayAcitivty openScanPay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanPayAcitivty.class).putExtra("merchantId", "801");
        ScanPayAcitivty pay = open(ScanPayAcitivty.class, intent);
        // Typing starts only after the merchant name has loaded.
        idleUntil(() -> text(pay, R.id.merchant_name_tv).equals("社区咖啡厅"));
        return pay;
    }

    /**
     * Takes the last element as the newest record. An empty list makes get(-1) throw.
     */
    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }
}
