/*
 * Carries a list of InvestCarNumberDto; the same list object is handed over, so either side's
 * changes show to both.
 */
package com.evterix.epark.framwork.event;

import com.evterix.epark.bean.InvestCarNumberDto;

import java.util.List;

//邀请车牌事件

public class InvestCarEvent {
    private List<InvestCarNumberDto> list;

    public List<InvestCarNumberDto> getList() {
        return list;
    }

    public void setList(List<InvestCarNumberDto> list) {
        this.list = list;
    }
}
