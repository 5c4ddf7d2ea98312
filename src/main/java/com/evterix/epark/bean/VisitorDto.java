/*
 * A read-only attendee record; member decides whether avatar or surname applies, and its getter is
 * getMember rather than isMember.
 */
package com.evterix.epark.bean;

/**
 * 会议的一位参会人: member 为同事(显示头像), 否则为访客(显示姓)
 */
public class VisitorDto {
    private int id;
    private boolean member;
    private String name;
    private String surname;
    private String avatar;

    public int getId() {
        return id;
    }

    public boolean getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getAvatar() {
        return avatar;
    }
}
