/*
 * Shows communities in a RecyclerView popup; each row has a name, an address and a marker that is
 * visible only for checked entries. onBindViewHolder fills the row from list and attaches a click
 * listener to the row layout. That listener passes the bound position to the OnItemClick set
 * through setOnClickListener. Selection state lives in each CommunityDto's checked flag, so the
 * adapter keeps no selection of its own.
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
import com.evterix.epark.bean.CommunityDto;

import java.util.List;

/**
 * @Description: 悬浮框选择小区
 */

public class PopCommunityAdapter extends RecyclerView.Adapter<PopCommunityAdapter.ViewHolder>{
    private Context context;
    private List<CommunityDto> list;
    /**
     * Optional click callback. It stays null until setOnClickListener is called, and clicks are
     * ignored while it is null.
     */
    private OnItemClick onItemClick;

    public PopCommunityAdapter(Context context, List<CommunityDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_community_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.communityItemMsg.setText(list.get(position).getName());
        holder.communityItemLocation.setText(list.get(position).getAddress());
        // Visibility is set in both branches because a reused holder may still show the marker
        // from another row.
        if (list.get(position).isChecked()){
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind and captures the position passed to that bind.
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
        @BindView(R.id.community_item_msg)
        TextView communityItemMsg;
        @BindView(R.id.community_item_location)
        TextView communityItemLocation;
        @BindView(R.id.select_view)
        View selectView;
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
