/*
 * Shows CheckedAddress entries in a RecyclerView popup; each row has a name and a marker that is
 * visible only when the entry is checked. onBindViewHolder fills each row and routes a click on
 * the row layout to OnItemClick with the bound position. The callback is registered through
 * setOnClickListener. Which entry is selected is held in the entries' checked flags, not in the
 * adapter.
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
import com.evterix.epark.bean.CheckedAddress;

import java.util.List;

/**
 * @Description: 邀请页面，悬浮框，选择地址
 */

public class PopInviteLocationAdapter extends RecyclerView.Adapter<PopInviteLocationAdapter.ViewHolder>{
    private Context context;
    private List<CheckedAddress> list;
    /**
     * Stays null until setOnClickListener runs; taps are dropped while it is null.
     */
    private OnItemClick onItemClick;

    public PopInviteLocationAdapter(Context context, List<CheckedAddress> list) {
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
        // Both branches set visibility because a reused holder may still show another row's
        // marker.
        if (list.get(position).isChecked()){
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and reports the position given to that bind.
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

    public interface OnItemClick {
        /**
         * Receives the index into list of the tapped row.
         */
        void onClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
