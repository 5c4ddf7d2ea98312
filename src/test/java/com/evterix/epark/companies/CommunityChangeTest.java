/*
 * Checks the community pickers by building each screen, waiting for its rows, tapping one, and
 * reading the event it posts on the RxBus. A subscription made before each test appends every
 * CommunityChangeEvent, MemberEvent and PermissionChangeEvent to one list, so assertions read
 * events in arrival order. The pickers differ in where their rows come from (the server or an
 * intent extra), in which row they tick as current, and in which event type a tap sends back.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.CommunityDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CommunityChangeEvent;
import com.evterix.epark.framwork.event.MemberEvent;
import com.evterix.epark.framwork.event.PermissionChangeEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.CommunityChangeActivity;
import com.evterix.epark.ui.activities.CommunityChangeCompanyActivity;
import com.evterix.epark.ui.activities.CommunityChangePermissionActivity;
import com.evterix.epark.ui.activities.MemberPermChangeActivity;
import com.evterix.epark.ui.fragments.DiscoveryFragment;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Switching community (from the parties' all button): the list the server holds, the current one ticked, the pick sent back on the bus. */
@RunWith(RobolectricTestRunner.class)
public class CommunityChangeTest extends ServerTest {
    /**
     * JUnit creates a fresh test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void reset() throws Exception {
        // The store is reset first so each test sees the fixture data. All three event types then
        // land in the same list.
        server().store.reset();
        RxBus.getInstance().register(CommunityChangeEvent.class).subscribe(events::add);
        RxBus.getInstance().register(MemberEvent.class).subscribe(events::add);
        RxBus.getInstance().register(PermissionChangeEvent.class).subscribe(events::add);
    }

    /**
     * Accepts any CommunityChangeActivity subclass and returns the recycler once at least one row
     * is bound, so callers can read rows right away.
     */
    private static <T extends CommunityChangeActivity> RecyclerView open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        idleUntil(() -> recycler.getChildCount() > 0);
        return recycler;
    }

    private static String name(RecyclerView recycler, int row) {
        return ((TextView) recycler.getChildAt(row).findViewById(R.id.community_item_msg)).getText().toString();
    }

    /**
     * A row counts as ticked only when its select view is VISIBLE; GONE or INVISIBLE both count as
     * unticked.
     */
    private static boolean ticked(RecyclerView recycler, int row) {
        return recycler.getChildAt(row).findViewById(R.id.select_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void partiesAllOpensTheCommunitiesAndSendsThePick() {
        // Stores 13 as the current community so the picker can tick it.
        SharePrefUtil.saveInt(RuntimeEnvironment.getApplication(), Constans.COMMUNITY_ID, 13);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously inside a plain FragmentActivity, so no
        // other host screen is needed.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoveryFragment()).commitNow();
        idleUntil(() -> host.findViewById(R.id.party_all_tv) != null);
        host.findViewById(R.id.party_all_tv).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommunityChangeActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView recycler = open(CommunityChangeActivity.class, next);
        assertEquals(3, recycler.getChildCount());
        assertEquals("会展中心", name(recycler, 2));
        // Three communities come back, and the second one, id 13, is ticked.
        assertTrue(!ticked(recycler, 0) && ticked(recycler, 1));
        recycler.getChildAt(2).performClick();
        // Tapping the third row, 会展中心, posts its id 14 as a string.
        assertEquals("14", ((CommunityChangeEvent) events.get(0)).getId());
    }

    /** Opened by nothing in the app: started with the extras it reads. */
    @Test
    public void memberResourceChangeTicksTheTitleAndSendsThePick() {
        ArrayList<CommunityDto> spaces = new ArrayList<>();
        // Two communities are built in place of a server list: id 1 and id 13.
        for (String[] s : new String[][]{{"1", "星河园区"}, {"13", "创意园"}}) {
            CommunityDto dto = new CommunityDto();
            dto.setId(s[0]);
            dto.setName(s[1]);
            spaces.add(dto);
        }
        MemberPermChangeActivity change = Robolectric.buildActivity(MemberPermChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberPermChangeActivity.class).putExtra("list", spaces).putExtra("title", "创意园")).setup().get();
        ListView rows = change.findViewById(R.id.listview);
        // The title extra matches the second entry's name, so only row 1 is ticked.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.select_view).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.select_view).getVisibility());
        // The tap posts a MemberEvent with the picked id and name, then closes the screen.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        MemberEvent event = (MemberEvent) events.get(0);
        assertEquals("1", event.getId());
        assertEquals("星河园区", event.getCommunityName());
        assertTrue(change.isFinishing());
    }

    @Test
    public void companyCircleListsCompanyCommunitiesAndSendsThePick() {
        RecyclerView recycler = open(CommunityChangeCompanyActivity.class, new Intent().putExtra("id", 13));
        assertEquals(2, recycler.getChildCount());
        assertEquals("星河园区", name(recycler, 0));
        assertEquals("创意园", name(recycler, 1));
        // The id 13 extra marks the second row as current.
        assertTrue(!ticked(recycler, 0) && ticked(recycler, 1));
        // The company picker asks api/space/type with type 1.
        assertEquals("1", server().last("api/space/type").param("type"));

        recycler.getChildAt(0).performClick();
        // Exactly one event arrives, so the tap posts a single CommunityChangeEvent.
        assertEquals(1, events.size());
        assertEquals("1", ((CommunityChangeEvent) events.get(0)).getId());
    }

    @Test
    public void doorProjectPickGoesBackAsTheEventOfItsCaller() {
        // With from 3, a pick comes back as a MemberEvent carrying a string id.
        RecyclerView fromMine = open(CommunityChangePermissionActivity.class, new Intent().putExtra("id", 1).putExtra("from", 3));
        assertEquals("创意园", name(fromMine, 1));
        fromMine.getChildAt(1).performClick();
        MemberEvent mine = (MemberEvent) events.get(0);
        assertEquals("13", mine.getId());
        assertEquals("创意园", mine.getCommunityName());

        // With from 2, the same picker sends a PermissionChangeEvent, whose id compares equal to
        // the int 1. It is events.get(1) because the earlier pick is still in the list.
        RecyclerView fromMember = open(CommunityChangePermissionActivity.class, new Intent().putExtra("id", 13).putExtra("from", 2));
        fromMember.getChildAt(0).performClick();
        PermissionChangeEvent member = (PermissionChangeEvent) events.get(1);
        assertEquals(1, member.getId());
        assertEquals("星河园区", member.getCommunityName());
    }
}
