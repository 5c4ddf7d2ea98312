/*
 * Tests the shared dialogs on a bare Activity given the app theme, under a plain Application
 * instead of the app's own. Each test builds a dialog, sets its listener and shows it, then taps
 * its buttons. It checks what reaches the listener, any toast, whether the dialog is still
 * showing, and for the permission dialog, the intent it starts. The reply dialog test uploads a
 * photo through the shared Picker helper and the test server.
 */
package com.evterix.epark.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.testing.Picker;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.widget.dialogs.ApplyCompanyDialog;
import com.evterix.epark.widget.dialogs.BookDialog;
import com.evterix.epark.widget.dialogs.CommonDialog;
import com.evterix.epark.widget.dialogs.DIYDialog;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.InputTextPictureDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.PermissionNotifyDialog;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The shared dialogs as the screens use them: their buttons, callbacks and closing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest extends ServerTest {
    private Activity activity;

    /**
     * A fresh activity is made before each test, so dialogs left open by one test are not on the
     * next one's screen.
     */
    @Before
    public void startScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set after setup; dialogs built afterwards from this context use it.
        activity.setTheme(R.style.AppTheme);
    }

    /**
     * DIYDialog's cancel closes it without calling back, and DeleteDialog's confirm closes it and
     * calls back once. A DIYDialog built with an empty cancel label and false hides its cancel
     * button.
     */
    @Test
    public void confirmCallsBackAndCancelOnlyCloses() {
        List<String> calls = new ArrayList<>();
        DIYDialog diy = new DIYDialog(activity, "确定退出吗？", "退出", "再想想", true);
        diy.setListener(() -> calls.add("diy"));
        diy.show();
        assertEquals("确定退出吗？", text(diy, R.id.dialog_msg));
        assertEquals("再想想", text(diy, R.id.dialog_cancel));
        diy.findViewById(R.id.cancel).performClick();
        assertFalse(diy.isShowing());
        assertTrue(calls.isEmpty());

        DeleteDialog delete = new DeleteDialog(activity, "确定删除吗？");
        delete.setContent("删除后不可恢复");
        delete.setListener(() -> calls.add("delete"));
        delete.show();
        assertEquals(View.VISIBLE, delete.findViewById(R.id.dialog_content).getVisibility());
        delete.findViewById(R.id.call).performClick();
        assertFalse(delete.isShowing());
        // calls holds only the delete entry, which also shows that the earlier cancel added
        // nothing.
        assertEquals(List.of("delete"), calls);

        DIYDialog oneButton = new DIYDialog(activity, "已提交", "知道了", "", false);
        oneButton.show();
        assertEquals(View.GONE, oneButton.findViewById(R.id.cancel).getVisibility());
    }

    /**
     * ApplyCompanyDialog refuses an empty statement and passes a filled one on. BookDialog passes
     * true once its agreement is ticked. The reply dialog refuses empty text, sends its text with
     * the uploaded photo, and then clears its box.
     */
    @Test
    public void inputAndAgreementReachTheListener() throws Exception {
        List<Object> got = new ArrayList<>();
        ApplyCompanyDialog apply = new ApplyCompanyDialog(activity, "");
        apply.setListener(got::add);
        apply.show();
        apply.findViewById(R.id.call).performClick();
        // A refused submit leaves the dialog open and only shows a toast.
        assertTrue(apply.isShowing());
        assertEquals("请填写声明", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.dialog_msg)).setText("本人为该企业员工");
        apply.findViewById(R.id.call).performClick();
        assertFalse(apply.isShowing());

        BookDialog book = new BookDialog(activity, "确认预订？");
        book.setListener(got::add);
        book.show();
        book.findViewById(R.id.xieyi_img_rl).performClick();
        // Tapping the agreement row shows the tick, and the confirm below passes true to the
        // listener.
        assertEquals(View.VISIBLE, book.findViewById(R.id.xieyi_img_xz).getVisibility());
        book.findViewById(R.id.call).performClick();
        // The one listener list has received two values: the statement, then true.
        assertEquals(List.of("本人为该企业员工", true), got);

        InputTextPictureDialog reply = new InputTextPictureDialog(activity, R.style.dialog_center, activity);
        reply.setmOnTextSendListener((msg, urls) -> got.add(msg + urls));
        reply.show();
        reply.findViewById(R.id.send_tv).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = reply.findViewById(R.id.picture_recycler);
        // The photo is picked from the grid's first cell, which cell lays out before it is read.
        Picker.openPicker(cell(grid).findViewById(R.id.grid_image_iv), PictureSelectorSupporterActivity.class);
        // Waits for the delete mark on the first cell, which appears once the picked photo has
        // uploaded and filled that cell.
        String photo = Picker.pickPhoto("api/batFileUploadJson", () -> cell(grid).findViewById(R.id.grid_image_delete_iv).getVisibility() == View.VISIBLE);
        ((EditText) reply.findViewById(R.id.reply_edit)).setText("已处理");
        reply.findViewById(R.id.send_tv).performClick();
        // Index 2 follows the two earlier entries. The urls argument is concatenated through its
        // toString, so the one uploaded photo appears in brackets after the text.
        assertEquals("已处理[" + photo + "]", got.get(2));
        assertEquals("", ((EditText) reply.findViewById(R.id.reply_edit)).getText().toString());
    }

    /**
     * The bottom keyboard dialog exposes its views through the builder, and its close view
     * dismisses it. LoadingDialog's static show and dissmiss track its state. The permission
     * dialog's confirm opens app details settings once and closes.
     */
    @Test
    public void keyboardDialogWiresItsViewsAndSettingsButtonOpensSettings() {
        // A one-slot array lets the close listener refer to the builder it is being added to.
        final CommonDialog.Builder[] holder = new CommonDialog.Builder[1];
        holder[0] = new CommonDialog.Builder(activity).fullWidth().fromBottom().setView(R.layout.dialog_customer_keyboard);
        holder[0].setOnClickListener(R.id.delete_dialog, v -> holder[0].dismiss());
        Dialog keyboard = holder[0].create();
        keyboard.show();
        assertTrue(holder[0].getView(R.id.custom_key_board) != null);
        holder[0].getView(R.id.delete_dialog).performClick();
        assertFalse(keyboard.isShowing());

        Dialog loading = LoadingDialog.show(activity);
        assertTrue(LoadingDialog.dialogIsshow());
        LoadingDialog.dissmiss();
        assertFalse(loading.isShowing());
        // dialogIsshow is static, so it must read false again once dissmiss has run.
        assertFalse(LoadingDialog.dialogIsshow());

        PermissionNotifyDialog permission = new PermissionNotifyDialog(activity, true, true, false,
                "您已关闭存储数据的访问权限", "取消", "设置");
        permission.show();
        permission.findViewById(R.id.dialog_confirm_tv).performClick();
        // The settings intent is started through the application, so it is read from the
        // application's shadow.
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(permission.isShowing());
        // Nothing else was started, which shows the confirm opens settings only once.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    /** The grid's first cell, laid out as on screen. */
    private static View cell(RecyclerView grid) {
        // Measures the grid 1080 wide exactly and at most 1000 tall, then lays it out.
        // findViewHolderForAdapterPosition returns null until that is done.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1000);
        return grid.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the dialog lacks the id or the view is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
