/*
 * Checks the sign-up rules against the test server's records. The form asks for each empty field
 * and sends nothing, and a party with no fee signs up without payment and adds one to its count. A
 * party whose cap equals its applicants shows as full and cannot be clicked. Leaving the pay
 * screen keeps the order pending, so the party page offers to pay that same order or to cancel it.
 * A balance below the fee turns the payment choice to the other method and locks the balance row.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.PartyApplyActivity;
import com.evterix.epark.ui.activities.PartyApplyPayActivity;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.PartyPaySuccessActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-up rules: the form's required fields, free parties, full parties, unpaid orders and a low balance. */
@RunWith(RobolectricTestRunner.class)
public class PartySignUpRulesTest extends PartyTesting {

    /**
     * The money extra is the fee; an empty string opens the form for a party with no fee.
     */
    private PartyApplyActivity applyScreen(String id, String title, String money) {
        return open(PartyApplyActivity.class, new Intent().putExtra("id", id).putExtra("title", title).putExtra("money", money));
    }

    @Test
    public void anEmptyFieldIsAskedForAndNothingIsSent() {
        PartyApplyActivity apply = applyScreen("301", "周末读书会", "");
        ((EditText) apply.findViewById(R.id.apply_company_edit)).setText("星河科技");
        // The company is filled but the job title is not, so that is the field the form asks for.
        apply.findViewById(R.id.apply_pay_tv).performClick();
        assertEquals("请输入职务", toast());
        // Party 301 still has the two sign-ups the records start with, so nothing was sent.
        assertEquals(2, server().store.where("partyApplies", a -> a.get("activityId").getAsString().equals("301")).size());
    }

    @Test
    public void aFreePartyNeedsNoPayment() {
        PartyApplyActivity apply = applyScreen("301", "周末读书会", "");
        ((EditText) apply.findViewById(R.id.apply_company_edit)).setText("星河科技");
        ((EditText) apply.findViewById(R.id.apply_position_edit)).setText("工程师");
        apply.findViewById(R.id.apply_pay_tv).performClick();
        // A free sign-up finishes the form and goes straight to the success screen, skipping
        // payment.
        idleUntil(apply::isFinishing);
        follow(apply, PartyPaySuccessActivity.class);
        PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "301"));
        idleUntil(() -> "取消报名".equals(text(detail, R.id.party_confirm_tv)));
        // The two earlier sign-ups plus this one make 3, and the button turns to cancelling.
        assertEquals("3", text(detail, R.id.aplly_all_num_tv));
    }

    @Test
    public void aFullPartyRefusesSignUp() {
        // A cap of 2 equals the two sign-ups already on party 301, so the party is full.
        server().store.find("parties", "id", "301").addProperty("numberPeople", "2");
        PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "301"));
        idleUntil(() -> "名额已满".equals(text(detail, R.id.party_confirm_tv)));
        assertFalse(detail.findViewById(R.id.party_confirm_tv).isClickable());
    }

    @Test
    public void leavingThePayScreenKeepsTheOrderPendingUntilCancelled() {
        // Party 302 has a 20.00 fee, so the form goes on to payment.
        PartyApplyActivity apply = applyScreen("302", "瑜伽体验课", "20.00");
        ((EditText) apply.findViewById(R.id.apply_company_edit)).setText("星河科技");
        ((EditText) apply.findViewById(R.id.apply_position_edit)).setText("工程师");
        apply.findViewById(R.id.apply_pay_tv).performClick();
        // The pay screen starts only after the order is created, so the test waits for it.
        idleUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        PartyApplyPayActivity pay = follow(apply, PartyApplyPayActivity.class);
        String orderId = pay.getIntent().getStringExtra("orderId");
        pay.onBackPressed();
        // Confirming the dialog leaves the pay screen without paying.
        dialog().findViewById(R.id.call).performClick();

        // Leaving payment opens the party page.
        PartyDetailActivity detail = follow(pay, PartyDetailActivity.class);
        idleUntil(() -> "去支付".equals(text(detail, R.id.party_confirm_tv)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.party_cancel_tv).getVisibility());
        detail.findViewById(R.id.party_confirm_tv).performClick();
        // Paying from the party page goes back to the same order, not a new one.
        assertEquals(orderId, shadowOf(detail).getNextStartedActivity().getStringExtra("orderId"));

        // Lets click handling settle before the next click on the same screen.
        frames();
        detail.findViewById(R.id.party_cancel_tv).performClick();
        dialog().findViewById(R.id.call).performClick();
        idleUntil(() -> "报名".equals(text(detail, R.id.party_confirm_tv)));
        JsonObject order = server().store.find("partyOrders", "id", orderId);
        // Cancelling marks the order CANCELLED, and the button returns to a plain sign-up.
        assertEquals("CANCELLED", order.get("status").getAsString());
    }

    @Test
    public void aBalanceBelowTheFeeSwitchesToWeChat() {
        // A balance of 5.00 is below the 20.00 fee passed to the pay screen.
        server().store.find("users", "id", "101").addProperty("balance", "5.00");
        PartyApplyPayActivity pay = open(PartyApplyPayActivity.class,
                new Intent().putExtra("orderId", "1").putExtra("id", "302").putExtra("cost", "20.00"));
        idleUntil(() -> "5.00".equals(text(pay, R.id.pay_person_balance_tv)));
        assertEquals("微信支付", text(pay, R.id.pay_type_name_tv));
        // The balance row cannot be chosen while it cannot cover the fee.
        assertFalse(pay.findViewById(R.id.pay_person_rl).isClickable());
    }
}
