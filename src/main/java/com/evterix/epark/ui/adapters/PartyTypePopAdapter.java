/*
 * Lists PartyTypeDto options for a popup, one row per entry. Selected entries are drawn in bold
 * dark text with a mark image, and the rest in regular gray text. getView inflates and tags a
 * ViewHolder once per row view and reuses it afterwards. Selection is read from each dto's
 * isSelected flag, so the caller changes what is selected by updating the list entries.
 */
package com.evterix.epark.ui.adapters;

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
import com.evterix.epark.bean.PartyTypeDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class PartyTypePopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Options held by reference; getCount and getView read it on every call.
     */
    private List<PartyTypeDto> listPop;

    public PartyTypePopAdapter(Context context, List<PartyTypeDto> listPop) {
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null) {
            view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        holder.scheduleRemindTv.setText(listPop.get(i).getName());
        // Both branches set the color, the typeface and the mark visibility, since a recycled row
        // may still show the other state.
        if (listPop.get(i).isSelected()) {
            holder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.color_1a1a1a));
            holder.scheduleRemindTv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.scheduleRemindImg.setVisibility(View.VISIBLE);
        }else {
            holder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.scheduleRemindTv.setTypeface(Typeface.DEFAULT);
            holder.scheduleRemindImg.setVisibility(View.GONE);
        }
        // Hides the divider under the final row only. With three options, index 2 hides it and
        // indices 0 and 1 show it.
        if (listPop.size()-1 == i) {
            holder.viewLine.setVisibility(View.GONE);
        }else{
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder{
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
