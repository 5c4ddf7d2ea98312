/*
 * Backs a tab pager with a fixed list of fragments and a parallel array of titles, where page i
 * shows fragments.get(i) under titles[i]. The page count comes from the fragment list, so the
 * title array needs at least as many entries as there are fragments.
 */
package com.evterix.epark.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a tab strip: one fragment per title. */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // getItem is called only for pages the FragmentManager does not already hold, so each
        // fragment in the list is handed over once and then kept by the manager.
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
