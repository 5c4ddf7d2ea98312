package com.evterix.epark.partd;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.SystemInformActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system message list: newest first, unread ones marked until tapped and reported read. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest extends ServerTest {

    @Before
    public void seed() throws Exception {
        server().store.reset();
    }

    @Test
    public void aTappedUnreadMessageIsReportedReadAndLosesItsMarker() {
        SystemInformActivity activity = Robolectric.buildActivity(SystemInformActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("园区停电通知", ((TextView) first.findViewById(R.id.inform_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.inform_notify).getVisibility());

        list.performItemClick(first, 0, 0);
        idleUntil(() -> "1".equals(server().store.find("message", "id", "701").get("status").getAsString()));
        idleUntil(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.inform_notify).getVisibility() == View.GONE);
        assertEquals("1", server().last("api/newMsg/newReadMsg").param("group"));
    }
}
