/*
 * Checks the my-parties screens against the data PartyTesting provides. MyPartysActivity is
 * reached from the main screen's mine tab, MyPartyActivity is started directly, and
 * PartyMineDetailActivity leads on to PartyApplyListActivity. Lists fill asynchronously, so each
 * test waits with idleUntil on an adapter count before reading rows. It also calls frames so the
 * RecyclerView has laid out view holders that can be read by position. Navigation is checked with
 * follow, given the activity class expected next.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.MyPartyActivity;
import com.evterix.epark.ui.activities.MyPartysActivity;
import com.evterix.epark.ui.activities.PartyApplyListActivity;
import com.evterix.epark.ui.activities.PartyMineDetailActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: my parties, opened from the main screen's mine tab: the ones joined and the ones published; a published one opens its detail; an ended one of mine opens its sign-up list; the three-tab party screen. */
@RunWith(RobolectricTestRunner.class)
public class MyPartiesTest extends PartyTesting {

    @Test
    public void joinedAndPublishedTabs() {
        MainActivity main = signedInMain();
        main.findViewById(R.id.mine_tab_ll).performClick();
        frames();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.getSupportFragmentManager().findFragmentByTag("mineFragment").getView().findViewById(R.id.mine_community_ll).performClick();
        MyPartysActivity mine = follow(main, MyPartysActivity.class);
        // The fragment manager's order puts the joined list at index 0 and the published list at
        // 1.
        Fragment joined = mine.getSupportFragmentManager().getFragments().get(0);
        Fragment published = mine.getSupportFragmentManager().getFragments().get(1);
        // The server data gives one joined party and two published ones.
        idleUntil(() -> rows(joined) == 1 && rows(published) == 2);
        // Layout runs again after the counts settle, so view holders for positions 0 and 1 exist
        // before they are read.
        frames();
        RecyclerView joinedList = joined.getView().findViewById(R.id.recycler_socail_party);
        assertEquals("电影之夜", text(joinedList.findViewHolderForAdapterPosition(0).itemView, R.id.party_title_tv));
        RecyclerView publishedList = published.getView().findViewById(R.id.recycler_socail_party);
        assertEquals("新春茶话会", text(publishedList.findViewHolderForAdapterPosition(0).itemView, R.id.party_title_tv));
        // The second published party shows the in-progress status.
        assertEquals("进行中", text(publishedList.findViewHolderForAdapterPosition(1).itemView, R.id.party_status_tv));

        // Tapping that row starts its detail with id 305 as a string extra.
        publishedList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_party_ll).performClick();
        assertEquals("305", shadowOf(mine).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Returns -1 while a fragment has no view or its list has no adapter, so a wait for a real
     * count cannot pass on a list that is not yet set up.
     */
    private static int rows(Fragment f) {
        if (f.getView() == null) return -1;
        RecyclerView list = f.getView().findViewById(R.id.recycler_socail_party);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** MyPartyActivity is opened by nothing: started as it stands, its tabs show their fixed rows. */
    @Test
    public void theThreeTabPartyScreenSwitchesTabs() {
        // An empty intent is enough, since the rows here are fixed rather than loaded from the
        // server.
        MyPartyActivity screen = open(MyPartyActivity.class, new Intent());
        TabLayout tabs = screen.findViewById(R.id.party_tablayout);
        assertEquals("已结束", tabs.getTabAt(2).getText().toString());
        frames();
        // Ten fixed rows sit under the first tab's list.
        assertEquals(10, ((ListView) screen.findViewById(R.id.party_begin_lv)).getAdapter().getCount());
        // Selecting tab 2, the ended tab, moves the ViewPager to page 2; frames lets that page's
        // list be created before its adapter is read.
        tabs.getTabAt(2).select();
        frames();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(10, ((ListView) screen.findViewById(R.id.party_end_lv)).getAdapter().getCount());
    }

    @Test
    public void myEndedPartyOpensItsSignUpList() {
        // Party 306 is an ended party of the signed-in user, so its confirm button shows the
        // sign-up list label.
        PartyMineDetailActivity mine = open(PartyMineDetailActivity.class, new Intent().putExtra("id", "306"));
        idleUntil(() -> "报名列表".equals(text(mine, R.id.party_confirm_tv)));
        mine.findViewById(R.id.party_confirm_tv).performClick();
        PartyApplyListActivity list = follow(mine, PartyApplyListActivity.class);
        ListView rows = list.findViewById(R.id.apply_list_lv);
        idleUntil(() -> rows.getAdapter().getCount() == 1);
        // The header counts are read as text: 1 in apply_list_has_tv and 19 in apply_list_slot_tv.
        assertEquals("1", text(list, R.id.apply_list_has_tv));
        assertEquals("19", text(list, R.id.apply_list_slot_tv));
        assertEquals("孙悦", text(rows.getAdapter().getView(0, null, rows), R.id.apply_name_tv));
    }
}
