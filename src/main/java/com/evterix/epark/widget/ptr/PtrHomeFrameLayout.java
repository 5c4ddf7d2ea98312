package com.evterix.epark.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * {@link PtrFrameLayout} of the home screens, whose content holds a banner: once a view pager is
 * set, a gesture that moves sideways first is left to it.
 */
public class PtrHomeFrameLayout extends PtrFrameLayout {

    public PtrHomeFrameLayout(Context context) {
        super(context);
    }

    public PtrHomeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrHomeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager) {
        disableWhenHorizontalMove(viewPager != null);
    }
}
