/*
 * Wraps one MemberOrderListDto for a membership card order, null until setEventDto supplies it.
 */
package com.evterix.epark.framwork.event;

import com.evterix.epark.bean.MemberOrderListDto;

//会员卡订单事件

public class MemberCardEvent {
    private MemberOrderListDto eventDto;

    public MemberOrderListDto getEventDto() {
        return eventDto;
    }

    public void setEventDto(MemberOrderListDto eventDto) {
        this.eventDto = eventDto;
    }
}
