/*
 * Shows member orders as four pages: the four fragments built here and the titles in mTitles go
 * into a TabFragmentAdapter behind a ViewPager linked to a tab strip. Every tab gets a custom text
 * view. After setup, all tabs are styled unselected, and then the tab at the strip's selected
 * position is styled selected. A listener then restyles tabs as the selection moves and logs each
 * new position. The fragment list and the titles must keep the same order, since tab i shows
 * mTitles[i] above page i.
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.ui.fragments.memberfragments.MemberOrderAllFragment;
import com.evterix.epark.ui.fragments.memberfragments.MemberOrderCancledFragment;
import com.evterix.epark.ui.fragments.memberfragments.MemberOrderCompletedFragment;
import com.evterix.epark.ui.fragments.memberfragments.MemberOrderUnPayFragment;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple {@link Fragment} subclass.
 */
public class MyMemberOrderFragment extends Fragment {


    @BindView(R.id.oder_tablayout)
    TabLayout oderTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    private Activity context;
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Four titles, indexed by tab position in getTabView.
     */
    private String[] mTitles = {"全部", "待付款", "已完成",
            "已取消"};
    /**
     * This field outlives the view, so initTab clears it before refilling it on each onCreateView.
     */
    private List<Fragment> list = new ArrayList<Fragment>();
    public MyMemberOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root, no container layout params are applied at inflate time.
        View view = inflater.inflate(R.layout.my_new_member_order_fragment, null);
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
     * 添加每个Tab对应的Title
     */
    public void addTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        tabLayout.addTab(tabLayout.newTab().setText("已取消"));
    }


    private void initTab() {
        MemberOrderAllFragment allFragment = new MemberOrderAllFragment();
        MemberOrderUnPayFragment unPayFragment = new MemberOrderUnPayFragment();
        MemberOrderCompletedFragment completedFragment = new MemberOrderCompletedFragment();
        MemberOrderCancledFragment cancledFragment = new MemberOrderCancledFragment();
        // Without this clear, a second onCreateView would leave eight fragments in the list for
        // four titles.
        list.clear();
        list.add(allFragment);
        list.add(unPayFragment);
        list.add(completedFragment);
        list.add(cancledFragment);
        //创建适配器

        tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mTitles, list);
        // Pages and titles come in the same order, so index 0 pairs allFragment with mTitles[0].
        viewpager.setAdapter(tabFragmentAdapter);
        oderTablayout.setupWithViewPager(viewpager);

        // Each tab gets its custom view before styling, because updateTabTextView reads that view.
        for (int i = 0; i < oderTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = oderTablayout.getTabAt(i);
            if (tab != null) {
                //自定义Tab View
                tab.setCustomView(getTabView(i));
                //默认所有tab的textview都为非选中状态
                updateTabTextView(oderTablayout.getTabAt(i), false);
            }
        }

        //默认选中第一个为选中状态
        updateTabTextView(oderTablayout.getTabAt(oderTablayout.getSelectedTabPosition()), true);

        oderTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中的tab textview 变为选中状态
                updateTabTextView(tab, true);
                // Logs the newly selected index, from 0 to 3.
                LogUtil.logI("position = " + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //非选中的tab textview 变为不选中状态
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 得到每个tab对应的自定义view
     */
    private View getTabView(int position) {
        // Position must be below four, the length of mTitles.
        View v = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null);
        TextView tv = v.findViewById(R.id.tab_item_textview);
        tv.setText(mTitles[position]);
        return v;
    }

    /**
     * Only the colour changes between states: color_222222 when selected and color_757473
     * otherwise; size and typeface stay the same.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {//设置选中的tab状态
            TextView tv = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
            tv.setText(tab.getText());
        } else {//设置没有选中的tab状态
            TextView tv = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(CommonUtil.getColor(R.color.color_757473));
            tv.setText(tab.getText());
        }
    }

    @Override
    public void onDestroyView() {
        // After unbind, oderTablayout and viewpager are null, while the adapter and the fragment
        // list stay in their fields.
        super.onDestroyView();
        unbinder.unbind();
    }

}
