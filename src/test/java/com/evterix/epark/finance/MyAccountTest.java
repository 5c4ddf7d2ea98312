/*
 * Exercises the account screens under Robolectric against the stub server: the mine tab's account
 * entry and its refund hand-off, the bill list's detail, and the current month's record list. Each
 * test opens a screen and waits on the main looper with idleUntil until the server-backed view
 * shows the expected text or count. It then clicks through and checks the next screen's fields or
 * intent extras. user() is the same record the server store keeps, so the balance set on it in the
 * first test is what the account screen loads.
 */
package com.evterix.epark.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.AccountRecoardMoneyAcitivity;
import com.evterix.epark.ui.activities.InverstActivity;
import com.evterix.epark.ui.activities.MyBillGroupActivity;
import com.evterix.epark.ui.activities.MyInvestDetailActivity;
import com.evterix.epark.ui.activities.MyInvestDetailsActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** My account: opened from the mine tab with the balance, a bill record's detail, a month of records. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest extends AccountTesting {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the id is not in the activity's layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabsAccountEntryShowsTheBalanceAndHandsItToARefund() {
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user());
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        // The balance goes onto the server's copy of the user after the preferences copy was
        // written, so the 86.50 checked below comes from the server's answer.
        user().addProperty("balance", "86.50");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine_tab_ll);
        click(main, R.id.mine_zhanghu_rl);
        Intent next;
        // MainActivity can start other screens first, so started intents are popped until one
        // targets InverstActivity; the assertion fails the test if the queue empties before that.
        do {
            next = shadowOf(main).getNextStartedActivity();
            assertNotNull("my account was not opened", next);
        } while (!InverstActivity.class.getName().equals(next.getComponent().getClassName()));
        InverstActivity account = open(InverstActivity.class, next);
        // The balance arrives asynchronously, so the text is polled rather than read once.
        idleUntil(() -> "86.50".equals(text(account, R.id.my_invest_balance_tv)));
        click(account, R.id.recoard_btn_tv);
        AccountRecoardMoneyAcitivity refund = follow(account, AccountRecoardMoneyAcitivity.class);
        // The refund screen's hint repeats the balance, which shows the account screen passed
        // 86.50 on to it.
        assertEquals("可退金额86.50元", ((TextView) refund.findViewById(R.id.amount_tf)).getHint().toString());
    }

    @Test
    public void aBillRecordOpensItsDetailWithTheOrderBehindIt() {
        MyBillGroupActivity bills = open(MyBillGroupActivity.class, new Intent());
        RecyclerView rows = bills.findViewById(R.id.recycler);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        // Robolectric does not lay out a RecyclerView by itself; without this measure and layout,
        // findViewHolderForAdapterPosition returns null and the click below fails. Width 1080 is
        // exact and height is capped at 4000 so all four rows get bound holders.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.invest_ll).performClick();
        MyInvestDetailsActivity detail = follow(bills, MyInvestDetailsActivity.class);
        // The detail screen fills its fields from a later server reply, so the title is awaited
        // before the other fields are asserted.
        idleUntil(() -> "会议室预订".equals(text(detail, R.id.messge_title)));
        assertEquals("-200.00元", text(detail, R.id.money_tv));
        assertEquals("企业支付", text(detail, R.id.line_two_msg));
        assertEquals("MO501", text(detail, R.id.line_four_msg));
    }

    @Test
    public void thisMonthsRecordsAreListedWithTheSpendingAndOpenTheirDetail() {
        JsonObject r = new JsonObject();
        r.addProperty("userId", "101");
        r.addProperty("orderId", "");
        r.addProperty("type", "9");
        r.addProperty("typeName", "E厨");
        r.addProperty("payType", 1);
        r.addProperty("amount", "-35.50");
        // A createTime of now, in the server's "yyyy-MM-dd HH:mm:ss" form, puts the record inside
        // the month the screen lists.
        r.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        String id = server().store.insert("fundRecords", r).get("id").getAsString();
        MyInvestDetailActivity month = open(MyInvestDetailActivity.class, new Intent());
        ListView list = month.findViewById(R.id.inverst_recycler);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // The spending total shows the amount without its minus sign: -35.50 becomes "35.50元".
        assertEquals("35.50元", text(month, R.id.person_money_tv));
        // The ListView is never laid out, so the row view is built through the adapter and handed
        // to performItemClick directly.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(id, follow(month, MyInvestDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
