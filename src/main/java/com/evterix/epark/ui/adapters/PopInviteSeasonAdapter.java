/*
 * Shows VisiteSeasonDto entries in a RecyclerView popup; each row has a name and a marker that is
 * visible only for checked entries. It inflates the same pop_invite_location_item layout as
 * PopInviteLocationAdapter, so both holders bind the same ids. onBindViewHolder fills each row and
 * passes a tap on the row layout to the OnItemClick registered through setOnClickListener, along
 * with the bound position.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.VisiteSeasonDto;

import java.util.List;

/**
 * @Description: 邀请页面，悬浮框
 */

public class PopInviteSeasonAdapter extends RecyclerView.Adapter<PopInviteSeasonAdapter.ViewHolder>{
    private Context context;
    private List<VisiteSeasonDto> list;
    /**
     * Stays null until setOnClickListener runs; taps do nothing while it is null.
     */
    private OnItemClick onItemClick;

    public PopInviteSeasonAdapter(Context context, List<VisiteSeasonDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_invite_location_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.communityItemMsg.setText(list.get(position).getName());
        // Visibility is set in both branches because holders are reused across rows.
        if (list.get(position).isChecked()){
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
        // Each bind attaches a fresh listener that captures the position given to that bind.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_view)
        View selectView;
        @BindView(R.id.community_item_msg)
        TextView communityItemMsg;
        @BindView(R.id.rl)
        LinearLayout rl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the index into list of the tapped row.
     */
    public interface OnItemClick {
        void onClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
