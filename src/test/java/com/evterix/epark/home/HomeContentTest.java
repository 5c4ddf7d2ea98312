/*
 * Verifies the home page content MainActivity loads for a signed-in user: two banners, one space,
 * two news rows and a HomeWindowDialog. Each test waits for that content and then taps an item,
 * checking the screen and extras it starts through HomePageTest.next. Tapping the first banner
 * opens a party page with id 301. Tapping a space or a news row opens WebAllActivity with its url.
 * Tapping the pop-up opens its message and dismisses the pop-up.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.MyInformDetailActivity;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.widget.banner.Banner;
import com.evterix.epark.widget.dialogs.HomeWindowDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's home page shows the server's banners, spaces, news and pop-up windows, and a tap on one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest extends ServerTest {

    /**
     * Rebuilt before each test by openSignedIn.
     */
    private MainActivity main;

    @Before
    public void openSignedIn() throws Exception {
        // Clearing the store stops records written by an earlier test from changing the counts
        // asserted here.
        server().store.reset();
        JsonObject user = HomePageTest.seedUser();
        // These flags are set on the store's user before openMain, so the home page reads them on
        // its first load.
        user.addProperty("needVerifyTip", false);
        user.addProperty("communityPactTip", true);
        main = HomePageTest.openMain(user);
    }

    @Test
    public void theBannersSpacesAndNewsShowAndOpenTheirPages() {
        ViewPager banners = ((Banner) main.findViewById(R.id.home_banner)).getBannerPager();
        RecyclerView spaces = main.findViewById(R.id.home_space_recycler);
        RecyclerView news = main.findViewById(R.id.home_recycler);
        // All the content loads asynchronously, so a single condition waits for every part,
        // including the pop-up, before any tap.
        idleUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2
                && spaces.getChildCount() == 1 && news.getChildCount() == 2 && ShadowDialog.getLatestDialog() instanceof HomeWindowDialog);
        assertEquals("A栋联合办公", ((TextView) spaces.getChildAt(0).findViewById(R.id.home_space_title_tv)).getText().toString());
        assertEquals("园区新楼启用", ((TextView) news.getChildAt(0).findViewById(R.id.home_news_title)).getText().toString());

        banners.getChildAt(0).performClick();
        Intent party = HomePageTest.next(main, PartyDetailActivity.class);
        assertEquals("301", party.getStringExtra("id"));
        // The party screen is built from the captured intent; its title comes from the server, so
        // it is polled.
        TextView topic = Robolectric.buildActivity(PartyDetailActivity.class, party).setup().get().findViewById(R.id.detail_title_tv);
        idleUntil(() -> "周末读书会".equals(topic.getText().toString()));

        spaces.getChildAt(0).findViewById(R.id.home_space_item_root).performClick();
        assertEquals("https://www.portal.example/space/1", HomePageTest.next(main, WebAllActivity.class).getStringExtra("url"));
        // News rows use the same root id as space rows, so the same lookup reaches both.
        news.getChildAt(0).findViewById(R.id.home_space_item_root).performClick();
        assertEquals("https://www.portal.example/news/1", HomePageTest.next(main, WebAllActivity.class).getStringExtra("url"));
    }

    @Test
    public void theServersPopUpWindowShowsAndATapOpensItsMessage() {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HomeWindowDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog window = ShadowDialog.getLatestDialog();
        window.findViewById(R.id.round_img).performClick();
        MyInformDetailActivity detail = Robolectric.buildActivity(MyInformDetailActivity.class, HomePageTest.next(main, MyInformDetailActivity.class)).setup().get();
        assertEquals("周六上午九点至十二点，A栋停电检修。", ((TextView) detail.findViewById(R.id.inform_detail_msg_tv)).getText().toString());
        // Opening the message also dismisses the pop-up.
        assertFalse(window.isShowing());
    }
}
