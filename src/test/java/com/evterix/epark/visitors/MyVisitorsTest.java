/*
 * Tests the visitor screens under Robolectric against the ServerTest server, checking both what
 * each screen shows and what the server's store holds afterwards. Each test builds an activity and
 * uses idleUntil to wait for a list to fill or a screen to finish before it taps anything further.
 * When a tap starts another screen, follow builds that screen from the started intent, so its
 * extras carry over. List rows are read through row, and the click, follow and text helpers are
 * shared with VisitorHistoryTest. Each test starts from a reset store, so remarks, invites and
 * deletions made by one test are not seen by the next.
 */
package com.evterix.epark.visitors;

import static com.evterix.epark.visitors.VisitorHistoryTest.click;
import static com.evterix.epark.visitors.VisitorHistoryTest.follow;
import static com.evterix.epark.visitors.VisitorHistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.evterix.epark.R;
import com.evterix.epark.bean.AddInvitorDto;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.AddInvitorActivity;
import com.evterix.epark.ui.activities.BookInviteActivity;
import com.evterix.epark.ui.activities.GuideRemarkActivity;
import com.evterix.epark.ui.activities.InvistGuideActivity;
import com.evterix.epark.ui.activities.MyGuideActivity;
import com.evterix.epark.ui.activities.MyGuideDetailsActivity;
import com.evterix.epark.ui.activities.MyMeetVisitorActivity;
import com.evterix.epark.ui.activities.MyQRCodeAcitivty;
import com.evterix.epark.ui.activities.MyVisitorActivity;
import com.evterix.epark.ui.activities.MyWorkerSuccessActivity;
import com.evterix.epark.ui.activities.OderDetailActivity;
import com.evterix.epark.ui.activities.RemarkActivity;
import com.evterix.epark.ui.activities.VisitorActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/** My visitors: the visitor tabs, one visitor's invitations and remarks, the older form and list, SMS invitations, my QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyVisitorsTest extends ServerTest {

    @Before
    public void reset() throws Exception {
        // Edits made by earlier tests, such as changed remarks and removed visitors, would
        // otherwise change the counts and texts asserted here.
        server().store.reset();
    }


    /**
     * Asks the adapter for a newly built row each time, since a null convertView means nothing is
     * reused. That is why waits re-read the row inside their lambda: a row fetched before the data
     * changed would keep the old text.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The visitor tab lists one visitor with one invitation, then its detail list. A remark
     * entered there must appear in that list and reach the store's inviteVisitors row 601. Last,
     * the second tab lists one expired matter.
     */
    @Test
    public void aVisitorsInvitationsOpenFromTheTabAndTakeARemark() {
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        ListView guides = visitors.findViewById(R.id.guide_lv);
        idleUntil(() -> guides.getAdapter().getCount() == 1);
        // The tab's list request has to carry groupFlag=true, which is checked on the last listHis
        // request the server received.
        assertEquals("true", server().last("api/invite/listHis").param("groupFlag"));
        assertEquals("Ta有1次被邀请记录", text(row(guides, 0), R.id.guide_times_tv));

        // The tap lands on the row's bottom_rl, not on the row itself, so the list's own item
        // click is not what opens the details.
        row(guides, 0).findViewById(R.id.bottom_rl).performClick();
        MyGuideDetailsActivity details = follow(visitors, MyGuideDetailsActivity.class);
        ListView records = details.findViewById(R.id.guide_lv);
        idleUntil(() -> records.getAdapter().getCount() == 1);
        assertEquals("前台登记", text(row(records, 0), R.id.guide_times_tv));

        row(records, 0).findViewById(R.id.bottom_rl).performClick();
        RemarkActivity remark = follow(details, RemarkActivity.class);
        ((EditText) remark.findViewById(R.id.remark_edit)).setText("带两位同事");
        click(remark, R.id.remark_confirm);
        // The wait re-reads the detail list's row, so it passes only once the list shows the new
        // remark, not just when the remark screen closes.
        idleUntil(() -> "带两位同事".equals(text(row(records, 0), R.id.guide_times_tv)));
        assertEquals("带两位同事", server().store.find("inviteVisitors", "id", "601").get("remark").getAsString());

        // The matter tab is reached through the same visitors activity after the remark round
        // trip, so its list loads only when the tab is clicked.
        click(visitors, R.id.visitor_matter_tv);
        ListView matters = visitors.findViewById(R.id.visitor_matter_lv);
        idleUntil(() -> matters.getAdapter().getCount() == 1);
        assertEquals("李雷 共1人", text(row(matters, 0), R.id.matter_persons_tv));
        assertEquals("已过期", text(row(matters, 0), R.id.matter_status_tv));
    }

    /**
     * Without a name, the older form refuses to submit. With a name and phone it creates an
     * invitation and opens the guide list, which then has two rows, the new one first.
     */
    @Test
    public void theOlderFormInvitesOneVisitorAndListsItsGuide() {
        InvistGuideActivity form = Robolectric.buildActivity(InvistGuideActivity.class).setup().get();
        click(form, R.id.btn_confirm);
        assertEquals("请输入邀请人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.invist_name_edit)).setText("王芳");
        ((EditText) form.findViewById(R.id.invist_phone_edit)).setText("13700001111");
        click(form, R.id.btn_confirm);
        // Finishing is the sign that the create request came back; asserting on the server before
        // this could read an older request.
        idleUntil(form::isFinishing);
        // No reason was picked on the form, and the create request is expected to send reasons as
        // 0.
        assertEquals("0", server().last("api/invite/create").param("reasons"));

        MyGuideActivity guides = follow(form, MyGuideActivity.class);
        ListView list = guides.findViewById(R.id.guide_lv);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("王芳", text(row(list, 0), R.id.guide_person_name_tv));
        assertEquals("会议洽谈", text(row(list, 0), R.id.guide_season_tv));
        assertEquals("待会见", text(row(list, 0), R.id.guide_status_tv));
    }

    /**
     * A day changed on the wheel and then dismissed must not carry over. Confirming the reopened
     * picker has to show the same time as the first confirm.
     */
    @Test
    public void theOlderFormsTimePickerConfirmsTheTimeItShows() {
        InvistGuideActivity form = Robolectric.buildActivity(InvistGuideActivity.class).setup().get();
        click(form, R.id.invist_time_rl);
        // The picker is a popup window, not a dialog, so it is reached through the application
        // shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        String shown = text(form.getWindow().getDecorView(), R.id.invist_time_tv);
        click(form, R.id.invist_time_rl);
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Takes child 2 of date_time_picker as the day wheel. If the picker's children are
        // reordered, this would turn a different wheel.
        NumberPicker day = (NumberPicker) ((ViewGroup) wheels.findViewById(R.id.date_time_picker)).getChildAt(2);
        // NumberPicker.setValue does not notify its listener, so the listener is called directly.
        // For example, a day wheel at 14 reports a change from 14 to 15.
        shadowOf(day).getOnValueChangeListener().onValueChange(day, day.getValue(), day.getValue() + 1);
        // dissmiss closes the popup without confirming. The change made above has to be thrown
        // away here for the final assertion to hold.
        wheels.findViewById(R.id.dissmiss).performClick();
        click(form, R.id.invist_time_rl);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(shown, text(form.getWindow().getDecorView(), R.id.invist_time_tv));
    }

    /**
     * A recent contact of order 2002 is picked and invited. This must write a meeting_invites row
     * for that order and open the success screen.
     */
    @Test
    public void aRecentColleagueIsInvitedToTheMeeting() throws InterruptedException {
        // The extra key is spelled oderId, as MyMeetVisitorActivity reads it.
        MyMeetVisitorActivity meet = Robolectric.buildActivity(MyMeetVisitorActivity.class,
                new Intent().putExtra("oderId", "2002")).setup().get();
        ListView recent = meet.findViewById(R.id.rencent_contract_lv);
        idleUntil(() -> recent.getAdapter().getCount() == 1);
        assertEquals("李娜", text(row(recent, 0), R.id.child_name));
        click(meet, R.id.confirm_rl);
        // Confirming before anyone is picked only shows a toast, and the screen stays open.
        assertEquals("请添加参会人", ShadowToast.getTextOfLatestToast());

        recent.performItemClick(row(recent, 0), 0, 0);
        // The confirm label counts the picked people, so one tapped contact gives a count of 1.
        assertEquals("确认邀请(1)", text(meet.getWindow().getDecorView(), R.id.confirm_tv));
        Thread.sleep(1100); // the confirm row takes a tap only a second after the last one
        click(meet, R.id.confirm_rl);
        idleUntil(meet::isFinishing);
        // The store row for order 2002 must hold the picked contact's userId, 8.
        assertEquals("8", server().store.where("meeting_invites", o -> o.get("orderId").getAsString().equals("2002")).get(0).get("userId").getAsString());
        // getNextStartedActivity removes the intent it returns, so this check can be made only
        // once.
        assertEquals(MyWorkerSuccessActivity.class.getName(), shadowOf(meet).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An SMS invitation for order 88 is saved as a meeting visitor. The attendee list for that
     * order then shows it, and deleting it through the confirm dialog removes it from the store.
     */
    @Test
    public void aMeetingVisitorInvitedBySmsIsListedAndRemoved() {
        // BookInviteActivity reads orderId, while MyVisitorActivity below reads oderId; each extra
        // is named as its screen expects.
        BookInviteActivity invite = Robolectric.buildActivity(BookInviteActivity.class,
                new Intent().putExtra("orderId", "88")).setup().get();
        // Submitting with an empty name gives a toast and sends nothing.
        click(invite, R.id.confrim_rl);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.edit_name)).setText("赵敏");
        ((EditText) invite.findViewById(R.id.edit_phoneNum)).setText("13600002222");
        click(invite, R.id.confrim_rl);
        idleUntil(invite::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("88", server().store.find("meetingVisitors", "visitorName", "赵敏").get("orderId").getAsString());

        MyVisitorActivity attendees = Robolectric.buildActivity(MyVisitorActivity.class,
                new Intent().putExtra("oderId", "88")).setup().get();
        ListView list = attendees.findViewById(R.id.my_visitor_recycler);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // The header count is read from the decor view because it sits outside the list.
        assertEquals("共计1人", text(attendees.getWindow().getDecorView(), R.id.visitor_num_tv));
        assertEquals("赵敏", text(row(list, 0), R.id.visitor_title));
        row(list, 0).findViewById(R.id.delete).performClick();
        // The delete icon only opens a dialog; the row is removed only after the dialog's call
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 0);
        // find returns null once no meetingVisitors row has that name, which shows the delete
        // reached the server.
        assertNull(server().store.find("meetingVisitors", "visitorName", "赵敏"));
    }

    /**
     * The QR screen must show its image at once, with no server wait, and the back view finishes
     * it.
     */
    @Test
    public void myQrCodeScreenShowsTheCodeAndGoesBack() {
        MyQRCodeAcitivty qr = Robolectric.buildActivity(MyQRCodeAcitivty.class).setup().get();
        assertEquals(View.VISIBLE, qr.findViewById(R.id.qr_code_img).getVisibility());
        click(qr, R.id.back);
        assertTrue(qr.isFinishing());
    }

    /**
     * Two checked attendees are returned to the order details screen. Reopening the picker from
     * the first cell and unchecking the first row must give back only the second, id 9.
     */
    @Test
    public void theOrderDetailsAttendeePickerReturnsTheCheckedAttendees() {
        OderDetailActivity detail = Robolectric.buildActivity(OderDetailActivity.class).setup().get();
        click(detail, R.id.book_room_add_guide_img);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddInvitorActivity.class.getName(), open.getComponent().getClassName());
        // Gson's fromJson is lenient, so the unquoted names and single-quoted values parse. Both
        // entries arrive already checked.
        ArrayList<AddInvitorDto> invited = new Gson().fromJson("[{id:'8',name:'李娜',checked:true},{id:'9',name:'王强',checked:true}]",
                new TypeToken<ArrayList<AddInvitorDto>>() {}.getType());
        // Delivers the list as if AddInvitorActivity had returned it, using request code 0 and the
        // result extra that the picker itself sets below.
        shadowOf(detail).receiveResult(open, 0, new Intent().putExtra("result", invited));

        RecyclerView strip = detail.findViewById(R.id.book_recyclerView);
        // Tapping the first attendee cell reopens the picker, with both attendees in its list.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_img_root).performClick();
        AddInvitorActivity again = follow(detail, AddInvitorActivity.class);
        ListView rows = again.findViewById(R.id.invitor_lv);
        assertEquals("王强", text(row(rows, 1), R.id.add_invitor_name_tv));
        // Unchecking row 0 (id 8) out of the 2 checked rows leaves 1, so the result list has size
        // 1 and holds id 9.
        row(rows, 0).findViewById(R.id.check_box).performClick();
        click(again, R.id.confirm_tv);
        ArrayList<AddInvitorDto> result = (ArrayList<AddInvitorDto>) shadowOf(again).getResultIntent().getSerializableExtra("result");
        assertEquals(1, result.size());
        assertEquals("9", result.get(0).getId());
    }

    /**
     * A VisitorActivity is opened and then destroyed before a remark is saved. Saving must still
     * update the store's inviteVisitors row 601, and any reload that reaches the destroyed screen
     * must not raise an error.
     */
    @Test
    public void aGuidesRemarkIsSavedOnItsVisitor() {
        ActivityController<VisitorActivity> left = Robolectric.buildActivity(VisitorActivity.class).setup();
        idleUntil(() -> ((ListView) left.get().findViewById(R.id.guide_lv)).getAdapter().getCount() == 1);
        // The screen is taken through pause, stop and destroy, so any later reload it is
        // subscribed to arrives after it is gone.
        left.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors it cannot deliver to this handler. Collecting them here lets the
        // final assertion report them, instead of them being thrown on whatever thread they occur
        // on.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Gson's lenient parse builds the guide passed under the data extra, and its remark
            // fills the edit box.
            MyGuideDto guide = new Gson().fromJson("{inviteId:501,visitorName:'李雷',visitorMobile:'13900000001',remark:'前台登记'}", MyGuideDto.class);
            GuideRemarkActivity remark = Robolectric.buildActivity(GuideRemarkActivity.class, new Intent().putExtra("data", guide)).setup().get();
            EditText edit = remark.findViewById(R.id.guide_remark_edit);
            assertEquals("前台登记", edit.getText().toString());
            edit.setText("改约周五");
            click(remark, R.id.guide_remark_confirm);
            idleUntil(remark::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("改约周五", server().store.find("inviteVisitors", "id", "601").get("remark").getAsString());
        } finally {
            // A null handler restores RxJava's default error handling, so later tests are not
            // affected by the list above.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Checked after the finally block, so the handler is already reset even if this assertion
        // fails.
        assertEquals("the visitors screen left before takes the remark's reload quietly", new ArrayList<>(), crashes);
    }
}
