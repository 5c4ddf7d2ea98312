/*
 * Drives the account screens end to end under Robolectric. Each test builds a screen, types and
 * clicks through the helpers inherited from AccountsTesting, and waits with idleUntil for the
 * server's asynchronous replies. It then checks toasts, the next started activity, saved
 * preferences and the server's stored records. next chains screens by taking the intent a screen
 * started, checking its target class and building that activity from it, so flows like code entry
 * followed by password setting reuse the real extras each screen passes on. Failure tests check
 * both the toast and that no screen opened and nothing was saved.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.ForgetPwdActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.RegisterActivity;
import com.evterix.epark.ui.activities.SettingPwdActivity;
import com.evterix.epark.ui.activities.VerifyCodeActivity;
import com.evterix.epark.ui.activities.card.NfcCardActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.verifycode.VerificationCodeView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in by password or SMS code, registering with a password, and resetting a forgotten one. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountsTesting {

    /**
     * Runs before each test so the login request has a registration id to send; the password login
     * test checks that the server received exactly this value.
     */
    @Before
    public void consentGiven() {
        // the push registration id that the start saves once the user consents
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "deviceId", "device-1");
    }

    /** The screen the given one opened, started from the app's own intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Waits because a screen starts the next one only after its server reply is handled;
        // peeking leaves the intent queued so the following line can take it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early, showing both class names, if the flow reached a different screen than
        // expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent carries over the extras the previous screen set, such
        // as the phone or code, and setup runs the full create, start and resume sequence.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the whole code at once in the view's inner edit text; the verify screen reacts to that
     * text change, so the tests click no button after entering a code.
     */
    static void enterCode(VerifyCodeActivity screen, String code) {
        ((VerificationCodeView) screen.findViewById(R.id.icv)).getEditText().setText(code);
    }

    /**
     * Reads with an empty-string default, so an absent key and a cleared one both read as empty,
     * which the failure tests rely on.
     */
    static String saved(String key) {
        return SharePrefUtil.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void aPasswordLoginSavesTheUserAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_edit, "13800000001");
        type(login, R.id.login_pwd_edit, "abc12345");
        // Ticks the agreement box; without it the login is refused with a toast, as loginRules
        // shows.
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.login_confirm_tv);
        // The screen finishes itself once the login reply is handled, so finishing marks the point
        // where the toast, the started screen and the saved values are all in place.
        idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // 101 is the id of the server's record for this phone; the last assertion reads that same
        // record's token and expects the app to have stored it unchanged.
        assertEquals("101", saved(Constans.USERID));
        assertEquals("device-1", server().last("api/login").param("registrationId"));
        assertEquals(server().store.find("users", "id", "101").get("token").getAsString(), saved(Constans.TOKEN));
    }

    @Test
    public void afterSigningInTheMineTabsCardRowOpensTheUsersCard() {
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_edit, "13800000001");
        type(login, R.id.login_pwd_edit, "abc12345");
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.login_confirm_tv);
        MainActivity main = next(login, MainActivity.class);
        click(main, R.id.mine_tab_ll);
        // The Mine tab fills the card number from a server reply, so the test waits until the view
        // exists and shows the card before clicking its row.
        idleUntil(() -> main.findViewById(R.id.mine_card_num_tv) != null
                && "NO.880001".equals(((TextView) main.findViewById(R.id.mine_card_num_tv)).getText().toString()));
        // Drops the intents already queued, such as the main screen's own start, so the next read
        // returns the one started by the card row.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.mine_card_num_ll);
        assertEquals(NfcCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anSmsCodeLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to code mode, so no password is typed and confirming opens the
        // code screen instead of logging in directly.
        click(login, R.id.login_phone_tv);
        type(login, R.id.login_phone_edit, "13800000001");
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.login_confirm_tv);
        VerifyCodeActivity code = next(login, VerifyCodeActivity.class);
        // sentCode yields the code the server issued for this phone, so entering it completes the
        // login and the code screen finishes on its own.
        enterCode(code, sentCode("13800000001"));
        idleUntil(code::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", saved(Constans.PHONENUM));
    }

    @Test
    public void loginRules() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Rules are checked in the screen's order: an empty phone is refused first, then a missing
        // agreement even with phone and password filled, then an empty password once the box is
        // ticked.
        click(login, R.id.login_confirm_tv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_phone_edit, "13800000001");
        type(login, R.id.login_pwd_edit, "abc12345");
        click(login, R.id.login_confirm_tv);
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());

        click(login, R.id.xieyi_img_rl);
        // Clears only the password while the box stays ticked from the previous click, so only the
        // password rule can fail.
        type(login, R.id.login_pwd_edit, "");
        click(login, R.id.login_confirm_tv);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_pwd_edit, "wrong999");
        click(login, R.id.login_confirm_tv);
        // Unlike the local checks above, this message depends on the server's rejection, so it is
        // checked through toastIs.
        toastIs("账号或密码错误");
        // A rejected login opens no screen and leaves the saved token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", saved(Constans.TOKEN));
    }

    @Test
    public void aWrongCodeIsClearedAndLogsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_phone_tv);
        type(login, R.id.login_phone_edit, "13800000001");
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.login_confirm_tv);
        VerifyCodeActivity code = next(login, VerifyCodeActivity.class);
        String sent = sentCode("13800000001");
        // Picks a code that cannot match the sent one: if 0000 was sent, 1111 is entered,
        // otherwise 0000.
        enterCode(code, sent.equals("0000") ? "1111" : "0000");
        toastIs("验证码错误");
        // A wrong code empties the input so the user can retry, and no screen opens.
        assertEquals("", ((VerificationCodeView) code.findViewById(R.id.icv)).getInputContent());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void registeringSetsAPasswordAndLogsIn() {
        // The register screen takes the phone from its intent, so the test opens it directly with
        // a phone that has no account yet.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("phone", "13900000002");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        click(register, R.id.xieyi_img_rl);
        click(register, R.id.register_confirm);
        VerifyCodeActivity code = next(register, VerifyCodeActivity.class);
        enterCode(code, sentCode("13900000002"));
        // On the register path a correct code leads to password setting, which receives the phone
        // and code through the verify screen's intent.
        SettingPwdActivity pwd = next(code, SettingPwdActivity.class);
        type(pwd, R.id.pwd_one, "pass1234");
        type(pwd, R.id.pwd_second, "pass1234");
        click(pwd, R.id.register_confirm);
        idleUntil(pwd::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server stores the password as entered, and the app saves the new record's id as the
        // signed-in user.
        JsonObject user = server().store.find("users", "mobile", "13900000002");
        assertEquals("pass1234", user.get("password").getAsString());
        assertEquals(user.get("id").getAsString(), saved(Constans.USERID));
    }

    @Test
    public void registerRules() {
        // This phone already has an account, so once the agreement is ticked the server refuses it
        // and no code screen opens.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("phone", "13800000001");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        click(register, R.id.register_confirm);
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());
        click(register, R.id.xieyi_img_rl);
        click(register, R.id.register_confirm);
        toastIs("该手机号已注册");
        assertNull(shadowOf(register).getNextStartedActivity());

        // Opens password setting directly with a phone and code that were never issued through
        // verification, to test its rules alone.
        Intent setPwd = new Intent(RuntimeEnvironment.getApplication(), SettingPwdActivity.class)
                .putExtra("phoneNum", "13900000003").putExtra("validCode", "1234");
        SettingPwdActivity pwd = Robolectric.buildActivity(SettingPwdActivity.class, setPwd).setup().get();
        type(pwd, R.id.pwd_one, "pass1234");
        // Mismatched passwords are refused before any request; once they match, the request
        // reaches the server, which rejects the code and creates no user.
        type(pwd, R.id.pwd_second, "pass4321");
        click(pwd, R.id.register_confirm);
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.pwd_second, "pass1234");
        click(pwd, R.id.register_confirm);
        toastIs("验证码错误");
        assertNotNull(server().last("api/register"));
        assertNull(server().store.find("users", "mobile", "13900000003"));
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCode() {
        // The forget screen takes the phone from its intent, so confirming sends a code to it
        // without typing.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("mobile", "13800000001");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, open).setup().get();
        click(forget, R.id.forget_pwd_confirm);
        VerifyCodeActivity code = next(forget, VerifyCodeActivity.class);
        enterCode(code, sentCode("13800000001"));
        SettingPwdActivity pwd = next(code, SettingPwdActivity.class);
        type(pwd, R.id.pwd_one, "reset123");
        type(pwd, R.id.pwd_second, "reset123");
        click(pwd, R.id.register_confirm);
        // A successful reset returns to the login screen rather than signing in, and the server's
        // record now holds the new password.
        LoginActivity login = next(pwd, LoginActivity.class);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("reset123", server().store.find("users", "mobile", "13800000001").get("password").getAsString());
        assertNotNull(login);
    }
}
