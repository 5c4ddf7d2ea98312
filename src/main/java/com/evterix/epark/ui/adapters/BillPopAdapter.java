/*
 * Draws the options of a popup list from BillPopDto items, showing each name. Selected options get
 * dark bold text and a visible check image, while the others get grey regular text and no image.
 * Rows are recycled through a ViewHolder kept in the view tag, and the divider is hidden under the
 * last row. Selection state lives in the items, and this adapter only reads it.
 */
package com.evterix.epark.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.BillPopDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class BillPopAdapter extends BaseAdapter {
    private Context context;
    private List<BillPopDto> listPop;

    public BillPopAdapter(Context context, List<BillPopDto> listPop) {
        this.context = context;
        this.listPop = listPop;
    }

    @Override
    public int getCount() {
        return listPop.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // With no recycled view, a row is inflated and its holder saved in the tag; otherwise the
        // tagged holder is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_item_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.scheduleRemindTv.setText(listPop.get(i).getName());

        // Both branches set colour, typeface and image visibility, since a recycled row may still
        // show the previous item's style.
        if (listPop.get(i).isSelected()) {
            viewHolder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            viewHolder.scheduleRemindTv.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.scheduleRemindImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            viewHolder.scheduleRemindTv.setTypeface(Typeface.DEFAULT);
            viewHolder.scheduleRemindImg.setVisibility(View.GONE);
        }

        // The divider is hidden only under the last row: for 4 options, index 3 hides it and
        // indexes 0 to 2 show it.
        if ((listPop.size() - 1) == i) {
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.schedule_remind_tv)
        TextView scheduleRemindTv;
        @BindView(R.id.schedule_remind_img)
        ImageView scheduleRemindImg;
        @BindView(R.id.schedule_remind_rl)
        RelativeLayout scheduleRemindRl;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
