/*
 * Serializable record of a colleague who can be invited. id, name and avatar are read-only here;
 * checked is the only field with a setter.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 可邀请的同事(参会人): checked 表示已选中
 */
public class AddInvitorDto implements Serializable {
    private String id;
    private String name;
    private String avatar;
    /**
     * Defaults to false, so a new item starts unselected.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
