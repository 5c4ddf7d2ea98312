/*
 * Describes one group in an expandable list: some summary strings plus a list of child records,
 * from which it answers the adapter's group questions. getChildCount and getChildAt both read
 * fundRecordData, the only state they share, so a change to that list changes both answers at
 * once. isExpandable returns true for every instance, while the expanded state is held separately
 * and can be changed.
 */
package com.evterix.epark.bean;

import com.evterix.epark.widget.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class BillGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<BillChildBean> {

	/**
	 * Starts true, so a new group reports itself as expanded until setExpended(false) is called.
	 */
	private boolean isExpended = true;
	private String userConsumption;
    private String companyAmount;
    private String companyCoin;
    private String pageInfo;
    private String time;
    private List<BillChildBean> fundRecordData;
	@Override
	public boolean isExpandable() {
		return true;
	}

	@Override
	public int getChildCount() {
		// an empty group still shows one placeholder child
		if (fundRecordData != null && fundRecordData.size() != 0) {
			return fundRecordData.size();
		} else {
			return 1;
		}
	}

	@Override
	public BillChildBean getChildAt(int index) {
		// For a null or empty list, getChildCount reports 1 but this returns null at index 0, so
		// that child is null. For example, with fundRecordData null the count is 1 and
		// getChildAt(0) is null; with three records the count is 3, and getChildAt(3) also returns
		// null.
		if (fundRecordData == null || fundRecordData.size() <= index) {
			return null;
		}
		return fundRecordData.get(index);
	}

	public boolean isExpended() {
		return isExpended;
	}

	public void setExpended(boolean expended) {
		isExpended = expended;
	}

	public void setUserConsumption(String userConsumption) {
	    this.userConsumption = userConsumption;
	}
	public String getUserConsumption() {
	    return userConsumption;
	}

	public void setCompanyAmount(String companyAmount) {
	    this.companyAmount = companyAmount;
	}
	public String getCompanyAmount() {
	    return companyAmount;
	}

	public void setCompanyCoin(String companyCoin) {
	    this.companyCoin = companyCoin;
	}
	public String getCompanyCoin() {
	    return companyCoin;
	}

	public void setPageInfo(String pageInfo) {
	    this.pageInfo = pageInfo;
	}
	public String getPageInfo() {
	    return pageInfo;
	}

	public void setTime(String time) {
	    this.time = time;
	}
	public String getTime() {
	    return time;
	}

	public void setFundRecordData(List<BillChildBean> fundRecordData) {
	    this.fundRecordData = fundRecordData;
	}
	public List<BillChildBean> getFundRecordData() {
	    return fundRecordData;
	}
}
