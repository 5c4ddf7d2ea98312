/*
 * Rates a finished work order and then reads the rating back, reaching both through the order's
 * detail. detail() opens the work order list, taps its only row, waits for the detail to show
 * order WO301 and taps the rating entry. Before rating, that entry leads to the rating form; after
 * rating, it leads to the rating detail. That is why the same helper feeds both follows.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.FeedBackDetailActivity;
import com.evterix.epark.ui.activities.FeedBackEvaluateActivity;
import com.evterix.epark.ui.activities.FeedBackEvaluateDetailActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

/** A finished work order rated from its detail, then its rating read back from the detail again. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackEvaluateTest extends ServicesTesting {

    @Test
    public void aFinishedOrderIsRatedAndItsRatingShown() {
        signIn();
        FeedBackEvaluateActivity evaluate = follow(detail(), FeedBackEvaluateActivity.class);
        rows(evaluate, R.id.recycler, 2);
        for (int i = 0; i < 2; i++) {
            ViewGroup stars = row(evaluate, R.id.recycler, i).findViewById(R.id.evaluate_star);
            // An ACTION_UP one pixel inside the fourth star's left edge sets that row to four
            // stars, as the stored selectStarNumer of "4" later confirms.
            stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getChildAt(3).getLeft() + 1, 1, 0));
        }
        type(evaluate, R.id.feedback_edit, "师傅来得很快，空调已经修好了");
        click(evaluate, R.id.commit_rl);
        toastIs("评价成功");
        // A successful rating closes the form, and the first row's stars reach the stored order's
        // firstEval.
        assertTrue(evaluate.isFinishing());
        JsonObject order = server().store.find("workOrders", "id", "301");
        assertEquals("4", order.getAsJsonObject("firstEval").get("selectStarNumer").getAsString());

        FeedBackEvaluateDetailActivity rating = follow(detail(), FeedBackEvaluateDetailActivity.class);
        rows(rating, R.id.recycler_evaluate, 2);
        ViewGroup root = rating.findViewById(R.id.root);
        // The description is a direct child of the root rather than a list row, so the children
        // are searched by id and text together.
        assertTrue(IntStream.range(0, root.getChildCount()).mapToObj(root::getChildAt).anyMatch(v -> v.getId() == R.id.evaluate_des_tv
                && "师傅来得很快，空调已经修好了".equals(((TextView) v).getText().toString())));
    }

    /** The order's detail, opened from the work order list, with its rating entry tapped. */
    private static FeedBackDetailActivity detail() {
        OnlineWorkOrderActivity orders = open(OnlineWorkOrderActivity.class);
        rows(orders, R.id.recycler, 1);
        click(row(orders, R.id.recycler, 0).findViewById(R.id.item_root));
        FeedBackDetailActivity detail = follow(orders, FeedBackDetailActivity.class);
        // Waiting for the serial number makes sure the order has loaded before the rating entry is
        // tapped, so the tap acts on that order.
        idleUntil(() -> "WO301".equals(text(detail, R.id.sheet_serial_tv)));
        click(detail, R.id.evaluate_rl);
        return detail;
    }
}
