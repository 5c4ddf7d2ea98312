/*
 * Mutable filter option with a name, an int type and a selected flag.
 */
package com.evterix.epark.bean;

/**
 * 企业账户流水的类型筛选项: type -1 全部, 1 E币账户, 2 资金账户.
 */
public class CompanyEPopDto {
    private String name;
    /**
     * A primitive int, so an option never given a type reads as 0, which is not one of the listed
     * codes.
     */
    private int type;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
