/*
 * Lists strings as tappable tags, one row per list element. Each bind writes the string into the
 * tag text and sets a click handler on the tag container. The handler forwards that row's position
 * to the ComPanyTagClick callback. The callback can be set or replaced at any time, because it is
 * read when the tap happens rather than when the row is bound.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

import java.util.List;

public class CompanyDetailChangeItemAdapter extends RecyclerView.Adapter<CompanyDetailChangeItemAdapter.ViewHolder> {
    List<String> list;
    private Context context;
    private ComPanyTagClick comPanyTagClick;

    public CompanyDetailChangeItemAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnClick(ComPanyTagClick comPanyTagClick){
        this.comPanyTagClick = comPanyTagClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout attributes of the tag layout file are
        // ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_detail_change_tag,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tagTv.setText(list.get(position));

        // A new handler is set on every bind, replacing the one from the holder's previous item.
        holder.tagLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a tap before setOnClick is called is ignored.
                if(comPanyTagClick != null){
                    comPanyTagClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so callers must pass a list, even an empty one.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.tag_ll)
        LinearLayout tagLl;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ComPanyTagClick{
        void onClick(int pos);
    }
}
