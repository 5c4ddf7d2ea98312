package com.evterix.epark.bookings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.BookRoomOtherPayActivity;
import com.evterix.epark.ui.activities.OderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A payment page that no screen of the app opens (job 1), started as its manifest entry allows. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest extends BookingsTesting {

    @Test
    public void theOtherPaymentPageShowsItsPictures() {
        BookRoomOtherPayActivity other = open(BookRoomOtherPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookRoomOtherPayActivity.class));
        rows(other, R.id.book_recyclerView, 13);
    }

    /** The order confirmation is a placeholder that only lays out. */
    @Test
    public void theOrderConfirmationPageShows() {
        OderConfirmActivity confirm = open(OderConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderConfirmActivity.class));
        assertEquals(1, ((android.view.ViewGroup) confirm.findViewById(android.R.id.content)).getChildCount());
    }
}
