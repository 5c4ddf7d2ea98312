/*
 * Shows a full-screen onboarding pager. onCreate binds the ViewPager and sets FLAG_FULLSCREEN on
 * the window, then initView inflates four page layouts in order and hands them to
 * GuideViewPagerAdapter. This class handles no clicks.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide_viewpager)
    ViewPager guideViewpager;
    private ViewPager vp;
    private List<View> views;
    private GuideViewPagerAdapter viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        ButterKnife.bind(this);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    private void initView() {
        views = new ArrayList<>();
        // With a null parent the pages are created unattached, so the layout_ attributes on each
        // layout's root are not applied at inflation.
        View one = LayoutInflater.from(this).inflate(R.layout.guide_one_view, null);
        View two = LayoutInflater.from(this).inflate(R.layout.guide_two_view, null);
        View three = LayoutInflater.from(this).inflate(R.layout.guide_three_view, null);
        View four = LayoutInflater.from(this).inflate(R.layout.guide_four_view, null);
        // The order the views are added is the order of the pages.
        views.add(one);
        views.add(two);
        views.add(three);
        views.add(four);
        viewPagerAdapter = new GuideViewPagerAdapter(views, this);
        guideViewpager.setAdapter(viewPagerAdapter);

    }

}
