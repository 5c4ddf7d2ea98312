/*
 * Drives the temporary-parking order flow on the stub server. A signed-in user taps the car order
 * entry on MainActivity, and the started MyNewOrdersActivity is built from that intent. The first
 * row of its temporary-car list is used twice: once to open the passages dialog and once to start
 * payment. The same controller is then recreated to check that the dialog fragment comes back with
 * its rows.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.MyNewOrdersActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity;
import com.evterix.epark.ui.fragments.myallorderfragments.TCCarOrderListFragment;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Temporary parking orders, opened from the home page's car order entry: an order's entries and exits, and its payment. */
@RunWith(RobolectricTestRunner.class)
public class TCCarOrderTest extends ServicesTesting {

    @Test
    public void anOrdersPassagesAreShownAndItIsTakenToPayment() {
        signIn();
        // Stores 1 under Constans.AGREETIME before MainActivity is created, the same step the
        // home-page visitor test takes.
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.car_order_pay_rl);
        // MainActivity may start other screens before the orders screen, so started intents are
        // drained until one names MyNewOrdersActivity; if the queue runs out first, next is null
        // and the loop ends with an exception.
        Intent next;
        do next = shadowOf(main).getNextStartedActivity();
        while (!MyNewOrdersActivity.class.getName().equals(next.getComponent().getClassName()));
        // Built from the captured intent so its extras reach the screen, and kept as a controller
        // so recreate can be called on it later.
        ActivityController<MyNewOrdersActivity> screen = Robolectric.buildActivity(MyNewOrdersActivity.class, next).setup();
        MyNewOrdersActivity orders = screen.get();
        View tab = tab(orders, TCCarOrderListFragment.class, R.id.recycler_tc_car);

        click(row(tab, R.id.recycler_tc_car, 0).findViewById(R.id.tc_recoard_list_tv));
        // The dialog is committed through the fragment manager, so the looper must run before the
        // tag lookup can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment passages = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("entryExitDialog");
        assertEquals(2, ((RecyclerView) passages.getDialog().findViewById(R.id.recycler)).getAdapter().getItemCount());

        click(row(tab, R.id.recycler_tc_car, 0).findViewById(R.id.tc_pay_money_tv));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyBookDetailPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id travels under the extra key oderId, spelled as the screen reads it.
        assertEquals("971", pay.getStringExtra("oderId"));

        // A rotation keeps the passages shown.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // screen.get() now returns the recreated activity, whose fragment manager holds the
        // restored dialog.
        passages = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("entryExitDialog");
        assertEquals(2, ((RecyclerView) passages.getDialog().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
