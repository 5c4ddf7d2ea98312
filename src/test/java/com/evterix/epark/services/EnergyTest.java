/*
 * Drives the energy-management screens under Robolectric against the test server, then checks both
 * the screens and the rows the server stores. The main test goes from the room list to the
 * recharge form. It picks a payment option, amount and photo, submits through a confirm dialog,
 * then follows to the application list, refreshes it and cancels the application. It reads the
 * cancel back off the stored JsonObject. The validation test opens the form directly with the
 * intent the list would build, and checks that each missing or bad field is refused in turn. Two
 * short tests check a room's months and bills. The private helpers build the room intent, pick the
 * photo and confirm dialogs.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.EnergyListDto;
import com.evterix.epark.testing.Picker;
import com.evterix.epark.ui.activities.energymanage.EnergyCZActivity;
import com.evterix.epark.ui.activities.energymanage.EnergyCZListActivity;
import com.evterix.epark.ui.activities.energymanage.EnergyManageListActivity;
import com.evterix.epark.ui.activities.energymanage.EnergyRecoardListActivity;
import com.evterix.epark.ui.activities.energymanage.EnergyTJListActivity;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Energy accounts: a room's recharge applied for with a payment photo, listed and cancelled; its months. */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest extends ServicesTesting {

    @Test
    public void aRechargeIsAppliedForListedAndCancelled() throws Exception {
        EnergyManageListActivity rooms = open(EnergyManageListActivity.class);
        // The list must hold one row per stored room, so the expected count comes from the store
        // rather than a fixed number.
        rows(rooms, R.id.recycler_header, server().store.table("energyRooms").size());
        click(row(rooms, R.id.recycler_header, 0).findViewById(R.id.sheet_cz_tv));
        EnergyCZActivity recharge = follow(rooms, EnergyCZActivity.class);
        // The form shows the room handed over from the first row's data.
        assertEquals("A座 1201 电表", text(recharge, R.id.room_name_tv));
        // Picks the payment row whose choice the stored application later records as its
        // payTypeStr.
        click(recharge, R.id.body_wx_rl);
        // Typed as "200" but stored as "200.00", so the amount is formatted to two decimals on its
        // way to the server.
        type(recharge, R.id.pay_money_num_et, "200");
        String url = uploadPhoto(recharge);
        click(recharge, R.id.cz_apply_tv);
        confirm();
        toastIs("提交成功");
        // get(0) relies on the table starting empty. The cancel status is later read from this
        // same object, so the check relies on the store updating rows in place.
        JsonObject apply = server().store.table("energyRecharge").get(0);
        assertEquals("200.00", apply.get("money").getAsString());
        assertEquals("微信", apply.get("payTypeStr").getAsString());
        assertEquals(url, apply.getAsJsonArray("attachments").get(0).getAsString());

        // Baseline of list requests taken before the list opens, so the refresh can be told apart
        // from the requests made on opening.
        long listed = sent("api/meter/listRechargeApply");
        EnergyCZListActivity list = follow(recharge, EnergyCZListActivity.class);
        // Submitting both opens the application list and finishes the recharge form.
        assertTrue(recharge.isFinishing());
        rows(list, R.id.recycler_apply, 1);
        // opening asks twice (create, resume); a pull asks again
        ((PtrFrameLayout) list.findViewById(R.id.ptr)).autoRefresh();
        // Waiting for a count above listed + 2 means the pull's own request has gone out, so the
        // row check after it reads the refreshed list and not the old one.
        idleUntil(() -> sent("api/meter/listRechargeApply") > listed + 2);
        rows(list, R.id.recycler_apply, 1);
        click(row(list, R.id.recycler_apply, 0).findViewById(R.id.cancle_apply_tv));
        confirm();
        toastIs("取消成功");
        // The cancel reaches the stored application, not just the screen.
        assertEquals("CANCEL", apply.get("status").getAsString());
    }

    @Test
    public void aRechargeNeedsAnAmountAndAPhotoAndAPositiveSum() throws Exception {
        // Opened straight on room 501 with the same extras the list passes, skipping the list.
        EnergyCZActivity recharge = open(EnergyCZActivity.class, room("501"));
        click(recharge, R.id.cz_apply_tv);
        // An empty amount is refused first, before any other check.
        toastIs("请输入充值金额");
        // "0" passes the empty check, but the photo check runs before the amount's value is
        // judged.
        type(recharge, R.id.pay_money_num_et, "0");
        click(recharge, R.id.cz_apply_tv);
        toastIs("请上传支付截图");
        uploadPhoto(recharge);
        click(recharge, R.id.cz_apply_tv);
        confirm();
        // A zero sum is refused only after the confirm dialog. The empty table shows nothing was
        // stored at any step.
        toastIs("充值金额不正确");
        assertTrue(server().store.table("energyRecharge").isEmpty());
    }

    @Test
    public void aRoomsMonthsShowTheirUse() {
        // Only a roomId extra is needed here, unlike the recharge form, which also takes the
        // room's EnergyListDto.
        EnergyTJListActivity months = open(EnergyTJListActivity.class, new Intent().putExtra("roomId", "501"));
        rows(months, R.id.recycler_tj, 2);
    }

    @Test
    public void aRoomsBillsAreListedFromItsRow() {
        EnergyManageListActivity rooms = open(EnergyManageListActivity.class);
        rows(rooms, R.id.recycler_header, server().store.table("energyRooms").size());
        click(row(rooms, R.id.recycler_header, 0).findViewById(R.id.sheet_recoard_tv));
        EnergyRecoardListActivity bills = follow(rooms, EnergyRecoardListActivity.class);
        rows(bills, R.id.recycler_recoard, 2);
        // The first bill's money shows with a minus sign and two decimals.
        assertEquals("-248.00", text(row(bills, R.id.recycler_recoard, 0), R.id.biilmoney_tv));
    }

    /** The intent the energy list opens a room's recharge with. */
    private static Intent room(String roomId) {
        // Gson maps the stored row's fields onto EnergyListDto by name, so the form gets the same
        // room data the list would hand it.
        JsonObject room = server().store.find("energyRooms", "roomId", roomId);
        return new Intent().putExtra("roomId", roomId)
                .putExtra("EnergyListDto", new Gson().fromJson(room, EnergyListDto.class));
    }

    /** The payment photo picked in the album from the screen's add cell; returns its uploaded URL. */
    private static String uploadPhoto(EnergyCZActivity screen) throws Exception {
        // The first grid cell is the add cell; tapping it raises the popup holding the album
        // entry.
        click(row(screen, R.id.recycler_img, 0).findViewById(R.id.grid_image_iv));
        // Passes the album entry, the picker activity expected to start and the permission it asks
        // for.
        Picker.openPicker(popup().findViewById(R.id.edit_pop_picture), PictureSelectorSupporterActivity.class, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = screen.findViewById(R.id.recycler_img);
        // The grid grows from the add cell alone to two cells once the photo is in. pickPhoto
        // waits on that and returns the URL served by the upload endpoint.
        return Picker.pickPhoto("api/batFileUploadJson", () -> grid.getAdapter().getItemCount() == 2);
    }

    /**
     * Every dialog raised in this class is accepted through its call button.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
    }
}
