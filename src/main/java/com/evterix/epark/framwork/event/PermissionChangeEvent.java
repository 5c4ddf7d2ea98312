/*
 * Carries an int id and a communityName; an id left unset reads 0, which cannot be told apart from
 * a real id of 0.
 */
package com.evterix.epark.framwork.event;

/*
 * 门禁权限项目切换事件
 * */
public class PermissionChangeEvent {
    private int id;
    private String communityName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
