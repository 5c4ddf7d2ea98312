/*
 * Stores a member's self-described background as ten independent text fields, among them a
 * reference, a personal profile, business, usage frequency, company, school and an emergency
 * contact. Each field has a plain getter and setter with no checks, so any of them may be null or
 * empty.
 */
package com.evterix.epark.bean;

public class MomblieMemberHistoryDto {
    private String reference;
    private String personalProfile;
    private String business;
    /**
     * Kept as text, not a number, so any wording or code passes through unchanged.
     */
    private String usageFrequency;
    private String inviteUsage;
    private String company;
    private String school;
    /**
     * ecName and ecPhone form the contact pair; nothing here requires one when the other is set.
     */
    private String ecName;
    private String ecPhone;
    /**
     * Free text for anything the other fields do not cover.
     */
    private String otherDemand;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getUsageFrequency() {
        return usageFrequency;
    }

    public void setUsageFrequency(String usageFrequency) {
        this.usageFrequency = usageFrequency;
    }

    public String getInviteUsage() {
        return inviteUsage;
    }

    public void setInviteUsage(String inviteUsage) {
        this.inviteUsage = inviteUsage;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getEcPhone() {
        return ecPhone;
    }

    public void setEcPhone(String ecPhone) {
        this.ecPhone = ecPhone;
    }

    public String getOtherDemand() {
        return otherDemand;
    }

    public void setOtherDemand(String otherDemand) {
        this.otherDemand = otherDemand;
    }
}
