/*
 * Holds one visitor with getters and setters. Its fields are String and Integer, so the
 * Serializable object can be written whole.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 邀访的一位访客: 姓名、手机号、性别(1 男 2 女)
 */
public class InvestGuideNewDto implements Serializable {
    private String visitorName;
    private String visitorMobile;
    /**
     * A boxed Integer that may be null; unboxing it to int while it is null throws
     * NullPointerException.
     */
    private Integer visitorSex;

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorMobile() {
        return visitorMobile;
    }

    public void setVisitorMobile(String visitorMobile) {
        this.visitorMobile = visitorMobile;
    }

    public Integer getVisitorSex() {
        return visitorSex;
    }

    public void setVisitorSex(Integer visitorSex) {
        this.visitorSex = visitorSex;
    }
}
