package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.mobilemember.MoblieFixedMemberActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieFixedMemberDetialsActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberFixedApplyBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fixed memberships: a community chosen, its card priced and taken to the application form, whose photo is checked. */
@RunWith(RobolectricTestRunner.class)
public class FixedMembershipTest extends PartJTest {

    @Test
    public void aFixedCardIsPricedAndItsFormChecked() {
        signIn();
        long applied = sent("api/moveSeat/apply");
        MoblieFixedMemberActivity fixed = open(MoblieFixedMemberActivity.class);
        idleUntil(() -> {
            RecyclerView list = fixed.findViewById(R.id.recycler_month);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        click(row(fixed, R.id.recycler_month, 0).findViewById(R.id.root));
        MoblieFixedMemberDetialsActivity details = follow(fixed, MoblieFixedMemberDetialsActivity.class);
        idleUntil(() -> !details.getTimelongArray().isEmpty());
        click(details, R.id.member_confirm_tv);
        MoblieMemberFixedApplyBuyActivity apply = follow(details, MoblieMemberFixedApplyBuyActivity.class);
        click(apply, R.id.apply_pay_tv);
        toastIs("请上传您的个人照片");
        assertEquals(applied, sent("api/moveSeat/apply"));
    }
}
