/*
 * Shows one row per EnergyListDto in a RecyclerView, with amount, money and balance texts, and
 * forwards three per-row taps to a host. onCreateViewHolder inflates the row, and its ViewHolder
 * binds the views and records their starting text colours. onBindViewHolder fills the texts from
 * the item at the position and colours the balance views by status, falling back to those recorded
 * colours. Taps on sheet_cz_tv, sheet_recoard_tv and sheet_tj_tv call chongzhiBtnAction,
 * recoardBtnAction and tongJiBtnAction on the EnergyListProtocol given to setProtocol, and do
 * nothing while none is set.
 */
package com.evterix.epark.ui.adapters.energyadapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.evterix.epark.bean.EnergyListDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class EnergyListAdapter extends RecyclerView.Adapter<EnergyListAdapter.ViewHolder>{

    private Context context;

    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's list
     * directly.
     */
    private List<EnergyListDto> list;

    /**
     * Null until setProtocol is called; each listener checks it at tap time, so setting it after
     * binding still takes effect.
     */
    private EnergyListProtocol protocol;
    public interface EnergyListProtocol {

        /**
         * 充值操作
         * @param energyListDto
         */
        void chongzhiBtnAction(EnergyListDto energyListDto);

        /**
         * 充值记录
         * @param energyListDto
         */
        void recoardBtnAction(EnergyListDto energyListDto);

        /**
         * 月度统计
         * @param energyListDto
         */
        void tongJiBtnAction(EnergyListDto energyListDto);
    }

    public void setProtocol(EnergyListProtocol protocol) {
        this.protocol = protocol;
    }


    public EnergyListAdapter(Context context, List<EnergyListDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.energy_list_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getType() must not be null; only an exact "AM" selects dianbiao, and every other value
        // selects shuibiao. Both branches set the image, so a recycled row never keeps the
        // previous icon.
        if (list.get(position).getType().equals("AM")) {
            holder.energy_img.setImageResource(R.mipmap.dianbiao);
        } else {
            holder.energy_img.setImageResource(R.mipmap.shuibiao);
        }
        holder.room_name_tv.setText(list.get(position).getRoomName());
        // Each amount and money row is a fixed label literal followed by the item's string;
        // balance_tv and balance_status_tv get their values with no label.
        holder.current_amount_tv.setText("总体用量："+list.get(position).getCurrentAmount());
        holder.balance_tv.setText(list.get(position).getBalance());

        holder.lastmonth_amount_tv.setText("上月用量："+list.get(position).getLastMonthAmountStr());
        holder.currentmonth_amount_tv.setText("本月用量："+list.get(position).getCurrentMonthAmountStr());

        holder.lastmonth_money_tv.setText("上月花费："+list.get(position).getLastMonthMoneyStr());
        holder.currentmonth_money_tv.setText("本月花费："+list.get(position).getCurrentMonthMoneyStr());

        holder.balance_status_tv.setText(list.get(position).getBalanceStatusStr());

        // getBalanceStatus() must not be null. "NOT_ENOUGH" paints both status and balance F77802,
        // and "OWE" paints both cal_color_red. Other values restore the layout's colours.
        String balanceStatus = list.get(position).getBalanceStatus();
        if (balanceStatus.equals("NOT_ENOUGH")) {
            holder.balance_status_tv.setTextColor(CommonUtil.getColor(R.color.color_F77802));
            holder.balance_tv.setTextColor(CommonUtil.getColor(R.color.color_F77802));
        } else if (balanceStatus.equals("OWE")) {
            holder.balance_status_tv.setTextColor(CommonUtil.getColor(R.color.cal_color_red));
            holder.balance_tv.setTextColor(CommonUtil.getColor(R.color.cal_color_red));
        } else {
            holder.balance_status_tv.setTextColor(holder.defaultStatusColors);
            holder.balance_tv.setTextColor(holder.defaultBalanceColors);
        }


        // All three listeners are replaced on every bind and look up the item in list when tapped,
        // using the position this bind received.
        holder.sheet_cz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocol != null) {
                    protocol.chongzhiBtnAction(list.get(position));
                }
            }
        });

        holder.sheet_recoard_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocol != null) {
                    protocol.recoardBtnAction(list.get(position));
                }
            }
        });

        holder.sheet_tj_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocol != null) {
                    protocol.tongJiBtnAction(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.energy_img)
        ImageView energy_img;

        @BindView(R.id.room_name_tv)
        TextView room_name_tv;

        @BindView(R.id.current_amount_tv)
        TextView current_amount_tv;

        @BindView(R.id.balance_tv)
        TextView balance_tv;

        @BindView(R.id.lastmonth_amount_tv)
        TextView lastmonth_amount_tv;

        @BindView(R.id.currentmonth_amount_tv)
        TextView currentmonth_amount_tv;

        @BindView(R.id.lastmonth_money_tv)
        TextView lastmonth_money_tv;

        @BindView(R.id.currentmonth_money_tv)
        TextView currentmonth_money_tv;

        @BindView(R.id.balance_status_tv)
        TextView balance_status_tv;

        @BindView(R.id.sheet_tj_tv)
        TextView sheet_tj_tv;

        @BindView(R.id.sheet_recoard_tv)
        TextView sheet_recoard_tv;

        @BindView(R.id.sheet_cz_tv)
        TextView sheet_cz_tv;

        /**
         * Read in the constructor, while the views still carry the layout's colours and no bind
         * has repainted them. Later, on a recycled holder, getTextColors() could return an earlier
         * item's orange or red.
         */
        ColorStateList defaultStatusColors;

        ColorStateList defaultBalanceColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, which assigns balance_status_tv and balance_tv;
            // before that call both fields are null.
            defaultStatusColors = balance_status_tv.getTextColors();
            defaultBalanceColors = balance_tv.getTextColors();
        }
    }
}
