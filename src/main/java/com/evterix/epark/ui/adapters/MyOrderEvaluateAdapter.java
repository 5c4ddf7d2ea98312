/*
 * Shows a RecyclerView list of evaluation items, each with a description and a star bar, and
 * writes the star count the user picks back into that item. The adapter keeps the caller's list
 * reference rather than a copy, so the choices land in the caller's own objects. The list must be
 * non-null because getItemCount reads its size.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.ratingbar.BaseRatingBar;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;

import java.util.List;

public class MyOrderEvaluateAdapter extends RecyclerView.Adapter<MyOrderEvaluateAdapter.ViewHolder> {
    private Context context;
    private List<FeedbackEvaluateDto> list;

    public MyOrderEvaluateAdapter(Context context, List<FeedbackEvaluateDto> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_feedback_evaluate_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.evaluateDesTv.setText(list.get(position).getDescription());
        //设置星数
        if(!StringUtil.isNullOrEmpty(list.get(position).getStarNum())){
            holder.evaluateStar.setNumStars(Integer.parseInt(list.get(position).getStarNum()));
        }
        // A recycled holder still carries the listener bound to its previous position, so it is
        // removed first; otherwise setRating below would fire it and overwrite that other item's
        // saved stars.
        holder.evaluateStar.setOnRatingChangeListener(null);
        String selected = list.get(position).getSelectStarNumer();
        // A missing saved choice shows as zero stars, and a saved "3.0" parses back to 3.0f.
        holder.evaluateStar.setRating(StringUtil.isNullOrEmpty(selected) ? 0f : Float.parseFloat(selected));
        holder.evaluateStar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                //保存选择的星数
                list.get(position).setSelectStarNumer(rating + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.evaluate_des_tv)
        TextView evaluateDesTv;
        @BindView(R.id.evaluate_star)
        ScaleRatingBar evaluateStar;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
