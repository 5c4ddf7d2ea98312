/*
 * Shows InvestListDto records in a list view through BaseAdapter's getView. Each row reuses a
 * convertView when one is given and keeps its ViewHolder in the view's tag. Rows with payType 2
 * get a fixed icon and an unsigned amount. Other rows pick an icon from the type code and colour
 * and sign the amount by whether it is positive. Every row then gets its title and time, and the
 * divider is hidden under the last row.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvestListDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;

import java.util.List;

public class InvestAdapter extends BaseAdapter{
    private Context context;
    private List<InvestListDto> listDtos;
    /**
     * Scratch value reused on each getView call; it holds only the type of the row most recently
     * drawn.
     */
    private String type;
    public InvestAdapter(Context context, List<InvestListDto> investListDtos){
        this.context = context;
        listDtos = investListDtos;
    }

    @Override
    public int getCount() {
        return listDtos.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vHolder;

        // A new row is inflated only when no convertView is passed; the holder rides in the view
        // tag so recycled rows skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.invest_item,null);
            vHolder = new ViewHolder(view);
            view.setTag(vHolder);
        }else {
            vHolder = (ViewHolder) view.getTag();
        }

        // Both branches set invest_com_tv visibility and the title colour, because a recycled view
        // still carries whatever the previous row left on it.
        if (listDtos.get(i).getPayType() == 2){
            vHolder.investTitleTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            vHolder.investAmountTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            vHolder.invest_com_tv.setVisibility(View.VISIBLE);

            vHolder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet_com));
            // Here the amount is shown as given, with no sign and no suffix.
            vHolder.investAmountTv.setText( (listDtos.get(i).getAmount()) + "" );

        }else {

            vHolder.invest_com_tv.setVisibility(View.GONE);
            vHolder.investTitleTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            type = listDtos.get(i).getType();

            // Codes "4" and "6" share one icon; "1", "8" and "9" have their own, and any other
            // value, null included, gets pay_icon.
            if ("1".equals(type)){

                vHolder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_recharge));
            }else if ("6".equals(type)){

                vHolder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet));
            }else if ("4".equals(type)){

                vHolder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet));
            }else if ("8".equals(type)){

                vHolder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_party));
            }else if ("9".equals(type)){

                vHolder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.e_chef));
            }else {

                vHolder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.pay_icon));
            }

            // The amount string is parsed as a double. Example: "12.5" is positive, so it shows in
            // text_red as "+12.5元"; "-3" or "0" shows in the dark colour as "-3元" or "0元".
            if (Double.parseDouble(listDtos.get(i).getAmount()) > 0) {
                vHolder.investAmountTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                vHolder.investAmountTv.setText("+" + listDtos.get(i).getAmount() + "元");
            } else {
                vHolder.investAmountTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                vHolder.investAmountTv.setText(listDtos.get(i).getAmount() + "元");
            }
        }

        // Only the final index hides the divider: with 4 rows, i == 3 hides it and 0 to 2 show it.
        if (i == (listDtos.size() - 1)){
            LogUtil.logI("positon=" + i + "list = "+ listDtos.size());
            vHolder.bottomLine.setVisibility(View.GONE);
        }else {
            vHolder.bottomLine.setVisibility(View.VISIBLE);
        }


        vHolder.investTitleTv.setText(listDtos.get(i).getTypeName());
        vHolder.investTimeTv.setText(listDtos.get(i).getCreateTime());

        return view;
    }

    /**
     * A plain holder, not a RecyclerView one; ButterKnife.bind fills its fields once, and getView
     * then finds it again through the view tag.
     */
    static class ViewHolder{
        @BindView(R.id.invest_item_type_tv)
        ImageView investItemTypeTv;
        @BindView(R.id.invest_title_tv)
        TextView investTitleTv;
        @BindView(R.id.invest_time_tv)
        TextView investTimeTv;
        @BindView(R.id.invest_amount_tv)
        TextView investAmountTv;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.invest_com_tv)
        TextView invest_com_tv;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }


}
