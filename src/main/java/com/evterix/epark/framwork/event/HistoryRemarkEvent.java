/*
 * Carries one remark string; an empty or null remark is passed on unchanged.
 */
package com.evterix.epark.framwork.event;

/*
 * 历史访客备注
 * */
public class HistoryRemarkEvent {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
