/*
 * Supplies five order-list fragments to a ViewPager, with a tab title for each, and tracks which
 * page is the selected one. Live pages are kept in a SparseArray by position: instantiateItem adds
 * them and destroyItem removes them. select records the selection and tells each live page whether
 * it is the selected, visible category. A page created later takes the recorded state in
 * instantiateItem, so select may be called before that page exists.
 */
package com.evterix.epark.ui.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evterix.epark.ui.fragments.odersfragment.MeetingOrderCategoryPage;
import com.evterix.epark.ui.fragments.odersfragment.OrderAllNewFragment;
import com.evterix.epark.ui.fragments.odersfragment.OrderAlreadyPayFragment;
import com.evterix.epark.ui.fragments.odersfragment.OrderCancleFragment;
import com.evterix.epark.ui.fragments.odersfragment.OrderCompleteFragment;
import com.evterix.epark.ui.fragments.odersfragment.OrderUnPayFragment;

public final class MeetingOrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles by position; their length sets the page count, so getItem's cases must cover the same
     * positions.
     */
    private final String[] titles = {"全部", "待付款", "已预订", "已完成", "已取消"};

    /**
     * Only pages currently attached, keyed by position, from instantiateItem until destroyItem.
     */
    private final SparseArray<MeetingOrderCategoryPage> pages = new SparseArray<MeetingOrderCategoryPage>();
    /**
     * Starts at 0 with visible false, so no page is marked selected until select is called with
     * active true.
     */
    private int selected;
    private boolean visible;

    public MeetingOrderPagerAdapter( FragmentManager fragmentManager ) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // default falls into case 0, so any position outside 0 to 4 yields the all-orders
            // fragment.
            default:
            case 0:
                return new OrderAllNewFragment();
            case 1:
                return new OrderUnPayFragment();
            case 2:
                return new OrderAlreadyPayFragment();
            case 3:
                return new OrderCompleteFragment();
            case 4:
                return new OrderCancleFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back a fragment the FragmentManager already holds instead of calling
        // getItem, so the page is registered and given its state here in both cases; the cast
        // throws if the fragment is not a MeetingOrderCategoryPage.
        Object result = super.instantiateItem(container, position);
        MeetingOrderCategoryPage page = (MeetingOrderCategoryPage) result;
        pages.put(position, page);
        page.setCategorySelected(visible && position == selected);

        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        MeetingOrderCategoryPage page = (MeetingOrderCategoryPage) object;
        // Deselected before removal so a detached page is never left marked as the selected
        // category.
        page.setCategorySelected(false);
        pages.remove(position);

        super.destroyItem(container, position, object);
    }

    public void select(int position, boolean active) {
        this.selected = position;
        this.visible = active;

        // Clears every live page except the target, or all of them when active is false; for
        // example, select(2, true) clears pages 0, 1 and 3 and leaves page 2 to the step below.
        for (int i = 0; i < pages.size(); i++) {
            if (!active || pages.keyAt(i) != position) pages.valueAt(i).setCategorySelected(false);
        }

        MeetingOrderCategoryPage page = pages.get(position);

        // The target page may not be instantiated yet; instantiateItem then applies the saved
        // selection when it appears.
        if (active && page != null) {
            page.setCategorySelected(true);
        }
    }
}
