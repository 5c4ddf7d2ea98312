/*
 * Checks evaluation of the seeded order 501. The evaluate screen loads three items to rate, and
 * rate taps the far end of each star bar. A remark is then typed and submitted, and the stored
 * order must gain evaluateFlag and a nested evaluation. Other tests reach the evaluate screen from
 * the order detail and watch its button change. They also cover the two validation toasts that
 * block a submit and an order dated in the future that the screen refuses.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.MyOrderEvaluateActivity;
import com.evterix.epark.ui.activities.MyOrderEvaluateSuccessActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Evaluating a finished meeting (job 3): every item rated, a remark of ten characters or more; the saved evaluation shown. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends BookingsTesting {

    @Test
    public void aFinishedMeetingIsEvaluatedAndItsEvaluationShown() {
        MyOrderEvaluateActivity evaluate = openEvaluate("501");
        rows(evaluate, R.id.recycler, 3);
        // All three rows are rated in full, which is why the stored starLevel is 5.
        for (int i = 0; i < 3; i++) rate(row(evaluate, R.id.recycler, i).findViewById(R.id.evaluate_star));
        // The remark is well over the ten-character minimum that the second validation toast asks
        // for.
        type(evaluate, R.id.feedback_edit, "会议室干净整洁，投影清楚好用");
        click(evaluate, R.id.evaluate_tv);
        toastIs("评价成功");
        JsonObject order = server().store.find("meetingOrders", "id", "501");
        assertEquals("1", order.get("evaluateFlag").getAsString());
        // The evaluation is stored as a nested object on the order, beside the flag.
        assertEquals("5", order.getAsJsonObject("evaluation").get("starLevel").getAsString());

        Intent shown = new Intent(RuntimeEnvironment.getApplication(), MyOrderEvaluateSuccessActivity.class).putExtra("id", "501");
        MyOrderEvaluateSuccessActivity success = open(MyOrderEvaluateSuccessActivity.class, shown);
        rows(success, R.id.recycler, 3);
        // The rows carry evaluate_des_tv too: the remark is the screen's own, beside the list.
        android.view.ViewGroup page = (android.view.ViewGroup) success.findViewById(R.id.recycler).getParent();
        TextView remark = (TextView) page.getChildAt(page.getChildCount() - 1);
        // The remark's text arrives with a later reply, so it is awaited instead of read at once.
        idleUntil(() -> remark.getText().toString().equals("会议室干净整洁，投影清楚好用"));
        // The title is filled by a separate reply, so it is awaited before being compared.
        idleUntil(() -> !text(success, R.id.oder_detail_title).isEmpty());
        assertEquals("星空会议室", text(success, R.id.oder_detail_title));
    }

    @Test
    public void theOrderDetailShowsAMeetingJustEvaluatedAsEvaluated() {
        // orderId is passed as an int here, unlike the string id the evaluate screen is given.
        Intent shown = new Intent(RuntimeEnvironment.getApplication(), MyBookDetailActivity.class)
                .putExtra("orderId", 501).putExtra("position", 0); // as the order list opens it
        MyBookDetailActivity detail = open(MyBookDetailActivity.class, shown);
        idleUntil(() -> text(detail, R.id.detail_pay_tv).equals("去评价"));
        click(detail, R.id.detail_pay_tv);
        MyOrderEvaluateActivity evaluate = follow(detail, MyOrderEvaluateActivity.class);
        rows(evaluate, R.id.recycler, 3);
        for (int i = 0; i < 3; i++) rate(row(evaluate, R.id.recycler, i).findViewById(R.id.evaluate_star));
        type(evaluate, R.id.feedback_edit, "会议室干净整洁，投影清楚好用");
        click(evaluate, R.id.evaluate_tv);
        toastIs("评价成功");

        // The detail screen is still alive behind the evaluate screen and updates its button
        // without being reopened.
        assertEquals("已评价", text(detail, R.id.detail_pay_tv));
        click(detail, R.id.detail_pay_tv);
        follow(detail, MyOrderEvaluateSuccessActivity.class);
    }

    @Test
    public void everyItemIsRatedAndTheRemarkHasTenCharacters() {
        MyOrderEvaluateActivity evaluate = openEvaluate("501");
        rows(evaluate, R.id.recycler, 3);
        // Only the first item is rated, so the submit is rejected with the rate-everything toast.
        rate(row(evaluate, R.id.recycler, 0).findViewById(R.id.evaluate_star));
        type(evaluate, R.id.feedback_edit, "会议室干净整洁，投影清楚好用");
        click(evaluate, R.id.evaluate_tv);
        toastIs("请完成所有评价后再提交");
        for (int i = 1; i < 3; i++) rate(row(evaluate, R.id.recycler, i).findViewById(R.id.evaluate_star));
        // Rates the other two items and types a two-character remark, so the length check fails
        // instead.
        type(evaluate, R.id.feedback_edit, "很好");
        click(evaluate, R.id.evaluate_tv);
        toastIs("请最少输入10个字的意见或建议");
        // Neither rejected submit stored an evaluation on the order.
        assertFalse(server().store.find("meetingOrders", "id", "501").has("evaluation"));
    }

    @Test
    public void aMeetingNotYetHeldCannotBeEvaluated() {
        // Moves the meeting date far into the future; the screen then shows a toast and loads no
        // rating rows.
        server().store.find("meetingOrders", "id", "501").addProperty("meetingDate", "2099-01-01");
        MyOrderEvaluateActivity evaluate = openEvaluate("501");
        toastIs("该订单不能评价");
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) evaluate.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    private static MyOrderEvaluateActivity openEvaluate(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderEvaluateActivity.class)
                .putExtra("id", id).putExtra("position", 0);
        MyOrderEvaluateActivity evaluate = open(MyOrderEvaluateActivity.class, intent);
        // The title appears once the order's reply has loaded, so callers start from a filled
        // screen.
        idleUntil(() -> !text(evaluate, R.id.oder_detail_title).isEmpty());
        return evaluate;
    }

    /** A tap at the right end of a star bar: all its stars. */
    private static void rate(View stars) {
        long now = SystemClock.uptimeMillis();
        // An x of 10,000 lies far past the 1080-pixel width that rows are laid out at, so the bar
        // takes its maximum rating; the event times use uptime like real touch events.
        stars.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10_000, 10, 0));
    }
}
