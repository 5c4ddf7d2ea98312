/*
 * Draws a vertical timeline of strings, one row for each, with a dot and line segments above and
 * below it. onBindViewHolder sets which segments show based on the row's place in the list, so the
 * line joins only between rows. It then shows the string as the row's text.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

import java.util.List;

public class InviteContentAdapter extends RecyclerView.Adapter<InviteContentAdapter.ViewHolder> {
    Context context;
    List<String> list;

    public InviteContentAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ sizes in the XML are not checked
        // against the RecyclerView when the view is created.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_invite_detail_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InviteContentAdapter.ViewHolder holder, int position) {

        // Example with 3 rows: row 0 hides its top segment and shows its bottom one, row 1 shows
        // both, and row 2 shows its top segment and removes its bottom one. A single row hides
        // both. INVISIBLE keeps the top segment's space, while GONE takes the bottom segment out
        // of the layout.
        if (list.size() == 1) {
            holder.bottomLine.setVisibility(View.GONE);
            holder.tvTopLine.setVisibility(View.INVISIBLE);
        } else if (list.size() > 1) {
            if (position == 0) {
                holder.tvTopLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else if (list.size() - 1 == position) {
                holder.tvTopLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.tvTopLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }


        holder.tvAcceptTime.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopLine)
        TextView tvTopLine;
        @BindView(R.id.tvDot)
        View tvDot;
        @BindView(R.id.bottom_line)
        TextView bottomLine;
        @BindView(R.id.rlTimeline)
        RelativeLayout rlTimeline;
        @BindView(R.id.tvAcceptTime)
        TextView tvAcceptTime;
        @BindView(R.id.rlCenter)
        RelativeLayout rlCenter;

        /**
         * ButterKnife.bind fills the fields through InviteContentAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
