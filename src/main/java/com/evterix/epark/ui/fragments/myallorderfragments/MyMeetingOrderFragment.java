/*
 * Shows meeting orders as five pager pages under a tab strip, and restyles each tab's custom text
 * view as the selection changes. onCreateView binds the views and builds the tabs and the adapter.
 * After that, every lifecycle or visibility callback goes through updateActivation, which passes
 * the adapter the current page index and whether the fragment is really on screen.
 * selectedCategory is the shared state: onCreate restores it, page swipes update it,
 * onSaveInstanceState saves it, and each activation update reads it. onDestroyView reports the
 * fragment inactive and detaches the adapter before it clears the bindings.
 */
package com.evterix.epark.ui.fragments.myallorderfragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.MeetingOrderPagerAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.google.android.material.tabs.TabLayout;

public class MyMeetingOrderFragment extends Fragment {


    @BindView(R.id.oder_tablayout)
    TabLayout oderTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    private Activity context;
    private MeetingOrderPagerAdapter tabFragmentAdapter;
    /**
     * getTabView indexes this by tab position, so it needs at least as many entries as the strip
     * has tabs; there are five here.
     */
    private String[] mTitles = {"全部", "待付款", "已预订",
            "已完成", "已取消"};
    /**
     * Index of the current page; it stays 0 until a page is chosen or a saved value is restored.
     */
    private int selectedCategory;
    /**
     * True only between onResume and onPause.
     */
    private boolean foreground;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing the container with attachToRoot false applies its layout params but leaves
        // attaching to the fragment manager.
        View view = inflater.inflate(R.layout.my_new_meeting_order_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        addTabs(oderTablayout);
        initTab();
    }

    /**
     * Adds five tabs whose text and order match mTitles.
     */
    public void addTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("已预订"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        tabLayout.addTab(tabLayout.newTab().setText("已取消"));
    }

    private void initTab() {
        tabFragmentAdapter =
                new MeetingOrderPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(tabFragmentAdapter);
        oderTablayout.setupWithViewPager(viewpager);
        // The adapter is set first so the restored index lands on a real page, and false skips the
        // scroll animation. The page listener is added after this jump, so onPageSelected does not
        // fire for it, which is why updateActivation is called explicitly at the end.
        viewpager.setCurrentItem(selectedCategory, false);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                selectedCategory = position;
                updateActivation();
            }
        });
        // Each tab gets its custom view before updateTabTextView runs, because that method reads
        // the view and would fail on a tab without one.
        for (int i = 0; i < oderTablayout.getTabCount(); i++) {
            final TabLayout.Tab toActivate = oderTablayout.getTabAt(i);
            if (toActivate != null) {
                toActivate.setCustomView(getTabView(i));
                updateTabTextView(toActivate, i == selectedCategory);
            }
        }
        oderTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        updateActivation();
    }

    /**
     * All three must hold: the fragment is resumed, a parent pager has marked it visible, and no
     * fragment transaction has hidden it.
     */
    public boolean isMeetingVisible() {
        return foreground && getUserVisibleHint() && !isHidden();
    }

    /**
     * This can run before onCreateView (through setUserVisibleHint) or after onDestroyView, and
     * the adapter null check turns those calls into no-ops.
     */
    private void updateActivation() {
        final boolean active = isMeetingVisible() && viewpager != null && getView() != null;
        if (tabFragmentAdapter != null) {
            tabFragmentAdapter.select(selectedCategory, active);
        }
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);
        if (inState != null) {
            selectedCategory = inState.getInt("meetingCategory", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
        updateActivation();
    }

    @Override
    public void onPause() {
        // The flag drops before super.onPause so the adapter hears about the inactive state while
        // the fragment is still resumed.
        foreground = false;
        updateActivation();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateActivation();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        updateActivation();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle out) {
        // This is the same key that onCreate reads back, with a default of 0.
        out.putInt("meetingCategory", selectedCategory);
        super.onSaveInstanceState(out);
    }

    private View getTabView(int position) {
        // The view is inflated with no parent, so no parent applies layout attributes to its root.
        View v = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null);
        TextView tv = v.findViewById(R.id.tab_item_textview);
        tv.setText(mTitles[position]);
        return v;
    }

    /**
     * Both states use the same typeface and 14sp size; only the colour differs, color_222222 when
     * selected and color_757473 otherwise. The text is copied from the tab so the custom view
     * shows the tab's own title.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            TextView tv = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
            tv.setText(tab.getText());
        } else {
            TextView tv = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(CommonUtil.getColor(R.color.color_757473));
            tv.setText(tab.getText());
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter hears the inactive state first, while it and the pager still exist.
        if (tabFragmentAdapter != null) {
            tabFragmentAdapter.select(selectedCategory, false);
        }
        viewpager.clearOnPageChangeListeners();
        viewpager.setAdapter(null);
        tabFragmentAdapter = null;
        // Unbinding sets viewpager and oderTablayout to null, so it must come after the pager
        // calls above.
        unbinder.unbind();
        super.onDestroyView();
    }
}
