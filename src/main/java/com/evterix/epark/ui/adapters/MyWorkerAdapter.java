/*
 * Shows workers as an expandable list on BaseExpandableRecyclerViewAdapter: each WorkerGroupBean
 * is a header row and its WorkerChildBean entries are the rows beneath it. Rows draw selection,
 * arrow direction and the already-added marker straight from the beans and only report taps
 * through OnWorkerClickerListener. The adapter never changes a bean, so every change on screen
 * comes from the caller updating beans and refreshing. Beans whose getOldSelected is true show a
 * fixed marker and offer no selection tap.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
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
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class MyWorkerAdapter extends BaseExpandableRecyclerViewAdapter<WorkerGroupBean, WorkerChildBean, MyWorkerAdapter.GroupVH, MyWorkerAdapter.ChildVH> {


    Context context;
    /**
     * The same list object the caller passed in, not a copy; getGroupCount and getGroupItem read
     * it on each call.
     */
    List<WorkerGroupBean> list;
    /**
     * The select-area and child taps check this for null, but the header-row tap calls it
     * directly, so set it before any group row can be tapped.
     */
    OnWorkerClickerListener onWorkerClickerListener;

    public MyWorkerAdapter(List<WorkerGroupBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    public void setOnWorkerClickerListener(OnWorkerClickerListener onWorkerClickerListener) {
        this.onWorkerClickerListener = onWorkerClickerListener;
    }

    public interface OnWorkerClickerListener {
        void onClickGroupListener(WorkerGroupBean item);

        /**
         * status is the expand value the base adapter passed when the row was bound, captured by
         * the click closure.
         */
        void onGroupStatusListener(WorkerGroupBean item, boolean status);

        void onClickChildListener(WorkerGroupBean group, WorkerChildBean item);

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public WorkerGroupBean getGroupItem(int groupIndex) {
        return list.get(groupIndex);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so any layout params on the root element of the XML are not
        // applied.
        View groupView = LayoutInflater.from(context).inflate(R.layout.my_worker_group_item_layout, null);
        return new GroupVH(groupView);
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View childView = LayoutInflater.from(context).inflate(R.layout.my_worker_child_item_layout, null);
        return new ChildVH(childView);
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, final WorkerGroupBean groupItem, final boolean expand) {

        holder.groupRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onWorkerClickerListener.onGroupStatusListener(groupItem, expand);
            }
        });
        holder.groupName.setText(groupItem.getTitle());
        //第一个组前面的线不展示，其他组前面的线展示
        if (list.size() > 0) {
            // Visibility is set in both branches because holders are recycled; a holder that first
            // showed group 0 would otherwise keep its divider hidden for other groups.
            int index = getGroupIndex(groupItem);
            if (index == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);

            }
        }
        // The arrow follows the bean's isExpended flag, not the expand argument given to this
        // method.
        if (groupItem.isExpended()) {
            //展开状态
            holder.upDownImg.setBackground(CommonUtil.getDrawable(R.mipmap.up));
        } else {
            //关闭状态
            holder.upDownImg.setBackground(CommonUtil.getDrawable(R.mipmap.down));
        }


        // The listener is removed because a recycled holder may still carry one from a selectable
        // group, which would let an already-added group fire onClickGroupListener.
        if (groupItem.getOldSelected()) {
            //为已加
            holder.groupSelectImg.setImageDrawable(CommonUtil.getDrawable(R.mipmap.my_worker_already));
            holder.groupSelectRl.setOnClickListener(null);
        } else {
            holder.groupSelectImg.setImageDrawable(CommonUtil.getDrawable(R.drawable.pay_person_type_select));//普通item
            //可点击操作
            if (groupItem.isSelected()) {
                // Selected state is written in both directions so a recycled holder never shows a
                // check mark left from another group.
                holder.groupSelectImg.setSelected(true);
            } else {
                holder.groupSelectImg.setSelected(false);
            }
            holder.groupSelectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击group全选
                    if (onWorkerClickerListener != null) {
                        onWorkerClickerListener.onClickGroupListener(groupItem);

                    }
                }
            });
        }

    }


    @Override
    public void onBindChildViewHolder(ChildVH holder, final WorkerGroupBean groupItem, final WorkerChildBean childItem) {
        holder.childName.setText(childItem.getName());
        // Glide loads the avatar cropped to a circle into this ImageView; a new load into the same
        // view replaces any earlier one still pending, which matters for recycled rows.
        Glide.with(context)
                .load(childItem.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.childHeaderImg);


        if (childItem.getOldSelected()) {
            //为已加
            holder.childSelectImg.setImageDrawable(CommonUtil.getDrawable(R.mipmap.my_worker_already));
            LogUtil.logI("position222" + childItem.getOldSelected() + childItem.getName());

            // Only clickability is turned off; a listener set by an earlier bind stays attached,
            // and the getOldSelected check inside it rereads the bean at tap time.
            holder.childitemRl.setClickable(false);//不可点击
        } else {
            holder.childitemRl.setClickable(true);
            //可点击操作
            holder.childSelectImg.setImageDrawable(CommonUtil.getDrawable(R.drawable.pay_person_type_select));

            //代表要删除
            if (childItem.getShowDelete()) {
                holder.childSelectImg.setSelected(true);
            } else {
                holder.childSelectImg.setSelected(false);
            }

            // The closure captures both beans, so the callback receives the objects bound here
            // rather than looking them up by position.
            holder.childitemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onWorkerClickerListener != null) {
                        if (!childItem.getOldSelected()) {
                            LogUtil.logI("position" + childItem.getOldSelected() + childItem.getName());
                            onWorkerClickerListener.onClickChildListener(groupItem, childItem);//点击子内容

                        }
                    }
                }
            });

        }

    }


    /**
     * Holder for group header rows. Arrow and divider are drawn in onBindGroupViewHolder, so the
     * expansion hook below is left empty.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

        @BindView(R.id.up_down_img)
        ImageView upDownImg;
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.group_select_img)
        ImageView groupSelectImg;
        @BindView(R.id.group_select_rl)
        RelativeLayout groupSelectRl;
        @BindView(R.id.group_rl)
        RelativeLayout groupRl;

        GroupVH(View groupView) {
            super(groupView);
            // Fills the @BindView fields from groupView; binding throws if the layout lacks any of
            // the six ids.
            ButterKnife.bind(this, groupView);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanded) {
        }

    }

    static class ChildVH extends RecyclerView.ViewHolder {


        @BindView(R.id.child_header_img)
        ImageView childHeaderImg;
        @BindView(R.id.child_name)
        TextView childName;
        @BindView(R.id.child_select_img)
        ImageView childSelectImg;
        @BindView(R.id.child_select_rl)
        RelativeLayout childSelectRl;
        @BindView(R.id.child_item_rl)
        RelativeLayout childitemRl;

        ChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
