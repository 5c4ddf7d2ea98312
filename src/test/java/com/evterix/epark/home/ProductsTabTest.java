/*
 * Checks that the main screen's discovery tab loads Constans.URL into its web view and that the
 * share panel copies that same address to the clipboard. The test finishes the page load by hand,
 * opens the share panel, taps its clipboard entry and reads the clipboard back.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's discovery tab shows the products page, and its share panel copies the page's address. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest extends ServerTest {

    @Test
    public void theDiscoveryTabLoadsTheProductsPage() {
        // The tab clicked below is switched in the same main activity, so no new activity has to
        // be built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.discovery_tv_tab_ll).performClick();
        // The web view is created when the tab is first shown, so the wait checks both that it
        // exists and that it is visible.
        idleUntil(() -> main.findViewById(R.id.webview) != null && main.findViewById(R.id.webview).isShown());
        WebView web = main.findViewById(R.id.webview);
        assertEquals(Constans.URL, shadowOf(web).getLastLoadedUrl());

        // The web view client never hears of a finished load in a test, so the call is made by
        // hand before sharing.
        shadowOf(web).getWebViewClient().onPageFinished(web, Constans.URL);
        main.findViewById(R.id.share_rl).performClick();
        // The share panel is a popup window, so its content is found through the application's
        // latest popup, not the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clipboard_ll).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item holds the address that was loaded.
        assertEquals(Constans.URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
