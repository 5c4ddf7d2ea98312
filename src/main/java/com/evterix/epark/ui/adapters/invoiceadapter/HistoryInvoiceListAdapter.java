/*
 * Binds invoice history records into rows and makes each row open that invoice's detail screen.
 * Each bind writes five text fields from the record at its position and replaces the row's click
 * listener with one that captures that same record. The detail screen is started with the
 * adapter's context and given the invoice id as an extra.
 */
package com.evterix.epark.ui.adapters.invoiceadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvoiceHistoryListDto;
import com.evterix.epark.ui.activities.invoices.InvoiceDetialsActivity;

import java.util.List;

/**
 * 开票历史: one row per invoice applied for (time, status, applicant, amount, header); a tap opens its
 * detail with "invoiceId".
 */
public class HistoryInvoiceListAdapter extends BaseAdapter {
    private Context context;
    private List<InvoiceHistoryListDto> list;

    public HistoryInvoiceListAdapter(Context context, List<InvoiceHistoryListDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no root, the row has no parent layout params, so the list supplies its
            // default ones; recycled rows skip inflation.
            convertView = View.inflate(context, R.layout.history_invoice_list_adapter_layout, null);
        }
        // The view ids do not match what they show: the name view gets the creation time, the
        // order-code view gets the amount followed by a yuan sign, and the pay-time view gets the
        // header name.
        InvoiceHistoryListDto dto = list.get(position);
        ((TextView) convertView.findViewById(R.id.name_adapter_tv)).setText(dto.getCreateTime());
        ((TextView) convertView.findViewById(R.id.invoice_status_adapter_tv)).setText(dto.getStatusName());
        ((TextView) convertView.findViewById(R.id.company_name_adapter_tv)).setText(dto.getCreateUserName());
        ((TextView) convertView.findViewById(R.id.ordercode_adapter_tv)).setText(String.format("%s元", dto.getTotalAmount()));
        ((TextView) convertView.findViewById(R.id.paytime_adapter_tv)).setText(dto.getName());
        // A new listener is set on every bind and replaces the recycled view's old one, so a tap
        // always opens the record now at this position, not the one the view showed before.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(context, InvoiceDetialsActivity.class);
            // The detail screen reads the invoice's id under the key "invoiceId".
            intent.putExtra("invoiceId", dto.getId());
            context.startActivity(intent);
        });
        return convertView;
    }
}
