/*
 * Shows WorkerChildBean entries as avatar-and-name cells in an AdapterView. It builds each cell
 * with BaseAdapter's convertView reuse and keeps a ViewHolder in the view's tag. Each cell has a
 * delete icon whose tap passes the bean to OnGridDelete. The adapter removes nothing itself, so
 * the caller edits the list and refreshes.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.WorkerChildBean;

import java.util.List;

public class MyWorkerGridAdapter extends BaseAdapter {
    private Context context;
    private List<WorkerChildBean> list;
    private OnGridDelete onDelete;

    public MyWorkerGridAdapter(Context context, List<WorkerChildBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnDelete(OnGridDelete onDelete) {
        this.onDelete = onDelete;
    }

    @Override
    public int getCount() {
        // Counts the caller's list directly, not a copy, so changes appear after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view gets its holder stored as the tag; a reused one gives back the holder created
        // when it was first inflated, so the view lookups happen once per cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_worker_grid_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context)
                .load(list.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.myWorkerGridHeadImg);
        if (list.get(position).getOldSelected()) {
            holder.myWorkerGridDeleteImg.setVisibility(View.GONE);

        } else {
            holder.myWorkerGridDeleteImg.setVisibility(View.GONE);

        }
        holder.myWorkerGridNameTv.setText(list.get(position).getName());

        // A new listener is set on every call so a reused cell reports its current position. The
        // bean is read from the list at tap time, so that index must still exist then.
        holder.myWorkerGridDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelete != null) {
                    onDelete.onGridDelete(list.get(position));

                }
            }
        });


        return convertView;
    }

    public interface OnGridDelete {
        void onGridDelete(WorkerChildBean item);

    }

    static class ViewHolder {
        @BindView(R.id.my_worker_grid_head_img)
        ImageView myWorkerGridHeadImg;
        @BindView(R.id.my_worker_grid_delete_img)
        ImageView myWorkerGridDeleteImg;
        @BindView(R.id.my_worker_grid_name_tv)
        TextView myWorkerGridNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
