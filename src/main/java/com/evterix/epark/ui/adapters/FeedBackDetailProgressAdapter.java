/*
 * Shows the processing nodes of a feedback as a timeline, each with the node name, the handler's
 * name and a time, with connector lines on its left and right. onBindViewHolder fills the text
 * from the AllNodes entry, then picks which connectors to show from the node's place in the list.
 * The first node gets no left line and the last no right line, so lines appear only between
 * neighbouring nodes.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.AllNodes;

import java.util.List;

public class FeedBackDetailProgressAdapter extends RecyclerView.Adapter<FeedBackDetailProgressAdapter.ViewHolder> {
    private Context context;
    private List<AllNodes> list;

    public FeedBackDetailProgressAdapter(Context context, List<AllNodes> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public FeedBackDetailProgressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_feedback_detail_progress_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FeedBackDetailProgressAdapter.ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getName());
        holder.tvName.setText(list.get(position).getUserName());
        holder.tvAcceptTime.setText(list.get(position).getTime());


        // A single node is always at position 0, so both of its lines are hidden.
        if (list.size() == 1) {
            // 只有1个节点，隐藏所有分割线
            if (position == 0) {
                // INVISIBLE, unlike GONE, keeps the space the line takes in the layout.
                holder.tvLeftLine.setVisibility(View.INVISIBLE);
                holder.tvRightLine.setVisibility(View.INVISIBLE);
            }
        } else if (list.size() > 1) {
            // 第一个节点只显示右侧分割线，最后一个节点只显示左侧分割线
            if (position == 0) {
                // 第一个节点，不显示左侧分割线
                holder.tvLeftLine.setVisibility(View.INVISIBLE);
                // With three nodes, position 0 shows only its right line, position 1 shows both,
                // and position 2 shows only its left line.
                holder.tvRightLine.setVisibility(View.VISIBLE);
            } else if (position == list.size() - 1) {
                // 最后一个节点，不显示右侧分割线
                holder.tvLeftLine.setVisibility(View.VISIBLE);
                holder.tvRightLine.setVisibility(View.INVISIBLE);
            } else {
                // 非第一个和最后一个节点，分别显示左右分割线
                holder.tvLeftLine.setVisibility(View.VISIBLE);
                // Middle nodes set both lines explicitly, because a recycled holder may still
                // carry an end node's hidden line.
                holder.tvRightLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tvLeftLine)
        TextView tvLeftLine;
        @BindView(R.id.tvDot)
        ImageView tvDot;
        @BindView(R.id.tvRightLine)
        TextView tvRightLine;
        @BindView(R.id.rlTimeline)
        LinearLayout rlTimeline;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tvAcceptTime)
        TextView tvAcceptTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
