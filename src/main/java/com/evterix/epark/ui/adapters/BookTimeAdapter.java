/*
 * Shows a horizontal-style strip of bookable days, one cell per DayInfo in the list passed in.
 * Each bind puts the item's day in the time text and picks the title from the position and the
 * member-list flag. A checked item is drawn bold on a dark circle, and any other item is grey on
 * white. Clicks go to the listener registered before binding. The adapter itself never changes an
 * item's checked flag, so a new selection shows only after the caller updates the DayInfo items
 * and rebinds.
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

public class BookTimeAdapter extends RecyclerView.Adapter<BookTimeAdapter.ViewHolder> {

    Context context;
    List<DayInfo> datas;
    private OnTimeClickListener onTimeClickListener;

    /**
     * When true, the first cell is labelled 明天 instead of 今天, and only position 0 gets a fixed
     * label.
     */
    private boolean isMemberList = false;

    public BookTimeAdapter(Context context, List<DayInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setMemberList(boolean memberList) {
        isMemberList = memberList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout attributes of the row file are not applied, and
        // RecyclerView falls back to default layout params for the row.
        View view = LayoutInflater.from(context).inflate(R.layout.book_time_adapter_layout, null);
        return new ViewHolder(view);
    }

    public void setOnTimeClickListener(OnTimeClickListener mOnTimeClickListener) {
        this.onTimeClickListener = mOnTimeClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The separator line is hidden for every cell on every bind.
        holder.bookAdapterLine.setVisibility(View.GONE);

        holder.bookAdapterTime.setText(datas.get(position).getDay());

        // Example: with isMemberList false, positions 0, 1 and 2 get 今天, 明天 and the item's own
        // title. With it true, position 0 gets 明天 and position 1 already uses the item's title.
        if (isMemberList) {
            if (position == 0) {
                holder.bookAdapterTitle.setText("明天");
            } else {
                holder.bookAdapterTitle.setText(datas.get(position).getTitle());
            }
        } else if (position == 0) {
            holder.bookAdapterTitle.setText("今天");
        } else if (position == 1) {
            holder.bookAdapterTitle.setText("明天");
        } else {
            holder.bookAdapterTitle.setText(datas.get(position).getTitle());
        }

        // Both branches set the same four properties, so a recycled holder never keeps the styling
        // of the item it showed before.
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

        //item点击事件并写好接口回调
        if (onTimeClickListener != null) {
            // The handler is attached only if a listener was set before this bind. A holder bound
            // while the listener was null keeps any handler from its earlier binds.
            holder.bookAdapterRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this cell was bound, not a position
                    // looked up at click time.
                    onTimeClickListener.onTimeClickListener(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnTimeClickListener {
        void onTimeClickListener(View view, int position);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_adapter_title)
        TextView bookAdapterTitle;
        @BindView(R.id.book_adapter_time)
        TextView bookAdapterTime;
        @BindView(R.id.book_adapter_line)
        View bookAdapterLine;
        @BindView(R.id.book_adapter_rl)
        RelativeLayout bookAdapterRl;

        /**
         * ButterKnife.bind fills the four annotated fields from the row view and fails if a
         * required view is missing.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
