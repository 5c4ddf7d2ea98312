/*
 * Checks how an expandable RecyclerView adapter flattens groups and their children into one list
 * of rows. The test subclasses the base adapter with string groups and children. The row helper
 * then creates and binds a holder for a given flat position, so each assertion reads what a real
 * row would show. Expanding a group puts its children right after its row; foldAll followed by
 * expandGroup gives the one-group-open behaviour the screens use, and a group with no children
 * stays closed.
 */
package com.evterix.epark.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Groups open and close as the member and bill screens drive them (accordion: fold all, then
 * open one), and each row binds to its own group or child.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableAdapterTest {

    /**
     * isExpandable is false for an empty child list, which is what keeps the third group in the
     * test from opening.
     */
    static class Group implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<String> {
        final String name;
        final List<String> children;

        Group(String name, String... children) {
            this.name = name;
            // Arrays.asList gives a fixed-size list backed by the varargs array; no test changes a
            // group's children.
            this.children = Arrays.asList(children);
        }

        @Override
        public int getChildCount() {
            return children.size();
        }

        @Override
        public String getChildAt(int childIndex) {
            return children.get(childIndex);
        }

        @Override
        public boolean isExpandable() {
            return !children.isEmpty();
        }
    }

    /**
     * Records the last expand state it was told, so the test can check that binding a group row
     * calls onExpandStatusChanged.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        boolean expanded;

        GroupVH(View view) {
            super(view);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            expanded = isExpanding;
        }
    }

    /**
     * The type parameters are group bean, child item, group holder and child holder; the subclass
     * only supplies data and views, and the base class maps flat positions to groups and children.
     */
    static class Adapter extends BaseExpandableRecyclerViewAdapter<Group, String, GroupVH, RecyclerView.ViewHolder> {
        final List<Group> groups;

        Adapter(List<Group> groups) {
            // Keeps the caller's list itself, so the group count follows any change to that list.
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public Group getGroupItem(int groupIndex) {
            return groups.get(groupIndex);
        }

        @Override
        public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            return new GroupVH(new TextView(parent.getContext()));
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        /**
         * Writes index, colon, name, then - when open or + when folded, so one string checks both
         * the group index the base class resolves and its expand flag.
         */
        @Override
        public void onBindGroupViewHolder(GroupVH holder, Group group, boolean isExpand) {
            ((TextView) holder.itemView).setText(getGroupIndex(group) + ":" + group.name + (isExpand ? "-" : "+"));
        }

        /**
         * Prefixing the group name shows which group a flat child position was resolved to.
         */
        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder holder, Group group, String child) {
            ((TextView) holder.itemView).setText(group.name + "/" + child);
        }
    }

    /**
     * Goes through createViewHolder and bindViewHolder with the view type reported for that
     * position, so the base adapter's own dispatch picks group or child binding; a throwaway
     * FrameLayout serves as parent.
     */
    private static String row(Adapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void groupsOpenOneAtATimeAndRowsFollow() {
        Group design = new Group("设计部", "张三", "李四");
        Group sales = new Group("销售部", "王五");
        Group empty = new Group("行政部");
        Adapter adapter = new Adapter(new ArrayList<>(Arrays.asList(design, sales, empty)));

        // All folded: one row per group.
        assertEquals(3, adapter.getItemCount());
        assertEquals("1:销售部+", row(adapter, 1));

        // Opening the first group adds its two children after it: 3 + 2 = 5 rows. Position 0 is
        // the group, 1 and 2 its children, and 3 the second group, which keeps group index 1.
        adapter.expandGroup(design);
        assertEquals(5, adapter.getItemCount());
        assertEquals("0:设计部-", row(adapter, 0));
        assertEquals("设计部/李四", row(adapter, 2));
        assertEquals("1:销售部+", row(adapter, 3));

        // foldAll, then opening the second group, gives 3 + 1 = 4 rows: that group at 1, its child
        // at 2 and the third group at 3.
        adapter.foldAll();
        adapter.expandGroup(sales);
        assertFalse(adapter.isGroupExpanding(design));
        assertTrue(adapter.isGroupExpanding(sales));
        assertEquals(4, adapter.getItemCount());
        assertEquals("销售部/王五", row(adapter, 2));
        assertEquals("2:行政部+", row(adapter, 3));

        // The third group has no children, so asking to open it changes neither its state nor the
        // row count.
        adapter.expandGroup(empty);
        assertFalse(adapter.isGroupExpanding(empty));
        assertEquals(4, adapter.getItemCount());

        // A fresh holder bound at flat position 1, the open group, should be told isExpanding =
        // true.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        GroupVH holder = adapter.onCreateGroupViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 1);
        assertTrue(holder.expanded);
    }
}
