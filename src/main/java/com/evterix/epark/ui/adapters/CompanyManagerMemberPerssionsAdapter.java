/*
 * Shows workers in expandable groups, with each WorkerGroupBean as a header row and its
 * WorkerChildBean entries as rows beneath it. BaseExpandableRecyclerViewAdapter asks for groups
 * through getGroupCount and getGroupItem, creates holders through the two create methods and calls
 * the two bind methods. Expansion is not toggled here. A header tap is passed to the registered
 * OnWorkerClickerListener with the group and its expand state, and a child tap opens
 * CompanyManagerMemberPerssionPreviewActivity with that worker's user id.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberPerssionPreviewActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class CompanyManagerMemberPerssionsAdapter extends BaseExpandableRecyclerViewAdapter<WorkerGroupBean, WorkerChildBean, CompanyManagerMemberPerssionsAdapter.GroupVH, CompanyManagerMemberPerssionsAdapter.ChildVH> {

    Context context;
    /**
     * Groups in display order, held as passed in; getGroupCount and getGroupItem read it directly.
     */
    List<WorkerGroupBean> list;

    public CompanyManagerMemberPerssionsAdapter(List<WorkerGroupBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    /**
     * Receives header taps; the owner decides what to do with the group and the isExpand value
     * from its last bind.
     */
    public interface OnWorkerClickerListener {
        void onGroupStatusListener(WorkerGroupBean bean, boolean isExpand);
    }

    /**
     * Must be set before any header can be tapped, because the click handler calls it without a
     * null check.
     */
    OnWorkerClickerListener onWorkerClickerListener;

    public void setOnWorkerClickerListener(OnWorkerClickerListener onWorkerClickerListener) {
        this.onWorkerClickerListener = onWorkerClickerListener;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public WorkerGroupBean getGroupItem(int position) {
        return list.get(position);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_recycler, null);
        return new GroupVH(view);
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_child, null);
        return new ChildVH(view);
    }


    @Override
    public void onBindGroupViewHolder(GroupVH holder, final WorkerGroupBean groupBean, final boolean isExpand) {
        holder.groupName.setText(groupBean.getTitle());
        if(list.size()>0){
            // Example with groups A, B and C: A hides the divider, B and C show it. The else
            // branch resets a recycled header that hid its line for an earlier bind.
            if(getGroupIndex(groupBean) == 0){//第一个不显示 横线 其他为显示
                holder.line.setVisibility(View.GONE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }
        }
        // The arrow follows the bean's own expanded flag, not the isExpand argument passed to this
        // method.
        if (groupBean.isExpended()) {
            holder.upDownImg.setBackground(CommonUtil.getDrawable(R.mipmap.up));

        } else {
            holder.upDownImg.setBackground(CommonUtil.getDrawable(R.mipmap.down));
        }
        holder.groupRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.logI("click group");
                // Passes the groupBean and isExpand captured at this bind.
                onWorkerClickerListener.onGroupStatusListener(groupBean, isExpand);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, WorkerGroupBean bean, final WorkerChildBean workerChildBean) {
        holder.childName.setText(workerChildBean.getName());
        // The second text line shows the worker's card number.
        holder.childPhone.setText(workerChildBean.getCardNo());
        Glide.with(context).load(workerChildBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.childHeaderImg);
        // Made visible on each bind, then filled with the worker's binding state.
        holder.childStatus.setVisibility(View.VISIBLE);
        holder.childStatus.setText(workerChildBean.getBindingState());
        holder.childitemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the preview screen from the adapter's context, with the worker's user id
                // under the "userId" extra.
                Intent intent = new Intent(context, CompanyManagerMemberPerssionPreviewActivity.class);
                intent.putExtra("userId", workerChildBean.getUserId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Header holder; ButterKnife.bind fills its fields in the constructor.
     */
    static class GroupVH extends BaseGroupViewHolder {

        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.up_down_img)
        ImageView upDownImg;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.group_rl)
        RelativeLayout groupRl;

        GroupVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Empty, so the arrow is set only in onBindGroupViewHolder.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanded) {

        }
    }

    /**
     * Worker row holder; ButterKnife.bind fills its six fields from the row view.
     */
    static class ChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.child_header_img)
        ImageView childHeaderImg;
        @BindView(R.id.kai)
        ImageView kai;
        @BindView(R.id.child_name)
        TextView childName;
        @BindView(R.id.child_status)
        TextView childStatus;
        @BindView(R.id.child_phone)
        TextView childPhone;
        @BindView(R.id.child_item_rl)
        RelativeLayout childitemRl;

        ChildVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
