/*
 * Feeds a ListView-style widget with orders that have not been invoiced yet. Each row shows a
 * checked or unchecked icon, an amount, a title chosen by order type, a space name, an order code
 * and a time. Tapping a row flips the checked flag stored on its InvoiceListDto, passes that DTO
 * to the optional SelectedInvoiceProtocol and redraws the whole list. Selection state therefore
 * lives in the data list, not in the views. Rows are recycled through convertView, with the
 * ViewHolder kept in the view's tag.
 */
package com.evterix.epark.ui.adapters.invoiceadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvoiceListDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class NoInvoiceListAdapter extends BaseAdapter {
    private Context context;
    private List<InvoiceListDto> list;
    /**
     * Null until setProtocol is called. Taps still toggle selection in the meantime but notify
     * nobody.
     */
    private SelectedInvoiceProtocol protocol;
    public interface OnOrderListener
    {
        void onPay(int position);
    }
    public NoInvoiceListAdapter(Context context, List<InvoiceListDto> list){
        this.context = context;
        this.list = list;
    }
    public void setProtocol(SelectedInvoiceProtocol protocol){
        this.protocol =protocol;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoInvoiceListAdapter.ViewHolder holder = null;
        // With no recycled row, a new one is inflated and its holder is stored as the tag.
        // Otherwise the holder in the tag is reused, which skips the view lookups.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.noinvoice_list_adapter_layout, null);
            holder = new NoInvoiceListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NoInvoiceListAdapter.ViewHolder) convertView.getTag();
        }

        // Both branches set the background because a recycled row may still carry another item's
        // icon.
        if(list.get(position).isChecked()){
            holder.imgSelect.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
        }else {
            holder.imgSelect.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        }

        // The amount string goes through Double.valueOf, so "12.5" prints as 12.5 and "12" prints
        // as 12.0, each followed by the unit. A non-numeric value throws NumberFormatException.
        holder.money_adapter_tv.setText(String.format("%s元", Double.valueOf(list.get(position).getPayAmount())));

        // Order type code decides the item title
        if(list.get(position).getType().equals("1")){
            holder.name_adapter_tv.setText("公区移动会员");
        }else if(list.get(position).getType().equals("2")){
            holder.name_adapter_tv.setText("预约次卡");
        }else if(list.get(position).getType().equals("3")){
            holder.name_adapter_tv.setText("固定工位会员");
        }else if(list.get(position).getType().equals("5")){
            holder.name_adapter_tv.setText("充值记录");
        }else {
            holder.name_adapter_tv.setText("车位");
        }

        holder.company_name_adapter_tv.setText(list.get(position).getSpaceName());
        holder.ordercode_adapter_tv.setText(list.get(position).getOrderCode());
        holder.paytime_adapter_tv.setText(list.get(position).getOrderTime());

        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag on the shared DTO is toggled, so a second tap on the same row unselects
                // it. The listener receives the DTO after the flip and has to read isChecked to
                // tell selection from deselection.
                list.get(position).setChecked(!list.get(position).isChecked());
                if(protocol !=null){
                    protocol.selectInvoiceDto(list.get(position));
                }
                // Redrawing the whole list makes getView repaint the icon from the new flag.
                NoInvoiceListAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name_adapter_tv) TextView name_adapter_tv;
        @BindView(R.id.money_adapter_tv) TextView money_adapter_tv;
        @BindView(R.id.company_name_adapter_tv) TextView company_name_adapter_tv;
        @BindView(R.id.ordercode_adapter_tv) TextView ordercode_adapter_tv;
        @BindView(R.id.paytime_adapter_tv) TextView paytime_adapter_tv;
        @BindView(R.id.img_select) ImageView imgSelect;
        @BindView(R.id.item_root) RelativeLayout itemRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called on every tap, for both checking and unchecking, with the DTO already updated.
     */
    public interface SelectedInvoiceProtocol{
        void selectInvoiceDto(InvoiceListDto dto);
    }
}
