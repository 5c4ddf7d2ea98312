/*
 * Shows the user's invitation history as four swipeable pages, all, waiting, in progress and
 * expired, under a TabLayout. initView adds the tabs, then initTab builds the four fragments in
 * the same order as mTitles, gives titles and fragments to a TabFragmentAdapter on the ViewPager
 * and links the TabLayout to the pager. Each tab then gets an inflated text view, and a selection
 * listener restyles those views so that only the selected tab's text is bold, larger and tinted.
 */
package com.evterix.epark.ui.activities.invite;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evterix.epark.ui.fragments.invitehistory.InviteAllFragment;
import com.evterix.epark.ui.fragments.invitehistory.InviteFinishedFragment;
import com.evterix.epark.ui.fragments.invitehistory.InviteIngFragment;
import com.evterix.epark.ui.fragments.invitehistory.InviteWaitFragment;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteHistoryMineActivity extends BaseActivity {

    /**
     * Titles indexed by page position: their order must match the fragment order in initTab, and
     * getTabView reads them by position, so there can be no more tabs than titles.
     */
    private  String[] mTitles = {"全部", "待来访", "进行中","已过期"};
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.oder_tablayout)
    TabLayout oderTablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public int totalTabNum = 5;
    public int openTabNum = 0;
    private TabFragmentAdapter tabFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oders_activity_layout);
        ButterKnife.bind(this);
        title.setText("历史访客");

        initView();
    }

    private void initView() {
        addTabs(oderTablayout);
        initTab();
    }

    public void addTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待来访"));
        tabLayout.addTab(tabLayout.newTab().setText("进行中"));
        tabLayout.addTab(tabLayout.newTab().setText("已过期"));

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initTab() {

        InviteAllFragment inviteAllFragment = new InviteAllFragment();
        InviteWaitFragment inviteWaitFragment = new InviteWaitFragment();
        InviteIngFragment inviteIngFragment = new InviteIngFragment();
        InviteFinishedFragment inviteFinishedFragment = new InviteFinishedFragment();
        list.add(inviteAllFragment);
        list.add(inviteWaitFragment);
        list.add(inviteIngFragment);
        list.add(inviteFinishedFragment);

        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        viewpager.setAdapter(tabFragmentAdapter);
        // The custom views below are applied after the pager is attached, so they go onto the tabs
        // that exist once setupWithViewPager has run.
        oderTablayout.setupWithViewPager(viewpager);

        // Every tab is first styled as unselected; then the selected one, position 0 on a fresh
        // pager, is restyled as selected.
        for (int i = 0; i < oderTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = oderTablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                updateTabTextView(oderTablayout.getTabAt(i), false);
            }
        }
        updateTabTextView(oderTablayout.getTabAt(oderTablayout.getSelectedTabPosition()), true);

        // Only selecting and unselecting restyle a tab; reselecting the current tab changes
        // nothing.
        oderTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                LogUtil.logI("position = " + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private View getTabView(int position) {
        // Inflated with no parent, so the tab supplies the layout params when setCustomView
        // attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null);
        TextView tv = view.findViewById(R.id.tab_item_textview);
        tv.setText(mTitles[position]);
        return view;
    }

    /**
     * Needs the custom view set by getTabView, so it must not run on a tab before that. Selected
     * text is bold 16sp in color_00B0A5 and other text is normal 14sp in color_222222; the label
     * is copied from the tab's own text each time.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        TextView tv;
        if (isSelect) {
            tv = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(CommonUtil.getColor(R.color.color_00B0A5));
            tv.setText(tab.getText());
        } else {
            tv = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
            tv.setText(tab.getText());
        }
    }
}
