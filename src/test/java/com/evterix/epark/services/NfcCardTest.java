/*
 * Tests NFC card binding and loss reporting through the app's screens and the test server's record
 * store. Binding goes from the card list through a popup choice to the bind screen, then through
 * scan. scan grants camera and storage, types a code into the scanner, presses its button and
 * hands the scanner's result intent back to the bind screen. The reader's store record is then
 * given a presented card, and the bind screen finishes once that card's record has status "1".
 * Reporting a card lost confirms a dialog and expects status "0" and a changed row label.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.card.BindNfcActivity;
import com.evterix.epark.ui.activities.card.NfcCardActivity;
import com.google.gson.JsonObject;
import com.skateboard.zxinglib.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** NFC cards: binding one through a reader's code, and reporting one lost. */
@RunWith(RobolectricTestRunner.class)
public class NfcCardTest extends ServicesTesting {

    @Test
    public void aCardHeldToTheScannedReaderIsBound() {
        NfcCardActivity cards = open(NfcCardActivity.class);
        // The seed data holds one card, so one row shows that the list reply has arrived.
        rows(cards, R.id.recycler, 1);
        click(cards, R.id.bind_tv);
        click(row(popup(), R.id.recycler, 0));
        BindNfcActivity bind = follow(cards, BindNfcActivity.class);

        Activity scan = scan(bind, "EPARK-READER-01");
        // The bind screen shows a dialog while it waits for a card; the card is presented only
        // after that dialog is up.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Setting presentedCard on the reader's record stands for a card held to the scanned
        // reader.
        server().store.find("nfcReaders", "code", "EPARK-READER-01").addProperty("presentedCard", "E5F6A7B8");
        // One second of main-looper time lets delayed work run, after which the success toast is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        toastIs("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("1", server().store.find("nfcCards", "cardId", "E5F6A7B8").get("status").getAsString());
        // The scanner is finishing because it set its result and closed after its button was
        // pressed.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aCodeThatIsNoReaderBindsNothing() {
        BindNfcActivity bind = open(BindNfcActivity.class);
        scan(bind, "NOT-A-READER");
        toastIs("无效的二维码");
        // The table still holds only its one seed card, so the unknown code added no card.
        assertEquals(1, server().store.table("nfcCards").size());
    }

    @Test
    public void aCardReportedLostShowsLost() {
        NfcCardActivity cards = open(NfcCardActivity.class);
        rows(cards, R.id.recycler, 1);
        click(row(cards, R.id.recycler, 0).findViewById(R.id.lose_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
        toastIs("挂失成功");
        // The lost card's record moves to status "0", and its row's label changes too.
        assertEquals("0", server().store.find("nfcCards", "cardId", "A1B2C3D4").get("status").getAsString());
        assertEquals("已挂失", ((android.widget.TextView) row(cards, R.id.recycler, 0).findViewById(R.id.lose_tv)).getText().toString());
    }

    /** Taps bind with the camera allowed, types the code into the scanner and hands its result back. */
    private static Activity scan(BindNfcActivity bind, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(bind, R.id.bind_tv);
        Intent intent = startedForResult(bind, CaptureActivity.class);
        Activity scan = open(CaptureActivity.class, intent);
        // The scanner's content holds a group whose child 0 is the code field and child 1 the
        // submit button; the casts below depend on that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        root.getChildAt(1).performClick();
        // Robolectric does not pass results between activities by itself, so the scanner's result
        // intent is delivered to the bind screen by hand.
        shadowOf(bind).receiveResult(intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        return scan;
    }
}
