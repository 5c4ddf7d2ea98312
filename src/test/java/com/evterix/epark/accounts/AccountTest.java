/*
 * Drives the real account screens under Robolectric, using AccountsTesting's helpers to sign in a
 * seed user, type, tap and wait for toasts. signIn returns the server store's own record for that
 * user, so asserting on it after an action shows what the server saved. Moves between screens are
 * followed through the intents Robolectric records, which the tests then use to build the next
 * activity.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.ui.activities.ChangeByPwdActivity;
import com.evterix.epark.ui.activities.ChangePhoneActivity;
import com.evterix.epark.ui.activities.ChangePhoneNextActivity;
import com.evterix.epark.ui.activities.PersonalDataActivity;
import com.evterix.epark.ui.activities.ZodiacSelectActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Request;

/** The signed-in user's account: changing the mobile, the password and the personal data. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountsTesting {

    @Test
    public void changingThePhoneMovesTheAccountToTheNewNumber() {
        // user is the live store record, so the later mobile assertion reads the server's update.
        JsonObject user = signIn("13800000001");
        ChangePhoneActivity first = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) first.findViewById(R.id.phone_edit)).getText().toString());
        click(first, R.id.get_sms_tv);
        // sentCode waits until the server has an SMS record for this mobile, then reads its code.
        type(first, R.id.sms_edit, sentCode("13800000001"));
        toastIs("验证码已发送");
        click(first, R.id.next);
        // The next screen opens only after an asynchronous reply, so the test waits until an
        // intent has been recorded, then consumes it.
        idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ChangePhoneNextActivity.class.getName(), next.getComponent().getClassName());

        // Built with the recorded intent so its extras reach the second screen.
        ChangePhoneNextActivity second = Robolectric.buildActivity(ChangePhoneNextActivity.class, next).setup().get();
        type(second, R.id.phone_edit, "13900000009");
        // Both screens show the same toast after sending a code; without the reset, toastIs would
        // pass at once on the first screen's toast.
        ShadowToast.reset();
        click(second, R.id.get_sms_tv);
        type(second, R.id.sms_edit, sentCode("13900000009"));
        toastIs("验证码已发送");
        click(second, R.id.next);
        // The screen finishing marks the point at which the change has been accepted and its toast
        // shown.
        idleUntil(second::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", user.get("mobile").getAsString());
    }

    @Test
    public void aWrongOrMissingCodeKeepsThePhone() {
        signIn("13800000001");
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // With no code typed, the screen refuses at once with a toast, so no waiting is needed
        // here.
        click(screen, R.id.next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.get_sms_tv);
        String code = sentCode("13800000001");
        // Picks whichever of two codes differs from the one actually sent, so the typed code is
        // always wrong.
        type(screen, R.id.sms_edit, code.equals("0000") ? "1111" : "0000");
        click(screen, R.id.next);
        toastIs("验证码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        JsonObject user = signIn("13800000001");
        ChangeByPwdActivity screen = Robolectric.buildActivity(ChangeByPwdActivity.class).setup().get();
        type(screen, R.id.sms_edit, "wrong123");
        type(screen, R.id.pwd_edit, "new12345");
        click(screen, R.id.confirm);
        toastIs("旧密码错误");

        type(screen, R.id.sms_edit, "abc12345");
        click(screen, R.id.confirm);
        idleUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new12345", user.get("password").getAsString());
    }

    @Test
    public void aNewPasswordOfDigitsAloneIsNotSent() {
        signIn("13800000001");
        // Taken before the attempt; assertSame later shows that no newer update-password request
        // was recorded.
        Request before = server().last("api/update-password");
        ChangeByPwdActivity screen = Robolectric.buildActivity(ChangeByPwdActivity.class).setup().get();
        type(screen, R.id.sms_edit, "abc12345");
        // Eight digits and no letters fail the screen's own check, so nothing is sent.
        type(screen, R.id.pwd_edit, "12345678");
        click(screen, R.id.confirm);
        assertEquals("密码须是6～16位字母数字组合", ShadowToast.getTextOfLatestToast());
        assertSame(before, server().last("api/update-password"));
    }

    @Test
    public void personalDataSavesTheProfileAndUploadsTheAvatar() throws Exception {
        JsonObject user = signIn("13800000001");
        // The screen reads its user from the "user" extra, here the store record converted to
        // UserDto through Gson.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class)
                .putExtra("user", new Gson().fromJson(user, UserDto.class));
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class, open).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals("小张", ((TextView) screen.findViewById(R.id.personal_nickname_edit)).getText().toString());

        click(screen, R.id.personal_zodiac_tv);
        // The zodiac picker is started for a result; the test builds it from that intent and at
        // 768 hands its result code and data back to the data screen.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        ZodiacSelectActivity zodiac = Robolectric.buildActivity(ZodiacSelectActivity.class, pick.intent).setup().get();
        click(zodiac, R.id.zidiac_tpz_img);
        click(zodiac, R.id.save);
        shadow.receiveResult(pick.intent, shadowOf(zodiac).getResultCode(), shadowOf(zodiac).getResultIntent());
        assertEquals("天秤座", ((TextView) screen.findViewById(R.id.personal_zodiac_tv)).getText().toString());

        type(screen, R.id.personal_nickname_edit, "阿张");
        click(screen, R.id.personal_save_tv);
        toastIs("修改成功");
        assertEquals("阿张", user.get("nickname").getAsString());
        assertEquals("天秤座", user.get("constellation").getAsString());

        // The bytes are arbitrary; the test checks only that an upload is recorded with a name
        // ending in avatar.jpg.
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        click(screen, R.id.personal_avatar_img);
        Intent avatar = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(avatar, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs asynchronously, so the test waits until the record gains an avatar
        // field.
        idleUntil(() -> user.has("avatar"));
        assertTrue(user.get("avatar").getAsString().endsWith("avatar.jpg"));
    }
}
