/*
 * Shows one row per DayInfo for a month of clock-in days. onCreateViewHolder inflates the team
 * clock day layout and binds its two views. onBindViewHolder writes the day text, marks the
 * checked day and attaches the click callback. The list is kept by reference and read at each
 * call, so changes to it appear once the adapter is notified and the rows rebind.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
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
 * 团队打卡月份日期适配器
 */
public class TeamClockTimeMonthAdapter extends RecyclerView.Adapter<TeamClockTimeMonthAdapter.ViewHolder> {

    Context context;
    List<DayInfo> datas;

    public TeamClockTimeMonthAdapter(Context context, List<DayInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.team_clock_time_adapter_layout, null);
        TeamClockTimeMonthAdapter.ViewHolder viewHolder = new TeamClockTimeMonthAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamClockTimeMonthAdapter.ViewHolder holder, int position) {
        holder.bookAdapterTime.setText(datas.get(position).getDay());

        // Both branches set text color and background, so a recycled holder never keeps the
        // previous day's look. The checked day gets white text on circle_222, and the others get
        // gray text on plain white.
        if (datas.get(position).isChecked()) {
            holder.bookAdapterTime.setTextColor(CommonUtil.getColor(R.color.bg_white));
            holder.bookAdapterTime.setBackground(CommonUtil.getDrawable(R.drawable.circle_222));
        } else {
            holder.bookAdapterTime.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.bookAdapterTime.setBackground(CommonUtil.getDrawable(R.color.bg_white));
        }

        // The callback receives the clicked view and the position captured at bind time. Rows
        // bound before a listener was set get no handler until they are bound again.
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
        @BindView(R.id.book_adapter_time)
        TextView bookAdapterTime;
        @BindView(R.id.book_adapter_rl)
        RelativeLayout bookAdapterRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnTimeClickListener onTimeClickListener;

    /**
     * Must be called before rows are bound for them to get the click handler, since
     * onBindViewHolder checks the listener only while binding.
     */
    public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    public interface OnTimeClickListener {
        void onTimeClickListener(View view, int position);
    }
}
