/*
 * Binds visit communities into rows of name and a tick that shows only on checked items. The
 * choice lives in each item's checked flag, which the caller sets before notifying the adapter. It
 * shares its row layout with the visit location and visit reason lists.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.CheckedSpace;

import java.util.List;

/**
 * 可选的来访社区, 选中的一项打勾
 */
public class VisiteCommunityAdapter extends BaseAdapter {
    private Context context;
    private List<CheckedSpace> list;

    public VisiteCommunityAdapter(Context context, List<CheckedSpace> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives; the
        // list only asks getItem and getView for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_invite_location_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.community_item_msg)).setText(list.get(position).getName());
        // The tick's visibility is set on every bind, so a recycled row that showed a tick loses
        // it when its new item is unchecked.
        view.findViewById(R.id.select_view).setVisibility(list.get(position).isChecked() ? View.VISIBLE : View.GONE);
        return view;
    }
}
