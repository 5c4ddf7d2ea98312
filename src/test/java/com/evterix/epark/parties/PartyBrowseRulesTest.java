/*
 * Covers party browsing rules on single screens started with open: the like toggle and the sign-in
 * gate on PartyDetailActivity, the server's error for an unknown party, and tag selection in
 * PartyfilterActivity. Detail tests wait with idleUntil until a view shows the server's data
 * before they click.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.PartyfilterActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.flow.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing rules: likes toggle, a signed-out user is sent to log in, a missing party, the filter's "all" tag. */
@RunWith(RobolectricTestRunner.class)
public class PartyBrowseRulesTest extends PartyTesting {

    @Test
    public void aLikeTogglesTheCount() {
        // Party 301 starts with 3 likes. One tap raises it to 4 and selects the icon, and a second
        // tap brings it back to 3 and clears the icon, so likes toggle rather than add up.
        PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "301"));
        idleUntil(() -> "3".equals(text(detail, R.id.detail_zan_num_tv)));
        detail.findViewById(R.id.detail_zan_ll).performClick();
        idleUntil(() -> "4".equals(text(detail, R.id.detail_zan_num_tv)));
        assertTrue(detail.findViewById(R.id.detail_zan_img).isSelected());
        detail.findViewById(R.id.detail_zan_ll).performClick();
        idleUntil(() -> "3".equals(text(detail, R.id.detail_zan_num_tv)));
        assertFalse(detail.findViewById(R.id.detail_zan_img).isSelected());
    }

    @Test
    public void aSignedOutUserIsSentToLogIn() {
        // A USERID of -1 in the preferences makes the detail treat the user as signed out.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.USERID, "-1");
        PartyDetailActivity detail = open(PartyDetailActivity.class, new Intent().putExtra("id", "301"));
        idleUntil(() -> "报名".equals(text(detail, R.id.party_confirm_tv)));
        detail.findViewById(R.id.party_confirm_tv).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.evterix.epark.ui.activities.LoginActivity", next.getComponent().getClassName());
        // The login intent carries from=detail as a string extra.
        assertEquals("detail", next.getStringExtra("from"));
    }

    @Test
    public void aMissingPartyShowsTheServersMessage() {
        // Id 999 matches no party, so the server's message must show as a toast.
        open(PartyDetailActivity.class, new Intent().putExtra("id", "999"));
        idleUntil(() -> "活动不存在".equals(toast()));
    }

    @Test
    public void theAllTagExcludesTheOthers() {
        PartyfilterActivity filter = open(PartyfilterActivity.class, new Intent());
        TagFlowLayout tags = filter.findViewById(R.id.flow);
        // Tags 1 and 2 can be selected together, and both read back joined; tapping tag 0 then
        // clears them and leaves only itself selected.
        tags.getChildAt(1).performClick();
        tags.getChildAt(2).performClick();
        assertEquals("生活健身", selected(tags));
        tags.getChildAt(0).performClick();
        assertEquals("全部", selected(tags));
    }

    /**
     * A tag counts as selected when its text colour equals bg_white. Texts are trimmed and joined
     * with no separator, so two selected tags read as one string.
     */
    private static String selected(TagFlowLayout tags) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            android.widget.TextView tag = (android.widget.TextView) tags.getChildAt(i);
            if (tag.getCurrentTextColor() == RuntimeEnvironment.getApplication().getColor(R.color.bg_white)) out.append(tag.getText().toString().trim());
        }
        return out.toString();
    }
}
