package com.evterix.epark.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link PtrFrameLayout} with a {@link PtrClassicDefaultHeader} above the content and one as the
 * footer below it.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
        setFooterView(new PtrClassicDefaultHeader(context, true));
    }
}
