/*
 * Carries one chosen location as a string, which is null until set.
 */
package com.evterix.epark.framwork.event;

/*
 * 选择邀请地点
 * */
public class VisiteLocationEvent {
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
