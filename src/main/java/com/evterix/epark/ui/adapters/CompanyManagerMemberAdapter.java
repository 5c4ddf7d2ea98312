/*
 * Shows team members in an expandable list: each WorkerGroupBean is a header row and its
 * WorkerChildBean entries are member rows under it. The base adapter asks for the group count and
 * items, creates the two holder kinds and binds them. A tap on a header's layout calls
 * OnWorkerClickerListener with that group and the expand flag it was bound with. Member rows show
 * avatar, name, phone and a role badge, open the dialer on a phone tap, and open the member detail
 * screen on a row tap when the stored signed-in user holds role 2, 3 or 4.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberDetailActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CompanyManagerMemberAdapter extends BaseExpandableRecyclerViewAdapter<WorkerGroupBean, WorkerChildBean, CompanyManagerMemberAdapter.GroupVH, CompanyManagerMemberAdapter.ChildVH> {
    /**
     * Held by reference, not copied, so the group count always follows the caller's list.
     */
    List<WorkerGroupBean> list;
    Context context;
    /**
     * Called from every header click without a null check, so it has to be set before a header can
     * be tapped.
     */
    OnWorkerClickerListener onWorkerClickerListener;

    /**
     * 对外公布，子项条目是否展开的接口
     */
    public interface OnWorkerClickerListener{
        /**
         * expendStatus is the expand value passed to onBindGroupViewHolder for that header, so it
         * is the state at the last bind, not at click time.
         */
        void onGroupStatusListener(WorkerGroupBean groupBean, boolean expendStatus);
    }

    /**
     * 设置子项展开的监听
     */
    public void setOnWorkerClickerListener(OnWorkerClickerListener onWorkerClickerListener){
        this.onWorkerClickerListener = onWorkerClickerListener;
    }


    public CompanyManagerMemberAdapter(List<WorkerGroupBean> list, Context context) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public WorkerGroupBean getGroupItem(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params declared on the row layout's root
        // element; RecyclerView supplies default ones instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_recycler,null);
        GroupVH groupVH = new GroupVH(view);
        return groupVH;
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_child,null);
        ChildVH childVH = new ChildVH(view);
        return childVH;
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, final WorkerGroupBean item, final boolean expand) {
        final GroupVH groupVH = holder;
        groupVH.groupName.setText(item.getTitle());
        if(list.size()>0){
            // getGroupIndex comes from the base adapter; index 0 is the first header, which gets
            // no divider above it.
            if(getGroupIndex(item) == 0){
                //说明是第一组数据,下划线影藏
                groupVH.line.setVisibility(View.GONE);
            }else{
                //说明不是第一组数据,下划线显示
                groupVH.line.setVisibility(View.VISIBLE);
            }
        }

        // The arrow icon comes from the bean's isExpended flag, not from the expand argument: up
        // when true, down when false.
        if(item.isExpended()){
            groupVH.upDownImg.setBackground(CommonUtil.getDrawable(R.mipmap.up));
        }else{
            groupVH.upDownImg.setBackground(CommonUtil.getDrawable(R.mipmap.down));
        }
        groupVH.groupRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logI("click group");
                onWorkerClickerListener.onGroupStatusListener(item,expand);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, WorkerGroupBean group, final WorkerChildBean item) {
        ChildVH childVH = holder;

        childVH.childName.setText(item.getName());
        childVH.childPhone.setText(item.getMobile());


        // Glide loads the avatar asynchronously with a circle crop; loading into the reused image
        // view replaces any earlier request for that view.
        Glide.with(context).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(childVH.childHeaderImg);

        childVH.childPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing or empty number makes the tap do nothing, and the analytics event is
                // sent only when the dialer is opened.
                if(!StringUtil.isNullOrEmpty(item.getMobile())){
                    MobclickAgent.onEvent(context,Constans.MINE_TEAM_MEMBER_LIST_CALL);
                    //打开拨号界面
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only prefills the dialer with the tel: URI; the user still
                    // places the call, so no call permission is needed.
                    in.setData(Uri.parse("tel:" + item.getMobile()));
                    context.startActivity(in);
                }
            }
        });

        // Role type strings pick the badge: "3" shows zi_manager, "2" company_manager, "4"
        // boss_manager, and any other value hides it. equals is called on the literal, so a null
        // role type cannot throw.
        if("3".equals(item.getRoleType())){
            childVH.managerImg.setVisibility(View.VISIBLE);
            childVH.managerImg.setBackground(CommonUtil.getDrawable(R.mipmap.zi_manager));
        }else if("2".equals(item.getRoleType())){
            childVH.managerImg.setVisibility(View.VISIBLE);
            childVH.managerImg.setBackground(CommonUtil.getDrawable(R.mipmap.company_manager));
        }else if("4".equals(item.getRoleType())){
            childVH.managerImg.setVisibility(View.VISIBLE);
            childVH.managerImg.setBackground(CommonUtil.getDrawable(R.mipmap.boss_manager));
        }else{
            childVH.managerImg.setVisibility(View.GONE);
        }

        //当前用户的角色包含2、3或4时,才可以跳转到成员详情
        UserDto dto = SharePrefUtil.getPrefObject(Constans.USERINFO,UserDto.class);
        // The signed-in user is read from preferences on every child bind; a null user or an empty
        // role list skips this block.
        if(dto != null){
            if(dto.getUserRoleList() != null && dto.getUserRoleList().size()>0){
                // Roles are matched as strings: a list of ["1","3"] sets the detail click and
                // shows kai, while ["1"] hides kai.
                if(dto.getUserRoleList().contains("2") || dto.getUserRoleList().contains("3") || dto.getUserRoleList().contains("4")){
                    childVH.childitemRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEMBER_LIST_DETAIL_CLICK);
                            Intent in = new Intent(context,CompanyManagerMemberDetailActivity.class);
                            in.putExtra("userId",item.getUserId());
                            context.startActivity(in);
                        }
                    });
                    childVH.kai.setVisibility(View.VISIBLE);
                }else{
                    childVH.kai.setVisibility(View.GONE);
                }
            }
        }



    }


    /**
     * Header row holder; ButterKnife.bind fills the annotated fields when the holder is created.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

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
         * Nothing happens here on expand or collapse; the arrow icon changes only when the header
         * is bound again.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {

        }
    }



    /**
     * Member row holder, a plain ViewHolder whose annotated fields ButterKnife.bind fills in the
     * constructor.
     */
    static class ChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.child_header_img)
        ImageView childHeaderImg;
        @BindView(R.id.kai)
        ImageView kai;
        @BindView(R.id.child_name)
        TextView childName;
        @BindView(R.id.manager_img)
        ImageView managerImg;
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
