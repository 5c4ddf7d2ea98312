/*
 * Fills a ListView with one row per DailyListDto, showing the date, weekday, holiday name and the
 * day's early and latest times. getView reuses a recycled row when one is given and reaches its
 * child views through the ViewHolder stored in the row's tag. It then sets every text, color and
 * visibility from the item at that position, so nothing from the row's previous item remains.
 * Holiday rows are grey and hide the time area when they have no early time; other rows always
 * show it, with red placeholders for missing times and red text for times flagged abnormal.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.DailyListDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;

import java.util.List;

public class DailyTimeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read on every getCount and getView call, so it must not be null.
     */
    private List<DailyListDto> list;

    public DailyTimeListAdapter(Context context, List<DailyListDto> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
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

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored as the tag; a recycled row gets its holder back from that tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.daily_time_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.monthTv.setText(list.get(position).getDate());
        holder.weekTv.setText(" (" + list.get(position).getWeek());
        // Clearing the festival text for non-holidays keeps a recycled holiday row from showing
        // its old holiday name.
        if (!list.get(position).getHoliday()) {
            holder.festivalTv.setText("");
        } else {
            holder.festivalTv.setText(" " + list.get(position).getHolidayString());
        }

        // Holiday rows draw the date, weekday and right-hand text in grey; the other branch resets
        // them to the dark color.
        if (list.get(position).getHoliday()) {
            holder.monthTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            holder.weekTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            holder.rightTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            // A holiday with no early time hides the whole time area instead of showing
            // placeholders.
            if (StringUtil.isNullOrEmpty(list.get(position).getEarly())) {
                holder.dateContentLl.setVisibility(View.GONE);
            } else {
                holder.dateContentLl.setVisibility(View.VISIBLE);
                if (list.get(position).getEarly_abnormal()) {
                    holder.earlyTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                } else {
                    holder.earlyTimeTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                }

                holder.earlyTimeTv.setText(list.get(position).getEarly());
                // An early time with no latest time shows the placeholder in red in the latest
                // slot; otherwise the latest time is red only when flagged abnormal.
                if (StringUtil.isNullOrEmpty(list.get(position).getLatest())) {
                    holder.lateTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                    holder.lateTimeTv.setText("一 一");
                } else {
                    if (list.get(position).getLatest_abnormal()) {
                        holder.lateTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                    } else {
                        holder.lateTimeTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                    }
                    holder.lateTimeTv.setText(list.get(position).getLatest());
                }
            }

        } else {

            // Non-holiday rows always make the time area visible, which undoes a GONE left behind
            // by a recycled holiday row.
            holder.dateContentLl.setVisibility(View.VISIBLE);
            holder.monthTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            holder.weekTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            holder.rightTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            // With no early time both slots show red placeholders and the latest time is not
            // looked at.
            if (StringUtil.isNullOrEmpty(list.get(position).getEarly())) {
                holder.earlyTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                holder.lateTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                holder.earlyTimeTv.setText("一 一");
                holder.lateTimeTv.setText("一 一");
            } else {
                if (list.get(position).getEarly_abnormal()) {
                    holder.earlyTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                } else {
                    holder.earlyTimeTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                }

                holder.earlyTimeTv.setText(list.get(position).getEarly());

                // Same latest-time rules as in the holiday branch: red placeholder when empty,
                // otherwise red only when flagged abnormal.
                if (StringUtil.isNullOrEmpty(list.get(position).getLatest())) {
                    holder.lateTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                    holder.lateTimeTv.setText("一 一");
                } else {
                    if (list.get(position).getLatest_abnormal()) {
                        holder.lateTimeTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                    } else {
                        holder.lateTimeTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                    }

                    holder.lateTimeTv.setText(list.get(position).getLatest());

                }
            }
        }

        return convertView;
    }

    /**
     * Keeps the row's child views so getView avoids looking them up again for each reuse of the
     * row.
     */
    static class ViewHolder {
        @BindView(R.id.month_tv)
        TextView monthTv;
        @BindView(R.id.week_tv)
        TextView weekTv;
        @BindView(R.id.festival_tv)
        TextView festivalTv;
        @BindView(R.id.right_tv)
        TextView rightTv;
        @BindView(R.id.early_time_tv)
        TextView earlyTimeTv;
        @BindView(R.id.late_time_tv)
        TextView lateTimeTv;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.date_content_ll)
        LinearLayout dateContentLl;

        ViewHolder(View view) {
            // ButterKnife.bind fills the @BindView fields below from the row view; each id must
            // exist in the item layout.
            ButterKnife.bind(this, view);
        }
    }
}
