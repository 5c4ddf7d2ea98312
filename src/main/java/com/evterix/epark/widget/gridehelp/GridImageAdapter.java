/*
 * Shows a list of image paths or urls owned by the caller. The adapter keeps that same list, so a
 * delete here removes the entry from the caller's data too. An add cell follows the last image
 * while the list is below selectMax. hiddenDelete makes the grid read-only, with no add cell and
 * no delete marks. Taps go to the add listener or the item listener with the position at tap time.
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

import java.util.List;

/**
 * Grid of picked image paths or urls, ending in an "add" cell while fewer than selectMax are shown.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private final List<String> list;
    private int selectMax = 9;
    private boolean hiddenDelete;
    /**
     * The value 2 picks the apply_img_empty placeholder for the add cell; any other value picks
     * jia.
     */
    private int addImageType = 1;
    private OnItemClickListener onItemClickListener;
    private ItemAddClickListener itemAddListener;

    public GridImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setHiddenDelete(boolean hiddenDelete) {
        this.hiddenDelete = hiddenDelete;
    }

    public void setAddImageType(int addImageType) {
        this.addImageType = addImageType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemAddListener(ItemAddClickListener listener) {
        itemAddListener = listener;
    }

    private boolean isAddCell(int position) {
        return !hiddenDelete && position == list.size();
    }

    @Override
    public int getItemCount() {
        // With selectMax 3, two images give 3 rows, the last being the add cell; three images give
        // 3 rows and no add cell.
        return list.size() < selectMax && !hiddenDelete ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so both branches set the delete mark's visibility and the click
        // handlers again rather than keep a previous cell's.
        if (isAddCell(position)) {
            holder.image.setImageResource(addImageType == 2 ? R.mipmap.apply_img_empty : R.mipmap.jia);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> {
                if (itemAddListener != null) itemAddListener.onAddClick(v, holder.getAdapterPosition());
            });
            return;
        }
        Glide.with(context).load(list.get(position)).into(holder.image);
        holder.delete.setVisibility(hiddenDelete ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time because earlier removals shift the cells; the
            // checks skip a detached holder and the add cell's index.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh rebinds every cell to its new index and brings the add cell back
                // when the list drops below selectMax.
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

    public interface ItemAddClickListener {
        void onAddClick(View v, int position);
    }

    /**
     * Lets a listener written against onItemAdd be passed to setItemAddListener, because the
     * default onAddClick forwards to it.
     */
    public interface onItemAddListener extends ItemAddClickListener {
        void onItemAdd(View v, int position);

        @Override
        default void onAddClick(View v, int position) {
            onItemAdd(v, position);
        }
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
