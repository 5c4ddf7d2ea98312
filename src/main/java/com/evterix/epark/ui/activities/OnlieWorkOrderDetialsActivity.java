/*
 * Shows one work order in two swipeable pages, an info fragment and a reply fragment, under a tab
 * strip. onCreate binds views, then initView adds tabs and calls initTab, which reads the "id" and
 * optional "index" extras from the launching intent and hands the id to both fragments. initTab
 * then links the ViewPager to the TabLayout and gives each tab a custom text view.
 * updateTabTextView keeps tab styling in step with selection, called directly during setup and
 * afterwards by a selection listener.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.ui.fragments.workdetialsorderfragment.WorkOrderApplyFragment;
import com.evterix.epark.ui.fragments.workdetialsorderfragment.WorkOrderInfoFragment;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OnlieWorkOrderDetialsActivity extends BaseActivity {

    @BindView(R.id.work_detials_tablayout)
    TabLayout work_order_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles by page position; getTabView indexes into this array, so it needs an entry for
     * every tab.
     */
    private String[] mTitles = {"工单信息", "工单回复"};
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Page fragments in tab order, filled once in initTab.
     */
    private List<Fragment> list = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlie_workorders_detials_activity_layout);
        // Binding has to come before initView, which dereferences the bound tab layout and pager.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        addTabs(work_order_tab);
        initTab();
    }

    public void addTabs(TabLayout tabs) {
        tabs.addTab(tabs.newTab().setText("工单信息"));
        tabs.addTab(tabs.newTab().setText("工单回复"));

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back view is routed here, and it closes the screen.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initTab() {
        Intent intent = getIntent();
        // A missing "id" extra leaves id null, and that null is passed to both fragments as is.
        id = intent.getStringExtra("id");
        // Defaults to 0 when the extra is absent, so the info page stays first.
        int index=intent.getIntExtra("index",0);
        WorkOrderInfoFragment workOrderInfoFragment = new WorkOrderInfoFragment();
        workOrderInfoFragment.setFeedBackId(id);
        WorkOrderApplyFragment workOrderApplyFragment = new WorkOrderApplyFragment();
        workOrderApplyFragment.setFeedBackId(id);
        list.add(workOrderInfoFragment);
        list.add(workOrderApplyFragment);
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        viewpager.setAdapter(tabFragmentAdapter);
        work_order_tab.setupWithViewPager(viewpager);
        // Gives each tab the custom title view and the unselected style; updateTabTextView relies
        // on the custom view set here.
        for (int i = 0; i < work_order_tab.getTabCount(); i++) {
            final TabLayout.Tab tab = work_order_tab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                updateTabTextView(work_order_tab.getTabAt(i),false);
            }
        }
        // Only index 1 moves to the reply page; any other value, such as 0 or 5, keeps the current
        // page and just styles the selected tab.
        if (index==1)
        {
        changeSelectTab(index);
        }
        else
        {
        updateTabTextView(work_order_tab.getTabAt(work_order_tab.getSelectedTabPosition()), true);
        }
        // Registered after the initial styling, so from here on each tab change restyles both the
        // tab being left and the one being selected.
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
     * Moves the pager and styles the target tab as selected; position must be a valid tab index,
     * since a null tab cannot be styled.
     */
    private void changeSelectTab(int position) {
        viewpager.setCurrentItem(position);
        updateTabTextView(work_order_tab.getTabAt(position), true);

    }
    /**
     * Inflated without a parent; the returned view shows the title stored at this position.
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
        // Both branches use the same normal typeface and 14sp size; only the colour differs,
        // color_222222 when selected and color_757473 otherwise, and the text is copied from the
        // tab so the custom view matches its title.
        if (isSelect) {
            TextView sel = tab.getCustomView().findViewById(R.id.tab_item_textview);
            sel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            sel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            sel.setTextColor(CommonUtil.getColor(R.color.color_222222));
            sel.setText(tab.getText());
        } else { // unselected
            TextView unsel = tab.getCustomView().findViewById(R.id.tab_item_textview);
            unsel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            unsel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            unsel.setTextColor(CommonUtil.getColor(R.color.color_757473));
            unsel.setText(tab.getText());

        }

    }
}
