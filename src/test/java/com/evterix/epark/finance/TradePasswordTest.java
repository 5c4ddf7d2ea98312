/*
 * Tests the trade password screens. It is set through an SMS check, then entered twice on
 * InverstTradePwdActivity and SetTradePwdCompleteActivity. It is checked from InverstSetActivity's
 * forgot entry, which forwards the accepted password as oldPwd to ChangeTradePwdActivity. That
 * screen takes the new password twice through dialogs and sends a single setPayPassword request.
 * Success is read from the server's user record and from the PASSWORDTRADE preference. A short
 * password or a wrong SMS code leaves the user without a payPassword.
 */
package com.evterix.epark.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.ChangeTradePwdActivity;
import com.evterix.epark.ui.activities.InverstForgetTradeActivity;
import com.evterix.epark.ui.activities.InverstSetActivity;
import com.evterix.epark.ui.activities.InverstTradePwdActivity;
import com.evterix.epark.ui.activities.SetTradePwdCompleteActivity;
import com.evterix.epark.ui.activities.SettingTradePwdVerifyActivity;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The trade password: set after an SMS check (as the pay screens start it), checked, changed with the old one. */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordTest extends AccountTesting {

    @Test
    public void setAfterSmsCheckIsWhatTheCheckLaterAccepts() {
        SettingTradePwdVerifyActivity verify = open(SettingTradePwdVerifyActivity.class, new Intent());
        // The stored mobile is shown masked, with its middle four digits starred.
        assertEquals("138****0001", ((TextView) verify.findViewById(R.id.phone)).getText().toString());
        click(verify, R.id.get_sms_tv);
        // The code is generated by the server, so the test waits for the sms row of type
        // SET_PAYPASSWORD and types whatever it holds.
        idleUntil(() -> server().store.find("sms", "type", "SET_PAYPASSWORD") != null);
        type(verify, R.id.sms_edit, server().store.find("sms", "type", "SET_PAYPASSWORD").get("code").getAsString());
        click(verify, R.id.next);
        idleUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);

        InverstTradePwdActivity first = follow(verify, InverstTradePwdActivity.class);
        type(first, R.id.custom_pass, "135790");
        click(first, R.id.next);
        SetTradePwdCompleteActivity again = follow(first, SetTradePwdCompleteActivity.class);
        type(again, R.id.custom_pass, "135790");
        click(again, R.id.next);
        idleUntil(again::isFinishing);
        assertEquals("135790", user().get("payPassword").getAsString());
        // Besides the server record, a local flag notes that a trade password is now set.
        assertTrue(SharePrefUtil.getBoolean(RuntimeEnvironment.getApplication(), Constans.PASSWORDTRADE, false));

        InverstSetActivity menu = open(InverstSetActivity.class, new Intent());
        click(menu, R.id.invest_forget_pwd_rl);
        InverstForgetTradeActivity check = follow(menu, InverstForgetTradeActivity.class);
        type(check, R.id.custom_pass, "135791");
        click(check, R.id.next);
        idleUntil(() -> "交易密码错误".equals(toast()));
        // A wrong password gives a toast and starts no screen.
        assertNull(shadowOf(check).peekNextStartedActivity());
        type(check, R.id.custom_pass, "135790");
        click(check, R.id.next);
        idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        // The password that passed the check is forwarded as oldPwd for the change screen.
        assertEquals("135790", follow(check, ChangeTradePwdActivity.class).getIntent().getStringExtra("oldPwd"));
    }

    @Test
    public void changeTakesTheNewPasswordTwiceAndTheOldOne() {
        user().addProperty("payPassword", "111111");
        ChangeTradePwdActivity change = open(ChangeTradePwdActivity.class, new Intent().putExtra("oldPwd", "111111"));
        enter("222222");
        enter("333333");
        // After a mismatch the dialog asks again, which is why two more entries follow.
        assertEquals("两次密码不一致", toast());
        enter("222222");
        enter("222222");
        idleUntil(change::isFinishing);
        assertEquals("222222", user().get("payPassword").getAsString());
        // Exactly one request went out, so the mismatched pair never reached the server.
        assertEquals(1, server().received().stream().filter(r -> r.path.equals("/api/setPayPassword")).count());
    }

    @Test
    public void theNewPasswordDialogCloses() {
        open(ChangeTradePwdActivity.class, new Intent().putExtra("oldPwd", "111111"));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        // The close button of the dialog that opens with the change screen dismisses it.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aWrongSmsCodeOrAShortPasswordSetsNothing() {
        InverstTradePwdActivity first = open(InverstTradePwdActivity.class, new Intent().putExtra("code", "0000"));
        // Four digits are refused locally: the toast appears and no screen starts.
        type(first, R.id.custom_pass, "1357");
        click(first, R.id.next);
        assertEquals("请输入正确密码", toast());
        assertNull(shadowOf(first).peekNextStartedActivity());

        SetTradePwdCompleteActivity again = open(SetTradePwdCompleteActivity.class,
                new Intent().putExtra("pwd", "135790").putExtra("code", "0000"));
        type(again, R.id.custom_pass, "135790");
        click(again, R.id.next);
        // "0000" is not the server's code, so the server rejects the final step and no payPassword
        // is written.
        idleUntil(() -> "验证码错误".equals(toast()));
        assertTrue(!user().has("payPassword"));
    }

    /** Types a password into the trade password dialog on top. */
    private static void enter(String password) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_pass)).setText(password);
        // Draining the main looper lets work posted by the text change run before the next entry
        // or assertion.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
