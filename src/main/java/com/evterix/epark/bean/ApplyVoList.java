/*
 * Holds one entry's data as twelve String properties. Each setter stores its value and each getter
 * returns it unchanged, with no validation or derived values. The class is Serializable, so
 * instances can pass through Java serialization, and every field stays null until its setter is
 * called.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

public class ApplyVoList implements Serializable {
    private String userName;
    private String avater;
    
    private String createTime;
   
    private String mobile;
    
    private String company;
    
    /**
     * Kept as text like every other field here. Nothing in this class parses it, so any number
     * format checks must happen where it is produced or read.
     */
    private String cost;
    
    /**
     * Stored apart from sourceName, and setting one never updates the other, so callers must set
     * both when both are shown.
     */
    private String source;
    
    private String sourceName;
    
    private String signTime;
    
    private String signSourceName;
    
    private String signStatusName;
    
    /**
     * Like source and sourceName, this pair is not kept in step by the class; signSource and
     * signSourceName are set separately.
     */
    private String signSource;
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }
    public void setAvater(String avater) {
        this.avater = avater;
    }
    public String getAvater() {
        return avater;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public String getCompany() {
        return company;
    }
    public void setCost(String cost) {
        this.cost = cost;
    }
    public String getCost() {
        return cost;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return source;
    }
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
    public String getSourceName() {
        return sourceName;
    }
    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
    public String getSignTime() {
        return signTime;
    }
    public void setSignSourceName(String signSourceName) {
        this.signSourceName = signSourceName;
    }
    public String getSignSourceName() {
        return signSourceName;
    }
    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }
    public String getSignStatusName() {
        return signStatusName;
    }
    public void setSignSource(String signSource) {
        this.signSource = signSource;
    }
    public String getSignSource() {
        return signSource;
    }
}
