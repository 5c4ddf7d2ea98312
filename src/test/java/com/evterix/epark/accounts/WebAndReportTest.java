/*
 * Checks how WebAllActivity loads from its intent extras, and how the problem report's picture
 * grid changes. The report test plays the whole round trip by hand. It clicks grid items, answers
 * the picker and preview requests with receiveResult, and builds the preview screen from the
 * intent the report sent. After each step the grid's child count is one more than the pictures it
 * holds, the extra tile being the one that opens the picker.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.NetProblemActivity;
import com.evterix.epark.ui.activities.PlusImageActivity;
import com.evterix.epark.ui.activities.WebAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

/** The web pages (title, address) and the problem report's pictures. */
@RunWith(RobolectricTestRunner.class)
public class WebAndReportTest extends AccountsTesting {

    /**
     * Builds an explicit intent for the screen in the test application's context; callers add the
     * extras.
     */
    private static Intent to(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void aWebPageLoadsItsAddressUnderItsTitle() {
        WebAllActivity page = Robolectric.buildActivity(WebAllActivity.class,
                to(WebAllActivity.class).putExtra("url", "https://www.epark.com/mobileService/attestation").putExtra("title", "人脸认证")).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://www.epark.com/mobileService/attestation", shadowOf(web).getLastLoadedUrl());
        assertEquals("人脸认证", ((TextView) page.findViewById(R.id.title)).getText().toString());

        // Without url and title extras the page shows its error layout and hides the web view.
        WebAllActivity empty = Robolectric.buildActivity(WebAllActivity.class, to(WebAllActivity.class)).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.error_rl).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void reportPicturesArePickedPreviewedAndDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NetProblemActivity report = Robolectric.buildActivity(NetProblemActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(report);
        GridView grid = report.findViewById(R.id.gridView);
        // The adapter fills the grid on a later main-looper pass, so idling first makes the child
        // count reliable.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getChildCount());

        // With no pictures the only tile sits at position 0; clicking it asks for content with a
        // result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File a = File.createTempFile("first", ".jpg");
        File b = File.createTempFile("second", ".jpg");
        Intent picked = new Intent();
        // Two files in one ClipData stand for a multiple selection, so one result adds both
        // pictures.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        picked.setClipData(clip);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Two pictures plus the picker tile give three children.
        assertEquals(3, grid.getChildCount());

        // Position 1 is the second picked file, b; clicking a picture opens the preview with the
        // full list.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult open = shadow.getNextStartedActivityForResult();
        ArrayList<String> sent = open.intent.getStringArrayListExtra("img_list");
        assertEquals(2, sent.size());
        // lists go through intents as copies, as between processes
        PlusImageActivity preview = Robolectric.buildActivity(PlusImageActivity.class,
                new Intent(open.intent).putStringArrayListExtra("img_list", new ArrayList<>(sent))).setup().get();
        // The preview opens at the clicked picture, counted from one, so position 1 of 2 shows as
        // 2/2.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.position_tv)).getText().toString());
        // Deleting removes b, the shown picture; going back then returns result code 11 with the
        // remaining list.
        preview.findViewById(R.id.delete_tv).performClick();
        preview.findViewById(R.id.back).performClick();
        assertEquals(11, shadowOf(preview).getResultCode());
        ArrayList<String> kept = shadowOf(preview).getResultIntent().getStringArrayListExtra("img_list");
        assertEquals(java.util.Collections.singletonList(a.getPath()), kept);
        shadow.receiveResult(open.intent, 11, new Intent().putStringArrayListExtra("img_list", new ArrayList<>(kept)));
        shadowOf(Looper.getMainLooper()).idle();
        // Feeding that list back leaves one picture and the picker tile.
        assertEquals(2, grid.getChildCount());
    }
}
