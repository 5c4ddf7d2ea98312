/*
 * Books a workstation seat against the stub server. The seat list and card strip load, a tapped
 * seat opens the detail screen, which sends a space-warning request, and confirming walks through
 * the confirm and success screens. The checks then read the store: a booking dated tomorrow and
 * the card's remaining count, or a toast when the card has no uses left.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.sit.SitActivity;
import com.evterix.epark.ui.activities.sit.SitConfirmActivity;
import com.evterix.epark.ui.activities.sit.SitDetailActivity;
import com.evterix.epark.ui.activities.sit.SitSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Workstations: a seat booked with the times card, from the seat screen to the success screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkstationTest extends ServicesTesting {

    @Test
    public void aSeatIsBookedWithTheTimesCard() {
        signIn();
        // The warn count is taken before opening, so the wait below can tell a new request from
        // earlier ones.
        long warned = sent("api/freeSeat/orderSpaceWarn");
        SitActivity sit = open(SitActivity.class);
        rows(sit, R.id.recyclerCard, 1);
        rows(sit, R.id.recycler, 2);
        click(row(sit, R.id.recycler, 1).findViewById(R.id.root));
        SitDetailActivity detail = follow(sit, SitDetailActivity.class);
        idleUntil(() -> sent("api/freeSeat/orderSpaceWarn") > warned);
        click(detail, R.id.confirmTv);
        SitConfirmActivity confirm = follow(detail, SitConfirmActivity.class);
        click(confirm, R.id.confirm_tv);
        follow(confirm, SitSuccessActivity.class);

        // Tomorrow is now plus 86400000 ms, one day, formatted as yyyy-MM-dd in the default time
        // zone.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        JsonObject booking = server().store.find("seatBookings", "spaceId", "12");
        assertEquals(tomorrow, booking.get("orderTime").getAsString());
        // The times card's remaining count is expected to read 4 after the booking.
        assertEquals("4", server().store.find("memberCards", "cardId", "1201").get("leftNum").getAsString());
    }

    @Test
    public void noCardLeftIsNotBooked() {
        signIn();
        // Setting the card's remaining count to 0 makes the seat tap stop at a toast instead of
        // opening the detail screen.
        server().store.find("memberCards", "cardId", "1201").addProperty("leftNum", "0");
        SitActivity sit = open(SitActivity.class);
        rows(sit, R.id.recyclerCard, 1);
        rows(sit, R.id.recycler, 2);
        click(row(sit, R.id.recycler, 1).findViewById(R.id.root));
        toastIs("您的可预约次数不足，请购买");
    }
}
