/*
 * Hosts the times-card list fragment in a bare FragmentActivity and walks one card from the list
 * to payment. The fragment is committed with commitNow, so it is attached before its list is
 * awaited. After the second row's location label is checked, the first row opens details carrying
 * community "11". There the test waits for twelve count options and a starting price, picks the
 * third option and confirms into the payment screen.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberConfirmPayActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOnceDetialsActivity;
import com.evterix.epark.ui.fragments.mobliememberfragments.MoblieOnceCardListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Times cards (their list fragment is hosted by nothing): a space picked from the list, a count priced and taken to payment. */
@RunWith(RobolectricTestRunner.class)
public class OnceMembershipTest extends ServicesTesting {

    @Test
    public void aCountIsPricedAndTakenToPayment() {
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once; with a plain commit the row wait below could
        // start before the fragment exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoblieOnceCardListFragment()).commitNow();
        rows(host, R.id.recycler_once, 2);
        assertEquals("全部社区通用", text(row(host, R.id.recycler_once, 1), R.id.once_bottom_location));
        click(row(host, R.id.recycler_once, 0).findViewById(R.id.root));
        MoblieMemberOnceDetialsActivity once = follow(host, MoblieMemberOnceDetialsActivity.class);
        assertEquals("11", once.getIntent().getStringExtra("communityId"));
        rows(once, R.id.member_detials_top_once_recyclerview, 12);
        // Spaces are stripped so that only the currency sign and digits are compared; the starting
        // price is ¥99.00 for one use.
        idleUntil(() -> text(once, R.id.member_once_pay_money_tv).replace(" ", "").equals("¥99.00"));
        click(row(once, R.id.member_detials_top_once_recyclerview, 2).findViewById(R.id.root));
        // Option index 2 is a count of 3, so the price becomes 3 × 99.00 = ¥297.00; the payment
        // screen then shows "3".
        idleUntil(() -> text(once, R.id.member_once_pay_money_tv).replace(" ", "").equals("¥297.00"));
        click(once, R.id.member_confirm_tv);
        MoblieMemberConfirmPayActivity pay = follow(once, MoblieMemberConfirmPayActivity.class);
        assertEquals("3", text(pay, R.id.member_confirm_info_timelong_tv));
    }
}
