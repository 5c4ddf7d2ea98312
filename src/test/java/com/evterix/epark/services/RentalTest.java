/*
 * Files a rental change report from a company's contract list and checks the form's validation.
 * The first test opens the list for company "201", taps its one contract and fills the change
 * screen: a type from a popup list, a month from a picker popup, a reason and a remark, then
 * confirms a dialog. The stored report for contract 1101 must hold type 续租 and the month the
 * screen shows, and the contract's status turns to 变更审核中. The second test opens the change screen
 * directly and shows that the type and reason-length checks stop the request.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.rentalInfo.AddRentalInfoChangeActivity;
import com.evterix.epark.ui.activities.rentalInfo.RentalInfoListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rental information: a company's contracts, and a change report filed for one. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest extends ServicesTesting {
    /**
     * This reason runs to more than 50 characters, so it passes the minimum-length check that the
     * second test trips.
     */
    private static final String REASON = "公司业务调整，需要在合同到期后继续租用原有工位，并申请按照新的人数调整工位数量，请物业审核并安排后续签约事宜，谢谢。";

    @Test
    public void aChangeIsReportedForAContract() {
        RentalInfoListActivity list = open(RentalInfoListActivity.class, new Intent().putExtra("companyId", "201"));
        rows(list, R.id.recycler_header, 1);
        click(row(list, R.id.recycler_header, 0));
        AddRentalInfoChangeActivity change = follow(list, AddRentalInfoChangeActivity.class);
        // The form is filled only after the contract number has loaded into it.
        idleUntil(() -> "HT-2024-001".equals(text(change, R.id.rental_number_tv)));

        click(change, R.id.change_type_rl);
        // The first entry in the type popup is the one stored as 续租.
        click(row(popup(), R.id.recycler, 0).findViewById(R.id.rl));
        click(change, R.id.change_time_rl);
        // The picker is confirmed with its preset value, whatever month that is.
        click(popup().findViewById(R.id.btn_confirm));
        type(change, R.id.change_reason_tv, REASON);
        type(change, R.id.change_remark_tv, "请尽快处理");
        click(change, R.id.change_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
        toastIs("申请成功");
        assertTrue(change.isFinishing());
        JsonObject report = server().store.find("rentChanges", "contractId", "1101");
        assertEquals("续租", report.get("type").getAsString());
        // The month is compared with the screen's own text because it depends on the picker's
        // preset.
        assertEquals(text(change, R.id.change_time_tv), report.get("changeMonth").getAsString());
        assertEquals("变更审核中", server().store.find("rents", "contractId", "1101").get("status").getAsString());
    }

    @Test
    public void aShortReasonIsNotSent() {
        long before = sent("api/rentChangeReport/changeReport");
        AddRentalInfoChangeActivity change = open(AddRentalInfoChangeActivity.class,
                new Intent().putExtra("companyId", "201").putExtra("contractId", 1101));
        click(change, R.id.change_btn);
        // With nothing filled in, the type check is the first to fail.
        toastIs("请选择变更类型");
        click(change, R.id.change_type_rl);
        click(row(popup(), R.id.recycler, 0).findViewById(R.id.rl));
        click(change, R.id.change_time_rl);
        click(popup().findViewById(R.id.btn_confirm));
        // A two-character reason falls short of the 50-character minimum.
        type(change, R.id.change_reason_tv, "续租");
        click(change, R.id.change_btn);
        toastIs("变更原因不可少于50字");
        // An unchanged request count shows that the length check runs before sending.
        assertEquals(before, sent("api/rentChangeReport/changeReport"));
    }
}
