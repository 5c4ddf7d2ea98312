/*
 * Shows evaluation criteria for a feedback item, each with its description and the stars already
 * chosen. onBindViewHolder reads the FeedbackEvaluateDto at its position: it hides the rating bar
 * when no stars were chosen and otherwise shows it with the parsed value. No rating listener is
 * set here, so touching the bar does not write anything back to the DTO.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;

import java.util.List;

public class FeedBackDetailEvaluateAdapter extends RecyclerView.Adapter<FeedBackDetailEvaluateAdapter.ViewHolder> {
    private Context context;
    private List<FeedbackEvaluateDto> list;

    public FeedBackDetailEvaluateAdapter(Context context, List<FeedbackEvaluateDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public FeedBackDetailEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_feedback_detail_evaluate_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FeedBackDetailEvaluateAdapter.ViewHolder holder, final int position) {
        // The string "0" and a null or empty value both mean no rating. The "0" check compares
        // exact text, so "0.0" is not equal, is not empty, and reaches the else branch, which
        // shows a bar with zero stars.
        if ("0".equals(list.get(position).getSelectStarNumer()) || StringUtil.isNullOrEmpty(list.get(position).getSelectStarNumer())) {
            // Visibility is set in both branches because a reused holder may have been hidden or
            // shown by an earlier item.
            holder.evaluateStar.setVisibility(View.GONE);
        } else {
            holder.evaluateStar.setVisibility(View.VISIBLE);
            // Values such as "3" or "3.5" parse directly. Non-numeric text makes Float.parseFloat
            // throw NumberFormatException during the bind.
            holder.evaluateStar.setRating(Float.parseFloat(list.get(position).getSelectStarNumer()));
        }
        holder.evaluateDesTv.setText(list.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.evaluate_des_tv)
        TextView evaluateDesTv;
        @BindView(R.id.evaluate_star)
        ScaleRatingBar evaluateStar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
