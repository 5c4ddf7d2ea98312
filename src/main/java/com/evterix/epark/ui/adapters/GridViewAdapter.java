/*
 * Each position below the list size is a picture loaded with Glide. One extra position past the
 * end, present only while the limit is not reached, shows the add icon instead. The cell layout's
 * delete badge is hidden on every cell, so this grid shows no per-picture remove control.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;

import java.util.List;

/**
 * The picked pictures of a form in a GridView, followed by an "add" cell while fewer than 9 are
 * picked. The list is the caller's own: it changes it and calls notifyDataSetChanged.
 */
public class GridViewAdapter extends BaseAdapter {
    private static final int MAX = 9;
    private final Context context;
    private final List<String> list;

    public GridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With 3 pictures the count is 4 and the add cell is at index 3; with 9 pictures the count
        // stays 9 and the add cell is gone.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so getItem gives null there, which tells it apart from a
        // picture.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image_layout, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.grid_image_iv);
        convertView.findViewById(R.id.grid_image_delete_iv).setVisibility(View.GONE);
        if (position < list.size()) {
            Glide.with(context).load(list.get(position)).into(image);
        } else {
            image.setImageResource(R.mipmap.jia);
        }
        return convertView;
    }
}
