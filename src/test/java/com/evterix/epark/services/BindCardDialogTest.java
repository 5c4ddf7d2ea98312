/*
 * Opens the card dialog through the start screen's boot page. The boot record is set to show and
 * to send taps on its image to a web ad page served by the test server. The dialog opened from
 * that page's title button takes a number, padded with spaces, and closes on confirm.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.SplashActivity;
import com.evterix.epark.ui.activities.WebSplashActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The card dialog of the start's ad page: opened from the page's title button, it takes a card number and closes. */
@RunWith(RobolectricTestRunner.class)
public class BindCardDialogTest extends ServicesTesting {

    @Test
    public void aCardNumberIsTypedAndTheDialogCloses() {
        Context app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveBoolean(app, "isAgree", false);
        SharePrefUtil.saveBoolean(app, "first_pref", false);
        // The first boot-page record is the one the start screen shows; it is changed before the
        // screen opens.
        JsonObject boot = server().store.table("boot_page").get(0);
        boot.addProperty("showFlag", true);
        boot.addProperty("skipFlag", true);
        boot.addProperty("skipType", "2");
        // skipType 2 and the skip URL send a tap on the image to the web ad page on the test
        // server.
        boot.addProperty("skipUrl", server().url() + "ad");
        SplashActivity splash = open(SplashActivity.class);
        idleUntil(() -> {
            // The image is tapped on each poll until it starts a screen, since the tap does
            // nothing before the boot page loads.
            click(splash, R.id.splash_img);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        WebSplashActivity ad = follow(splash, WebSplashActivity.class);
        click(ad, R.id.title_right_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The spaces around the number are typed too, so the dialog must accept padded input.
        type(dialog.getWindow().getDecorView(), R.id.bind_card_edit, " 88001234 ");
        click(dialog.findViewById(R.id.call));
        assertFalse(dialog.isShowing());
    }
}
