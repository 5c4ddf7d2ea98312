/*
 * Checks the rules of the party create form and the screens around it against the test server's
 * records. A submit without a place is refused, and a preview first saves the draft, then loads
 * its web page with the user's token and the new id. The fee field reshapes what is typed, and the
 * location picker hands back only a chosen or typed place. A community with no floors still lists,
 * and a party in review is taken back to a draft.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.PartyCreatWebActivity;
import com.evterix.epark.ui.activities.PartyCreateActivity;
import com.evterix.epark.ui.activities.PartyLocationActivity;
import com.evterix.epark.ui.activities.PartyMineDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The create form's preview, checks and fee field, the location picker, and taking a party back from review. */
@RunWith(RobolectricTestRunner.class)
public class PartyCreateRulesTest extends PartyTesting {

    @Test
    public void submittingWithoutAPlaceIsRefused() {
        // agreedCreateForm returns only after the agreement is accepted, so the click below
        // reaches the form's own checks and not the agreement dialog.
        PartyCreateActivity create = agreedCreateForm();
        ((EditText) create.findViewById(R.id.party_mian_title_edit)).setText("篮球周末赛");
        // Only the title is filled, so the place check is the one that fails; the refusal is a
        // toast shown at once, so no wait is needed before reading it.
        create.findViewById(R.id.party_commit_tv).performClick();
        assertEquals("活动地点不能为空", toast());
    }

    @Test
    public void aPreviewSavesTheDraftAndShowsItsWebPage() {
        PartyCreateActivity create = agreedCreateForm();
        ((EditText) create.findViewById(R.id.party_mian_title_edit)).setText("篮球周末赛");
        create.findViewById(R.id.party_detail_rl).performClick();
        // The preview screen starts only after the draft's save request comes back, so the store
        // is read only once something has been started.
        idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null);
        // The draft's id is given out by the server, so it is looked up by its topic and must be
        // the activityId in the preview's URL.
        String id = server().store.find("parties", "topic", "篮球周末赛").get("id").getAsString();
        PartyCreatWebActivity preview = follow(create, PartyCreatWebActivity.class);
        // The URL joins the web page, the token saved in the setup and the id; an id of 7 would
        // give ...token=token-101&activityId=7.
        assertEquals("https://activity-web.example?token=token-101&activityId=" + id,
                shadowOf((WebView) preview.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void theFeeKeepsOneLeadingZeroAndTwoDecimals() {
        EditText fee = open(PartyCreateActivity.class, new Intent()).findViewById(R.id.party_money_edit);
        // Appending goes through the field's filters and watchers as typing does; a lone 0 gets a
        // point after it, so the fee cannot start with 00.
        fee.getText().append("0");
        assertEquals("0.", fee.getText().toString());
        fee.getText().append("5");
        fee.getText().append("5");
        fee.getText().append("9");
        // The third decimal, 9, is dropped, so 0, 5, 5, 9 leaves 0.55.
        assertEquals("0.55", fee.getText().toString());
    }

    @Test
    public void aPlaceIsNeededBeforeItReachesTheForm() {
        PartyCreateActivity create = open(PartyCreateActivity.class, new Intent());
        create.findViewById(R.id.party_location_rl).performClick();
        PartyLocationActivity place = follow(create, PartyLocationActivity.class);
        // Waiting for the community list request means the confirm below runs with communities
        // loaded but none chosen.
        idleUntil(() -> server().last("api/activityCommunity/getCommunitys") != null);
        place.findViewById(R.id.party_confirm).performClick();
        assertEquals("请选择社区地点", toast());
        // Lets queued frames run, including the re-enabling of clicks, so the next click is not
        // swallowed.
        frames();

        // The free-location row takes a typed place, which the confirm accepts without a
        // community.
        place.findViewById(R.id.party_free_location_ll).performClick();
        ((EditText) place.findViewById(R.id.party_location_describe_edit)).setText("B座门口广场");
        frames();
        place.findViewById(R.id.party_confirm).performClick();
        assertEquals("B座门口广场", text(create, R.id.party_location_tv));
    }

    @Test
    public void aCommunityWithoutFloorsIsListedWithNone() {
        // Drops the floor list from community 1, so the picker must cope with a community whose
        // floor array is missing.
        server().store.find("partyCommunities", "id", "1").remove("activityCommunityFloorVOS");
        PartyCreateActivity create = open(PartyCreateActivity.class, new Intent());
        create.findViewById(R.id.party_location_rl).performClick();
        PartyLocationActivity place = follow(create, PartyLocationActivity.class);
        // The row is clicked again on each poll until a popup shows, since the picker opens only
        // once the communities have arrived.
        idleUntil(() -> place.findViewById(R.id.party_location_rl).performClick()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(2, ((ListView) picker.getContentView().findViewById(R.id.root_listview)).getCount());
        // The sub list, which holds floors, stays empty for the community that has none.
        assertEquals(0, ((ListView) picker.getContentView().findViewById(R.id.sub_listview)).getCount());
    }

    @Test
    public void aPartyInReviewIsTakenBackToADraft() {
        // Status 2 puts party 306 in review, which gives its page the withdraw button.
        server().store.find("parties", "id", "306").addProperty("status", "2");
        PartyMineDetailActivity mine = open(PartyMineDetailActivity.class, new Intent().putExtra("id", "306"));
        idleUntil(() -> "撤回".equals(text(mine, R.id.party_confirm_tv)));
        mine.findViewById(R.id.party_confirm_tv).performClick();
        dialog().findViewById(R.id.call).performClick();
        idleUntil(() -> "提交审核".equals(text(mine, R.id.party_confirm_tv)));
        // Withdrawing moves the status from 2 back to 1, the draft state whose button reads 提交审核.
        assertEquals("1", server().store.find("parties", "id", "306").get("status").getAsString());
    }
}
