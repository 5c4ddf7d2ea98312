/*
 * Mutable record of a former member: an id, a name, a mobile number and an avatar, all strings
 * with getters and setters.
 */
package com.evterix.epark.bean;

/**
 * 历史成员
 */
public class CompanyManagerMemberHistoryDto {
    private String id;
    private String name;
    /**
     * Kept as text, so any format check or masking is left to the code that shows it.
     */
    private String mobile;
    private String avatar;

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
