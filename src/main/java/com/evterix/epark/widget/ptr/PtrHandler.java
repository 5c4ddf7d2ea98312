package com.evterix.epark.widget.ptr;

import android.view.View;

/**
 * What a {@link PtrFrameLayout} asks before and tells after a pull down.
 */
public interface PtrHandler {

    /**
     * Whether a pull down may start now, e.g. only while the content is scrolled to its top.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * The refresh has started; the work ends with {@link PtrFrameLayout#refreshComplete()}.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
