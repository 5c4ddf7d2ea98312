/*
 * Fills a grid with one cell per VisitorDto, reusing the invite-user item layout but setting only
 * the name field. getCount accepts a null list and then reports zero cells.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.VisitorDto;

import java.util.List;

/**
 * 会议参会人宫格(姓名)
 */
public class MyMeetVisitorGridAdapter extends BaseAdapter {
    private Context context;
    private List<VisitorDto> list;

    public MyMeetVisitorGridAdapter(Context context, List<VisitorDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
            // The phone field of this layout is not set here, so it shows whatever the layout
            // itself holds.
            view = LayoutInflater.from(context).inflate(R.layout.item_invite_user, parent, false);
        }
        ((TextView) view.findViewById(R.id.name_tv)).setText(list.get(position).getName());
        return view;
    }
}
