package com.evterix.epark.widget.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * A list of groups, each a row followed by its children's rows while the group is expanded.
 * Groups start folded; expandGroup opens one and foldAll closes them all. Subclasses give the
 * groups and make and bind the group and child holders.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>,
        ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder,
        ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_GROUP = 1;
    static final int TYPE_CHILD = 2;

    private final Set<GroupBean> expanded = new HashSet<>();

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public boolean isGroupExpanding(GroupBean groupBean) {
        return expanded.contains(groupBean);
    }

    public void expandGroup(GroupBean groupBean) {
        if (groupBean.isExpandable() && expanded.add(groupBean)) {
            notifyDataSetChanged();
        }
    }

    public void foldAll() {
        if (!expanded.isEmpty()) {
            expanded.clear();
            notifyDataSetChanged();
        }
    }

    /** The index of the group among the groups, or -1. */
    public int getGroupIndex(GroupBean groupBean) {
        for (int i = 0; i < getGroupCount(); i++) {
            if (groupBean.equals(getGroupItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private int rowsOf(GroupBean groupBean) {
        return 1 + (isGroupExpanding(groupBean) ? groupBean.getChildCount() : 0);
    }

    /** {group index, child index or -1 for the group's own row} of an adapter position. */
    private int[] locate(int position) {
        for (int i = 0; i < getGroupCount(); i++) {
            int rows = rowsOf(getGroupItem(i));
            if (position < rows) {
                return new int[]{i, position - 1};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += rowsOf(getGroupItem(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        GroupBean groupBean = getGroupItem(at[0]);
        if (at[1] < 0) {
            boolean isExpand = isGroupExpanding(groupBean);
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.onExpandStatusChanged(this, isExpand);
            onBindGroupViewHolder(groupHolder, groupBean, isExpand);
        } else {
            onBindChildViewHolder((ChildViewHolder) holder, groupBean, groupBean.getChildAt(at[1]));
        }
    }

    /** A group: whether it can open, and its children. */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    /** A group's row, told its open or folded state each time it is bound. */
    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
