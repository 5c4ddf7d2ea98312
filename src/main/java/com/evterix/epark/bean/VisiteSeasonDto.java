/*
 * One selectable entry in a list. code has no setter, while name and checked can be changed, so a
 * list can keep its selection in the items themselves.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 可选的邀请事由/邀请文案: code 为事由编码, checked 表示当前选中
 */
public class VisiteSeasonDto implements Serializable {
    private String code;
    private String name;
    private boolean checked;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
