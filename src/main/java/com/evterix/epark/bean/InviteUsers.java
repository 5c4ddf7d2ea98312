/*
 * Holds one invited visitor's name and mobile number as plain strings; each stays null until its
 * setter runs, and neither is format-checked.
 */
package com.evterix.epark.bean;

public class InviteUsers {
    private String visitorName;
    private String visitorMobile;
    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }
    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorMobile(String visitorMobile) {
        this.visitorMobile = visitorMobile;
    }
    public String getVisitorMobile() {
        return visitorMobile;
    }

}
