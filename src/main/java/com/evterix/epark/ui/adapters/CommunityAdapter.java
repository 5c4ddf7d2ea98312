/*
 * Shows each CommunityDto's name and address in a pop_community_item row, with a select marker
 * driven by the dto's own checked flag. The adapter keeps no selection state of its own: the flags
 * in the shared list decide which row is marked, and the list must be redrawn after they change.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.CommunityDto;

import java.util.List;

/**
 * 社区列表（ListView），当前社区显示选中标记
 */
public class CommunityAdapter extends BaseAdapter {
    private Context context;
    private List<CommunityDto> list;

    public CommunityAdapter(Context context, List<CommunityDto> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_community_item, parent, false);
        }
        CommunityDto dto = list.get(position);
        ((TextView) convertView.findViewById(R.id.community_item_msg)).setText(dto.getName());
        ((TextView) convertView.findViewById(R.id.community_item_location)).setText(dto.getAddress());
        // The marker is set both ways on every bind because rows are recycled; setting only
        // VISIBLE would leave a mark on a row reused for an unchecked community.
        convertView.findViewById(R.id.select_view).setVisibility(dto.isChecked() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
