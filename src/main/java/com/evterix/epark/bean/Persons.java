/*
 * Has setters but no getters, so its two fields can be read only by means outside these methods.
 */
package com.evterix.epark.bean;

/**
 * 短信邀请的一位访客
 */
public class Persons {
    private String visitorName;
    private String visitorMobile;

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorMobile(String visitorMobile) {
        this.visitorMobile = visitorMobile;
    }
}
