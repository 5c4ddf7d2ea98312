package com.evterix.epark.bean;

/**
 * 筛选标签: a tag of a filter flow; select is 1 when the tag is chosen, 0 otherwise.
 */
public class PartyFilterDto {
    private String name;
    private int select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
