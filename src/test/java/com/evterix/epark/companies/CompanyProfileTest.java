/*
 * Takes the manager signed in by the base class's setup through the company profile and checks
 * what the fake server stored for company 201. The path runs from the detail screen opened with
 * from=1, through its share popup's edit entry, the change screen, the introduction editor and the
 * tag dialog. A second test asks to open the company page through a confirm dialog. A third opens
 * the change screen for an id the server lacks.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.CompanyDetailActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyDetailChangeActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyIntroduceEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A manager edits the company profile (slogan, introduction, tags, contacts) and asks to open its page. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest extends CompanyServerTest {

    @Test
    public void managerChangesSloganAndIntroduction() {
        // The ActivityController is kept, not just the activity, so the profile can be paused and
        // resumed at the end of the test.
        ActivityController<CompanyDetailActivity> detail = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("id", "201").putExtra("from", 1)).setup();
        TextView slogan = detail.get().findViewById(R.id.company_des_sim_tv);
        idleUntil(() -> slogan.getText().length() > 0);
        assertEquals("星河科技", ((TextView) detail.get().findViewById(R.id.company_name_tv)).getText().toString());
        assertEquals("星河园区", ((TextView) detail.get().findViewById(R.id.company_social_tv)).getText().toString());
        detail.get().findViewById(R.id.share).performClick();
        // The share button shows a popup window rather than an activity, so its edit entry is
        // reached through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.change_detail_tv).performClick();

        CompanyDetailChangeActivity change = Robolectric.buildActivity(CompanyDetailChangeActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        TextView name = change.findViewById(R.id.company_name_edit);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("星河科技", name.getText().toString());
        assertEquals("让办公更简单", ((EditText) change.findViewById(R.id.company_slogan_edit)).getText().toString());
        ((EditText) change.findViewById(R.id.company_slogan_edit)).setText("办公空间，智慧服务");

        change.findViewById(R.id.company_intro_tl).performClick();
        Intent edit = shadowOf(change).getNextStartedActivity();
        // The change screen hands the current introduction to the editor as the intro extra. This
        // checks that hand-off before the editor is built.
        assertEquals("专注企业协同软件的研发团队。", edit.getStringExtra("intro"));
        CompanyIntroduceEditActivity intro = Robolectric.buildActivity(CompanyIntroduceEditActivity.class, edit).setup().get();
        ((EditText) intro.findViewById(R.id.edit)).setText("二十人的协同软件团队。");
        intro.findViewById(R.id.confirm_rl).performClick();
        // The condition is already true, so this call only gives queued main-thread work a chance
        // to run before the intro text is read.
        idleUntil(() -> true);
        assertEquals("二十人的协同软件团队。", ((TextView) change.findViewById(R.id.company_intro_tv)).getText().toString());

        change.findViewById(R.id.company_tag_add_rl).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.change_name_edit)).setText("智慧园区");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(() -> true);
        change.findViewById(R.id.save_tv).performClick();
        idleUntil(change::isFinishing);
        JsonObject company = server().store.find("companies", "id", "201");
        assertEquals("办公空间，智慧服务", company.get("shortName").getAsString());
        assertEquals("二十人的协同软件团队。", company.get("description").getAsString());
        // The whole JSON array text is compared, so the two existing tags must stay first and the
        // dialog's new tag must come last.
        assertEquals("[\"软件开发\",\"企业服务\",\"智慧园区\"]", company.get("businessTags").toString());

        // Pausing and resuming the original profile, then waiting on the slogan, checks that the
        // screen shows the saved short name once it is back in front.
        detail.pause().resume();
        idleUntil(() -> slogan.getText().toString().equals("办公空间，智慧服务"));
    }

    @Test
    public void managerAsksToOpenTheCompanysPage() {
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("id", "201").putExtra("from", 1)).setup().get();
        TextView status = detail.findViewById(R.id.company_open_status_tv);
        idleUntil(() -> "未开启".equals(status.getText().toString()));
        detail.findViewById(R.id.company_open_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // last(...) gives the latest request recorded for that path. Its companyId parameter shows
        // which company the request was made for.
        assertEquals("201", server().last("api/team/sendShowApply").param("companyId"));
        // The stored showFlag must now read as under review, so the server-side effect is checked
        // as well as the toast.
        assertEquals("审核中", server().store.find("companies", "id", "201").get("showFlag").getAsString());
    }

    @Test
    public void anUnknownCompanyIsReported() {
        Robolectric.buildActivity(CompanyDetailChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyDetailChangeActivity.class).putExtra("id", "999")).setup();
        idleUntil(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
