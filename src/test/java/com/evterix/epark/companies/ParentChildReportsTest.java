/*
 * Tests the company's parent-child report list and the audit of a report, with the list and detail
 * screens backed by the server store. The list loads two rows. Tapping the first row starts the
 * detail screen, whose approval dialog sends the audit request. The test then checks both the
 * stored status and the recorded request.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.companymanager.ParentChildReportActivity;
import com.evterix.epark.ui.activities.companymanager.ParentChildReportDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Parent-child reports of the company: the list, and a manager approving a pending one. */
@RunWith(RobolectricTestRunner.class)
public class ParentChildReportsTest extends CompanyServerTest {

    @Test
    public void managerApprovesAPendingReport() {
        ParentChildReportActivity reports = Robolectric.buildActivity(ParentChildReportActivity.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.recycler);
        // Two rows must be bound, matching the two stored reports.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, server().store.table("parent_child_reports").size());
        // The first row is report 501, which the later asserts check.
        list.getChildAt(0).performClick();

        ParentChildReportDetailActivity detail = Robolectric.buildActivity(ParentChildReportDetailActivity.class,
                shadowOf(reports).getNextStartedActivity()).setup().get();
        assertEquals("2024-07-01", ((TextView) detail.findViewById(R.id.start_date)).getText().toString());
        detail.findViewById(R.id.audit_button).performClick();
        // The approve button is found by its text in the dialog's decor view, using find below.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意申请").performClick();
        idleUntil(detail::isFinishing);

        // Approval sets the stored auditStatus to 1, and the request carries reportId as the
        // number 501.
        assertEquals(1, server().store.find("parent_child_reports", "id", "501").get("auditStatus").getAsInt());
        assertEquals(501, server().last("api/parentChild/auditReport").jsonObject().get("reportId").getAsInt());
    }

    @Test
    public void anAlreadyAuditedReportCannotBeAuditedAgain() {
        // Set before the list loads, so both the list and the detail screen see report 501 as
        // already audited.
        server().store.find("parent_child_reports", "id", "501").addProperty("auditStatus", 2);
        ParentChildReportActivity reports = Robolectric.buildActivity(ParentChildReportActivity.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.recycler);
        idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        ParentChildReportDetailActivity detail = Robolectric.buildActivity(ParentChildReportDetailActivity.class,
                shadowOf(reports).getNextStartedActivity()).setup().get();
        // Counts INVISIBLE or GONE as hidden; the bar only has to be not visible.
        assertTrue(detail.findViewById(R.id.audit_bar).getVisibility() != View.VISIBLE);
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text equals the given text
     * exactly; gives null when none matches, so a missing button fails the test with
     * NullPointerException at performClick.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
