package com.evterix.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The service tests' base: seed records reset, a signed-in user, and taps, typing and screens as a user meets them. */
abstract class ServicesTesting extends ServerTest {

    @Before
    public void resetRecords() throws Exception {
        server().store.reset();
    }

    /** Signs the seed user in as a login reply would: a token on the server, the user saved by the app. */
    static JsonObject signIn() {
        JsonObject u = server().store.find("users", "mobile", "13800000001");
        u.addProperty("token", "token-j");
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), u);
        return u;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen a tap started, opened: it must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** The screen a tap started for a result, past any permission request before it. */
    static Intent startedForResult(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && screen.getName().equals(next.intent.getComponent().getClassName())) found[0] = next.intent;
            return found[0] != null;
        });
        return found[0];
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view. ButterKnife's listeners take one tap a frame and re-arm on the main looper,
     * whose queue Robolectric clears between tests, so the tap re-arms them first.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The rows a list shows once a reply has filled it. */
    static int rows(Activity screen, int id, int expected) {
        RecyclerView list = screen.findViewById(id);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected);
        return expected;
    }

    /** A row of a list, laid out as on screen. */
    static View row(Activity screen, int id, int position) {
        return row(screen.getWindow().getDecorView(), id, position);
    }

    static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The view of a screen's tab, once the tab's list has one row. */
    static View tab(FragmentActivity screen, Class<?> fragment, int list) {
        View tab = screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().getView();
        RecyclerView rows = tab.findViewById(list);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return tab;
    }

    /** Fills a refund form's account, sends it, confirms and waits for its acceptance. */
    static void applyForRefund(Activity form) {
        type(form, R.id.account_name_tf, "张三");
        type(form, R.id.bank_account_tf, "6222020200001234");
        type(form, R.id.bank_name_tv, "工商银行望京支行");
        click(form, R.id.refund_money_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
        toastIs("申请成功，请耐心等待审核");
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup", window);
        return window.getContentView();
    }

    /** How many requests the server has had for a path. */
    static long sent(String path) {
        return server().received().stream().filter(r -> r.path.equals("/" + path)).count();
    }

    static void toastIs(String text) {
        idleUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
