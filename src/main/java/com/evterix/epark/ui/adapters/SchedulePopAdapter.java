/*
 * Fills a list of reminder rows from a list of SchedulePopBean items. getView inflates a row only
 * when no recycled view is given, and keeps the row's looked-up child views in a ViewHolder on the
 * row's tag. It then styles the title by the item's reminder status and hides the divider under
 * the last row. The adapter keeps the list reference it was given, so its size and contents are
 * read afresh at each call.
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
import com.evterix.epark.bean.SchedulePopBean;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

/**
 * 预约提醒弹窗适配器
 */
public class SchedulePopAdapter extends BaseAdapter {

    private Context context;
    private List<SchedulePopBean> listPop;

    public SchedulePopAdapter(Context context, List<SchedulePopBean> listPop) {
        this.context = context;
        this.listPop = listPop;
    }

    @Override
    public int getCount() {
        return listPop.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches below set color, typeface and icon visibility, because a recycled row
        // still carries the styling of whatever item it showed before.
        holder.scheduleRemindTv.setText(listPop.get(position).getTitle());
        if (listPop.get(position).isRemindStatus()) {
            holder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.color_1a1a1a));
            holder.scheduleRemindTv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.scheduleRemindImg.setVisibility(View.VISIBLE);
        } else {
            holder.scheduleRemindTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.scheduleRemindTv.setTypeface(Typeface.DEFAULT);
            holder.scheduleRemindImg.setVisibility(View.GONE);
        }
        // Only the final row drops its divider. With three items, position 2 hides it while
        // positions 0 and 1 show it, and the else branch restores it on recycled rows.
        if ((listPop.size() - 1) == position) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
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
            ButterKnife.bind(this, view);
        }
    }
}
