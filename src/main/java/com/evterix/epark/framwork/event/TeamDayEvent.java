/*
 * Holds the selected time for an invitee as a string, null until set.
 */
package com.evterix.epark.framwork.event;

/*
 * 邀请人时间选择事件
 * */
public class TeamDayEvent {
    private String selectTime;

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }
}
