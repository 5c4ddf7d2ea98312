package com.evterix.epark.partd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's discovery tab shows the products page. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest extends ServerTest {

    @Test
    public void theDiscoveryTabLoadsTheProductsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.discovery_tv_tab_ll).performClick();
        idleUntil(() -> main.findViewById(R.id.webview) != null && main.findViewById(R.id.webview).isShown());
        assertEquals(Constans.URL, shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
