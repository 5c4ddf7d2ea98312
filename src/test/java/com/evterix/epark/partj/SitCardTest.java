package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.sit.CardReceiveActivity;
import com.evterix.epark.ui.activities.sit.SitActivity;
import com.evterix.epark.ui.activities.sit.SitCardListActivity;
import com.evterix.epark.ui.activities.sit.SitHistoryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Workstations: my times cards opened from the seat screen, and a card's booking history and gifts. */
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
        long before = sent("api/freeSeat/1201/listOrder");

        SitHistoryActivity history = history();
        assertEquals(1, rows(history, R.id.recycler, 1));
        assertEquals(before + 1, sent("api/freeSeat/1201/listOrder"));
    }

    @Test
    public void aCardsGiftsAreListedFromItsHistory() {
        signIn();
        JsonObject share = new JsonObject();
        share.addProperty("cardId", "1201");
        share.addProperty("sharingNums", 2);
        share.addProperty("sharingTime", "2024-06-05 09:00:00");
        share.addProperty("status", "1");
        server().store.insert("cardShares", share);

        SitHistoryActivity history = history();
        click(history, R.id.go_card_recceive_btn);
        CardReceiveActivity gifts = follow(history, CardReceiveActivity.class);
        rows(gifts, R.id.recycler, 1);
        assertEquals("已领取", ((TextView) row(gifts, R.id.recycler, 0).findViewById(R.id.status_tv)).getText().toString());
    }

    /** The booking history of the user's first times card, opened from the seat screen. */
    private static SitHistoryActivity history() {
        SitActivity sit = open(SitActivity.class);
        rows(sit, R.id.recyclerCard, 1);
        click(row(sit, R.id.recyclerCard, 0).findViewById(R.id.root));
        SitCardListActivity cards = follow(sit, SitCardListActivity.class);
        rows(cards, R.id.recyclerCardList, 1);
        click(row(cards, R.id.recyclerCardList, 0).findViewById(R.id.member_confirm_tv));
        return follow(cards, SitHistoryActivity.class);
    }
}
