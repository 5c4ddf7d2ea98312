/*
 * Shows a list of InformDto notices in a RecyclerView, one inform_rv_item row per entry.
 * onCreateViewHolder inflates the row and ViewHolder binds its views; onBindViewHolder fills them
 * from list at that position. It sets the title, content and send time, chooses an icon from the
 * business type, shows an unread dot from the status and hides the divider under the last row. A
 * row tap goes to the OnItemClick set through setOnClick, if any.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InformDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class InformRvAdapter extends RecyclerView.Adapter<InformRvAdapter.ViewHolder>{
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding always read
     * its current contents.
     */
    private List<InformDto> list;
    /**
     * Optional; when it is null, row taps do nothing.
     */
    private OnItemClick onItemClick;

    public void setOnClick(OnItemClick onItemClick){

        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onItemClick(int position);
    }

    public InformRvAdapter(Context context, List<InformDto> informDtos){

        this.context = context;
        list = informDtos;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.inform_rv_item,null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.informTitleTv.setText(list.get(position).getTitle());
        holder.informMsgTv.setText(list.get(position).getContent());
        holder.informRvTimeTv.setText(list.get(position).getSendTime());
        // The type string picks the icon: M1 to M8 each map to a drawable, with M6 and M8 sharing
        // the system icon. Any other value, null included, falls to the last branch and gets the
        // same icon as M5.
        String type = list.get(position).getBusinessType();
        if ("M1".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_meet));
        }else if ("M2".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_visite));
        }else if ("M3".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_party));
        }else if ("M4".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_sche));
        }else if ("M5".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_thoer));
        }else if ("M6".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_system));
        }else if ("M7".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_feed));
        }else if ("M8".equals(type)){

            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_system));
        }else {
            holder.informImg.setBackground(CommonUtil.getDrawable(R.mipmap.inform_icon_thoer));
        }

        // Only a status of exactly "0" shows the informNotify dot; any other value, including
        // null, hides it.
        String status = list.get(position).getStatus();
        if ("0".equals(status)){
            holder.informNotify.setVisibility(View.VISIBLE);
            holder.informMsgTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        }else {
            holder.informNotify.setVisibility(View.GONE);
            holder.informMsgTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        }
        // The click reports the position this row had when it was bound.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick!=null){
                    onItemClick.onItemClick(position);
                }
            }
        });

        // The divider shows under every row except the last: with 3 items, position 2 hides it
        // while positions 0 and 1 show it.
        if (list.size()>0){
            if ((list.size()-1)==position){
                holder.line.setVisibility(View.GONE);
            }else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list must be non-null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.inform_rv_time_tv)
        TextView informRvTimeTv;
        @BindView(R.id.inform_img)
        ImageView informImg;
        @BindView(R.id.inform_title_tv)
        TextView informTitleTv;
        @BindView(R.id.item_root)
        RelativeLayout itemRoot;
        @BindView(R.id.inform_msg_tv)
        TextView informMsgTv;
        @BindView(R.id.inform_notify)
        View informNotify;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
