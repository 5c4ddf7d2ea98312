/*
 * Shows a grouped statement of company transactions. Each CompanyEGroupBean supplies a header
 * (date, balance, coin) and a list of child entries. Only the first group's header also shows a
 * summary block of E values. A group with no entries still gets one child, which is rendered as an
 * empty placeholder, so getChildrenCount and onBindChildViewHolder must test emptiness the same
 * way. Children whose content type is "2" can be in a pending state with a claim button. Taps on
 * that button are passed to OnGetClickListener as group and child positions.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.evterix.epark.R;
import com.evterix.epark.bean.CompanyEChildBean;
import com.evterix.epark.bean.CompanyEGroupBean;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class CompanyEAdapter extends GroupedRecyclerViewAdapter {

  private Context context;
  private String type;
  private List<CompanyEGroupBean> list;
  /**
   * May stay null; clicks on the claim button are then ignored.
   */
  private OnGetClickListener onGetClickListener;

  public CompanyEAdapter(Context context, List<CompanyEGroupBean> list) {
    super(context);
    this.context = context;
    this.list = list;
  }

  public void setOnGetClickListener(OnGetClickListener onGetClickListener) {
    this.onGetClickListener = onGetClickListener;
  }

  @Override
  public int getGroupCount() {
    return list.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Example: groups holding 3, 0 and null entries report 3, 1 and 1 children. The single child
    // of an empty group becomes the placeholder row.
    List<CompanyEChildBean> dataList = list.get(groupPosition).getDataList();
    if (dataList == null || dataList.size() == 0) {
      return 1;
    } else {
      return dataList.size();
    }
  }

  @Override
  public boolean hasHeader(int groupPosition) {
    // Every group has a header, and no group has a footer, so getFooterLayout's 0 is never used
    // for inflating.
    return true;
  }

  @Override
  public boolean hasFooter(int groupPosition) {
    return false;
  }

  @Override
  public int getHeaderLayout(int viewType) {
    return R.layout.item_company_e_group_layout;
  }

  @Override
  public int getFooterLayout(int viewType) {
    return 0;
  }

  @Override
  public int getChildLayout(int viewType) {
    return R.layout.item_company_e_child_group;
  }

  @Override
  public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    CompanyEGroupBean bean = list.get(groupPosition);
    holder.setText(R.id.group_time_tv, bean.getDate());
    holder.setText(R.id.group_company_tv, bean.getBal());
    holder.setText(R.id.group_company_e_tv, bean.getCoin());

    // Only group 0 shows the summary block. Every other header hides it, which also resets a
    // recycled header that earlier showed group 0.
    if (groupPosition == 0) {
      holder.setVisible(R.id.top_ll, true);
      //E值
      if (bean.getCompanyETopBean() != null) {
        holder.setText(R.id.item_e_now_tv, bean.getCompanyETopBean().getGiveCount());
        holder.setText(R.id.item_e_can_use_tv, bean.getCompanyETopBean().getBalance());
        holder.setText(R.id.item_e_used_tv, bean.getCompanyETopBean().getUseCount());
        holder.setText(R.id.item_e_surplus_tv, bean.getCompanyETopBean().getUsableCount());
      }
    } else {
      holder.setVisible(R.id.top_ll, false);
    }
  }

  @Override
  public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

  }

  @Override
  public View getEmptyView(ViewGroup parent) {

    View emptyViw = LayoutInflater.from(context).inflate(R.layout.my_bill_empty_layout, parent, false);

    ((TextView) emptyViw.findViewById(R.id.empty_msg)).setText("暂无数据");

    return emptyViw;
  }


  @Override
  public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {

    // This must match the emptiness test in getChildrenCount. Otherwise childPosition 0 of an
    // empty group would be used to index an empty list.
    if (list.get(groupPosition).getDataList() == null || list.get(groupPosition).getDataList().size() == 0) {
      holder.setVisible(R.id.empty_rl, View.VISIBLE);
      holder.setVisible(R.id.invest_ll, View.GONE);
      holder.setVisible(R.id.bottom_line, View.GONE);
    } else {
      holder.setVisible(R.id.empty_rl, View.GONE);
      holder.setVisible(R.id.invest_ll, View.VISIBLE);
      holder.setVisible(R.id.bottom_line, View.VISIBLE);

      final CompanyEChildBean bean = list.get(groupPosition).getDataList().get(childPosition);

      holder.setText(R.id.invest_title_tv, bean.getTitle());
      holder.setText(R.id.invest_type_tv, bean.getPayType());
      holder.setText(R.id.invest_amount_tv, bean.getAmount());
      // The creation time is prefixed with a dash, for example "-" followed by the time.
      holder.setText(R.id.invest_time_tv, "-" + bean.getCreateTime());

      String coinStatus = bean.getCoinStatus();//待领取还是已领取
      String contentType = bean.getContentType();//"2"为e值

      // Content type "2" marks an E value, drawn with its own icon. Coin status then picks the
      // label: "-1" shows 已过期, "1" shows 已领取, and "0" hides the label and shows the claim button
      // instead.
      if ("2".equals(contentType)) {
        holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.icon_company_e);
        holder.setTextColor(R.id.invest_amount_tv, CommonUtil.getColor(R.color.color_2F2F2F));
        if ("-1".equals(coinStatus)) {
          holder.setText(R.id.invest_status_tv, "已过期");
          holder.setVisible(R.id.invest_status_tv, true);
          holder.setVisible(R.id.invest_get_tv, false);
        } else if ("0".equals(coinStatus)) {//待领取
          holder.setVisible(R.id.invest_status_tv, false);
          holder.setVisible(R.id.invest_get_tv, true);
          // The label text is set even though the label is hidden in this state.
          holder.setText(R.id.invest_status_tv, "待领取");
        } else if ("1".equals(coinStatus)) {//已领取
          holder.setVisible(R.id.invest_status_tv, true);
          holder.setVisible(R.id.invest_get_tv, false);
          holder.setText(R.id.invest_status_tv, "已领取");
        }
      } else {
        // Any other content type shows the account type as its status and never shows the claim
        // button. Both amount colour branches currently set the same colour.
        holder.setBackgroundRes(R.id.invest_item_type_tv, R.mipmap.icon_company_pay);
        holder.setVisible(R.id.invest_status_tv, true);
        holder.setVisible(R.id.invest_get_tv, false);
        if ("3".equals(contentType)) {
          holder.setTextColor(R.id.invest_amount_tv, CommonUtil.getColor(R.color.color_2F2F2F));
        } else {
          holder.setTextColor(R.id.invest_amount_tv,CommonUtil.getColor(R.color.color_2F2F2F));
        }
        holder.setText(R.id.invest_status_tv, bean.getAccType());
      }

      //领取点击
      holder.get(R.id.invest_get_tv).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onGetClickListener != null) {
            onGetClickListener.onGetClickListener(groupPosition, childPosition);
          }
        }
      });
    }
  }

  public interface OnGetClickListener {
    void onGetClickListener(int groupPosition, int childPosition);
  }
}
