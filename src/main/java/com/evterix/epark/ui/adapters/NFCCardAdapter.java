/*
 * Shows NFC cards in a RecyclerView, one row per NfcCardListDto. The card type picks the image and
 * the status picks the loss-report control. Only the report text of a card whose status is "1"
 * responds to taps; it passes the view and row position to OnItemClick, and the caller performs
 * the report and refreshes the list.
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
import com.evterix.epark.bean.NfcCardListDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class NFCCardAdapter extends RecyclerView.Adapter<NFCCardAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount and binding read it live, so the owner must
     * notify after changing it.
     */
    private List<NfcCardListDto> list;
    private OnItemClick onItemClick;

    public NFCCardAdapter(Context context, List<NfcCardListDto> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClick {

        void onClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_nfc_card_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NfcCardListDto dto = list.get(position);
        //nfc图片
        if ("OLD".equals(dto.getType())) {
            holder.nfcImg.setBackground(CommonUtil.getDrawable(R.mipmap.nfc_normal_img));
        } else {
            holder.nfcImg.setBackground(CommonUtil.getDrawable(R.mipmap.nfc_icon));
        }
        // status 为 1 时正常，否则已挂失
        if ("1".equals(dto.getStatus())) {
            //可挂失
            holder.loseImg.setVisibility(View.GONE);
            // The bound position is reported, so the caller looks the card up by that index in its
            // own list.
            holder.loseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(v, position);
                    }
                }
            });

            holder.loseTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_999_stroke_radius2_shape));
            holder.loseTv.setText("挂失");
        } else {
            //不可挂失
            holder.loseTv.setOnClickListener(null);
            holder.loseTv.setBackground(null);
            holder.loseTv.setText("已挂失");
            holder.loseImg.setVisibility(View.VISIBLE);
        }
        holder.msgTv.setText(dto.getNote());
        holder.titleTv.setText(dto.getName());

        holder.bindNumTv.setText(dto.getShowCardId());//绑定卡号
        // String concatenation turns a null bind time into the text "null" after the label.
        holder.bindTimeTv.setText("绑定时间：" + dto.getBindTime());//绑定时间
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_tv)
        TextView msgTv;
        @BindView(R.id.nfc_img)
        ImageView nfcImg;
        @BindView(R.id.lose_tv)
        TextView loseTv;
        @BindView(R.id.content_rl)
        RelativeLayout contentRl;
        @BindView(R.id.lose_img)
        ImageView loseImg;
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.bind_time_tv)
        TextView bindTimeTv;
        @BindView(R.id.bind_num_tv)
        TextView bindNumTv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the nine @BindView fields through NFCCardAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
