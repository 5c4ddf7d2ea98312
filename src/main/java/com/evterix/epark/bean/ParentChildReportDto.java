/*
 * Holds one report: an id, the user's name, a start and an end date, an audit status given both as
 * a code and as display text, and the list of children it covers, each a ParentChildDto. It
 * implements Serializable, which requires the list's elements to be serializable as well.
 */
package com.evterix.epark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 亲子活动举报
 */
public class ParentChildReportDto implements Serializable {
    private String id;
    private String userName;
    private String reportStartDate;
    private String reportEndDate;
    /**
     * The numeric code and auditStatusName are stored separately; setting one does not update the
     * other.
     */
    private int auditStatus;
    private String auditStatusName;
    /**
     * The list is stored as passed in and is null until set.
     */
    private List<ParentChildDto> children;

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

    public String getReportStartDate() {
        return reportStartDate;
    }

    public void setReportStartDate(String reportStartDate) {
        this.reportStartDate = reportStartDate;
    }

    public String getReportEndDate() {
        return reportEndDate;
    }

    public void setReportEndDate(String reportEndDate) {
        this.reportEndDate = reportEndDate;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public List<ParentChildDto> getChildren() {
        return children;
    }

    public void setChildren(List<ParentChildDto> children) {
        this.children = children;
    }
}
