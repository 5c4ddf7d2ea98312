/*
 * Applies for a fixed membership card along the path a user takes: card list, then details, then
 * the application form. form() builds that path after seeding an earlier application, and it
 * returns only once that application has filled the form. The first test shows the personal photo
 * is required and that no apply request is sent without it. The second uploads a face photo
 * through the transparent picker and previews it in a popup pager. It then fills the text fields,
 * accepts both agreements on their own screen and confirms. It lands on the success screen, whose
 * order code must match the stored order.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.testing.Picker;
import com.evterix.epark.ui.activities.WebScrollProtocalActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieFixedMemberActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieFixedMemberDetialsActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberFixedApplyBuyActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberPaySuccessActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Fixed memberships: a community chosen, its card priced and applied for with a photo, previewed; the form's photo checked first. */
@RunWith(RobolectricTestRunner.class)
public class FixedMembershipTest extends ServicesTesting {

    @Test
    public void aFixedCardIsPricedAndItsFormChecked() {
        // Baseline of apply requests, so the refused submit can be shown to send nothing.
        long applied = sent("api/moveSeat/apply");
        MoblieMemberFixedApplyBuyActivity apply = form();
        click(apply, R.id.apply_pay_tv);
        toastIs("请上传您的个人照片");
        assertEquals(applied, sent("api/moveSeat/apply"));
    }

    @Test
    public void aFixedCardIsAppliedForWithAPhoto() throws Exception {
        MoblieMemberFixedApplyBuyActivity apply = form();
        // The upload cell starts the transparent picker activity and asks for the camera and
        // storage permissions.
        Picker.openPicker(apply.findViewById(R.id.no_upload_img_rl), PictureSelectorTransparentActivity.class,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo goes to the face upload endpoint; the uploaded layout turning visible marks it
        // done.
        Picker.pickPhoto("api/uploadFace", () -> apply.findViewById(R.id.has_upload_rl).getVisibility() == View.VISIBLE);
        click(apply, R.id.pre_look_img_rl);
        ViewPager preview = popup().findViewById(R.id.viewPager);
        // The pager adds its page after the popup shows, so the test waits for one child before
        // checking it is an image.
        idleUntil(() -> preview.getChildCount() == 1);
        assertTrue(preview.getChildAt(0) instanceof ImageView);

        type(apply, R.id.personalProfile_tv, "我是一名独立设计师，主要做品牌视觉和包装设计工作");
        type(apply, R.id.business_tv, "设计行业，为中小企业提供品牌策划、标志和画册设计");
        type(apply, R.id.usageFrequency_tv, "每周来社区办公三到四天，偶尔在会议室和客户沟通方案");
        type(apply, R.id.inviteUsage_tv, "每月约两次访客");
        type(apply, R.id.otherDemand_tv, "希望座位靠窗");
        // Each tick box opens its agreement screen; agree() accepts it there and returns.
        agree(apply, R.id.first_pro_img_rl);
        agree(apply, R.id.second_pro_img_rl);
        click(apply, R.id.apply_pay_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));

        MoblieMemberPaySuccessActivity success = follow(apply, MoblieMemberPaySuccessActivity.class);
        assertEquals("申请审核中", text(success, R.id.success_button_tx));
        // Only this test types this otherDemand, so the lookup finds the new order rather than the
        // seeded one.
        JsonObject order = server().store.find("memberOrders", "otherDemand", "希望座位靠窗");
        // The order code shows only after the reply arrives, and it must equal the code the server
        // stored.
        idleUntil(() -> text(success, R.id.code_tv).equals(order.get("orderCode").getAsString()));
        // The photo is stored as a URL under the test server's files path.
        assertTrue(order.get("photo").getAsString().startsWith(server().url() + "files/"));
    }

    /**
     * The application form of the first fixed card, chosen and priced as a user does, once it shows
     * the user's earlier application. The loading spinner is shared by all screens, so a reply to
     * another screen can close it before the form's own reply has come and overwritten the fields.
     */
    private static MoblieMemberFixedApplyBuyActivity form() {
        signIn();
        JsonObject earlier = new JsonObject();
        earlier.addProperty("reference", "李四");
        earlier.addProperty("personalProfile", "上次申请填写的个人简介");
        // The seeded order has a personalProfile, which the form later shows as the sign its own
        // reply has arrived.
        server().store.insert("memberOrders", earlier);
        MoblieFixedMemberActivity fixed = open(MoblieFixedMemberActivity.class);
        idleUntil(() -> {
            RecyclerView list = fixed.findViewById(R.id.recycler_month);
            // The list and its adapter can both be null before the first reply, so each is
            // checked.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        click(row(fixed, R.id.recycler_month, 0).findViewById(R.id.root));
        MoblieFixedMemberDetialsActivity details = follow(fixed, MoblieFixedMemberDetialsActivity.class);
        // Confirming waits until the details have loaded their duration options.
        idleUntil(() -> !details.getTimelongArray().isEmpty());
        click(details, R.id.member_confirm_tv);
        MoblieMemberFixedApplyBuyActivity apply = follow(details, MoblieMemberFixedApplyBuyActivity.class);
        idleUntil(() -> text(apply, R.id.personalProfile_tv).equals("上次申请填写的个人简介"));
        return apply;
    }

    /** Opens an agreement from its tick box and agrees to it there. */
    private static void agree(MoblieMemberFixedApplyBuyActivity apply, int box) {
        click(apply, box);
        click(follow(apply, WebScrollProtocalActivity.class), R.id.agree_pro_tv);
        // Running the main looper lets the agreement's result reach the form before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
