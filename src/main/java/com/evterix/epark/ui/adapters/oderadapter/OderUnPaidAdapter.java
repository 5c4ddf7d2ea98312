/*
 * Supplies a fixed five rows of the unpaid-order layout to an AdapterView, whatever the size of
 * the list it is given. getView inflates a row only when none is offered for reuse, creates a
 * ViewHolder that binds the row's views, and keeps that holder in the row's tag. Recycled rows
 * then skip the view lookups.
 */
package com.evterix.epark.ui.adapters.oderadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

import java.util.List;

public class OderUnPaidAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private boolean flag=false;
    public OderUnPaidAdapter(Context context,List<String> list) {
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // The count is a constant, so exactly five rows are shown even for an empty or longer
        // list.
        return 5;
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
        ViewHolder holder;
        // A null convertView means no old row is available to recycle, so a new one is inflated
        // and its holder is attached as the tag. Otherwise the holder saved earlier is read back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.oder_unpaid_item_layout, null);
            holder= new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated ViewBinding
     * class, so they are non-null once construction returns.
     */
    static class ViewHolder {
        @BindView(R.id.oder_unpaid_img)
        ImageView oderUnpaidImg;
        @BindView(R.id.oder_item_huiyishi)
        TextView oderItemHuiyishi;
        @BindView(R.id.oder_item_type)
        TextView oderItemType;
        @BindView(R.id.oder_item_time_tv)
        TextView oderItemTimeTv;
        @BindView(R.id.oder_item_location_tv)
        TextView oderItemLocationTv;
        @BindView(R.id.oder_item_price_tv)
        TextView oderItemPriceTv;
        @BindView(R.id.oder_vistor_num_tv)
        TextView oderVistorNumTv;
        @BindView(R.id.oder_item_cancel_tv)
        TextView oderItemCancelTv;
        @BindView(R.id.oder_item_pay_tv)
        TextView oderItemPayTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
