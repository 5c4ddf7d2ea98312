package com.evterix.epark.widget.ptr;

/**
 * A view that shows the state of a pull (header or footer of a {@link PtrFrameLayout}).
 */
public interface PtrUIHandler {

    /** Back at rest, or a new pull has started. */
    void onUIReset(PtrFrameLayout frame);

    /** The pull moved; past the threshold, letting go starts the work. */
    void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
