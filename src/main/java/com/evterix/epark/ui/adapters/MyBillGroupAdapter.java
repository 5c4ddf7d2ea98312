/*
 * Displays the bill list as groups. Each BillGroupBean becomes one header row showing its time and
 * its consumption and company totals, followed by one child row for each BillChildBean in its fund
 * record list. The grouped base adapter calls getGroupCount and getChildrenCount to lay out
 * positions, then calls the bind methods for each header and child. Both bind methods read the
 * same list, so a group's children are always re-read from its bean. A group with no records still
 * gets one child row showing an empty placeholder, and tapping a qualifying record opens its
 * detail screen.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.evterix.epark.R;
import com.evterix.epark.bean.BillChildBean;
import com.evterix.epark.bean.BillGroupBean;
import com.evterix.epark.ui.activities.MyInvestDetailsActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;

import java.util.List;

/**
 * 账单 分组 list adapter
 */
public class MyBillGroupAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    /**
     * The list is kept by reference and not copied here, so changes to it appear only after the
     * caller notifies the adapter.
     */
    private List<BillGroupBean> list;

    public MyBillGroupAdapter(Context context, List<BillGroupBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty record list still counts as one child, so the group keeps a row for the
        // placeholder; for example, 0 records give 1 row and 3 records give 3 rows.
        List<BillChildBean> fundRecordData = list.get(groupPosition).getFundRecordData();
        if (fundRecordData==null||fundRecordData.size()==0){
            return 1;
        }else {
            return fundRecordData.size();
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and no group gets a footer, so the footer layout and footer
        // binder below have nothing to supply.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_my_bill_group_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_my_bill_child_group;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        BillGroupBean groupBean = list.get(groupPosition);
        holder.setText(R.id.group_time_tv, groupBean.getTime());
        holder.setText(R.id.group_person_tv, groupBean.getUserConsumption());
        holder.setText(R.id.group_company_tv, groupBean.getCompanyAmount());
        holder.setText(R.id.group_company_e_tv, groupBean.getCompanyCoin());
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated with attachToRoot false so the base adapter can add the view to parent itself.
        return LayoutInflater.from(context).inflate(R.layout.my_bill_empty_layout, parent,false);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        List<BillChildBean> fundRecordData = list.get(groupPosition).getFundRecordData();
        // This must match getChildrenCount: the single placeholder row of an empty group shows
        // empty_rl, hides the record layout and divider, and returns before any record is read at
        // childPosition 0.
        if (fundRecordData==null||fundRecordData.isEmpty()){
            holder.setVisible(R.id.empty_rl,View.VISIBLE);
            holder.setVisible(R.id.invest_ll,View.GONE);
            holder.setVisible(R.id.bottom_line,View.GONE);
            return;
        }else {
            // A recycled holder may have shown the placeholder before, so both views are set on
            // every bind.
            holder.setVisible(R.id.empty_rl,View.GONE);
            holder.setVisible(R.id.invest_ll,View.VISIBLE);
        }

        final BillChildBean billChildBean = list.get(groupPosition).getFundRecordData().get(childPosition);
        //订单id
        final String orderId = billChildBean.getOrderId();
        final String type = billChildBean.getType();
        int payType = billChildBean.getPayType();
        // Company-paid rows keep the company tag and show the raw amount with no unit, in the dark
        // colour. The type icon below applies only to other pay types.
        if (payType == 2) { //1职工 2 公司
            holder.setVisible(R.id.invest_com_tv, View.VISIBLE);
            holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.invest_meet_com);
            holder.setTextColor(R.id.invest_amount_tv, CommonUtil.getColor(R.color.color_2F2F2F));
            holder.setText(R.id.invest_amount_tv, billChildBean.getAmount());
        } else {
            holder.setVisible(R.id.invest_com_tv, View.GONE);
            if ("1".equals(type)) {
                holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.invest_recharge);
            } else if ("6".equals(type)) {
                holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.invest_meet);
            } else if ("4".equals(type)) {
                if (StringUtil.isNullOrEmpty(orderId)) {
                    holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.pay_icon);
                } else {
                    holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.invest_meet);
                }
            } else if ("48".equals(type)) {
                holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.invest_party);
            } else if ("8".equals(type)) {
                holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.invest_party);
            } else if ("9".equals(type)) {
                //e厨图片
                holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.e_chef);
            } else {
                holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.pay_icon);
            }

            // Positive amounts are red and zero or negative ones use the dark colour, and both get
            // the yuan unit; so "12.5" shows a red "12.5元" and "-3" shows a dark "-3元".
            if (Double.parseDouble(billChildBean.getAmount())>0) {
                holder.setTextColor(R.id.invest_amount_tv, CommonUtil.getColor(R.color.text_red));
                holder.setText(R.id.invest_amount_tv, billChildBean.getAmount() + "元");
            } else {
                holder.setTextColor(R.id.invest_amount_tv, CommonUtil.getColor(R.color.color_2F2F2F));
                holder.setText(R.id.invest_amount_tv, billChildBean.getAmount()+ "元");
            }
        }
        // Title and time are set for every non-empty row, whichever pay type branch ran.
        holder.setText(R.id.invest_title_tv, billChildBean.getTypeName());
        holder.setText(R.id.invest_time_tv, billChildBean.getCreateTime());

        // The divider is hidden when this record equals the group's last record, so the final row
        // of a group has no bottom line; with records A, B and C, only C hides it.
        if (list.get(groupPosition).getFundRecordData().get(list.get(groupPosition).getFundRecordData().size() - 1).equals(billChildBean)) {
            holder.setVisible(R.id.bottom_line, View.GONE);
        } else {
            holder.setVisible(R.id.bottom_line, View.VISIBLE);
        }

        // Each bind sets a new listener in place of the old one, capturing this row's record,
        // order id and type.
        holder.get(R.id.invest_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a record with a non-empty order id and a type other than "13" or "14" opens
                // the detail screen, and other taps are ignored. The detail screen receives the
                // record id, type and pay type as extras.
                if (!StringUtil.isNullOrEmpty(orderId) && !"13".equals(type) && !"14".equals(type)) {
                    Intent intent = new Intent(context, MyInvestDetailsActivity.class);
                    intent.putExtra("id", billChildBean.getId());
                    intent.putExtra("type",  billChildBean.getType());
                    intent.putExtra("payType",  billChildBean.getPayType());
                    context.startActivity(intent);
                }
            }
        });

    }
}
