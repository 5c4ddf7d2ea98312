/*
 * Serializable id and name option with a checked flag. Being Serializable lets it go into an
 * Intent or Bundle, and checked starts false.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 可选的地址/类型项: 会议主题、邀请地点等列表中的一项，checked 表示当前选中
 */
public class CheckedAddress implements Serializable {
    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
