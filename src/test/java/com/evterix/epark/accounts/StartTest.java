/*
 * Drives the splash screen through its start paths against the test server and stored prefs: the
 * first launch with its consent dialog and guide pages, a later launch that skips both, and
 * launches where the server's boot_page row is set to show a picture. Each test sets the prefs and
 * the boot_page row before building SplashActivity, so they are in place when it starts. It then
 * follows the started intents screen by screen. One test holds the server's store lock on a second
 * thread so the boot page reply arrives late.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.GuideActivity;
import com.evterix.epark.ui.activities.SplashActivity;
import com.evterix.epark.ui.activities.WebSplashActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** The start: consent on the first launch, the guide on first use, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AccountsTesting {

    @Test
    public void theFirstLaunchAsksConsentAndGuidesToTheMainScreen() {
        // setup() runs create, start and resume, so the consent dialog is already showing when it
        // returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Agreeing is what stores a device id; the next assertion checks that it is no longer
        // empty.
        consent.findViewById(R.id.call).performClick();
        assertFalse(LoginTest.saved("deviceId").isEmpty());

        GuideActivity guide = LoginTest.next(splash, GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.guide_viewpager);
        // The start button sits on the last page, so the pager jumps there; idling the main looper
        // lets that page lay out before its button is looked up.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewById(R.id.guide_start_tv).performClick();
        LoginTest.next(guide, MainActivity.class);
        // Finishing the guide stores first_pref as false; the default of true passed here would
        // fail the assertion if nothing had been stored.
        assertFalse(SharePrefUtil.getBoolean(RuntimeEnvironment.getApplication(), "first_pref", true));
    }

    @Test
    public void laterLaunchesGoStraightToTheMainScreen() {
        // With both flags stored as false, the splash shows neither the dialog nor the guide.
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "isAgree", false);
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "first_pref", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        LoginTest.next(splash, MainActivity.class);
    }

    @Test
    public void aBootPictureThatAnswersAfterTheStartHasGoneOnOpensNoSecondScreen() throws InterruptedException {
        // Only the first boot_page row is changed; showFlag true makes the splash try to show a
        // boot picture.
        server().store.table("boot_page").get(0).addProperty("showFlag", true);
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "isAgree", false);
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "first_pref", false);
        // the server holds its reply to the boot page until the 2 s start has gone on
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // The thread takes the store's monitor and keeps it until answer is counted down; held
        // makes the test wait until the lock is really taken before the splash sends its request.
        Thread slow = new Thread(() -> {
            synchronized (server().store) {
                held.countDown();
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        slow.start();
        held.await();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent queued, so the get on the next line can still read and remove it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        answer.countDown();
        slow.join();
        // Once the lock is released the reply goes out; waiting until the server is idle, then
        // sleeping, gives the reply time to be posted to the main looper before the clock is
        // advanced.
        idleUntil(() -> !server().busy());
        Thread.sleep(200);
        // Seven seconds of main-looper time cover the delayed steps the late reply may schedule;
        // because getNextStartedActivity already removed the main screen's intent, any intent
        // found now would be a second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theBootPagePictureIsFetchedKeptAndOpensItsPage() {
        JsonObject boot = server().store.table("boot_page").get(0);
        String picture = server().url() + "files/boot-spring.jpg";
        // The stored bytes are what the server returns at the picture address built above.
        server().uploads.put("boot-spring.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        boot.addProperty("showFlag", true);
        boot.addProperty("url", picture);
        boot.addProperty("skipFlag", true);
        // skipType "2" together with skipUrl decides what a tap on the picture opens, here a web
        // page.
        boot.addProperty("skipType", "2");
        boot.addProperty("skipUrl", "https://page.example/spring");
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "isAgree", false);
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "first_pref", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the picture shows 3 s after the boot page's reply
        idleUntil(() -> {
            // Each poll advances the main looper by 100 ms, so delayed work runs step by step
            // until the picture request reaches the server.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server().last("files/boot-spring.jpg") != null;
        });
        // The splash stores the fetched picture's address under SPLASHIMGURL.
        idleUntil(() -> picture.equals(LoginTest.saved(Constans.SPLASHIMGURL)));

        click(splash, R.id.splash_img);
        WebSplashActivity page = LoginTest.next(splash, WebSplashActivity.class);
        assertEquals("https://page.example/spring", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Going back from the boot page's web screen continues to the main screen.
        click(page, R.id.back);
        LoginTest.next(page, MainActivity.class);
    }
}
