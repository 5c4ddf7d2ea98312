/*
 * Drives a PtrClassicFrameLayout through simulated touch drags and autoRefresh under Robolectric,
 * and counts which handler callbacks run. setUp lays the frame out at 480 by 800 with one content
 * view. It also installs a handler that bumps the refreshes and loads counters, which the tests
 * then read. pull feeds in a down, ten moves and an up. complete ends the work and advances the
 * paused main looper, so the header's closing finishes before the next pull.
 */
package com.evterix.epark.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.widget.ptr.PtrClassicDefaultHeader;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The pull-to-refresh frame: which pulls each mode allows, and refreshComplete ending the work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshTest {

    /**
     * setUp rebuilds the frame for each test, so a mode or handler change never carries over from
     * one test to the next.
     */
    private PtrClassicFrameLayout frame;
    /**
     * The handler callbacks bump these and the assertions read them. pullBothWays zeroes both,
     * while workRunsOnceUntilRefreshComplete counts from the zero of a fresh test instance.
     */
    private int refreshes, loads;

    @Before
    public void setUp() {
        frame = new PtrClassicFrameLayout(RuntimeEnvironment.getApplication());
        frame.addView(new View(RuntimeEnvironment.getApplication()));
        // The frame is never attached to a window, so it is measured and laid out by hand to give
        // it and its child a size before any touch arrives.
        frame.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 480, 800);
        // PtrDefaultHandler2 takes both directions. Its two overrides only count, so each refresh
        // or load stays open until refreshComplete.
        frame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout f) {
                loads++;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                refreshes++;
            }
        });
    }

    /**
     * Simulates one drag from y = 400 in ten 10 ms steps and lifts at t + 120. A positive distance
     * pulls down toward refresh; a negative one pulls up toward load more. For example, pull(400)
     * moves through y = 440, 480, ..., 800 and lifts at 800, while pull(-400) ends at y = 0, the
     * top edge of the 800 px frame.
     */
    private void pull(float distance) {
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, 400 + distance * i / 10, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 200, 400 + distance, 0));
    }

    /** Ends the work and lets the header slide away. */
    private void complete() {
        frame.refreshComplete();
        // Robolectric's paused main looper runs posted work only when it is advanced. Two seconds
        // of idle let the header finish closing, so the next pull starts from rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Pulls down then up, ending each piece of work, and says which callbacks ran. */
    private String pullBothWays() {
        // The counters are zeroed here so each returned "refreshes/loads" string counts only this
        // round, e.g. "1/1" when both pulls fired.
        refreshes = loads = 0;
        pull(400);
        complete();
        pull(-400);
        complete();
        return refreshes + "/" + loads;
    }

    @Test
    public void eachModeAllowsItsPulls() {
        assertEquals("BOTH is the default", "1/1", pullBothWays());
        frame.setMode(PtrFrameLayout.Mode.REFRESH);
        assertEquals("1/0", pullBothWays());
        frame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        assertEquals("0/1", pullBothWays());
        frame.setMode(PtrFrameLayout.Mode.NONE);
        assertEquals("0/0", pullBothWays());

        // Mode goes back to BOTH so that only the handler limits the result. The refresh-only
        // handler is expected to keep the upward pull from loading.
        frame.setMode(PtrFrameLayout.Mode.BOTH);
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                refreshes++;
            }
        });
        assertEquals("a refresh-only handler never loads more", "1/0", pullBothWays());
    }

    @Test
    public void workRunsOnceUntilRefreshComplete() {
        // Index 1 of the classic header is taken as its title text, so this cast depends on the
        // header's child order.
        TextView headerText = (TextView) ((PtrClassicDefaultHeader) frame.getHeaderView()).getChildAt(1);
        pull(30);
        // A 30 px drag is expected to fall short of the release distance, so lifting starts no
        // refresh.
        assertEquals("a short pull starts nothing", 0, refreshes);

        // autoRefresh reaches onRefreshBegin at once, with no looper idle, so the count is already
        // 1.
        frame.autoRefresh();
        assertEquals(1, refreshes);
        assertEquals("正在刷新...", headerText.getText().toString());
        // Both drags and the second autoRefresh come while the refresh is still open, and none of
        // them may start a refresh or a load.
        pull(400);
        pull(-400);
        frame.autoRefresh();
        assertEquals("no second start while refreshing", "1/0", refreshes + "/" + loads);

        // The text changes on refreshComplete itself, before the looper is idled.
        frame.refreshComplete();
        assertEquals("刷新完成", headerText.getText().toString());
        // complete() calls refreshComplete again and then idles, so the header is closed before
        // the upward pull that follows.
        complete();
        pull(-400);
        assertEquals("1/1", refreshes + "/" + loads);
        complete();
        frame.autoRefresh();
        assertEquals(2, refreshes);

        // There is no idle between these two calls. The new refresh begins while the header is
        // still closing and must show the refreshing text again.
        frame.refreshComplete();
        frame.autoRefresh();
        assertEquals("a refresh started as the header closes shows", "正在刷新...", headerText.getText().toString());
    }
}
