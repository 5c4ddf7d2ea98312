/*
 * Shows employee rows backed by InformListDto items, reusing recycled rows through a ViewHolder
 * kept in each row's tag. Each getView call sets two click listeners: tapping the phone text opens
 * the dialer with a tel: URI, and tapping the row root starts EmployeeDetailActivity. Neither
 * listener passes the row's position or item on.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InformListDto;
import com.evterix.epark.ui.activities.EmployeeDetailActivity;
import com.evterix.epark.utils.LogUtil;

import java.util.List;

public class EmployeeAdapter extends BaseAdapter {

    private Context context;
    private List<InformListDto> listDtos;
    /**
     * These adapter-level fields are filled only by EmployeeAdapter_ViewBinding; getView works
     * through the holder's fields instead.
     */
    @BindView(R.id.employee_phone_tv)
    TextView employeePhoneTv;
    @BindView(R.id.employee_delete)
    TextView employeeDelete;

    public EmployeeAdapter(Context context, List<InformListDto> listDtos) {

        this.context = context;
        this.listDtos = listDtos;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object getItem(int position) {
        // Reads straight from listDtos, so position must be inside that list.
        return listDtos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.employee_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set again on every call, replacing those a recycled row already had.
        holder.employeePhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "10000000000"));
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                context.startActivity(intent);
            }
        });

        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.logI("009090");

                // An explicit intent with no extras, so the detail screen gets no data about which
                // row was tapped.
                Intent intent = new Intent(context, EmployeeDetailActivity.class);
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.inform_img)
        ImageView informImg;
        @BindView(R.id.employee_phone_tv)
        TextView employeePhoneTv;
        @BindView(R.id.employee_delete)
        TextView employeeDelete;
        @BindView(R.id.item_root)
        RelativeLayout itemRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
