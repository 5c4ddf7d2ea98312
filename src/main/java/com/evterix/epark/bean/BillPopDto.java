/*
 * Filter option whose id and name are read-only; only selected can change, and it starts false.
 */
package com.evterix.epark.bean;

/**
 * 账单类型筛选项
 */
public class BillPopDto {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
