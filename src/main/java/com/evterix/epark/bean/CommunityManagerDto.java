/*
 * Mutable holder for a community manager's name, mobile number and avatar, all strings with
 * getters and setters.
 */
package com.evterix.epark.bean;

/**
 * 社区管家
 */
public class CommunityManagerDto {
    private String name;
    /**
     * Held as text, so any leading zero or plus sign is kept and nothing checks the format.
     */
    private String mobile;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
