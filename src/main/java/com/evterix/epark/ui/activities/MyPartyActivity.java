/*
 * Hosts three party list fragments in a ViewPager under a TabLayout, with the page titles taken
 * from mTitles. onCreate binds views and runs initView. initView adds tabs, passes the tab layout
 * to CommonUtil.reflex, and then calls initTab. initTab builds the fragments, attaches the
 * adapter, links the tab layout to the pager and styles the first tab's title. It also registers a
 * listener that keeps TabLayoutTextStyle on the selected title only, reaching each TextView
 * through the tab layout's internal child views. The back view closes the screen.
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
import com.evterix.epark.ui.fragments.partyfragments.PartyBeginFragment;
import com.evterix.epark.ui.fragments.partyfragments.PartyCollectFragment;
import com.evterix.epark.ui.fragments.partyfragments.PartyEndFragment;
import com.evterix.epark.utils.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPartyActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.party_tablayout)
    TabLayout partyTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * The titles go to the adapter in the same order as the fragments added in initTab: index 0
     * names PartyBeginFragment, 1 PartyCollectFragment and 2 PartyEndFragment.
     */
    private String[] mTitles = new String[]{"即将开始", "我收藏的", "已结束"};
    private List<Fragment> list = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        addTabs(partyTablayout);
        // Called after addTabs, so it operates on a tab layout that already contains its tabs.
        CommonUtil.reflex(partyTablayout, 25.0F);
        initTab();
    }

    public void addTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("即将开始"));
        tabLayout.addTab(tabLayout.newTab().setText("我收藏的"));
        tabLayout.addTab(tabLayout.newTab().setText("已结束"));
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

    private void initTab() {
        PartyBeginFragment partyBeginFragment = new PartyBeginFragment();
        PartyCollectFragment partyCollectFragment = new PartyCollectFragment();
        PartyEndFragment partyEndFragment = new PartyEndFragment();

        list.add(partyBeginFragment);
        list.add(partyCollectFragment);
        list.add(partyEndFragment);

        // The activity's fragment manager ties the fragments' lifecycle to this activity.
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);

        viewpager.setAdapter(tabFragmentAdapter);
        // After this call, selecting a tab and swiping the pager each follow the other.
        partyTablayout.setupWithViewPager(viewpager);

        // Relies on the tab layout's internal structure: its first child holds one view per tab,
        // and child 1 of each tab view is the title TextView. A change in that structure would
        // break these casts.
        LinearLayout linearLayout = (LinearLayout) partyTablayout.getChildAt(0);
        TextView title = (TextView) ((LinearLayout) linearLayout.getChildAt(0)).getChildAt(1);
        // The first tab is styled here because it starts selected, and the listener added below
        // sees only later selection changes.
        title.setTextAppearance(context, R.style.TabLayoutTextStyle);
        partyTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) partyTablayout.getChildAt(0);
                // The tab position indexes the tab strip directly, so selecting the third tab
                // styles child 2.
                TextView title = (TextView) ((LinearLayout) linearLayout.getChildAt(tab.getPosition())).getChildAt(1);
                title.setTextAppearance(context, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) partyTablayout.getChildAt(0);
                TextView title = (TextView) ((LinearLayout) linearLayout.getChildAt(tab.getPosition())).getChildAt(1);
                // Style id 0 is passed on deselect, so only the selected title carries
                // TabLayoutTextStyle.
                title.setTextAppearance(context, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
