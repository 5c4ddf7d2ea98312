/*
 * Fills ListView rows with print and copy job records. getView reuses a recycled row when one is
 * supplied, taking its holder from the view tag; otherwise it inflates a new row and stores the
 * holder there. It then writes the job type, paper, page counts, sides, price and output time of
 * the record at that position.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.MyPrintDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class MyPrintAdapter extends BaseAdapter {

    private Context context;
    private List<MyPrintDto> list;

    public MyPrintAdapter(Context context, List<MyPrintDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns no item, so callers that need a record must index the list they passed in.
     */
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
        // Tagging the holder on new rows is what lets the else branch skip view lookups on
        // recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.print_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the exact job type "PRINT" gets the print label (打印) and its color; any other
        // value, null included, is shown as a copy job (复印).
        if ("PRINT".equals(list.get(position).getJobType())) {
            holder.printType.setText("打印");
            holder.printType.setTextColor(CommonUtil.getColor(R.color.color_6695ED));
        } else {
            holder.printType.setText("复印");
            holder.printType.setTextColor(CommonUtil.getColor(R.color.color_23BE80));
        }
        holder.printPagerType.setText(list.get(position).getPaperType());
        // The counts are concatenated into labels; for example, 3 monochrome surfaces give "黑白3面".
        holder.printPagerMomo.setText("黑白" + list.get(position).getMonoSurfaceCount() + "面");
        holder.printPagerColor.setText("彩色" + list.get(position).getColorSurfaceCount() + "面");
        // A duplex value of "1" is shown as single-sided (单面), and every other value, null
        // included, as double-sided (双面).
        if ("1".equals(list.get(position).getDuplex())) {
            holder.printPagerDou.setText("单面");
        } else {
            holder.printPagerDou.setText("双面");
        }
        holder.printPrice.setText(list.get(position).getPrice());
        holder.printTime.setText(list.get(position).getJobOutTime());
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.print_type)
        TextView printType;
        @BindView(R.id.print_pager_type)
        TextView printPagerType;
        @BindView(R.id.print_pager_dou)
        TextView printPagerDou;
        @BindView(R.id.print_pager_momo)
        TextView printPagerMomo;
        @BindView(R.id.print_pager_color)
        TextView printPagerColor;
        @BindView(R.id.print_price)
        TextView printPrice;
        @BindView(R.id.print_time)
        TextView printTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
