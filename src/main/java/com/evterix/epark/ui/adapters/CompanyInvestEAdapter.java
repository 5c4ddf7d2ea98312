package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List of the company E-coin page (CompanyInvestEFragment), which is handed no records: it shows no
 * rows.
 */
public class CompanyInvestEAdapter extends BaseAdapter {
    public CompanyInvestEAdapter(Context context) {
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
