/*
 * Each row shows a PartyLocationChildDto's name. The dto's select flag drives both the text view's
 * selected state and its colour, so highlighting is decided entirely by the flags in the shared
 * list; the adapter never changes those flags itself.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.PartyLocationChildDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

/**
 * Floor rows of the party location popup (right list), for the community picked on the left; the selected floor is highlighted. The list is held by reference; notify after changing it.
 */
public class PartyLocationChildAdapter extends BaseAdapter {
    private Context context;
    private List<PartyLocationChildDto> list;

    public PartyLocationChildAdapter(Context context, List<PartyLocationChildDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.party_location_item_layout, parent, false);
        }
        TextView name = convertView.findViewById(R.id.location_name_tv);
        name.setText(list.get(position).getName());
        // Set on every bind, true or false, for the same recycling reason as the colour below.
        name.setSelected(list.get(position).getSelect());
        // The colour is set in both branches because rows are recycled: a row that showed a
        // selected floor goes back to color_757473 when reused for an unselected one.
        name.setTextColor(CommonUtil.getColor(list.get(position).getSelect() ? R.color.color_222222 : R.color.color_757473));
        return convertView;
    }
}
