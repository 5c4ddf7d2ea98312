/*
 * Exercises three widgets under Robolectric: a RecyclerView whose drag callback passes moves to an
 * adapter that reorders its own list, a swipe layout that snaps open or shut by how far it is
 * dragged, and an auto-playing image banner driven by the main looper's clock. Each test builds
 * its view off-screen and forces a fixed 300 by 300 pixel layout through the layout helper, so
 * children get real positions. It then feeds the view direct calls, touch events or idle time and
 * checks the resulting state. Every test builds its own views, so nothing carries over between
 * them.
 */
package com.evterix.epark.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.widget.SwipeMenuLayout;
import com.evterix.epark.widget.banner.Banner;
import com.evterix.epark.widget.banner.loader.GlideImageLoader;
import com.evterix.epark.widget.banner.transformer.DefaultTransformer;
import com.evterix.epark.widget.recyclerdrag.ItemTouchHelperCallback;
import com.evterix.epark.widget.recyclerdrag.ItemTouchHelperInter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Dragging a department reorders the list, a row's swipe menu opens past half its width, and the
 * home banner turns by itself and reports taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragAndPagesTest {

    /** As the departments screen: its adapter swaps its list on each drag step. */
    static class Departs extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperInter {
        /**
         * The order under test: each drag step reorders this list in place, and the test compares
         * it with the expected final order.
         */
        final List<String> list = new ArrayList<>(Arrays.asList("设计部", "销售部", "行政部"));
        /**
         * Delete and clear callbacks are recorded as strings, so the test can check which ones a
         * drag produced and in what order.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; a bare
            // TextView is enough to show the row's name.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onItemDelete(int position) {
            events.add("delete " + position);
        }

        @Override
        public void onItemChange(int fromPosition, int toPosition) {
            // A drag moves one place per call, so a swap is enough. Trace: moving 0 to 1 turns
            // [A,B,C] into [B,A,C], and moving the same row on from 1 to 2 gives [B,C,A], the
            // order the test expects.
            Collections.swap(list, fromPosition, toPosition);
            // Keeps the RecyclerView's holders in step with the list, so the next
            // findViewHolderForAdapterPosition sees the row at its new position.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onClear() {
            // Recorded so the test can assert that letting go of a drag is reported exactly once.
            events.add("clear");
        }
    }

    /**
     * Calls the callback directly rather than simulating a long press and finger moves, then
     * checks the list order, the release report and that no swipe directions are offered.
     */
    @Test
    public void dragSwapsRowsAndLettingGoIsReported() {
        Departs departs = new Departs();
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(departs);
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        recycler.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recycler.setAdapter(departs);
        // Attaching wires the callback to this RecyclerView, as on the real screen, even though
        // the test then calls the callback itself.
        new ItemTouchHelper(callback).attachToRecyclerView(recycler);
        // findViewHolderForAdapterPosition only finds holders that have been laid out, so layout
        // must come first.
        layout(recycler);

        // The same holder stays the dragged row throughout; after the first move it sits at
        // adapter position 1.
        RecyclerView.ViewHolder dragged = recycler.findViewHolderForAdapterPosition(0);
        callback.onMove(recycler, dragged, recycler.findViewHolderForAdapterPosition(1));
        // Re-laying out after the first move refreshes holder positions, so the lookup of position
        // 2 returns the row that now sits there.
        layout(recycler);
        callback.onMove(recycler, dragged, recycler.findViewHolderForAdapterPosition(2));
        // Stands for the user letting go of the row; it should reach the adapter's onClear.
        callback.clearView(recycler, dragged);

        assertEquals(Arrays.asList("销售部", "行政部", "设计部"), departs.list);
        assertEquals(Arrays.asList("clear"), departs.events);
        // ItemTouchHelper.makeMovementFlags packs swipe directions one byte above drag directions,
        // so shifting right by 8 and masking with 0xff isolates them; zero means a row can't be
        // swiped away.
        assertEquals(0, callback.getMovementFlags(recycler, dragged) >> 8 & 0xff);
    }

    @Test
    public void swipeOpensTheMenuPastHalfItsWidth() {
        SwipeMenuLayout swipe = new SwipeMenuLayout(RuntimeEnvironment.getApplication());
        // The first child is the 300-pixel content and the second the 100-pixel menu that
        // scrolling reveals.
        swipe.addView(new TextView(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(300, 50));
        swipe.addView(new TextView(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(100, 50));
        layout(swipe);

        // A 40-pixel leftward drag is under half the 100-pixel menu, so the layout springs back to
        // scroll 0.
        drag(swipe, 200, 160);
        assertEquals(0, swipe.getScrollX());
        // A 70-pixel drag passes half the menu width, so it opens fully, with scrollX equal to the
        // menu's 100 pixels.
        drag(swipe, 200, 130);
        assertEquals(100, swipe.getScrollX());
        // No looper time passes here, so quickClose must close at once.
        swipe.quickClose();
        assertEquals(0, swipe.getScrollX());
    }

    /**
     * Sends down, one move and up straight to onTouchEvent at times 0, 10 and 20 ms, skipping
     * dispatch and any interception; y stays at 10.
     */
    private static void drag(View view, float fromX, float toX) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void bannerTurnsToTheNextPageThenBackToTheFirst() {
        // A set-up activity gives the banner a window to be attached to, as it is on screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        final List<Integer> taps = new ArrayList<>();
        // The chain ends in start(), which begins auto play; taps::add records each position the
        // listener reports.
        banner.setImages(Arrays.asList("a.png", "b.png"))
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(taps::add)
                .setBannerAnimation(DefaultTransformer.class)
                .start();
        layout(banner);

        // Idling the main looper 2100 ms is expected to let exactly one auto-play step run, from
        // page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, banner.getBannerPager().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // With two images, the next step from the last page wraps back to the first.
        assertEquals(0, banner.getBannerPager().getCurrentItem());

        banner.stopAutoPlay();
        // After stopAutoPlay, even 5000 ms of idle time must leave the page where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(0, banner.getBannerPager().getCurrentItem());
        // Clicking the first page child should reach the banner listener once.
        banner.getBannerPager().getChildAt(0).performClick();
        assertEquals(1, taps.size());
    }

    /**
     * EXACTLY specs of 300 in both directions make the size independent of content; layout then
     * places the view at the origin with that size.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
    }
}
