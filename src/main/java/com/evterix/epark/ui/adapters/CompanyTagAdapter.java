/*
 * Supplies the tag flow with one text view per string, inflated from member_perssion_tv, whose
 * root must be a TextView for the cast to hold.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;

import java.util.List;

/**
 * 企业业务标签，一个标签一个文字
 */
public class CompanyTagAdapter extends TagAdapter<String> {
    private Context context;

    public CompanyTagAdapter(List<String> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        // A new view is inflated for every tag; nothing is recycled here.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.member_perssion_tv, parent, false);
        tv.setText(tag);
        return tv;
    }
}
