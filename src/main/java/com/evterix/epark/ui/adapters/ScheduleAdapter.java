/*
 * Lists HomeScheduleBean entries in a RecyclerView, each row with a status image, schedule name,
 * start time and reminder icon. A top line is drawn only above the first row, and a bottom line
 * under every row except the last. onBindViewHolder reads everything from the entry at the given
 * position. Two separate tap targets, the status area and the whole row, report through
 * OnScheduleListener with the tapped view and the bind-time index.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    private Context context;
    private List<HomeScheduleBean> list;
    private OnScheduleListener onScheduleListener;

    public ScheduleAdapter(Context context, List<HomeScheduleBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnScheduleListener(OnScheduleListener onScheduleListener) {
        this.onScheduleListener = onScheduleListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.schedule_item_layout, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Worked example with three entries: row 0 shows both top and bottom lines, row 1 shows
        // only the bottom one, and row 2 shows neither. With a single entry, row 0 shows the top
        // line and hides the bottom one.
        if (position == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.GONE);
        }
        // Both line visibilities are set on every bind, because rows are recycled between
        // positions.
        if (list.size() >= 1) {
            if ((list.size() - 1) == position) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
        holder.sheduleMsgTv.setText(list.get(position).getScheduleName());
        holder.sheduleTimeTv.setText(list.get(position).getStartTime());
        // The time text is replaced by the second space-separated token of the start time, so "X
        // 10:30" shows "10:30". The start time must contain a space, or the [1] index throws; a
        // null start time throws on split.
        String startTime = list.get(position).getStartTime();
        startTime.split(" ");
        holder.sheduleTimeTv.setText(startTime.split(" ")[1]);
        // Any non-zero remind way shows the reminder icon.
        if (list.get(position).getRemindWay() != 0) {
            holder.homeScheduleNotifyImg.setVisibility(View.VISIBLE);
        } else {
            holder.homeScheduleNotifyImg.setVisibility(View.GONE);
        }

        // Status 0 draws the unfinished image with dark text. Any other status draws the finished
        // image and greys the name.
        if (list.get(position).getStatus() == 0) {
            holder.scheduleFinishImg.setBackground(CommonUtil.getDrawable(R.mipmap.schedule_unfinish));
            holder.sheduleMsgTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        } else {
            holder.scheduleFinishImg.setBackground(CommonUtil.getDrawable(R.mipmap.shedule_finish));
            holder.sheduleMsgTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        }


        // The status area and the whole row get separate listeners. Each reads the listener field
        // at tap time, so setOnScheduleListener may be called after binding.
        holder.scheduleFinishRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScheduleListener != null) {
                    onScheduleListener.onScheduleStatus(v, position);
                }
            }
        });
        holder.scheduleItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScheduleListener != null) {
                    onScheduleListener.onScheduleRoot(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * onScheduleStatus fires for taps on the status area, and onScheduleRoot for taps on the row
     * container. Both receive the tapped view and the index the row had when it was bound.
     */
    public interface OnScheduleListener {
        void onScheduleStatus(View view, int position);

        void onScheduleRoot(View view, int position);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_finish_img)
        ImageView scheduleFinishImg;
        @BindView(R.id.schedule_finish_rl)
        RelativeLayout scheduleFinishRl;
        @BindView(R.id.shedule_msg_tv)
        TextView sheduleMsgTv;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.home_schedule_notify_img)
        ImageView homeScheduleNotifyImg;
        @BindView(R.id.shedule_time_tv)
        TextView sheduleTimeTv;
        @BindView(R.id.linearLayout2)
        LinearLayout linearLayout2;
        @BindView(R.id.schedule_item_rl)
        RelativeLayout scheduleItemRl;
        @BindView(R.id.schedule_item_bottom_line)
        View bottomLine;
        @BindView(R.id.schedule_item_top_line)
        View topLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
