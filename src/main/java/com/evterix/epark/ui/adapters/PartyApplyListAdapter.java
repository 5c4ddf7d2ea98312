/*
 * Binds one PartyApplyListDto per row of party_apply_list_item_layout. A row is inflated only when
 * no recycled one is passed in, and all five text views are set each time, so nothing carries over
 * from a reused row. Ids are plain positions.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.PartyApplyListDto;

import java.util.List;

/**
 * Sign-up rows of the organiser's apply list: name, phone, company and post, fee and time. The list
 * is held by reference; notify after changing it.
 */
public class PartyApplyListAdapter extends BaseAdapter {
    private Context context;
    private List<PartyApplyListDto> list;

    public PartyApplyListAdapter(Context context, List<PartyApplyListDto> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.party_apply_list_item_layout, parent, false);
        }
        // Company and post share one text view, joined by a space: company "Dept" and post "Lead"
        // show "Dept Lead". String concatenation turns a null part into the text null.
        PartyApplyListDto dto = list.get(position);
        ((TextView) convertView.findViewById(R.id.apply_name_tv)).setText(dto.getNickName());
        ((TextView) convertView.findViewById(R.id.apply_phone_tv)).setText(dto.getMobile());
        ((TextView) convertView.findViewById(R.id.apply_company_tv)).setText(dto.getCompany() + " " + dto.getPosition());
        ((TextView) convertView.findViewById(R.id.apply_cost_tv)).setText(dto.getCost());
        ((TextView) convertView.findViewById(R.id.apply_time_tv)).setText(dto.getCreateTime());
        return convertView;
    }
}
