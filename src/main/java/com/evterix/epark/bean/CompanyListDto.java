/*
 * Mutable list item for one company: id, name, logo, description, and two string lists for
 * business tags and images. Each field has a getter and setter.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 社区企业列表项
 */
public class CompanyListDto {
    private String id;
    private String companyName;
    private String companyLogo;
    /**
     * The description is plain text with no length limit here, so any cutting for display happens
     * where it is shown.
     */
    private String description;
    /**
     * Either list may be null when unset, and the getters return the stored list itself, not a
     * copy.
     */
    private List<String> businessTags;
    /**
     * Called image here but imageUrl in CompanyDetailDto, so the two types do not share field
     * names.
     */
    private List<String> image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getBusinessTags() {
        return businessTags;
    }

    public void setBusinessTags(List<String> businessTags) {
        this.businessTags = businessTags;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
