package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 可选的空间(社区)项
 */
public class CheckedSpace implements Serializable {
    /**
     * Serializable space option with an id, a name, a park flag, an address and a checked mark.
     * Every field except address has both a getter and a setter.
     */
    private String id;
    private String name;
    /**
     * A string flag, not a boolean, so callers compare its text rather than test it directly.
     */
    private String isPark;
    /**
     * Has a getter but no setter, so only field-level mapping fills it.
     */
    private String address;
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

    public String getIsPark() {
        return isPark;
    }

    public void setIsPark(String isPark) {
        this.isPark = isPark;
    }

    public String getAddress() {
        return address;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
