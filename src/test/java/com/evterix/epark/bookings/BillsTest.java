/*
 * Opens the bills screen against the seeded server records and checks, once its list holds four
 * rows, that the first row is a month header showing that month's total and the row after it is a
 * booking record.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.MyBillGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bills (job 4): the user's records grouped by month with the month's spending. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends BookingsTesting {

    @Test
    public void theBillsAreGroupedByMonth() {
        MyBillGroupActivity bills = open(MyBillGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBillGroupActivity.class));
        // Waits until the server's reply has filled the list with four rows, so the row lookups
        // below find laid-out items.
        rows(bills, R.id.recycler, 4);
        assertEquals("2024年05月", ((TextView) row(bills, R.id.recycler, 0).findViewById(R.id.group_time_tv)).getText().toString());
        assertEquals("200.00", ((TextView) row(bills, R.id.recycler, 0).findViewById(R.id.group_company_tv)).getText().toString());
        assertEquals("会议室预订", ((TextView) row(bills, R.id.recycler, 1).findViewById(R.id.invest_title_tv)).getText().toString());
    }
}
