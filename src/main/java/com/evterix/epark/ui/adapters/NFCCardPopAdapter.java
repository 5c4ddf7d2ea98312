/*
 * Shows NFC card entries in a RecyclerView. Each row gets an icon chosen by card type, an optional
 * beta badge, and the card's name and note. Taps go to an optional OnItemClick callback along with
 * the row position. The adapter keeps the caller's list reference, so changes to that list need
 * the usual RecyclerView notify calls before they appear.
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
import com.evterix.epark.bean.NfcCardListDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class NFCCardPopAdapter extends RecyclerView.Adapter<NFCCardPopAdapter.ViewHolder> {
    private Context context;
    private List<NfcCardListDto> list;
    private OnItemClick onItemClick;

    public NFCCardPopAdapter(Context context, List<NfcCardListDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pop_nfc_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder mHolder, final int position) {
        NfcCardListDto nfcCardListDto = list.get(position);
        // Only the exact type string "OLD" selects the normal icon. Any other value, null
        // included, gets the other icon.
        if ("OLD".equals(nfcCardListDto.getType())) {
            mHolder.typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.nfc_normal_intent_icon));
        } else {
            mHolder.typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.nfc_intent_icon));
        }

        // Visibility is set in both branches, so a recycled row never keeps the badge from an
        // earlier card.
        if(nfcCardListDto.isBeta()){
            mHolder.betaImg.setVisibility(View.VISIBLE);
        }else{
            mHolder.betaImg.setVisibility(View.GONE);
        }
        mHolder.msgTv.setText(nfcCardListDto.getNote());

        mHolder.typeTv.setText(nfcCardListDto.getName());

        // The callback field is read at click time, so a callback set after binding still receives
        // clicks. While none is set, taps do nothing.
        mHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null)
                    onItemClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_img)
        ImageView typeImg;

        @BindView(R.id.beta_img)
        ImageView betaImg;

        @BindView(R.id.type_tv)
        TextView typeTv;

        @BindView(R.id.msg_tv)
        TextView msgTv;

        @BindView(R.id.root)
        LinearLayout root;

        ViewHolder(View view) {
            super(view);
            // Fills the five @BindView fields through ButterKnife, which throws if any of those
            // views is missing from the row.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClick {
        void onClick(View v, int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
