/*
 * Shows a list of CheckedSpace entries in a RecyclerView, one row per entry with its name and
 * address, plus a marker when the entry is checked. onCreateViewHolder inflates a row and binds
 * its views through the ViewHolder, and onBindViewHolder copies one entry into it. A tap on the
 * row reports the index to the OnItemClick listener. Nothing here changes isChecked, so moving the
 * marker is left to whoever owns the list.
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
import com.evterix.epark.bean.CheckedSpace;

import java.util.List;

public class PopInviteSpaceAdapter extends RecyclerView.Adapter<PopInviteSpaceAdapter.ViewHolder> {
    /**
     * The caller's list, kept by reference; its current size drives getItemCount, and rows read it
     * at bind time.
     */
    private List<CheckedSpace> list;
    private Context context;
    private OnItemClick onItemClick;

    public PopInviteSpaceAdapter(Context context, List<CheckedSpace> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.pop_community_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.communityItemMsg.setText(list.get(position).getName());
        holder.communityItemLocation.setText(list.get(position).getAddress());
        // A recycled row may still carry the previous entry's state, so both branches set the
        // marker's visibility.
        if (list.get(position).isChecked()) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so setOnClickListener also works after rows
        // are bound. The index sent is the position this row had when it was bound.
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

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the adapter index of the tapped row.
     */
    public interface OnItemClick {
        void onClick(int position);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_view)
        View selectView;
        @BindView(R.id.community_item_msg)
        TextView communityItemMsg;
        @BindView(R.id.community_item_location)
        TextView communityItemLocation;
        @BindView(R.id.rl)
        LinearLayout rl;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
