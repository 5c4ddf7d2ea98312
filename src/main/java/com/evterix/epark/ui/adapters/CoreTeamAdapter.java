/*
 * Reports a count of zero, so the list it backs requests no rows. getItem answers null, ids are
 * positions, and getView hands back the view it was passed.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 核心团队成员列表。这一屏还没有数据来源（没有接口也没有传入的数据），所以列表为空。
 */
public class CoreTeamAdapter extends BaseAdapter {
    private Context context;

    public CoreTeamAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
