/*
 * Offers the certificate-type choices of the add-member form as text rows, one per
 * AddMemberCertificateDto name, backed directly by the list given to the constructor. The row
 * layout is borrowed from the schedule-reminder popup, and ids are simply positions.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.AddMemberCertificateDto;

import java.util.List;

/**
 * 添加成员：证件类型选项列表
 */
public class AddMemberPapersAdapter extends BaseAdapter {
    private Context context;
    private List<AddMemberCertificateDto> list;

    public AddMemberPapersAdapter(Context context, List<AddMemberCertificateDto> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_item_layout, parent, false);
            // The popup layout's image is not wanted here. It is hidden when the row is created,
            // and recycled rows keep that state, so binding only sets the text.
            convertView.findViewById(R.id.schedule_remind_img).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.schedule_remind_tv)).setText(list.get(position).getName());
        return convertView;
    }
}
