/*
 * Walks the app's startup sequence under Robolectric against a local server and records each
 * screen reached. start launches the first entry of START, shows the consent dialog and clicks its
 * button. It then uses follow to build whatever activity the previous one asked to start; when
 * that is the guide screen, it pages to the end and clicks start before following once more. Each
 * screen goes through show, which prints visible texts via collect and renders the view tree to a
 * PNG numbered by the shared counter.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start program (README, "Start the program"), not a test: it starts the stand-in server,
 * points the app at it (epark.api), launches the manifest's launcher SplashActivity under
 * Robolectric, agrees to the first-launch consent, follows the app's own intents through the
 * guide to the main screen and prints what each screen shows: its texts, and a PNG under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * Activity class names in launch order; the first is launched directly and the second is
     * compared with the class the splash opens.
     */
    private static final String[] START = {"com.evterix.epark.ui.activities.SplashActivity",
            "com.evterix.epark.ui.activities.GuideActivity", "com.evterix.epark.ui.MainActivity"};
    /**
     * Numbers the pictures across one run so file names sort in the order screens were shown, e.g.
     * 1-SplashActivity.png, then 2-consent-dialog.png.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        // Set before the first activity is built so the address is already in place when app code
        // runs.
        System.setProperty("epark.api", server.url());
        System.out.println("stand-in server at " + server.url());
        try {
            Activity splash = Robolectric.buildActivity(screen(START[0]), new Intent()).setup().get();
            show(splash);
            // The splash is expected to show the consent dialog during setup, so the latest dialog
            // is taken as it; a null here fails on the next line.
            Dialog consent = ShadowDialog.getLatestDialog();
            show("consent dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.call).performClick();
            Activity next = follow(splash);
            // The splash may go straight to another screen; only the guide needs the paging and
            // click below.
            if (next.getClass().getName().equals(START[1])) {
                show(next);
                ViewPager pages = next.findViewById(R.id.guide_viewpager);
                // Jumps to the last page, e.g. index 2 of 3, where guide_start_tv is found; idling
                // the main looper lets the pager settle first.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                pages.findViewById(R.id.guide_start_tv).performClick();
                next = follow(next);
            }
            show(next);
        } finally {
            // Runs even when a step throws, so the server stops on failure too.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The screen the given one opens next (the splash opens it from a timer), started as the app starts it. */
    private static Activity follow(Activity from) throws Exception {
        // Polls for up to 15 seconds of wall time, idling the main looper every 50 ms so posted
        // callbacks such as the splash timer can run.
        long end = System.currentTimeMillis() + 15_000;
        while (shadowOf(from).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Unlike peek, this consumes the intent; the same intent is handed to the new activity so
        // its extras arrive as the app sent them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen(intent.getComponent().getClassName()), intent).setup().get();
    }

    private void show(Activity activity) {
        // Idles first so pending posts that fill views have run before texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // Spaces become dashes so the title forms one file-name token.
        File png = new File("target/screens", (++shown) + "-" + title.replace(' ', '-') + ".png");
        try {
            int width = 1080;
            int height = 1920;
            // A fixed 1080x1920 layout gives even a dialog's decor view a full-size bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png.getPath());
        } catch (Exception | LinkageError e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }

    private static void collect(View view, List<String> texts) {
        // Returning here skips the whole subtree, so texts inside a hidden layout are never
        // listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and multi-line ones are joined onto one output line.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
