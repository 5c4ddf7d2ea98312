/*
 * A person record for a list: user id, name, mobile, avatar, role, card number and binding state,
 * all strings, plus two flags, oldSelected and showDelete, held only on this object. All fields
 * have plain getters and setters, and the boolean getters are getOldSelected and getShowDelete,
 * not the is form.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 员工
 */
public class WorkerChildBean implements Serializable {
    private String userId;
    private String name;
    private String mobile;
    private String avatar;
    /**
     * roleType and bindingState are strings, so comparisons use equals on their text codes.
     */
    private String roleType;
    private String cardNo;
    private String bindingState;
    /**
     * Both flags start false on a new object and change only through their setters.
     */
    private boolean oldSelected;
    private boolean showDelete;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBindingState() {
        return bindingState;
    }

    public void setBindingState(String bindingState) {
        this.bindingState = bindingState;
    }

    public boolean getOldSelected() {
        return oldSelected;
    }

    public void setOldSelected(boolean oldSelected) {
        this.oldSelected = oldSelected;
    }

    public boolean getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
