package com.evterix.epark.partg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.PartyApplyActivity;
import com.evterix.epark.ui.activities.PartyApplyPayActivity;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.PartyPaySuccessActivity;
import com.evterix.epark.utils.SharePrefUtil;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: signing up for a paid party from its detail and paying the order from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PartyApplyPayTest extends PartyTesting {

    @Test
    public void signUpThenPayFromBalance() {
        server().store.find("users", "id", "101").addProperty("payPassword", "888888");
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), Constans.PASSWORDTRADE, true);
        PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "302"));
        idleUntil(() -> "瑜伽体验课".equals(text(detail, R.id.title)));
        assertEquals("报名", text(detail, R.id.party_confirm_tv));
        detail.findViewById(R.id.party_confirm_tv).performClick();

        PartyApplyActivity apply = follow(detail, PartyApplyActivity.class);
        assertEquals("¥20.00", text(apply, R.id.apply_money_tv));
        assertEquals("13800000000", text(apply, R.id.apply_phone_edit));
        ((EditText) apply.findViewById(R.id.apply_company_edit)).setText("星河科技");
        ((EditText) apply.findViewById(R.id.apply_position_edit)).setText("产品经理");
        apply.findViewById(R.id.apply_pay_tv).performClick();
        idleUntil(() -> org.robolectric.Shadows.shadowOf(apply).peekNextStartedActivity() != null);
        JsonObject sent = server().last("api/apply/").jsonObject();
        assertEquals("张三", sent.get("nickName").getAsString());
        assertEquals("产品经理", sent.get("position").getAsString());

        PartyApplyPayActivity pay = follow(apply, PartyApplyPayActivity.class);
        idleUntil(() -> "100.00".equals(text(pay, R.id.pay_person_balance_tv)));
        assertEquals("20.00", text(pay, R.id.pay_money_tv));
        pay.findViewById(R.id.pay_rl).performClick();
        for (int i = 0; i < 6; i++) {
            key(dialog().findViewById(R.id.custom_key_board), "8");
        }
        idleUntil(pay::isFinishing);
        follow(pay, PartyPaySuccessActivity.class);
        assertEquals("888888", server().last("api/payWithBalance").jsonObject().get("payPassword").getAsString());
        assertEquals("80.00", server().store.find("users", "id", "101").get("balance").getAsString());
        assertEquals("APPLY_SUCCESS", server().store.where("partyApplies", a -> a.get("activityId").getAsString().equals("302")).get(0).get("status").getAsString());
    }

    /** Taps the key with the given label on the pay keyboard. */
    static void key(View keyboard, String label) {
        if (keyboard instanceof TextView && label.equals(((TextView) keyboard).getText().toString())) {
            keyboard.performClick();
        } else if (keyboard instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) keyboard).getChildCount(); i++) key(((ViewGroup) keyboard).getChildAt(i), label);
        }
    }
}
