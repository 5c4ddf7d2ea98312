/*
 * Drives the member card screens against the signed-in user's JsonObject, which the server changes
 * in place. The tests therefore read cardStatus and cardNo straight off it. Reporting a loss and
 * cancelling it each go through a confirm dialog and flip cardStatus between "0" and "1". Binding
 * stores the new number on the server and in shared preferences under CARD_NUM, then closes the
 * screen. The other tests cover a card that failed to load, a refused card number, and the e-card
 * page's scan result.
 */
package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.AliveECardActivity;
import com.evterix.epark.ui.activities.MemberCardActivity;
import com.evterix.epark.ui.activities.MemberCardBindActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.skateboard.zxinglib.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member card: reported lost, found again, a new card bound in its place; the e-card page. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest extends ServicesTesting {

    @Test
    public void aLostCardIsFoundAgainAndANewOneBound() {
        JsonObject user = signIn();
        MemberCardActivity card = open(MemberCardActivity.class);
        // The card number appearing marks the card's data as loaded.
        idleUntil(() -> "NO.880001".equals(text(card, R.id.member_card_num_tv)));
        assertEquals("张三", text(card, R.id.member_name_tv));

        click(card, R.id.member_bind_loss_tv);
        confirm();
        toastIs("挂失成功");
        assertEquals("0", user.get("cardStatus").getAsString());
        // After a loss report, the screen offers a button to cancel it.
        assertEquals(View.VISIBLE, card.findViewById(R.id.member_cancel_loss_tv).getVisibility());

        click(card, R.id.member_cancel_loss_tv);
        confirm();
        toastIs("取消成功");
        assertEquals("1", user.get("cardStatus").getAsString());

        MemberCardBindActivity bind = open(MemberCardBindActivity.class);
        type(bind, R.id.member_card_edit, "880123");
        click(bind, R.id.member_card_confirm_tv);
        toastIs("绑卡成功");
        assertEquals("880123", user.get("cardNo").getAsString());
        assertEquals("880123", SharePrefUtil.getString(RuntimeEnvironment.getApplication(), Constans.CARD_NUM, ""));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aLossConfirmedWhenTheCardDidNotLoadSendsNothing() {
        JsonObject user = signIn();
        // Without a token, the server rejects the card request, which the screen reports as an
        // expired login.
        user.remove("token");
        MemberCardActivity card = open(MemberCardActivity.class);
        toastIs("登录失效，请重新登录");
        click(card, R.id.member_bind_loss_tv);
        confirm();
        // Confirming with no card loaded leaves the label as it was.
        assertEquals("挂失", text(card, R.id.member_bind_loss_tv));
    }

    @Test
    public void aCardNumberTheServerRefusesIsNotSaved() {
        JsonObject user = signIn();
        MemberCardBindActivity bind = open(MemberCardBindActivity.class);
        // "12a" is refused with a toast; the seeded number stays and the screen stays open.
        type(bind, R.id.member_card_edit, "12a");
        click(bind, R.id.member_card_confirm_tv);
        toastIs("请输入正确的卡号");
        assertEquals("880001", user.get("cardNo").getAsString());
        assertEquals(false, bind.isFinishing());
    }

    @Test
    public void theECardPageScansAnActivationCode() {
        AliveECardActivity ecard = open(AliveECardActivity.class);
        TabLayout tabs = ecard.findViewById(R.id.alive_tablayout);
        assertEquals(2, tabs.getTabCount());
        click(ecard, R.id.ecard_zxing_img);
        // The scan icon starts the scanner for a result; its data comes back under KEY_DATA.
        Intent intent = startedForResult(ecard, CaptureActivity.class);
        shadowOf(ecard).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, "EC-880001"));
        // The screen toasts the scanned text it received.
        toastIs("qrcode result is EC-880001");
    }

    /**
     * Accepts the latest dialog through its call button, as both card dialogs need.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
    }
}
