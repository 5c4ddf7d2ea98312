/*
 * Exercises the settings and WeChat login screens under Robolectric, reusing LoginTest.next to
 * follow each started screen and LoginTest.saved to read preferences. The settings tests check
 * that logging out and cancelling the account clear the saved token and the server's record. They
 * also check that account safety shows the phone and opens its sub-screens. The WeChat tests
 * install a package carrying WeChat's package name and certificate so the SDK accepts it, and
 * capture the authorization request sent to it. They then feed an answer back through the SDK's
 * own message channel to WXEntryActivity, after which the login screen opens the mobile binding
 * screen.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.AboutUsActivity;
import com.evterix.epark.ui.activities.AccountSafeActity;
import com.evterix.epark.ui.activities.ChangeByPwdActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.SettingActivity;
import com.evterix.epark.ui.activities.WebCancelActivity;
import com.evterix.epark.ui.activities.WechatBindMobileActivity;
import com.evterix.epark.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (log out, account safety, cancelling the account) and binding a WeChat login to a mobile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountsTesting {

    @Test
    public void loggingOutEndsTheSessionAndOpensLogin() {
        // signIn returns the server's user record, so the test can check afterwards that logging
        // out removed its token.
        JsonObject user = signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.setting_exit_btn);
        LoginTest.next(settings, LoginActivity.class);
        assertFalse(user.has("token"));
        assertEquals("", LoginTest.saved(Constans.TOKEN));
    }

    @Test
    public void aboutUsShowsTheAppVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.setting_about_rl);
        AboutUsActivity about = LoginTest.next(settings, AboutUsActivity.class);
        // The label is the fixed version prefix followed by the version EPApplication reports.
        assertEquals("版本号：v" + EPApplication.appVersion(), ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString());
    }

    @Test
    public void cancellingTheAccountFromAccountSafetyRemovesIt() {
        signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.account_safe_rl);
        AccountSafeActity safety = LoginTest.next(settings, AccountSafeActity.class);
        assertEquals("13800000001", ((TextView) safety.findViewById(R.id.account_phone_tv)).getText().toString());
        // Opens the password row and then the cancel row from the same safety screen; each next
        // call consumes one started intent in turn.
        click(safety, R.id.account_pwd_rl);
        LoginTest.next(safety, ChangeByPwdActivity.class);
        click(safety, R.id.account_cancel_rl);
        WebCancelActivity cancel = LoginTest.next(safety, WebCancelActivity.class);
        // Cancelling asks for confirmation in a dialog whose call button confirms. The server then
        // deletes the user, the saved token is cleared and the login screen opens.
        click(cancel, R.id.cancel_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.call).performClick();
        LoginTest.next(cancel, LoginActivity.class);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(server().store.find("users", "mobile", "13800000001"));
        assertEquals("", LoginTest.saved(Constans.TOKEN));
    }

    /** WeChat's signing certificate, under which a client counts as WeChat for the served WeChat SDK. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836" +
            "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c" +
            "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603" +
            "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365" +
            "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433" +
            "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713" +
            "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043" +
            "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263" +
            "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a" +
            "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6" +
            "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba" +
            "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302" +
            "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458" +
            "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9" +
            "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914" +
            "99";

    /** A WeChat client on this device, as a stand-in: the SDK finds it and sends it the app's requests. */
    private static void installWechat() {
        // Builds the package the SDK looks for: WeChat's package name on both the package and its
        // application info, signed with the certificate above.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        // Registering with the shadow package manager makes the package visible to lookups for the
        // rest of this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer to an authorization: the code, sent through the SDK's channel to the app's WXEntryActivity. */
    private static Intent wechatAnswers(String code) {
        // A successful authorization response carrying the given code.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = code;
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // The args address the app's WXEntryActivity with the SDK's response content string, and
        // the response is written into the bundle that travels with them.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        // send starts an activity from the application context, so its intent is taken from the
        // application's shadow rather than an activity's.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WeChat marks its messages with its open API's token
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void aWechatLoginFromTheLoginScreenIsBoundToAMobileAndLogsIn() {
        // Without this package the login screen reports that WeChat is missing, as wechatRules
        // shows.
        installWechat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.wechat_login);
        // After agreeing, tapping WeChat login starts an activity in WeChat's package, which
        // carries the authorization request.
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        // Building WXEntryActivity with the answer delivers the code; after the server replies,
        // the login screen opens the binding screen.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswers("wx42")).setup();
        WechatBindMobileActivity bind = LoginTest.next(login, WechatBindMobileActivity.class);
        assertEquals("wx42", server().last("api/wx/miniapp/weChatLogin").param("code"));
        type(bind, R.id.wechat_bind_mobile, "13800000001");
        click(bind, R.id.wechat_send_code);
        toastIs("验证码已发送");
        // Entering the code sent to the typed phone and confirming binds the WeChat code to that
        // phone's existing user and logs in as it.
        type(bind, R.id.wechat_bind_code, sentCode("13800000001"));
        click(bind, R.id.wechat_bind_confirm);
        idleUntil(bind::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The existing user for this phone, id 101, now holds the WeChat code and is the saved
        // user.
        assertEquals("wx42", server().store.find("users", "mobile", "13800000001").get("wechatCode").getAsString());
        assertEquals("101", LoginTest.saved(Constans.USERID));
    }

    @Test
    public void wechatRules() {
        // Checks come in order: without agreement the tap is refused first, and with agreement but
        // no WeChat package the install prompt follows.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.wechat_login);
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.wechat_login);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // The bind screen needs a bindTicket extra; giving one directly lets its own rules be
        // checked without a WeChat login.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WechatBindMobileActivity.class).putExtra("bindTicket", "bind-wx42");
        WechatBindMobileActivity bind = Robolectric.buildActivity(WechatBindMobileActivity.class, open).setup().get();
        // A seven-digit phone is refused before any code is sent.
        type(bind, R.id.wechat_bind_mobile, "1380000");
        click(bind, R.id.wechat_send_code);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.wechat_bind_mobile, "13800000001");
        // A code the server did not send is rejected, and the user record gets no WeChat code.
        type(bind, R.id.wechat_bind_code, "0000");
        click(bind, R.id.wechat_bind_confirm);
        toastIs("验证码错误");
        assertFalse(server().store.find("users", "mobile", "13800000001").has("wechatCode"));

        // Without a ticket the screen shows an error toast and finishes at once, opening nothing.
        WechatBindMobileActivity noTicket = Robolectric.buildActivity(WechatBindMobileActivity.class).setup().get();
        assertEquals("微信绑定凭证无效，请重新授权", ShadowToast.getTextOfLatestToast());
        assertTrue(noTicket.isFinishing());
        assertNull(shadowOf(noTicket).getNextStartedActivity());
    }
}
