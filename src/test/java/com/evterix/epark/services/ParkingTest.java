/*
 * Tests car-space renewal, the company voucher rule, refunds and cancellation against the test
 * server's records. spaces signs in and opens the space list with parkType "1", waiting for its
 * two rows; orders goes on from there to the order screen. Confirming a selected space opens a
 * time list whose confirm either activates the space at once or, for a paid order, requires an
 * uploaded transfer voucher before sending. Order tabs are reached through tab, and results are
 * read back from the parkApplies and parkOrders tables.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.carmanage.CarApplyRefundMoneyActivity;
import com.evterix.epark.ui.activities.carmanage.CarOrderActivity;
import com.evterix.epark.ui.activities.carmanage.CarSelectTimeListActivity;
import com.evterix.epark.ui.activities.carmanage.CarSpaceListActivity;
import com.evterix.epark.ui.fragments.carorderfragments.CarApplyOrderListFragment;
import com.evterix.epark.ui.fragments.carorderfragments.CarPayOrderListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Parking: a company's car spaces, renewed through an order, a paid one with a voucher; an applied renewal cancelled and a paid order refunded. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest extends ServicesTesting {

    private CarSpaceListActivity spaces() {
        signIn();
        // The parkType extra "1" is what the renewal tests later find stored on the apply record.
        CarSpaceListActivity list = open(CarSpaceListActivity.class, new Intent().putExtra("parkType", "1"));
        rows(list, R.id.recyclerCardList, 2);
        return list;
    }

    @Test
    public void aFreeSpaceIsRenewed() {
        CarSpaceListActivity list = spaces();
        // The second row's order totals 0.0, so confirming activates the space with no voucher.
        click(row(list, R.id.recyclerCardList, 1).findViewById(R.id.root));
        click(list, R.id.car_confirm_commit_tv);
        CarSelectTimeListActivity order = follow(list, CarSelectTimeListActivity.class);
        rows(order, R.id.apply_space_list, 1);
        click(order, R.id.car_confirm_commit_tv);
        toastIs("下单成功，车位已激活");
        assertTrue(order.isFinishing());
        JsonObject apply = server().store.table("parkApplies").get(0);
        assertEquals("1", apply.get("parkType").getAsString());
        assertEquals("0.0", apply.get("totalAmount").getAsString());
    }

    @Test
    public void aSelectionAndACompanyVoucherAreNeeded() throws Exception {
        // Baseline count for the order request; it must not rise while the voucher is missing.
        long ordered = sent("api/spacePark/orderParks/3");
        CarSpaceListActivity list = spaces();
        // With no row selected, confirming only raises a toast and opens nothing.
        click(list, R.id.car_confirm_commit_tv);
        toastIs("请选择要缴费车牌");
        click(row(list, R.id.recyclerCardList, 0).findViewById(R.id.root));
        click(list, R.id.car_confirm_commit_tv);
        CarSelectTimeListActivity order = follow(list, CarSelectTimeListActivity.class);
        rows(order, R.id.apply_space_list, 1);
        click(order, R.id.car_confirm_commit_tv);
        toastIs("请上传企业转账凭证");
        // An equal count proves the voucher check runs before the order is sent.
        assertEquals(ordered, sent("api/spacePark/orderParks/3"));

        // The string pickPhoto returns is expected back as the apply's payPhoto.
        String voucher = CommunityMeterTest.pickPhoto(order, R.id.recycler_img_upload);
        click(order, R.id.car_confirm_commit_tv);
        toastIs("申请成功，请等待审核");
        JsonObject apply = server().store.table("parkApplies").get(0);
        assertEquals(voucher, apply.get("payPhoto").getAsString());
        assertEquals("1", apply.get("parkType").getAsString());
        assertEquals("待审核", apply.get("statusName").getAsString());
    }

    @Test
    public void aPaidOrderIsRefunded() {
        CarOrderActivity orders = orders();
        // The refund button of the first row in the paid-orders tab.
        click(row(tab(orders, CarPayOrderListFragment.class, R.id.oder_all_lv), R.id.oder_all_lv, 0).findViewById(R.id.car_oder_apply_refund_tv));
        CarApplyRefundMoneyActivity refund = follow(orders, CarApplyRefundMoneyActivity.class);
        // The form is filled only once the order's plate has loaded into it.
        idleUntil(() -> text(refund, R.id.car_number_tv).contains("京A12345"));
        applyForRefund(refund);
        // After the refund request is accepted, order 951 is stored with status "3".
        assertEquals("3", server().store.find("parkOrders", "orderId", "951").get("status").getAsString());
    }

    @Test
    public void anUnpaidOrderOffersNoRefundOrContract() {
        // Order 951 is set to status "0" before the screens open, so the paid tab lists it as
        // unpaid.
        server().store.find("parkOrders", "orderId", "951").addProperty("status", "0");
        View pay = tab(orders(), CarPayOrderListFragment.class, R.id.oder_all_lv);
        assertEquals(View.GONE, row(pay, R.id.oder_all_lv, 0).findViewById(R.id.car_oder_bottom_rl).getVisibility());
    }

    @Test
    public void anAppliedRenewalIsCancelled() {
        JsonObject apply = new JsonObject();
        apply.addProperty("parkType", "1");
        apply.addProperty("createTime", "2024-06-01 10:00:00");
        apply.addProperty("totalAmount", "620.0");
        apply.addProperty("statusName", "待审核");
        // The assertion at the end reads this local object, so it passes only if the store keeps
        // and updates this very instance.
        server().store.insert("parkApplies", apply);
        CarOrderActivity orders = orders();
        View applies = tab(orders, CarApplyOrderListFragment.class, R.id.oder_all_lv);
        click(row(applies, R.id.oder_all_lv, 0).findViewById(R.id.car_oder_item_cancel_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
        // The row's status label is awaited after the dialog is confirmed, so the cancel reply has
        // been applied.
        idleUntil(() -> "订单关闭".equals(text(row(applies, R.id.oder_all_lv, 0), R.id.oder_item_satus)));
        assertEquals("订单关闭", apply.get("statusName").getAsString());
    }

    /** The order screen, opened from the car spaces. */
    private CarOrderActivity orders() {
        CarSpaceListActivity list = spaces();
        click(list, R.id.go_carorderlist_rl);
        return follow(list, CarOrderActivity.class);
    }
}
