/*
 * Same screen as its parent, filled from the range-type query, with onChosen picking the event by
 * the "from" extra.
 */
package com.evterix.epark.ui.activities;

import com.evterix.epark.bean.CommunityDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.MemberEvent;
import com.evterix.epark.framwork.event.PermissionChangeEvent;

/**
 * 门禁权限切换项目：列出有门禁的项目。来自“我的门禁权限”（from 3）时发出 MemberEvent，
 * 来自成员权限修改（from 2）时发出 PermissionChangeEvent。
 */
public class CommunityChangePermissionActivity extends CommunityChangeActivity {
    @Override
    protected void request() {
        presenter.getSpaceRangeType();
    }

    @Override
    protected void onChosen(CommunityDto dto) {
        // Any other value, including a missing extra that reads as 0, takes the
        // PermissionChangeEvent path.
        if (getIntent().getIntExtra("from", 0) == 3) {
            MemberEvent event = new MemberEvent();
            event.setId(dto.getId());
            event.setCommunityName(dto.getName());
            RxBus.getInstance().post(event);
        } else {
            PermissionChangeEvent event = new PermissionChangeEvent();
            // This event takes an int id, so the string id is parsed here; a non-numeric id throws
            // NumberFormatException.
            event.setId(Integer.parseInt(dto.getId()));
            event.setCommunityName(dto.getName());
            RxBus.getInstance().post(event);
        }
    }
}
