/*
 * Lists work orders under four tabs, each backed by its own fragment in a ViewPager, and offers
 * entry points for new requests. onCreate binds views and runs initView, which adds tabs and then
 * calls initTab. initTab creates the four fragments, links the pager to the TabLayout and gives
 * each tab a custom text view whose colour follows selection. onClick handles back, three rows
 * that open FeedBackActivity with different feedBackType values, and a row that opens
 * WebAllActivity with a fixed URL constant.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.ui.fragments.workorderfragment.WorkorderAllFragment;
import com.evterix.epark.ui.fragments.workorderfragment.WorkorderApplyFragment;
import com.evterix.epark.ui.fragments.workorderfragment.WorkorderCloseFragment;
import com.evterix.epark.ui.fragments.workorderfragment.WorkorderNowFragment;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OnlineWorkOrderActivity extends BaseActivity {

    @BindView(R.id.work_oder_tablayout)
    TabLayout work_order_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.roules_ll)
    LinearLayout roules_ll;
    /**
     * Titles by tab position, in the same order the fragments are added in initTab; getTabView
     * reads from this array.
     */
    private final String[] mTitles = {"全部", "进行中", "待评价", "已关闭"};
    /**
     * The order of fragments in this list is the page order; it is filled only once, by initTab.
     */
    private final List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_workorders_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        addTabs(work_order_tab);
        initTab();
    }

    public void addTabs(TabLayout tabs) {
        tabs.addTab(tabs.newTab().setText("全部"));
        tabs.addTab(tabs.newTab().setText("进行中"));
        tabs.addTab(tabs.newTab().setText("待评价"));
        tabs.addTab(tabs.newTab().setText("已关闭"));

    }

    /**
     * One handler for five ids; the binding routes each of them here and the switch tells them
     * apart by id.
     */
    @OnClick({R.id.back, R.id.order_aply_rl, R.id.order_repair_rl, R.id.order_tousu_rl, R.id.roules_ll})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            // The three feedback rows differ only in the feedBackType extra: 2 for order_aply_rl,
            // 1 for order_repair_rl, 3 for order_tousu_rl.
            case R.id.order_aply_rl:
                startActivity(new Intent(context, FeedBackActivity.class).putExtra("feedBackType", 2));
                break;
            case R.id.order_repair_rl:
                startActivity(new Intent(context, FeedBackActivity.class).putExtra("feedBackType", 1));
                break;
            case R.id.order_tousu_rl:
                startActivity(new Intent(context, FeedBackActivity.class).putExtra("feedBackType", 3));
                break;
            case R.id.roules_ll:
                // Opens the shared web screen on the URL held in Constans.WORKORDERROULES, passed
                // under the "url" extra.
                startActivity(new Intent(context, WebAllActivity.class)
                        .putExtra("url", Constans.WORKORDERROULES));
                break;
        }
    }

    private void initTab() {
        WorkorderAllFragment workorderAllFragment = new WorkorderAllFragment();
        WorkorderNowFragment workorderNowFragment = new WorkorderNowFragment();
        WorkorderApplyFragment workorderApplyFragment = new WorkorderApplyFragment();
        WorkorderCloseFragment workorderCloseFragment = new WorkorderCloseFragment();
        list.add(workorderAllFragment);
        list.add(workorderNowFragment);
        list.add(workorderApplyFragment);
        list.add(workorderCloseFragment);
        // Titles and fragments are passed together in matching order, so the page at position 2 is
        // WorkorderApplyFragment under the third title.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        viewpager.setAdapter(tabFragmentAdapter);
        work_order_tab.setupWithViewPager(viewpager);
        // Each tab first gets the custom view and the unselected style; updateTabTextView needs
        // that custom view to exist.
        for (int i = 0; i < work_order_tab.getTabCount(); i++) {
            final TabLayout.Tab tab = work_order_tab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                updateTabTextView(work_order_tab.getTabAt(i), false);
            }
        }
        // Styles whichever tab is selected after linking, because the listener below is not yet
        // attached to do it.
        updateTabTextView(work_order_tab.getTabAt(work_order_tab.getSelectedTabPosition()), true);
        // From here on each selection change restyles two tabs: the one being left as unselected
        // and the new one as selected.
        work_order_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    /**
     * Inflated with no parent; position must lie inside mTitles, from 0 to 3.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null);
        TextView title = v.findViewById(R.id.tab_item_textview);
        title.setText(mTitles[position]);
        return v;
    }

    /**
     * 当tab选中或离开时，刷新界面Tab
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Only the text colour varies, color_222222 when selected and color_757473 otherwise;
        // typeface and the 14sp size are the same in both branches. Re-setting the text keeps the
        // custom view in step with the tab title.
        if (isSelect) {
            TextView sel = (tab.getCustomView().findViewById(R.id.tab_item_textview));
            sel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            sel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            sel.setTextColor(CommonUtil.getColor(R.color.color_222222));
            sel.setText(tab.getText());
        } else { // unselected
            TextView unsel = (tab.getCustomView().findViewById(R.id.tab_item_textview));
            unsel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            unsel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            unsel.setTextColor(CommonUtil.getColor(R.color.color_757473));
            unsel.setText(tab.getText());

        }

    }
}
