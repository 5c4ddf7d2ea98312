/*
 * Carries a list of VisiteHistoryDto entries for visit invitation history, holding the caller's
 * list without copying it.
 */
package com.evterix.epark.framwork.event;

import com.evterix.epark.bean.VisiteHistoryDto;

import java.util.List;

/*
 * 邀访历史
 * */
public class InviteHistoryEvent {
    private List<VisiteHistoryDto> list;

    public List<VisiteHistoryDto> getList() {
        return list;
    }

    public void setList(List<VisiteHistoryDto> list) {
        this.list = list;
    }
}
