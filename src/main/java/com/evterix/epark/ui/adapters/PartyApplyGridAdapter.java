/*
 * Each grid cell is inflated from party_apply_grid_item_layout once and then recycled. Only the
 * avatar image is bound, loaded by Glide from the user's avatar value. Item ids are positions, and
 * getItem returns the ApplyUserDto at that index.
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
import com.evterix.epark.bean.ApplyUserDto;

import java.util.List;

/**
 * Avatar cells of the users who signed up for a party. The list is held by reference; notify after
 * changing it.
 */
public class PartyApplyGridAdapter extends BaseAdapter {
    private Context context;
    private List<ApplyUserDto> list;

    public PartyApplyGridAdapter(Context context, List<ApplyUserDto> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.party_apply_grid_item_layout, parent, false);
        }
        // Glide is pointed at the same ImageView on every bind, which replaces any load still
        // running for the item the recycled cell showed before.
        Glide.with(context).load(list.get(position).getAvatar()).into((ImageView) convertView.findViewById(R.id.apply_avatar_img));
        return convertView;
    }
}
