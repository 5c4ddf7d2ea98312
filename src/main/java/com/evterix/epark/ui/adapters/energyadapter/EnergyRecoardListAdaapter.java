/*
 * Lists EnergyRecoardListDto entries in a RecyclerView: each row shows the type, bill time and
 * money, with the icon and money colour chosen by the type. There is no click handling;
 * onCreateViewHolder inflates the row and onBindViewHolder fills it from the caller's list, which
 * is held by reference.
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
import com.evterix.epark.bean.EnergyRecoardListDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class EnergyRecoardListAdaapter extends RecyclerView.Adapter<EnergyRecoardListAdaapter.ViewHolder> {

    private Context context;
    private List<EnergyRecoardListDto> list;

    public EnergyRecoardListAdaapter(Context context, List<EnergyRecoardListDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.energy_list_recoard_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String type = list.get(position).getType();
        // getType() must not be null. Only the exact literal "预存" gets cz_energy and the 2F2F2F
        // money colour, and any other type string gets tk_energy and red. Both branches set the
        // icon and the colour, so a recycled row is fully reset.
        if (type.equals("预存")) {
            holder.bill_img.setImageResource(R.mipmap.cz_energy);
            holder.biilmoney_tv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        } else {
            holder.bill_img.setImageResource(R.mipmap.tk_energy);
            holder.biilmoney_tv.setTextColor(CommonUtil.getColor(R.color.cal_color_red));
        }
        // The raw type string is shown as the row's label, so the same value drives both the text
        // and the styling above.
        holder.bill_type_tv.setText(type);
        holder.bill_time_tv.setText(list.get(position).getBillTime());
        holder.biilmoney_tv.setText(list.get(position).getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bill_img)
        ImageView bill_img;

        @BindView(R.id.bill_type_tv)
        TextView bill_type_tv;

        @BindView(R.id.bill_time_tv)
        TextView bill_time_tv;

        @BindView(R.id.biilmoney_tv)
        TextView biilmoney_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
