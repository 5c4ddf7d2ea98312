/*
 * Describes one floor entry with a numeric id, a name, the id of the community it belongs to, and
 * a selection flag.
 */
package com.evterix.epark.bean;

/**
 * 活动地点楼层: a floor of a community, listed under PartyLocationParentDto.
 */
public class PartyLocationChildDto {
    private int id;
    private String name;
    private String communityId;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * The getter is named getSelect, not isSelect, and the flag stays false until setSelect is
     * called.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
