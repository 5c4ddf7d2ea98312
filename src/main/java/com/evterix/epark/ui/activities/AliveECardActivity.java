/*
 * Shows a two-tab screen for activating an e-card, with one page for scanning a code and one for
 * entering a card number. onCreate inflates the layout and binds the views. initView then adds
 * tabs, calls CommonUtil.reflex on the tab layout and builds the pager in initTab. initTab links
 * the TabLayout and ViewPager and restyles the tab titles by reaching into the TabLayout's child
 * views, so the selected tab gets TabLayoutTextStyle.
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
import com.evterix.epark.ui.fragments.ecardfragments.NumberFragment;
import com.evterix.epark.ui.fragments.ecardfragments.ZxingFragment;
import com.evterix.epark.utils.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AliveECardActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.alive_tablayout)
    TabLayout aliveTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Titles at index 0 and 1 pair with the fragments that initTab adds to list in the same order,
     * ZxingFragment first.
     */
    private String[] mTitles = new String[]{"扫码激活","卡号激活"};
    /**
     * Filled by initTab; calling initTab a second time would append another copy of both
     * fragments.
     */
    private List<Fragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alive_ecard_activity_layout);
        // Binding must come after setContentView, since the binding searches the window's decor
        // view, and before initView, which uses aliveTablayout and viewpager.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        addTabs(aliveTablayout);
        CommonUtil.reflex(aliveTablayout,50.0F);
        initTab();

    }

    /**
     * 添加tab
     *
     * @param tab
     */
    public void addTabs(TabLayout tab) {
        tab.addTab(tab.newTab().setText("扫码激活"));
        tab.addTab(tab.newTab().setText("卡号激活"));
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // Only the back view is routed here, and it closes the activity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    private void initTab() {
        ZxingFragment zxingFragment = new ZxingFragment();
        NumberFragment numberFragment = new NumberFragment();
        list.add(zxingFragment);
        list.add(numberFragment);
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        viewpager.setAdapter(tabFragmentAdapter);
        aliveTablayout.setupWithViewPager(viewpager);  //将TabLayout和ViewPager关联起来
        // The casts assume the TabLayout's first child is a LinearLayout of tab views, each a
        // LinearLayout whose child 1 is the title TextView; any other structure throws
        // ClassCastException or NullPointerException here.
        LinearLayout linearLayout = (LinearLayout) aliveTablayout.getChildAt(0);
        LinearLayout tab_one = (LinearLayout) linearLayout.getChildAt(0);
        TextView textView = (TextView) tab_one.getChildAt(1);
        // Tab 0 is styled by hand because the listener is registered only after setup, so no
        // selection callback covers the tab that starts selected.
        textView.setTextAppearance(context,R.style.TabLayoutTextStyle);
        aliveTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout)aliveTablayout.getChildAt(0);
                // tab.getPosition() indexes the same strip, so the newly selected tab's title gets
                // the style; in onTabUnselected the previous tab's title is instead set with
                // appearance id 0.
                LinearLayout tab_one = (LinearLayout)linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView)tab_one.getChildAt(1);
                textView.setTextAppearance(context,R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout)aliveTablayout.getChildAt(0);
                LinearLayout tab_one = (LinearLayout)linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView)tab_one.getChildAt(1);
                textView.setTextAppearance(context,0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
