/*
 * Follows a new party from the form to review against the test server's records. The form first
 * asks for the publishing agreement; a main picture is then picked and uploaded, and saving sends
 * a create request that holds the title and the uploaded URL. Saving closes the form and opens the
 * party's own page as a draft, and from there it is sent for review, which marks it in review
 * under the signed-in creator. A second test picks the time sign-ups open, and checks that leaving
 * that screen by its back button keeps the time already picked.
 */
package com.evterix.epark.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.evterix.epark.R;
import com.evterix.epark.testing.Picker;
import com.evterix.epark.ui.activities.PartyApplyTimeActivity;
import com.evterix.epark.ui.activities.PartyCreateActivity;
import com.evterix.epark.ui.activities.PartyCreateSuccessActivity;
import com.evterix.epark.ui.activities.PartyMineDetailActivity;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Job 2: a new party is saved as a draft with its picked main picture after the publishing agreement, then sent for review from its page; the time sign-ups open is picked from the form. */
@RunWith(RobolectricTestRunner.class)
public class PartyCreateTest extends PartyTesting {

    @Test
    public void draftIsSavedThenSubmittedForReview() throws Exception {
        PartyCreateActivity create = agreedCreateForm();
        // The agreement's text is asked for with its code, which shows that the dialog fetched it
        // before being accepted.
        assertEquals("protocol-activity", server().last("api/base/protocol/protocol-activity").param("code"));

        create.findViewById(R.id.party_main_img).performClick();
        Picker.openPicker(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit_pop_picture),
                PictureSelectorSupporterActivity.class, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Nothing on screen tells the uploaded picture from the placeholder: the form keeps its URL.
        Field picture = PartyCreateActivity.class.getDeclaredField("app_imgUrl");
        // The field is private, so reflection is the only way to read it.
        picture.setAccessible(true);
        // Picker.pickPhoto drives the album and upload, polls until the form holds a URL, and
        // returns the uploaded address to compare with what is sent.
        String poster = Picker.pickPhoto("api/fileUploadJson", () -> {
            try {
                return picture.get(create) != null;
            } catch (IllegalAccessException e) {
                // An access failure is thrown again as an AssertionError, so it fails the test
                // instead of counting as a false poll.
                throw new AssertionError(e);
            }
        });

        ((EditText) create.findViewById(R.id.party_mian_title_edit)).setText("篮球周末赛");
        // The save button sends the party as a draft, the step before submitting.
        create.findViewById(R.id.party_save_tv).performClick();
        // Saving finishes the form before it starts the party page, so the request and the next
        // screen are read only after it closes.
        idleUntil(() -> create.isFinishing());
        JsonObject sent = server().last("api/activityBase/createActivity").jsonObject();
        assertEquals("篮球周末赛", sent.get("topic").getAsString());
        // buttonStatus 1 is what this request carries for a save, as opposed to a submit.
        assertEquals(1, sent.get("buttonStatus").getAsInt());
        // The vertical image must be the exact address the upload returned.
        assertEquals(poster, sent.get("verticalImageUrl").getAsString());

        PartyMineDetailActivity mine = follow(create, PartyMineDetailActivity.class);
        // The status text arrives with the page's detail request, so the test waits for it.
        idleUntil(() -> "待提交".equals(text(mine, R.id.detail_status_tv)));
        assertEquals("篮球周末赛", text(mine, R.id.detail_title_tv));
        assertEquals("提交审核", text(mine, R.id.party_confirm_tv));
        mine.findViewById(R.id.party_confirm_tv).performClick();
        idleUntil(() -> mine.isFinishing());
        // Submitting finishes the page and opens the success screen; follow fails if something
        // else was started.
        follow(mine, PartyCreateSuccessActivity.class);
        JsonObject party = server().store.find("parties", "topic", "篮球周末赛");
        assertEquals("2", party.get("status").getAsString());
        // The creator is the signed-in user 101 from the setup.
        assertEquals("101", party.get("creator").getAsString());
    }

    @Test
    public void anOpeningTimeForSignUpsIsPicked() {
        PartyCreateActivity create = agreedCreateForm();
        create.findViewById(R.id.party_apply_time_rl).performClick();
        PartyApplyTimeActivity time = follow(create, PartyApplyTimeActivity.class);
        time.findViewById(R.id.select_time_rl).performClick();
        // Confirms the time dialog without moving its wheels, so whatever it starts on is picked.
        key(dialog().getWindow().getDecorView(), "确定");
        assertTrue(time.isFinishing());
        // The shown time is two-digit month and day, then hour and minute, for example 05月31日
        // 14:30.
        idleUntil(() -> text(create, R.id.party_apply_time_tv).matches("\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
        String picked = text(create, R.id.party_apply_time_tv);

        // Going back from the screen, reopened, keeps the picked time.
        create.findViewById(R.id.party_apply_time_rl).performClick();
        // Leaving by the back button picks nothing, so the earlier time must stay.
        follow(create, PartyApplyTimeActivity.class).findViewById(R.id.back).performClick();
        // Lets the return to the form run before its text is read.
        frames();
        assertEquals(picked, text(create, R.id.party_apply_time_tv));
    }
}
