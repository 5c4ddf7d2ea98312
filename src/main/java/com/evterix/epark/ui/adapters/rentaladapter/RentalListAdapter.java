/*
 * Shows rental contracts in a RecyclerView. onCreateViewHolder inflates a row and binds its views
 * through ViewHolder. onBindViewHolder copies six values of the contract at the given position
 * into the row's text views. Tapping the row's root layout opens AddRentalInfoChangeActivity with
 * the companyId passed to the constructor and that contract's id. The adapter keeps the caller's
 * list reference, so getItemCount reports that list's current size.
 */
package com.evterix.epark.ui.adapters.rentaladapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.RentalListDto;
import com.evterix.epark.ui.activities.rentalInfo.AddRentalInfoChangeActivity;

import java.util.List;

public class RentalListAdapter  extends RecyclerView.Adapter<RentalListAdapter.ViewHolder> {
    private Context context;
    private List<RentalListDto> list;
    private String companyId;

    public RentalListAdapter(Context context, String companyId, List<RentalListDto> list) {
        this.context = context;
        this.list = list;
        this.companyId = companyId;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.rental_info_list_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each setter reads list.get(position) again, so all six values come from the same element
        // only while the list is unchanged during binding.
        holder.rental_number_tv.setText(list.get(position).getContractNo());
        holder.rental_status_tv.setText(list.get(position).getStatus());
        holder.rental_space_tv.setText(list.get(position).getSpaceName());
        holder.rental_name_tv.setText(list.get(position).getRoomName());
        holder.rental_count_tv.setText(list.get(position).getRentNum());
        holder.rental_time_tv.setText(list.get(position).getRentDue());
        // A new listener replaces the one from the row's previous binding, so a recycled row never
        // opens the contract it showed before.
        holder.back_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent=new Intent(context, AddRentalInfoChangeActivity.class);
                intent.putExtra("companyId", companyId);
                // The contract id is read when the tap happens, using the position captured at
                // bind time. If items move without a rebind, the id comes from whatever element
                // then sits at that index.
                intent.putExtra("contractId", list.get(position).getContractId());
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list must be non-null before the
        // RecyclerView first queries it.
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rental_number_tv)
        TextView rental_number_tv;
        @BindView(R.id.rental_status_tv)
        TextView rental_status_tv;
        @BindView(R.id.rental_space_tv)
        TextView rental_space_tv;
        @BindView(R.id.rental_name_tv)
        TextView rental_name_tv;
        @BindView(R.id.rental_count_tv)
        TextView rental_count_tv;
        @BindView(R.id.rental_time_tv)
        TextView rental_time_tv;
        @BindView(R.id.back_root)
        LinearLayout back_root;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
