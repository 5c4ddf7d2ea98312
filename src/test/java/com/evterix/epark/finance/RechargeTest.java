/*
 * Drives the recharge screen: a preset amount and pay row are picked, the confirm dialog is
 * accepted, and the order sent to api/recharge and stored in the server's recharges table is
 * checked. Only a payment marked paid goes on to RechargeSuccessActivity. An amount over the limit
 * is refused before any request, and a cancelled payment or a missing WeChat client leaves the
 * screen in place with a toast.
 */
package com.evterix.epark.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evterix.epark.R;
import com.evterix.epark.ui.activities.ReChargeActivity;
import com.evterix.epark.ui.activities.RechargeSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Request;

/** Recharge: an order for the picked amount and way; only a paid payment leads to the success screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends AccountTesting {

    /**
     * Works only when the confirm dialog is the latest one shown; any other dialog would be
     * clicked instead.
     */
    private static void confirm(ReChargeActivity screen) {
        click(screen, R.id.recharge_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void paidAlipayRechargeShowsTheAmountOnTheSuccessScreen() {
        // Marks the next PayTask payment as paid, which is what lets the flow reach the success
        // screen.
        PayTask.setNextPaid(true);
        ReChargeActivity screen = open(ReChargeActivity.class, new Intent());
        click(screen, R.id.recharge_100);
        click(screen, R.id.recharge_zfb_rl);
        confirm(screen);
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Request sent = server().last("api/recharge");
        assertEquals("100", sent.param("amount"));
        // Payment type 12 is sent for the Alipay row and 11 for the WeChat row, as the second test
        // checks.
        assertEquals("12", sent.param("payType"));
        // The stored order still has status "0" at the moment the success screen is started.
        assertEquals("0", server().store.table("recharges").get(0).get("status").getAsString());

        RechargeSuccessActivity done = follow(screen, RechargeSuccessActivity.class);
        assertEquals("100", ((TextView) done.findViewById(R.id.recharge_amount_tv)).getText().toString());
        assertEquals("支付宝", ((TextView) done.findViewById(R.id.recharge_type_tv)).getText().toString());
    }

    @Test
    public void unpaidOrOutOfRangeRechargesStayOnTheScreen() {
        ReChargeActivity screen = open(ReChargeActivity.class, new Intent());
        // 1001 is one above the 1000 cap named in the toast, so validation stops it before any
        // request is made.
        type(screen, R.id.recharge_edit, "1001");
        confirm(screen);
        assertEquals("充值金额不能小于0，不能大于1000", toast());
        assertNull(server().last("api/recharge"));

        click(screen, R.id.recharge_50);
        // With no paid result marked, the 50 Alipay order ends in the cancel toast.
        click(screen, R.id.recharge_zfb_rl);
        confirm(screen);
        idleUntil(() -> "支付取消".equals(toast()));

        click(screen, R.id.recharge_wx_rl);
        confirm(screen);
        idleUntil(() -> "微信没有安装客户端".equals(toast()));
        assertEquals("11", server().last("api/recharge").param("payType"));
        // Both the Alipay and WeChat attempts created orders; the over-limit one did not, which
        // makes two rows.
        assertEquals(2, server().store.table("recharges").size());
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
