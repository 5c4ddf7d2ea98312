/*
 * Lists HomeWaitDto entries in a RecyclerView, one row per entry with title, schedule name, date,
 * a type label, a star and a reminder icon. Four string codes read from each entry drive what is
 * shown: remind way, status, type and star. onBindViewHolder redraws all of these on every bind. A
 * tap on the row root passes the bound index to the OnScheItemClick listener registered through
 * setOnClick.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class ScheAdapter extends RecyclerView.Adapter<ScheAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, held by reference; its size and contents are read on each bind.
     */
    private List<HomeWaitDto> list;
    private OnScheItemClick onScheItemClick;

    public ScheAdapter(Context context, List<HomeWaitDto> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * May be called before or after rows are bound, because the click handler reads this field
     * only when tapped.
     */
    public void setOnClick(OnScheItemClick onScheItemClick) {
        this.onScheItemClick = onScheItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.sche_adapter_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.scheItemMsgTv.setText(list.get(position).getScheduleName());
        holder.scheItemTitleTv.setText(list.get(position).getTitle());
        holder.scheItemTimeTv.setText(list.get(position).getDate());

        // Remind way "0" hides the reminder icon; any other value, null included, shows it.
        // Comparing against the literal keeps a null code from throwing.
        if ("0".equals(list.get(position).getRemindWay())) {
            holder.scheItemNotifyImg.setVisibility(View.GONE);
        } else {
            holder.scheItemNotifyImg.setVisibility(View.VISIBLE);
        }

        // Status "1" greys the schedule name; every other value, null included, uses the dark
        // colour.
        if ("1".equals(list.get(position).getStatus())) {
            holder.scheItemMsgTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        } else {
            holder.scheItemMsgTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        }

        // Type codes M1 to M4 each select their own background and label. A null or unknown code,
        // say "M9", falls through to the same look as M1.
        String type = list.get(position).getType();
        if ("M1".equals(type)) {
            holder.scheItemTypeTv.setBackground(CommonUtil.getDrawable(R.drawable.home_sche_meet_blue));
            holder.scheItemTypeTv.setText("会议");
        } else if ("M2".equals(type)) {
            holder.scheItemTypeTv.setBackground(CommonUtil.getDrawable(R.drawable.home_sche_visitor_green));
            holder.scheItemTypeTv.setText("访客");
        } else if ("M3".equals(type)) {
            holder.scheItemTypeTv.setBackground(CommonUtil.getDrawable(R.drawable.home_sche_party_pink));
            holder.scheItemTypeTv.setText("活动");
        } else if ("M4".equals(type)) {
            holder.scheItemTypeTv.setBackground(CommonUtil.getDrawable(R.drawable.home_sche_zdy_orange));
            holder.scheItemTypeTv.setText("提醒");
        } else {
            holder.scheItemTypeTv.setBackground(CommonUtil.getDrawable(R.drawable.home_sche_meet_blue));
            holder.scheItemTypeTv.setText("会议");
        }

        // Only star "0" hides the star; a null value shows it, because equals is called on the
        // literal.
        if ("0".equals(list.get(position).getStar())) {
            holder.scheItemStarImg.setVisibility(View.GONE);
        } else {
            holder.scheItemStarImg.setVisibility(View.VISIBLE);
        }

        // The index given to the listener is the position captured when this row was bound.
        holder.scheItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScheItemClick != null) {
                    onScheItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Called with the adapter index of the tapped row.
     */
    public interface OnScheItemClick {
        void onItemClick(int position);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sche_item_root)
        RelativeLayout scheItemRoot;
        @BindView(R.id.sche_item_title_tv)
        TextView scheItemTitleTv;
        @BindView(R.id.sche_item_star_img)
        ImageView scheItemStarImg;
        @BindView(R.id.sche_item_msg_tv)
        TextView scheItemMsgTv;
        @BindView(R.id.sche_item_time_tv)
        TextView scheItemTimeTv;
        @BindView(R.id.sche_item_notify_img)
        ImageView scheItemNotifyImg;
        @BindView(R.id.sche_item_type_tv)
        TextView scheItemTypeTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
