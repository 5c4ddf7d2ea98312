/*
 * Shows company rows that each hold a tag cloud built from the same list of strings. The row count
 * is fixed at 15 and does not depend on the list. Every row gets a fresh TagAdapter over the whole
 * list. The image and name views are bound in the holder but are not set anywhere in this adapter.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ComPanyViewHolder> {

    private Context context;
    List<String> list;

    public CompanyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ComPanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the row root's layout attributes are not applied when inflating.
        View view = LayoutInflater.from(context).inflate(R.layout.company_item_layout,null);
        return new ComPanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ComPanyViewHolder holder, int position) {
        // With a null or empty list no tag adapter is set, so a recycled row keeps whatever tags
        // it already had.
        if(list!=null && list.size()>0){
            // The inner position shadows the row position. It indexes the tag list, not the row.
            holder.companyItemFlow.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflating against companyItemFlow with attach set to false gives the tag
                    // view layout params from the flow without adding it. The view is then
                    // returned for the flow to place.
                    TextView tv = (TextView) LayoutInflater.from(CompanyAdapter.this.context).inflate(R.layout.tv_edit,
                            holder.companyItemFlow, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count stays 15 even for an empty or null list, so 15 rows are created in every case.
        return 15;
    }

    static class ComPanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_item_img)
        ImageView companyItemImg;
        @BindView(R.id.company_item_name)
        TextView companyItemName;
        @BindView(R.id.company_item_flow)
        TagFlowLayout companyItemFlow;
        ComPanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
