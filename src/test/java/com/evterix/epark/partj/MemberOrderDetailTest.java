package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member orders: an order's detail screen, opened by its id as the invest details screen does. */
@RunWith(RobolectricTestRunner.class)
public class MemberOrderDetailTest extends PartJTest {

    @Test
    public void anOrdersDetailShowsIt() {
        signIn();
        MoblieMemberOrderDetialsActivity detail = open(MoblieMemberOrderDetialsActivity.class,
                new Intent().putExtra("orderId", "1301"));
        idleUntil(() -> "10".equals(text(detail, R.id.order_confirm_info_timelong_tv)));
        assertEquals("全部社区通用", text(detail, R.id.orderinfo_bottom_location_tv));
    }
}
