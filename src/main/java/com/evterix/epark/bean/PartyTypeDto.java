package com.evterix.epark.bean;

/**
 * 活动类型: one entry of the ACTIVITY_TYPE dictionary; selected marks the row picked in the type popup.
 */
public class PartyTypeDto {
    private String code;
    private String name;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
