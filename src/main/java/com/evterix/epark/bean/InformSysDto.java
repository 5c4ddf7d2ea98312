/*
 * Read-only apart from status, which setStatus changes in place. Unlike InformDto, it has no type,
 * skipFlag, htmlUrl or businessType and is not Serializable.
 */
package com.evterix.epark.bean;

/**
 * A message of the system and schedule message lists; status "0" is unread.
 */
public class InformSysDto {
    /**
     * An int id that reads 0 when not given.
     */
    private int id;
    private String group;
    private String title;
    private String content;
    private String sendTime;
    private String status;
    private String businessId;
    /**
     * queryDate is plain text, stored apart from sendTime and never parsed here.
     */
    private String queryDate;

    public int getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getQueryDate() {
        return queryDate;
    }
}
