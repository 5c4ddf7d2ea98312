/*
 * Follows one join request end to end, with two users signed in one after the other in the same
 * test. The applicant, signed in with no roles, searches the company list, sends a statement
 * through the dialog and sees a pending entry. The test then signs in again as a manager and
 * accepts the application from the apply list and detail screens, and checks the stored member
 * record. Last, it logs in through the login screen with her phone and password and expects the
 * saved preferences to mark her as a member of that company.
 */
package com.evterix.epark.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.PersonApplyCompanyActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberApplyActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyMemberApplyDetailActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seed user without a company (孙悦) applies to join one, that company's manager accepts, and her next sign-in has the company. */
@RunWith(RobolectricTestRunner.class)
public class JoinCompanyTest extends CompanyServerTest {

    @Test
    public void userAppliesAndTheManagerAcceptsThem() {
        // The seeded record is given the same token that signIn stores on the next line, so the
        // server record and the app hold matching tokens.
        server().store.find("users", "mobile", "13800000002").addProperty("token", "token-102");
        signIn("102", "token-102");

        PersonApplyCompanyActivity apply = Robolectric.buildActivity(PersonApplyCompanyActivity.class).setup().get();
        RecyclerView companies = apply.findViewById(R.id.recycler);
        // The full list of two is awaited before the search text is typed. Afterwards, both the
        // adapter and the laid-out rows must drop to one.
        idleUntil(() -> companies.getChildCount() == 2);
        ((EditText) apply.findViewById(R.id.edit_search)).setText("蓝海");
        apply.findViewById(R.id.search_tv).performClick();
        idleUntil(() -> companies.getAdapter().getItemCount() == 1 && companies.getChildCount() == 1);
        assertEquals("蓝海设计工作室", ((TextView) companies.getChildAt(0).findViewById(R.id.company_name_tv)).getText().toString());

        companies.getChildAt(0).performClick();
        Dialog statement = ShadowDialog.getLatestDialog();
        ((EditText) statement.findViewById(R.id.dialog_msg)).setText("我是设计师孙悦");
        statement.findViewById(R.id.call).performClick();
        RecyclerView history = apply.findViewById(R.id.history_recycler);
        idleUntil(() -> history.getChildCount() == 1);
        assertEquals("等待审核", ((TextView) history.getChildAt(0).findViewById(R.id.company_apply_tv)).getText().toString());
        // The application's JSON body must name company 2, the company the search found.
        assertEquals("2", server().last("api/apply").jsonObject().get("companyId").getAsString());

        // Overwriting the saved user info switches users; screens built from here on run as this
        // manager.
        signIn("20", "token-h20", "2");
        CompanyManagerMemberApplyActivity applies = Robolectric.buildActivity(CompanyManagerMemberApplyActivity.class).setup().get();
        RecyclerView rows = applies.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.root).performClick();
        CompanyMemberApplyDetailActivity detail = Robolectric.buildActivity(CompanyMemberApplyDetailActivity.class,
                shadowOf(applies).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.apply_detail_name_tv);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("孙悦", name.getText().toString());
        assertEquals("我是设计师孙悦", ((TextView) detail.findViewById(R.id.apply_detail_content_tv)).getText().toString());
        detail.findViewById(R.id.company_apply_detail_pass_tv).performClick();
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject member = server().store.find("members", "mobile", "13800000002");
        // The member record, found by her mobile number, must link user 102 to company 2.
        assertEquals("102", member.get("userId").getAsString());
        assertEquals("2", member.get("companyId").getAsString());

        // Her next sign-in's reply makes her a member of the company.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "deviceId", "device-1"); // as the splash screen saves it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText("abc12345");
        login.findViewById(R.id.xieyi_img_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // one tap a frame
        login.findViewById(R.id.login_confirm_tv).performClick();
        // Waiting for the login screen to finish shows the reply was handled. The preferences must
        // then carry the company flag and the company name.
        idleUntil(login::isFinishing);
        assertTrue(SharePrefUtil.getBoolean(login, Constans.ISCOMPANYUSER, false));
        assertEquals("蓝海设计工作室", SharePrefUtil.getString(login, Constans.COMPANYNAME, ""));
    }
}
