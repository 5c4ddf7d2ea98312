/*
 * Checks the community energy meter screens against the test server's records. The month list
 * shows this month's readings, and the reading list opened from it leads to a form where a month,
 * a meter, numbers and an optional photo are entered and filed. The filed reading then appears
 * among the check-ins and opens with its detail. Other tests check the form's required fields, the
 * month picker's default, a reading approved only once, and a company's reading filed from the
 * records. The helpers pick a photo through the grid's album and upload, pick the first entry of a
 * list screen, and approve through the confirm dialog.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.testing.Picker;
import com.evterix.epark.ui.activities.communityenergy.AddCompanyRecoardActivity;
import com.evterix.epark.ui.activities.communityenergy.AddNormalEnergyMeterActivity;
import com.evterix.epark.ui.activities.communityenergy.CommunityEnergyListActivity;
import com.evterix.epark.ui.activities.communityenergy.EnergyJGRecoardListActivity;
import com.evterix.epark.ui.activities.communityenergy.EnergyeMeterListActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Community energy meters: the month's readings, entering a meter's reading with its photo, and the check-in list that then lists it. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMeterTest extends ServicesTesting {

    @Test
    public void aReadingIsEnteredForAMeterAndListed() throws Exception {
        // A reading for the current month is added, since the test expects this one row in the
        // list that opens.
        JsonObject month = new JsonObject();
        month.addProperty("name", "2号楼总电表");
        month.addProperty("month", new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date()));
        month.addProperty("type", "0");
        month.addProperty("startNum", "100");
        month.addProperty("endNum", "180");
        server().store.insert("meterData", month);

        CommunityEnergyListActivity list = open(CommunityEnergyListActivity.class);
        // Waits until the list shows exactly one row.
        rows(list, R.id.recycler_header, 1);
        click(list, R.id.write_rl);
        EnergyJGRecoardListActivity records = follow(list, EnergyJGRecoardListActivity.class);
        rows(records, R.id.recycler_jg, 1);
        // The reading list opened from the write entry asks for bussType 1.
        assertEquals("1", server().last("api/meterData/meterAdjustList").jsonObject().get("bussType").getAsString());

        click(records, R.id.luru_rl);
        AddNormalEnergyMeterActivity add = follow(records, AddNormalEnergyMeterActivity.class);
        click(add, R.id.select_time_rl);
        // Confirming the month popup unchanged picks the current month.
        click(popup().findViewById(R.id.btn_confirm));
        click(add, R.id.select_meter_rl);
        // The meter list is started for a result, so it is opened here with the same intent and
        // its answer is handed back by hand.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        EnergyeMeterListActivity meters = open(EnergyeMeterListActivity.class, pick);
        rows(meters, R.id.meter_recycler, 1);
        // Tapping a meter finishes the list with that meter as its result.
        click(row(meters, R.id.meter_recycler, 0));
        assertTrue(meters.isFinishing());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(meters).getResultIntent());
        // The first meter in the list is 1号楼总电表, with id 601.
        assertEquals("1号楼总电表", text(add, R.id.select_meter_tv));

        type(add, R.id.write_number_tv, "11900");
        type(add, R.id.meter_amout_tv, "50");
        String photo = pickPhoto(add, R.id.recycler_img);
        click(add, R.id.add_meter_btn);
        toastIs("提交成功");
        // Index 1 is the second record; the one at index 0 is already in the records.
        JsonObject saved = server().store.table("meterRecords").get(1);
        assertEquals("601", saved.get("meterId").getAsString());
        assertEquals("11900", saved.get("num").getAsString());
        // The filed month is the one shown on the form, so both come from the same pick.
        assertEquals(text(add, R.id.select_time_tv), saved.get("monthStr").getAsString());
        // The photo saved with the reading is the exact address the upload returned.
        assertEquals(photo, saved.get("fileUrl").getAsString());
        assertTrue(add.isFinishing());
    }

    /** The reading is filed without a photo, and opens from the list with its void button (status 0, community side). */
    @Test
    public void aNormalMetersReadingIsListedWithItsTypeAmongTheCheckInsAndOpens() {
        CommunityEnergyListActivity list = open(CommunityEnergyListActivity.class);
        click(list, R.id.write_rl);
        EnergyJGRecoardListActivity readings = follow(list, EnergyJGRecoardListActivity.class);
        click(readings, R.id.luru_rl);
        AddNormalEnergyMeterActivity add = follow(readings, AddNormalEnergyMeterActivity.class);
        click(add, R.id.select_time_rl);
        click(popup().findViewById(R.id.btn_confirm));
        // The pick helper hands back the first meter, so this reading has no photo.
        pick(add, R.id.select_meter_rl);
        type(add, R.id.write_number_tv, "11900");
        type(add, R.id.meter_amout_tv, "50");
        click(add, R.id.add_meter_btn);
        toastIs("提交成功");

        // The month list is still open under the others, so its check-in entry is tapped directly.
        click(list, R.id.jg_rl);
        EnergyJGRecoardListActivity checkIns = follow(list, EnergyJGRecoardListActivity.class);
        // The check-ins hold the record already there plus the one just filed.
        rows(checkIns, R.id.recycler_jg, 2);
        assertEquals("登入", text(row(checkIns, R.id.recycler_jg, 0), R.id.company_type_tv));
        click(row(checkIns, R.id.recycler_jg, 0));
        AddCompanyRecoardActivity detail = follow(checkIns, AddCompanyRecoardActivity.class);
        // The delete button shows once the record has loaded, so the number is read after that.
        idleUntil(() -> detail.findViewById(R.id.delete_meter_btn).getVisibility() == View.VISIBLE);
        assertEquals("11900", text(detail, R.id.write_number_tv));
    }

    @Test
    public void aMonthsRowShowsItsMetersReadings() {
        // The record's month is set to now, so the list, which shows it here, has a row to open.
        server().store.find("meterData", "name", "1号楼总电表")
                .addProperty("month", new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date()));
        CommunityEnergyListActivity list = open(CommunityEnergyListActivity.class);
        rows(list, R.id.recycler_header, 1);
        click(row(list, R.id.recycler_header, 0));
        // The row opens a dialog fragment, and pending transactions are run so it exists before
        // the lookup.
        list.getSupportFragmentManager().executePendingTransactions();
        View dialog = list.getSupportFragmentManager().findFragmentByTag("energyDetailsDialog").requireView();
        assertEquals("1号楼总电表 2024-05", text(dialog, R.id.dialog_title_tv));
        View second = row(dialog, R.id.recycler, 1);
        assertEquals("2024-05-31", text(second, R.id.name_date_tv));
        assertEquals("840", text(second, R.id.number_cut_tv));
        // Recreating with the dialog shown makes it restore itself, and the test fails if that
        // throws.
        list.recreate();
    }

    @Test
    public void aReadingNeedsItsMonthMeterAndNumbers() {
        // Requests made so far are counted, so any sent by this form would show as a change.
        long before = sent("api/meterData/meterAdjust");
        AddNormalEnergyMeterActivity add = open(AddNormalEnergyMeterActivity.class);
        click(add, R.id.add_meter_btn);
        toastIs("请选择录入月份");
        click(add, R.id.select_time_rl);
        click(popup().findViewById(R.id.btn_confirm));
        click(add, R.id.add_meter_btn);
        // With the month set, the form goes on to ask for the meter, and it sends nothing while a
        // field is missing.
        toastIs("请选择能源设备");
        assertEquals(before, sent("api/meterData/meterAdjust"));
    }

    @Test
    public void theMonthPickerConfirmedAsItOpensGivesThisMonth() {
        AddNormalEnergyMeterActivity add = open(AddNormalEnergyMeterActivity.class);
        click(add, R.id.select_time_rl);
        click(popup().findViewById(R.id.btn_confirm));
        // Confirming as the picker opens gives this month in yyyy-MM.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date()), text(add, R.id.select_time_tv));
    }

    @Test
    public void anEnteredReadingIsApprovedOnce() {
        // The recoard_Id extra opens record 801 in the form with its stored values.
        Intent intent = new Intent().putExtra("recoard_Id", "801");
        AddNormalEnergyMeterActivity first = open(AddNormalEnergyMeterActivity.class, intent);
        idleUntil(() -> "1号楼总电表".equals(text(first, R.id.select_meter_tv)));
        assertEquals("11850", text(first, R.id.write_number_tv));
        approve(first);
        // Approval sets the record's status to 1, then the form closes.
        idleUntil(() -> "1".equals(server().store.find("meterRecords", "id", "801").get("status").getAsString()));
        assertTrue(first.isFinishing());

        // A second screen on the same record approves again and is told the record is already
        // handled.
        approve(open(AddNormalEnergyMeterActivity.class, intent));
        toastIs("记录已处理");
    }

    @Test
    public void aCompanysReadingIsRegisteredFromTheRecords() throws Exception {
        CommunityEnergyListActivity list = open(CommunityEnergyListActivity.class);
        click(list, R.id.jg_rl);
        EnergyJGRecoardListActivity records = follow(list, EnergyJGRecoardListActivity.class);
        click(records, R.id.write_rl);
        AddCompanyRecoardActivity add = follow(records, AddCompanyRecoardActivity.class);
        click(add, R.id.write_out_ll);
        pick(add, R.id.select_company_rl);
        pick(add, R.id.select_meter_rl);
        type(add, R.id.write_number_tv, "12000");
        String photo = pickPhoto(add, R.id.recycler_img);
        click(add, R.id.add_meter_btn);
        toastIs("提交成功");
        // The new reading is found by its number, since its place in the records table is not
        // fixed.
        JsonObject saved = server().store.find("meterRecords", "num", "12000");
        // The reading is filed as type 1, with the first company and meter from the pick helper.
        assertEquals("1", saved.get("type").getAsString());
        assertEquals("701", saved.get("companyId").getAsString());
        assertEquals("601", saved.get("meterId").getAsString());
        assertEquals(photo, saved.get("fileUrl").getAsString());
    }

    /**
     * Picks a small JPEG through a screen's photo grid as a user does: the add cell, the album once
     * allowed, and the picker's result; returns the address of the upload once the grid shows it.
     */
    static String pickPhoto(Activity screen, int grid) throws Exception {
        // The first cell of an empty grid is the add cell.
        click(row(screen, grid, 0).findViewById(R.id.grid_image_iv));
        Picker.openPicker(popup().findViewById(R.id.edit_pop_picture), PictureSelectorSupporterActivity.class, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The delete icon shows on the cell only once the upload's address is in the grid, which
        // is when the address is returned.
        return Picker.pickPhoto("api/batFileUploadJson", () -> row(screen, grid, 0).findViewById(R.id.grid_image_delete_iv).getVisibility() == View.VISIBLE);
    }

    /** Taps a picker entry, takes the first row of the list it opens and hands it back. */
    private static void pick(Activity screen, int entry) {
        click(screen, entry);
        // The list is started for a result, so it is opened here with the same intent.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        EnergyeMeterListActivity list = open(EnergyeMeterListActivity.class, pick);
        RecyclerView rows = list.findViewById(R.id.meter_recycler);
        // The picker's rows come from a request, so the first row is tapped only after they
        // arrive.
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        click(row(list, R.id.meter_recycler, 0));
        // The list's result is passed back to the screen, as the platform does when a started list
        // finishes.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    private static void approve(AddNormalEnergyMeterActivity screen) {
        click(screen, R.id.agree_meter_btn);
        // Approval goes through the confirm dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }
}
