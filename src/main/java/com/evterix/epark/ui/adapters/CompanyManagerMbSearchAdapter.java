/*
 * Lists company members, one WorkerChildBean per row, with name, mobile, a circular avatar and a
 * role badge. Tapping the mobile number opens the dialer with that number. Tapping the row opens
 * CompanyManagerMemberDetailActivity with the member's userId, but only when the stored current
 * user holds role "2", "3" or "4". That stored user is read from shared preferences again on every
 * bind.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberDetailActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;

import java.util.List;

public class CompanyManagerMbSearchAdapter extends RecyclerView.Adapter<CompanyManagerMbSearchAdapter.ViewHolder> {
    private Context context;
    private List<WorkerChildBean> list;
    private OnHistoryClick onHistoryClick;

    public void setListner(OnHistoryClick onHistoryClick){
        this.onHistoryClick = onHistoryClick;
    }

    public CompanyManagerMbSearchAdapter(Context context, List<WorkerChildBean> list) {
        this.context = context ;
        this.list = list ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the XML layout params of the row root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_child,null);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final WorkerChildBean workerChildBean = list.get(position);
        holder.childName.setText(workerChildBean.getName());
        holder.childPhone.setText(workerChildBean.getMobile());
        // A CircleCrop transform draws the avatar as a circle.
        Glide.with(context).load(workerChildBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.childHeaderImg);
        holder.childPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty mobile makes the tap do nothing. ACTION_DIAL only fills the
                // number into the dialer and does not place the call.
                if (!StringUtil.isNullOrEmpty(workerChildBean.getMobile())){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + workerChildBean.getMobile()));
                    context.startActivity(intent);
                }

            }
        });
        // The member's roleType picks the badge: "3", "2" and "4" each get their own drawable. Any
        // other value, including null, hides the badge, because equals is called on the literal.
        if ("3".equals(workerChildBean.getRoleType())){
            holder.managerImg.setVisibility(View.VISIBLE);
            holder.managerImg.setBackground(CommonUtil.getDrawable(R.mipmap.zi_manager));
        }else if ("2".equals(workerChildBean.getRoleType())){
            holder.managerImg.setVisibility(View.VISIBLE);
            holder.managerImg.setBackground(CommonUtil.getDrawable(R.mipmap.company_manager));
        }else if ("4".equals(workerChildBean.getRoleType())){
            holder.managerImg.setVisibility(View.VISIBLE);
            holder.managerImg.setBackground(CommonUtil.getDrawable(R.mipmap.boss_manager));
        }else {
            holder.managerImg.setVisibility(View.GONE);
        }
        // The current user is loaded from shared preferences on each bind and compared against the
        // roles below.
        UserDto userDto = SharePrefUtil.getPrefObject(Constans.USERINFO,UserDto.class);
        // When the user or its role list is null or empty, neither branch runs, so this bind
        // leaves the row's click listener and kai visibility unchanged.
        if (userDto!=null && userDto.getUserRoleList()!=null && userDto.getUserRoleList().size()>0){
            // Any one of roles "2", "3" or "4" turns on row navigation and shows kai.
            if ((userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3") || userDto.getUserRoleList().contains("4"))){
                holder.childitemRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CompanyManagerMemberDetailActivity.class);
                        intent.putExtra("userId",workerChildBean.getUserId());
                        context.startActivity(intent);
                    }
                });
                holder.kai.setVisibility(View.VISIBLE);
            }else {
                // Without any of these roles, kai is hidden.
                holder.kai.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.kai)
        ImageView kai;
        @BindView(R.id.child_header_img)
        ImageView childHeaderImg;
        @BindView(R.id.child_name)
        TextView childName;
        @BindView(R.id.manager_img)
        ImageView managerImg;
        @BindView(R.id.child_phone)
        TextView childPhone;
        @BindView(R.id.child_item_rl)
        RelativeLayout childitemRl;
        ViewHolder( View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Callback interface receiving a row position.
     */
    public interface OnHistoryClick{
        void onItemClick(int postion);
    }
}
