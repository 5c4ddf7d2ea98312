/*
 * Shows the history entries of a work order, each with an avatar, the author and time, a title, a
 * message that starts collapsed and can be expanded, and up to three thumbnails.
 * onCreateViewHolder inflates one item layout, and the ViewHolder records the message's max lines
 * from that layout as its collapsed height. onBindViewHolder fills a holder from the
 * WorkOrderHisDto at its position. Because holders are reused, each bind restores the collapsed
 * height and works out again whether the expand button shows. Tapping a thumbnail passes the
 * entry's whole image list and the tapped index to PlusPictrueActivity through viewPluImg.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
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
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.WorkOrderHisDto;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailAdapter extends RecyclerView.Adapter<FeedBackDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Entries are read by index on every bind and by getItemCount, straight from the list the
     * caller passed in.
     */
    private List<WorkOrderHisDto> list;

    public FeedBackDetailAdapter(Context context, List<WorkOrderHisDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public FeedBackDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_feedback_detail_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FeedBackDetailAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getAvatar()).into(holder.tvDot);
        // Author and time share one line, separated by four spaces: a user "A" and a time "12:30"
        // give "A    12:30".
        holder.tvAcceptTime.setText(list.get(position).getUserName() + "    " + list.get(position).getCreateTime());
        holder.rightaction_tv.setText(list.get(position).getTitle());
        // The limit is restored before the text is set, because a recycled holder may still carry
        // the Integer.MAX_VALUE limit set by the expand button.
        holder.feedbackDetailMsgTv.setMaxLines(holder.collapsedMaxLines);
        holder.feedbackDetailMsgTv.setText(list.get(position).getContent());
        // Show the expand button only when the last visible line is truncated
        holder.feedbackDetailMsgTv.post(() -> {
            // This runs after the pending layout pass, so the layout reflects the new text and
            // limit. If there is no layout yet, ellipsized stays false and the button is hidden.
            Layout layout = holder.feedbackDetailMsgTv.getLayout();
            boolean ellipsized = false;

            if (layout != null) {
                int lineCount = layout.getLineCount();
                if (lineCount > 0) {
                    int lastLine = Math.min(lineCount, holder.feedbackDetailMsgTv.getMaxLines()) - 1;
                    // getEllipsisCount reports how many characters on that line were replaced by
                    // an ellipsis, so only truncated text counts.
                    ellipsized = lastLine >= 0 && layout.getEllipsisCount(lastLine) > 0;
                }
            }

            // GONE rather than INVISIBLE, so the button takes no space when the whole text fits.
            holder.btnExpand.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
        });

        holder.btnExpand.setOnClickListener(view -> {
            // Lifting the limit shows the full text. There is no collapse action, so the entry
            // stays expanded until the holder is bound again.
            holder.feedbackDetailMsgTv.setMaxLines(Integer.MAX_VALUE);
            holder.btnExpand.setVisibility(View.GONE);

        });
        // Sizes one to three each set all three thumbnails. Any other non-empty size matches no
        // branch and changes none of them.
        List<String> imageUrlList = list.get(position).getImageUrlList();
        if (null != imageUrlList && imageUrlList.size() > 0) {
            if (imageUrlList.size() == 1) {
                holder.clientImg1.setVisibility(View.VISIBLE);
                // The center-crop transform fills the thumbnail by cropping the image's edges
                // rather than leaving empty bands around it.
                Glide.with(context).load(imageUrlList.get(0)).apply(RequestOptions.centerCropTransform()).into(holder.clientImg1);
                holder.clientImg2.setVisibility(View.GONE);
                holder.clientImg3.setVisibility(View.GONE);
            } else if (imageUrlList.size() == 2) {
                holder.clientImg1.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrlList.get(0)).apply(RequestOptions.centerCropTransform()).into(holder.clientImg1);
                holder.clientImg2.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrlList.get(1)).apply(RequestOptions.centerCropTransform()).into(holder.clientImg2);
                holder.clientImg3.setVisibility(View.GONE);
            } else if (imageUrlList.size() == 3) {
                holder.clientImg1.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrlList.get(0)).apply(RequestOptions.centerCropTransform()).into(holder.clientImg1);
                holder.clientImg2.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrlList.get(1)).apply(RequestOptions.centerCropTransform()).into(holder.clientImg2);
                holder.clientImg3.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrlList.get(2)).apply(RequestOptions.centerCropTransform()).into(holder.clientImg3);
            }
        } else {
            // A null or empty list hides all three thumbnails.
            holder.clientImg1.setVisibility(View.GONE);
            holder.clientImg2.setVisibility(View.GONE);
            holder.clientImg3.setVisibility(View.GONE);
        }
        // Listeners are attached whether or not a thumbnail is visible. Each one opens the viewer
        // at its own index (0, 1 or 2) and reads the image list again at click time, using the
        // position captured at bind time.
        holder.clientImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPluImg(list.get(position).getImageUrlList(), 0);
            }
        });
        holder.clientImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPluImg(list.get(position).getImageUrlList(), 1);
            }
        });
        holder.clientImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPluImg(list.get(position).getImageUrlList(), 2);
            }
        });
    }

    /**
     * Opens the image viewer with the whole list under "img_list" and the start index under
     * "position". The cast needs the DTO to return an ArrayList.
     */
    private void viewPluImg(List<String> result, int pos) {
        Intent intent = new Intent(context, PlusPictrueActivity.class);
        intent.putStringArrayListExtra("img_list", (ArrayList<String>) result);
        intent.putExtra("position", pos);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the bound views of one item, plus the collapsed line limit for its message.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedback_detail_msg_tv)
        TextView feedbackDetailMsgTv;
        @BindView(R.id.btn_expand)
        TextView btnExpand;
        @BindView(R.id.tvTopLine)
        TextView tvTopLine;
        @BindView(R.id.bottom_line)
        TextView bottomLine;
        @BindView(R.id.tvDot)
        ImageView tvDot;
        @BindView(R.id.rlTimeline)
        RelativeLayout rlTimeline;
        @BindView(R.id.tvAcceptTime)
        TextView tvAcceptTime;
        @BindView(R.id.rightaction_tv)
        TextView rightaction_tv;
        @BindView(R.id.rlCenter)
        RelativeLayout rlCenter;
        @BindView(R.id.client_img1)
        RoundedImageView clientImg1;
        @BindView(R.id.client_img2)
        RoundedImageView clientImg2;
        @BindView(R.id.client_img3)
        RoundedImageView clientImg3;
        /**
         * The message view's max lines as inflated. It is captured once, so each bind can restore
         * it after an expansion.
         */
        int collapsedMaxLines;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must run after ButterKnife.bind, because the field is still null before that
            // call.
            collapsedMaxLines = feedbackDetailMsgTv.getMaxLines();
        }
    }
}
