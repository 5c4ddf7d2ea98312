/*
 * Shows the MediaItem list the caller passes, keeping the same list, so a delete here changes the
 * caller's data. Images load through Glide from their url, and videos show their stored thumbnail
 * bitmap. An add cell follows the last item while the list holds fewer than selectMax, which is
 * fixed at construction. Taps go to the add listener or the item listener with the position at tap
 * time.
 */
package com.evterix.epark.widget.gridehelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.ui.activities.FeedBackActivity;

import java.util.List;

/**
 * Grid of uploaded pictures and videos (a video shows its thumbnail), ending in an "add" cell while
 * fewer than selectMax are shown. A cell's delete mark removes it from the list.
 */
public class GridMediaAdapter extends RecyclerView.Adapter<GridMediaAdapter.ViewHolder> {
    private final Context context;
    private final List<FeedBackActivity.MediaItem> list;
    private final int selectMax;
    private OnItemClickListener onItemClickListener;
    private OnItemAddListener onItemAddListener;

    public GridMediaAdapter(Context context, List<FeedBackActivity.MediaItem> list, int selectMax) {
        this.context = context;
        this.list = list;
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        onItemAddListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 4, three items give 4 rows ending in the add cell; four items give 4 rows
        // without it.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reached only below selectMax, because at the limit the positions stop at list.size() -
        // 1.
        if (position == list.size()) {
            holder.image.setImageResource(R.mipmap.jia);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> {
                if (onItemAddListener != null) onItemAddListener.onItemAdd(v, holder.getAdapterPosition());
            });
            return;
        }
        FeedBackActivity.MediaItem item = list.get(position);
        // A video's thumbnail bitmap is set directly; Glide is used only for images.
        if (item.isVideo()) {
            holder.image.setImageBitmap(item.getThumb());
        } else {
            Glide.with(context).load(item.getImageUrl()).into(holder.image);
        }
        // Set visible on every bind, since a recycled holder may last have been the add cell with
        // its mark hidden.
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // The index is taken when the mark is tapped, so earlier removals don't point it at
            // the wrong item; NO_POSITION covers a holder that is already detached.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // Rebinding every cell refreshes the positions and brings the add cell back once
                // the list falls below selectMax.
                notifyDataSetChanged();
            }
        });
        holder.image.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemAddListener {
        void onItemAdd(View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.grid_image_iv);
            delete = view.findViewById(R.id.grid_image_delete_iv);
        }
    }
}
