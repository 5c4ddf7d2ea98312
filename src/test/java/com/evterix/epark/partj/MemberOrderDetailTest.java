package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberRefundMoneyAcitivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Member orders: an order's detail screen, opened by its id as the invest details screen does; its refund applied for, and withdrawn from its record. */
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

    @Test
    public void aFinishedOrderIsRefunded() {
        signIn();
        MoblieMemberOrderDetialsActivity detail = open(MoblieMemberOrderDetialsActivity.class,
                new Intent().putExtra("orderId", "1301"));
        idleUntil(() -> "10".equals(text(detail, R.id.order_confirm_info_timelong_tv)));
        click(detail, R.id.detail_pay_tv);
        MoblieMemberRefundMoneyAcitivity refund = follow(detail, MoblieMemberRefundMoneyAcitivity.class);
        idleUntil(() -> "10次".equals(text(refund, R.id.sit_timelong_tv)));
        type(refund, R.id.account_name_tf, "张三");
        type(refund, R.id.bank_account_tf, "6222020200001234");
        type(refund, R.id.bank_name_tv, "工商银行望京支行");
        type(refund, R.id.reason_tv, "工作地点变更");
        click(refund, R.id.refund_money_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
        toastIs("申请成功，请耐心等待审核");
        idleUntil(() -> "申请审核中".equals(text(refund, R.id.success_button_tv)));
        assertEquals("工作地点变更", server().store.find("memberRefunds", "orderId", "1301").get("refundRemark").getAsString());
    }

    @Test
    public void aRefundInReviewIsWithdrawnFromItsRecord() {
        signIn();
        JsonObject refund = new JsonObject();
        refund.addProperty("orderId", "1301");
        refund.addProperty("status", "0");
        refund.addProperty("accountName", "张三");
        refund.addProperty("refundMonth", "10次");
        refund.addProperty("refundAmount", "899");
        server().store.insert("memberRefunds", refund);
        MoblieMemberOrderDetialsActivity detail = open(MoblieMemberOrderDetialsActivity.class,
                new Intent().putExtra("orderId", "1301"));
        idleUntil(() -> "10".equals(text(detail, R.id.order_confirm_info_timelong_tv)));
        click(detail, R.id.refund_recoard_tv);
        MoblieMemberRefundMoneyAcitivity record = follow(detail, MoblieMemberRefundMoneyAcitivity.class);
        idleUntil(() -> "申请审核中".equals(text(record, R.id.success_button_tv)));
        assertEquals("张三", text(record, R.id.account_name_tf));
        click(record, R.id.refund_money_tv);
        toastIs("取消退款成功");
        assertNull(server().store.find("memberRefunds", "orderId", "1301"));
    }
}
