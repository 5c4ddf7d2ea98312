/*
 * Mutable record of one request to join a company: the applicant's id, name, photo, sex and
 * mobile, the request text and its status. All are strings with getters and setters.
 */
package com.evterix.epark.bean;

/**
 * 成员加入申请
 */
public class CompanyMemberApplyDto {
    private String id;
    private String userName;
    private String userLogo;
    /**
     * The sex is text, not an enum, so turning it into a label happens where it is read.
     */
    private String sex;
    private String mobile;
    /**
     * The request text as entered; nothing here limits its length or checks for empty.
     */
    private String content;
    /**
     * The status has no set of allowed values here, and setStatus accepts any string, including
     * null.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
