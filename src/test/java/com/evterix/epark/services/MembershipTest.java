/*
 * Drives the flexible-membership screens against the test server: the month list, a card's details
 * and the payment confirmation. Both tests sign in, open the month list, wait for it to fill and
 * tap its first row, then follow the details screen that tap started. One test goes on to payment
 * and taps pay with no photo, then checks that the apply request count has not moved. The other
 * first removes the discount records whose type is "1", so the details screen offers no duration
 * and confirming starts nothing.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberAllActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberConfirmPayActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberDetialsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Flexible memberships: a month card chosen, priced and taken to payment, whose form is checked. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest extends ServicesTesting {

    @Test
    public void aMonthCardIsPricedAndItsFormChecked() {
        signIn();
        // Baseline request counts: later checks compare against these numbers rather than against
        // zero.
        long history = sent("api/moveSeat/applyHis");
        long applied = sent("api/moveSeat/apply");
        MoblieMemberAllActivity all = open(MoblieMemberAllActivity.class);
        filled(all, R.id.recycler_month);
        click(row(all, R.id.recycler_month, 0).findViewById(R.id.root));
        MoblieMemberDetialsActivity details = follow(all, MoblieMemberDetialsActivity.class);
        filled(details, R.id.member_detials_discount_recyclerview);
        // Confirming is held back until the details screen reports at least one duration.
        idleUntil(() -> !details.getTimelongArray().isEmpty());
        click(details, R.id.member_confirm_tv);
        MoblieMemberConfirmPayActivity pay = follow(details, MoblieMemberConfirmPayActivity.class);
        // Waiting for the apply-history count to pass its baseline means the pay screen's history
        // reply has arrived before pay is tapped.
        idleUntil(() -> sent("api/moveSeat/applyHis") > history);
        click(pay, R.id.pay_tv);
        toastIs("请上传您的个人照片");
        // An unchanged apply count shows the missing-photo check stops the request before anything
        // is sent.
        assertEquals(applied, sent("api/moveSeat/apply"));
    }

    @Test
    public void withNoDurationsOfferedConfirmingOpensNoPayment() {
        signIn();
        // The records are removed before the list opens, so the details screen loads no durations
        // at all.
        server().store.remove("memberDiscounts", "type", "1");
        MoblieMemberAllActivity all = open(MoblieMemberAllActivity.class);
        filled(all, R.id.recycler_month);
        click(row(all, R.id.recycler_month, 0).findViewById(R.id.root));
        MoblieMemberDetialsActivity details = follow(all, MoblieMemberDetialsActivity.class);
        // The toast appears as the details screen opens, before any tap.
        toastIs("请选择时长");
        click(details, R.id.member_confirm_tv);
        // Nothing started from the details screen means confirming opened no payment screen.
        assertNull(shadowOf(details).peekNextStartedActivity());
    }

    private static void filled(Activity screen, int id) {
        idleUntil(() -> {
            RecyclerView list = screen.findViewById(id);
            // The wait returns false while the view or its adapter is still missing, so it keeps
            // idling instead of failing on null.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }
}
