package com.evterix.epark.widget.ptr;

import android.view.View;

/**
 * Refresh-only handler: a pull down may start once the content can't scroll further up.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
