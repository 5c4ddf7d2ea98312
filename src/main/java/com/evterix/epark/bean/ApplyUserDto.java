/*
 * Mutable holder for a single avatar string, which stays null until set.
 */
package com.evterix.epark.bean;

/**
 * 报名用户 / 企业成员头像
 */
public class ApplyUserDto {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
