/*
 * Binds the visitors of one invitation record into rows of name and mobile, one row per visitor.
 * Each bind reads the visitor at its position from the shared list and rewrites both fields, so
 * recycled rows show nothing stale. The item id is the position.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvestGuideNewDto;

import java.util.List;

/**
 * 一条邀约记录里的访客(姓名、手机号)
 */
public class VisiteHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<InvestGuideNewDto> list;

    public VisiteHistoryAdapter(Context context, List<InvestGuideNewDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never calls getItem or getView until a list
        // is present.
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
            // A row is inflated against parent without being attached, and only when there is no
            // recycled view to reuse.
            view = LayoutInflater.from(context).inflate(R.layout.item_invite_user, parent, false);
        }
        ((TextView) view.findViewById(R.id.name_tv)).setText(list.get(position).getVisitorName());
        ((TextView) view.findViewById(R.id.phone_tv)).setText(list.get(position).getVisitorMobile());
        return view;
    }
}
