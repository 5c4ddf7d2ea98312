/*
 * Shows one row per EnergyTJListDto in a RecyclerView, each with the item's month, amount string
 * and money string, and has no click handling. onCreateViewHolder inflates the row and the holder
 * binds its three views. onBindViewHolder only sets texts, so nothing else needs resetting on
 * recycled rows.
 */
package com.evterix.epark.ui.adapters.energyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.EnergyTJListDto;

import java.util.List;

public class EnergyTJListAdaapter extends RecyclerView.Adapter<EnergyTJListAdaapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so getItemCount and binding read the caller's list directly.
     */
    private List<EnergyTJListDto> list;

    public EnergyTJListAdaapter(Context context, List<EnergyTJListDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.energy_list_tj_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.room_time_tv.setText(list.get(position).getMonth());

        holder.currentmonth_amount_tv.setText(list.get(position).getUseAmountStr());
        holder.currentmonth_money_tv.setText(list.get(position).getUseMoneyStr());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_time_tv)
        TextView room_time_tv;

        /**
         * Despite the currentmonth_ prefix, these fields are bound to month_amount_tv and
         * month_money_tv, and onBindViewHolder fills them for each item's own month.
         */
        @BindView(R.id.month_amount_tv)
        TextView currentmonth_amount_tv;

        @BindView(R.id.month_money_tv)
        TextView currentmonth_money_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
