package com.evterix.epark.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;

import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.Picker;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the finance tests: the seed user 张三 signed in, fresh records, screens opened as the app opens them. */
abstract class AccountTesting extends ServerTest {

    @Before
    public void signedInUser() throws Exception {
        server().store.reset();
        ActivityStackMgr.getInstance().popAllActivity();
        user().addProperty("token", "token-101");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.TOKEN, "token-101");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), Constans.PHONENUM, "13800000001");
    }

    @After
    public void idleLeftovers() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject user() {
        return server().store.find("users", "id", "101");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen the given one started last, opened with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picks a small JPEG through the screen's add-photo cell and album picker, handed back as
     * PictureSelector does, and waits for the upload's reply to show it; gives the uploaded file's URL.
     */
    static String pickPhoto(Activity screen) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.picture_recycler);
        cell(grid).findViewById(R.id.grid_image_iv).performClick();
        Picker.openPicker(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit_pop_picture),
                PictureSelectorSupporterActivity.class, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return Picker.pickPhoto("api/batFileUploadJson", () -> cell(grid).findViewById(R.id.grid_image_delete_iv).getVisibility() == View.VISIBLE);
    }

    /** The grid's first cell, laid out as on screen. */
    private static View cell(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1000);
        return grid.findViewHolderForAdapterPosition(0).itemView;
    }
}
