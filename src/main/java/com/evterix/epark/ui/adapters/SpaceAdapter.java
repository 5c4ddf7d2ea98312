/*
 * Supplies rows for a space list whose count is fixed. Each row is inflated from the space item
 * layout only when the list offers no recycled view. Its child views are looked up once by
 * ButterKnife and kept in a ViewHolder on the row's tag, so later calls for a recycled row read
 * the holder back instead of searching again.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

/**
 * 车位
 */
public class SpaceAdapter extends BaseAdapter {

    private Context mContext;

    public SpaceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The count does not depend on any data: the list always asks for exactly two rows.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpaceAdapter.ViewHolder viewHolder = null;
        // Reusing convertView and its tagged holder avoids inflating and looking up views again
        // for each position as the list scrolls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.space_item_layout, null);
            viewHolder = new SpaceAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SpaceAdapter.ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.space_item_img)
        ImageView spaceItemImg;
        @BindView(R.id.space_item_position)
        TextView spaceItemPosition;
        @BindView(R.id.space_item_location)
        TextView spaceItemLocation;
        @BindView(R.id.space_item_price)
        TextView spaceItemPrice;
        @BindView(R.id.space_item_hot1)
        TextView spaceItemHot1;
        @BindView(R.id.space_item_hot2)
        TextView spaceItemHot2;
        @BindView(R.id.space_item_hot3)
        TextView spaceItemHot3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
