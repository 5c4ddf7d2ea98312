/*
 * Carries one listed item as an id, a name and an area, plus a selection flag that can be changed
 * in place.
 */
package com.evterix.epark.bean;

public class MeterListDto {
    private String id;
    private String name;
    private String area;
    private boolean selected;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * isSelected and getSelected both read the same field, so either one sees a change made
     * through setSelected.
     */
    public boolean getSelected() {
        return selected;
    }
}
