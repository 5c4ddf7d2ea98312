/*
 * Checks the filter screen's round trip. The test subscribes to BookFilterEvent on the RxBus and
 * opens the screen with its picks and the equipment names as extras. It then taps tags and the
 * switch and reads the list posted back on confirm. Events collect in order, so each confirm is
 * read at the next index.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.BookFilterEvent;
import com.evterix.epark.ui.activities.BookFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The room list's filter (job 1): the community's equipment as tags, picks handed back and shown again. */
@RunWith(RobolectricTestRunner.class)
public class BookFilterTest extends BookingsTesting {
    /**
     * Passed as the "names" extra; its first entry must become the first tag in the flow layout.
     */
    private static final ArrayList<String> EQUIPMENT = new ArrayList<>(Arrays.asList("投影仪", "白板", "视频会议", "音响", "电视"));

    @Test
    public void picksGoBackToTheRoomListAndAreShownAgain() {
        List<BookFilterEvent> events = new ArrayList<>();
        // Subscribing before the screen opens catches every event it posts; the list grows by one
        // on each confirm.
        RxBus.getInstance().register(BookFilterEvent.class).subscribe(events::add);
        BookFilterActivity filter = openFilter(new ArrayList<>());
        ViewGroup tags = filter.findViewById(R.id.flow);
        assertEquals("投影仪", ((TextView) tags.getChildAt(0)).getText().toString().trim());
        tags.getChildAt(0).performClick();
        click(filter, R.id.book_filter_shoufei);
        click(filter, R.id.book_filter_confirm);
        // The shoufei switch adds its own entry after the tapped tag, so two entries come back.
        assertEquals(Arrays.asList("投影仪", "电话会议设备"), events.get(0).getList());

        // Reopening with the previous picks and confirming without changes must return the same
        // list, so picks passed in are shown as selected again.
        BookFilterActivity again = openFilter(new ArrayList<>(events.get(0).getList()));
        click(again, R.id.book_filter_confirm);
        assertEquals(Arrays.asList("投影仪", "电话会议设备"), events.get(1).getList());
        // With nothing picked, confirm posts a single no-limit entry rather than an empty list.
        click(openFilter(new ArrayList<>()), R.id.book_filter_confirm);
        assertEquals(Arrays.asList("没有限制"), events.get(2).getList());
    }

    @Test
    public void noLimitTappedAfterTheSwitchGoesBackAsNoLimit() {
        List<BookFilterEvent> events = new ArrayList<>();
        RxBus.getInstance().register(BookFilterEvent.class).subscribe(events::add);
        BookFilterActivity filter = openFilter(new ArrayList<>());
        click(filter, R.id.book_filter_shoufei);
        // Tapping no-limit after the switch drops the switch's pick, so only the no-limit entry
        // comes back.
        click(filter, R.id.book_filter_null);
        click(filter, R.id.book_filter_confirm);
        assertEquals(Arrays.asList("没有限制"), events.get(0).getList());
    }

    private static BookFilterActivity openFilter(ArrayList<String> picks) {
        return open(BookFilterActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookFilterActivity.class)
                .putExtra("list", picks).putExtra("names", EQUIPMENT));
    }
}
