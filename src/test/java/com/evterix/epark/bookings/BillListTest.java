/*
 * Opens MyBillActivity from an explicit intent and checks that the bill rows load. It then picks
 * the second entry in the type popup and waits for the bill request sent with that type. The
 * popup's list fills after it opens, so the test waits for more than one entry before picking.
 */
package com.evterix.epark.bookings;

import android.content.Intent;
import android.widget.ListView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.MyBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bills (job 4): the bill list as its manifest entry opens it, filtered by a picked type. */
@RunWith(RobolectricTestRunner.class)
public class BillListTest extends BookingsTesting {

    @Test
    public void theBillsAreListedAndFilteredByType() {
        MyBillActivity bills = open(MyBillActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBillActivity.class));
        rows(bills, R.id.recycler, 4);
        click(bills, R.id.print_time_ll);
        ListView types = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.schedule_remind_pop_lv);
        idleUntil(() -> types.getAdapter().getCount() > 1);
        // performItemClick works with a null view here; position 1 goes to the server as type 6.
        types.performItemClick(null, 1, 1);
        idleUntil(() -> server().last("api/newListFundRecord").body.contains("\"type\":\"6\""));
    }
}
