package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.bean.SitListDto;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberConfirmPayActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOnceDetialsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Times cards (their list fragment is hosted by nothing): a count picked, priced and taken to payment. */
@RunWith(RobolectricTestRunner.class)
public class OnceMembershipTest extends PartJTest {

    @Test
    public void aCountIsPricedAndTakenToPayment() {
        signIn();
        SitListDto space = new Gson().fromJson(server().store.find("moveSpaces", "id", "11"), SitListDto.class);
        MoblieMemberOnceDetialsActivity once = open(MoblieMemberOnceDetialsActivity.class,
                new Intent().putExtra("dto", space).putExtra("communityId", "11"));
        rows(once, R.id.member_detials_top_once_recyclerview, 12);
        click(row(once, R.id.member_detials_top_once_recyclerview, 2).findViewById(R.id.root));
        idleUntil(() -> text(once, R.id.member_once_pay_money_tv).replace(" ", "").equals("¥297.00"));
        click(once, R.id.member_confirm_tv);
        MoblieMemberConfirmPayActivity pay = follow(once, MoblieMemberConfirmPayActivity.class);
        assertEquals("3", text(pay, R.id.member_confirm_info_timelong_tv));
    }
}
