/*
 * Shows feedback work orders in a RecyclerView, with an optional header view at position 0 and an
 * optional footer at the end. getItemCount adds one slot for each of them, and getItemViewType
 * maps positions to the three type constants. onCreateViewHolder wraps the header or footer view
 * for those types and inflates the row layout for the rest, and onBindViewHolder fills only normal
 * rows. A tapped row is reported through ItemClickListener with its id and order number.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.FeedBackListDto;

import java.util.List;

public class MyFeedBackNewAdapter extends RecyclerView.Adapter<MyFeedBackNewAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter holds this reference and reads it on every count, bind and click, so callers
     * that change the list must notify the adapter themselves.
     */
    private List<FeedBackListDto> list;
    //Type
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * Null means no header. When set, the header takes position 0 and every list row shifts down
     * by one.
     */
    private View mHeaderView;
    private View mFooterView;

    private ItemClickListener itemClickListener;


    public MyFeedBackNewAdapter(Context context, List<FeedBackListDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 实例化viewholder
        ViewHolder viewHolder = null;
        // Header and footer holders wrap the caller's view as it is, and the holder constructor
        // skips field binding for them.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            viewHolder = new ViewHolder(mHeaderView);
            return viewHolder;
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            viewHolder = new ViewHolder(mFooterView);
            return viewHolder;
        }

        // Because the parent is null, the row's root gets no layout params from the RecyclerView
        // at inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_feedback_new_item_layout, null);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //判断头尾，使得onBindViewHolder处理有数据变化的数据项
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof ViewHolder) {
                // Normal rows are offset by one only when a header occupies position 0.
                final int index = mHeaderView == null ? position : position - 1;
                holder.sheetSerialTv.setText(list.get(index).getWorkOrderNo());
                holder.sheetTypeTv.setText(list.get(index).getWorkOrderType());

                // The listener is replaced on each bind so a recycled row reports the item it now
                // shows. The index is fixed at bind time.
                holder.backRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.pushFeedbackId(list.get(index).getId(), list.get(index).getWorkOrderNo());
                        }
                    }
                });
            }
            return;
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            return;
        }
    }

    @Override
    public int getItemCount() {
        //根据头尾是否存在计算条目数
        if (mHeaderView == null && mFooterView == null) {
            return list.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return list.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return list.size() + 1;
        } else {
            return list.size() + 2;
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces position 0 as new so the header appears without a full refresh.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // Runs after the field is set, so getItemCount already counts the footer. With 3 items and
        // no header, the footer is inserted at position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        // The header check comes first. With an empty list and both views, the count is 2,
        // position 0 is the header and position 1 is the footer.
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        // This depends on getItemCount, so the footer always sits at the last position.
        if (mFooterView != null && position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sheet_serial_tv)
        TextView sheetSerialTv;
        @BindView(R.id.work_ok)
        TextView workOk;
        @BindView(R.id.sheet_type_tv)
        TextView sheetTypeTv;
        @BindView(R.id.back_root)
        LinearLayout backRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // The comparison is by identity against the adapter's current header and footer. Their
            // holders keep null fields, which is why onBindViewHolder touches fields only for
            // normal rows.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the row's id and work order number, both read from the list at tap time.
     */
    public interface ItemClickListener {
        void pushFeedbackId(String id, String orderNo);
    }
}
