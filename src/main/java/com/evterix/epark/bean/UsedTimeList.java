/*
 * A serializable pair of strings for one busy slot, with getters only and no setters.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 会议室已被占用的时段，start/end 形如 "09:30"
 */
public class UsedTimeList implements Serializable {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
