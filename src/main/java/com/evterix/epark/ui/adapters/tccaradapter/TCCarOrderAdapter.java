/*
 * Displays parking orders in a RecyclerView and reports taps on two buttons in each row to one
 * optional listener. onBindViewHolder writes the order's plate, status name, time, project name
 * and total into the row. It shows the pay button unless the status is "1" or "6". Both the record
 * button and the pay button call onItemChildClick with the same order and position, so the
 * listener tells them apart by the view it receives.
 */
package com.evterix.epark.ui.adapters.tccaradapter;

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
import com.evterix.epark.bean.TCCarOrderListDto;

import java.util.List;

public class TCCarOrderAdapter extends RecyclerView.Adapter<TCCarOrderAdapter.ViewHolder>{
    private Context context;
    private List<TCCarOrderListDto> list;
    /**
     * Stays null until setOnItemChildClickListener is called, and taps are ignored while it is
     * null.
     */
    private OnItemChildClickListener listener;
    public TCCarOrderAdapter(Context context, List<TCCarOrderListDto> list) {
        this.context = context;
        this.list = list;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tc_car_order_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The order is captured once as final, so both click lambdas report the exact object bound
        // to this row.
        final TCCarOrderListDto tcCarOrderListDto = list.get(position);
        tcCarOrderListDto.setStatus(tcCarOrderListDto.getStatus());
        holder.tc_car_number_tv.setText(tcCarOrderListDto.getCarNumber());
        holder.tc_car_status_tv.setText(tcCarOrderListDto.getStatusName());
        holder.tc_car_time_tv.setText(tcCarOrderListDto.getTimeStr());
        holder.tc_car_community_tv.setText(tcCarOrderListDto.getProjectName());
        holder.tc_car_amount_tv.setText(tcCarOrderListDto.getTotalAmount());
        // getStatus must be non-null here or equals throws. For example, status "6" hides the pay
        // button, while "2" shows it.
        if(tcCarOrderListDto.getStatus().equals("1") || tcCarOrderListDto.getStatus().equals("6")){
            // Both branches set visibility explicitly because rows are recycled, and a row hidden
            // for a status "1" order would otherwise stay hidden when rebound to an unpaid one.
            holder.tc_pay_money_tv.setVisibility(View.GONE);
        }else {
            holder.tc_pay_money_tv.setVisibility(View.VISIBLE);
        }
        // The lambda checks the listener at tap time, so a listener set after binding still
        // receives clicks.
        holder.tc_recoard_list_tv.setOnClickListener(view -> {
            if (listener != null) listener.onItemChildClick(view, tcCarOrderListDto, position);
        });

        holder.tc_pay_money_tv.setOnClickListener(view -> {
            if (listener != null) listener.onItemChildClick(view, tcCarOrderListDto, position);
        });


    }

    /**
     * Replaces any earlier listener, and passing null stops click delivery.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * The first argument is the clicked view itself, either the record button or the pay button,
     * so the callback decides the action by that view.
     */
    public interface OnItemChildClickListener{
        void onItemChildClick(View view, TCCarOrderListDto groupsListDto, int position);
    }



    @Override
    public int getItemCount() {
        // The count follows the caller's list, so after changing it the caller must also notify
        // the adapter for the RecyclerView to redraw.
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tc_car_number_tv)
        TextView tc_car_number_tv;
        @BindView(R.id.tc_car_time_tv)
        TextView tc_car_time_tv;
        @BindView(R.id.tc_car_community_tv)
        TextView tc_car_community_tv;
        @BindView(R.id.tc_car_amount_tv)
        TextView tc_car_amount_tv;
        @BindView(R.id.tc_car_status_tv)
        TextView tc_car_status_tv;
        @BindView(R.id.tc_recoard_list_tv)
        TextView tc_recoard_list_tv;
        @BindView(R.id.tc_pay_money_tv)
        TextView tc_pay_money_tv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
