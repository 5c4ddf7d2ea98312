/*
 * Describes a chosen location: locationType decides which fields matter, and the others stay null
 * when unused. It is Serializable, so it can be written whole to a serialized stream.
 */
package com.evterix.epark.framwork.event;

import java.io.Serializable;

//活动地点事件

public class PartyLocationEvent implements Serializable {
    /**
     * 1 = a community floor (communityId and id name it), 2 = a free address (only the description).
     */
    private int locationType;
    private String locationDescribe;
    private String communityId;
    private String id;
    /**
     * poi is an extra string that neither location type mentions; it is null unless set.
     */
    private String poi;

    /**
     * A new event has locationType 0, which is neither 1 nor 2, until setLocationType is called.
     */
    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
