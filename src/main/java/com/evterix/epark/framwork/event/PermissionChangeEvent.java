package com.evterix.epark.framwork.event;

/*
 * 门禁权限项目切换事件
 * */
public class PermissionChangeEvent {
    private String id;
    private String communityName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
