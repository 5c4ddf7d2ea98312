/*
 * Carries a sign-in summary as plain properties: a title, three count values kept as Strings, an
 * activityQr string and a list of ApplyVoList entries, with no logic beyond getters and setters.
 */
package com.evterix.epark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Standard Java serialization of an instance also writes applyVoList, so it succeeds only when
 * that list and its elements are serializable.
 */
public class PartySignDto implements Serializable{
    private String title;
    /**
     * The counts are Strings, so callers parse them before any arithmetic; nothing here checks
     * that signNum and notSignNum add up to applyNum.
     */
    private String signNum;
    private String applyNum;
    private String notSignNum;
    private String activityQr;
    private List<ApplyVoList> applyVoList;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setNotSignNum(String notSignNum) {
        this.notSignNum = notSignNum;
    }

    public String getNotSignNum() {
        return notSignNum;
    }

    public void setActivityQr(String activityQr) {
        this.activityQr = activityQr;
    }

    public String getActivityQr() {
        return activityQr;
    }

    public void setApplyVoList(List<ApplyVoList> applyVoList) {
        this.applyVoList = applyVoList;
    }

    public List<ApplyVoList> getApplyVoList() {
        return applyVoList;
    }

}
