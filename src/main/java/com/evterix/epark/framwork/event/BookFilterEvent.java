/*
 * Holds a list of strings set by the sender; the receiver gets that same list, not a copy.
 */
package com.evterix.epark.framwork.event;

import java.util.List;

/**
 * 会议室筛选结果: 选中的设备/类型名称
 */
public class BookFilterEvent {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
