/*
 * Lists notification messages in a BaseAdapter, recycling rows through the view tag. getView picks
 * an icon by message type, hides the divider on the last row, and shows the unread dot and label
 * from the status. It routes delete and read taps to OnDeleteClickListener, which the caller sets
 * through setListener, and it calls quickClose on the row's swipe layout at the end of every bind.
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

import com.evterix.epark.R;
import com.evterix.epark.bean.InformDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.SwipeMenuLayout;

import java.util.List;

public class MyInformAdapter extends BaseAdapter {
    private Context context;
    private List<InformDto> list;
    /**
     * This stays null until setListener is called, and taps are ignored while it is null.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public MyInformAdapter(Context context, List<InformDto> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // This always returns null, and getItemId gives 0 for every row, so the list is the only
        // source of row data.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.my_inform_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.informTitle.setText(list.get(position).getTitle());
        holder.informMsg.setText(list.get(position).getContent());
        holder.informTime.setText(list.get(position).getSendTime());

        // 按消息类型选择图标
        String type = list.get(position).getType();
        // The codes are compared as strings with equals on the constant, so a null or unknown type
        // falls to the last icon without error.
        if ("3".equals(type)) {
            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.infor_yq));
        } else if ("4".equals(type)) {
            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_schedule));
        } else if ("5".equals(type)) {
            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_meet));
        } else {
            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_xitong));
        }

        // With a single item, position 0 is the last row, so no divider is shown.
        if (position == list.size() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        String status = list.get(position).getStatus();
        // "0".equals(null) is false, so a null status reaches the empty check without an
        // exception. For example, "0", null or "" shows the dot as unread, while "1" hides it and
        // shows read.
        if ("0".equals(status) || StringUtil.isNullOrEmpty(status)) {
            holder.notify.setVisibility(View.VISIBLE);
            holder.informRead.setText("未读");
        } else {
            holder.notify.setVisibility(View.GONE);
            holder.informRead.setText("已读");
        }

        // Both listeners are reattached on each bind and pass the position captured here, along
        // with the list entry read at tap time.
        holder.informDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.delete(list.get(position), position);
                }
            }
        });

        holder.informRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.read(list.get(position), position);
                }
            }
        });

        // This is invoked on every bind, for new and recycled rows alike, so a row reused from
        // another position gets the same call before it is shown.
        holder.swipe.quickClose();

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.inform_img)
        ImageView informImg;
        @BindView(R.id.inform_title)
        TextView informTitle;
        @BindView(R.id.inform_msg)
        TextView informMsg;
        @BindView(R.id.inform_time)
        TextView informTime;
        @BindView(R.id.inform_delete)
        TextView informDelete;
        @BindView(R.id.inform_read)
        TextView informRead;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.notify)
        View notify;
        @BindView(R.id.swipe)
        SwipeMenuLayout swipe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter neither removes nor marks anything itself, so the implementer must update the
     * list and notify the adapter for the change to show.
     */
    public interface OnDeleteClickListener {
        void delete(InformDto informDto, int position);

        void read(InformDto informDto, int position);
    }
}
