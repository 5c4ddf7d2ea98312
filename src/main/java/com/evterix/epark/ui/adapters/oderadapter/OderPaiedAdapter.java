/*
 * Supplies rows built from the oder_paied_item_layout layout, reusing rows through a ViewHolder
 * stored in each row's tag. getView only inflates or reuses the row and writes no data into the
 * holder's widgets, so every row shows the layout's own content.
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

public class OderPaiedAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private boolean flag = false;

    public OderPaiedAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count is fixed at five, whatever list is passed in.
        return 5;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflation and binding happen only when no row is offered for reuse; a reused row returns
        // its holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.oder_paied_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Fields are filled by OderPaiedAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in
     * the constructor. Every id must exist in the row layout, or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.oder_check_img)
        ImageView oderCheckImg;
        @BindView(R.id.oder_paied_img)
        ImageView oderPaiedImg;
        @BindView(R.id.oder_item_huiyishi)
        TextView oderItemHuiyishi;
        @BindView(R.id.oder_item_time_tv)
        TextView oderItemTimeTv;
        @BindView(R.id.oder_item_location_tv)
        TextView oderItemLocationTv;
        @BindView(R.id.oder_item_price_tv)
        TextView oderItemPriceTv;
        @BindView(R.id.oder_item_time_long_tv)
        TextView oderItemTimeLongTv;
        @BindView(R.id.oder_item_price2_tv)
        TextView oderItemPrice2Tv;
        @BindView(R.id.oder_item_pay_tv)
        TextView oderItemPayTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
