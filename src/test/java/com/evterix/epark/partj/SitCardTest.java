package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.sit.SitActivity;
import com.evterix.epark.ui.activities.sit.SitCardListActivity;
import com.evterix.epark.ui.activities.sit.SitHistoryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Workstations: my times cards opened from the seat screen, and a card's booking history. */
@RunWith(RobolectricTestRunner.class)
public class SitCardTest extends PartJTest {

    @Test
    public void aCardsBookingsAreListed() {
        signIn();
        JsonObject booking = new JsonObject();
        booking.addProperty("cardId", "1201");
        booking.addProperty("spaceId", "12");
        booking.addProperty("orderTime", "2024-06-03");
        booking.addProperty("orderTimeStr", "2024-06-03");
        booking.addProperty("status", "0");
        server().store.insert("seatBookings", booking);
        long listed = sent("api/freeSeat/1201/listOrder");

        SitActivity sit = open(SitActivity.class);
        rows(sit, R.id.recyclerCard, 1);
        click(row(sit, R.id.recyclerCard, 0).findViewById(R.id.root));
        SitCardListActivity cards = follow(sit, SitCardListActivity.class);
        rows(cards, R.id.recyclerCardList, 1);
        click(row(cards, R.id.recyclerCardList, 0).findViewById(R.id.member_confirm_tv));
        SitHistoryActivity history = follow(cards, SitHistoryActivity.class);
        assertEquals(1, rows(history, R.id.recycler, 1));
        assertEquals(listed + 1, sent("api/freeSeat/1201/listOrder"));
    }
}
