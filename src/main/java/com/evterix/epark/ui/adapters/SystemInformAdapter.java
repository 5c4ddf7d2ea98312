/*
 * Binds system and schedule messages into rows of title, content, send time, a fixed icon, an
 * unread marker and a divider. All parts are set on every bind, so recycled rows carry over no
 * state. The divider depends on the list's size when the row is bound, so a change in length needs
 * a notify for the old last row to update.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.InformSysDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

/**
 * Rows of the system and schedule message lists: title, text, send time, and a marker while the
 * message is unread (status "0"). The list is held by reference; notify after changing it.
 */
public class SystemInformAdapter extends BaseAdapter {
    private Context context;
    private List<InformSysDto> list;

    public SystemInformAdapter(Context context, List<InformSysDto> list) {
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
            // Inflation happens only without a recycled view; everything after it runs on every
            // bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.inform_rv_item, parent, false);
        }
        InformSysDto dto = list.get(position);
        ((TextView) convertView.findViewById(R.id.inform_title_tv)).setText(dto.getTitle());
        ((TextView) convertView.findViewById(R.id.inform_msg_tv)).setText(dto.getContent());
        ((TextView) convertView.findViewById(R.id.inform_rv_time_tv)).setText(dto.getSendTime());
        // Every row gets the same system icon, whatever kind of message it is.
        convertView.findViewById(R.id.inform_img).setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_system));
        // Putting the literal first means a null status does not throw; a null or any value other
        // than "0" hides the marker.
        convertView.findViewById(R.id.inform_notify).setVisibility("0".equals(dto.getStatus()) ? View.VISIBLE : View.GONE);
        // Only the final row hides its divider: with 3 messages, positions 0 and 1 show it and
        // position 2 does not. After appending, the former last row keeps a hidden divider until
        // it is bound again.
        convertView.findViewById(R.id.line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
