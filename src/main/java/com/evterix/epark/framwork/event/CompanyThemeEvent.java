/*
 * Carries one string, stored in a field named location, with a plain getter and setter.
 */
package com.evterix.epark.framwork.event;

/*
 * 会议主题选择事件
 * */
public class CompanyThemeEvent {
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
