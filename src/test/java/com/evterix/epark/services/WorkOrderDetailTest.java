/*
 * Exercises work orders against the stub server's seeded order 301: a listed order's detail and
 * reply, the detail screen opened by id, a reward claimed after the list reloads, closing an order
 * with a reason, and the feedback lists and rules page. Every test but the rules-page one signs in
 * first. Server replies are read by running the main looper through idleUntil, and the requests
 * the app sent are checked through server().last.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.FeedBackDetailActivity;
import com.evterix.epark.ui.activities.MyFeedBackActivity;
import com.evterix.epark.ui.activities.MyFeedBackHeaderFooterActivity;
import com.evterix.epark.ui.activities.OnlieWorkOrderDetialsActivity;
import com.evterix.epark.ui.activities.OnlieRewardsRoulesActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;
import com.evterix.epark.ui.fragments.workdetialsorderfragment.WorkOrderInfoFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Work orders: a listed order's detail and closing, the detail screen by an order's id, my feedback lists and the rewards rules. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderDetailTest extends ServicesTesting {

    @Test
    public void aListedOrderShowsItsDetailAndTakesAReply() {
        signIn();
        OnlineWorkOrderActivity orders = open(OnlineWorkOrderActivity.class);
        rows(orders, R.id.recycler, 1);
        click(row(orders, R.id.recycler, 0).findViewById(R.id.item_root));
        FeedBackDetailActivity detail = follow(orders, FeedBackDetailActivity.class);
        // Replies come back on background threads, so the title is polled until the detail reply
        // has been bound.
        idleUntil(() -> "会议室空调不制冷".equals(text(detail, R.id.work_order_title_tv)));
        assertEquals("WO301", text(detail, R.id.sheet_serial_tv));

        click(detail, R.id.commit_tv);
        // The reply dialog is taken as the latest dialog shown, and the text is typed under its
        // content root.
        Dialog reply = ShadowDialog.getLatestDialog();
        type(reply.findViewById(android.R.id.content), R.id.reply_edit, "请尽快安排维修");
        click(reply.findViewById(R.id.send_tv));
        // Two rows in the reply list are expected after sending, and the request body must name
        // order 301 with type reply.
        rows(detail, R.id.recycler_applys, 2);
        JsonObject sent = server().last("api/console/workOrder/addRemark").jsonObject();
        assertEquals("301", sent.get("id").getAsString());
        assertEquals("reply", sent.get("type").getAsString());
    }

    @Test
    public void anOrdersDetailScreenShowsIt() {
        signIn();
        OnlieWorkOrderDetialsActivity detail = open(OnlieWorkOrderDetialsActivity.class,
                new Intent().putExtra("id", "301"));
        idleUntil(() -> "会议室空调不制冷".equals(text(detail, R.id.work_order_title_tv)));
        assertEquals("报修", text(detail, R.id.work_order_type_tv));
        // The progress list lives in the info fragment, so its rows are looked up under the view
        // tab returns for WorkOrderInfoFragment.
        View info = tab(detail, WorkOrderInfoFragment.class, R.id.recycler);
        assertEquals("处理完成", text(row(info, R.id.recycler_progress, 1), R.id.title));
    }

    @Test
    public void aRewardConfirmedAfterTheListReloadedMarksItsOwnOrder() {
        signIn();
        ActivityController<OnlineWorkOrderActivity> screen = Robolectric.buildActivity(OnlineWorkOrderActivity.class).setup();
        OnlineWorkOrderActivity orders = screen.get();
        rows(orders, R.id.recycler, 1);
        // The reward dialog is opened before the list changes and kept open across the reload.
        click(row(orders, R.id.recycler, 0).findViewById(R.id.sheet_reward_tv));
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // deepCopy leaves the seeded 301 record untouched when the copy's id is changed to 302.
        JsonObject filed = server().store.find("workOrders", "id", "301").deepCopy();
        filed.addProperty("id", "302");
        server().store.insert("workOrders", filed);
        // Pausing and resuming the screen is what makes the list reload to two rows here.
        screen.pause().resume();
        rows(orders, R.id.recycler, 2);
        click(confirm.findViewById(R.id.confirm));
        // After the reload the copy 302 sits at row 0 and 301 at row 1. The dialog opened for 301
        // must therefore mark row 1 as claimed, while row 0 keeps the unclaimed label.
        idleUntil(() -> "奖励已领".equals(text(row(orders, R.id.recycler, 1), R.id.sheet_reward_tv)));
        assertEquals("领取奖励", text(row(orders, R.id.recycler, 0), R.id.sheet_reward_tv));
    }

    @Test
    public void myFeedbackListsMyOrders() {
        signIn();
        MyFeedBackActivity mine = open(MyFeedBackActivity.class);
        rows(mine, R.id.recycler, 1);
        View row = row(mine, R.id.recycler, 0);
        assertEquals("会议室空调不制冷", text(row, R.id.work_order_title_tv));
    }

    @Test
    public void anOpenOrderIsClosedWithAReason() {
        signIn();
        // The record find returns is edited in place, so the list loads order 301 with an open
        // status and offers closing.
        JsonObject open = server().store.find("workOrders", "id", "301");
        open.addProperty("statusCode", "1");
        open.addProperty("status", "待受理");
        OnlineWorkOrderActivity orders = open(OnlineWorkOrderActivity.class);
        rows(orders, R.id.recycler, 1);
        click(row(orders, R.id.recycler, 0).findViewById(R.id.sheet_close_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.go_verify_tv));
        // With no reason typed, a toast asks for one, the dialog stays open and no updateStatus
        // request is counted.
        toastIs("请输入关闭原因");
        assertTrue(dialog.isShowing());
        assertEquals(0, sent("api/console/workOrder/updateStatus"));

        type(dialog.findViewById(android.R.id.content), R.id.transfer_text_filed, "空调已自行恢复");
        click(dialog.findViewById(R.id.go_verify_tv));
        toastIs("关闭成功");
        JsonObject body = server().last("api/console/workOrder/updateStatus").jsonObject();
        assertEquals("301", body.get("id").getAsString());
        assertEquals("空调已自行恢复", body.get("remark").getAsString());
        // The close request carries the order id, the typed reason as remark and code 7; the list
        // then reloads the order as closed.
        assertEquals("7", body.get("code").getAsString());
        rows(orders, R.id.recycler, 1);
        idleUntil(() -> "已关闭".equals(text(row(orders, R.id.recycler, 0), R.id.sheet_status_tv)));
    }

    @Test
    public void theHeaderFooterListShowsOrdersAndTakesARowTap() {
        signIn();
        MyFeedBackHeaderFooterActivity list = open(MyFeedBackHeaderFooterActivity.class);
        // Three rows are expected for the one order: row 1 holds it and row 2 carries the footer
        // view.
        rows(list, R.id.myfeed_back_headerfooter, 3);
        View row = row(list, R.id.myfeed_back_headerfooter, 1);
        assertEquals("WO301", text(row, R.id.sheet_serial_tv));
        assertEquals("报修", text(row, R.id.sheet_type_tv));
        click(row.findViewById(R.id.back_root));
        // After the row tap, the footer text is expected to be gone.
        assertEquals(View.GONE, row(list, R.id.myfeed_back_headerfooter, 2).findViewById(R.id.footerText).getVisibility());
    }

    @Test
    public void theRewardsRulesPageClosesFromItsBackButton() {
        // The rules page needs no sign-in.
        OnlieRewardsRoulesActivity rules = open(OnlieRewardsRoulesActivity.class);
        click(rules, R.id.back_button);
        assertTrue(rules.isFinishing());
    }
}
