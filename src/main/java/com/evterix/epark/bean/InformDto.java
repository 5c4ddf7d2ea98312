/*
 * Holds one message with its routing fields. Every field is read-only except status, which
 * setStatus can change in place on a held instance.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * A message of the message centre; status "0" is unread, skipFlag says where a tap leads.
 */
public class InformDto implements Serializable {
    /**
     * An int, so a message with no id reads 0.
     */
    private int id;
    private String group;
    private String type;
    private String title;
    private String content;
    private String sendTime;
    private String status;
    /**
     * skipFlag, htmlUrl, businessType and businessId are stored side by side. The class does not
     * check that the fields a given skipFlag needs are present.
     */
    private String skipFlag;
    private String htmlUrl;
    private String businessType;
    private String businessId;

    public int getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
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

    public String getSkipFlag() {
        return skipFlag;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessId() {
        return businessId;
    }
}
