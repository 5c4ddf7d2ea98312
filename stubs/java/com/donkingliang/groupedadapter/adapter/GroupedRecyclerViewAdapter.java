/*
 * Stand-in for the grouped RecyclerView adapter library (com.donkingliang.groupedadapter), which no
 * registry serves: a RecyclerView adapter over groups, each an optional header, its children and an
 * optional footer, laid out one after another; an empty view shows when asked for and no group has
 * a row. Only the members the app calls.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_EMPTY = 4;

    /** Called when a child row is tapped. */
    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private boolean showEmptyView;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The view shown when the list is empty and showEmptyView(true) was called; none by default. */
    public View getEmptyView(ViewGroup parent) {
        // Gives no view, so onCreateViewHolder falls back to a blank View for the empty row; the
        // library's own adapter inflates a default empty-view layout here instead.
        return null;
    }

    public void showEmptyView(boolean show) {
        showEmptyView = show;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    private int rowCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += groupSize(g);
        return count;
    }

    private boolean emptyShown() {
        return showEmptyView && rowCount() == 0;
    }

    /** {group, index in group} of an adapter position; the header, if any, is index 0. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int size = groupSize(g);
            if (position < size) return new int[]{g, position};
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        return emptyShown() ? 1 : rowCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyShown()) return TYPE_EMPTY;
        int[] at = locate(position);
        if (hasHeader(at[0]) && at[1] == 0) return TYPE_HEADER;
        if (hasFooter(at[0]) && at[1] == groupSize(at[0]) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            view = getEmptyView(parent);
            if (view == null) view = new View(parent.getContext());
        } else {
            int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                    : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_EMPTY) return;
        int[] at = locate(position);
        final int group = at[0];
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            final int child = at[1] - (hasHeader(group) ? 1 : 0);
            onBindChildViewHolder(holder, group, child);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClickListener != null) {
                        onChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                    }
                }
            });
        }
    }
}
