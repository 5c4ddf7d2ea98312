package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.FeedBackDetailActivity;
import com.evterix.epark.ui.activities.MyFeedBackActivity;
import com.evterix.epark.ui.activities.OnlieWorkOrderDetialsActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Work orders: a listed order's detail, the detail screen by an order's id, and my feedback list. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderDetailTest extends PartJTest {

    @Test
    public void aListedOrderShowsItsDetail() {
        signIn();
        OnlineWorkOrderActivity orders = open(OnlineWorkOrderActivity.class);
        rows(orders, R.id.recycler, 1);
        click(row(orders, R.id.recycler, 0).findViewById(R.id.item_root));
        FeedBackDetailActivity detail = follow(orders, FeedBackDetailActivity.class);
        idleUntil(() -> "会议室空调不制冷".equals(text(detail, R.id.work_order_title_tv)));
        assertEquals("WO301", text(detail, R.id.sheet_serial_tv));
    }

    @Test
    public void anOrdersDetailScreenShowsIt() {
        signIn();
        OnlieWorkOrderDetialsActivity detail = open(OnlieWorkOrderDetialsActivity.class,
                new Intent().putExtra("id", "301"));
        idleUntil(() -> "会议室空调不制冷".equals(text(detail, R.id.work_order_title_tv)));
        assertEquals("报修", text(detail, R.id.work_order_type_tv));
    }

    @Test
    public void myFeedbackListsMyOrders() {
        signIn();
        MyFeedBackActivity mine = open(MyFeedBackActivity.class);
        rows(mine, R.id.recycler, 1);
        View row = row(mine, R.id.recycler, 0);
        assertEquals("会议室空调不制冷", ((TextView) row.findViewById(R.id.work_order_title_tv)).getText().toString());
    }
}
