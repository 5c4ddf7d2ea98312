/*
 * Opens MainActivity for a signed-in user and checks what it does with server data. The version
 * record drives the update dialog and its download. A view intent carrying a page link opens that
 * page with or without the user's token, and a per-user flag decides whether the AI tab shows.
 * start signs in, sets the flag on the returned user record and stores an agreement time before
 * building the screen, so every test begins past the login and agreement steps. Checks wait with
 * idleUntil because the screen learns these things from asynchronous replies.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.dialogs.UpdataVersionDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's AI tab: shown to a user the server lets use it, and the assistant page opened signed in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AccountsTesting {

    private MainActivity openMain(String mobile, boolean ai) {
        return start(mobile, ai).get();
    }

    private ActivityController<MainActivity> start(String mobile, boolean ai) {
        // The ai property is set on the server's own record of this user, which later decides
        // whether the AI tab appears.
        signIn(mobile).addProperty("ai", ai);
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        JsonObject version = server().store.table("version").get(0);
        // A far higher version with a prompt flag of 1 makes the screen show the update dialog,
        // whose label puts V before the version, giving V99.0.
        version.addProperty("version", "99.0");
        version.addProperty("promptUpdate", "1");
        MainActivity main = openMain("13800000001", false);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdataVersionDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V99.0", ((TextView) update.findViewById(R.id.new_versionnum)).getText().toString());
        assertTrue(update.isShowing());
    }

    @Test
    public void aSecondUpdateDownloadShowsItsOwnProgress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Serves a three-byte file at the address the version record points to, so the download
        // can finish without real content.
        server().uploads.put("epark99.0.apk", new byte[]{1, 2, 3});
        JsonObject version = server().store.table("version").get(0);
        version.addProperty("version", "99.0");
        version.addProperty("promptUpdate", "1");
        version.addProperty("urlPath", server().url() + "files/epark99.0.apk");
        // Runs the launch-and-download cycle twice; the second pass must show and complete its own
        // progress in the new dialog.
        for (int launch = 0; launch < 2; launch++) {
            // Remembers the last update dialog so the wait below detects the one this launch
            // creates, not the previous one.
            Dialog before = latestUpdateDialog();
            openMain("13800000001", false);
            idleUntil(() -> latestUpdateDialog() != before);
            TextView download = latestUpdateDialog().findViewById(R.id.download);
            download.performClick();
            idleUntil(() -> "下载完成".equals(download.getText().toString()));
        }
    }

    /**
     * Returns the last shown update dialog, skipping other dialog types, or null if none has been
     * shown.
     */
    private static Dialog latestUpdateDialog() {
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UpdataVersionDialog) latest = d;
        return latest;
    }

    @Test
    public void aDeepLinkOpensItsPageSignedInOrAsksToLogIn() {
        ActivityController<MainActivity> main = start("13800000001", false);
        // The link carries the target page in its key1 parameter; for a page on the app's own site
        // the main screen appends the user's token to it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/homePage?key1=https://www.epark.com/member"));
        main.newIntent(link);
        Intent page = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebAllActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.epark.com/member?token=token-13800000001", page.getStringExtra("url"));
        // A page outside the app's own site opens without the token.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/homePage?key1=https://page.example/member")));
        assertEquals("https://page.example/member", shadowOf(main.get()).getNextStartedActivity().getStringExtra("url"));

        // Once the stored user info is removed, the same link opens the login screen instead of
        // the page.
        SharePrefUtil.removeUserInfo(RuntimeEnvironment.getApplication());
        main.newIntent(link);
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAiTabOpensTheAssistantSignedIn() {
        MainActivity main = openMain("13800000001", true);
        // The tab turns visible only after the server's reply, so the test waits before clicking
        // it.
        idleUntil(() -> main.findViewById(R.id.ai_tab_ll).getVisibility() == View.VISIBLE);
        click(main, R.id.ai_tab_ll);
        assertEquals("aiFragment", main.getCurrentTab());
        ViewGroup web = main.findViewById(R.id.ai_web_container);
        // The assistant page is a WebView added to the container after the tab opens; its address
        // carries an auth code built from the user id, 101 for this phone.
        idleUntil(() -> web.getChildCount() > 0 && shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl().contains("appAuthCode=ai-101-"));
    }

    @Test
    public void aUserWithoutTheAssistantHasNoAiTab() {
        MainActivity main = openMain("13800000001", false);
        // Waits for the permission request so the tab's visibility reflects the server's answer;
        // clicking the hidden tab leaves the home tab current.
        idleUntil(() -> server().last("api/getChannelPrem") != null);
        click(main, R.id.ai_tab_ll);
        assertEquals(View.GONE, main.findViewById(R.id.ai_tab_ll).getVisibility());
        assertEquals("homeFragment", main.getCurrentTab());
    }
}
