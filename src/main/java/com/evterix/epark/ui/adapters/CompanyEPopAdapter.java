/*
 * Backs a pop-up list of named options for a ListView or similar widget, one row per
 * CompanyEPopDto. Rows are reused through the view's tag, which holds its ViewHolder. Each row
 * shows the option name and marks selected items with bold dark text and a visible check image.
 * Unselected items are grey with no image. Every row except the last shows a divider. Selection
 * state comes entirely from the DTOs, so the caller changes isSelected and refreshes the adapter.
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
import com.evterix.epark.bean.CompanyEPopDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class CompanyEPopAdapter extends BaseAdapter {

    private List<CompanyEPopDto> listPop;
    private Context context;

    public CompanyEPopAdapter(Context context, List<CompanyEPopDto> listPop) {
        this.context = context;
        this.listPop = listPop;
    }

    @Override
    public int getCount() {
        return listPop.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null and an id of 0, so callers cannot rely on getItem or getItemId to
        // identify a row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag. A reused convertView already
        // carries its holder, so no views are looked up again.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_item_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.scheduleRemindTv.setText(listPop.get(position).getName());

        // Both branches set text colour, typeface and image visibility, so a reused row does not
        // carry over the previous option's state.
        if(listPop.get(position).isSelected()){
            holder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            holder.scheduleRemindTv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.scheduleRemindImg.setVisibility(View.VISIBLE);
        }else {
            holder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            holder.scheduleRemindTv.setTypeface(Typeface.DEFAULT);
            holder.scheduleRemindImg.setVisibility(View.GONE);
        }

        // Example: with 3 options, position 2 hides the divider and positions 0 and 1 show it. A
        // single option never shows one.
        if(listPop.size()-1 == position){
            holder.viewLine.setVisibility(View.GONE);
        }else{
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        return convertView;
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
            // Binds fields only. Unlike the RecyclerView holders, this class has no superclass to
            // call.
            ButterKnife.bind(this, view);
        }
    }
}
