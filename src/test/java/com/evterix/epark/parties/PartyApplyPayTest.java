/*
 * Walks a paid-party sign-up from PartyDetailActivity through PartyApplyActivity and
 * PartyApplyPayActivity to PartyPaySuccessActivity. It then checks what reached the server: the
 * apply request's fields, the pay password, the lowered balance and the apply status. The other
 * two tests cover the detail's grid of signed-up users, and a DiscoveryFragment placed in a bare
 * FragmentActivity whose party row leads through PartyEnterActivity to PartyPayActivity. Each step
 * that loads from the server is waited on with idleUntil before its views are read.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.PartyApplyActivity;
import com.evterix.epark.ui.activities.PartyApplyGridActivity;
import com.evterix.epark.ui.activities.PartyApplyPayActivity;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.PartyEnterActivity;
import com.evterix.epark.ui.activities.PartyPayActivity;
import com.evterix.epark.ui.activities.PartyPaySuccessActivity;
import com.evterix.epark.ui.fragments.DiscoveryFragment;
import com.evterix.epark.utils.SharePrefUtil;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: signing up for a paid party from its detail and paying the order from the balance; the detail's grid of signed-up users; the discover list's entry form and pay screen. */
@RunWith(RobolectricTestRunner.class)
public class PartyApplyPayTest extends PartyTesting {

    @Test
    public void signUpThenPayFromBalance() {
        // The pay password is stored on user 101 and the PASSWORDTRADE preference is set before
        // the detail opens, so the pay step below can take 888888.
        server().store.find("users", "id", "101").addProperty("payPassword", "888888");
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), Constans.PASSWORDTRADE, true);
        PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "302"));
        idleUntil(() -> "瑜伽体验课".equals(text(detail, R.id.title)));
        // Party 302 has not been joined yet, so the button offers sign-up.
        assertEquals("报名", text(detail, R.id.party_confirm_tv));
        detail.findViewById(R.id.party_confirm_tv).performClick();

        PartyApplyActivity apply = follow(detail, PartyApplyActivity.class);
        // The fee shows as 20.00 yuan, and the phone field is already filled with the signed-in
        // user's number.
        assertEquals("¥20.00", text(apply, R.id.apply_money_tv));
        assertEquals("13800000000", text(apply, R.id.apply_phone_edit));
        ((EditText) apply.findViewById(R.id.apply_company_edit)).setText("星河科技");
        ((EditText) apply.findViewById(R.id.apply_position_edit)).setText("产品经理");
        apply.findViewById(R.id.apply_pay_tv).performClick();
        // The wait ends once the submit has started the next activity, after which the last
        // api/apply/ body is read.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(apply).peekNextStartedActivity() != null);
        JsonObject sent = server().last("api/apply/").jsonObject();
        // nickName is not typed on this form, yet the request carries it, while position carries
        // the text entered above.
        assertEquals("张三", sent.get("nickName").getAsString());
        assertEquals("产品经理", sent.get("position").getAsString());

        PartyApplyPayActivity pay = follow(apply, PartyApplyPayActivity.class);
        // The balance shows 100.00 and the order 20.00 before paying.
        idleUntil(() -> "100.00".equals(text(pay, R.id.pay_person_balance_tv)));
        assertEquals("20.00", text(pay, R.id.pay_money_tv));
        pay.findViewById(R.id.pay_rl).performClick();
        keyIn("888888");
        // The pay screen finishing is the signal that the entered password was taken, after which
        // it must have started PartyPaySuccessActivity.
        idleUntil(pay::isFinishing);
        follow(pay, PartyPaySuccessActivity.class);
        assertEquals("888888", server().last("api/payWithBalance").jsonObject().get("payPassword").getAsString());
        // 100.00 less the 20.00 fee leaves 80.00 in the store, and the apply row for party 302
        // must have moved to APPLY_SUCCESS.
        assertEquals("80.00", server().store.find("users", "id", "101").get("balance").getAsString());
        assertEquals("APPLY_SUCCESS", server().store.where("partyApplies", a -> a.get("activityId").getAsString().equals("302")).get(0).get("status").getAsString());
    }

    @Test
    public void theDetailOpensTheGridOfSignedUpUsers() {
        PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "301"));
        idleUntil(() -> "周末读书会".equals(text(detail, R.id.title)));
        detail.findViewById(R.id.apply_user_rl).performClick();
        PartyApplyGridActivity grid = follow(detail, PartyApplyGridActivity.class);
        // Party 301 has two signed-up users, so the grid's adapter must reach a count of 2; this
        // wait is the test's only check.
        idleUntil(() -> ((GridView) grid.findViewById(R.id.gridView)).getAdapter().getCount() == 2);
    }

    /** DiscoveryFragment is hosted by nothing: added to a plain activity, its parties tab's row opens the entry form, whose confirm opens the pay screen. */
    @Test
    public void aDiscoverRowOpensTheEntryFormAndItsPayScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoveryFragment()).commitNow();
        idleUntil(() -> {
            // frames runs inside the condition so the parties list keeps laying out until a view
            // holder exists for its first row.
            frames();
            RecyclerView rows = host.findViewById(R.id.part_recycle);
            return rows != null && rows.findViewHolderForAdapterPosition(0) != null;
        });
        ((RecyclerView) host.findViewById(R.id.part_recycle)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.party_root).performClick();
        PartyEnterActivity enter = follow(host, PartyEnterActivity.class);
        ((EditText) enter.findViewById(R.id.party_enter_name_edit)).setText("张三");
        enter.findViewById(R.id.btn_confirm).performClick();
        // Confirming after a name is entered opens PartyPayActivity, and that screen's back button
        // finishes it.
        PartyPayActivity pay = follow(enter, PartyPayActivity.class);
        pay.findViewById(R.id.back).performClick();
        assertTrue(pay.isFinishing());
    }
}
