/*
 * Carries one remark string; it is a distinct class from HistoryRemarkEvent, so observers of one
 * never receive the other.
 */
package com.evterix.epark.framwork.event;

/*
 * 邀访备注
 * */
public class InvestRemarkEvent {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
