/*
 * Hosts the discovery screen: a collapsing app bar with a search entry, and three tabs
 * (activities, spaces, companies) paged by a ViewPager. onCreateView binds the views, then
 * initAppBar posts an event on RxBus whenever the bar is fully expanded or not. initTab installs
 * the pager adapter, links it to the TabLayout and restyles the tab labels. Label styling relies
 * on the TabLayout's internal child layout: its first child is the strip of tab views, and each
 * label is the tab view's second child or its field named textView.
 */
package com.evterix.epark.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.DiscoverTitleEvent;
import com.evterix.epark.ui.activities.SearchActivity;
import com.evterix.epark.ui.fragments.discoveryfragments.PartyFragment;
import com.evterix.epark.ui.fragments.discoveryfragments.SpaceFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * 发现界面
 */

public class DiscoveryFragment extends Fragment {


    @BindView(R.id.discovery_sousuo_img)
    ImageView discoverySousuoImg;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.discovery_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.applayout)
    AppBarLayout applayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_main_home)
    LinearLayout llMainHome;
    @BindView(R.id.discover_sousuo_rl)
    RelativeLayout discoverSuosuoRl;
    private FragmentActivity context;
    /**
     * Measured height of the search row, computed once in initAppBar and afterwards only logged.
     */
    private int height;
    private String[] mTitles;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.discoveryfrg, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        initAppBar();
        initTab();
    }

    @OnClick(R.id.discovery_search_rl)
    public void onClick(View view) {
        if (view.getId() == R.id.discovery_search_rl) {
            startActivity(new Intent(context, SearchActivity.class));
        }
    }

    private void initAppBar() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs on both axes gives the row's natural size before layout
        // has run, so getMeasuredHeight is usable here.
        discoverSuosuoRl.measure(w, h);
        height = discoverSuosuoRl.getMeasuredHeight();
        //收缩布局时的toolbar监听
        final RxBus rxBus = RxBus.getInstance();
        // One event object is reused for every post and its open flag is overwritten each time, so
        // subscribers see 0 for expanded and 1 otherwise.
        final DiscoverTitleEvent discoverTitleEvent = new DiscoverTitleEvent();
        applayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //获取 offset 的值
                Log.i("mkz", verticalOffset + "....." + height);
                // Offset 0 means fully expanded. Any negative offset, even a partial collapse,
                // counts as collapsed, and an event is posted on every offset change, including
                // repeats of the same state.
                if (verticalOffset == 0) {  //展开
                    discoverTitleEvent.setOpen(0);
                    rxBus.post(discoverTitleEvent);
                } else {                    //收缩
                    discoverTitleEvent.setOpen(1);
                    rxBus.post(discoverTitleEvent);
                }
            }
        });
    }

    private void initTab() {
        mTitles = new String[]{"活动", "空间", "企业"};
        // Each page fragment is created on demand by position. Positions outside 0..2 fall back to
        // an activity page, though getCount limits positions to the three titles.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new PartyFragment();
                } else if (position == 1) {
                    return new SpaceFragment();
                } else if (position == 2) {
                    // Fully qualified because this package has its own CompanyFragment, which is a
                    // different class.
                    return new com.evterix.epark.ui.fragments.discoveryfragments.CompanyFragment();
                }
                return new PartyFragment();
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            // POSITION_NONE tells the pager that every item may have changed, so a
            // notifyDataSetChanged call would recreate the pages rather than keep them.
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        });
        tabLayout.setupWithViewPager(viewpager);
        //默认 加颜色
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) (linearLayout.getChildAt(0));
        TextView textView1 = (TextView) tabView.getChildAt(1);
        textView1.setTextAppearance(getActivity(),R.style.TabLayoutTextStyle);
        //改变tablayout两边距离
        reflex(tabLayout);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) (linearLayout.getChildAt(tab.getPosition()));
                TextView textView1 = (TextView) tabView.getChildAt(1);
                textView1.setTextAppearance(getActivity(),R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) (linearLayout.getChildAt(tab.getPosition()));
                TextView textView1 = (TextView) tabView.getChildAt(1);
                textView1.setTextAppearance(getActivity(),0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //更改tablayout   item间距
    public void reflex(final TabLayout tabLayout) {
        // Posting defers the work until after the TabLayout has been laid out, so the tab views
        // exist and the text widths may already be known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp35 = dip2px(35);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //通过反射拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度，使tab宽度与文字一致
                        int width = mTextView.getWidth();
                        // A width of 0 means the label is not laid out yet. measure(0, 0) passes
                        // specs that encode UNSPECIFIED with size 0, which yields the text's
                        // natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为35dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its label, with 35 dp on each side,
                        // so neighbouring labels sit 70 dp apart.
                        params.width = width;
                        params.leftMargin = dp35;
                        params.rightMargin = dp35;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since unbind throws
        // when called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to the nearest value. At density 3.0, 35 dp gives 35 * 3
        // + 0.5 = 105.5, truncated to 105; at density 1.5 it gives 52.5 + 0.5 = 53.
        return (int) (dpValue * scale + 0.5f);
    }

}
