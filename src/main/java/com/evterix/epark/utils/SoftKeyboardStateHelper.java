/*
 * Watches the layout passes of a root view to tell when the soft keyboard opens or closes. The
 * constructor registers the helper with the view's tree observer. Each pass compares the root's
 * height with the bottom of the visible frame. The stored flag lets listeners hear only the
 * changes, not every pass, and a listener added later is not told the current state.
 */
package com.evterix.epark.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners when the soft keyboard opens over activityRootView or closes again. */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final View activityRootView;
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        // Example: a root 2000 px high with the visible frame ending at 1200 gives 800. That is
        // more than 400, so the keyboard counts as open and listeners receive 800.
        int heightDiff = activityRootView.getRootView().getHeight() - visible.bottom;
        // More than a fifth of the screen covered: the keyboard is up.
        boolean opened = heightDiff > activityRootView.getRootView().getHeight() / 5;
        // This runs on every layout pass, and comparing with the flag makes each open and each
        // close reach the listeners once.
        if (opened && !isSoftKeyboardOpened) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener l : listeners) {
                l.onSoftKeyboardOpened(heightDiff);
            }
        } else if (!opened && isSoftKeyboardOpened) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener l : listeners) {
                l.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
