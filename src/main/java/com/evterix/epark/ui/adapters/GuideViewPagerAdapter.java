/*
 * Pages the guide's ready-made views through a ViewPager. Each view is added to the container when
 * the pager asks for it and removed when the pager drops it, and the view itself serves as the
 * page key. Any page whose view contains guide_start_tv gets the start action, so the layout, not
 * the page's position, decides which page ends the guide.
 */
package com.evterix.epark.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evterix.epark.R;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.SharePrefUtil;

import java.util.List;

/**
 * The guide's pages. The last page's start button ends the guide: it is not shown again
 * ("first_pref" false) and the main screen opens.
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private final Activity activity;

    public GuideViewPagerAdapter(List<View> views, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        View start = view.findViewById(R.id.guide_start_tv);
        if (start != null) {
            start.setOnClickListener(v -> {
                SharePrefUtil.saveBoolean(activity, "first_pref", false);
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the guide activity keeps Back from returning to it.
                activity.finish();
            });
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
