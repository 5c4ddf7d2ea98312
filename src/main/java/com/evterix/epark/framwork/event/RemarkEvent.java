/*
 * Pairs a list position with the new remark; the position only matches the list as it was when the
 * event was built.
 */
package com.evterix.epark.framwork.event;

/*
 * 访客列表第 position 条的备注已修改
 * */
public class RemarkEvent {
    private int position;
    private String remark;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
