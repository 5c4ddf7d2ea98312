/*
 * Shows one RecyclerView row per drawable id in an int array, with the image and a label made of
 * "s" plus the index. The adapter itself is the click listener for every row's root layout. It
 * passes each click on to the MyClickListener given at construction, handing over only the clicked
 * view.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

public class BookRecyclerImgAdapter extends RecyclerView.Adapter<BookRecyclerImgAdapter.ViewHolder> implements View.OnClickListener {

    Context mcontext;
    int[] mImgIds;
    private MyClickListener mListener;

    @Override
    public void onClick(View v) {
        // No position is passed; the receiver gets only the tapped root layout and must tell rows
        // apart from that view.
        mListener.clickListener(v);
    }

    public interface MyClickListener {
        void clickListener(View v);
    }

    public BookRecyclerImgAdapter(Context context, int[] imgIds, MyClickListener listener) {
        mcontext = context;
        mImgIds = imgIds;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(mcontext).inflate(R.layout.book_confirm_img_layout, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bookConfirmImgImg.setImageResource(mImgIds[i]);
        // The label is built from the index; for example, position 3 shows s3.
        viewHolder.bookConfirmNameTv.setText("s" + i);
        viewHolder.book_img_root.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        // There is one row per id, so the array's length fixes the count.
        return mImgIds.length;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_confirm_img_img)
        ImageView bookConfirmImgImg;
        @BindView(R.id.book_confirm_name_tv)
        TextView bookConfirmNameTv;
        @BindView(R.id.book_img_root)
        LinearLayout book_img_root;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
