/*
 * Shows departments as reorderable, swipeable rows and reports user actions to an
 * OnDepartListener. Each row has a swipe menu with a delete button, a name area that asks for a
 * rename, and a drag handle that hands the holder to the ItemTouchHelper given through setHelper.
 * Through ItemTouchHelperInter, onItemChange reorders the backing list in place and onClear is
 * forwarded to the listener as clear. getList returns that same list, so callers read the new
 * order.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.CompanyManagerMemberDepartDto;
import com.evterix.epark.widget.SwipeMenuLayout;
import com.evterix.epark.widget.recyclerdrag.ItemTouchHelperInter;

import java.util.Collections;
import java.util.List;

public class CompanyManagerMemberDepartAdapter extends RecyclerView.Adapter<CompanyManagerMemberDepartAdapter.GroupVH> implements ItemTouchHelperInter {
    private Context context;
    private List<CompanyManagerMemberDepartDto> list;
    private OnDepartListener onDepartListener;
    /**
     * Has to be set through setHelper before a drag handle is touched, since the touch listener
     * calls it without a null check.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * delete and changeName get the row's position as last laid out, so a row moved by a drag
     * reports where it now is; clear is called when a drag finishes.
     */
    public interface OnDepartListener{
        void delete(int position);

        void changeName(int position);

        void clear();
    }

    public CompanyManagerMemberDepartAdapter(Context context, List<CompanyManagerMemberDepartDto> list) {

        this.context = context;
        this.list = list;
    }

    public void setListner(OnDepartListener onDepartListener){
        this.onDepartListener = onDepartListener;
    }

    /**
     * 设置拖动助手
     * @param helper
     */
    public void setHelper(ItemTouchHelper helper){
        this.itemTouchHelper = helper;
    }

    @Override
    public GroupVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_depart_recycler,parent,false);
        GroupVH holder = new GroupVH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GroupVH holder, final int position) {

        final GroupVH groupVH = holder;
        groupVH.groupName.setText(list.get(position).getName());
        if (list.size() > 0) {
            if (position == 0) {
                //说明是第一组数据,下划线影藏
                groupVH.line.setVisibility(View.GONE);
            } else {
                //说明不是第一组数据,下划线显示
                groupVH.line.setVisibility(View.VISIBLE);
            }
        }

        groupVH.informDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDepartListener != null){
                    // The open swipe menu is closed first so the row does not stay swiped open
                    // while the listener handles the delete.
                    holder.swipe.quickClose();
                    onDepartListener.delete(holder.getLayoutPosition());
                }
            }
        });


        // Any touch event on the handle, starting with the down event, starts a drag; returning
        // false leaves the event unconsumed for the view's other handling.
        groupVH.dragImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                itemTouchHelper.startDrag(holder);
                return false;
            }
        });

        groupVH.itemEditNameRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDepartListener!= null){
                    onDepartListener.changeName(holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemDelete(int position) {
    }

    /**
     * Swapping two entries matches the moved rows when the positions are neighbours: moving from 2
     * to 3, entries 2 and 3 trade places and row 2 is shown at 3.
     */
    @Override
    public void onItemChange(int fromPosition, int toPosition) {
        //数据源也交换
        Collections.swap(list, fromPosition, toPosition);
        // notifyItemMoved moves the row without rebinding it, so the click listeners read
        // getLayoutPosition instead of the bound position.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects every drag swap made so far.
     */
    public List<CompanyManagerMemberDepartDto> getList(){
        return list;
    }

    @Override
    public void onClear() {
        if(onDepartListener!= null){
            onDepartListener.clear();
        }
    }

    /**
     * Row holder; ButterKnife.bind fills the annotated fields once, when the holder is created.
     */
    static class GroupVH extends RecyclerView.ViewHolder {

        @BindView(R.id.inform_delete)
        TextView informDelete;
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.group_rl)
        RelativeLayout groupRl;
        @BindView(R.id.item_edit_name_rl)
        RelativeLayout itemEditNameRl;
        @BindView(R.id.swipe)
        SwipeMenuLayout swipe;
        @BindView(R.id.drag_img)
        ImageView dragImg;

        GroupVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
