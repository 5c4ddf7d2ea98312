/*
 * Shows the given list as ViewPager pages, each drawn by a fresh holder from the creator. Once
 * start is called, a runnable posted on this view advances the pager and reposts itself. The list
 * kept by setPages is shared by the adapter and by that runnable, so both see the same page count.
 */
package com.evterix.epark.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.widget.mzbanner.holder.MZHolderCreator;
import com.evterix.epark.widget.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * A banner whose pages show a strip of their neighbours at both sides. setPages gives the data and
 * the holders that draw it; start turns to the next page every DELAY ms (after the last back to
 * the first), pause stops that.
 */
public class MZBannerView<T> extends FrameLayout {
    static final int DELAY = 3000;

    private final ViewPager pager;
    private List<T> datas;
    /**
     * Reposts itself only while more than one page exists, so with no data or a single page the
     * loop ends after one run. The modulo wraps: with 4 pages, index 3 goes to (3 + 1) % 4 = 0.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (datas != null && datas.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size());
                postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The 30dp padding on each side, with clipping off, lets the neighbouring pages show in
        // it; at density 3 that is 90px of padding and a 30px page margin.
        int side = (int) (30 * getResources().getDisplayMetrics().density);
        pager.setPadding(side, 0, side, 0);
        pager.setClipToPadding(false);
        pager.setPageMargin(side / 3);
        setClipChildren(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> datas, final MZHolderCreator mzHolderCreator) {
        this.datas = datas;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MZBannerView.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets its own holder, and createView runs before onBind. The view
                // itself is the key returned, matched by identity in isViewFromObject and removed
                // in destroyItem.
                MZViewHolder<T> holder = mzHolderCreator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, MZBannerView.this.datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        // Dropping any pending run first keeps repeated calls from queuing two loops.
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    public void pause() {
        removeCallbacks(turn);
    }
}
