/*
 * Lists invoice headers in a RecyclerView in one of two modes fixed by canSelect at construction.
 * In select mode a tap passes the row's DTO to the GetSelectNum listener and the edit label is
 * hidden. Otherwise a tap opens AddInvoiceHeaderActivity with the header's id. onBindViewHolder
 * also switches each row between a personal layout and a company layout by header type. The
 * listener is optional and is supplied after construction through setGetSelectNum.
 */
package com.evterix.epark.ui.adapters.invoiceadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvoiceHeaderListDto;
import com.evterix.epark.ui.activities.invoices.AddInvoiceHeaderActivity;

import java.util.List;

public class InvoiceHeaderListAdapter extends RecyclerView.Adapter<InvoiceHeaderListAdapter.ViewHolder> {
    private Context context;
    private List<InvoiceHeaderListDto> list;
    /**
     * This is a boxed Boolean that is unboxed in onBindViewHolder and in the click handler, so it
     * must be non-null.
     */
    private Boolean canSelect;
    /**
     * May stay null, and then taps in select mode do nothing.
     */
    private GetSelectNum getSelectNum;

    public InvoiceHeaderListAdapter(Context context, List<InvoiceHeaderListDto> list, Boolean canSelect){
        this.context =context;
        this.list =list;
        this.canSelect =canSelect;
    }
    public void setGetSelectNum(GetSelectNum getSelectNum){
        this.getSelectNum =getSelectNum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invoice_header_list_adapter_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Type "2" is a personal header: name only, no company name or tax number
        if(list.get(position).getType().equals("2")){
            holder.person_name_adapter_tv.setVisibility(View.VISIBLE);
            holder.company_name_adapter_tv.setVisibility(View.GONE);
            holder.company_tax_adapter_tv.setVisibility(View.GONE);
        }else {
            holder.person_name_adapter_tv.setVisibility(View.GONE);
            holder.company_name_adapter_tv.setVisibility(View.VISIBLE);
            holder.company_tax_adapter_tv.setVisibility(View.VISIBLE);
        }
        // Both name views receive the same name, and only the visibility set above decides which
        // one appears.
        holder.person_name_adapter_tv.setText(list.get(position).getName());
        holder.company_name_adapter_tv.setText(list.get(position).getName());
        // The tax line is filled even for personal headers, where it stays hidden.
        holder.company_tax_adapter_tv.setText(String.format("税号：%s", list.get(position).getDutyParagraph()));

        // In select mode the edit label is hidden, which matches the click handler below: it never
        // opens the editor in that mode.
        if(canSelect){
            holder.invoice_edit_adapter_tv.setVisibility(View.GONE);
        }else {
            holder.invoice_edit_adapter_tv.setVisibility(View.VISIBLE);
        }

        // In select mode report the chosen header, otherwise open it for editing
        holder.back_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(canSelect){
                    if(getSelectNum !=null){
                        getSelectNum.getSelectNum(list.get(position));
                    }
                }else {
                    Intent intent =new Intent(context, AddInvoiceHeaderActivity.class);
                    // The editor receives the header's id under the "invoiceId" extra key.
                    intent.putExtra("invoiceId", list.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.back_root) RelativeLayout back_root;
        @BindView(R.id.company_name_adapter_tv) TextView company_name_adapter_tv;
        @BindView(R.id.person_name_adapter_tv) TextView person_name_adapter_tv;
        @BindView(R.id.company_tax_adapter_tv) TextView company_tax_adapter_tv;
        @BindView(R.id.invoice_edit_adapter_tv) TextView invoice_edit_adapter_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Select-mode callback that receives the whole InvoiceHeaderListDto of the tapped row.
     */
    public interface GetSelectNum{
        void getSelectNum(InvoiceHeaderListDto num);
    }
}
