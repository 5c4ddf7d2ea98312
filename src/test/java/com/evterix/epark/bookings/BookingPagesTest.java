/*
 * Hosts booking fragments in a bare FragmentActivity through hosting and checks what they lay out.
 * The work page's booking tab lists ten bookings and swaps the text colours of its two sort
 * toggles. The begun and ended pages build their views.
 */
package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evterix.epark.R;
import com.evterix.epark.ui.fragments.WorkFragment;
import com.evterix.epark.ui.fragments.bookfragments.BookBeginFragment;
import com.evterix.epark.ui.fragments.bookfragments.BookEndFragment;
import com.evterix.epark.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bookings page (job 1): all bookings in the work page's booking tab (the work page itself is hosted by no screen), with its sort toggles. */
@RunWith(RobolectricTestRunner.class)
public class BookingPagesTest extends BookingsTesting {

    @Test
    public void theBookingTabListsBookingsAndSwitchesItsSort() {
        FragmentActivity host = hosting(new WorkFragment());
        // The bookings list is added only after the tab switch, hence the wait until book_all_lv
        // exists.
        click(host, R.id.work_yd_ll);
        idleUntil(() -> host.findViewById(R.id.book_all_lv) != null);
        assertEquals(10, ((ListView) host.findViewById(R.id.book_all_lv)).getAdapter().getCount());
        click(host, R.id.book_all_book_tv);
        // The selected toggle's text turns white; tapping the time toggle turns the book toggle
        // back to black, so the two toggles are marked one at a time.
        assertEquals(CommonUtil.getColor(R.color.bg_white), ((TextView) host.findViewById(R.id.book_all_book_tv)).getCurrentTextColor());
        click(host, R.id.book_all_time_tv);
        assertEquals(CommonUtil.getColor(R.color.text_black), ((TextView) host.findViewById(R.id.book_all_book_tv)).getCurrentTextColor());
    }

    /** The begun and ended pages, which no page hosts: placeholders that only lay out. */
    @Test
    public void theEndedAndBegunPagesShow() {
        assertNotNull(((ListView) hosting(new BookEndFragment()).findViewById(R.id.book_end_lv)).getAdapter());
        assertNotNull(hosting(new BookBeginFragment()).findViewById(R.id.book_empty_btn));
    }

    private static FragmentActivity hosting(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up as soon as
        // hosting returns; android.R.id.content is the activity's root container.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }
}
