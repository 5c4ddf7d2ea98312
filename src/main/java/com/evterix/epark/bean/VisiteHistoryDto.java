/*
 * Holds one visit record: visitor name, surname and mobile, start and end times with a duration, a
 * codeSign, reasons, notes, address, status text and code, and inviter and invite details. It also
 * carries car and parking values, a checked flag, a visitor remark, a SpaceInfo and lists of
 * message strings and InvestGuideNewDto invitees. Each field has a getter and setter and no logic
 * links them, so, for example, duration is not computed from startTime and endTime.
 */
package com.evterix.epark.bean;

import java.util.List;

public class VisiteHistoryDto {

    private String id;
    private String visitorName;
    private String visitorSurname;
    private String visitorMobile;
    private String startTime;
    private String endTime;
    private String duration;
    private String codeSign;
    private String reasons;
    private String shortNote;
    private String remark;
    private String address;
    /**
     * status holds text and statusCode an int side by side; setting one never updates the other,
     * and statusCode reads 0 until set.
     */
    private String status;
    private int statusCode;
    private String inviterName;
    /**
     * createTime, inviteTime, inviteTimes and inviteDate are four separate strings with no parsing
     * here, so each must be set on its own.
     */
    private String createTime;
    private String inviteTimes;
    private String visitorUrl;
    private String mobile;
    private String inviteTime;
    /**
     * msgContents and inviteUsers are stored and returned as the same list object, so edits made
     * by callers show up here; null until set.
     */
    private List<String> msgContents;
    private List<InvestGuideNewDto> inviteUsers;
    /**
     * Starts false, the same as Java's default; isChecked and setChecked give it the usual boolean
     * bean pair.
     */
    private boolean isChecked = false;
    private String visitorRemark;
    /**
     * spaceInfo holds a shared SpaceInfo reference, returned exactly as set.
     */
    private SpaceInfo spaceInfo;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<String> getMsgContents() {
        return msgContents;
    }

    public void setMsgContents(List<String> msgContents) {
        this.msgContents = msgContents;
    }

    /**
     * These three fields are declared after some accessors, but placement has no effect on
     * behaviour; isPark is a String, not a boolean.
     */
    private String carNumber;
    private String isPark;
    private String inviteDate;

    public String getIsPark() {
        return isPark;
    }

    public void setIsPark(String isPark) {
        this.isPark = isPark;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // The parameter is named checked, so the bare assignment is unambiguous without this.
        isChecked = checked;
    }

    public String getVisitorRemark() {
        return visitorRemark;
    }

    public void setVisitorRemark(String visitorRemark) {
        this.visitorRemark = visitorRemark;
    }

    public SpaceInfo getSpaceInfo() {
        return spaceInfo;
    }

    public void setSpaceInfo(SpaceInfo spaceInfo) {
        this.spaceInfo = spaceInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * visitorName and visitorSurname are stored apart, and nothing here joins them into a full
     * name.
     */
    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorSurname(String visitorSurname) {
        this.visitorSurname = visitorSurname;
    }

    public String getVisitorSurname() {
        return visitorSurname;
    }

    public void setVisitorMobile(String visitorMobile) {
        this.visitorMobile = visitorMobile;
    }

    public String getVisitorMobile() {
        return visitorMobile;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * codeSign is stored as given, with no format check.
     */
    public void setCodeSign(String codeSign) {
        this.codeSign = codeSign;
    }

    public String getCodeSign() {
        return codeSign;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public String getReasons() {
        return reasons;
    }

    public void setShortNote(String shortNote) {
        this.shortNote = shortNote;
    }

    public String getShortNote() {
        return shortNote;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setInviteTimes(String inviteTimes) {
        this.inviteTimes = inviteTimes;
    }

    public String getInviteTimes() {
        return inviteTimes;
    }

    public void setVisitorUrl(String visitorUrl) {
        this.visitorUrl = visitorUrl;
    }

    public String getVisitorUrl() {
        return visitorUrl;
    }

    /**
     * mobile is a separate field from visitorMobile, so setting one leaves the other as it was.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteUsers(List<InvestGuideNewDto> inviteUsers) {
        this.inviteUsers = inviteUsers;
    }

    public List<InvestGuideNewDto> getInviteUsers() {
        return inviteUsers;
    }

}
