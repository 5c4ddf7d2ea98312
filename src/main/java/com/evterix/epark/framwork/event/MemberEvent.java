/*
 * Carries a selected id and its communityName, both strings, unlike PermissionChangeEvent, whose
 * id is an int.
 */
package com.evterix.epark.framwork.event;

/*
 * 门禁权限社区选择事件
 * */
public class MemberEvent {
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
