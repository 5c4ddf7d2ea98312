/*
 * Builds one TextView tag per string for a FlowLayout, taking its text from the data list. A
 * nonzero background resource id gives every tag that background. The two-argument constructor
 * passes 0, which keeps the layout's own background.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;

import java.util.List;

public class BookTagAdapter extends TagAdapter<String> {
    private Context context;
    private int backgroundResId;

    public BookTagAdapter(List<String> datas, Context context) {
        this(datas, context, 0);
    }

    public BookTagAdapter(List<String> datas, Context context, int backgroundResId) {
        super(datas);
        this.context = context;
        this.backgroundResId = backgroundResId;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflates without a parent, so the flow layout applies its own layout params when it adds
        // the tag.
        TextView tv = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.book_tag_tv, null, false);
        tv.setText(s);
        // A zero id skips the override and leaves the background from book_tag_tv.
        if (backgroundResId != 0) {
            tv.setBackground(CommonUtil.getDrawable(backgroundResId));
        }
        return tv;
    }
}
