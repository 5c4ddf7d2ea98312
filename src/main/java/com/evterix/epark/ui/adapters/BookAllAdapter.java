/*
 * Supplies ten fixed rows for a list, each a fresh inflation of one of two layouts chosen by type.
 * A type of 0 selects book_all_item_layout, and any other value selects book_end_item_layout. No
 * data is bound to the rows, and passed-in views are not reused.
 */
package com.evterix.epark.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evterix.epark.R;

public class BookAllAdapter extends BaseAdapter {
    private Context context;

    private int type;

    public BookAllAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }


    //列表总数
    @Override
    public int getCount() {
        // The count is constant, independent of type or any data.
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View viewItem = null;
        if (type == 0) {
            viewItem = View.inflate(context, R.layout.book_all_item_layout, null);
        } else {
            viewItem = View.inflate(context, R.layout.book_end_item_layout, null);
        }
        return viewItem;
    }
}
