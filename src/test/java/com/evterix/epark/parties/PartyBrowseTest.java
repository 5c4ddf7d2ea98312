/*
 * Exercises the party browsing screens against the data PartyTesting provides: the main screen's
 * party list opening a detail where a comment is posted, a party message opening its party, the
 * card pager in PartyActivity, and sharing from the detail. Lists load asynchronously, so tests
 * wait with idleUntil on adapter counts or texts and call frames before reading RecyclerView or
 * ViewPager children. The share test changes the static Constans.ISDEBUG and restores it in a
 * finally block, so later tests see it off.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.PartyActivity;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.PartyInformAcitivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 1: the main screen's parties tab lists the published parties; a row, or a party message, opens its detail, where a comment is posted and the party is shared; the party cards screen. */
@RunWith(RobolectricTestRunner.class)
public class PartyBrowseTest extends PartyTesting {

    @Test
    public void listOpensDetailAndACommentIsPosted() {
        MainActivity main = signedInMain();
        main.findViewById(R.id.party_tv_tab_ll).performClick();
        // Tapping the parties tab makes partyListFragment the current tab, and its fragment is
        // looked up by that tag.
        assertEquals("partyListFragment", main.getCurrentTab());
        View social = main.getSupportFragmentManager().findFragmentByTag("partyListFragment").getView();
        // Six published parties are expected; frames runs inside the loop so layout keeps up while
        // the list loads.
        idleUntil(() -> {
            frames();
            RecyclerView rows = social.findViewById(R.id.recycler_socail_party);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6;
        });
        RecyclerView list = social.findViewById(R.id.recycler_socail_party);
        // The list asked getVerifyLater for page 1.
        assertEquals("1", server().last("api/activityBase/getVerifyLater").param("page"));
        frames();
        assertEquals("新春茶话会", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.party_title_tv));
        // The first row is an ended party.
        assertEquals("已结束", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.party_status_tv));

        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Row 1 is party 305, which is in progress, so the detail's confirm button shows the
        // in-progress label instead of a sign-up.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_party_ll).performClick();
        PartyDetailActivity detail = follow(main, PartyDetailActivity.class);
        assertEquals("305", detail.getIntent().getStringExtra("id"));
        idleUntil(() -> "园区音乐节".equals(text(detail, R.id.detail_title_tv)));
        assertEquals("进行中", text(detail, R.id.detail_status_tv));
        assertEquals("活动进行中", text(detail, R.id.party_confirm_tv));

        detail.findViewById(R.id.detail_comment_ll).performClick();
        ((EditText) dialog().findViewById(R.id.transfer_text_filed)).setText("音乐节很棒");
        // Tapping go_verify_tv posts the dialog's text to api/comment/, and the comment list then
        // grows to one row showing the same text.
        dialog().findViewById(R.id.go_verify_tv).performClick();
        ListView comments = detail.findViewById(R.id.detail_comment_lv);
        idleUntil(() -> comments.getAdapter().getCount() == 1);
        assertEquals("音乐节很棒", server().last("api/comment/").jsonObject().get("content").getAsString());
        assertEquals("音乐节很棒", text(comments.getAdapter().getView(0, null, comments), R.id.comment_content_tv));
    }

    @Test
    public void aPartyMessageOpensItsParty() {
        // The message is in group 2, the type PartyInformAcitivity requests below, and its
        // businessId 301 names the party it opens.
        JsonObject message = new JsonObject();
        message.addProperty("id", "801");
        message.addProperty("group", "2");
        message.addProperty("msgType", "M3");
        message.addProperty("title", "活动报名成功");
        message.addProperty("content", "您已报名周末读书会");
        message.addProperty("status", "0");
        message.addProperty("businessId", "301");
        server().store.insert("message", message);

        PartyInformAcitivity inform = open(PartyInformAcitivity.class, new Intent());
        ListView messages = inform.findViewById(R.id.lv);
        idleUntil(() -> messages.getAdapter().getCount() == 1);
        assertEquals("2", server().last("api/msg/type/list").param("type"));
        messages.performItemClick(messages.getAdapter().getView(0, null, messages), 0, 0);
        idleUntil(() -> shadowOf(inform).peekNextStartedActivity() != null);
        assertEquals("301", shadowOf(inform).getNextStartedActivity().getStringExtra("id"));
        // Opening the message changes status from 0 to 1 on the very object inserted into the
        // store, so it can be checked here directly.
        assertEquals("1", message.get("status").getAsString());
    }

    /**
     * PartyActivity is opened by nothing: started as it stands, it shows the home page's parties (the seed's four
     * not ended, newest first) as cards, and jumps to the last one.
     */
    @Test
    public void thePartyScreenShowsTheHomePartiesAsCards() {
        PartyActivity screen = open(PartyActivity.class, new Intent());
        ViewPager cards = screen.findViewById(R.id.example_vp);
        // Four cards are expected.
        idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 4);
        frames();
        assertEquals(3, cards.getCurrentItem());
        View last = null;
        // ViewPager keeps only the pages near the current one as children, so the last card is
        // found by its title rather than by position.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if ("周末读书会".equals(text(cards.getChildAt(i), R.id.pager_title_tv))) last = cards.getChildAt(i);
        }
        // The last card, party 301, shows the signing-up status.
        assertEquals("报名中", text(last, R.id.pager_status_tv));
    }

    /** The share stand-in has no app to share to, so the detail's share ends in its error callback (logged while debugging). */
    @Test
    public void aPartyIsSharedFromItsDetail() {
        // ISDEBUG is static and shared with every other test, so finally resets it even when an
        // assertion fails.
        Constans.ISDEBUG = true;
        try {
            PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "301"));
            idleUntil(() -> "周末读书会".equals(text(detail, R.id.title)));
            // Log lines from opening the detail are cleared, so only what the share logs is
            // compared.
            ShadowLog.clear();
            detail.findViewById(R.id.share).performClick();
            // A single line tagged epark with the message error is expected.
            assertEquals("[error]", ShadowLog.getLogsForTag("epark").stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList()).toString());
        } finally {
            Constans.ISDEBUG = false;
        }
    }
}
