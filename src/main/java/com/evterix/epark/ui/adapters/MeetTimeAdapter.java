/*
 * Shows a RecyclerView of time slots built from a list of BookMeetTimeDto, one row per list entry,
 * each labelled with its adapter position. A row draws four small squares, shown or hidden by the
 * entry's leftLeft, leftRight, rightLeft and rightRight flags, between lines. The row at position
 * 12 is drawn as an end row, with its bottom lines, middle line and squares removed. Taps on a
 * row's root go to the listener set through setOnItemClick, together with the used field. The list
 * is held by reference, so the caller's list and this adapter share it.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.BookMeetTimeDto;

import java.util.List;

public class MeetTimeAdapter extends RecyclerView.Adapter<MeetTimeAdapter.ViewHolder> {
    /**
     * Passed unchanged as the second argument of every click callback from this adapter.
     */
    boolean used = false;
    /**
     * Holds one row's child views; ButterKnife.bind fills the annotated fields from itemView in
     * the constructor, and binding throws if a required id is missing, so the fields are set once
     * construction returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.left_line)
        View leftLine;
        @BindView(R.id.line_middle)
        View lineMiddle;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.left_square)
        View leftSquare;
        @BindView(R.id.left_right_square)
        View leftRightSquare;
        @BindView(R.id.right_square)
        View rightSquare;
        @BindView(R.id.right_left_square)
        View rightLeftSquare;
        @BindView(R.id.left_bottom_line)
        View leftBottomLine;

        @BindView(R.id.right_bottom_line)
        View rightBottomLine;
        @BindView(R.id.time_name)
        TextView textView;
        @BindView(R.id.root)
        RelativeLayout root;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private Context context;

    /**
     * Row tap callback; position is the adapter position captured when the row was last bound.
     */
    public interface OnItemClick {
        void onClick(int position, boolean isUsed);
    }

    private OnItemClick onItemClick;
    private List<BookMeetTimeDto> list;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * An empty list gives zero rows, but the list must not be null because getItemCount calls size
     * on it.
     */
    public MeetTimeAdapter(Context context, List<BookMeetTimeDto> mDatas) {
        this.context = context;
        this.list = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from linearlayout_item against the parent, without attaching it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.linearlayout_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Position 12 hides its bottom lines, middle line and all four squares with GONE, so they
        // take no space; leftLine and rightLine are not touched by either branch.
        if (position == 12){
            holder.leftBottomLine.setVisibility(View.GONE);
            holder.rightBottomLine.setVisibility(View.GONE);
            holder.leftSquare.setVisibility(View.GONE);
            holder.leftRightSquare.setVisibility(View.GONE);
            holder.lineMiddle.setVisibility(View.GONE);
            holder.rightSquare.setVisibility(View.GONE);
            holder.rightLeftSquare.setVisibility(View.GONE);
        }else {
            // Other rows first reset every view to a known state because holders are recycled: a
            // holder last bound at position 12 would otherwise keep its GONE views and show a
            // broken row.
            holder.leftBottomLine.setVisibility(View.VISIBLE);
            holder.leftSquare.setVisibility(View.INVISIBLE);
            holder.leftRightSquare.setVisibility(View.INVISIBLE);
            holder.lineMiddle.setVisibility(View.VISIBLE);
            holder.rightBottomLine.setVisibility(View.VISIBLE);
            holder.rightSquare.setVisibility(View.INVISIBLE);
            holder.rightLeftSquare.setVisibility(View.INVISIBLE);

            // Each flag controls one square: leftLeft drives leftSquare, leftRight drives
            // leftRightSquare, rightLeft drives rightLeftSquare and rightRight drives rightSquare.
            // False uses INVISIBLE, which keeps the square's space so the lines stay aligned; for
            // example leftLeft true with the rest false shows only leftSquare.
            if (list.get(position).isLeftLeft()){
                holder.leftSquare.setVisibility(View.VISIBLE);
            }else {
                holder.leftSquare.setVisibility(View.INVISIBLE);
            }

            if (list.get(position).isLeftRight()){
                holder.leftRightSquare.setVisibility(View.VISIBLE);
            }else {
                holder.leftRightSquare.setVisibility(View.INVISIBLE);
            }

            if (list.get(position).isRightLeft()){
                holder.rightLeftSquare.setVisibility(View.VISIBLE);
            }else {
                holder.rightLeftSquare.setVisibility(View.INVISIBLE);
            }

            if (list.get(position).isRightRight()){
                holder.rightSquare.setVisibility(View.VISIBLE);
            }else {
                holder.rightSquare.setVisibility(View.INVISIBLE);
            }
        }


        // The label is only the position as text, for example "0" for the first row; nothing from
        // the entry is shown.
        holder.textView.setText(""+position);

        // A new listener replaces the holder's previous one on each bind. It reads onItemClick
        // when tapped, so a listener set after binding still receives taps.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null)
                    onItemClick.onClick(position,used);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry, read from the shared list each time.
        return list.size();
    }
}
