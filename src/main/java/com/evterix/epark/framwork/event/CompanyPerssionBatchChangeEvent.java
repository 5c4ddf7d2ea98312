/*
 * Carries a list of WorkerChildBean entries, kept as the caller's own list rather than a copy; it
 * is null until setList.
 */
package com.evterix.epark.framwork.event;

import com.evterix.epark.bean.WorkerChildBean;

import java.util.List;

/*
 * 修改员工批量入驻展示处理
 * */
public class CompanyPerssionBatchChangeEvent {
    private List<WorkerChildBean> list;

    public List<WorkerChildBean> getList() {
        return list;
    }

    public void setList(List<WorkerChildBean> list) {
        this.list = list;
    }
}
