package com.evterix.epark.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (log out, account safety, cancelling the account) and binding a WeChat login to a mobile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends PartCTest {

    @Test
    public void loggingOutEndsTheSessionAndOpensLogin() {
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
        assertEquals("版本号：v" + EPApplication.appVersion(), ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString());
    }

    @Test
    public void cancellingTheAccountFromAccountSafetyRemovesIt() {
        signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.account_safe_rl);
        AccountSafeActity safety = LoginTest.next(settings, AccountSafeActity.class);
        assertEquals("13800000001", ((TextView) safety.findViewById(R.id.account_phone_tv)).getText().toString());
        click(safety, R.id.account_pwd_rl);
        LoginTest.next(safety, ChangeByPwdActivity.class);
        click(safety, R.id.account_cancel_rl);
        WebCancelActivity cancel = LoginTest.next(safety, WebCancelActivity.class);
        click(cancel, R.id.cancel_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.call).performClick();
        LoginTest.next(cancel, LoginActivity.class);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(server().store.find("users", "mobile", "13800000001"));
        assertEquals("", LoginTest.saved(Constans.TOKEN));
    }

    @Test
    public void aWechatAccountIsBoundToAMobileAndLogsIn() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WechatBindMobileActivity.class).putExtra("bindTicket", "bind-wx42");
        WechatBindMobileActivity bind = Robolectric.buildActivity(WechatBindMobileActivity.class, open).setup().get();
        type(bind, R.id.wechat_bind_mobile, "13800000001");
        click(bind, R.id.wechat_send_code);
        type(bind, R.id.wechat_bind_code, sentCode("13800000001"));
        click(bind, R.id.wechat_bind_confirm);
        idleUntil(bind::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx42", server().store.find("users", "mobile", "13800000001").get("wechatCode").getAsString());
        assertEquals("101", LoginTest.saved(Constans.USERID));
    }

    @Test
    public void wechatRules() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.wechat_login);
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.xieyi_img_rl);
        click(login, R.id.wechat_login);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), WechatBindMobileActivity.class).putExtra("bindTicket", "bind-wx42");
        WechatBindMobileActivity bind = Robolectric.buildActivity(WechatBindMobileActivity.class, open).setup().get();
        type(bind, R.id.wechat_bind_mobile, "1380000");
        click(bind, R.id.wechat_send_code);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.wechat_bind_mobile, "13800000001");
        type(bind, R.id.wechat_bind_code, "0000");
        click(bind, R.id.wechat_bind_confirm);
        toastIs("验证码错误");
        assertFalse(server().store.find("users", "mobile", "13800000001").has("wechatCode"));

        WechatBindMobileActivity noTicket = Robolectric.buildActivity(WechatBindMobileActivity.class).setup().get();
        assertEquals("微信绑定凭证无效，请重新授权", ShadowToast.getTextOfLatestToast());
        assertTrue(noTicket.isFinishing());
        assertNull(shadowOf(noTicket).getNextStartedActivity());
    }
}
