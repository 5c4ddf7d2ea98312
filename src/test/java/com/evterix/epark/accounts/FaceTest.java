/*
 * Tests the real-name and face-login screens on a device with no face licence. Every path that
 * reaches the face SDK ends in the "-1:not initialized" toast, so the tests check what was sent to
 * the server before that point and that no further screen opens. Preconditions are covered too:
 * the agreement checkbox, name and ID checks, card types, OCR that reads nothing, and a reply that
 * arrives after the screen is gone. Camera and audio permissions are granted first so the screens
 * do not stop at a permission request.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.EPLoginVerifyDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.face.HomeFaceActivity;
import com.evterix.epark.ui.activities.face.InputActivity;
import com.evterix.epark.ui.activities.face.manager.APIService;
import com.evterix.epark.ui.activities.facelogin.LoginFaceVerifyActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification by face: the agreement, the ID typed in, and the face check this device has no licence for. */
@RunWith(RobolectricTestRunner.class)
public class FaceTest extends AccountsTesting {
    /**
     * An ID that InputActivity accepts; the variant at 934, which differs only in its last
     * character, is refused.
     */
    private static final String VALID_ID = "11010519491231002X";

    private HomeFaceActivity openFaceHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeFaceActivity home = Robolectric.buildActivity(HomeFaceActivity.class).setup().get();
        // Waits until APIService holds a non-empty access token, so each test starts from the
        // state the screen reaches after its startup request.
        idleUntil(() -> APIService.getInstance().getAccessToken() != null && !APIService.getInstance().getAccessToken().isEmpty());
        return home;
    }

    /** This device has no face licence: the SDK refuses the check once the ID is taken. */
    @Test
    public void withoutAFaceLicenceTheCheckIsRefusedAndTheUserStaysUnverified() {
        JsonObject user = signIn("13800000001");
        HomeFaceActivity home = openFaceHome();
        ((CheckBox) home.findViewById(R.id.is_check_box)).setChecked(true);
        click(home, R.id.but_start_gather);
        InputActivity input = LoginTest.next(home, InputActivity.class);
        type(input, R.id.et_name, "张三");
        type(input, R.id.et_id, VALID_ID);
        click(input, R.id.btn_next);
        toastIs("-1:not initialized");
        // The ID was submitted to the server before the SDK refused the check.
        assertEquals(VALID_ID, server().last("api/submitFaceUser").param("id_no"));
        assertNull(shadowOf(input).getNextStartedActivity());
        // The server record's verified flag is still false after the refusal.
        assertFalse(user.get("verified").getAsBoolean());
    }

    @Test
    public void theAgreementAndAValidIdComeFirst() {
        signIn("13800000001");
        HomeFaceActivity home = openFaceHome();
        // The agreement box is left unticked, so the start button only shows a toast and starts
        // nothing.
        click(home, R.id.but_start_gather);
        assertEquals("请先同意《实名认证用户隐私协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // InputActivity is built on its own, since its field checks do not depend on the home
        // screen.
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        // A name in Latin letters fails the name check before the ID is looked at.
        type(input, R.id.et_name, "Zhang");
        type(input, R.id.et_id, VALID_ID);
        click(input, R.id.btn_next);
        assertEquals("请填写正确的姓名", ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_name, "张三");
        type(input, R.id.et_id, "110105194912310021");
        click(input, R.id.btn_next);
        assertEquals("请填写正确的身份证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void aCheckThatAnswersAfterTheUserHasLeftIsDropped() throws InterruptedException {
        // Kept so the wait below can spot a newer submitFaceUser request by identity.
        Object earlier = server().last("api/submitFaceUser");
        ActivityController<InputActivity> screen = Robolectric.buildActivity(InputActivity.class).setup();
        type(screen.get(), R.id.et_name, "张三");
        type(screen.get(), R.id.et_id, VALID_ID);
        click(screen.get(), R.id.btn_next);
        // The screen is destroyed while its submit request is still outstanding.
        screen.pause().stop().destroy();
        // an exception left uncaught on the main thread ends the app on a device
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions go into crashes instead of ending the run; the handler is put back
        // in finally whatever happens.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Waits until the new request is recorded and the server is idle.
            idleUntil(() -> server().last("api/submitFaceUser") != earlier && !server().busy());
            // The pause lets the reply be posted to the main looper, and idle() then runs it
            // against the destroyed screen.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // Compared as a string so that a failure prints the exceptions that were caught.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void anIdCardThatCannotBeReadIsTypedIn() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        click(input, R.id.iv_ocr);
        // With nothing readable the screen asks for manual entry and keeps the default card type.
        click(input, R.id.btn_ocr);
        assertEquals("未能识别证件，请手动输入", ShadowToast.getTextOfLatestToast());
        assertEquals("中国大陆居民身份证", ((TextView) input.findViewById(R.id.tv_card_type_title)).getText().toString());
    }

    @Test
    public void theMineTabsVerifyLinkLeadsThroughTheCardTypesToAPassportCheck() {
        signIn("13800000001");
        // An agreement time is saved before MainActivity starts.
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine_tab_ll);
        // The mine tab fills in asynchronously, so the test waits until the signed-in mobile is
        // shown.
        idleUntil(() -> main.findViewById(R.id.mine_phone_num) != null
                && "13800000001".equals(((TextView) main.findViewById(R.id.mine_phone_num)).getText().toString()));
        assertTrue(main.findViewById(R.id.go_verify_tv).isShown());
        click(main, R.id.go_verify_tv);
        HomeFaceActivity home = LoginTest.next(main, HomeFaceActivity.class);
        idleUntil(() -> APIService.getInstance().getAccessToken() != null && !APIService.getInstance().getAccessToken().isEmpty());
        ((CheckBox) home.findViewById(R.id.is_check_box)).setChecked(true);
        click(home, R.id.but_start_gather);
        InputActivity input = LoginTest.next(home, InputActivity.class);

        click(input, R.id.iv_ocr);
        // Each tap below is followed by idling the main looper, so dialogs and view changes posted
        // by the tap are in place before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(input.findViewById(R.id.tv_faq).isShown());
        click(input, R.id.tv_faq);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog faq = ShadowDialog.getLatestDialog();
        faq.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(faq.isShowing());
        click(input, R.id.tv_manual);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(input.findViewById(R.id.et_name).isShown());
        click(input, R.id.rl_select_type);
        shadowOf(Looper.getMainLooper()).idle();
        // The third type in the dialog is the passport, which the title shows and which is sent as
        // certificate_type "3" at 1009.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_3).performClick();
        assertEquals("中国护照", ((TextView) input.findViewById(R.id.tv_card_type_title)).getText().toString());
        type(input, R.id.et_name, "张三");
        // A passport number in this form passes the check for that card type, so the submit goes
        // out.
        type(input, R.id.et_id, "E12345678");
        click(input, R.id.btn_next);
        toastIs("-1:not initialized");
        assertEquals("E12345678", server().last("api/submitFaceUser").param("id_no"));
        assertEquals("3", server().last("api/submitFaceUser").param("certificate_type"));
    }

    /** Nothing in the app opens the face login: it is started with the extras it reads. */
    @Test
    public void withoutAFaceLicenceTheFaceLoginLogsNoOneIn() {
        // The record's lockToken is set to match the one the dto carries.
        server().store.find("users", "mobile", "13800000001").addProperty("lockToken", "lock-101");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        EPLoginVerifyDto dto = new EPLoginVerifyDto();
        dto.setName("张三");
        dto.setIdNo(VALID_ID);
        dto.setFaceAccessToken("face-access-1");
        dto.setFaceVerifyToken("face-verify-1");
        dto.setLockToken("lock-101");
        // The screen reads all it needs from the "verifyDto" extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoginFaceVerifyActivity.class).putExtra("verifyDto", dto);
        LoginFaceVerifyActivity face = Robolectric.buildActivity(LoginFaceVerifyActivity.class, open).setup().get();
        ((CheckBox) face.findViewById(R.id.is_check_box)).setChecked(true);
        click(face, R.id.but_start_gather);
        toastIs("-1:not initialized");
        assertNull(shadowOf(face).getNextStartedActivity());
        // No face login request is recorded and USERID is still saved as empty.
        assertNull(server().last("api/loginWithFace"));
        assertEquals("", LoginTest.saved(Constans.USERID));
    }

    /** Nothing opens the ID entry in its picture-match mode (isMatchFace): started with that extra. */
    @Test
    public void aPickedPictureIsMatchedUnderTheIssuedVerifyTokenThenRefusedWithoutAFaceLicence() throws Exception {
        signIn("13800000001");
        HomeFaceActivity home = openFaceHome();
        ((CheckBox) home.findViewById(R.id.is_check_box)).setChecked(true);
        click(home, R.id.but_start_gather);
        Intent entry = LoginTest.next(home, InputActivity.class).getIntent();
        // A copy of the real entry intent with isMatchFace set to true.
        InputActivity upload = Robolectric.buildActivity(InputActivity.class, new Intent(entry).putExtra("isMatchFace", true)).setup().get();
        click(upload, R.id.iv_pic);
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        // The picker opened for the result is a GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(upload).getNextStartedActivity().getAction());
        java.io.File picture = java.io.File.createTempFile("face", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A real 8×8 PNG is written so the picture the screen reads back can be decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(upload, R.id.btn_next);
        toastIs("-1:not initialized");
        // The face/match request carried a non-empty image before the SDK refused the check.
        assertFalse(server().last("face/match").jsonObject().get("image").getAsString().isEmpty());
        assertNull(shadowOf(upload).getNextStartedActivity());
    }
}
