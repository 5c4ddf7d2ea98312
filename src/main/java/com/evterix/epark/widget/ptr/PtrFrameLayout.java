/*
 * Moves all children together by one offset as the user drags vertically, so a header slides in
 * above the content or a footer below it. Both touch callbacks feed track, which takes the gesture
 * once the finger passes the touch slop; pull then shifts the offset and tells the handlers
 * whether the threshold is reached. Letting go past it, or reaching it in pull-to-refresh mode,
 * starts the work and slides to the kept position; refreshComplete slides back to 0 and resets the
 * handlers when the slide ends. Every slide runs on a single ValueAnimator in scrollTo, and layout
 * reads the same offset.
 */
package com.evterix.epark.widget.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container around one content view. Pulling the content down past the header
 * starts {@link PtrHandler#onRefreshBegin}; pulling it up past the footer starts
 * {@link PtrDefaultHandler2#onLoadMoreBegin}. The {@link Mode} says which pulls are allowed, and
 * {@link #refreshComplete()} ends either one.
 */
public class PtrFrameLayout extends ViewGroup {

    public enum Mode {NONE, REFRESH, LOAD_MORE, BOTH}

    /**
     * Only IDLE lets a new pull start; REFRESHING and LOADING_MORE last from startWork or
     * autoRefresh until refreshComplete.
     */
    private static final int IDLE = 0, REFRESHING = 1, LOADING_MORE = 2;

    private View headerView;
    private View footerView;
    private PtrHandler ptrHandler;
    /**
     * Handlers told about refreshes; load-more reaches only the footer, and only when it
     * implements PtrUIHandler (see handlersFor).
     */
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private Mode mode = Mode.BOTH;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh = true;
    private boolean disableWhenHorizontalMove;

    /**
     * Minimum finger travel, in pixels, before a move counts as a pull or a sideways gesture.
     */
    private final int touchSlop;
    private int state = IDLE;
    /** Content shift: above 0 the header shows, below 0 the footer. */
    private int offset;
    /**
     * Where the gesture went down, and the y already applied to the offset, so each pull step adds
     * only the new distance.
     */
    private float downX, downY, lastY;
    /**
     * dragging is true while this frame owns the gesture; horizontal gives the rest of a gesture
     * to the children; pullingDown fixes the direction for the whole pull.
     */
    private boolean dragging, horizontal, pullingDown;
    /**
     * The running or last slide, kept so a new slide or refresh can cancel it before it moves the
     * offset again.
     */
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public PtrHandler getPtrHandler() {
        return ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Adding the same handler twice is ignored, so it is not told each event twice.
        if (!uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    /** When true a gesture that moves sideways first is left to the children (a pager, a swiped row). */
    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        // content() skips this view, so it is never taken for the content; onMeasure gives it its
        // own wrapped height rather than the frame's.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getHeaderView() {
        return headerView;
    }

    protected void setFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public float getResistance() {
        return resistance;
    }

    /** The pull moves the content by the finger's distance divided by this. */
    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public float getRatioOfHeaderHeightToRefresh() {
        return ratioOfHeaderHeightToRefresh;
    }

    /** How far, in header heights, a pull must go before letting go starts the work. */
    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    public int getDurationToClose() {
        return durationToClose;
    }

    /** Milliseconds to slide back after a pull that was let go too early. */
    public void setDurationToClose(int durationToClose) {
        this.durationToClose = durationToClose;
    }

    public int getDurationToCloseHeader() {
        return durationToCloseHeader;
    }

    /** Milliseconds to slide back once the work is complete. */
    public void setDurationToCloseHeader(int durationToCloseHeader) {
        this.durationToCloseHeader = durationToCloseHeader;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    /** When true the work starts as soon as the pull passes the threshold, not on letting go. */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public boolean getKeepHeaderWhenRefresh() {
        return keepHeaderWhenRefresh;
    }

    /** When true the header (or footer) stays in view while the work runs. */
    public void setKeepHeaderWhenRefresh(boolean keepHeaderWhenRefresh) {
        this.keepHeaderWhenRefresh = keepHeaderWhenRefresh;
    }

    /**
     * Starts a refresh without a pull: the header shows and {@link PtrHandler#onRefreshBegin}
     * runs, whatever the mode.
     */
    public void autoRefresh() {
        // Skips the mode and checkCanDoRefresh, but not running work or a missing handler, which
        // beginRefresh calls.
        if (state != IDLE || ptrHandler == null) {
            return;
        }
        beginRefresh();
    }

    /**
     * Ends the running refresh or load-more and slides the header or footer away.
     */
    public void refreshComplete() {
        if (state == IDLE) {
            return;
        }
        // Taken before state resets, since the list depends on the work that ran: the footer after
        // a load-more, the registered handlers after a refresh.
        List<? extends PtrUIHandler> handlers = handlersFor(state);
        state = IDLE;
        for (PtrUIHandler h : handlers) {
            h.onUIRefreshComplete(this);
        }
        // The handlers get onUIReset when this slide back to 0 ends, or when a newer slide cancels
        // it, since a cancel also ends a ValueAnimator.
        scrollTo(0, durationToCloseHeader, handlers);
    }

    private void beginRefresh() {
        if (animator != null) {
            animator.cancel();
        }
        state = REFRESHING;
        for (PtrUIHandler h : uiHandlers) {
            h.onUIRefreshBegin(this);
        }
        // Slides to show the whole header when kept, e.g. to 100 for a 100 px header, else back to
        // 0; the handler runs after the UI handlers were told.
        scrollTo(keepHeaderWhenRefresh ? height(headerView) : 0, durationToClose, null);
        ptrHandler.onRefreshBegin(this);
    }

    private void beginLoadMore() {
        state = LOADING_MORE;
        for (PtrUIHandler h : handlersFor(LOADING_MORE)) {
            h.onUIRefreshBegin(this);
        }
        // A negative target moves the content up by the footer's full height so the footer shows.
        scrollTo(keepHeaderWhenRefresh ? -height(footerView) : 0, durationToClose, null);
        ((PtrDefaultHandler2) ptrHandler).onLoadMoreBegin(this);
    }

    /**
     * Returns a fresh list each call, so a handler added during the loop does not disturb it;
     * anything but LOADING_MORE gives all registered handlers.
     */
    private List<? extends PtrUIHandler> handlersFor(int work) {
        if (work == LOADING_MORE) {
            List<PtrUIHandler> list = new ArrayList<>();
            if (footerView instanceof PtrUIHandler) {
                list.add((PtrUIHandler) footerView);
            }
            return list;
        }
        return new ArrayList<>(uiHandlers);
    }

    /**
     * The first child that is neither header nor footer, or null when there is none; the handler
     * checks receive it.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private boolean canRefresh() {
        return (mode == Mode.REFRESH || mode == Mode.BOTH) && ptrHandler != null
                && ptrHandler.checkCanDoRefresh(this, content(), headerView);
    }

    private boolean canLoadMore() {
        return (mode == Mode.LOAD_MORE || mode == Mode.BOTH) && ptrHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) ptrHandler).checkCanDoLoadMore(this, content(), footerView);
    }

    private int height(View v) {
        return v == null ? 0 : v.getMeasuredHeight();
    }

    /** Distance a pull must reach; without a header or footer, 60 dp. */
    private int threshold(View v) {
        // A header or footer that is missing or not yet measured has height 0.
        int h = height(v);
        if (h == 0) {
            h = (int) (60 * getResources().getDisplayMetrics().density);
        }
        // With a 100 px header and ratio 1.2 the pull must reach 120 px; with none at density 2 it
        // is 120 × 1.2 = 144.
        return (int) (h * ratioOfHeaderHeightToRefresh);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the children; until then they get every event.
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always true so the frame keeps receiving the gesture when no child took the down event.
        track(ev);
        return true;
    }

    /** Follows one gesture; true while it is a pull of this frame. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                horizontal = false;
                // false lets the down reach the children, so they can still scroll or be tapped.
                return false;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!dragging) {
                    // No pull starts while disabled, while work runs, after a sideways gesture or
                    // while a slide is animating.
                    if (!isEnabled() || state != IDLE || horizontal || (animator != null && animator.isRunning())) {
                        return false;
                    }
                    float dx = Math.abs(ev.getX() - downX), dy = y - downY;
                    // dx is a distance and dy keeps its sign, positive when the finger moved down;
                    // sideways wins only past the slop and beyond the vertical move.
                    if (disableWhenHorizontalMove && dx > touchSlop && dx > Math.abs(dy)) {
                        horizontal = true;
                        return false;
                    }
                    // A pull needs more than the slop vertically and the direction's check: down
                    // asks canRefresh, up canLoadMore.
                    if (Math.abs(dy) <= touchSlop || !(dy > 0 ? canRefresh() : canLoadMore())) {
                        return false;
                    }
                    dragging = true;
                    pullingDown = dy > 0;
                    // Measuring starts here, so the slop already travelled does not make the
                    // content jump.
                    lastY = y;
                    for (PtrUIHandler h : handlersFor(dy > 0 ? REFRESHING : LOADING_MORE)) {
                        h.onUIReset(this);
                    }
                    return true;
                }
                pull(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // release chooses between starting the work and sliding back.
                    release();
                    return true;
                }
                return false;
            default:
                // Other actions, such as a second finger, stay with this frame only during a pull.
                return dragging;
        }
    }

    private void pull(float y) {
        boolean down = pullingDown;
        // The finger's travel is divided by resistance and rounded, e.g. 34 px at 1.7 moves the
        // content 20 px.
        int next = offset + Math.round((y - lastY) / resistance);
        lastY = y;
        // Clamped to its own side of 0: moving back past the start holds the content at rest
        // instead of showing the other view.
        next = down ? Math.max(next, 0) : Math.min(next, 0);
        moveTo(next);
        // Work may already run (autoRefresh during the drag); then the content only follows the
        // finger.
        if (state != IDLE) {
            return;
        }
        boolean over = Math.abs(next) >= threshold(down ? headerView : footerView);
        for (PtrUIHandler h : handlersFor(down ? REFRESHING : LOADING_MORE)) {
            h.onUIPositionChange(this, over);
        }
        // next != 0 keeps a zero threshold from starting work with nothing pulled; clearing
        // dragging stops later moves of this gesture from pulling.
        if (over && pullToRefresh && next != 0) {
            dragging = false;
            startWork(down);
        }
    }

    private void release() {
        // The sign of offset gives the side, e.g. +130 past a 120 threshold starts a refresh,
        // while −50 under a 120 footer threshold slides back.
        if (state == IDLE && offset != 0 && Math.abs(offset) >= threshold(offset > 0 ? headerView : footerView)) {
            startWork(offset > 0);
        } else if (state == IDLE) {
            // When work already runs, its own slide is left alone.
            scrollTo(0, durationToClose, null);
        }
    }

    private void startWork(boolean refresh) {
        if (refresh) {
            beginRefresh();
        } else {
            beginLoadMore();
        }
    }

    private void scrollTo(int target, int duration, final List<? extends PtrUIHandler> resetAtEnd) {
        if (animator != null) {
            // Only one slide runs at a time; two animators would both set the offset.
            animator.cancel();
        }
        // Negative durations become 0, which ValueAnimator would otherwise reject.
        animator = ValueAnimator.ofInt(offset, target).setDuration(Math.max(duration, 0));
        // Each frame goes through moveTo, so children move by the difference from the last value.
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        if (resetAtEnd != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator a) {
                    for (PtrUIHandler h : resetAtEnd) {
                        h.onUIReset(PtrFrameLayout.this);
                    }
                }
            });
        }
        animator.start();
    }

    /**
     * Shifts every child, header and footer included, by the change instead of relaying out, e.g.
     * from 20 to 50 each moves 30 px down.
     */
    private void moveTo(int to) {
        int change = to - offset;
        offset = to;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(change);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
            // Header and footer take their natural height; the content fills exactly the height
            // inside the padding.
            int h = child == headerView || child == footerView
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY);
            child.measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        // Layout applies the current offset, so a relayout during a pull or refresh keeps children
        // where moveTo put them.
        int top = getPaddingTop() + offset;
        View content = content();
        int contentBottom = top + height(content);
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), contentBottom);
        }
        if (headerView != null) {
            // The header ends at the content's top, e.g. with offset 50 and a 100 px header it
            // spans −50 to 50.
            headerView.layout(left, top - height(headerView), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            // The footer starts at the content's bottom and comes into view as the offset goes
            // negative.
            footerView.layout(left, contentBottom, left + footerView.getMeasuredWidth(),
                    contentBottom + height(footerView));
        }
    }
}
