/*
 * Holds a boolean telling whether the order list should keep reloading; it is false by default.
 */
package com.evterix.epark.framwork.event;

//会员卡订单列表是否循环加载数据
public class MemberHistoryEvent {
    private boolean isRepeat;

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }
}
