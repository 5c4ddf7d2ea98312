/*
 * Shows the orders belonging to one invoice as RecyclerView rows, each with an order code, an
 * order time and a dashed separator. Every row is inflated from one layout, ButterKnife attaches
 * its views in the ViewHolder, and onBindViewHolder copies the DTO at that position into them. The
 * constructor stores the caller's list reference, so after changing that list the caller must
 * notify the adapter.
 */
package com.evterix.epark.ui.adapters.invoiceadapter;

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
import com.evterix.epark.bean.InvoiceHisDetialsOrderDto;

import java.util.List;

public class InvoiceDetialsListAdapter extends RecyclerView.Adapter<InvoiceDetialsListAdapter.ViewHolder> {
    Context context;
    List<InvoiceHisDetialsOrderDto> list;

    public InvoiceDetialsListAdapter(Context context, List<InvoiceHisDetialsOrderDto> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.invoice_his_detials_adapter_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.order_code_adapter_tv.setText(list.get(position).getOrderCode());
        holder.order_time_adapter_tv.setText(list.get(position).getOrderTime());

        // No separator below the last item
        if(position == list.size()-1){
            holder.dash_line.setVisibility(View.GONE);
        }else {
            // Both branches set visibility because holders are recycled, and a holder that last
            // showed the final row would otherwise keep its line hidden. For a list of 3,
            // positions 0 and 1 show the line and position 2 hides it.
            holder.dash_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
@BindView(R.id.order_code_adapter_tv) TextView order_code_adapter_tv;
@BindView(R.id.order_time_adapter_tv) TextView order_time_adapter_tv;
@BindView(R.id.dash_line)
    View dash_line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
