/*
 * Mutable detail record of one company: identity and text fields, contact fields, a show flag, and
 * three string lists for team, business tags and images. Each field has a getter and setter.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 企业详情
 */
public class CompanyDetailDto {
    private String id;
    private String name;
    /**
     * Separate from name; nothing here fills one from the other, so either may be null on its own.
     */
    private String shortName;
    private String logo;
    private String description;
    private String note;
    private String spaceName;
    private String website;
    /**
     * Phone and email are kept as plain text with no format check.
     */
    private String phone;
    private String email;
    /**
     * A text flag rather than a boolean, so its meaning depends on the values the reading code
     * compares it against.
     */
    private String showFlag;
    /**
     * Each of the three lists may be null when absent. The getters return the stored list itself,
     * so callers must check for null, and any edit they make changes this object.
     */
    private List<String> team;
    private List<String> businessTags;
    /**
     * Named in the singular but holds a whole list of strings.
     */
    private List<String> imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public List<String> getTeam() {
        return team;
    }

    public void setTeam(List<String> team) {
        this.team = team;
    }

    public List<String> getBusinessTags() {
        return businessTags;
    }

    public void setBusinessTags(List<String> businessTags) {
        this.businessTags = businessTags;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
