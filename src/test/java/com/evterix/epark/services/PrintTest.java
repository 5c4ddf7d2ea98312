/*
 * Seeds print jobs dated this month and checks the member's and the company's print summaries. job
 * builds one PRINT record with a paper type, mono and color surface counts and a price, dated the
 * first of the current month at 09:00. listed waits for the print ListView's adapter to reach a
 * given count. The two seeded jobs give 12 A4 mono surfaces, 2 A3 color surfaces and 1.20 + 4.00 =
 * 5.20, which each screen shows with its own labels.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.MyPrintyActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyPrintyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Printing: this month's print jobs with their sums, for the member and for the company. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest extends ServicesTesting {

    @Test
    public void thisMonthsJobsAreListedAndSummed() {
        // Twelve mono A4 surfaces for 1.20 and two color A3 surfaces for 4.00.
        job("A4", "12", "0", "1.20");
        job("A3", "0", "2", "4.00");
        MyPrintyActivity mine = open(MyPrintyActivity.class);
        listed(mine, 2);
        assertEquals("12面", text(mine, R.id.a4_black_num));
        assertEquals("2面", text(mine, R.id.a3_cai_num));
        assertEquals("5.20", text(mine, R.id.print_price));

        CompanyPrintyActivity company = open(CompanyPrintyActivity.class);
        listed(company, 2);
        assertEquals("12", text(company, R.id.a4_black_num));
        assertEquals("2", text(company, R.id.a3_page_tv));
        // The company screen wraps the same 5.20 total in its own text, with the leading space.
        assertEquals(" (实际消费 5.20 元)", text(company, R.id.print_price));
    }

    @Test
    public void aMonthWithoutJobsShowsTheEmptyView() {
        MyPrintyActivity mine = open(MyPrintyActivity.class);
        // With no jobs the list is hidden, the empty view shows and the A4 count reads "0面".
        idleUntil(() -> mine.findViewById(R.id.print_lv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_root).getVisibility());
        assertEquals("0面", text(mine, R.id.a4_black_num));
    }

    private static void job(String paper, String mono, String color, String price) {
        JsonObject job = new JsonObject();
        job.addProperty("jobType", "PRINT");
        job.addProperty("paperType", paper);
        job.addProperty("monoSurfaceCount", mono);
        job.addProperty("colorSurfaceCount", color);
        job.addProperty("duplex", "0");
        job.addProperty("price", price);
        // Formatting with Locale.US keeps the year and month in ASCII digits, and day 01 keeps the
        // job inside the current month.
        job.addProperty("jobOutTime", new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()) + "-01 09:00:00");
        server().store.insert("printJobs", job);
    }

    private static void listed(Activity screen, int jobs) {
        ListView list = screen.findViewById(R.id.print_lv);
        // The list is looked up once; each pass of the wait reads its adapter's count again.
        idleUntil(() -> list.getAdapter().getCount() == jobs);
    }
}
