/*
 * Gives the app's group row holders a local abstract base over the expandable recycler adapter's
 * own group holder; it only passes the row view up.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;

import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

/**
 * 可展开列表的分组行（分组展开或收起时得到通知），即 BaseExpandableRecyclerViewAdapter 的分组 ViewHolder
 */
public abstract class BaseGroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
    public BaseGroupViewHolder(View itemView) {
        super(itemView);
    }
}
