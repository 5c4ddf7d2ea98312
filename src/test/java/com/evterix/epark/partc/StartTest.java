package com.evterix.epark.partc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.GuideActivity;
import com.evterix.epark.ui.activities.SplashActivity;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: consent on the first launch, the guide on first use, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends PartCTest {

    @Test
    public void theFirstLaunchAsksConsentAndGuidesToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.call).performClick();
        assertFalse(LoginTest.saved("deviceId").isEmpty());

        GuideActivity guide = LoginTest.next(splash, GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.guide_viewpager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewById(R.id.guide_start_tv).performClick();
        LoginTest.next(guide, MainActivity.class);
        assertFalse(SharePrefUtil.getBoolean(RuntimeEnvironment.getApplication(), "first_pref", true));
    }

    @Test
    public void laterLaunchesGoStraightToTheMainScreen() {
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "isAgree", false);
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "first_pref", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        LoginTest.next(splash, MainActivity.class);
    }
}
