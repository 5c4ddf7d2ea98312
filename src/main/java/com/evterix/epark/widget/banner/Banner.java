/*
 * An auto-turning image pager. The chained setters store the images, loader, click listener and
 * page transformer. start installs an adapter over the stored images and schedules the turn
 * runnable. turn moves one page forward every DELAY ms, wrapping around by the image count, and
 * posts itself again only while there are at least two images. startAutoPlay and stopAutoPlay
 * cancel any pending turn first, so repeated calls never stack timers.
 */
package com.evterix.epark.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.widget.banner.listener.OnBannerListener;
import com.evterix.epark.widget.banner.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of images that turn by themselves. setImages, setImageLoader, setOnBannerListener and
 * setBannerAnimation set it up, start shows it; with more than one image it turns to the next page
 * every DELAY ms, after the last back to the first.
 */
public class Banner extends FrameLayout {
    static final int DELAY = 2000;

    private final ViewPager pager;
    private final List<Object> images = new ArrayList<>();
    private GlideImageLoader imageLoader;
    private OnBannerListener listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With one image or none, the runnable stops posting itself and only startAutoPlay
            // restarts it. With 3 images on page 2, the next page is (2 + 1) % 3 = 0.
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        // Copies the given items into the banner's own list, replacing the old ones.
        images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class needs an accessible no-argument constructor, and a reflection
            // failure is rethrown as IllegalArgumentException. The true argument asks for reverse
            // drawing order.
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner start() {
        // Each call makes a new adapter. It reads the loader and listener only when a page is made
        // or tapped, so ones set after start still apply to pages made later.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    // Without a loader, the page stays an empty ImageView.
                    imageLoader.displayImage(getContext(), images.get(position), imageView);
                }
                imageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }

    public ViewPager getBannerPager() {
        return pager;
    }
}
