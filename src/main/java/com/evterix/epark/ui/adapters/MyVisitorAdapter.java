/*
 * Fills ListView rows with visitors. Members show their avatar image, others show their surname in
 * a text badge, and every row shows the name and a delete button. The adapter never edits its
 * list; a delete tap is passed, with the item and its position, to the OnVisitorDeleteListener
 * that was set last, and nothing happens if none was set. Rows are recycled through a holder kept
 * in each row's tag.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.VisitorDto;
import com.evterix.epark.widget.SwipeMenuLayout;

import java.util.List;

public class MyVisitorAdapter extends BaseAdapter {
    private Context context;
    private List<VisitorDto> list;

    public MyVisitorAdapter(Context context, List<VisitorDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_visitor_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is hidden only under the last row; with five visitors, position 4 hides it
        // and positions 0 to 3 show it.
        if (list.size() > 0) {
            if (list.size() - 1 == position) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                // This is set explicitly because a recycled row may have been the last row before
                // and still have its line hidden.
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }

        // Each branch sets the visibility of both views, so a recycled row that switches between
        // member and non-member never shows both.
        if (list.get(position).getMember()) {
            holder.visitorImg.setVisibility(View.VISIBLE);
            holder.visitorHeadLl.setVisibility(View.GONE);
            // Glide loads the avatar asynchronously and crops it to a circle.
            Glide.with(context).load(list.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.visitorImg);
        } else {
            holder.visitorImg.setVisibility(View.GONE);
            holder.visitorHeadLl.setVisibility(View.VISIBLE);
            holder.visitorNameTv.setText(list.get(position).getSurname());
        }
        // A new click listener is attached on every call so that a recycled row reports its
        // current position, not the one it was first made for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onVisitorDeleteListener) {
                    //将数据删除
                    onVisitorDeleteListener.delete(list.get(position), position);
                }
            }
        });
        holder.visitorTitle.setText(list.get(position).getName());
        return convertView;
    }

    private OnVisitorDeleteListener onVisitorDeleteListener;

    /**
     * Passing null turns delete taps into no-ops.
     */
    public void setOnVisitorDeleteListener(OnVisitorDeleteListener onVisitorDeleteListener) {
        this.onVisitorDeleteListener = onVisitorDeleteListener;
    }

    public interface OnVisitorDeleteListener {
        void delete(VisitorDto visitorDto, int position);
    }

    static
    class ViewHolder {
        @BindView(R.id.visitor_name_tv)
        TextView visitorNameTv;
        @BindView(R.id.visitor_head_ll)
        LinearLayout visitorHeadLl;
        @BindView(R.id.visitor_img)
        ImageView visitorImg;
        @BindView(R.id.visitor_head_rl)
        RelativeLayout visitorHeadRl;
        @BindView(R.id.visitor_title)
        TextView visitorTitle;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.swipe)
        SwipeMenuLayout swipe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
