/*
 * Serializable holder for a node's name, a user name and a time, all plain strings with getters
 * and setters.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

public class AllNodes implements Serializable {
    private String name;
    private String userName;
    /**
     * The time is stored as the text given; nothing here parses it or checks its format.
     */
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
