/*
 * Hosts two tab pages for an event's attendees, PartySignedFrg then PartyUnSignFrg, in a ViewPager
 * linked to a TabLayout. onCreate binds the views, adds the tabs and applies CommonUtil.reflex to
 * the tab strip. It then builds the pager adapter and connects it to the tabs.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.ui.fragments.partysignfragments.PartySignedFrg;
import com.evterix.epark.ui.fragments.partysignfragments.PartyUnSignFrg;
import com.evterix.epark.utils.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PartySignedActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    TabFragmentAdapter adapter;
    /**
     * Titles by page index: position 0 is the signed tab and 1 the unsigned one. They must stay in
     * the same order as list.
     */
    private String[] mTitles = new String[]{"已签到", "未签到"};
    /**
     * Pages in display order, filled once in initTab.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_signed_activity);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        addTabs(tablayout);
        CommonUtil.reflex(tablayout, 10);

        initTab();
    }

    public void addTabs(TabLayout tabLayout) {

        tabLayout.addTab(tabLayout.newTab().setText("已签到"));   // 添加 Tab
        tabLayout.addTab(tabLayout.newTab().setText("未签到"));   // 添加 Tab
    }

    private void initTab() {


        //填充各个ViewPager页面的对象。
        PartySignedFrg results = new PartySignedFrg();
        PartyUnSignFrg collection = new PartyUnSignFrg();

        list.add(results);
        list.add(collection);

        adapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        viewpager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the tabs added in addTabs are
        // replaced here by tabs made from the adapter's page titles.
        tablayout.setupWithViewPager(viewpager);

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if(view.getId() == R.id.back){
            finish();
        }
    }

}
