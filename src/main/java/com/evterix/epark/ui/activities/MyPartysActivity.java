/*
 * Shows two party list fragments in a ViewPager beneath a TabLayout, titled from mTitles. onCreate
 * binds views and calls initView, which adds tabs and then runs initTab. initTab creates the
 * fragments, wraps them in an adapter with the titles and links the adapter to the tab layout. It
 * then draws a divider between the tabs and keeps TabLayoutTextStyle on the selected tab's title
 * only, by swapping the style in a tab selection listener. The back view finishes the activity.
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
import com.evterix.epark.ui.fragments.partyfragments.PartyNewCanFragment;
import com.evterix.epark.ui.fragments.partyfragments.PartyNewReleaseFragment;
import com.evterix.epark.utils.DensityUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPartysActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.party_tablayout)
    TabLayout partyTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Must match the fragment order in initTab: index 0 titles PartyNewCanFragment and index 1
     * PartyNewReleaseFragment.
     */
    private String[] mTitles = new String[]{"我参与的", "我发布的"};
    private List<Fragment> list = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_partys_activity);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        addTabs(partyTablayout);
        initTab();
    }

    public void addTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("我参与的"));
        tabLayout.addTab(tabLayout.newTab().setText("我发布的"));
    }

    private void initTab() {
        PartyNewCanFragment partyNewCanFragment = new PartyNewCanFragment();
        PartyNewReleaseFragment partyNewReleaseFragment = new PartyNewReleaseFragment();

        list.add(partyNewCanFragment);
        list.add(partyNewReleaseFragment);

        // Uses the activity's fragment manager, so the two fragments live with this activity.
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);

        viewpager.setAdapter(tabFragmentAdapter);
        partyTablayout.setupWithViewPager(viewpager);

        LinearLayout linearLayout = (LinearLayout) partyTablayout.getChildAt(0);
        // The first child of the tab layout is its tab strip. With middle dividers on, one divider
        // is drawn between the two tabs, inset at both ends by 25 dp converted to pixels.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(DensityUtil.dpToPx(context, 25));
        // Child 1 of the first tab view is taken as its title TextView; this cast chain depends on
        // the tab layout's internal view structure.
        TextView title = (TextView) ((LinearLayout) ((LinearLayout) partyTablayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        // Tab 0 is styled up front because it is already selected before the listener is added, so
        // no selection event reaches the listener for it.
        title.setTextAppearance(context, R.style.TabLayoutTextStyle);
        partyTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps directly to the tab strip child, so tab 1 is child 1.
                TextView title = (TextView) ((LinearLayout) ((LinearLayout) partyTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                title.setTextAppearance(context, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = (TextView) ((LinearLayout) ((LinearLayout) partyTablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                // Style id 0 on deselect leaves TabLayoutTextStyle on the selected title only.
                title.setTextAppearance(context, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }


}
