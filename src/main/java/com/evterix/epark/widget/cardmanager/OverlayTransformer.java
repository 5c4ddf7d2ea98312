package com.evterix.epark.widget.cardmanager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws a pager's pages as a stack of cards: the current card in front, the next offscreenPages
 * cards behind it, each smaller, fainter and peeking out a little further to the right; cards
 * already passed slide away to the left. A minAlpha or minScale below 0 takes the default.
 * Needs reverse drawing order (setPageTransformer(true, ...)) so that front cards cover back ones.
 */
public class OverlayTransformer implements ViewPager.PageTransformer {
    static final float DEFAULT_MIN_ALPHA = 0.5f;
    static final float DEFAULT_MIN_SCALE = 0.8f;
    static final float PEEK_DP = 12f;

    private final int offscreenPages;
    private final float minAlpha;
    private final float minScale;

    public OverlayTransformer(int offscreenPages, float minAlpha, float minScale) {
        this.offscreenPages = Math.max(1, offscreenPages);
        this.minAlpha = minAlpha < 0 ? DEFAULT_MIN_ALPHA : minAlpha;
        this.minScale = minScale < 0 ? DEFAULT_MIN_SCALE : minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
            return;
        }
        float depth = Math.min(position, offscreenPages) / offscreenPages;
        float scale = 1f - (1f - minScale) * depth;
        float peek = PEEK_DP * page.getResources().getDisplayMetrics().density * position;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-page.getWidth() * position + page.getWidth() * (1f - scale) / 2f + peek);
        page.setAlpha(position > offscreenPages ? 0f : 1f - (1f - minAlpha) * depth);
    }
}
