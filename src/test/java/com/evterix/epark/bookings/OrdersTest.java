/*
 * Drives the my-orders screen through Robolectric against the test server's store. Each test seeds
 * or changes store records before opening the screen, then polls the views or the records until
 * the expected state arrives. The first test cancels the top row and checks the record itself. The
 * second walks three status tabs of the meeting-order fragment. The third fires a refresh
 * directly, interrupts it with a pause, and checks the list again.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.MyNewOrdersActivity;
import com.evterix.epark.ui.fragments.myallorderfragments.MyMeetingOrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My orders (job 2): the meeting-room orders listed newest first; an unpaid one cancelled; the status tabs list their own; a refresh cut short by leaving is sent again on return. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BookingsTesting {

    @Test
    public void anUnpaidOrderIsListedAndCancelled() {
        JsonObject unpaid = unpaidOrder();

        MyNewOrdersActivity orders = open(MyNewOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNewOrdersActivity.class));
        rows(orders, R.id.oder_all_lv, 3);
        // Row 0 is the unpaid order just added, since the list shows newest first. Its cancel
        // button opens a confirmation dialog, and that dialog's call button confirms the cancel.
        row(orders, R.id.oder_all_lv, 0).findViewById(R.id.oder_item_cancel_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        // The cancel is read back from the record the helper returned, by waiting for its status
        // to become "4".
        idleUntil(() -> "4".equals(unpaid.get("status").getAsString()));
    }

    @Test
    public void theBookedCompletedAndCancelledTabsListTheirOrders() {
        JsonObject booked = server().store.find("meetingOrders", "id", "501");
        // The copy loses its id before insertion, so the store holds it as a second order with the
        // original meeting date. The original record is then moved to tomorrow, which is why each
        // tab below is expected to hold exactly one order.
        JsonObject done = booked.deepCopy();
        done.remove("id");
        server().store.insert("meetingOrders", done);
        booked.addProperty("meetingDate", BookingTest.tomorrow());

        MyNewOrdersActivity orders = open(MyNewOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNewOrdersActivity.class));
        Fragment meet = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyMeetingOrderFragment).findFirst().get();
        String[] shown = {"待使用", "已完成", "已取消"};
        // Tabs 2 to 4 map to shown[0..2]: tab 2 expects "待使用" (to be used), tab 3 "已完成"
        // (completed) and tab 4 "已取消" (cancelled).
        for (int tab = 2; tab <= 4; tab++) {
            ((TabLayout) meet.requireView().findViewById(R.id.oder_tablayout)).getTabAt(tab).view.performClick();
            // The page is found by the "android:switcher:<pager id>:<position>" tag that
            // FragmentPagerAdapter gives its pages, so the tab index doubles as the page position.
            RecyclerView list = meet.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab)
                    .requireView().findViewById(R.id.oder_all_lv);
            // The adapter may not be set until the page loads, so it is null-checked before its
            // count is read.
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            assertEquals(shown[tab - 2], ((TextView) row(list, 0).findViewById(R.id.oder_item_type)).getText().toString());
        }
    }

    @Test
    public void aRefreshCutShortByLeavingIsSentAgainOnReturn() throws ReflectiveOperationException {
        ActivityController<MyNewOrdersActivity> screen = Robolectric.buildActivity(MyNewOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewOrdersActivity.class)).setup();
        rows(screen.get(), R.id.oder_all_lv, 2);
        // The new order is added after the first load already showed 2 rows, so a third row can
        // appear only if the screen asks the server again.
        unpaidOrder();
        SmartRefreshLayout refresh = (SmartRefreshLayout) screen.get().findViewById(R.id.oder_all_lv).getParent();
        // The refresh listener is a private field of SmartRefreshLayout, read by reflection so the
        // refresh starts without a pull gesture. If the field is renamed, this throws
        // NoSuchFieldException.
        Field pulled = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        pulled.setAccessible(true);
        ((OnRefreshListener) pulled.get(refresh)).onRefresh(refresh);
        // Pausing right after the refresh starts interrupts it. Resuming must resend the request
        // for the list to reach 3 rows.
        screen.pause().resume();
        rows(screen.get(), R.id.oder_all_lv, 3);
    }
}
