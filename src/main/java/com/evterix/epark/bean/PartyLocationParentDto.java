/*
 * Holds one parent entry of a two-level location list: an int id, a name, a POI string, a selected
 * flag and a list of PartyLocationChildDto children. Each value is read and written only through
 * its getter and setter.
 */
package com.evterix.epark.bean;

import java.util.List;

public class PartyLocationParentDto {
    private int id;
    private String name;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so edits through
     * either reference change this object; null until set.
     */
    private List<PartyLocationChildDto> activityCommunityFloorVOS;
    private boolean select;
    private String  poi;
    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setId(int id) {

        this.id = id;
    }

    public int getId() {

        return id;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getName() {

        return name;
    }

    public void setActivityCommunityFloorVOS(
            List<PartyLocationChildDto> activityCommunityFloorVOS) {

        this.activityCommunityFloorVOS = activityCommunityFloorVOS;
    }

    public List<PartyLocationChildDto> getActivityCommunityFloorVOS() {

        return activityCommunityFloorVOS;
    }

    public void setSelect(boolean select) {

        this.select = select;
    }

    public boolean getSelect() {

        return select;
    }
}
