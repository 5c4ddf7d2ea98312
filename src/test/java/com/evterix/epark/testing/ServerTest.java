package com.evterix.epark.testing;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the tests that run the app against the stand-in server: the server starts once per JVM
 * on a free port and the app is pointed at it through the system property epark.api.
 */
public abstract class ServerTest {
    private static StubServer server;

    static {
        server();
    }

    protected static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("epark.api", server.url());
        }
        return server;
    }

    /**
     * ButterKnife's click debouncing is static: a click disables clicks until a runnable posted to
     * the main looper runs, and a test that ends before its looper idles would leave the next
     * test's clicks disabled.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** No Alipay payment is paid unless the test's own call says so (the flag doesn't carry over). */
    @Before
    public void noPaymentPaid() {
        com.alipay.sdk.app.PayTask.setNextPaid(false);
    }

    /** FileProvider keeps the roots it read statically, while each test has a data folder of its own. */
    @Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * A test in another Robolectric sandbox (another graphics mode, say) starts a server of its own
     * and points epark.api at it; calls that read the property each time must reach this test's.
     */
    @Before
    public void pointTheAppAtThisServer() {
        System.setProperty("epark.api", server().url());
    }

    /** Every test starts from the seed records, whatever earlier tests created or changed. */
    @Before
    public void seedRecords() throws IOException {
        server().store.reset();
    }

    /**
     * Replies to a test's requests are handled within that test: otherwise a late reply's toast,
     * dialog or screen would show during the next test.
     */
    @After
    public void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        } while ((server().busy() || System.currentTimeMillis() - start < 50) && System.currentTimeMillis() - start < 2_000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the views under root whose text is the given label (e.g. a key of the pay keyboard). */
    protected static void key(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) key(((ViewGroup) root).getChildAt(i), label);
        }
    }

    /** Types a trade password on the pay keyboard of the dialog shown last, key by key. */
    protected static void keyIn(String digits) {
        View keyboard = ShadowDialog.getLatestDialog().findViewById(com.evterix.epark.R.id.custom_key_board);
        for (char digit : digits.toCharArray()) key(keyboard, String.valueOf(digit));
    }

    /** Runs the main looper until done holds (replies arrive on background threads); fails after 10 s. */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
