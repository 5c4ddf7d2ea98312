/*
 * Binds sign-in records into rows of name, sign-in status name and sign-in time, reusing the row
 * views the list hands back. The item id is just the position, and each bind reads the record at
 * that position afresh, so changes to the list show only after the adapter is notified.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.ApplyVoList;

import java.util.List;

/**
 * Sign-in rows of a party's sign-in overview: who, and when or whether they signed in. The list is held by reference; notify after changing it.
 */
public class PartySignListAdapter extends BaseAdapter {
    private Context context;
    private List<ApplyVoList> list;

    public PartySignListAdapter(Context context, List<ApplyVoList> list) {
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
            // A row view is inflated only when the list has none to recycle; the three text fields
            // below are overwritten on each bind, so no old record's text survives.
            convertView = LayoutInflater.from(context).inflate(R.layout.party_sign_item_layout, parent, false);
        }
        // One lookup per bind; all three fields come from the same record.
        ApplyVoList dto = list.get(position);
        ((TextView) convertView.findViewById(R.id.sign_name_tv)).setText(dto.getUserName());
        ((TextView) convertView.findViewById(R.id.sign_info_tv)).setText(dto.getSignStatusName());
        ((TextView) convertView.findViewById(R.id.sign_time_tv)).setText(dto.getSignTime());
        return convertView;
    }
}
