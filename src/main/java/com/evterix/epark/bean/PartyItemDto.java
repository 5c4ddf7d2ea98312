/*
 * Holds one party as seven string fields with getters and setters: id, topic, time, status, apply
 * count, whether sign-up is needed, and a vertical image URL. PartyListDto extends it without
 * adding anything, so both share these fields.
 */
package com.evterix.epark.bean;

/**
 * 活动列表项: one party of a paged list (status codes as the list adapters read them).
 */
public class PartyItemDto {
    private String id;
    private String topic;
    private String activityTime;
    private String status;
    /**
     * The count is a String, so it must be parsed before any arithmetic.
     */
    private String applyNumber;
    /**
     * This is also a String rather than a boolean, so callers compare its text value.
     */
    private String needApply;
    private String verticalImageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getNeedApply() {
        return needApply;
    }

    public void setNeedApply(String needApply) {
        this.needApply = needApply;
    }

    public String getVerticalImageUrl() {
        return verticalImageUrl;
    }

    public void setVerticalImageUrl(String verticalImageUrl) {
        this.verticalImageUrl = verticalImageUrl;
    }
}
