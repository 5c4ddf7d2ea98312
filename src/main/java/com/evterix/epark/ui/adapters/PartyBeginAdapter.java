/*
 * Supplies exactly ten rows to a list view. Each row is a freshly inflated layout with no data
 * bound to it. Type 0 selects the begin row layout and any other value selects the end layout. No
 * data backs the items, so getItem returns null and getItemId returns 0 for every position.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evterix.epark.R;

public class PartyBeginAdapter extends BaseAdapter {
    private Context context;
    private int type;

    public PartyBeginAdapter(Context context,int type){
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return 10;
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
        // The layout depends only on the type given to the constructor, so all ten rows share one
        // layout.
        if (type == 0){
            convertView = View.inflate(context, R.layout.party_begin_item_layout,null);
        }else{
            convertView = View.inflate(context, R.layout.party_end_item_layout,null);
        }
        return convertView;
    }
}
