/*
 * Binds each CommentDto to a row of the party comment layout, inflating only when no recycled row
 * is passed in.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.CommentDto;

import java.util.List;

/**
 * Comment rows of a party's detail screens: who wrote it, when, and the text. The list is held by
 * reference; notify after changing it.
 */
public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentDto> list;

    public CommentAdapter(Context context, List<CommentDto> list) {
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
        // The position itself is the id, so after an insert or removal the same comment can get a
        // different id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.party_comment_item_layout, parent, false);
        }
        // All three text fields are set on every bind, so a recycled row never keeps text from the
        // comment it showed before.
        CommentDto dto = list.get(position);
        ((TextView) convertView.findViewById(R.id.comment_name_tv)).setText(dto.getNickName());
        ((TextView) convertView.findViewById(R.id.comment_time_tv)).setText(dto.getCreateTime());
        ((TextView) convertView.findViewById(R.id.comment_content_tv)).setText(dto.getContent());
        return convertView;
    }
}
