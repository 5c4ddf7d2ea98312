/*
 * Covers the visitor-invitation screens against the stub server. These are the main invite form
 * with its visitor strip, reason, text, plate, community, location and contact pickers, the
 * row-by-row SMS form, the WeChat form, and the history lists afterwards. Shared helpers build the
 * form and wait until its community label shows the seeded community, add a visitor through the
 * add screen, and pick a reason by row. Most tests tap through the UI and run the main looper with
 * idleUntil until a reply is bound. They then check the toast, the next started screen or the
 * request body the server recorded.
 */
package com.evterix.epark.visitors;

import static com.evterix.epark.visitors.VisitorHistoryTest.click;
import static com.evterix.epark.visitors.VisitorHistoryTest.follow;
import static com.evterix.epark.visitors.VisitorHistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.VisiteLocationActivity;
import com.evterix.epark.ui.activities.invite.InviteContactsActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.ui.activities.InvestGuideNewActivity;
import com.evterix.epark.ui.activities.InvestGuideWXActivity;
import com.evterix.epark.ui.activities.invite.InviteGuideActivity;
import com.evterix.epark.ui.activities.invite.InviteGuideAddActivity;
import com.evterix.epark.ui.activities.invite.InviteGuideSuccessActivity;
import com.evterix.epark.ui.activities.invite.InviteHistoryActivity;
import com.evterix.epark.ui.activities.invite.InviteHistoryMineActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Inviting visitors: the form, its pickers and checks, the preview, and the history afterwards. */
@RunWith(RobolectricTestRunner.class)
public class InviteVisitorTest extends ServerTest {

    @Before
    public void reset() throws Exception {
        server().store.reset();
    }


    /**
     * The form is built directly, and the community label is polled because it is filled from a
     * server reply.
     */
    static InviteGuideActivity openForm() {
        InviteGuideActivity form = Robolectric.buildActivity(InviteGuideActivity.class).setup().get();
        idleUntil(() -> "epark 望京社区".equals(text(form.getWindow().getDecorView(), R.id.invist_guide_community_tv)));
        return form;
    }

    /** Adds a visitor through the add screen the visitor strip opens. */
    static void addVisitor(InviteGuideActivity form, String name, String mobile) {
        RecyclerView strip = form.findViewById(R.id.recycler);
        // The strip's last child is the add tile; tapping it opens the add screen.
        strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.item_root).performClick();
        Activity add = follow(form, com.evterix.epark.ui.activities.invite.InviteGuideAddActivity.class);
        RecyclerView rows = add.findViewById(R.id.recycler);
        // When the add screen was given a list extra, visitors already exist. A new empty row is
        // appended with the last row's add image, and the looper runs so the row is bound before
        // it is filled.
        if (add.getIntent().hasExtra("list")) {
            rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.img_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last row is the one filled: either the appended row or the only row of a fresh add
        // screen.
        int last = rows.getChildCount() - 1;
        ((EditText) rows.getChildAt(last).findViewById(R.id.edit_name)).setText(name);
        ((EditText) rows.getChildAt(last).findViewById(R.id.edit_phoneNum)).setText(mobile);
        click(add, R.id.confirm_tv);
        // The strip holds the visitors plus the add tile, so more than one item means a visitor
        // came back.
        idleUntil(() -> strip.getAdapter().getItemCount() > 1);
    }

    static void pickSeason(Activity form, int row) {
        click(form, R.id.invist_season_rl);
        Activity seasons = follow(form, com.evterix.epark.ui.activities.VisiteSeasonActivity.class);
        ListView list = seasons.findViewById(R.id.visite_lv);
        // The item view is taken from the adapter rather than from the list's children, and the
        // row index serves as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void anInvitedVisitorShowsInTheHistory() {
        InviteGuideActivity form = openForm();
        addVisitor(form, "韩梅梅", "13911112222");
        pickSeason(form, 0);
        // Picking reason row 0 is waited on through the invitation text, which must come to
        // contain that reason.
        idleUntil(() -> text(form.getWindow().getDecorView(), R.id.invist_content_type_tv).contains("面试"));
        click(form, R.id.confirm_tv);
        // Confirm sends a preview request first. The AlertDialog it shows is the preview, and its
        // positive button creates the invite.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
        preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Creation counts as done once the form starts its next screen.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        JsonObject sent = server().last("api/invite/create").jsonObject();
        assertEquals("面试", sent.get("reasons").getAsString());
        assertEquals("韩梅梅", sent.getAsJsonArray("inviteUsers").get(0).getAsJsonObject().get("visitorName").getAsString());
        InviteGuideSuccessActivity success = follow(form, InviteGuideSuccessActivity.class);
        idleUntil(() -> "面试".equals(text(success.getWindow().getDecorView(), R.id.invist_season_tv)));
        assertEquals(1, ((RecyclerView) success.findViewById(R.id.recycler)).getAdapter().getItemCount());

        InviteHistoryMineActivity mine = Robolectric.buildActivity(InviteHistoryMineActivity.class).setup().get();
        ListView all = mine.findViewById(R.id.oder_all_lv);
        // The list holds the one seeded invite plus the new one, which is listed first.
        idleUntil(() -> all.getAdapter().getCount() == 2);
        assertEquals("韩梅梅", text(all.getAdapter().getView(0, null, all), R.id.name_tv));
        assertEquals("待来访", text(all.getAdapter().getView(0, null, all), R.id.status_tv));
    }

