/*
 * Shows a two-page screen whose tab strip and swipeable pager are kept in step, with a back
 * control that closes it. onCreate inflates the layout and binds the views, then initView adds the
 * tab labels, passes the tab strip and 10 to CommonUtil.reflex, and builds the pages. initTab
 * fills the fragment list, hands it with mTitles to the pager adapter, links the strip to the
 * pager, and restyles tab labels as the selection moves. It must run after binding because it
 * reads butlerTablayout and viewpager.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.ui.fragments.butlerfragments.ServiceTypeFragment;
import com.evterix.epark.ui.fragments.discoveryfragments.SpaceFragment;
import com.evterix.epark.utils.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ButlerActivity extends BaseActivity {
    @BindView(R.id.butler_tablayout)
    TabLayout butlerTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.back)
    RelativeLayout back;
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * The titles are "service type" and "my feedback", in the same order as the fragments added in
     * initTab, so index i labels page i.
     */
    private String[] mTitles = {"服务类型", "我的反馈"};
    /**
     * Holds the page fragments in tab order. initTab appends to it, so running initTab twice would
     * double the pages.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.butler_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        addTabs(butlerTablayout);
        CommonUtil.reflex(butlerTablayout,10);
        initTab();
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public void addTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("服务类型"));
        tabLayout.addTab(tabLayout.newTab().setText("我的反馈"));
    }
    private void initTab() {
        ServiceTypeFragment waitForPayFragment = new ServiceTypeFragment();
        SpaceFragment waitForUseFragment = new SpaceFragment();
        list.add(waitForPayFragment);
        list.add(waitForUseFragment);
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        viewpager.setAdapter(tabFragmentAdapter);
        // Linking must come after setAdapter so the strip can take its pages from the adapter.
        butlerTablayout.setupWithViewPager(viewpager);
        // Walks the strip's view tree by position: child 0 of the TabLayout is a LinearLayout
        // holding one LinearLayout per tab, and child 1 of that is taken as the label. Any other
        // hierarchy makes these casts throw. Tab 0 is styled here because it starts selected and
        // no selection event fires for it.
        LinearLayout linearLayout1 = (LinearLayout) butlerTablayout.getChildAt(0);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(0);
        TextView textview = (TextView) linearLayout2.getChildAt(1);
        textview.setTextAppearance(context, R.style.TabLayoutTextStyle);
        butlerTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout1 = (LinearLayout) butlerTablayout.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(tab.getPosition());
                TextView textview = (TextView) linearLayout2.getChildAt(1);
                textview.setTextAppearance(context, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout1 = (LinearLayout) butlerTablayout.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(tab.getPosition());
                TextView textview = (TextView) linearLayout2.getChildAt(1);
                // Passing 0 instead of R.style.TabLayoutTextStyle drops the selected style from
                // the tab being left, so only the current tab keeps it.
                textview.setTextAppearance(context, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
