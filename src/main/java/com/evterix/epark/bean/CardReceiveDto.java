/*
 * Holds the details of one sharing record: project and company names, two user names and mobiles,
 * a share count, two times and a status. Each value is stored and returned unchanged.
 */
package com.evterix.epark.bean;

public class CardReceiveDto {
    private String projectName;
    private String companyName;
    private String userName;
    private String userMobile;
    /**
     * The only non-String field. As a primitive int it is 0, not null, before setSharingNums is
     * called.
     */
    private int sharingNums;
    /**
     * Because these field names begin with get, the accessors read getGetUserName and
     * setGetUserName; the same doubling applies to getUserMobile and getTime.
     */
    private String getUserName;
    private String getUserMobile;
    private String sharingTime;
    private String getTime;
    /**
     * Kept as free text, and the class does not limit it to any set of values.
     */
    private String status;
    
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    public String getProjectName() {
        return projectName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getCompanyName() {
        return companyName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
    public String getUserMobile() {
        return userMobile;
    }
    public void setSharingNums(int sharingNums) {
        this.sharingNums = sharingNums;
    }
    public int getSharingNums() {
        return sharingNums;
    }
    public void setGetUserName(String getUserName) {
        this.getUserName = getUserName;
    }
    public String getGetUserName() {
        return getUserName;
    }
    public void setGetUserMobile(String getUserMobile) {
        this.getUserMobile = getUserMobile;
    }
    public String getGetUserMobile() {
        return getUserMobile;
    }
    public void setSharingTime(String sharingTime) {
        this.sharingTime = sharingTime;
    }
    public String getSharingTime() {
        return sharingTime;
    }
    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }
    public String getGetTime() {
        return getTime;
    }
    public void setStatus(String status) {
        this.status = status;
    }
 
    public String getStatus() {
        return status;
    }
}
