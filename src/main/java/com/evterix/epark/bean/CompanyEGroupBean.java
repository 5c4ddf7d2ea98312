/*
 * Represents one month's group in an expandable list of coin records. It carries the month's coin
 * and balance totals, a date, an optional top-summary bean and the list of child rows shown under
 * it. The adapter builds rows from getChildCount and getChildAt, and reads isExpended to decide
 * whether the group starts open.
 */
package com.evterix.epark.bean;

import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * 功能:帮点币流水-月总额
 */
public class CompanyEGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<CompanyEChildBean> {
    private String coin; //帮点币
    private String bal;   //余额
    private String date;
    private List<CompanyEChildBean> dataList;
    /**
     * Defaults to true, so a new group is shown open until setExpended(false) is called.
     */
    private boolean isExpended = true;  //初始化是否是展开的
    private CompanyETopBean companyETopBean;


    public boolean isExpended() {
        return isExpended;
    }
    public void setExpended(boolean isExpended) {
        this.isExpended = isExpended;
    }
    public void setDataList(List<CompanyEChildBean> dataList) {
        this.dataList = dataList;
    }
    public List<CompanyEChildBean> getDataList() {
        return dataList;
    }
    public void setCoin(String coin) {
        this.coin = coin;
    }
    public String getCoin() {
        return coin;
    }
    public void setBal(String bal) {
        this.bal = bal;
    }
    public String getBal() {
        return bal;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }

    /**
     * Never returns 0. A null or empty list still yields 1, so the group always shows a single
     * placeholder row, while a list of three items gives 3.
     */
    @Override
    public int getChildCount() {
        if(dataList == null || dataList.size() == 0){
            return 1;
        }else {
            return dataList.size();
        }
    }

    /**
     * Returns null past the end. With an empty or null list, getChildCount is 1 and getChildAt(0) gives
     * null, so the child row must handle a null item.
     */
    @Override
    public CompanyEChildBean getChildAt(int childIndex) {
        return dataList == null || dataList.size() <= childIndex ? null : dataList.get(childIndex);
    }

    public CompanyETopBean getCompanyETopBean() {
        return companyETopBean;
    }

    public void setCompanyETopBean(CompanyETopBean companyETopBean) {
        this.companyETopBean = companyETopBean;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }


}
