/*
 * Builds screens directly with Robolectric instead of reaching them by navigation: the face
 * settings switch and the identity input screen that reads it, the message overview that loads
 * after sign-in, and the login-expired dialog hosted on a bare Activity. Each test checks the
 * state or the started intent the screen produces.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Switch;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.MyInformationActivity;
import com.evterix.epark.ui.activities.SystemInformActivity;
import com.evterix.epark.ui.activities.face.InputActivity;
import com.evterix.epark.ui.activities.face.SettingFaceActivity;
import com.evterix.epark.widget.dialogs.ErrorCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens that nothing in the app opens, started directly: face settings, the older message overview, the login-expired dialog. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest extends AccountsTesting {

    @Test
    public void switchingOffOtherCardTypesLocksTheIdEntryToTheMainlandCard() {
        SettingFaceActivity settings = Robolectric.buildActivity(SettingFaceActivity.class).setup().get();
        ((Switch) settings.findViewById(R.id.switch_mainland)).setChecked(false);
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        // With the switch off, the card type row is disabled and its title stays on the mainland
        // resident ID card.
        assertFalse(input.findViewById(R.id.rl_select_type).isEnabled());
        assertEquals("中国大陆居民身份证", ((TextView) input.findViewById(R.id.tv_card_type_title)).getText().toString());
    }

    @Test
    public void theOlderMessageOverviewShowsTheLatestMessagesAndOpensAKind() {
        signIn("13800000001");
        MyInformationActivity overview = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        TextView system = overview.findViewById(R.id.inform_sys_msg);
        // The message texts arrive from the server after setup, so the test waits for the system
        // row's text before clicking.
        idleUntil(() -> system.getText().length() > 0);
        click(overview, R.id.inform_sys_ll);
        LoginTest.next(overview, SystemInformActivity.class);
    }

    @Test
    public void theLoginExpiredDialogSignsOutToTheLoginScreen() {
        signIn("13800000001");
        // A plain Activity is enough as host; the dialog starts the login screen through it, which
        // is why the host's shadow holds the next intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ErrorCodeDialog dialog = new ErrorCodeDialog(host);
        dialog.show();
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming clears the stored token to an empty string, signing the user out before the
        // login screen opens.
        assertEquals("", LoginTest.saved(Constans.TOKEN));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
