/*
 * A read-only record for one visitor item; names holds several visitor names in one list, and the
 * getters return the stored values as they are.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 一条访客事项: 事由、日期、地点、访客姓名; status 1 待来访, 0 进行中, -1 已过期
 */
public class VisitorMatterDto {
    private int id;
    private String reasons;
    private String date;
    private String address;
    private List<String> names;
    /**
     * An unset status is 0, the same as 进行中.
     */
    private int status;
    private String inviteUrl;

    public int getId() {
        return id;
    }

    public String getReasons() {
        return reasons;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getNames() {
        return names;
    }

    public int getStatus() {
        return status;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
