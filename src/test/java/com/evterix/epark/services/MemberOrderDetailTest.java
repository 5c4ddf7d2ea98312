/*
 * Covers member orders on two screens. One is MyNewOrdersActivity's member tab; the other is the
 * order detail screen opened directly with an orderId. memberOrder() selects the member tab and
 * waits for its ListView to hold the user's two orders. There, position 0 is unpaid with a pay
 * button, and position 1 is finished and opens its details. Payment uses the balance and the trade
 * password. The unpaid-tab test marks the order paid in the store and pauses and resumes the
 * activity so the tab reloads. The refund tests start from detail() on order 1301: one applies for
 * a refund, the other withdraws a seeded one from its record.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.MyNewOrdersActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberPaySuccessActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberRefundMoneyAcitivity;
import com.evterix.epark.ui.fragments.memberfragments.MemberOrderUnPayFragment;
import com.evterix.epark.ui.fragments.myallorderfragments.MyMemberOrderFragment;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Member orders: listed on my orders' member tab, an unpaid one paid from there, and an order's detail screen, opened from there or by its id as the invest details screen does; its refund applied for, and withdrawn from its record; the unpaid tab's pay bar gone once nothing is unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberOrderDetailTest extends ServicesTesting {

    @Test
    public void theMemberTabListsOrdersAndOpensOne() {
        signIn();
        MyNewOrdersActivity orders = open(MyNewOrdersActivity.class);
        // Position 1 is the finished order, whose button opens its details.
        View row = memberOrder(orders, 1);
        // The invoice bar shows while the member tab is selected.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.put_invoice_rl).getVisibility());
        assertEquals("查看详情", text(row, R.id.oder_item_pay_tv));
        click(row.findViewById(R.id.oder_item_pay_tv));
        MoblieMemberOrderDetialsActivity detail = follow(orders, MoblieMemberOrderDetialsActivity.class);
        // The duration reads "10" once the order has loaded on the detail screen.
        idleUntil(() -> "10".equals(text(detail, R.id.order_confirm_info_timelong_tv)));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheBalanceWithTheTradePassword() {
        JsonObject user = signIn();
        // Sets a pay password on the user and the preference flag saying one exists, so paying
        // asks for it on the keypad.
        user.addProperty("payPassword", "123456");
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), Constans.PASSWORDTRADE, true);
        MyNewOrdersActivity orders = open(MyNewOrdersActivity.class);
        View row = memberOrder(orders, 0);
        assertEquals("去支付", text(row, R.id.oder_item_pay_tv));
        click(row.findViewById(R.id.oder_item_pay_tv));
        MyBookDetailPayActivity pay = follow(orders, MyBookDetailPayActivity.class);
        // Paying waits until the total has loaded.
        idleUntil(() -> "￥99".equals(text(pay, R.id.pay_all_money_tv)));
        click(pay, R.id.pay_tv);
        keyIn("123456");
        follow(pay, MoblieMemberPaySuccessActivity.class);
        // The paid order's status and the user's balance are both read from the store the server
        // changed.
        assertEquals("1", server().store.find("memberOrders", "orderId", "1302").get("orderStatus").getAsString());
        assertEquals("1.00", user.get("balance").getAsString());
    }

    @Test
    public void theUnpaidTabHidesItsPayBarOnceNothingIsUnpaid() {
        signIn();
        // Built with a controller rather than open(), so the test can pause and resume the same
        // activity.
        ActivityController<MyNewOrdersActivity> screen = Robolectric.buildActivity(MyNewOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewOrdersActivity.class)).setup();
        // Called only to select the member tab and wait for its orders.
        memberOrder(screen.get(), 0);
        Fragment member = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMemberOrderFragment).findFirst().get();
        ((TabLayout) member.requireView().findViewById(R.id.oder_tablayout)).getTabAt(1).select();
        // The unpaid fragment sits in the member fragment's child fragment manager, not the
        // activity's.
        View unpaid = member.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MemberOrderUnPayFragment).findFirst().get().requireView();
        // While order 1302 is unpaid, the list has content and the quick-pay bar shows.
        idleUntil(() -> unpaid.findViewById(R.id.empty_root).getVisibility() == View.GONE
                && unpaid.findViewById(R.id.member_order_quick_pay_rl).getVisibility() == View.VISIBLE);
        // Marks the order paid directly in the store, so only a reload can show the change.
        server().store.find("memberOrders", "orderId", "1302").addProperty("orderStatus", "1");
        // The pause and resume make the tab ask for its orders again.
        screen.pause().resume();
        idleUntil(() -> unpaid.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unpaid.findViewById(R.id.member_order_quick_pay_rl).getVisibility());
    }

    @Test
    public void aFinishedOrderIsRefunded() {
        MoblieMemberOrderDetialsActivity detail = detail();
        // The order is shown as valid in all communities.
        assertEquals("全部社区通用", text(detail, R.id.orderinfo_bottom_location_tv));
        // On a finished order, this button opens the refund form.
        click(detail, R.id.detail_pay_tv);
        MoblieMemberRefundMoneyAcitivity refund = follow(detail, MoblieMemberRefundMoneyAcitivity.class);
        // The refund form shows the order's count once its data loads.
        idleUntil(() -> "10次".equals(text(refund, R.id.sit_timelong_tv)));
        type(refund, R.id.reason_tv, "工作地点变更");
        applyForRefund(refund);
        idleUntil(() -> "申请审核中".equals(text(refund, R.id.success_button_tv)));
        // The refund info request carries type "2" on this path.
        assertEquals("2", server().last("api/moveSeat/orderRefundInfo").param("type"));
        // The typed reason is stored as the refund's remark.
        assertEquals("工作地点变更", server().store.find("memberRefunds", "orderId", "1301").get("refundRemark").getAsString());
    }

    @Test
    public void aRefundInReviewIsWithdrawnFromItsRecord() {
        JsonObject refund = new JsonObject();
        refund.addProperty("orderId", "1301");
        // A status of "0" makes the refund show as under review on its record.
        refund.addProperty("status", "0");
        refund.addProperty("accountName", "张三");
        refund.addProperty("refundMonth", "10次");
        refund.addProperty("refundAmount", "899");
        server().store.insert("memberRefunds", refund);
        MoblieMemberOrderDetialsActivity detail = detail();
        click(detail, R.id.refund_recoard_tv);
        MoblieMemberRefundMoneyAcitivity record = follow(detail, MoblieMemberRefundMoneyAcitivity.class);
        idleUntil(() -> "申请审核中".equals(text(record, R.id.success_button_tv)));
        assertEquals("张三", text(record, R.id.account_name_tf));
        // From the record, this button withdraws the refund, and the server deletes the row.
        click(record, R.id.refund_money_tv);
        toastIs("取消退款成功");
        assertNull(server().store.find("memberRefunds", "orderId", "1301"));
    }

    /** A row of my orders' member tab, once the tab lists the user's two orders. */
    private static View memberOrder(MyNewOrdersActivity orders, int position) {
        ((TabLayout) orders.findViewById(R.id.oder_tablayout)).getTabAt(1).select();
        // The tab's fragment is found by type, and its view is read after the selection.
        View tab = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMemberOrderFragment).findFirst().get().getView();
        ListView list = tab.findViewById(R.id.oder_all_lv);
        // The adapter can be null until the orders reply arrives.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Builds the row from the adapter with no recycled view; callers click views on this row
        // directly.
        return list.getAdapter().getView(position, null, list);
    }

    /** The detail screen of the user's order, opened by its id as the invest details screen does. */
    private static MoblieMemberOrderDetialsActivity detail() {
        signIn();
        MoblieMemberOrderDetialsActivity detail = open(MoblieMemberOrderDetialsActivity.class,
                new Intent().putExtra("orderId", "1301"));
        // The duration reading "10" marks the order as loaded.
        idleUntil(() -> "10".equals(text(detail, R.id.order_confirm_info_timelong_tv)));
        return detail;
    }
}
