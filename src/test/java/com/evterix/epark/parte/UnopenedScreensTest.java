package com.evterix.epark.parte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evterix.epark.R;
import com.evterix.epark.bean.AddInvitorDto;
import com.evterix.epark.ui.activities.AddInvitorActivity;
import com.evterix.epark.ui.activities.BookRoomOtherPayActivity;
import com.evterix.epark.ui.activities.OderConfirmActivity;
import com.evterix.epark.ui.activities.OderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Order and payment pages that no screen of the app opens (jobs 1 and 2), started as their manifest entries allow. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest extends PartETest {

    @Test
    public void anOrderDetailsInviteesGoToTheEditorAndComeBackToIt() {
        OderDetailActivity detail = open(OderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderDetailActivity.class));
        rows(detail, R.id.book_recyclerView, 13);
        click(detail, R.id.book_room_add_guide_img);
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddInvitorActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("type", -1));
        AddInvitorDto invitee = new AddInvitorDto();
        invitee.setChecked(true);
        ArrayList<AddInvitorDto> picked = new ArrayList<>();
        picked.add(invitee);
        shadowOf(detail).receiveResult(add, 0, new Intent().putExtra("result", picked));

        row(detail, R.id.book_recyclerView, 0).findViewById(R.id.book_img_root).performClick();
        AddInvitorActivity editor = follow(detail, AddInvitorActivity.class);
        assertEquals(1, ((ListView) editor.findViewById(R.id.invitor_lv)).getAdapter().getCount());
    }

    @Test
    public void theOtherPaymentPageShowsItsPictures() {
        BookRoomOtherPayActivity other = open(BookRoomOtherPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookRoomOtherPayActivity.class));
        rows(other, R.id.book_recyclerView, 13);
    }

    @Test
    public void theOrderConfirmationPageShowsItsLayout() {
        OderConfirmActivity confirm = open(OderConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderConfirmActivity.class));
        assertEquals(1, ((android.view.ViewGroup) confirm.findViewById(android.R.id.content)).getChildCount());
    }
}
