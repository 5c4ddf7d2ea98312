package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.testing.Picker;
import com.evterix.epark.ui.activities.FeedBackActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Feedback and work orders: a work order filed from the online work-order screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends ServicesTesting {

    @Test
    public void aFeedbackOrderIsFiled() {
        signIn();
        OnlineWorkOrderActivity orders = open(OnlineWorkOrderActivity.class);
        click(orders, R.id.order_aply_rl);
        FeedBackActivity feedback = follow(orders, FeedBackActivity.class);
        assertEquals("我要反馈", text(feedback, R.id.title_tv));
        // The community name arrives from a later reply, so typing before it shows could race the
        // form's own load.
        idleUntil(() -> "epark 望京社区".equals(text(feedback, R.id.community_name_tv)));

        type(feedback, R.id.order_title_et, "电梯按钮失灵");
        type(feedback, R.id.feedback_edit, "B座2号电梯的8楼按钮按下没有反应");
        click(feedback, R.id.commit_tv);
        // This screen's confirm dialog accepts through tvConfirm, not the call button used
        // elsewhere.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        toastIs("提交成功");
        assertTrue(feedback.isFinishing());
        JsonObject order = server().store.find("workOrders", "title", "电梯按钮失灵");
        // Filed from the list, the order is stored as a suggestion type and waits to be accepted.
        assertEquals("建议", order.get("workOrderType").getAsString());
        assertEquals("11", order.get("projectId").getAsString());
        assertEquals("待受理", order.get("status").getAsString());
    }

    @Test
    public void aComplaintIsFiledOnceItHasTitleTextAndACameraPhoto() throws Exception {
        signIn();
        // Baseline of save requests, so the refused submits can be shown to send nothing.
        long before = sent("api/serverWorkOrder/save");
        FeedBackActivity complaint = open(FeedBackActivity.class,
                new Intent().putExtra("feedBackType", 3));
        idleUntil(() -> "epark 望京社区".equals(text(complaint, R.id.community_name_tv)));
        click(complaint, R.id.commit_tv);
        toastIs("请输入工单标题");
        type(complaint, R.id.order_title_et, "噪音");
        click(complaint, R.id.commit_tv);
        toastIs("请输入工单描述");
        type(complaint, R.id.feedback_edit, "楼上装修噪音太大");
        click(complaint, R.id.commit_tv);
        // The missing-photo toast repeats the notice shown on the form, so the expected text is
        // read from that view.
        toastIs(text(complaint, R.id.feedback_notify_tv));
        assertEquals(before, sent("api/serverWorkOrder/save"));

        // A camera app to take the photo: the library's camera opens only where one is installed.
        ResolveInfo camera = new ResolveInfo();
        // Package and class names are arbitrary; only the match on ACTION_IMAGE_CAPTURE matters.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Camera";
        shadowOf(complaint.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The add cell is tapped with the camera and storage permissions the picker asks for.
        Picker.openPicker(row(complaint, R.id.recycler, 0).findViewById(R.id.grid_image_iv),
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo-or-album chooser shows only after the permission flow, so the test waits for
        // its photo option to exist.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.luck.picture.lib.R.id.ps_tv_photo) != null);
        click(ShadowDialog.getLatestDialog().findViewById(com.luck.picture.lib.R.id.ps_tv_photo));
        // Peek waits without consuming; the get that follows takes the started intent and checks
        // it is a capture request.
        idleUntil(() -> shadowOf(complaint).peekNextStartedActivityForResult() != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(complaint).getNextStartedActivityForResult().intent.getAction());
        RecyclerView grid = complaint.findViewById(R.id.recycler);
        // The grid reaching two cells means the captured photo was uploaded and added.
        String url = Picker.pickPhoto("api/batFileUploadJson", () -> grid.getAdapter().getItemCount() == 2);
        click(complaint, R.id.commit_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        toastIs("提交成功");
        JsonObject order = server().store.find("workOrders", "title", "噪音");
        assertEquals("投诉", order.get("workOrderType").getAsString());
        // The uploaded URL is stored as the order's first companyImgList image.
        assertEquals(url, order.getAsJsonArray("companyImgList").get(0).getAsString());
    }

    @Test
    public void aFeedbacksCommunityIsPickedFromItsList() {
        signIn();
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent().putExtra("feedBackType", 2));
        idleUntil(() -> "epark 望京社区".equals(text(feedback, R.id.community_name_tv)));
        click(feedback, R.id.community_rl);
        View picked = row(popup(), R.id.recycler, 1);
        // The popup marks the current community on its first row and leaves the second unmarked.
        assertEquals(View.VISIBLE, row(popup(), R.id.recycler, 0).findViewById(R.id.select_view).getVisibility());
        assertEquals(View.GONE, picked.findViewById(R.id.select_view).getVisibility());
        assertEquals("epark 国贸社区", text(picked, R.id.community_item_msg));
        // Tapping the row's rl, not the row itself, is what picks it and updates the form.
        click(picked.findViewById(R.id.rl));
        assertEquals("epark 国贸社区", text(feedback, R.id.community_name_tv));
    }
}