    @Test
    public void anotherInvitationTextIsPickedFromTheTextList() {
        // A second invitation text with an empty reason is inserted, so the popup lists it at row
        // 1.
        JsonObject other = new JsonObject();
        other.addProperty("code", "t5");
        other.addProperty("reason", "");
        other.addProperty("name", "请凭短信到前台登记");
        server().store.insert("inviteContents", other);
        InviteGuideActivity form = openForm();
        click(form, R.id.invist_content_type_rl);
        RecyclerView texts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recycler);
        // The popup's recycler is measured and laid out by hand, 1080 wide and up to 2000 high, so
        // that its children exist to be tapped.
        texts.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST));
        texts.layout(0, 0, 1080, 2000);
        // Row 1 starts unselected, and tapping it makes its text the form's invitation text.
        assertEquals(android.view.View.GONE, texts.getChildAt(1).findViewById(R.id.select_view).getVisibility());
        texts.getChildAt(1).findViewById(R.id.rl).performClick();
        assertEquals("请凭短信到前台登记", text(form.getWindow().getDecorView(), R.id.invist_content_type_tv));
    }

    @Test
    public void theFormAsksForVisitorsAndAReasonBeforeAnyRequest() {
        InviteGuideActivity form = openForm();
        // The last recorded preview request is kept, so the end can check by identity that neither
        // check sent a new one.
        Object lastPreview = server().last("api/invite/preCreate");
        click(form, R.id.confirm_tv);
        assertEquals("请添加访客", ShadowToast.getTextOfLatestToast());
        // A visitor with an empty mobile is accepted here, so the next check reached is the
        // missing reason.
        addVisitor(form, "韩梅梅", "");
        click(form, R.id.confirm_tv);
        assertEquals("请选择邀请事由", ShadowToast.getTextOfLatestToast());
        assertSame(lastPreview, server().last("api/invite/preCreate"));
    }

    @Test
    public void anSmsInvitationNeedsAValidMobile() {
        InviteGuideActivity form = openForm();
        // Switching to SMS requires a mobile; with no visitors yet, strip child 0 is the add tile.
        click(form, R.id.msg_ll);
        RecyclerView strip = form.findViewById(R.id.recycler);
        strip.getChildAt(0).findViewById(R.id.item_root).performClick();
        Activity add = follow(form, com.evterix.epark.ui.activities.invite.InviteGuideAddActivity.class);
        RecyclerView rows = add.findViewById(R.id.recycler);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_name)).setText("韩梅梅");
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_phoneNum)).setText("1391111");
        click(add, R.id.confirm_tv);
        // A seven-digit mobile is rejected with a toast, and the add screen stays open.
        assertEquals("请添加完整访客信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aRefusedPreviewShowsTheServersMessage() {
        InviteGuideActivity form = openForm();
        addVisitor(form, "韩梅梅", "13911112222");
        // Both visitors share one mobile, and the server's refusal text is shown as the toast.
        addVisitor(form, "李磊", "13911112222");
        pickSeason(form, 1);
        click(form, R.id.confirm_tv);
        idleUntil(() -> "含有相同的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // Only the seeded invite remains, so no invite was created.
        assertEquals(1, server().store.table("invites").size());
    }

    @Test
    public void pastedPlatesAndAnotherCommunityChangeTheParkingRows() {
        InviteGuideActivity form = openForm();
        click(form, R.id.invest_car_number_rl);
        Activity cars = follow(form, com.evterix.epark.ui.activities.invite.InviteGuideCarNumActivity.class);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) cars.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Of the three plate-like strings in the clip, only the first two are added, as the toast
        // counts. The second is shown upper-cased as 沪B6789Z, and the two are joined with 、.
        clip.setPrimaryClip(android.content.ClipData.newPlainText("", "车牌京A12345和沪b6789z，粤C12"));
        click(cars, R.id.paste_car_number_rl);
        assertEquals("已添加2个车牌号", ShadowToast.getTextOfLatestToast());
        click(cars, R.id.confirm_tv);
        idleUntil(() -> !text(form.getWindow().getDecorView(), R.id.invest_car_number_tv).isEmpty());
        assertEquals("京A12345、沪B6789Z", text(form.getWindow().getDecorView(), R.id.invest_car_number_tv));
        // With plates added, the form shows the parking-fee row.
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.invest_pay_car_money_rl).getVisibility());

        click(form, R.id.invist_guide_community_rl);
        Activity communities = follow(form, com.evterix.epark.ui.activities.VisiteCommunityAcitivity.class);
        ListView list = communities.findViewById(R.id.visite_lv);
        // Picking community row 1 reloads the location, hides the plate row and requests the
        // address list with id 12.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idleUntil(() -> "国贸写字楼前台".equals(text(form.getWindow().getDecorView(), R.id.invist_guide_location_tv)));
        assertEquals(android.view.View.GONE, form.findViewById(R.id.invest_car_number_rl).getVisibility());
        assertEquals("12", server().last("api/invite/base/address/list").param("id"));
    }

    @Test
    public void recognizedTextBecomesAVisitor() {
        InviteGuideActivity form = openForm();
        ((EditText) form.findViewById(R.id.edit_remark)).setText("访客王小明 13800138000，2030-06-01 9:30 到访");
        click(form, R.id.img_coze_recognize);
        RecyclerView strip = form.findViewById(R.id.recycler);
        // Two strip items mean one recognized visitor plus the add tile.
        idleUntil(() -> strip.getAdapter().getItemCount() == 2);
        assertEquals("王小", text(strip.getChildAt(0), R.id.name_tv));
        // The time 9:30 comes back zero-padded as 09:30, with the date rewritten in year-month-day
        // characters.
        assertEquals("2030年06月01日 09:30", text(form.getWindow().getDecorView(), R.id.invist_time_tv));
    }

    @Test
    public void theRowByRowFormSendsAnSmsInvitationOnlyWithValidMobiles() {
        // The row-by-row form is built directly and waits for the same seeded community as the
        // main form.
        InvestGuideNewActivity form = Robolectric.buildActivity(InvestGuideNewActivity.class).setup().get();
        idleUntil(() -> "epark 望京社区".equals(text(form.getWindow().getDecorView(), R.id.invist_guide_community_tv)));
        click(form, R.id.type_msg_tv);
        RecyclerView rows = form.findViewById(R.id.recycler);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_name)).setText("韩梅梅");
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_phoneNum)).setText("1391111");
        pickSeason(form, 0);
        // The looper runs so the picked reason reaches the form before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.confrim_rl);
        // The seven-digit mobile is refused before any request is sent; the number is then
        // corrected in the same row.
        assertEquals("请填写完整访客信息", ShadowToast.getTextOfLatestToast());

        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_phoneNum)).setText("13911112222");
        click(form, R.id.invest_remark_rl);
        // The remark is set through its own screen and waited for on the form's remark label.
        Activity remark = follow(form, com.evterix.epark.ui.activities.InvestRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.remark_edit)).setText("带笔记本");
        click(remark, R.id.remark_confirm);
        idleUntil(() -> "带笔记本".equals(text(form.getWindow().getDecorView(), R.id.invest_remark_tv)));
        click(form, R.id.confrim_rl);
        idleUntil(form::isFinishing);
        JsonObject sent = server().last("api/invite/create").jsonObject();
        // This form sends inviteType 2 with the remark and the corrected mobile, while the WeChat
        // form below sends 1.
        assertEquals("2", sent.get("inviteType").getAsString());
        assertEquals("带笔记本", sent.get("remark").getAsString());
        assertEquals("13911112222", sent.getAsJsonArray("inviteUsers").get(0).getAsJsonObject().get("visitorMobile").getAsString());
        follow(form, InviteGuideSuccessActivity.class);
    }

    @Test
    public void aWeChatInvitationNeedsAReasonAndNoVisitors() {
        // The WeChat form needs only a reason: without one it shows a toast, and with one it sends
        // an empty visitor list.
        InvestGuideWXActivity form = Robolectric.buildActivity(InvestGuideWXActivity.class).setup().get();
        idleUntil(() -> "epark 望京社区".equals(text(form.getWindow().getDecorView(), R.id.invist_guide_community_tv)));
        click(form, R.id.confrim_rl);
        assertEquals("请选择邀请事由", ShadowToast.getTextOfLatestToast());
        pickSeason(form, 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.confrim_rl);
        idleUntil(form::isFinishing);
        JsonObject sent = server().last("api/invite/create").jsonObject();
        assertEquals("1", sent.get("inviteType").getAsString());
        assertEquals(0, sent.getAsJsonArray("inviteUsers").size());
        follow(form, InviteGuideSuccessActivity.class);
    }

    @Test
    public void theHomePagesVisitorEntryOpensTheFormWhereACustomLocationIsTyped() {
        // Signs in by hand: the seeded user gets a token and is saved as the user info, and the
        // agree time is stored before MainActivity is built.
        JsonObject user = server().store.find("users", "mobile", "13800000001");
        user.addProperty("token", "token-13800000001");
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView entries = main.findViewById(R.id.recycler_mainFunction);
        // The home entries come from a reply, so the list is polled until entry 1 exists.
        idleUntil(() -> entries.getChildCount() > 1);
        entries.getChildAt(1).findViewById(R.id.container).performClick();
        InviteGuideActivity form = follow(main, InviteGuideActivity.class);
        // The form opened from the home page is waited on until its location shows the seeded
        // default.
        idleUntil(() -> "A座一层大堂".equals(text(form.getWindow().getDecorView(), R.id.invist_guide_location_tv)));

        click(form, R.id.invist_guide_location_rl);
        VisiteLocationActivity locations = follow(form, VisiteLocationActivity.class);
        ListView list = locations.findViewById(R.id.visite_lv);
        // The location list has three items. Item 2 needs a typed place, so confirming it empty
        // shows a toast, and the typed text becomes the form's location.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        click(locations, R.id.invist_confirm);
        assertEquals("请输入自定义地点", ShadowToast.getTextOfLatestToast());
        ((EditText) locations.findViewById(R.id.invist_remark_edit)).setText("二层茶水间");
        click(locations, R.id.invist_confirm);
        assertTrue(locations.isFinishing());
        assertEquals("二层茶水间", text(form.getWindow().getDecorView(), R.id.invist_guide_location_tv));
    }

    @Test
    public void earlierVisitorsAreAddedBelowARowWithOnlyAName() {
        // The add screen opens with type 1 and a single row, which gets a name but no mobile.
        InviteGuideAddActivity add = Robolectric.buildActivity(InviteGuideAddActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView rows = add.findViewById(R.id.recycler);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_name)).setText("韩梅梅");
        click(add, R.id.img_history);
        InviteHistoryActivity history = follow(add, InviteHistoryActivity.class);
        RecyclerView earlier = history.findViewById(R.id.recycler);
        // The history list fills from a reply, so its first holder is polled before it is tapped.
        idleUntil(() -> earlier.findViewHolderForAdapterPosition(0) != null);
        earlier.findViewHolderForAdapterPosition(0).itemView.performClick();
        history.findViewById(R.id.confirm_rl).performClick();
        // The earlier visitor is added as a second row below the name-only row.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void contactsPickedFromThePhoneBecomeVisitors() {
        // The phone's contacts are served by a RoboCursor on the Phone URI, and the read-contacts
        // permission is granted before the form opens.
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        contacts.setResults(new Object[][]{{"王小明", "13700001111"}, {"赵敏", "136 0000-2222"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        InviteGuideActivity form = openForm();
        click(form, R.id.img_contact);
        InviteContactsActivity picker = follow(form, InviteContactsActivity.class);
        click(picker, R.id.confirm_tv);
        // Confirming with nothing checked shows a toast; checking item 1 then picks the second
        // contact.
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        ((ListView) picker.findViewById(R.id.contacts_lv)).setItemChecked(1, true);
        click(picker, R.id.confirm_tv);
        assertTrue(picker.isFinishing());

        RecyclerView strip = form.findViewById(R.id.recycler);
        // The strip is polled until both the adapter and the laid-out children show the visitor
        // and the add tile.
        idleUntil(() -> strip.getAdapter().getItemCount() == 2 && strip.getChildCount() == 2);
        assertEquals("赵敏", text(strip.getChildAt(0), R.id.name_tv));
        strip.getChildAt(1).findViewById(R.id.item_root).performClick();
        List<InvestGuideNewDto> visitors = (List<InvestGuideNewDto>) shadowOf(form).getNextStartedActivity().getSerializableExtra("list");
        // Tapping the tile passes the visitors on as the list extra. There the mobile 136
        // 0000-2222 arrives as 13600002222, without the space and hyphen.
        assertEquals("13600002222", visitors.get(0).getVisitorMobile());
    }
}
