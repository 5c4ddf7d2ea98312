package com.evterix.epark.widget.ptr;

import android.view.View;

/**
 * Handler for both directions: besides the refresh of {@link PtrDefaultHandler}, a pull up
 * loads more once the content can't scroll further down. Which of the two the frame allows is
 * its {@link PtrFrameLayout.Mode}.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return content != null && !content.canScrollVertically(1);
    }

    /**
     * Loading more has started; the work ends with {@link PtrFrameLayout#refreshComplete()}.
     */
    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
