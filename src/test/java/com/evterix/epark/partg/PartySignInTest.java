package com.evterix.epark.partg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.PartySignActivity;
import com.evterix.epark.ui.activities.PartySignedActivity;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the organiser's sign-in overview of a party under way, then its signed and not-signed sheet. */
@RunWith(RobolectricTestRunner.class)
public class PartySignInTest extends ServerTest {

    @Before
    public void resetServer() throws Exception {
        server().store.reset();
    }

    @Test
    public void overviewCountsAndSheetListSignedAndUnsigned() {
        PartySignActivity sign = Robolectric.buildActivity(PartySignActivity.class,
                new Intent().putExtra("id", "305")).setup().get();
        idleUntil(() -> "3".equals(text(sign, R.id.sign_all_tv)));
        assertEquals("2", text(sign, R.id.signed_tv));
        assertEquals("1", text(sign, R.id.unsign_tv));
        assertEquals("园区音乐节", text(sign, R.id.party_theme_tv));
        assertEquals(2, ((ListView) sign.findViewById(R.id.listview)).getAdapter().getCount());

        sign.findViewById(R.id.right_img).performClick();
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(PartySignedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("305", SharePrefUtil.getString(RuntimeEnvironment.getApplication(), "activityId", ""));

        PartySignedActivity sheet = Robolectric.buildActivity(PartySignedActivity.class, next).setup().get();
        Fragment signed = sheet.getSupportFragmentManager().getFragments().get(0);
        Fragment unsigned = sheet.getSupportFragmentManager().getFragments().get(1);
        idleUntil(() -> "共 2 人".equals(text(signed, R.id.num_tv)) && "共 1 人".equals(text(unsigned, R.id.num_tv)));
        assertEquals("SIGN_IN", server().received().stream()
                .filter(r -> r.path.equals("/api/apply/305/list")).findFirst().get().jsonObject().get("applyStatus").getAsString());
        ListView unsignedRows = unsigned.getView().findViewById(R.id.listview);
        assertEquals("周婷", ((TextView) unsignedRows.getAdapter().getView(0, null, unsignedRows).findViewById(R.id.sign_name_tv)).getText().toString());
    }

    @Test
    public void anotherOrganisersPartyIsRefused() {
        Robolectric.buildActivity(PartySignActivity.class, new Intent().putExtra("id", "301")).setup();
        idleUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Fragment f, int id) {
        return f.getView() == null ? "" : ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
