/*
 * Carries one home-page activity as a mutable bean of string fields plus one boolean display
 * switch. Each getter and setter pair reads or overwrites its field directly, with no parsing.
 * Counts, cost, coordinates and times therefore stay as text exactly as supplied, and unset fields
 * stay null. Unlike FeedBackListDto, it does not implement Serializable, so an instance cannot go
 * through Java object serialization as it stands.
 */
package com.evterix.epark.bean;

/**
 *  Bean说明: 主页活动
 */

public class HomeActivityDto {
    /**
     * Separate from imageUrl below; each has its own setter and neither falls back to the other
     * when empty.
     */
    private String verticalImageUrl;//竖版 封面
    public String getVerticalImageUrl() {
        return verticalImageUrl;
    }

    public void setVerticalImageUrl(String verticalImageUrl) {
        this.verticalImageUrl = verticalImageUrl;
    }

    /**
     * Set to false here, which is the same value Java gives an uninitialised boolean field, so a
     * new activity starts hidden.
     */
    private boolean isShow= false;
    /**
     * Because the getter is isShow and the setter is setShow, JavaBeans introspection sees a
     * property named show, while the field itself is named isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    /**
     * The parameter is named show, so the plain field name isShow is enough and no this prefix is
     * needed.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    private String id;
    /**
     * costId and cost are set independently; nothing recomputes cost when costId changes.
     */
    private String costId;//费用Id
    /**
     * Held as a string, so any arithmetic on it must first parse the text and handle null or
     * non-numeric values.
     */
    private String cost;//总费用
    private String topic;
    private String freeType;//收费类型
    private String subtitle;
    private String addressType;
    private String addressDes;
    /**
     * Stored as one string; this class neither splits it into separate coordinates nor checks its
     * format.
     */
    private String poi;//经纬度
    private String spaceId;
    private String floorId;
    /**
     * Number-like values such as numberPeople and applyNumber are held as text, so comparing them
     * as strings puts "10" before "9"; parse them before comparing.
     */
    private String numberPeople;
    private String type;
    private String participantObj;
    private String organization;//组织者
    private String contactUserId;
    private String contactPhone;
    private String imageUrl;//转发活动领票 的图片
    private String detail;
    private String process;
    private String ticketMessage;
    /**
     * status and statusName are separate strings and neither setter updates the other, so a caller
     * that changes one has to keep the other consistent itself.
     */
    private String status;
    /**
     * A string rather than a boolean, so the values that mark an item as pinned are defined
     * outside this class.
     */
    private String topFlag;
    private String statusName;
    /**
     * activityTime and simpleStartTime are both free text; no code here derives one from the
     * other.
     */
    private String activityTime;//活动时间
    private String applyNumber;
    private String activityAddress;
    private String simpleStartTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost() {
        return cost;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    public void setFreeType(String freeType) {
        this.freeType = freeType;
    }

    public String getFreeType() {
        return freeType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressDes(String addressDes) {
        this.addressDes = addressDes;
    }

    public String getAddressDes() {
        return addressDes;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getPoi() {
        return poi;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setNumberPeople(String numberPeople) {
        this.numberPeople = numberPeople;
    }

    public String getNumberPeople() {
        return numberPeople;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setParticipantObj(String participantObj) {
        this.participantObj = participantObj;
    }

    public String getParticipantObj() {
        return participantObj;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getOrganization() {
        return organization;
    }

    public void setContactUserId(String contactUserId) {
        this.contactUserId = contactUserId;
    }

    public String getContactUserId() {
        return contactUserId;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getProcess() {
        return process;
    }

    public void setTicketMessage(String ticketMessage) {
        this.ticketMessage = ticketMessage;
    }

    public String getTicketMessage() {
        return ticketMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public String getTopFlag() {
        return topFlag;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setSimpleStartTime(String simpleStartTime) {
        this.simpleStartTime = simpleStartTime;
    }

    public String getSimpleStartTime() {
        return simpleStartTime;
    }
}
