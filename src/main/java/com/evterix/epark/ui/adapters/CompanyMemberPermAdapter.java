/*
 * Reuses CompanyManagerMemberPerssionAdapter unchanged; the constructor only forwards the context
 * and the region list.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;

import com.evterix.epark.bean.MemberChildDto;

import java.util.List;

/**
 * 我的门禁权限：每个区域一行标题，下面是该区域的门禁标签，与成员权限列表相同
 */
public class CompanyMemberPermAdapter extends CompanyManagerMemberPerssionAdapter {
    public CompanyMemberPermAdapter(Context context, List<MemberChildDto> list) {
        super(context, list);
    }
}
