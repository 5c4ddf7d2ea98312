/*
 * Shows one row per DayInfo in a RecyclerView. onCreateViewHolder inflates the day layout and
 * binds its views. onBindViewHolder writes the day text, labels the last two positions as today
 * and yesterday whatever their dates, styles the checked day and attaches the click callback. The
 * list is kept by reference and read at each call. A listener set through setOnTimeClickListener
 * reaches only rows bound after it was set.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.DayInfo;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

/**
 * 团队打卡日期适配器
 */
public class TeamClockTimeAdapter extends RecyclerView.Adapter<TeamClockTimeAdapter.ViewHolder> {

    Context context;
    List<DayInfo> datas;

    public TeamClockTimeAdapter(Context context, List<DayInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.book_time_adapter_layout, null);
        TeamClockTimeAdapter.ViewHolder viewHolder = new TeamClockTimeAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamClockTimeAdapter.ViewHolder holder, int position) {
        // The divider is hidden on every row in this adapter.
        holder.bookAdapterLine.setVisibility(View.GONE);
        holder.bookAdapterTime.setText(datas.get(position).getDay());

        // Positions count back from the end. With seven days, position 6 reads today, 5 reads
        // yesterday, and 0 to 4 use their own titles. With a single day, position 0 is today and
        // the yesterday test compares against -1, so it never matches.
        if (position == (datas.size() - 1)) {
            holder.bookAdapterTitle.setText("今天");
        } else if (position == (datas.size() - 2)) {
            holder.bookAdapterTitle.setText("昨天");
        } else {
            holder.bookAdapterTitle.setText(datas.get(position).getTitle());
        }

        // Both states set text colors, typeface and background, so a recycled holder shows none of
        // the previous day's styling. The checked day gets bold title and white day text on the
        // circle_222 drawable.
        if (datas.get(position).isChecked()) {
            holder.bookAdapterTitle.setTextColor(CommonUtil.getColor(R.color.color_222222));
            holder.bookAdapterTime.setTextColor(CommonUtil.getColor(R.color.bg_white));
            holder.bookAdapterTitle.setTypeface(Typeface.DEFAULT_BOLD);
            holder.bookAdapterTime.setBackground(CommonUtil.getDrawable(R.drawable.circle_222));
        } else {
            holder.bookAdapterTitle.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.bookAdapterTime.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.bookAdapterTitle.setTypeface(Typeface.DEFAULT);
            holder.bookAdapterTime.setBackground(CommonUtil.getDrawable(R.color.bg_white));
        }
        // The handler captures the position passed to this bind and reports it together with the
        // clicked view. With no listener set, no handler is attached here.
        if (onTimeClickListener != null) {
            holder.bookAdapterRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTimeClickListener.onTimeClickListener(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_adapter_title)
        TextView bookAdapterTitle;
        @BindView(R.id.book_adapter_time)
        TextView bookAdapterTime;
        @BindView(R.id.book_adapter_line)
        View bookAdapterLine;
        @BindView(R.id.book_adapter_rl)
        RelativeLayout bookAdapterRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives row clicks and stays null until setOnTimeClickListener is called.
     */
    private OnTimeClickListener onTimeClickListener;

    public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    public interface OnTimeClickListener {
        void onTimeClickListener(View view, int position);
    }
}
