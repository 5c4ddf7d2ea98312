/*
 * Shows one row per EnergyCZListDto in a RecyclerView and lets a host act on items whose status is
 * APPLY. onCreateViewHolder inflates a row whose ViewHolder binds its views. onBindViewHolder then
 * fills those views from the item at the position, picking an icon by type and a status colour and
 * cancel-view visibility by status. A tap on cancle_apply_tv goes to the EnergyCZListProtocol set
 * with setProtocol, and is dropped while none is set.
 */
package com.evterix.epark.ui.adapters.energyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.EnergyCZListDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class EnergyCZListAdapter extends RecyclerView.Adapter<EnergyCZListAdapter.ViewHolder>{

    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and each bind read the caller's list
     * directly.
     */
    private List<EnergyCZListDto> list;

    private EnergyCZListProtocol protocol;
    public interface EnergyCZListProtocol {

        /**
         * 取消申请充值
         * @param cancleApplyDto
         */
        void cancleCZBtnAction(EnergyCZListDto cancleApplyDto);
    }

    public void setProtocol(EnergyCZListProtocol protocol) {
        this.protocol = protocol;
    }

    public EnergyCZListAdapter(Context context, List<EnergyCZListDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.energy_cz_list_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getType() must not be null; only an exact "AM" picks dianbiao, and any other value picks
        // shuibiao.
        if (list.get(position).getType().equals("AM")) {
            holder.energy_cz_img.setImageResource(R.mipmap.dianbiao);
        } else {
            holder.energy_cz_img.setImageResource(R.mipmap.shuibiao);
        }

        holder.room_cz_name_tv.setText(list.get(position).getRoomName());
        holder.pay_moneynum_tv.setText(list.get(position).getMoney());
        holder.pay_type_tv.setText(list.get(position).getPayTypeStr());
        holder.apply_time_tv.setText(list.get(position).getCreateTime());
        holder.cz_status_tv.setText(list.get(position).getStatusStr());

        // Each branch sets both the colour and the visibility, since a recycled holder keeps
        // whatever the last row left. A null status throws in the switch. Only "APPLY" shows the
        // cancel view; "SUCCESS" gets 7CB0FF, "FAIL" gets FF4961 and anything else gets 2F2F2F,
        // all with the cancel view hidden.
        String status = list.get(position).getStatus();
        switch (status) {
            case "APPLY":
                holder.cz_status_tv.setTextColor(CommonUtil.getColor(R.color.color_F77802));
                holder.cancle_apply_tv.setVisibility(View.VISIBLE);
                break;

            case "SUCCESS":
                holder.cz_status_tv.setTextColor(CommonUtil.getColor(R.color.color_7CB0FF));
                holder.cancle_apply_tv.setVisibility(View.GONE);
                break;

            case "FAIL":
                holder.cz_status_tv.setTextColor(CommonUtil.getColor(R.color.color_FF4961));
                holder.cancle_apply_tv.setVisibility(View.GONE);
                break;

            default:
                holder.cz_status_tv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                holder.cancle_apply_tv.setVisibility(View.GONE);
                break;

        }


        // Replaced on each bind; it reads protocol and the item at tap time, using the position
        // this bind received.
        holder.cancle_apply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocol != null) {
                    protocol.cancleCZBtnAction(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * ButterKnife.bind fills these fields through EnergyCZListAdapter$ViewHolder_ViewBinding
     * before onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.energy_cz_img)
        ImageView energy_cz_img;

        @BindView(R.id.room_cz_name_tv)
        TextView room_cz_name_tv;

        @BindView(R.id.pay_moneynum_tv)
        TextView pay_moneynum_tv;

        @BindView(R.id.pay_type_tv)
        TextView pay_type_tv;

        @BindView(R.id.apply_time_tv)
        TextView apply_time_tv;

        @BindView(R.id.cz_status_tv)
        TextView cz_status_tv;

        @BindView(R.id.cancle_apply_tv)
        TextView cancle_apply_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
