/*
 * Read-only record of one coin ledger entry. coinStatus is the only field with a setter, so it is
 * the one value code can change after mapping.
 */
package com.evterix.epark.bean;

/**
 * 功能:帮点币流水-每条记录; contentType "2" 为E币发放 (coinStatus: -1 已过期, 0 待领取, 1 已领取).
 */
public class CompanyEChildBean {
    private String issueId;
    private String title;
    private String payType;
    private String amount;
    private String createTime;
    private String coinStatus;
    /**
     * Kept as a string, so a test against it compares text such as "2", not a number.
     */
    private String contentType;
    private String accType;

    public String getIssueId() {
        return issueId;
    }

    public String getTitle() {
        return title;
    }

    public String getPayType() {
        return payType;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCoinStatus() {
        return coinStatus;
    }

    public void setCoinStatus(String coinStatus) {
        this.coinStatus = coinStatus;
    }

    public String getContentType() {
        return contentType;
    }

    public String getAccType() {
        return accType;
    }
}
