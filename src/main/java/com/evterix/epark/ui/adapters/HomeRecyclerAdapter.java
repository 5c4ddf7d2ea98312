/*
 * Shows party activities from a list of HomeActivityDto as rows whose height is forced to match
 * the RecyclerView. Both onCreateViewHolder and onBindViewHolder call ensureItemSize, which picks
 * a height from the parent and writes it into the row and its first child. onBindViewHolder loads
 * the vertical image with Glide and fills the title and start time. It maps the status code
 * through setStatus to a label and badge style. It also makes the image open PartyDetailActivity
 * with the item's id when that item has an image URL.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.HomeActivityDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.BlurringView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<HomeActivityDto> list;

    public HomeRecyclerAdapter(Context context, List<HomeActivityDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row layout params from the
        // RecyclerView, so ensureItemSize finds non-null params to overwrite.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recycler_item_layout, parent, false);
        // At creation the RecyclerView may not be laid out yet, so the height often comes from its
        // layout params or from the dimension fallback.
        ensureItemSize(parent, itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same drawable serves as both the placeholder and the error image.
        Glide.with(context).load(list.get(position).getVerticalImageUrl()).apply(new RequestOptions()
                .error(R.mipmap.party_kong_img)
                .placeholder(R.mipmap.party_kong_img)).into(holder.homeRecyclerItemImg);
        holder.homeRecyclerItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty image URL makes the tap do nothing, so items without an image
                // cannot be opened. Both events are logged only when the detail screen is started.
                if (!StringUtil.isNullOrEmpty(list.get(position).getVerticalImageUrl())) {
                    MobclickAgent.onEvent(context, Constans.HOME_ACTIVITY_DETAIL_CLICK);
                    MobclickAgent.onEvent(context, Constans.HOME_ACTIVITY_CLICK);
                    Intent intent = new Intent(context, PartyDetailActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
        holder.homeRecyclerTitleTv.setText(list.get(position).getTopic());
        holder.homeRecyclerMsgTv.setText(list.get(position).getSimpleStartTime());
        setStatus(list.get(position).getStatus(), holder);
        // Re-applied on bind because the parent's height may have changed since creation. When the
        // row is not attached yet, getParent returns null and the method returns at once.
        ensureItemSize((ViewGroup) holder.itemView.getParent(), holder.itemView);
    }

    /**
     * Sets the row's height, and its first child's height, to one value taken from the parent.
     * That value is the parent's layout-params height if positive, else its measured height, else
     * the dp_522 dimension. MATCH_PARENT and WRAP_CONTENT are negative constants, so they fall
     * through. For example, params of MATCH_PARENT (-1) with a laid-out height of 1600 px give
     * 1600, while before layout (height 0) the dimension is used.
     */
    private void ensureItemSize(ViewGroup parent, View itemView) {
        if (parent == null || itemView == null) {
            return;
        }
        int parentHeight = 0;
        ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
        if (parentParams != null) {
            parentHeight = parentParams.height;
        }
        if (parentHeight <= 0) {
            parentHeight = parent.getHeight();
        }
        if (parentHeight <= 0) {
            parentHeight = parent.getResources().getDimensionPixelSize(R.dimen.dp_522);
        }
        ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
        // The row's params are set again on every call, which requests a new layout even when the
        // height is unchanged.
        if (itemParams != null) {
            itemParams.height = parentHeight;
            itemView.setLayoutParams(itemParams);
        }
        if (itemView instanceof ViewGroup) {
            ViewGroup itemGroup = (ViewGroup) itemView;
            // Only the first direct child is resized; deeper descendants and other children keep
            // their own heights.
            if (itemGroup.getChildCount() > 0) {
                View child = itemGroup.getChildAt(0);
                ViewGroup.LayoutParams childParams = child.getLayoutParams();
                if (childParams != null && childParams.height != parentHeight) {
                    childParams.height = parentHeight;
                    child.setLayoutParams(childParams);
                }
            }
        }
    }

    /**
     * Maps a status code to a badge label. Codes compare as strings, and "4-1" and "5-1" share one
     * label. A null or unknown code clears the text.
     */
    private void setStatus(String status, final ViewHolder holder) {
        if ("1".equals(status)) {
            holder.homePartyStatusTv.setText("待提交");
        } else if ("2".equals(status)) {
            holder.homePartyStatusTv.setText("待审核");
        } else if ("3".equals(status)) {
            holder.homePartyStatusTv.setText("待发布");
        } else if ("4".equals(status)) {
            holder.homePartyStatusTv.setText("报名中");
        } else if ("4-1".equals(status) || "5-1".equals(status)) {
            holder.homePartyStatusTv.setText("预开始");
        } else if ("5".equals(status)) {
            holder.homePartyStatusTv.setText("报名结束");
        } else if ("6".equals(status)) {
            holder.homePartyStatusTv.setText("进行中");
        } else if ("7".equals(status)) {
            holder.homePartyStatusTv.setText("已结束");
        } else if ("8".equals(status)) {
            holder.homePartyStatusTv.setText("已取消");
        } else if ("9".equals(status)) {
            holder.homePartyStatusTv.setText("审核驳回");
        } else {
            holder.homePartyStatusTv.setText("");
        }
        // Only the exact code "4" gets white text and the xz background; every other code,
        // including "4-1" and null, gets the grey style.
        if ("4".equals(status)) {
            holder.homePartyStatusTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
            holder.homePartyStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_status_xz_radius12));
        } else {
            holder.homePartyStatusTv.setTextColor(CommonUtil.getColor(R.color.color_757473));
            holder.homePartyStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_status_wxz_radius12));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_recycler_item_img)
        ImageView homeRecyclerItemImg;
        @BindView(R.id.home_recycler_title_tv)
        TextView homeRecyclerTitleTv;
        @BindView(R.id.home_recycler_msg_tv)
        TextView homeRecyclerMsgTv;
        @BindView(R.id.party_status_tv)
        TextView homePartyStatusTv;
        @BindView(R.id.blurring_view)
        BlurringView mBlurringView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
