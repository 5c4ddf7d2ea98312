/*
 * Serializable community option with an id, a name, an address and a checked flag, each with a
 * getter and setter.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 社区
 */
public class CommunityDto implements Serializable {
    private String id;
    private String name;
    private String address;
    /**
     * Defaults to false. Each item holds its own flag, so nothing here stops several items being
     * checked at once.
     */
    private boolean checked;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
