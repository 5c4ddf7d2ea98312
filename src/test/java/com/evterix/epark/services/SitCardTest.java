/*
 * Walks the workstation times-card screens that open from the seat screen. cards opens
 * SitActivity, waits for its single card row, taps it and follows into the card list. history goes
 * on from the first card's confirm button to that card's booking history. The tests seed bookings
 * and shares for card 1201 straight into the store, then check the history, a booking's detail,
 * the card's order detail, the gift list and its reload, and the give-away dialog's checks.
 * Counting requests by path shows when and how often a screen asked the server.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.sit.CardReceiveActivity;
import com.evterix.epark.ui.activities.sit.SitActivity;
import com.evterix.epark.ui.activities.sit.SitCardListActivity;
import com.evterix.epark.ui.activities.sit.SitCardListDetialsActivity;
import com.evterix.epark.ui.activities.sit.SitHistoryActivity;
import com.evterix.epark.ui.activities.sit.SitHistoryDetailActivity;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Workstations: my times cards opened from the seat screen, a card's order, and its booking history, a booking and gifts. */
@RunWith(RobolectricTestRunner.class)
public class SitCardTest extends ServicesTesting {

    @Test
    public void aCardsBookingsAreListedAndOneIsShown() {
        signIn();
        JsonObject booking = new JsonObject();
        booking.addProperty("cardId", "1201");
        booking.addProperty("spaceId", "12");
        booking.addProperty("fullName", "epark 酒仙桥社区");
        booking.addProperty("orderTime", "2024-06-03");
        booking.addProperty("orderTimeStr", "2024-06-03");
        // A booking with status "2" is expected to show 已完成 as the detail screen's title.
        booking.addProperty("status", "2");
        server().store.insert("seatBookings", booking);
        long before = sent("api/freeSeat/1201/listOrder");

        SitHistoryActivity history = history();
        rows(history, R.id.recycler, 1);
        // Opening the history sends exactly one listOrder request for the card.
        assertEquals(before + 1, sent("api/freeSeat/1201/listOrder"));
        click(row(history, R.id.recycler, 0).findViewById(R.id.root));
        SitHistoryDetailActivity detail = follow(history, SitHistoryDetailActivity.class);
        // The detail title is awaited, so the community is read only after the reply has filled
        // the screen.
        idleUntil(() -> "已完成".equals(text(detail, R.id.detail_title_tv)));
        assertEquals("epark 酒仙桥社区", text(detail, R.id.sit_community));
    }

    @Test
    public void aCardsOrderIsShownFromTheCardList() {
        signIn();
        SitCardListActivity cards = cards();
        click(row(cards, R.id.recyclerCardList, 0).findViewById(R.id.root));
        SitCardListDetialsActivity detail = follow(cards, SitCardListDetialsActivity.class);
        // The card's order detail is awaited until it shows 10次, then its community and card type
        // are read.
        idleUntil(() -> "10次".equals(text(detail, R.id.sit_timelong_tv)));
        assertEquals("epark 望京社区", text(detail, R.id.sit_community_tv));
        assertEquals("预约次卡", text(detail, R.id.card_type_tv));
    }

    @Test
    public void aCardsGiftsAreListedFromItsHistory() throws InterruptedException {
        signIn();
        JsonObject share = new JsonObject();
        share.addProperty("cardId", "1201");
        // sharingNums is stored as a number here, unlike the string fields, and is read back with
        // getAsInt.
        share.addProperty("sharingNums", 2);
        share.addProperty("sharingTime", "2024-06-05 09:00:00");
        share.addProperty("status", "1");
        server().store.insert("cardShares", share);

        SitHistoryActivity history = history();
        click(history, R.id.go_card_recceive_btn);
        CardReceiveActivity gifts = follow(history, CardReceiveActivity.class);
        rows(gifts, R.id.recycler, 1);
        // A share with status "1" shows as 已领取 on its row.
        assertEquals("已领取", text(row(gifts, R.id.recycler, 0), R.id.status_tv));

        // A pull up asks for the whole list again, and it is listed once.
        long before = sent("api/freeSeat/cardShare/1201");
        PtrFrameLayout ptr = gifts.findViewById(R.id.ptr);
        ((PtrDefaultHandler2) ptr.getPtrHandler()).onLoadMoreBegin(ptr);
        idleUntil(() -> sent("api/freeSeat/cardShare/1201") > before);
        settle();
        // The adapter is read directly, so its item count is checked without laying out the rows.
        assertEquals(1, ((RecyclerView) gifts.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aCardsUsesAreGivenAwayFromTheCardList() {
        signIn();
        SitCardListActivity cards = cards();
        click(row(cards, R.id.recyclerCardList, 0).findViewById(R.id.member_zc_tv));
        Dialog transfer = ShadowDialog.getLatestDialog();
        // Tapping verify with the count field empty gives the first toast and nothing else.
        click(transfer.findViewById(R.id.go_verify_tv));
        toastIs("请输入转赠次数");
        type(transfer.getWindow().getDecorView(), R.id.transfer_text_filed, "2");
        click(transfer.findViewById(R.id.go_verify_tv));
        toastIs("分享错误");
        // The store is read after the error toast: card 1201 has leftNum "3", and a share record
        // for it holds 2.
        assertEquals("3", server().store.find("memberCards", "cardId", "1201").get("leftNum").getAsString());
        assertEquals(2, server().store.find("cardShares", "cardId", "1201").get("sharingNums").getAsInt());
    }

    /** The booking history of the user's first times card, opened from the seat screen. */
    private static SitHistoryActivity history() {
        SitCardListActivity cards = cards();
        // This row's confirm button leads to the card's booking history, not to its order detail.
        click(row(cards, R.id.recyclerCardList, 0).findViewById(R.id.member_confirm_tv));
        return follow(cards, SitHistoryActivity.class);
    }

    /** The user's times cards, opened from the seat screen. */
    private static SitCardListActivity cards() {
        SitActivity sit = open(SitActivity.class);
        // The seat screen shows one card row, and tapping it opens the times-card list.
        rows(sit, R.id.recyclerCard, 1);
        click(row(sit, R.id.recyclerCard, 0).findViewById(R.id.root));
        SitCardListActivity cards = follow(sit, SitCardListActivity.class);
        rows(cards, R.id.recyclerCardList, 1);
        return cards;
    }
}
