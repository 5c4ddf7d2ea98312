/*
 * Builds a centred row of a spinner and a text label and updates both from the pull callbacks. The
 * footer flag picks the pull-up and loading wording; otherwise the pull-down and refreshing
 * wording is used.
 */
package com.evterix.epark.widget.ptr;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evterix.epark.R;

/**
 * Header (or, built by {@link PtrClassicFrameLayout}, footer) that tells the state of a pull in
 * words, with a spinner while the work runs.
 */
public class PtrClassicDefaultHeader extends LinearLayout implements PtrUIHandler {

    private final TextView title;
    private final ProgressBar progress;
    private final boolean footer;

    public PtrClassicDefaultHeader(Context context) {
        this(context, false);
    }

    PtrClassicDefaultHeader(Context context, boolean footer) {
        super(context);
        this.footer = footer;
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress);
        title = new TextView(context);
        title.setPadding(pad / 2, 0, 0, 0);
        title.setTextColor(getResources().getColor(R.color.color_999999));
        addView(title);
        // The initial text comes from the reset state; that method does not use frame, so null is
        // passed.
        onUIReset(null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progress.setVisibility(GONE);
        title.setText(footer ? R.string.ptr_pull_up : R.string.ptr_pull_down);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold) {
        // Switches between the pull and release texts as overThreshold changes; the spinner is
        // left alone.
        title.setText(overThreshold
                ? (footer ? R.string.ptr_release_to_load : R.string.ptr_release_to_refresh)
                : (footer ? R.string.ptr_pull_up : R.string.ptr_pull_down));
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Only this callback makes the spinner visible, and reset or completion hides it again.
        progress.setVisibility(View.VISIBLE);
        title.setText(footer ? R.string.ptr_loading : R.string.ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progress.setVisibility(GONE);
        title.setText(footer ? R.string.ptr_load_complete : R.string.ptr_refresh_complete);
    }
}
