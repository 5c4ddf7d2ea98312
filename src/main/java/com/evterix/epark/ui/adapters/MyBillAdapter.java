/*
 * Displays bills as expandable groups. Each BillGroupBean becomes a header row with a time and
 * three totals, and its records become child rows showing an icon, a title, a time and an amount.
 * Group counts and group items come from the list given to the constructor, and each child is
 * bound together with the group bean passed alongside it. Header taps are handed to an
 * OnBillClickerListener, which decides what to do with the expand state. Child taps open
 * MyInvestDetailsActivity for that record.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.BillChildBean;
import com.evterix.epark.bean.BillGroupBean;
import com.evterix.epark.ui.activities.MyInvestDetailsActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class MyBillAdapter extends BaseExpandableRecyclerViewAdapter<BillGroupBean, BillChildBean, MyBillAdapter.GroupVH, MyBillAdapter.ChildVH> {

    private Context context;
    private List<BillGroupBean> list;
    /**
     * Scratch value reused across child binds. It holds only the type of the child bound last and
     * is read within the same call.
     */
    private String type;
    private OnBillClickerListener onBillClickerListener;

    public MyBillAdapter(Context context, List<BillGroupBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Registers the OnBillClickerListener used by header taps. Passing null makes header taps do
     * nothing.
     */
    public void setOnWorkerClickerListener(OnBillClickerListener onBillClickerListener) {
        this.onBillClickerListener = onBillClickerListener;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public BillGroupBean getGroupItem(int i) {
        return list.get(i);
    }

    @NonNull
    @Override
    public GroupVH onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the row's layout params without
        // adding the view yet.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_bill_group_layout, parent, false);
        return new GroupVH(view);
    }

    @Override
    public void onBindGroupViewHolder(@NonNull final GroupVH holder, final BillGroupBean groupBean, final boolean isExpand) {
        holder.groupTimeTv.setText(groupBean.getTime());
        holder.groupPersonTv.setText(groupBean.getUserConsumption());
        holder.groupCompanyTv.setText(groupBean.getCompanyAmount());
        holder.groupCompanyETv.setText(groupBean.getCompanyCoin());

        // isExpand is captured from this bind, so the listener receives the state the header had
        // when it was last bound, not a live value.
        holder.groupRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onBillClickerListener) {
                    onBillClickerListener.onGroupStatusListener(groupBean, isExpand);
                }

            }
        });

    }

    @NonNull
    @Override
    public ChildVH onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invest_item, parent, false);
        return new ChildVH(view);
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildVH holder, final BillGroupBean bean, final BillChildBean billChildBean) {
        // When the group has no records, this row shows only the empty placeholder and hides both
        // the content and the divider.
        if (bean.getFundRecordData() == null || bean.getFundRecordData().size() == 0) {
            holder.emptyRl.setVisibility(View.VISIBLE);
            holder.investLl.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.emptyRl.setVisibility(View.GONE);
            holder.investLl.setVisibility(View.VISIBLE);

            // Rows with payType 2 show the extra label, a fixed icon and the raw amount with no
            // sign or unit added. For example, amount 30 prints as 30.
            if (billChildBean.getPayType() == 2) {
                holder.investTitleTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                holder.investAmountTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                holder.invest_com_tv.setVisibility(View.VISIBLE);
                holder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet_com));
                holder.investAmountTv.setText(billChildBean.getAmount() + "");
            } else {
                // Other rows hide the extra label, pick the icon from the type code and colour the
                // amount by its sign.
                holder.invest_com_tv.setVisibility(View.GONE);
                holder.investTitleTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                type = billChildBean.getType();
                if ("1".equals(type)) {
                    holder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_recharge));
                } else if ("6".equals(type)) {
                    holder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet));
                } else if ("4".equals(type)) {
                    holder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet));
                } else if ("8".equals(type)) {
                    holder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.invest_party));
                } else if ("9".equals(type)) {
                    holder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.e_chef));
                } else {
                    holder.investItemTypeTv.setBackground(CommonUtil.getDrawable(R.mipmap.pay_icon));
                }

                // The amount string is parsed to choose the sign and colour, so a non-numeric
                // value throws NumberFormatException. For example, 12.5 becomes a red +12.5 with
                // the unit, while -3 or 0 stay dark and print as given with the unit.
                if (Double.parseDouble(billChildBean.getAmount()) > 0) {
                    holder.investAmountTv.setTextColor(CommonUtil.getColor(R.color.text_red));
                    holder.investAmountTv.setText("+" + billChildBean.getAmount()+"元");
                } else {
                    holder.investAmountTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                    holder.investAmountTv.setText(billChildBean.getAmount()+"元");
                }
            }

            // The title and time are set after the branch, so both pay types get them.
            holder.investTitleTv.setText(billChildBean.getTypeName());
            holder.investTimeTv.setText(billChildBean.getCreateTime());

            //设置最后一条的分割线
            if (bean.getFundRecordData().get(bean.getFundRecordData().size() - 1).equals(billChildBean)) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }

            // Passes the record's id, type and payType to MyInvestDetailsActivity under those same
            // key names.
            holder.investLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MyInvestDetailsActivity.class);
                    intent.putExtra("id", billChildBean.getId());
                    intent.putExtra("type", billChildBean.getType());
                    intent.putExtra("payType", billChildBean.getPayType());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Receives the tapped group and its expand state as of the last bind. Expanding or collapsing
     * is left to the implementer.
     */
    public interface OnBillClickerListener {
        void onGroupStatusListener(BillGroupBean group, boolean isExpand);
    }

    static class GroupVH extends BaseGroupViewHolder {
        @BindView(R.id.group_time_tv)
        TextView groupTimeTv;
        @BindView(R.id.up_down_img)
        ImageView upDownImg;
        @BindView(R.id.group_person_tv)
        TextView groupPersonTv;
        @BindView(R.id.group_company_tv)
        TextView groupCompanyTv;
        @BindView(R.id.group_company_e_tv)
        TextView groupCompanyETv;
        @BindView(R.id.group_rl)
        RelativeLayout groupRl;

        GroupVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Left empty, so a change in expand state causes no view update in the header itself.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean isExpand) {
        }
    }

    /**
     * One holder serves both the empty placeholder and a record row, switching visibility between
     * them on each bind.
     */
    static class ChildVH extends RecyclerView.ViewHolder {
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
        @BindView(R.id.invest_ll)
        LinearLayout investLl;
        @BindView(R.id.empty_rl)
        RelativeLayout emptyRl;

        ChildVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
