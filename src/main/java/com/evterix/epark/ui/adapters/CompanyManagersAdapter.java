/*
 * Binds each CommunityManagerDto to an inflated manager row: name and mobile as text, and the
 * avatar loaded by Glide and cropped to a circle. The phone text acts as a button that hands the
 * number to the dialer. ACTION_DIAL only pre-fills the number, so the user still places the call.
 * Views are looked up once per holder and reused on each bind.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.CommunityManagerDto;
import com.evterix.epark.utils.StringUtil;

import java.util.List;

/**
 * 社区管家列表：头像、姓名、电话，点电话打开拨号
 */
public class CompanyManagersAdapter extends RecyclerView.Adapter<CompanyManagersAdapter.ViewHolder> {
    private Context context;
    private List<CommunityManagerDto> list;

    public CompanyManagersAdapter(Context context, List<CommunityManagerDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener created below can read this row's dto.
        final CommunityManagerDto dto = list.get(position);
        holder.name.setText(dto.getName());
        holder.phone.setText(dto.getMobile());
        Glide.with(context).load(dto.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a recycled row dials its current manager.
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When StringUtil.isNullOrEmpty reports the mobile as missing, the tap does
                // nothing.
                if (!StringUtil.isNullOrEmpty(dto.getMobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + dto.getMobile()));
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
        ImageView avatar;
        TextView name;
        TextView phone;

        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.child_header_img);
            name = view.findViewById(R.id.child_name);
            phone = view.findViewById(R.id.child_phone);
        }
    }
}
