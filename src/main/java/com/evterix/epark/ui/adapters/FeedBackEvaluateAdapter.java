/*
 * Lets the user rate a list of evaluation criteria with stars and writes each choice back into the
 * FeedbackEvaluateDto it came from. onBindViewHolder sets the description, the number of stars
 * from getStarNum when one is given, and the current rating. A rating listener then stores every
 * change on the entry at the bound position, so the caller reads the chosen values from the same
 * list it passed in.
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
import com.evterix.epark.widget.ratingbar.BaseRatingBar;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;

import java.util.List;

public class FeedBackEvaluateAdapter extends RecyclerView.Adapter<FeedBackEvaluateAdapter.ViewHolder> {
    private Context context;
    private List<FeedbackEvaluateDto> list;

    public FeedBackEvaluateAdapter(Context context, List<FeedbackEvaluateDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public FeedBackEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_feedback_evaluate_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FeedBackEvaluateAdapter.ViewHolder holder, final int position) {
        holder.evaluateDesTv.setText(list.get(position).getDescription());
        // Without a star count, the bar keeps whatever number of stars it already had, from the
        // layout or from the item a recycled holder showed before.
        if (!StringUtil.isNullOrEmpty(list.get(position).getStarNum())) {
            holder.evaluateStar.setNumStars(Integer.parseInt(list.get(position).getStarNum()));
        }
        // The old listener is removed before setRating, so restoring this item's rating on a
        // reused holder does not fire the previous item's listener and write into that item.
        holder.evaluateStar.setOnRatingChangeListener(null);
        String selectStar = list.get(position).getSelectStarNumer();
        // A null or empty selection shows zero stars; other text is parsed as a float.
        holder.evaluateStar.setRating(StringUtil.isNullOrEmpty(selectStar) ? 0 : Float.parseFloat(selectStar));
        holder.evaluateStar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float ratingCount, boolean fromUser) {
                // fromUser is not checked, so any later change is stored too. The value is kept as
                // float text: a rating of 4 becomes "4.0".
                list.get(position).setSelectStarNumer(ratingCount + "");
            }
        });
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
