/*
 * Carries the chosen invitees as a list of InvestGuideNewDto, holding the caller's list without
 * copying it.
 */
package com.evterix.epark.framwork.event;

import com.evterix.epark.bean.InvestGuideNewDto;

import java.util.List;

/*
 * 选择邀访人
 * */
public class InvitePersonEvent {
    private List<InvestGuideNewDto> list;

    public List<InvestGuideNewDto> getList() {
        return list;
    }

    public void setList(List<InvestGuideNewDto> list) {
        this.list = list;
    }
}
