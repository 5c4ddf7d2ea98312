/*
 * Checks the home page's prompts. A server verify tip sends the user to face verification. An
 * unread community pact opens its web page with the session token. A service tapped before
 * verifying asks the user to verify first. With notifications off, the user is offered the app's
 * system settings page. Each test configures the seed user, opens MainActivity through
 * HomePageTest.openMain, finds the expected dialog and checks the intent its button starts.
 */
package com.evterix.epark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.ui.activities.face.HomeFaceActivity;
import com.evterix.epark.widget.dialogs.CommunityNotifyDialog;
import com.evterix.epark.widget.dialogs.PermissionWindowDialog;
import com.evterix.epark.widget.dialogs.VerifyDialog;
import com.evterix.epark.widget.dialogs.VerifyNotifyDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home page's prompts: the server's verify tip and community pact for the user, verifying before a service, and turning notifications on. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest extends ServerTest {

    /**
     * Waits until the latest dialog is of the given class and showing; if another dialog is shown
     * later, the wait keeps going until idleUntil gives up.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theServersVerifyTipSendsAnUnverifiedUserToFaceVerification() {
        JsonObject user = HomePageTest.seedUser();
        user.addProperty("verifyTip", "请完成实名认证后进入园区");
        MainActivity main = HomePageTest.openMain(user);
        Dialog tip = shown(VerifyDialog.class);
        assertEquals("请完成实名认证后进入园区", ((TextView) tip.findViewById(R.id.update_content_tv)).getText().toString());
        // The close icon is invisible, so the tip can only be left through its verify button.
        assertEquals(View.INVISIBLE, tip.findViewById(R.id.iv_close).getVisibility());
        tip.findViewById(R.id.go_verify_tv).performClick();
        // getBooleanExtra defaults to true here, so the check passes only when needApply is sent
        // explicitly as false.
        assertFalse(HomePageTest.next(main, HomeFaceActivity.class).getBooleanExtra("needApply", true));
    }

    @Test
    public void aUserWhoHasNotReadTheCommunityPactIsShownItAndItsPage() {
        JsonObject user = HomePageTest.seedUser();
        user.addProperty("needVerifyTip", false);
        user.addProperty("communityPactNote", "入园前请阅读社区公约");
        MainActivity main = HomePageTest.openMain(user);
        Dialog pact = shown(CommunityNotifyDialog.class);
        assertEquals("入园前请阅读社区公约", ((TextView) pact.findViewById(R.id.update_content_tv)).getText().toString());
        pact.findViewById(R.id.go_verify_tv).performClick();
        // The url carries the seed user's token, so seedUser's token must be in place before the
        // main screen opens.
        assertEquals(Constans.COMMUNITY_NOTIFY_URL + "?token=token-13800000001&status=1&hidden=1",
                HomePageTest.next(main, WebAllActivity.class).getStringExtra("url"));
        assertFalse(pact.isShowing());
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyBeforeAddingAScheduleEntry() {
        JsonObject user = HomePageTest.seedUser();
        user.addProperty("needVerify", true);
        MainActivity main = HomePageTest.openMain(user);
        main.findViewById(R.id.home_add_schedule_empty).performClick();
        // The prompt opens at once on the click, so no wait is needed before taking the latest
        // dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(VerifyNotifyDialog.class, ask.getClass());
        assertEquals("请先完成实名认证后使用该服务", ((TextView) ask.findViewById(R.id.msg_tv)).getText().toString());
        ask.findViewById(R.id.go_verify_tv).performClick();
        HomePageTest.next(main, HomeFaceActivity.class);
        assertFalse(ask.isShowing());
    }

    @Test
    public void withNotificationsOffTheHomePageOffersTheAppsSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications must be off before the main screen opens, since the offer depends on that
        // state at startup.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = HomePageTest.openMain(HomePageTest.seedUser());
        // Advancing the main looper clock by a second runs work posted with a delay, which is when
        // the offer appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(PermissionWindowDialog.class, offer.getClass());
        offer.findViewById(R.id.round_img).performClick();
        // The settings intent is read from the application's started queue, not from main's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data uri is package:<package name>, so the settings page opens for this app.
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.getData());
        assertFalse(offer.isShowing());
    }
}
